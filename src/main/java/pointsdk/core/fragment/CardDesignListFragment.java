/*
 * Shows the design strings passed in the arguments as a plain text list and reports a tapped
 * entry's string to the hosting activity when it implements DesignSelectView.
 */
package pointsdk.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import pointsdk.core.base.contract.DesignSelectView;

/**
 * The list of card designs to choose from (ARG_URLS); choosing one tells the design screen.
 */
public class CardDesignListFragment extends Fragment {

    /**
     * Each key is the class's simple name plus a suffix, keeping it apart from other fragments'
     * argument keys.
     */
    public static final String ARG_URLS = CardDesignListFragment.class.getSimpleName() + "_001";
    public static final String ARG_CARD_KEY = CardDesignListFragment.class.getSimpleName() + "_002";
    public static final String ARG_HANDSET_CODE = CardDesignListFragment.class.getSimpleName() + "_003";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> urls = requireArguments().getStringArrayList(ARG_URLS);
        // A missing list gives an empty screen instead of a failure.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        // The final copy lets the click listener capture the list the adapter shows, so position
        // indexes the tapped entry.
        final ArrayList<String> designs = urls;
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, designs));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Taps are ignored under any other host activity.
            if (getActivity() instanceof DesignSelectView) {
                ((DesignSelectView) getActivity()).onDesignSelected(designs.get(position));
            }
        });
        return list;
    }
}
