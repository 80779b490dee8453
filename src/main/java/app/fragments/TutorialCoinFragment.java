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

        // Binds the inflated layout to the inherited walkthroughHelper so its actions reach that
        // helper.
        ActionBinding actionBinding = (ActionBinding) androidx.databinding.j_2.d(R.layout.fragment_tutorial_coin, getView(), null);
        ImageBinding imageBinding = (ImageBinding) actionBinding;
        imageBinding.r(0, this.walkthroughHelper);
        imageBinding.controller = this.walkthroughHelper;
        // The flag is set under the binding's monitor, so it cannot interleave with other code
        // locking the same binding.
        synchronized (imageBinding) {
            imageBinding.dirtyFlags |= 1;
        }
        imageBinding.b(80);
        imageBinding.o();

    }
}
