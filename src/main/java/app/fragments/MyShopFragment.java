/*
 * Lists the shops of one prefecture. onCreate takes the PrefectureModel from the
 * "prefecture_model" argument, and getTitle shows its name. onViewCreated binds the layout and has
 * a ShopListController load that prefecture's shops for the static currentTab. handleMessage and
 * onFooterSelected move the user on through the host or the application's thread pool.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.PullRefreshEmptyBaseBinding;
import app.handlers.ShopListController;
import app.listeners.PrefectureSelectionListener;
import app.menu.MainTab;
import app.menu.ToolbarMode;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.PrefectureModel;

public class MyShopFragment extends BaseFragment implements PrefectureSelectionListener {
    public PrefectureModel prefecture;
    /**
     * Static, so every instance shares it. It is passed to the controller and picks the
     * destination for message code 3.
     */
    public static MainTab currentTab;

    @Override
    public final void onFooterSelected() {
        // If the application has a thread pool, it is refreshed and this screen stays. Otherwise
        // the host navigates back.
        if(MembersApplication.instance.hasThreadPool()) {
            MembersApplication.instance.getThreadPool().refresh();
            return;
        }

        this.navigateBack();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            this.prefecture = (PrefectureModel) arguments.getSerializable("prefecture_model");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mypage_my_shop_shop, container, false);
    }

    @Override
    public final String getTitle() {
        // prefecture is set only when arguments were supplied, so this relies on onCreate having
        // received "prefecture_model".
        return this.prefecture.getPrefectureName();
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON;
    }

    @Override
    public final void handleMessage(Message message) {
        if(message.what < 1 || message.what > 3) {
            return;
        }

        // Code 1 goes to MyPageFragment and code 2 to ShopRegisterFragment. Code 3 goes to the
        // main screen of currentTab (HOME, COUPON, SHOP or SERVICE), and any other tab value, null
        // included, falls back to MyPageFragment.
        Class target = message.what == 1 ? MyPageFragment.class : (message.what == 2 ? ShopRegisterFragment.class : (MyShopFragment.currentTab == MainTab.HOME ? HomeMainFragment.class : (MyShopFragment.currentTab == MainTab.COUPON ? CouponMainFragment.class : (MyShopFragment.currentTab == MainTab.SHOP ? ShopFragment.class : (MyShopFragment.currentTab == MainTab.SERVICE ? ServiceMainFragment.class : MyPageFragment.class)))));
        this.navigateTo(target);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View rootView = this.getView();
        PullRefreshEmptyBaseBinding shopBinding = (PullRefreshEmptyBaseBinding) DataBindingUtil.bind(rootView);
        ShopListController controller = new ShopListController(this, this, shopBinding, MyShopFragment.currentTab, true);
        controller.loadPrefectureShops(this.prefecture);
    }
}
