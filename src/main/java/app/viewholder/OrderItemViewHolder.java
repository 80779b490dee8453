package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One line item of a smart-shopping order: its image, maker and name, model, quantity and price,
 * and the separator below it.
 */
public final class OrderItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView makerWithNameText;
    public TextView modelText;
    public TextView quantityText;
    public TextView priceText;
    public View separator;

    public OrderItemViewHolder(View itemView) {
        super(itemView);
    }
}
