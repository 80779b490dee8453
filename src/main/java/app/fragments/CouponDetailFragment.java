/*
 * Shows one coupon's detail screen inside a web-view based fragment. newInstance packs the coupon,
 * its status and a transition flag into the arguments, and onCreate copies them into the public
 * fields. onViewCreated then hands them to a CouponDetailPresenter, which is bound to the layout
 * together with the coupon. The transition flag only selects the toolbar style.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.CouponBinding;
import app.databinding.CouponDetailBinding;
import app.logging.AppLogger;
import app.handlers.CouponDetailPresenter;
import app.menu.ToolbarMode;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CouponModel;

public class CouponDetailFragment extends BaseWebFragment {

    /**
     * Stays null when the fragment has no arguments; screenStatus then stays false.
     */
    public CouponModel coupon;

    // 表示コンテキスト
    public CouponModel.CouponStatus couponStatus;
    public boolean screenStatus;

    public static CouponDetailFragment newInstance(CouponModel model, CouponModel.CouponStatus status, boolean transition) {

        Bundle args = new Bundle();
        args.putSerializable("coupon_model", model);
        args.putSerializable("coupon_status", status);
        args.putBoolean("screen_status", transition);

        CouponDetailFragment section = new CouponDetailFragment();
        section.setArguments(args);

        return section;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            coupon = (CouponModel) args.getSerializable("coupon_model");
            couponStatus = (CouponModel.CouponStatus) args.getSerializable("coupon_status");
            // Falls back to false when the key is absent, for example when the fragment was built
            // without newInstance.
            screenStatus = args.getBoolean("screen_status", false);
            AppLogger.d(new Object[]{couponStatus, screenStatus});
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_coupon_detail, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same bound object is cast to CouponBinding here and to CouponDetailBinding below.
        // The binding generated for this layout must therefore satisfy both types, or a
        // ClassCastException is thrown.
        CouponBinding binding = (CouponBinding) androidx.databinding.DataBindingUtil.bind(getView());

        // データの取得とバインドを行う。
        Fragment fragment = getTargetFragment();

        FragmentActivity activity = getActivity();
        CouponDetailPresenter presenter = new CouponDetailPresenter(
                activity, this, binding, coupon, couponStatus, fragment);

        final CouponDetailBinding detailBinding = (CouponDetailBinding) binding;
        detailBinding.setCouponState(presenter);

        binding.bindCoupon(coupon);

        // WebViewのセットアップ
        applyWebSettings(binding.webView, false, true, null);
    }

    // TopBarの設定
    @Override
    public final ToolbarMode getTopBarStyle() {
        // When screenStatus is true the toolbar has a cross button; when it is false the toolbar
        // has a tab back button.
        return screenStatus ? ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON : ToolbarMode.VISIBLE_TITLE_TAB_BACK_BUTTON;
    }

    @Override
    public final String getTitle() {
        return getContext().getResources().getString(R.string.coupon);
    }
}
