package app.handlers;

import android.os.Handler;
import android.text.TextUtils;

import app.api.OptionalValue;
import app.fragments.BarcodeReaderFragment;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.SmartShoppingProductModel;
import com.prirenia.members.models.service.EcaSmartShoppingProductListModel;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * Results of the code reader's requests, picked by kind: 0 the error of a shop check-in code,
 * 1 the stock and price of a scanned product in smart shopping, 2 the error of recording a
 * scanned product in the scan history. Errors keep the reader paused behind a dialog; a product
 * that can be bought becomes the shared cart item and message 2 opens its detail screen.
 */
public final class SmartShoppingProductHandler implements Consumer<Object> {
    public final ShoppingSessionController controller;
    public final BarcodeReaderFragment fragment;
    public final int kind;

    public SmartShoppingProductHandler(ShoppingSessionController controller, BarcodeReaderFragment fragment, int kind) {
        this.controller = controller;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (this.kind != 1) {
            Throwable error = (Throwable) value;
            boolean network = error instanceof ConnectException || error instanceof UnknownHostException;
            int messageRes = network ? R.string.error_message_network
                    : this.kind == 0 ? R.string.smart_shopping_error_msg_shop_code_not_number : R.string.scan_history_set_error;
            showError(this.fragment.getString(messageRes));
            return;
        }
        EcaSmartShoppingProductListModel model = (EcaSmartShoppingProductListModel) ((OptionalValue) value).value;
        // Result code "1" is success, "8" a product that can't be bought and "9" a system error.
        if (model == null || TextUtils.equals(model.getResultCode(), "9")) {
            showError(this.fragment.getString(R.string.smart_shopping_error_msg_system_error));
            return;
        }
        if (!TextUtils.equals(model.getResultCode(), "1")) {
            showError(this.fragment.getString(R.string.smart_shopping_error_msg_product_not_applicable));
            return;
        }
        SmartShoppingProductModel product = model.getProductList() == null || model.getProductList().isEmpty()
                ? null : (SmartShoppingProductModel) model.getProductList().get(0);
        if (product == null || !TextUtils.equals(product.getHasProductInfo(), "1")) {
            showError(this.fragment.getString(R.string.smart_shopping_error_msg_product_not_exist));
            return;
        }
        if (TextUtils.isEmpty(product.getStockSize()) || "0".equals(product.getStockSize().trim())) {
            showError(this.fragment.getString(R.string.smart_shopping_error_msg_product_stock_zero));
            return;
        }
        try {
            Integer.parseInt(product.getTaxIncludedPrice());
        } catch (NumberFormatException e) {
            showError(this.fragment.getString(R.string.smart_shopping_error_msg_product_not_applicable));
            return;
        }
        CartItemInfo item = new CartItemInfo();
        item.setItemCode(product.getItemCode());
        item.setItemName(product.getItemName());
        item.setItemModel(product.getModelType());
        item.setItemMaker(product.getManufactureName());
        item.setItemQuantity("1");
        item.setItemPrice(product.getTaxIncludedPrice());
        item.setStockCategoryName(product.getStockCategoryName());
        item.setEcImageUri(product.getEcImageUri());
        MembersApplication.getSharedObjects().cartItem = item;
        Handler handler = this.controller.getHandler();
        handler.sendMessage(handler.obtainMessage(2));
    }

    private void showError(String message) {
        this.fragment.hasPermission = true;
        ShoppingSessionController.showErrorDialog(R.string.error_title_common_new, message, this.fragment);
    }
}
