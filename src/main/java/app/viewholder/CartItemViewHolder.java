package app.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the smart-shopping cart. CartItemAdapter looks the views up once when it creates the
 * row and keeps them here.
 */
public final class CartItemViewHolder extends RecyclerView.ViewHolder {
    public View cellArea;
    public View makerNameModelArea;
    public ImageView itemImage;
    public TextView makerAndNameText;
    public TextView itemModelText;
    public TextView priceText;
    public TextView quantityText;
    public TextView totalPriceText;
    public ImageView minusButton;
    public ImageView plusButton;
    public Button deleteButton;
    public TextView errorText;
    public View separator;

    public CartItemViewHolder(View itemView) {
        super(itemView);
    }
}
