/*
 * Holds one category tab row and looks up its tab_text TextView once, so HomePagerAdapter can set
 * that tab's label, size, background and colour on each bind.
 */
package app.mypage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.members.R;

public final class CategoryTabViewHolder extends RecyclerView.ViewHolder {
    public final TextView tabText;

    public CategoryTabViewHolder(View itemView) {
        super(itemView);
        View child = itemView.findViewById(R.id.tab_text);
        TextView tabText = (TextView) child;
        this.tabText = tabText;
    }
}
