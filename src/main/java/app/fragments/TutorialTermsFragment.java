/*
 * Shows the terms page inside the walkthrough. onViewCreated binds the inflated layout and sets
 * the walkthrough helper inherited from the parent class as its view model. It then loads the
 * terms HTML, whose path comes from a string resource, into the web view and attaches a
 * MemberWebViewClient.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.WebPageBinding;
import app.databinding.TermsWebViewBinding2;
import app.handlers.TutorialController;

import com.prirenia.members.R;

public class TutorialTermsFragment extends WalkthroughFragment {
    public Runnable hideTask;
    public Handler handler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial_terms, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View rootView = this.getView();
        WebPageBinding termsBinding = (WebPageBinding) DataBindingUtil.bind(rootView);
        TutorialController controller = this.walkthroughHelper;
        // The same binding object is cast to TermsWebViewBinding2 to set the view model, while the
        // web view is reached through WebPageBinding.
        TermsWebViewBinding2 webViewBinding = (TermsWebViewBinding2) termsBinding;
        webViewBinding.setViewModel(controller);
        termsBinding.webView.loadUrl(this.getString(R.string.local_term_html_path));
        termsBinding.webView.setWebViewClient(new MemberWebViewClient(this, 4));
    }
}
