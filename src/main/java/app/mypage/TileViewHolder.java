/*
 * Holds one home tile row and attaches its data binding to the already inflated view once, so
 * HomePagerAdapter can reach the tile's views on each bind.
 */
package app.mypage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OverlayBaseBinding;

public final class TileViewHolder extends RecyclerView.ViewHolder {
    public final OverlayBaseBinding binding;

    public TileViewHolder(View itemView) {
        super(itemView);
        this.binding = (OverlayBaseBinding) androidx.databinding.DataBindingUtil.bind(itemView);
    }
}
