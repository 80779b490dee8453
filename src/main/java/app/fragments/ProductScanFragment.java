/*
 * Shows the smart-shopping scan screen with a badge that counts the items in the cart.
 * onViewCreated adds up the quantity of every CartItemInfo row in the default Realm, stores the
 * total in a SmartShoppingStarter presenter and binds that presenter. handleMessage opens the
 * barcode reader, opens the cart or goes back, depending on the message code.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ImageTextBinding2;
import app.handlers.SmartShoppingStarter;
import app.menu.ToolbarMode;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CartItemInfo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Iterator;

public class ProductScanFragment extends BaseFragment {

    public ImageTextBinding2 productScanBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_smart_shopping_product_scan, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        productScanBinding = (ImageTextBinding2) androidx.databinding.DataBindingUtil.bind(getView());

        getContext();
        ProductScanFragment fragment = this;

        SmartShoppingStarter presenter = new SmartShoppingStarter(fragment);
        MembersApplication app = MembersApplication.instance;
        presenter.activity = (MainActivity) app.scheduler.currentActivity;

        // カート内の商品数を合計する
        int pos = 0;

        // The Realm is closed on both paths. On the normal path it is closed after the block. On
        // an exception it is closed in the catch before the exception is rethrown, and any failure
        // during close is attached as a suppressed exception. A non-numeric quantity makes
        // Integer.parseInt throw, which takes the exception path.
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults cartItemList = realm.where(CartItemInfo.class).findAll();
            // An empty cart hides the badge. With quantities "3" and "98", for example, the total
            // 101 is shown, and because "101" has three characters the text size drops to 12 in
            // unit 2, which is TypedValue.COMPLEX_UNIT_SP.
            if (cartItemList.size() > 0) {
                Iterator it = cartItemList.iterator();
                while (it.hasNext()) {
                    pos += Integer.parseInt(((CartItemInfo) it.next()).getItemQuantity());
                }
                presenter.code = String.valueOf(pos);
                productScanBinding.titleView.setVisibility(View.VISIBLE);
                if (String.valueOf(pos).length() > 2) {
                    productScanBinding.titleView.setTextSize(2, 12.0f);
                }
            } else {
                productScanBinding.titleView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        realm.close();

        productScanBinding.setItem(presenter);
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
    }

    @Override
    public final String getTitle() {
        return MembersApplication.getSharedObjects().smartShoppingShop.getShopName();
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        // Code 1 opens the barcode reader, code 3 opens the cart and code 2 goes back; other codes
        // are ignored.
        if (what == 1) {

            bindFragment(BarcodeReaderFragment.newInstance(4));
            return;
        }
        if (what == 3) {

            bindFragment(new SmartShoppingCartFragment());
            return;
        }
        if (what == 2) {

            navigateBack();
        }
    }
}
