/*
 * Lists prefectures from the shared search data and opens a prefecture's shops when one is tapped.
 * loadPrefectures rebuilds or refills a single g_2 adapter and can restore a scroll position.
 * onItemClick either fetches the net shop through the API or navigates to PrefectureShopFragment
 * with the chosen PrefectureModel. A click indexes the prefectures list read at load time, so
 * loadPrefectures must run before any click.
 */
package app.handlers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.g_2;

import app.api.ServiceResultHandler;
import app.databinding.ListRefreshBinding2;
import app.fragments.PrefectureShopFragment;
import app.menu.MainTab;
import app.rx.RxRegistry;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.PrefectureModel;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.models.service.MsaPrefectureModel;
import com.prirenia.members.sharedobjects.ShopActionTask;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PrefectureListFragment extends PullRefreshPresenter2
        implements AdapterView.OnItemClickListener {

    public static MainTab savedTab;
    public Context context;
    public ListRefreshBinding2 binding;
    public g_2 adapter;
    public List prefectures;

    /**
     * An index of -1 means there is no position to restore. Otherwise index and top go to
     * setSelectionFromTop; for example, (5, 20) puts row 5 twenty pixels below the list's top.
     */
    public final void loadPrefectures(int index, int top) {
        MsaPrefectureModel searchParam = MembersApplication.getSharedObjects().prefecture;
        prefectures = searchParam == null ? null : searchParam.getPrefectureList();
        ListRefreshBinding2 binding = this.binding;
        // A missing model or an empty list drops the adapter, so the next non-empty load builds a
        // new one, and the empty text view is shown.
        if (prefectures == null || prefectures.isEmpty()) {
            adapter = null;
            binding.listView.setAdapter(null);
            binding.listView.setEmptyView(binding.emptyText);
        } else {
            if (adapter == null) {
                adapter = new g_2(this, this.context, prefectures);
                binding.listView.setAdapter(adapter);
            } else {
                adapter.clear();
                adapter.addAll(prefectures);
                adapter.notifyDataSetChanged();
            }
            if (index != -1) {
                binding.listView.setSelectionFromTop(index, top);
            }
        }
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The list is disabled for two seconds and re-enabled by EnableViewRunnable, so repeat
        // taps are ignored in the meantime.
        if (parent != null) {
            parent.setEnabled(false);
            new Handler().postDelayed(new EnableViewRunnable(parent, 3), 2000L);
        }
        // The item id, not the position, is used both to detect the net shop entry (-1) and as the
        // index into prefectures.
        int key = (int) this.binding.listView.getItemIdAtPosition(position);
        if (key == -1) {
            // The net shop entry fetches that shop via getMyShop, with RefreshHandler2 around the
            // request and ShopActionTask 12 or ServiceResultHandler 7 handling the result.
            final ShopModel shopModel = ShopModel.NET_SHOP;
            RxRegistry.add(MembersApplication.instance.connectivity.getApis()
                    .getMyShop(shopModel.getShopCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new RefreshHandler2(this))
                    .doFinally(new RefreshHandler2(this))
                    .subscribe(new ShopActionTask(this, shopModel, 12), new ServiceResultHandler(7)));
            return;
        }
        // With a thread pool available, the fragment is opened inline with the arguments alone.
        // The other branch also stores savedTab as PrefectureShopFragment.pendingTab before
        // attachHost.
        if (MembersApplication.instance.hasThreadPool()) {
            PrefectureModel model = (PrefectureModel) this.prefectures.get(key);
            MainTab nextTab = PrefectureShopFragment.pendingTab;
            Bundle args = new Bundle();
            args.putSerializable("prefecture_model", model);
            MembersApplication.instance.getThreadPool().inlineFragment(args, PrefectureShopFragment.class);
        } else {
            PrefectureModel model = (PrefectureModel) this.prefectures.get(key);
            MainTab currentTab = PrefectureListFragment.savedTab;
            MainTab nextTab = PrefectureShopFragment.pendingTab;
            Bundle args = new Bundle();
            args.putSerializable("prefecture_model", model);
            PrefectureShopFragment fragment = new PrefectureShopFragment();
            fragment.setArguments(args);
            PrefectureShopFragment.pendingTab = currentTab;
            attachHost(fragment);
        }
    }

    public PrefectureListFragment(Context context, PtrFrameLayout ptrFrame, FragmentCallback navigator) {
        super(context, ptrFrame, navigator);
    }
}
