/*
 * Shows each prefecture in the list as one text row, inflating a data-bound row layout for new
 * rows and reusing the binding kept in a recycled row's tag.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.prirenia.members.R;
import com.prirenia.members.models.common.PrefectureModel;

import java.util.List;

import app.databinding.TextBinding2;
import app.handlers.PrefectureListFragment;

/**
 * The prefecture rows of the my-shop region list: each row shows a prefecture's name.
 */
public final class g_2 extends ArrayAdapter {
    public final PrefectureListFragment owner;
    public final LayoutInflater inflater;

    public g_2(PrefectureListFragment owner, Context context, List prefectures) {
        super(context, R.layout.item_mypage_myshop, prefectures);
        this.owner = owner;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextBinding2 binding;
        if (view == null) {
            binding = (TextBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_mypage_myshop, parent, false);
            // The binding is stored on its root view so that when the list hands this row back as
            // a recycled view, the binding can be reused without inflating again.
            binding.getRoot().setTag(binding);
        } else {
            binding = (TextBinding2) view.getTag();
        }
        // Every list item must be a PrefectureModel; any other item makes this cast throw
        // ClassCastException.
        binding.setText(((PrefectureModel) getItem(position)).getPrefectureName());
        return binding.getRoot();
    }
}
