/*
 * Supplies item offsets for a RecyclerView in one of two modes fixed at construction. Type 0 pads
 * every side of each item by a pixel spacing read from a dimension resource. Type 1 adds the
 * spacing only to the right of each item and gives the last item no offset.
 */
package app.handlers;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.members.R;

public final class ArticleItemDecoration extends RecyclerView.ItemDecoration {
	public final int type;
	public int spacing;

	/**
	 * Type 1 leaves spacing at 0, so the right gap stays zero until a caller assigns the public
	 * field.
	 */
	public ArticleItemDecoration() {
		this.type = 1;
	}

	public ArticleItemDecoration(FragmentActivity activity) {
		this.type = 0;
		this.spacing = activity.getResources().getDimensionPixelSize(R.dimen.article_padding);
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		switch(this.type) {
		case 0: {
			int spacing = this.spacing;
			outRect.top = spacing;
			outRect.left = spacing;
			outRect.right = spacing;
			outRect.bottom = spacing;
			return;
		}
		default:
			int index = parent.getChildAdapterPosition(view);
			// The last adapter position gets an empty rect, so no gap trails the final item; with
			// 5 items, only position 4 is cleared.
			if(index == state.getItemCount() - 1) {
				outRect.setEmpty();
				return;
			}

			outRect.right = this.spacing;
		}
	}
}
