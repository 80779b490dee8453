/*
 * Handles taps on a prefecture list by opening a weather region detail screen for the chosen
 * prefecture.
 */
package app.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import app.fragments.WeatherRegionDetailFragment;

import com.prirenia.members.models.common.PrefectureModel;

import java.util.List;

    public final class PrefectureSelectFragment extends PullRefreshPresenter2 implements AdapterView.OnItemClickListener {

    public MarkerListener dataSource;
    public LayoutInflater inflater;
    public List prefectures;


    public PrefectureSelectFragment(FragmentCallback fragmentCallback) {
        super(fragmentCallback);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        if (adapterView != null) {
            // Block repeated taps for two seconds
            adapterView.setEnabled(false);
            // EnableViewRunnable kind 6 re-enables the list after the delay.
            new Handler().postDelayed(new EnableViewRunnable(adapterView, 6), 2000L);
        }

        // List positions are offset by one from prefectures: position 1 opens the first entry.
        int argumentIndex = i - 1;
        PrefectureModel prefectureModel = (PrefectureModel) this.prefectures.get(argumentIndex);
        Bundle bundle = new Bundle();
        // The model travels as a Serializable argument under the prefecture_model key.
        bundle.putSerializable("prefecture_model", prefectureModel);
        WeatherRegionDetailFragment weatherRegionDetailFragment = new WeatherRegionDetailFragment();
        weatherRegionDetailFragment.setArguments(bundle);
        attachHost(weatherRegionDetailFragment);
    }
}
