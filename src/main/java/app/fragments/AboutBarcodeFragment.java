/*
 * Shows a local help page about the barcode in a web view, under a toolbar with a title and a
 * close button. onCreateView only inflates the layout. onViewCreated then binds that same view,
 * loads the page and attaches an AuthWebViewClient built with mode 2.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.WebBaseBinding;
import app.menu.ToolbarMode;

import com.prirenia.members.R;

public class AboutBarcodeFragment extends BaseFragment {

    public AboutBarcodeFragment() {
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_barcode, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind Layout
        WebBaseBinding binding = (WebBaseBinding) androidx.databinding.DataBindingUtil.bind(getView());

        // The page path is read from a string resource and passed to loadUrl unchanged.
        binding.webView.loadUrl(getString(R.string.local_about_barcode_html_path));

        binding.webView.setWebViewClient(new AuthWebViewClient(2));
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
    }

    @Override
    public final String getTitle() {
        return getString(R.string.about_barcode_title);
    }
}
