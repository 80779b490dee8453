/*
 * An RxJava Consumer that handles one of two outcomes of a smart-shopping product lookup, chosen
 * by the kind fixed at construction. Kind 0 treats the result as an OptionalValue wrapping a
 * product list model. On result code "1" it checks the first product, copies it into a
 * CartItemInfo stored as the shared cartItem, and posts message 1 to the view's visibilityHelper;
 * in other cases it shows an error string from resources. Any other kind treats the result as a
 * Throwable, shows a network or general NFC error and re-enables NFC dispatch on the host.
 */
package app.handlers;

import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.SmartShoppingProductModel;
import com.prirenia.members.models.service.EcaSmartShoppingProductListModel;

import app.api.OptionalValue;
import app.host.FragmentHost;
import app.fragments.ScanNfcFragment;

import java.net.ConnectException;
import java.net.UnknownHostException;
import io.reactivex.functions.Consumer;

public final class SmartShoppingResultHandler implements Consumer {
    /**
     * Kind 0 selects the product-result path. Any other value selects the error path, which casts
     * the result to Throwable.
     */
    public final int kind;
    public final NfcScanFragment presenter;
    public final ScanNfcFragment view;

    public SmartShoppingResultHandler(NfcScanFragment presenter, ScanNfcFragment view, int kind){
        this.kind = kind;
        this.presenter = presenter;
        this.view = view;
    }
    @Override
    public final void accept(Object result) {
        switch (kind){
            case 0:

                OptionalValue smartShoppingInfoValue= (OptionalValue) result;


                String resultCode = ((EcaSmartShoppingProductListModel) smartShoppingInfoValue.value).getResultCode();
                EcaSmartShoppingProductListModel smartShoppingInfoModel = (EcaSmartShoppingProductListModel) smartShoppingInfoValue.value;
                SmartShoppingProductModel productInfo;

                if(TextUtils.equals(smartShoppingInfoModel.getResultCode(), "1")) {
                    // Only the first product in the list is considered.
                    productInfo = (SmartShoppingProductModel) smartShoppingInfoModel.getProductList().get(0);

                    if(productInfo != null) {

                        // Any value other than "1" ends in the product-not-exist message.
                        if(TextUtils.equals(productInfo.getHasProductInfo(), "1")) {

                            // The condition reduces to a non-empty stock string whose number is
                            // not zero. For example, "5" passes, while "0" or "" both lead to the
                            // stock-zero message.
                            if (!productInfo.getStockSize().isEmpty() && (productInfo.getStockSize().isEmpty() || Integer.parseInt(productInfo.getStockSize()) != 0)) {

                                try {

                                    // A price that is not a plain integer within int range, such
                                    // as "1,000" or "3000000000", throws NumberFormatException and
                                    // ends in the catch with the not-applicable message.
                                    if(Integer.parseInt(productInfo.getTaxIncludedPrice()) <= Integer.MAX_VALUE) {

                                        CartItemInfo itemInfo = new CartItemInfo();
                                        itemInfo.setItemCode(productInfo.getItemCode());
                                        itemInfo.setItemName(productInfo.getItemName());
                                        itemInfo.setItemModel(productInfo.getModelType());
                                        itemInfo.setItemMaker(productInfo.getManufactureName());
                                        // The quantity always starts at "1", and the price is
                                        // copied as the original string.
                                        itemInfo.setItemQuantity("1");
                                        itemInfo.setItemPrice(productInfo.getTaxIncludedPrice());
                                        itemInfo.setStockCategoryName(productInfo.getStockCategoryName());
                                        itemInfo.setEcImageUri(productInfo.getEcImageUri());
                                        // The cart item is stored before message 1 is posted, so
                                        // code reacting to that message can read it.
                                        MembersApplication.getSharedObjects().cartItem = itemInfo;
                                        view.visibilityHelper.sendMessage(view.visibilityHelper.obtainMessage(1));
                                    }
                                    else {

                                        NfcScanFragment.showError(view, view.getContext().getResources().getString(R.string.smart_shopping_error_msg_product_not_applicable));
                                    }

                                }catch(NumberFormatException numberEx) {

                                    NfcScanFragment.showError(view, view.getContext().getResources().getString(R.string.smart_shopping_error_msg_product_not_applicable));
                                }
                            }
                            else {

                                NfcScanFragment.showError(view, view.getContext().getResources().getString(R.string.smart_shopping_error_msg_product_stock_zero));
                            }

                        } else {

                            String errorMsg =   view.getContext().getResources().getString(R.string.smart_shopping_error_msg_product_not_exist);
                            NfcScanFragment.showError(view, errorMsg);
                        }
                    } else {
                        String errorMsg = view.getContext().getResources().getString(R.string.error_message_common_parse);
                        NfcScanFragment.showError(view, errorMsg);
                    }

                } else if (TextUtils.equals(resultCode, "8")) {

                    // Result code "8" gives the not-applicable message and "9" the system-error
                    // message. Any other code besides "1" shows nothing.
                    String errorMsg =   view.getContext().getResources().getString(R.string.smart_shopping_error_msg_product_not_applicable);
                    NfcScanFragment.showError(view, errorMsg);
                } else if (TextUtils.equals(resultCode, "9")) {

                    String errorMsg = view.getContext().getResources().getString(R.string.smart_shopping_error_msg_system_error);
                    NfcScanFragment.showError(view, errorMsg);
                }

                break;


            default:


                Throwable error= (Throwable)result;
                // Only ConnectException and UnknownHostException count as network errors; any
                // other throwable shows the general NFC scan message.
                boolean isNetworkConnectError= (error instanceof ConnectException) || (error instanceof UnknownHostException);
                presenter.showNfcError(
                        (!isNetworkConnectError)
                                ? R.string.nfc_scan_error_message : R.string.nfc_scan_error_network
                );
                FragmentHost host= view.host;
                // The host is cast to ModalActivity, and NFC dispatch is re-enabled only when a
                // host is present.
                if (host!=null) ((ModalActivity) host).enableNfcDispatch();
                break;

        }
    }
}
