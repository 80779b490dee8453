/*
 * Binds the coin tutorial layout and sets the inherited walkthrough helper as its model.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ActionBinding;
import app.databinding.ImageBinding;
import com.prirenia.members.R;

public class TutorialCoinFragment extends WalkthroughFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial_coin, container, false);
    }

    @Override
    public final void onViewCreated(View containerView, Bundle savedInstanceState) {
        super.onViewCreated(containerView, savedInstanceState);

        // getView() returns the layout only after onCreateView, so binding must happen here rather
        // than earlier.
        ActionBinding actionBinding = (ActionBinding) androidx.databinding.DataBindingUtil.bind(getView());
        // The same bound object is used as an ImageBinding to receive the model.
        ImageBinding imageBinding = (ImageBinding) actionBinding;
        imageBinding.setModel(this.walkthroughHelper);

    }
}
