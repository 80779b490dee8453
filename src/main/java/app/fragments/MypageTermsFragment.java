/*
 * Loads a local HTML page, whose path comes from a string resource, into the layout's WebView
 * under a back-button toolbar with a fixed title. A MemberWebViewClient built with this fragment
 * as host handles the page's navigation callbacks.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirenia.members.R;

import app.databinding.BaseWebBinding;
import app.menu.ToolbarMode;

public class MypageTermsFragment extends BaseFragment {
    public Handler handler;
    public Runnable pendingTask;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mypage_terms, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseWebBinding binding = BaseWebBinding.bind(this.getView());
        binding.webView.loadUrl(this.getString(R.string.local_term_html_path));
        // Built with this fragment as host and mode 1.
        MemberWebViewClient memberWebViewClient = new MemberWebViewClient((Object) this, 1);
        binding.webView.setWebViewClient(memberWebViewClient);
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON;
    }

    @Override
    public final String getTitle() {
        // A literal string, unlike the resource-based titles of other screens.
        return "エグザンプルアプリの利用規約";
    }
}
