package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.ViewModelBinding;

import com.prirenia.members.R;

/**
 * Second tutorial page; its view model is the inherited tutorialHelper.
 */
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
        ViewModelBinding binding = (ViewModelBinding) androidx.databinding.j_2.d(R.layout.fragment_smart_shopping_tutorial_second, getView(), null);
        binding.setViewModel(tutorialHelper);
    }
}
