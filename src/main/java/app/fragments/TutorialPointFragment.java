/*
 * Inflates the tutorial point layout and binds its button view to the walkthrough controller
 * inherited from WalkthroughFragment.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.BaseButtonBinding;
import app.databinding.ImageButtonBinding2;

import app.handlers.TutorialController;

import com.prirenia.members.R;

public class TutorialPointFragment extends WalkthroughFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial_point, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bind returns the base binding type. The cast requires this layout's generated binding to
        // be ImageButtonBinding2, or it throws ClassCastException.
        BaseButtonBinding ImageButtBind = BaseButtonBinding.bind(this.getView());
        ImageButtonBinding2 ImageButtBind2 = (ImageButtonBinding2) ImageButtBind;
        TutorialController tutorialCont2 = this.walkthroughHelper;
        // Registers the controller as the binding's model and schedules a rebind.
        ImageButtBind2.setModel(tutorialCont2);
    }
}
