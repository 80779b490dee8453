/*
 * Handles taps for three kinds of control, chosen by mode. Mode 0 lowers and mode 1 raises a cart
 * row's quantity, updating the row's quantity and line total before saving through
 * CartItemAdapter.updateCartItem. Any other mode toggles a coupon's favourite flag in the default
 * Realm and refreshes the coupon list. target, item and holder are typed Object and cast per mode.
 * Modes 0 and 1 need a CartItemAdapter, CartItemInfo and CartItemViewHolder. Any other mode needs
 * a CouponListAdapter, CouponModel and CouponItemBinding.
 */
package app.mypage;

import android.view.View;

import app.databinding.CouponItemBinding;
import app.fragments.CouponFavoriteTransaction;

import app.handlers.CouponListAdapter;
import app.handlers.CouponListController;
import app.handlers.CouponListPresenter;

import app.util.MemberHelper;

import app.viewholder.CartItemViewHolder;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.CouponData;
import com.prirenia.members.models.common.CouponModel;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class CartItemClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object item;
    public final Object holder;

    public CartItemClickListener(Object target, int mode, Object item, Object holder) {
        this.mode = mode;
        this.target = target;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                final CartItemAdapter adapter = (CartItemAdapter) this.target;
                final CartItemInfo cartItem = (CartItemInfo) this.item;
                // A quantity of 1 is the floor, and a tap there changes and saves nothing.
                // Example: quantity "3" at price "1200" becomes 2, with a total of 2400.
                if (Integer.parseInt(cartItem.getItemQuantity()) != 1) {
                    final int quantity = Integer.parseInt(cartItem.getItemQuantity()) - 1;
                    cartItem.setItemQuantity(String.valueOf(quantity));
                    final CartItemViewHolder itemHolder = (CartItemViewHolder) this.holder;
                    itemHolder.quantityText.setText(String.valueOf(quantity));
                    final int total = Integer.parseInt(cartItem.getItemPrice()) * quantity;
                    final StringBuilder builder = new StringBuilder()
                            .append(adapter.context.getString(R.string.smart_shopping_cart_detail_screen_yen_text))
                            .append(MemberHelper.formatPoints(String.valueOf(total)))
                            .append(adapter.context.getString(R.string.smart_shopping_cart_detail_screen_tax_included_text));
                    itemHolder.totalPriceText.setText(builder);
                    // Saving comes after the view update, so the new quantity shows even when
                    // updateCartItem finds the session unusable and shows its dialog.
                    adapter.updateCartItem(cartItem);
                }
                return;
            }
            case 1: {
                final CartItemViewHolder itemHolder = (CartItemViewHolder) this.holder;
                final CartItemAdapter adapter = (CartItemAdapter) this.target;
                final CartItemInfo cartItem = (CartItemInfo) this.item;
                // 99 is the ceiling, and a tap at 99 is ignored without any dialog.
                if (Integer.parseInt(cartItem.getItemQuantity()) != 99) {
                    final int quantity = Integer.parseInt(cartItem.getItemQuantity()) + 1;
                    // A price or quantity that does not parse as an int gets the same max-quantity
                    // dialog as an oversized total.
                    try {
                        // refuse quantities whose total price would overflow an int
                        if (Integer.parseInt(cartItem.getItemPrice()) <= Integer.MAX_VALUE / quantity) {
                            final int total = Integer.parseInt(cartItem.getItemPrice()) * quantity;
                            cartItem.setItemQuantity(String.valueOf(quantity));
                            itemHolder.quantityText.setText(String.valueOf(quantity));
                            itemHolder.totalPriceText.setText(new StringBuilder()
                                    .append(adapter.context.getString(R.string.smart_shopping_cart_detail_screen_yen_text))
                                    .append(MemberHelper.formatPoints(String.valueOf(total)))
                                    .append(adapter.context.getString(R.string.smart_shopping_cart_detail_screen_tax_included_text)));
                            adapter.updateCartItem(cartItem);
                        } else {
                            // Example: a price of 30000000 with quantity 72 exceeds 2147483647 /
                            // 72 = 29826161. The quantity stays unchanged and the dialog is shown.
                            adapter.showQuantityMaxError();
                        }
                    } catch (NumberFormatException e) {
                        adapter.showQuantityMaxError();
                    }
                }
                return;
            }
            default: {
                final CouponModel coupon = (CouponModel) this.item;
                final CouponListController owner = ((CouponListAdapter) this.target).owner;
                // The catch block closes this realm before rethrowing, and the close after the try
                // covers the success path.
                final Realm realm = Realm.getDefaultInstance();
                try {
                    final RealmQuery query = realm.where(CouponData.class);
                    query.equalTo("couponNo", coupon.getCouponNo());
                    CouponData data = (CouponData) query.findFirst();
                    if (data == null) {
                        // no local record yet for this coupon
                        realm.executeTransaction(new CouponFavoriteTransaction(coupon, 2));
                        // findFirst is rerun on the same query after the insert so that data
                        // refers to the new record.
                        data = (CouponData) query.findFirst();
                    }
                    final Boolean favorite = Boolean.TRUE;
                    final CouponItemBinding binding = (CouponItemBinding) this.holder;
                    // The flag is compared to Boolean.TRUE with equals, so a null flag counts as
                    // not favourite and becomes TRUE.
                    if (favorite.equals(data.getFavoriteFlg())) {
                        // Each change runs in its own begin and commit transaction, and the icon
                        // is switched only after the commit.
                        realm.beginTransaction();
                        data.setFavoriteFlg(Boolean.FALSE);
                        realm.commitTransaction();
                        binding.iconImage.setImageResource(R.mipmap.ic_favorite_negative_coupon);
                    } else {
                        realm.beginTransaction();
                        data.setFavoriteFlg(favorite);
                        realm.commitTransaction();
                        binding.iconImage.setImageResource(R.mipmap.ic_favorite_positive);
                    }
                } catch (Throwable e) {
                    if (realm != null) {
                        try {
                            realm.close();
                        } catch (Throwable e1) {
                            e.addSuppressed(e1);
                        }
                    }
                    throw e;
                }
                realm.close();

                final CouponListPresenter store = owner.store;
                // The favourites are rebuilt, the pages redrawn and the filter reapplied only after
                // the realm is closed.
                store.loadFavoriteCoupons();
                store.pagerAdapter.notifyDataSetChanged();
                owner.applyFilter();
            }
        }
    }
}
