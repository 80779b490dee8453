/*
 * First page of a tutorial. It inflates its layout, and once the view exists it binds that root
 * and sets the inherited tutorialHelper as the binding's model. Binding uses getView(), so it
 * relies on onCreateView having returned the root.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActionButtonBinding;

import com.prirenia.members.R;

public class SmartShoppingFirstFragment extends TutorialFragment 
{

	@Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstance)
	{
        View root = inflater.inflate(R.layout.fragment_smart_shopping_tutorial_first, container, false);
        return root;
    }

	@Override
	public void onViewCreated(final View view, final Bundle savedInstance)
	{
		super.onViewCreated(view, savedInstance);
		ActionButtonBinding binding = (ActionButtonBinding) DataBindingUtil.bind(getView());
		binding.setModel(tutorialHelper);
	}
}
