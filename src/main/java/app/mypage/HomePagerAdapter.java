/*
 * Which constructor runs fixes the mode for the adapter's whole life: tab mode binds CategoryModel
 * items, and tile mode binds TopContentsModel items. The viewType field, not the viewType
 * argument, picks the layout in onCreateViewHolder and the binding path in onBindViewHolder. The
 * extra field is cast differently in each mode. Tab taps reach the presenter through
 * CategoryTabClickListener and the listener field; tile taps go to a ClickHandler set on each
 * tile's content view.
 */
package app.mypage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OverlayBaseBinding;
import app.databinding.TileOverlayBinding;
import app.handlers.HomePresenter;
import app.handlers.UcsCredential;
import app.pointcard.barcode.ClickHandler;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CategoryModel;
import com.prirenia.members.models.common.TopContentsModel;

import java.util.List;

// Serves both the category tab strip (viewType 0) and the home tile list (viewType 1).
public final class HomePagerAdapter extends RecyclerView.Adapter {
    public final int viewType;
    /**
     * Holds a Context in tab mode and a Size in tile mode; onBindViewHolder casts it according to
     * the mode, so the two must not be mixed.
     */
    public final Object extra;
    public List items;
    /**
     * Set to the HomePresenter in tile mode; in tab mode it stays null unless it is assigned from
     * outside, and CategoryTabClickListener expects a RefreshCallback here.
     */
    public Object listener;

    public HomePagerAdapter(FragmentActivity context, List items) {
        super();
        this.viewType = 0;
        this.extra = context;
        this.items = items;
    }

    public HomePagerAdapter(List list, HomePresenter listener, Size tileSize) {
        super();
        this.viewType = 1;
        this.items = list;
        this.listener = listener;
        this.extra = tileSize;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list.
        switch (this.viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                CategoryTabViewHolder categoryHolder = (CategoryTabViewHolder) holder;
                CategoryModel category = (CategoryModel) this.items.get(position);
                // Selected tabs have their name and position passed to UcsCredential.logDebug.
                if (category.isSelected()) {
                    String categoryName = category.getCategoryName();
                    Object[] data = {categoryName, position};
                    UcsCredential.logDebug(data);
                }
                // A new listener is attached on every bind because a recycled row gets a different
                // category and position.
                CategoryTabClickListener listener = new CategoryTabClickListener(this,
                        category,
                        categoryHolder);
                View clickableView = categoryHolder.itemView;
                clickableView.setOnClickListener(listener);

                String categoryName = category.getCategoryName();
                TextView tabText = categoryHolder.tabText;
                tabText.setText(categoryName);

                // Height, background and text colour are set in both branches, so a recycled tab
                // never keeps the look of its previous category.
                ViewGroup.LayoutParams params = tabText.getLayoutParams();
                boolean isSelected = category.isSelected();
                Context context = (Context) this.extra;
                if (isSelected) {
                    // -1 is MATCH_PARENT, so the selected tab fills the strip's height while
                    // unselected tabs use the fixed dimension below.
                    params.height = -1;
                    tabText.setLayoutParams(params);
                    tabText.setBackgroundResource(R.drawable.home_category_tab_selected_bg);
                    Resources resources = context.getResources();
                    Resources.Theme theme = context.getTheme();
                    ColorStateList colorStateList = resources.getColorStateList(R.color.category_tag_select_text, theme);
                    tabText.setTextColor(colorStateList);
                } else {
                    // getDimension returns pixels as a float, and the cast truncates them, so 40.5
                    // becomes 40.
                    float height = context.getResources().getDimension(R.dimen.tab_bar_unselect_item_height);
                    params.height = (int) height;
                    tabText.setLayoutParams(params);
                    tabText.setBackgroundResource(R.drawable.home_category_tab_unselect_bg);
                    Resources resources = context.getResources();
                    Resources.Theme theme = context.getTheme();
                    ColorStateList colorStateList = resources.getColorStateList(R.color.category_tag_unselect_text, theme);
                    tabText.setTextColor(colorStateList);
                }
                break;
            }
            default: {
                TileViewHolder tileHolder = (TileViewHolder) holder;
                TopContentsModel model = (TopContentsModel) this.items.get(position);
                // A null item returns early and leaves the recycled tile showing what it last
                // held.
                if (model == null) {
                    break;
                }
                // The model is wrapped in a TileContentBinding and given to the tile layout
                // through setBindingListener.
                TileContentBinding newDataBinding = new TileContentBinding(model);
                OverlayBaseBinding binding = tileHolder.binding;
                TileOverlayBinding specificDataBinding = (TileOverlayBinding) binding;
                specificDataBinding.setBindingListener(newDataBinding);
                OverlayBaseBinding binding2 = tileHolder.binding;
                if (binding2 == null) {
                    break;
                }
                // Size each tile to the dimensions passed in at construction.
                ViewGroup.LayoutParams params = binding2.rootLayout.getLayoutParams();
                Size extraSize = (Size) this.extra;
                int width = extraSize.getWidth();
                params.width = width;
                Size extraSize2 = (Size) this.extra;
                int height = extraSize2.getHeight();
                params.height = height;
                OverlayBaseBinding binding3 = tileHolder.binding;
                binding3.rootLayout.setLayoutParams(params);
                // ClickHandler gets this adapter, the holder and the constant 1, and it is set on
                // contentView, not on the whole tile.
                ClickHandler clickHandler = new ClickHandler(this, tileHolder, 1);
                OverlayBaseBinding binding4 = tileHolder.binding;
                binding4.contentView.setOnClickListener(clickHandler);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The viewType parameter is ignored; the adapter's own mode decides which layout and
        // holder are created.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_category_pager_tab, parent, false);
                holder = new CategoryTabViewHolder(view);
                break;
            default:
                View viewContent = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tile, parent, false);
                holder = new TileViewHolder(viewContent);
                break;
        }
        return holder;
    }
}
