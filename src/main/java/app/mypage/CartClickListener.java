/*
 * Handles clicks on rows of two RecyclerView adapters, choosing behaviour by the kind passed in.
 * Kind 0 toggles a product's favorite flag on a scan-history row: it builds a JSON request and
 * sends it through IEcaApi.setFavoriteStatus, handing the reply to FavoriteSetHandler and errors
 * to CallbackDispatcher. Any other kind treats the row as a cart item. It disables the delete
 * button, then either renews the cart session and asks for delete confirmation or shows the
 * session-invalid dialog. What owner, data and extra hold depends on kind, so callers must pass
 * matching types or the casts throw.
 */
package app.mypage;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.u_2;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceResultHandler;
import app.dialogs.AlertDialogBuilder;
import app.handlers.CallbackDispatcher;
import app.handlers.FavoriteSetHandler;
import app.handlers.UcsCredential;
import app.viewholder.CartItemViewHolder;
import app.listeners.DeleteConfirmListener;
import device.DeviceInfo;
import app.rx.RxRegistry;
import session.SessionHelper;
import app.util.MemberHelper;
import app.util3.AppHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.ProductModel;
import com.prirenia.members.sharedobjects.SessionStore;
import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CartClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 toggles a scan-history favorite, and any other value
     * deletes a cart item.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * For kind 0 this is a ProductModel; otherwise it is the CartItemViewHolder whose delete
     * button is used.
     */
    public final Object data;
    /**
     * For kind 0 this is the ScanHistoryViewHolder passed on to FavoriteSetHandler; otherwise it
     * is the CartItemInfo being deleted.
     */
    public final Object extra;
    public final int position;

    public CartClickListener(RecyclerView.Adapter owner, Object data, Object extra, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // For kind 0, owner must be a ScanHistoryAdapter, data a ProductModel and extra a
                // ScanHistoryViewHolder.
                ScanHistoryAdapter owner = (ScanHistoryAdapter) this.owner;

                final ProductModel item = (ProductModel) data;
                UcsCredential.logDebug(new Object[]{item.isFavorite()});

                final u_2 service = MembersApplication.instance.connectivity.getApis();
                final String itemCode = item.getItemCode();
                final String janCode = item.getJanCode();
                // The request carries the inverse of the current flag: an item that is already a
                // favorite sends okiniiriflg "0", and a non-favorite sends "1".
                final boolean favorite = !item.isFavorite();
                final String token = DeviceInfo.getDeviceId();
                final String sessionId = ((SessionStore) MembersApplication.instance.userSession.store).sessionId;

                String sid = null;

                final JsonObject requestParams = new JsonObject();
                try {
                    // If parsing throws, sid stays null and EcloginSid is left out of the request
                    // instead of the click failing.
                    sid = SessionHelper.parseSid(sessionId);
                } catch (Exception e) {
                    // Ignore parse error.
                }

                if (!TextUtils.isEmpty(sid)) {
                    requestParams.addProperty("EcloginSid", sid);
                }

                // Each optional key is added only when its value is non-empty, so a product
                // without a JAN code sends shncd but no jancd.
                if (!TextUtils.isEmpty(itemCode)) {
                    requestParams.addProperty("shncd", itemCode);
                }

                if (!TextUtils.isEmpty(janCode)) {
                    requestParams.addProperty("jancd", janCode);
                }

                requestParams.addProperty("okiniiriflg", favorite ? "1" : "0");

                // The call runs on the io scheduler and its result is delivered on the main
                // thread. ServiceResultHandler sees each result before FavoriteSetHandler does,
                // and the subscription is handed to RxRegistry.add.
                RxRegistry.add(
                        ((IEcaApi) service.b).setFavoriteStatus("application/json", token, requestParams)
                                .doOnNext(new ServiceResultHandler(16))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new FavoriteSetHandler(owner, item, (ScanHistoryViewHolder) extra, position, 2),
                                        new CallbackDispatcher(owner, 10)));
                break;
            }
            default: {
                CartItemAdapter owner = (CartItemAdapter) this.owner;
                final CartItemViewHolder viewHolder = (CartItemViewHolder) data;

                final Button button = viewHolder.deleteButton;
                // The button stays unclickable on both paths below; on the confirm path it is
                // passed to DeleteConfirmListener together with the item and position.
                if (button.isClickable()) {
                    button.setClickable(false);
                }

                // When isCartSessionUsable returns true, the cart session is renewed and a delete
                // confirmation offering OK and NG is shown. Otherwise the session-invalid dialog
                // is shown.
                if (MemberHelper.isCartSessionUsable()) {
                    MemberHelper.renewCartSession();

                    String[] items = new String[]{owner.context.getString(R.string.common_ok), owner.context.getString(R.string.common_ng)};
                    AlertDialogBuilder builder = new AlertDialogBuilder(owner.activity);
                    CartItemInfo item = ((CartItemInfo) extra);
                    String title = item.getItemModel();
                    String message = owner.context.getString(R.string.smart_shopping_cart_detail_screen_delete_dialog_title);
                    // The dialog title is the item's model text followed directly by the
                    // delete-dialog title string.
                    builder.title = title + message;
                    builder.items = items;

                    builder.listener = new DeleteConfirmListener(owner, button, item, position);
                    builder.show();
                    // Returning here means the session-invalid handling below runs only when the
                    // session is not usable.
                    return;
                }

                MainActivity activity = owner.activity;
                AppHelper.showSessionInvalidDialog(activity);
                activity.handleEmptyStack();
                activity.handleEmptyStack();
                break;
            }
        }
    }
}
