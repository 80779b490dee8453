/*
 * Lists the shops inside one prefecture and routes the user onward from that list. onCreate reads
 * the prefecture from the arguments. onViewCreated gives it to a ShopListController, which loads
 * the shops and calls back into onFooterSelected. handleMessage maps message codes to destination
 * screens. The static pendingTab is shared by every instance and is read both when opening
 * MyShopFragment and when choosing which tab screen to return to.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.PullRefreshEmptyBaseBinding;
import app.handlers.ShopListController;
import app.listeners.PrefectureSelectionListener;
import app.menu.MainTab;
import app.menu.ToolbarMode;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.PrefectureModel;

// 都道府県内の店舗一覧(お気に入り)
public class PrefectureShopFragment extends BaseFragment implements PrefectureSelectionListener {

    public PrefectureModel prefecture;
    /**
     * Static, so the value assigned last applies to every instance. If it is null, code-3 messages
     * fall through to MyPageFragment.
     */
    public static MainTab pendingTab;

    @Override
    public final void onFooterSelected() {

        // 次の画面へ遷移する。
        if (MembersApplication.instance.hasThreadPool()) {
            PrefectureModel selected = prefecture;
            Bundle args = new Bundle();
            args.putSerializable("prefecture_model", selected);
            Class cls = MyShopFragment.class;
            MembersApplication.instance.getThreadPool().openFragment(args, cls);
        } else {
            PrefectureModel selected = prefecture;
            MainTab tab = pendingTab;
            Bundle bundle = new Bundle();
            bundle.putSerializable("prefecture_model", selected);
            Fragment fragment = new MyShopFragment();
            fragment.setArguments(bundle);
            MyShopFragment.currentTab = tab;
            bindFragment(fragment);
        }
    }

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

        return inflater.inflate(R.layout.fragment_mypage_my_shop_shop, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PullRefreshEmptyBaseBinding binding = (PullRefreshEmptyBaseBinding) androidx.databinding.DataBindingUtil.bind(getView());

        // The controller receives this fragment as both the host and the selection listener. It
        // calls back onFooterSelected.
        ShopListController handler = new ShopListController(this, this, binding, pendingTab, false);
        handler.loadPrefectureShops(prefecture);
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

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        // Code 1 goes to MyPageFragment, and so does code 3 when pendingTab matches none of the
        // four tabs. Code 2 opens ShopRegisterFragment through the thread pool, and every other
        // code is ignored. For example, code 3 with pendingTab COUPON leads to CouponMainFragment,
        // while code 3 with pendingTab null leads to MyPageFragment.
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
