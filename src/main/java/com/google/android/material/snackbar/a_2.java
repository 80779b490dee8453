/*
 * Click listener for smart-shopping list rows that picks its work by mode. Mode 1 reads target as
 * a CartItemAdapter and item as a CartItemInfo; every other mode reads item as a
 * PurchaseDetailsHeader. Each branch then shows a new detail fragment through a MainActivity, so
 * the cast types must match what the constructor was given.
 */
package com.google.android.material.snackbar;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.PurchaseDetailsHeader;

import app.fragments.ProductDetailFragment;
import app.fragments.SmartShoppingOrderDetailFragment;
import app.mypage.CartItemAdapter;

/**
 * The app's numbered row click listeners of the smart-shopping lists. Mode 1: a cart item's name
 * opens its product details. Mode 2: an order history row opens that order's details.
 */
public final class a_2 implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object item;

    public a_2(Object target, Object item, int mode) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1: {
                CartItemAdapter adapter = (CartItemAdapter) target;
                // The product details get their item through the shared objects, not through
                // fragment arguments, and it has to be stored before the fragment is shown.
                MembersApplication.getSharedObjects().cartItem = (CartItemInfo) item;
                adapter.activity.showFragment(new ProductDetailFragment());
                break;
            }
            default: {
                // Every mode other than 1, the order history row: the order's id and the caller
                // name "OrderHistory" go in as arguments, and the fragment is shown on whichever
                // activity the scheduler holds as current.
                PurchaseDetailsHeader header = (PurchaseDetailsHeader) item;
                Bundle bundle = new Bundle();
                bundle.putInt("detailId", header.getDetailsId());
                bundle.putString("callerScreenName", "OrderHistory");
                Fragment fragment = new SmartShoppingOrderDetailFragment();
                fragment.setArguments(bundle);
                ((MainActivity) MembersApplication.instance.scheduler.currentActivity).showFragment(fragment);
                break;
            }
        }
    }
}
