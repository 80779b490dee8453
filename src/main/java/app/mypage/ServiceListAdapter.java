/*
 * Feeds a sticky-header list of services. items holds ServiceModel rows, headers holds one title
 * per group, and headerIds maps each row position to its group index. buildHeaderIds produces that
 * map from the grouped source data. getHeaderId and getHeaderView read it to pick the title shown
 * above each run of rows. Rows use one of two data-binding layouts, chosen by whether the row's
 * second name is empty.
 */
package app.mypage;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.CategoryBindingBase;
import app.databinding.ServiceItemBinding;
import app.databinding.ServiceItemBinding2;

import com.prirenia.members.R;
import com.prirenia.members.models.common.ServiceContentsModel;
import com.prirenia.members.models.common.ServiceModel;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public final class ServiceListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    public LayoutInflater inflater;
    public List headers;
    public List items;
    /**
     * Values are Long and getHeaderId unboxes them, so a position missing from the map throws a
     * NullPointerException.
     */
    public SparseArray headerIds;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null second name gives type 0, which uses the type1 layout; anything else
        // gives type 1. getViewTypeCount returns 2 to match, so a recycled view only comes back
        // for a row of the same type.
        final String deshabilitarAnimacion = ((ServiceModel) this.items.get(position)).getName2();
        return TextUtils.isEmpty(deshabilitarAnimacion) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ServiceModel item = (ServiceModel) items.get(position);
        final int type = getItemViewType(position);

        if (type != 0) {
            final ServiceItemBinding2 binding;
            if (convertView == null) {
                binding = (ServiceItemBinding2) androidx.databinding.DataBindingUtil.inflate(this.inflater, R.layout.item_service_type2, parent, false);
                // The binding is stored as the root's tag so that a recycled convertView hands it
                // back without a new inflate.
                binding.getRoot().setTag(binding);
            } else binding = (ServiceItemBinding2) convertView.getTag();

            binding.setServiceModel(item);
            return binding.getRoot();

        } else {
            final ServiceItemBinding binding;
            if (convertView == null) {
                binding = (ServiceItemBinding) androidx.databinding.DataBindingUtil.inflate(this.inflater, R.layout.item_service_type1, parent, false);
                binding.getRoot().setTag(binding);
            } else binding = (ServiceItemBinding) convertView.getTag();

            binding.setModel(item);
            return binding.getRoot();
        }

    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final CategoryBindingBase binding;
        if (convertView == null) {
            binding = (CategoryBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_service_header, parent, false);
            binding.getRoot().setTag(binding);
        } else
            binding = (CategoryBindingBase) convertView.getTag();

        // The header id is used directly as an index into headers. headers must therefore list
        // titles in the same group order that buildHeaderIds used.
        final String headerText = (String) headers.get((int) getHeaderId(position));
        binding.title.setText(headerText);
        // The header above the first row hides its divider.
        binding.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        return binding.getRoot();
    }

    @Override
    public long getHeaderId(int position) {
        return (Long) headerIds.get(position);
    }

    /**
     * Example: groups with 2, 0 and 3 services map positions 0-1 to 0 and positions 2-4 to 2,
     * because an empty group still uses up an id. items must be flattened in this same group
     * order.
     */
    public static SparseArray buildHeaderIds(List contentsHeaders) {
        final SparseArray ids = new SparseArray();
        long rowIdIncrement = 0L;

        int position = 0;
        // every service row gets the index of the contents group it belongs to
        for (Object obj : contentsHeaders) {
            ServiceContentsModel item = (ServiceContentsModel) obj;
            for (ServiceModel serviceModel : item.getServiceList()) {
                ids.put(position++, rowIdIncrement);
            }
            ++rowIdIncrement;
        }
        return ids;
    }
}
