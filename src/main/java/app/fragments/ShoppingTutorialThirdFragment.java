/*
 * Shows the third page of the smart shopping tutorial. It inflates the page layout and binds the
 * inherited tutorialHelper as the layout's model, so the page's actions go through that shared
 * helper.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ActionWithModelBinding;

import com.prirenia.members.R;

public class ShoppingTutorialThirdFragment
	extends TutorialFragment
{
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_smart_shopping_tutorial_third, container, false);
	}


	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final int tutorialScreenLayout = R.layout.fragment_smart_shopping_tutorial_third;
		// Binds the view returned by onCreateView, which was inflated without data binding.
		ActionWithModelBinding binding = (ActionWithModelBinding) androidx.databinding.DataBindingUtil.bind(getView());
		binding.setModel(tutorialHelper);
	}
}
