package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One order of the smart-shopping order history: the shop and the order's date and time. The
 * whole row is the tap target.
 */
public final class PurchaseHistoryViewHolder extends RecyclerView.ViewHolder {
    public View itemArea;
    public TextView shopNameText;
    public TextView orderDateText;
    public TextView orderTimeText;

    public PurchaseHistoryViewHolder(View itemView) {
        super(itemView);
    }
}
