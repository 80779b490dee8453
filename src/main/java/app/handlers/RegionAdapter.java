/*
 * List adapter over the owning PrefectureSelectFragment's prefectures list. Count, items and rows
 * all read that list at call time, item ids are the positions, and each row shows the prefecture
 * name.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.TitleTextBinding;

import com.prirenia.members.R;
import com.prirenia.members.models.common.PrefectureModel;

import java.util.List;

public final class RegionAdapter extends BaseAdapter
{
    public final PrefectureSelectFragment owner;

    public RegionAdapter(final PrefectureSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getCount() {
        this.owner.getClass();
        return this.owner.prefectures.size();
    }

    @Override
    public final Object getItem(final int n) {
        this.owner.getClass();
        return this.owner.prefectures.get(n);
    }

    @Override
    public final long getItemId(final int n) {
        return n;
    }

    @Override
    public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        this.owner.getClass();
        final List<PrefectureModel> prefectures = this.owner.prefectures;
        View root;
        TitleTextBinding titleTextBinding;
        // View holder pattern: a new row stores its binding as the root's tag, so a recycled view
        // gives its binding back through getTag without inflating again. A recycled view therefore
        // has to come from this adapter.
        if (view == null) {
            final TitleTextBinding inflated = (TitleTextBinding)androidx.databinding.DataBindingUtil.inflate(this.owner.inflater, R.layout.item_weather_region, viewGroup, false);
            inflated.getRoot().setTag((Object)inflated);
            titleTextBinding = inflated;
        }
        else {
            titleTextBinding = (TitleTextBinding)view.getTag();
        }
        titleTextBinding.setTitleText(prefectures.get(n).getPrefectureName());
        root = titleTextBinding.getRoot();
        return root;
    }
}
