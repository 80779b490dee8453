package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.WalkThroughButtonBinding;
import app.databinding.WalkThroughButtonBindingImpl;
import app.handlers.TutorialController;

import com.prirenia.members.R;

public class TutorialShopFragment extends WalkthroughFragment
{

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState)
	{

        // Inflated plainly here. The binding is attached to this root in onViewCreated.
        View root = inflater.inflate(R.layout.fragment_tutorial_shop, container, false);
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Binds to the root view that already exists instead of inflating a second one.
		WalkThroughButtonBinding binding = (WalkThroughButtonBinding) ViewDataBinding.d(R.layout.fragment_tutorial_shop, getView(), null);
		TutorialController helper = this.walkthroughHelper;
		WalkThroughButtonBindingImpl bindingImpl = (WalkThroughButtonBindingImpl) binding;
		bindingImpl.r(0, helper);
		bindingImpl.helper = helper;
		// Bit 1 marks the helper as changed. It is set under the binding's lock.
		synchronized (bindingImpl)
		{
			bindingImpl.dirtyFlags |= 1L;
		}
		bindingImpl.b(80);
		bindingImpl.o();
	}
}
