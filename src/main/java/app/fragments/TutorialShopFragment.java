/*
 * A walkthrough page for the shop tutorial. onCreateView inflates the layout, and onViewCreated
 * binds that root and sets the inherited walkthroughHelper as the binding's view model. The helper
 * is read from the WalkthroughFragment base at onViewCreated time, so whatever it holds then is
 * what the binding receives.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.databinding.WalkThroughButtonBinding;
import app.handlers.TutorialController;

import com.prirenia.members.R;

public class TutorialShopFragment extends WalkthroughFragment
{

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState)
	{

        View root = inflater.inflate(R.layout.fragment_tutorial_shop, container, false);
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		WalkThroughButtonBinding binding = (WalkThroughButtonBinding) DataBindingUtil.bind(getView());
		TutorialController helper = this.walkthroughHelper;
		WalkThroughButtonBinding bindingImpl = (WalkThroughButtonBinding) binding;
		bindingImpl.setViewModel(helper);
	}
}
