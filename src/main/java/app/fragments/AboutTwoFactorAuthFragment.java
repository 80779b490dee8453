/*
 * Shows a web page that explains two-factor authentication. onCreateView inflates the layout.
 * onViewCreated then binds it, loads a page whose path comes from a string resource, and turns on
 * JavaScript. It also installs an AuthWebViewClient in mode 0, which answers HTTP authentication
 * challenges only for its expected host. The toolbar shows a title and a close button.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.databinding.WebBinding;
import app.menu.ToolbarMode;

import com.prirenia.members.R;

public class AboutTwoFactorAuthFragment extends BaseFragment
{
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState)
	{

        View root = inflater.inflate(R.layout.fragment_about_2factor_auth, container, false);
        return root;
    }

	@Override
	public void onViewCreated(final View view, final Bundle savedInstance)
	{
		super.onViewCreated(view, savedInstance);
		// getView() returns the root inflated in onCreateView, so binding depends on that method
		// having returned it.
		WebBinding binding = (WebBinding) DataBindingUtil.bind(getView());
		binding.webView.loadUrl("https://www.shop.example/" + getString(R.string.sms_confirmation_code_request_about_link));
		final WebView v = binding.webView;
		final WebSettings wst = v.getSettings();
		wst.setJavaScriptEnabled(true);
		v.setWebViewClient(new AuthWebViewClient(0));
	}

	@Override
	public ToolbarMode getTopBarStyle()
	{
		return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
	}

	@Override
	public String getTitle()
	{
		return getString(R.string.sms_confirmation_code_request_about);
	}
}
