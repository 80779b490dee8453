/*
 * Shows the cart item held in the application's shared objects during smart shopping.
 * onViewCreated connects a CartItemPresenter to the binding, the current MainActivity and that
 * cart item. It then formats the price into a display label and loads the item's image into the
 * badge view. handleMessage pops one or two screens depending on the message code.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ItemBinding;
import app.logging.AppLogger;
import app.handlers.CartItemPresenter;
import com.squareup.picasso.Picasso;
import app.menu.ToolbarMode;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import quanenix.SdmCallbackHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

// スマート買い物サービス用
public class ProductDetailFragment extends BaseFragment {

    public ItemBinding productDetailBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_smart_shopping_product_detail, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        productDetailBinding = (ItemBinding) androidx.databinding.DataBindingUtil.bind(getView());

        getContext();
        ProductDetailFragment fragment = this;

        CartItemPresenter presenter = new CartItemPresenter(fragment);
        MembersApplication app = MembersApplication.instance;
        // The activity comes from the application scheduler's current activity and is cast to
        // MainActivity, so this screen must be shown inside MainActivity.
        presenter.activity = (MainActivity) app.scheduler.currentActivity;
        presenter.view = productDetailBinding;

        presenter.cartItem = MembersApplication.getSharedObjects().cartItem;
        presenter.setQuantity(Integer.valueOf(presenter.cartItem.getItemQuantity()));

        String price = presenter.cartItem.getItemPrice();

        // Only a price made entirely of digits is formatted. A null or empty price, or one with
        // separators or signs such as "1,000" or "-5", leaves cartItemLabel unset. When the
        // default locale groups with commas, "1234567" becomes "1,234,567".
        if (price != null && price.matches("[0-9]+")) {

            final DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
            decimalFormat.applyPattern("#,###,###,###");

            presenter.cartItemLabel = decimalFormat.format(Long.parseLong(price));

            // Fires a data-binding change notification so that views bound to the presenter pick
            // up the new label.
            presenter.notifyPropertyChanged(65);
        }

        productDetailBinding.setViewModel(presenter);

        Context context2 = productDetailBinding.badge.getContext();
        // An empty image URI logs an error and shows the bundled noimage placeholder. Any other
        // value is loaded by Picasso asynchronously into the badge view.
        if (MembersApplication.getSharedObjects().cartItem.getEcImageUri().isEmpty()) {
            AppLogger.e(new Object[0]);
            productDetailBinding.badge.setImageResource(R.mipmap.noimage);
        } else {
            Picasso.get()
                .load(MembersApplication.getSharedObjects().cartItem.getEcImageUri())
                .into(productDetailBinding.badge, new SdmCallbackHolder(this, 6, context2, false));
        }
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON;
    }

    @Override
    public final String getTitle() {
        return MembersApplication.getSharedObjects().smartShoppingShop.getShopName();
    }

    @Override
    public final void handleMessage(Message msg) {
        // Code 1 goes back one screen and code 2 goes back two screens; other codes do nothing.
        if (msg.what == 1) {
            navigateBack();
        }
        else if (msg.what == 2) {
            navigateBack();
            navigateBack();
        }
    }

}
