/*
 * Shows a bundled HTML page about NFC scanning in a web view, under a toolbar with a title and a
 * cross button. The layout is inflated plainly and bound afterwards, once the view exists.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.WebBinding2;
import app.menu.ToolbarMode;

import com.prirenia.members.R;

public class NfcAboutFragment
	extends BaseFragment
{
	@Override
	public View onCreateView(
		final LayoutInflater inflater, final ViewGroup container,
		final Bundle savedInstanceState
	) {
		return inflater.inflate(R.layout.fragment_about_nfc, container, false);
	}


	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binds to the view inflated in onCreateView; that method inflates without data binding,
		// so the binding is attached here.
		WebBinding2 binding = (WebBinding2) androidx.databinding.DataBindingUtil.bind(getView());
		binding.webView.loadUrl(getString(R.string.local_about_nfc_html_path));
		// The constructor argument is a fixed code passed unchanged.
		AuthWebViewClient webViewClient = new AuthWebViewClient(3);
		binding.webView.setWebViewClient(webViewClient);
	}


	@Override
	public ToolbarMode getTopBarStyle() {
		return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
	}


	@Override
	public String getTitle() {
		return this.getString(R.string.nfc_scan_about);
	}
}
