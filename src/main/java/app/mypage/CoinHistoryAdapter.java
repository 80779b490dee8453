/*
 * Feeds a sticky-header list of coin history entries, where each row is an entry and each header
 * is a month label. Three fields work together: items gives the rows, sequenceToSection maps each
 * entry's sequence number to a section index, and headers holds the label for that index.
 * buildSections produces a matching headers list and map from a list of entries. getHeaderId and
 * getHeaderView need every item's sequence number to be in the map and its index to be valid in
 * headers.
 */
package app.mypage;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.CoinHistoryItemBinding;
import app.databinding.SingleTextBaseBinding;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CoinHistoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.base.AbstractDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public final class CoinHistoryAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    public CoinHistoryDateComparator comparator;
    public List<CoinHistoryModel> items;
    public List<String> headers;
    public Map<String, Long> sequenceToSection;
    public Context context;
    public LayoutInflater inflater;

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        SingleTextBaseBinding binding;
        // A new header view stores its binding in its tag, so a recycled one can get its binding
        // back from the tag without inflating again.
        if (convertView == null) {
            binding = (SingleTextBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_coin_history_header, parent, false);
            View root = binding.getRoot();
            root.setTag(binding);
        } else {
            binding = (SingleTextBaseBinding) convertView.getTag();
        }
        List<String> headerList = this.headers;
        // The header id doubles as the index into headers.
        long headerId = getHeaderId(position);
        String headerTitle = headerList.get((int) headerId);
        binding.labelText.setText(headerTitle);
        return binding.getRoot();
    }

    @Override
    public long getHeaderId(int position) {
        CoinHistoryModel entry = items.get(position);
        String seqNo = entry.getSequenceNo();
        // The sticky list groups rows that have equal header ids under one header, so all entries
        // of a month share the same id.
        Long sectionId = sequenceToSection.get(seqNo);
        return sectionId.longValue();
    }

    // Groups entries by month: returns the month labels and each entry's index into them.
    public Pair<List<String>, Map<String, Long>> buildSections(List<CoinHistoryModel> input) {
        List<String> headers = new ArrayList<>();
        Map<String, Long> map = new HashMap<>();
        Context ctx = this.context;
        String datePattern = ctx.getString(R.string.format_date_yyyy_mm_dd_mm_ss);
        DateTimeFormatter isoFormatter = DateTimeFormat.forPattern(datePattern);

        java.util.Iterator<CoinHistoryModel> iter = input.iterator();
        while (iter.hasNext()) {
            CoinHistoryModel obj = iter.next();
            String dateStr = obj.getFluctuateDate();
            AbstractDateTime dt = isoFormatter.parseDateTime(dateStr);
            if (dt == null) {
                continue;
            }
            String displayPattern = ctx.getString(R.string.format_date_yyyy_mm_jp);
            String label = dt.toString(displayPattern);
            // Labels are added in order of first appearance, so input sorted newest first gives
            // the newest month first; a label seen again reuses its index.
            if (!headers.contains(label)) {
                headers.add(label);
            }
            int idx = headers.indexOf(label);
            Long sid = (long) idx;
            String seqNo = obj.getSequenceNo();
            // For example, sequence numbers "10" and "11" in one month and "12" in the next give
            // two labels and the map 10 to 0, 11 to 0, 12 to 1; a repeated sequence number keeps
            // the last index put.
            map.put(seqNo, sid);
        }
        return new Pair<>(headers, map);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not sequence numbers.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoinHistoryModel entry = items.get(position);
        CoinHistoryItemBinding binding;
        if (convertView == null) {
            binding = (CoinHistoryItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_coin_history, parent, false);
            View root = binding.getRoot();
            root.setTag(binding);
        } else {
            binding = (CoinHistoryItemBinding) convertView.getTag();
        }
        // A new view model is built on every bind, so the gain or loss direction is worked out
        // again from the entry each time.
        CoinFluctuationBinding fluctuation = new CoinFluctuationBinding(this, entry);
        CoinFluctuationBinding itemVm = fluctuation;
        binding.setItem(itemVm);
        return binding.getRoot();
    }

    @Override
    public boolean isEnabled(int position) {
        // No row can be selected or clicked; the list is for display only.
        return false;
    }
}
