package app.mypage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TileOverlayBaseBinding;

public final class TileViewHolder extends RecyclerView.ViewHolder {
    public final TileOverlayBaseBinding binding;

    public TileViewHolder(View itemView) {
        super(itemView);
        // The binding is fetched once per holder and reused on every bind.
        this.binding = (TileOverlayBaseBinding) androidx.databinding.d_2.a(itemView);
    }
}
