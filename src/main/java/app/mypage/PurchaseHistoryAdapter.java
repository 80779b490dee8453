/*
 * Lists purchase history headers in a RecyclerView, one row per PurchaseDetailsHeader in headers.
 * Each row shows the store name and the order date split into separate date and time texts. Both
 * date patterns come from application string resources through MembersApplication.instance, so
 * that instance must exist before the first bind. Each row's tap area gets a listener built with
 * this adapter, the header and 2.
 */
package app.mypage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.PurchaseHistoryViewHolder;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.PurchaseDetailsHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public final class PurchaseHistoryAdapter extends RecyclerView.Adapter {

    public List headers;

    @Override
    public int getItemCount() {
        return headers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PurchaseHistoryViewHolder historyHolder = (PurchaseHistoryViewHolder) holder;
        final PurchaseDetailsHeader header = (PurchaseDetailsHeader) headers.get(position);
        // The formatters are built fresh on every bind. Both format the same getOrderDate value,
        // so the date and time texts describe one instant.
        final DateFormat dateFormat = new SimpleDateFormat(MembersApplication.instance.getString(R.string.format_date_yyyy_mm_dd_jp));
        final DateFormat timeFormat = new SimpleDateFormat(MembersApplication.instance.getString(R.string.format_date_hh_mm));

        final String orderDate = dateFormat.format(header.getOrderDate());
        final String orderTime = timeFormat.format(header.getOrderDate());
        historyHolder.shopNameText.setText(header.getStoreName());
        historyHolder.orderDateText.setText(orderDate);
        historyHolder.orderTimeText.setText(orderTime);

        final com.google.android.material.snackbar.a_2 callback = new com.google.android.material.snackbar.a_2(this, header, 2);
        historyHolder.itemArea.setOnClickListener((View.OnClickListener) callback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smart_shopping_order_history, parent, false);
        final PurchaseHistoryViewHolder holder = new PurchaseHistoryViewHolder(view);

        // Views are looked up once per holder here, so binding only sets text and the listener.
        holder.itemArea = view.findViewById(R.id.smart_shopping_order_history_item_area);
        holder.shopNameText = (TextView) view.findViewById(R.id.smart_shopping_order_history_item_shop_name);
        holder.orderDateText = (TextView) view.findViewById(R.id.smart_shopping_order_history_item_order_date);
        holder.orderTimeText = (TextView) view.findViewById(R.id.smart_shopping_order_history_item_order_time);

        return holder;
    }
}
