/*
 * Shows a pull-to-refresh list filled from the fetchRegions API call and keeps the list's scroll
 * position when the view is recreated. onCreate reads the transition flag. onViewCreated binds the
 * list to a PrefectureListFragment handler, adds header and footer views, restores the saved
 * position and subscribes to the request. onDestroyView writes the position back into the
 * arguments. handleMessage uses the static pendingTab to choose where to go.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.ListRefreshBinding2;
import app.handlers.PrefectureListFragment;
import app.handlers.RefreshHandler2;
import app.handlers.UnreadTaskHandler;
import app.menu.MainTab;
import app.menu.ToolbarMode;
import app.rx.RxRegistry;
import app.views.ListViewUtils;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import quanenix.SdmCallbackHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// 都道府県名一覧
public class ShopRegionFragment extends BaseFragment {

    public ListRefreshBinding2 shopRegionBinding;
    /**
     * Read from the "transition_type" argument in onCreate and defaults to false; it only selects
     * the toolbar style.
     */
    public boolean transitionType = false;  // 遷移元の画面が下部タブの場合

    /**
     * Static. onViewCreated copies it into PrefectureListFragment.savedTab, so the handler keeps
     * the value that is current when the view is created.
     */
    public static MainTab pendingTab;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            transitionType = args.getBoolean("transition_type", false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_mypage_my_shop_region, container, false);
    }

    @Override
    public final void onDestroyView() {

        // 位置復元機能
        Bundle args = getArguments();
        // The position goes into the arguments Bundle, which stays with this fragment instance, so
        // onViewCreated can read it back when the view is rebuilt, for example after a return from
        // the back stack. Without arguments nothing is saved.
        if (args != null) {

            // ListView positions include header views, so this index counts the headers added in
            // onViewCreated.
            int index = shopRegionBinding.listView.getFirstVisiblePosition();
            View v = shopRegionBinding.listView.getChildAt(0);
            // top is the pixel offset of the first visible child, or 0 when the list has no
            // children.
            int top = (v == null) ? 0 : (v.getTop());

            args.putInt("index", index);
            args.putInt("top", top);
        }

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shopRegionBinding = (ListRefreshBinding2) androidx.databinding.DataBindingUtil.bind(getView());
        ShopRegionFragment fragment = this;
        ListRefreshBinding2 binding = shopRegionBinding;
        MainTab tab = pendingTab;
        FragmentActivity context = getActivity();

        // リフレッシュ
        PrefectureListFragment handler = new PrefectureListFragment(context, binding.refreshLayout, fragment);
        handler.context = context;
        handler.binding = binding;

        ListView listView = binding.listView;
        listView.setOnItemClickListener(handler);
        handler.bindScrollListener(listView);

        PrefectureListFragment.savedTab = tab;

        // ヘッダー
        ListViewUtils.addHeader(shopRegionBinding.listView, R.layout.item_mypage_myshop_header);

        ListView listView2 = shopRegionBinding.listView;
        // Inflating with the list as parent and attachToRoot false gives the header the list's
        // layout params without attaching it; addHeaderView then adds it.
        View header = LayoutInflater.from(listView2.getContext()).inflate(R.layout.item_mypage_myshop_header2, listView2, false);
        listView2.addHeaderView(header, null, true);
        listView2.setHeaderDividersEnabled(false); // 区切り線を表示しない

        ListViewUtils.addHeader(shopRegionBinding.listView, R.layout.item_list_footer_24);

        // フッター
        ListViewUtils.addFooter(shopRegionBinding.listView, R.layout.item_list_footer_24);

        // 位置復元機能
        int index = -1;
        int top = 0;
        Bundle args = getArguments();
        if (args != null) {
            // -1 and 0 mean that no position was saved. These are the values passed to the
            // doFinally action below.
            index = args.getInt("index", -1);
            top = args.getInt("top", 0);
        }

        // 取得
        var chain = new SdmCallbackHolder(21).setupRefreshFrame(PrefectureListFragment.class, binding.refreshLayout);

        // The region request runs on an I/O thread and delivers results on the main thread, and
        // its disposable is handed to RxRegistry. The three UnreadTaskHandler instances receive
        // items, errors and completion, in that order. The doFinally action is built from the
        // saved index, top and handler and runs after either terminal event.
        RxRegistry.register(MembersApplication.instance
                .connectivity
                .getApis()
                .fetchRegions()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new com.google.android.material.search.h_2(index, top, handler))
                .subscribe(new UnreadTaskHandler(16), new UnreadTaskHandler(17), new UnreadTaskHandler(18)));

        chain.then(new RefreshHandler2(handler));
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        // With transitionType true the toolbar shows the tab and cross buttons; otherwise it shows
        // a back button.
        return transitionType ? ToolbarMode.VISIBLE_TITLE_TAB_CROSS_BUTTON : ToolbarMode.VISIBLE_TITLE_BACK_BUTTON;
    }

    @Override
    public final String getTitle() {
        return getContext().getResources().getString(R.string.mypage_myshop);
    }

    @Override
    public final void handleMessage(Message msg) {
        // Same routing as in PrefectureShopFragment. Code 1 goes to MyPageFragment, and so does
        // code 3 when pendingTab is none of the four tabs. Code 2 opens ShopRegisterFragment, and
        // any other code is ignored.
        int what = msg.what;
        if (what != 1) {
            if (what == 2) {
                MembersApplication.instance.getThreadPool().navigate(new Bundle(), ShopRegisterFragment.class);
                return;
            }
            if (what != 3) {
                return;
            }
            if (pendingTab == MainTab.HOME) {
                navigateTo(HomeMainFragment.class);
                return;
            }
            if (pendingTab == MainTab.COUPON) {
                navigateTo(CouponMainFragment.class);
                return;
            }
            if (pendingTab == MainTab.SHOP) {
                navigateTo(ShopFragment.class);
                return;
            }
            if (pendingTab == MainTab.SERVICE) {
                navigateTo(ServiceMainFragment.class);
                return;
            }
        }
        navigateTo(MyPageFragment.class);
    }

}
