/*
 * Second smart shopping tutorial page. It inflates its layout, then binds it in onViewCreated and
 * hands the helper inherited from TutorialFragment to the binding as its view model.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.TutorialBindingBase;

import com.prirenia.members.R;

public class SmartShoppingTutorialSecondFragment extends TutorialFragment {

    public SmartShoppingTutorialSecondFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_shopping_tutorial_second, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind layout
        TutorialBindingBase binding = (TutorialBindingBase) androidx.databinding.DataBindingUtil.bind(getView());
        // tutorialHelper is read at this point, so the binding gets whatever value the base class
        // holds when the view is created, null included.
        binding.setViewModel(tutorialHelper);
    }
}
