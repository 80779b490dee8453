/*
 * Binds the coupon tutorial layout and sets the inherited walkthrough helper as its controller.
 */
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


        // getView() returns the layout only after onCreateView, so the binding is attached here.
        ImageButtonBindingBase imageButtonBindingBase = (ImageButtonBindingBase) androidx.databinding.DataBindingUtil.bind(getView());

        ImageButtonBinding imageButtonBinding = (ImageButtonBinding) imageButtonBindingBase;
        // The bound object is used as an ImageButtonBinding; the helper is set as controller, not
        // as model.
        imageButtonBinding.setController(this.walkthroughHelper);
    }
}
