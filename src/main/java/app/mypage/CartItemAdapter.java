/*
 * Binds each cart entry in items into a RecyclerView row with its image, maker and name, model,
 * unit price, quantity, line total, and an error message when errorList holds an entry for that
 * row. Minus and plus taps go to CartItemClickListener. It edits the quantity in place, then calls
 * back updateCartItem to store it in the default Realm, or showQuantityMaxError when an increment
 * is refused. The context field is refreshed on each bind and is read by those listeners to format
 * totals, so it is set before any of them can run.
 */
package app.mypage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActionBarBinding;

import app.callbacks.ImageLoadCallback;

import app.dialogs.AlertDialogBuilder;

import app.dialoglisteners.DefaultDialogListener;

import app.handlers.UcsCredential;

import app.menu.ResultCallback;

import app.util.MemberHelper;

import app.util3.AppHelper;

import app.viewholder.CartItemViewHolder;

import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.SmartShoppingCartItemError;

import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.List;

public final class CartItemAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Must hold CartItemInfo objects, because onBindViewHolder casts each entry without a check.
     */
    public List items;
    public MainActivity activity;
    /**
     * Only used to reach resources for the pink error background colour.
     */
    public ActionBarBinding errors;
    /**
     * Holds SmartShoppingCartItemError entries that are matched to rows by row number and item
     * code. It must be non-null, since isEmpty is called on it in every bind.
     */
    public List errorList;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Built with cancelable set to false, and its OK button goes to a DefaultDialogListener.
     */
    public void showQuantityMaxError() {
        final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.activity);
        alertDialogBuilder.setTitle(R.string.error_title_common_new);
        alertDialogBuilder.setMessage(R.string.smart_shopping_error_msg_cart_item_amount_max_error);
        alertDialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
        alertDialogBuilder.cancelable = false;
        alertDialogBuilder.listener = new DefaultDialogListener();
        alertDialogBuilder.show();
    }

    /**
     * When MemberHelper.isCartSessionUsable() returns true, the cart session is renewed and the item
     * is handed to a ResultCallback (mode 1) through the realm. Otherwise the session-invalid
     * dialog is shown and handleEmptyStack runs twice.
     */
    public void updateCartItem(CartItemInfo item) {
        if (MemberHelper.isCartSessionUsable()) {
            MemberHelper.renewCartSession();
            // Each call opens its own default Realm instance, which has to be closed on every
            // path.
            Realm realm = Realm.getDefaultInstance();
            Throwable throwable = null;
            // On failure the finally block closes the realm and attaches any close error to the
            // original as suppressed. On success the finally does nothing and the close after it
            // runs instead, so the realm is closed once either way.
            try {
                realm.executeTransaction(new ResultCallback(realm, item, 1));
            } catch (Throwable t) {
                throwable = t;
                throw t;
            } finally {
                if (realm != null) {
                    if (throwable != null)
                        try {
                            realm.close();
                        } catch (Throwable t) {
                            throwable.addSuppressed(t);
                        }
                }
            }
            realm.close();
        } else {
            AppHelper.showSessionInvalidDialog(this.activity);
            this.activity.handleEmptyStack();
            this.activity.handleEmptyStack();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CartItemViewHolder itemHolder = (CartItemViewHolder) holder;
        final List items = this.items;
        // The position indexes items directly, so items must not change without the adapter being
        // notified.
        final CartItemInfo item = (CartItemInfo) items.get(position);
        final ImageView itemImage = itemHolder.itemImage;
        final String url = item.getEcImageUri();
        final Context context = itemImage.getContext();

        // An empty image URI gets a log call and the local no-image picture instead of a Picasso
        // request. The URI must not be null.
        if (!url.isEmpty()) {
            Picasso.get().load(url).into(itemImage, new ImageLoadCallback(itemImage, context, url, 2));
        } else {
            final Object[] params = new Object[0];
            UcsCredential.logWtf(params);
            itemImage.setImageResource(R.mipmap.noimage);
        }

        // Maker and name are joined by a full-width space.
        final StringBuilder builder = new StringBuilder(item.getItemMaker()).append("　").append(item.getItemName());
        final TextView makerNameModel = itemHolder.makerAndNameText;
        makerNameModel.setText((CharSequence) builder);
        final String itemModel = item.getItemModel();
        final TextView itemModelText = itemHolder.itemModelText;
        itemModelText.setText((CharSequence) itemModel);
        // OR-ing in bit 0x8 keeps whatever paint flags the text views already have.
        makerNameModel.setPaintFlags(makerNameModel.getPaintFlags() | 0x8);
        itemModelText.setPaintFlags(itemModelText.getPaintFlags() | 0x8);

        final com.google.android.material.snackbar.a_2 clickListener = new com.google.android.material.snackbar.a_2(this, item, 1);
        itemHolder.makerNameModelArea.setOnClickListener((View.OnClickListener) clickListener);

        this.context = itemHolder.itemView.getContext();
        final StringBuilder price = new StringBuilder();
        // The unit price gets the currency text prefix but not the tax-included suffix that the
        // line total gets.
        final StringBuilder priceBuilder = price.append(this.context.getString(R.string.smart_shopping_cart_detail_screen_yen_text))
                .append(MemberHelper.formatPoints(item.getItemPrice()));
        itemHolder.priceText.setText(price);

        itemHolder.quantityText.setText(item.getItemQuantity());
        final String itemPrice = item.getItemPrice();
        // The line total is written only when both price and quantity are present, and both must
        // parse as integers. Example: price "1200" and quantity "3" give 3600, shown as the
        // currency text, the formatted 3600 and the tax-included text. Otherwise the view keeps
        // whatever text the recycled holder had.
        if (itemPrice != null) {
            final String itemQuantity = item.getItemQuantity();

            if (itemQuantity != null) {
                final int quantity = Integer.parseInt(itemPrice) * Integer.parseInt(itemQuantity);
                final StringBuilder total = new StringBuilder()
                        .append(this.context.getString(R.string.smart_shopping_cart_detail_screen_yen_text))
                        .append(MemberHelper.formatPoints(String.valueOf(quantity)))
                        .append(this.context.getString(R.string.smart_shopping_cart_detail_screen_tax_included_text));
                itemHolder.totalPriceText.setText((CharSequence) total);
            }
        }

        // Mode 0 is the decrement path and mode 1 the increment path of CartItemClickListener.
        // Both capture this holder and item as they are at bind time.
        final CartItemClickListener minus = new CartItemClickListener(this, 0, item, itemHolder);
        itemHolder.minusButton.setOnClickListener((View.OnClickListener) minus);

        final CartItemClickListener plus = new CartItemClickListener(this, 1, item, itemHolder);
        itemHolder.plusButton.setOnClickListener((View.OnClickListener) plus);

        final String deleteText = this.context.getString(R.string.smart_shopping_cart_detail_screen_delete_button_text);
        itemHolder.deleteButton.setText((CharSequence) deleteText);

        if (!itemHolder.deleteButton.isClickable()) {
            itemHolder.deleteButton.setClickable(true);
        }
        // The delete listener captures the bind-time position along with the holder and item.
        itemHolder.deleteButton.setOnClickListener((View.OnClickListener) new CartClickListener(this, itemHolder, item, position, 1));

        boolean finder = false;

        // A row is flagged when an error's row number equals the item's sequence number and its
        // item code matches. If several errors match, the message of the last one stays in the
        // text.
        if (!this.errorList.isEmpty() && !items.isEmpty())
            for (Object errorObj : this.errorList) {
                final SmartShoppingCartItemError error = (SmartShoppingCartItemError) errorObj;

                if (error.getRowNo() == item.getSeqNo().intValue() && error.getItemCode().equals(item.getItemCode())) {
                    String errorMessage = null;

                    int key;
                    // Error codes 1 and 2 each have their own text, and every other code shares
                    // one general message.
                    if ((key = error.getErrorCode()) != 1) {
                        if (key != 2)
                            errorMessage = this.context.getString(R.string.smart_shopping_cart_detail_screen_error_other_text);
                        else
                            errorMessage = this.context.getString(R.string.smart_shopping_cart_detail_screen_error_two_text);
                    } else
                        errorMessage = this.context.getString(R.string.smart_shopping_cart_detail_screen_error_one_text);
                    itemHolder.errorText.setText((CharSequence) errorMessage);
                    itemHolder.errorText.setVisibility(View.VISIBLE);
                    itemHolder.cellArea.setBackgroundColor(this.errors.getRoot().getContext().getResources().getColor(R.color.pink_2, null));

                    finder = true;
                }
            }

        // Rows with no matching error get hidden error text and a white background, which undoes
        // any error state a recycled holder may carry.
        if (!items.isEmpty() && !finder) {
            itemHolder.errorText.setVisibility(View.GONE);
            itemHolder.cellArea.setBackgroundColor(Color.WHITE);
        }

        if (this.errorList.isEmpty())
            itemHolder.errorText.setVisibility(View.GONE);

        // The last row hides its separator with INVISIBLE rather than GONE, so the separator still
        // takes up its space.
        if (position == items.size() - 1)
            itemHolder.separator.setVisibility(View.INVISIBLE);
        else
            itemHolder.separator.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smart_shopping_cart, parent, false);

        // Every child view is looked up once here and cached on the holder, so binding does no
        // findViewById calls.
        final CartItemViewHolder holder = new CartItemViewHolder(view);
        holder.cellArea = view.findViewById(R.id.smart_shopping_cart_cell_area);
        holder.makerNameModelArea = view.findViewById(R.id.maker_name_model_area);
        holder.itemImage = (ImageView) view.findViewById(R.id.item_image);
        holder.makerAndNameText = (TextView) view.findViewById(R.id.txt_cart_item_maker_and_name);
        holder.itemModelText = (TextView) view.findViewById(R.id.txt_item_model);
        holder.priceText = (TextView) view.findViewById(R.id.txt_price);
        holder.quantityText = (TextView) view.findViewById(R.id.txt_qty);
        holder.totalPriceText = (TextView) view.findViewById(R.id.txt_total_price);
        holder.minusButton = (ImageView) view.findViewById(R.id.btn_minus);
        holder.plusButton = (ImageView) view.findViewById(R.id.btn_plus);
        holder.deleteButton = (Button) view.findViewById(R.id.btn_delete);
        holder.errorText = (TextView) view.findViewById(R.id.txt_item_error);
        holder.separator = view.findViewById(R.id.main_separator);

        return holder;
    }
}
