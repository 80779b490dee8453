/*
 * A single coupon list page. It inflates the coupon list layout, binds it, and gives the binding,
 * couponModel and the page index from its arguments to a CouponListController. Fragments opened
 * from it target the parent fragment with request code 100, and
 * CouponMainFragment.onActivityResult checks for that code.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.PullRefreshListBaseBinding2;
import app.handlers.CouponListController;
import app.handlers.CouponListPresenter;
import app.menu.ToolbarMode;

import com.prirenia.members.R;

public class CouponListFragment extends BaseFragment
{
    public static final int DEFAULT_INDEX = 0;

    public PullRefreshListBaseBinding2 binding;
    public CouponListPresenter couponModel;
    public CouponListController couponController;

    @Override
    public final void bindFragment(final Fragment targetFragment)
    {
        // The target is set before delegating, so the opened fragment's result goes to the parent
        // rather than to this page. Code 100 with result 101 triggers the coupon refresh in
        // CouponMainFragment.
        targetFragment.setTargetFragment(getParentFragment(), 100);
        super.bindFragment(targetFragment);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_coupon_list, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be non-null. A missing coupon_index key yields 0, the same value as
        // DEFAULT_INDEX.
        final int index = getArguments().getInt("coupon_index");
        // Attach the data binding to the already inflated layout
        binding = (PullRefreshListBaseBinding2) androidx.databinding.DataBindingUtil.bind(getView());
        couponController = new CouponListController(getActivity(), this, binding, couponModel, index);
    }

    @Override
    public final String getTitle()
    {
        return "";
    }

    @Override
    public final ToolbarMode getTopBarStyle()
    {
        return null;
    }
}
