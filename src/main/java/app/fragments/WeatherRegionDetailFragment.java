/*
 * Shows a pull-to-refresh list for one prefecture in the weather section. onCreate reads the
 * prefecture from the arguments. onViewCreated binds the list to a ListItemClickListener and, when
 * a prefecture is present, subscribes a stream whose lifecycle events go to RefreshHandler
 * instances built around that same listener.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.databinding.PtrListBinding;
import app.handlers.ListItemClickListener;
import app.handlers.MemberRequestCallbacks;
import app.handlers.RefreshHandler;
import app.menu.ToolbarMode;
import app.rx.RxRegistry;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.PrefectureModel;
import quanenix.SdmCallbackHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeatherRegionDetailFragment extends BaseFragment {

    public PrefectureModel prefecture;
    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            prefecture = (PrefectureModel) args.getSerializable("prefecture_model");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_weather_region_detail, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PtrListBinding binding = (PtrListBinding) androidx.databinding.DataBindingUtil.bind(getView());

        ListItemClickListener handler = new ListItemClickListener(getActivity(), binding.refreshLayout, this);

        ListView listView = binding.listView;
        handler.adapter = binding;
        // The listener handles both item clicks and, through bindScrollListener, scrolling of the
        // same list.
        listView.setOnItemClickListener(handler);
        handler.bindScrollListener(listView);

        // Without a prefecture argument the list is still wired up, but no stream is started.
        if (prefecture != null) {

            // 取得
            SdmCallbackHolder sdmHolder = new SdmCallbackHolder(21);
            var refreshChain = sdmHolder.setupRefreshFrame(ListItemClickListener.class, binding.refreshLayout);
            MembersApplication.instance.connectivity.getApis();

            // Observable.empty emits no items and completes at once, so the MemberRequestCallbacks
            // item handler never runs. The subscribe-time RefreshHandler runs first. On the main
            // thread the completion RefreshHandler runs next, followed by the doFinally
            // RefreshHandler.
            RxRegistry.register(Observable.empty()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new RefreshHandler(handler, 1))
                .doFinally(new RefreshHandler(handler, 2))
                .subscribe(new MemberRequestCallbacks(19), new MemberRequestCallbacks(20),
                    new RefreshHandler(handler, 3)));

            refreshChain.then(new RefreshHandler(handler, 0));
        }
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON;
    }

    @Override
    public final String getTitle() {
        // Needs the prefecture argument; without it this line throws a NullPointerException.
        return prefecture.getPrefectureName();
    }

}
