package app.mypage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ImageLoadCallback;
import app.fragments.NoopFinishListener;
import app.handlers.DeleteHistoryCallback;

import com.prirenia.members.R;
import com.prirenia.members.models.common.ProductModel;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The scan history list: one row per scanned product (ProductModel). Tapping a row with product
 * information opens the product's page; tapping the star toggles the product's favourite flag on
 * the server (CartClickListener kind 0). Errors of that go to deleteCallback.
 */
public final class ScanHistoryAdapter extends RecyclerView.Adapter {
    public final List items;
    public DeleteHistoryCallback deleteCallback;

    public ScanHistoryAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_history, parent, false);
        return new ScanHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScanHistoryViewHolder holder = (ScanHistoryViewHolder) viewHolder;
        ProductModel product = (ProductModel) items.get(position);
        Context context = holder.itemView.getContext();

        holder.dateText.setText(product.getUpdatedAt() == null ? ""
                : new SimpleDateFormat(context.getString(R.string.format_date_yyyy_mm_dd), Locale.getDefault()).format(product.getUpdatedAt()));
        holder.nameText.setText(product.getItemName());
        // Products the server knows nothing about show the caution and open nothing.
        holder.cautionText.setVisibility(product.hasInfo() ? View.GONE : View.VISIBLE);

        String imageUri = product.getEcImageUri();
        if (TextUtils.isEmpty(imageUri)) {
            holder.image.setImageResource(R.mipmap.noimage);
        } else {
            Picasso.get().load(imageUri).into(holder.image, new ImageLoadCallback(holder.image, context, imageUri, 2));
        }

        holder.favoriteIcon.setImageResource(product.isFavorite() ? R.mipmap.ic_favorite_positive : R.mipmap.ic_favorite_negative_coupon);
        holder.favoriteIcon.setOnClickListener(new CartClickListener(this, product, holder, position, 0));
        holder.itemArea.setOnClickListener(product.hasInfo() ? view -> app.util.UrlUtils.openUrl(view.getContext(), product.getEcSiteUrl(), null, new NoopFinishListener(0)) : null);
    }

    /** Redraws the row of position after its favourite flag changed. */
    public void refreshItem(ScanHistoryViewHolder holder, int position) {
        notifyItemChanged(position);
    }
}
