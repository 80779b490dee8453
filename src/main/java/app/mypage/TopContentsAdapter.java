/*
 * Shows a list of top contents in two row styles chosen by display division. getItemViewType and
 * onBindViewHolder apply the same dispDiv test, and onCreateViewHolder picks the layout from the
 * view type, so all three must agree. Each bound row gets a ScrollStateTouchListener and a
 * TopContentsClickListener on its itemArea, and both receive this adapter and the same type flag.
 */
package app.mypage;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScanItemBinding;
import app.handlers.ArticleListPresenter;

import com.prirenia.members.R;
import com.prirenia.members.models.common.TopContentsModel;

import java.util.List;

public final class TopContentsAdapter extends RecyclerView.Adapter {
    public float touchThreshold;
    public List<TopContentsModel> items;
    public ArticleListPresenter listener;
    public Handler handler;
    public Runnable pendingRunnable;
    public boolean enabled;
    public Object tag;

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Contents with display division "7" use view type 0, all others view type 1.
    @Override
    public int getItemViewType(int position) {
        TopContentsModel item = items.get(position);
        String dispDiv = item.getDispDiv();
        boolean isType2 = dispDiv.equals("7");
        if (isType2) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        TopContentsViewHolder holder = (TopContentsViewHolder) vh;
        TopContentsModel model = items.get(position);
        if (model == null) {
            return;
        }

        // The test is repeated here instead of being read from the holder, so it must stay in step
        // with getItemViewType or the wrong binding is used.
        String dispDiv = model.getDispDiv();
        boolean isType2 = dispDiv.equals("7");
        holder.bind(model);

        // Division "7" rows use the holder's binding2 and all other rows use its binding, matching
        // the layout chosen for their view type.
        if (isType2) {
            ScanItemBinding binding = holder.binding2;
            View.OnTouchListener stateListener = new ScrollStateTouchListener(this, 0);
            binding.itemArea.setOnTouchListener(stateListener);
            // The click listener keeps the model and the position as they were at this bind.
            TopContentsClickListener clickListener = new TopContentsClickListener(this, model, position, 0);
            View clickTarget = binding.itemArea;
            clickTarget.setOnClickListener(clickListener);
        } else {
            ScanItemBinding binding2 = holder.binding;
            View.OnTouchListener stateListener2 = new ScrollStateTouchListener(this, 1);
            binding2.itemArea.setOnTouchListener(stateListener2);
            TopContentsClickListener clickListener2 = new TopContentsClickListener(this, model, position, 1);
            View clickTarget2 = binding2.itemArea;
            clickTarget2.setOnClickListener(clickListener2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater;
        int layoutId;
        // View type 1 (any division but "7") inflates the type2 layout, and view type 0 (division
        // "7") inflates the type3 layout; the holder is built with the same type.
        if (viewType == 1) {
            Context ctx = parent.getContext();
            inflater = LayoutInflater.from(ctx);
            layoutId = R.layout.item_home_article_type2;
        } else {
            Context ctx2 = parent.getContext();
            inflater = LayoutInflater.from(ctx2);
            layoutId = R.layout.item_home_article_type3;
        }
        itemView = inflater.inflate(layoutId, parent, false);
        return new TopContentsViewHolder(this, itemView, viewType);
    }
}
