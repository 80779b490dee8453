/*
 * Lists the items of a purchase order, one row per PurchaseDetailsInfo. onCreateViewHolder
 * inflates a row and fills the OrderItemViewHolder's view fields by id. onBindViewHolder then
 * fills those views with the product image, maker and name, model, quantity, tax-included line
 * total, and a separator that is hidden under the last row. The context field is refreshed from
 * the row's view on every bind and is used to read the label strings.
 */
package app.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ImageLoadCallback;
import app.handlers.UcsCredential;
import app.util.MemberHelper;
import app.viewholder.OrderItemViewHolder;

import com.prirenia.members.R;
import com.prirenia.members.models.common.PurchaseDetailsInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class PurchaseDetailsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PurchaseDetailsInfo> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        PurchaseDetailsInfo item = items.get(position);
        // Quantity and price arrive as strings and are parsed first, so a non-numeric value throws
        // NumberFormatException here; the line total is quantity times price, so "2" and "1500"
        // give 3000.
        int qty = Integer.parseInt(item.getItemQuantity());
        int price = Integer.parseInt(item.getItemPrice());
        int totalPrice = qty * price;

        OrderItemViewHolder holder = (OrderItemViewHolder) h;
        String ecImageUri = item.getEcImageUri();
        ImageView imageView = holder.imageView;
        Context ctx = imageView.getContext();
        // An empty image URI calls UcsCredential.logWtf and shows the bundled noimage placeholder;
        // any other URI is loaded by Picasso with an ImageLoadCallback that gets the view, its
        // context, the URI and the constant 3.
        if (ecImageUri.isEmpty()) {
            Object[] args = new Object[0];
            UcsCredential.logWtf(args);
            imageView.setImageResource(R.mipmap.noimage);
        } else {
            Picasso.get().load(ecImageUri).into(imageView, new ImageLoadCallback(imageView, ctx, ecImageUri, 3));
        }

        // This must be set before the label strings below are read through getString.
        this.context = holder.itemView.getContext();

        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(item.getItemMaker());
        // U+3000 is the full-width ideographic space placed between maker and name.
        nameBuilder.append("\u3000");
        nameBuilder.append(item.getItemName());
        String nameText = nameBuilder.toString();
        holder.makerWithNameText.setText(nameText);

        holder.modelText.setText(item.getItemModel());

        StringBuilder qtyBuilder = new StringBuilder();
        String qtyLabel = this.context.getString(R.string.smart_shopping_order_detail_screen_qty_name_text);
        qtyBuilder.append(qtyLabel);
        qtyBuilder.append(" ");
        qtyBuilder.append(item.getItemQuantity());
        String qtyLabelText = qtyBuilder.toString();
        holder.quantityText.setText(qtyLabelText);

        StringBuilder priceBuilder = new StringBuilder();
        String yenLabel = this.context.getString(R.string.smart_shopping_cart_detail_screen_yen_text);
        priceBuilder.append(yenLabel);
        // The total is passed as a decimal string to MemberHelper.formatPoints, and the result
        // sits between the yen label and the tax-included label, so 3000 goes in as "3000".
        String formatted = MemberHelper.formatPoints(String.valueOf(totalPrice));
        priceBuilder.append(formatted);
        String taxLabel = this.context.getString(R.string.smart_shopping_cart_detail_screen_tax_included_text);
        priceBuilder.append(taxLabel);
        String priceText = priceBuilder.toString();
        holder.priceText.setText(priceText);

        boolean isLast = position == items.size() - 1;
        // Both visibilities are set because holders are recycled; INVISIBLE keeps the separator's
        // space under the last row instead of collapsing it.
        if (isLast) {
            View v = holder.separator;
            v.setVisibility(View.INVISIBLE);
        } else {
            holder.separator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View itemView = inflater.inflate(R.layout.item_smart_shopping_order, parent, false);
        OrderItemViewHolder holder = new OrderItemViewHolder(itemView);
        // Each view is looked up once per created row, so a bind does not search the view tree.
        holder.imageView = (ImageView) itemView.findViewById(R.id.order_item_image);
        holder.makerWithNameText = (TextView) itemView.findViewById(R.id.txt_order_item_maker_with_name);
        holder.modelText = (TextView) itemView.findViewById(R.id.txt_order_item_model);
        holder.quantityText = (TextView) itemView.findViewById(R.id.txt_order_item_qty);
        holder.priceText = (TextView) itemView.findViewById(R.id.txt_order_item_price);
        View v = itemView.findViewById(R.id.order_item_main_separator);
        holder.separator = v;
        return holder;
    }
}
