package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ImageButtonBinding;
import app.databinding.ImageButtonBindingBase;
import com.prirenia.members.R;

public class TutorialCouponFragment extends WalkthroughFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial_coupon, container, false);
    }

    @Override
    public final void onViewCreated(View containerView, Bundle savedInstanceState) {
        super.onViewCreated(containerView, savedInstanceState);


        // Binds the inflated layout to the inherited walkthroughHelper so the coupon tutorial's
        // actions reach that helper.
        ImageButtonBindingBase imageButtonBindingBase = (ImageButtonBindingBase) androidx.databinding.j_2.d(R.layout.fragment_tutorial_coupon, getView(), null);

        ImageButtonBinding imageButtonBinding = (ImageButtonBinding) imageButtonBindingBase;
        imageButtonBinding.r(0, this.walkthroughHelper);
        imageButtonBinding.controller = this.walkthroughHelper;
        // The flag is set under the binding's monitor, so it cannot interleave with other code
        // locking the same binding.
        synchronized (imageButtonBinding) {
            imageButtonBinding.dirtyFlags |= 1;
        }
        imageButtonBinding.b(80);
        imageButtonBinding.o();
    }
}
