/*
 * A static screen that inflates the end-of-service status layout, requests the toolbar mode that
 * shows the mark, and supplies no title text.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirenia.members.R;

import app.menu.ToolbarMode;

public class EndOfServiceStatusFragment extends BaseFragment {

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_end_of_service_status, container, false);
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_PRIRENIA_MARK;
    }

    @Nullable
    @Override
    public final String getTitle() {
        return null;
    }
}
