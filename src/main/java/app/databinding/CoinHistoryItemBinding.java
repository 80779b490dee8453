/*
 * Renders one coin history row. It shows a signed coin amount in a direction color, a reformatted
 * date, timing and campaign text, and a category tag whose background follows the category and
 * direction. setItem() registers the item as observed field 0 and sets bit 0, and a property-0
 * change from the item reaches the same bit through onFieldChange(). invalidateAll() sets bit 1.
 * Each of these requests a rebind, and executeBindings() later takes and clears the flags under
 * the lock, then recomputes and writes every view in one pass when either bit is set.
 */
package app.databinding;

import app.handlers.UcsCredential;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirenia.members.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.core.content.ContextCompat;

import format.StringFormat;


import app.mypage.CoinFluctuationBinding;

import app.types.OperationTypes;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Binds one coin history row from a CoinFluctuationBinding item. Bit 0 marks an item change and
 * bit 1 a pass requested by invalidateAll().
 */
public final class CoinHistoryItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Row views come from the mapped bindings array at indices 1 to 5, and index 0 is the root
     * LinearLayout.
     */
    public final TextView categoryView;
    public final TextView coinView;
    public final TextView dateView;
    /**
     * Public and not final, but a direct write skips both the registration and the dirty bit;
     * setItem() does both.
     */
    public CoinFluctuationBinding item;
    public final TextView timingView;
    public final TextView campaignView;

    /**
     * Bit 0 means the item changed and bit 1 means a full refresh; 0 means nothing is pending.
     */
    public long mDirtyFlags;

    public CoinHistoryItemBinding(View view) {
        // Maps six views, indices 0 to 5, from the inflated layout with no id-only views.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, null));
    }

    private CoinHistoryItemBinding(View view, Object[] bindings) {
        // Passes 1 as the count of observed local fields, matching the single field id 0 used by
        // setItem() and onFieldChange().
        super(null, view, 1);

        this.categoryView = (TextView) bindings[1];
        // -1 keeps hasPendingBindings() true until the first executeBindings(). invalidateAll() then replaces it with 2.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.coinView = (TextView) bindings[2];
        this.coinView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.timingView = (TextView) bindings[4];
        this.timingView.setTag(null);
        this.campaignView = (TextView) bindings[5];
        this.campaignView.setTag(null);
        this.categoryView.setTag(null);

        // setRootTag links the root view to this binding, and invalidateAll() then schedules the
        // first pass with bit 1.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * 変更をレンダリング
     */
    @Override
    public final void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being written sets bits again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fluctuateCategory;
        String coinNumStr;
        String fluctuateDate;
        String fluctuateTiming;
        int tagColor;
        String campaignOption;
        CoinFluctuationBinding item = this.item;
        String coinNum;
        Drawable tagBackground;

        // Mask 0x3 covers both bits. With no item, every value falls back to null or 0 and is
        // still written below, which blanks the row.
        if ((dirtyFlags & 0x3) != 0 && item != null) {
            // The exchange category overrides the direction for both color and background. Every
            // other category needs typeIndex() to return 0 or 1; any other index throws
            // IllegalArgumentException out of executeBindings().
            if ("コイン交換".equals(item.model.getFluctuateCategory())) {
                tagColor = ContextCompat.getColor(item.adapter.context, R.color.tag_coin_exchange);
            } else {
                switch (OperationTypes.typeIndex(item.direction)) {
                    case 0:
                        tagColor = ContextCompat.getColor(item.adapter.context, R.color.tag_plus);
                        break;
                    case 1:
                        tagColor = ContextCompat.getColor(item.adapter.context, R.color.tag_minus);
                        break;
                    default:
                        throw new IllegalArgumentException("Not Support Tag : ".concat(StringFormat.format(item.direction)));
                }
            }
            coinNum = item.model.getFluctuateCoinNum();
            // A zero count always uses the minus string and never looks at the direction, so a
            // zero row never reaches the throwing branch; for example, "0" is formatted through
            // coin_history_minus_coin with argument "0".
            if ("0".equals(coinNum)) {
                coinNumStr = item.adapter.context.getString(R.string.coin_history_minus_coin, coinNum);
            } else {
                switch (OperationTypes.typeIndex(item.direction)) {
                    case 0:
                        coinNumStr = item.adapter.context.getString(R.string.coin_history_plus_coin, coinNum);
                        break;
                    case 1:
                        coinNumStr = item.adapter.context.getString(R.string.coin_history_minus_coin, coinNum);
                        break;
                    default:
                        throw new IllegalArgumentException("Not Support Tag : ".concat(StringFormat.format(item.direction)));
                }
            }
            fluctuateDate = item.model.getFluctuateDate();
            fluctuateTiming = item.model.getFluctuateTiming();
            if ("コイン交換".equals(item.model.getFluctuateCategory())) {
                tagBackground = ContextCompat.getDrawable(item.adapter.context, R.drawable.coin_history_exchange_tag_bg);
            } else {
                switch (OperationTypes.typeIndex(item.direction)) {
                    case 0:
                        tagBackground = ContextCompat.getDrawable(item.adapter.context, R.drawable.coin_history_plus_tag_bg);
                        break;
                    case 1:
                        tagBackground = ContextCompat.getDrawable(item.adapter.context, R.drawable.coin_history_minus_tag_bg);
                        break;
                    default:
                        throw new IllegalArgumentException("Not Support Tag : ".concat(StringFormat.format(item.direction)));
                }
            }
            fluctuateCategory = item.model.getFluctuateCategory();
            campaignOption = item.model.getCampaignName();
        } else {
            coinNumStr = null;
            tagColor = 0;
            tagBackground = null;
            campaignOption = null;
            fluctuateDate = null;
            fluctuateTiming = null;
            fluctuateCategory = null;
        }
        // Uses the same mask as above, so a pass with neither bit set leaves every view untouched.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.coinView, coinNumStr);
            this.coinView.setTextColor(tagColor);
            TextView dateView = this.dateView;
            Context context = dateView.getContext();
            String _fluctuateDateFormated;
            // Parses the date with one resource pattern and prints it with another, both in the
            // default locale; the formatters are rebuilt on each pass.
            if (!TextUtils.isEmpty(fluctuateDate)) {
                DateFormat sourceFormat = new SimpleDateFormat(context.getString(R.string.format_date_yyyy_mm_dd_mm_ss),
                        Locale.getDefault());
                DateFormat displayFormat = new SimpleDateFormat(context.getString(R.string.format_date_dd_hh_mm_jp),
                        Locale.getDefault());
                try {
                    // A date that does not match the source pattern is logged through
                    // UcsCredential.logDebug and shown as empty text. An empty or null date skips
                    // parsing and also shows empty.
                    _fluctuateDateFormated = displayFormat.format(sourceFormat.parse(fluctuateDate));
                } catch (ParseException e) {
                    Object[] logArgs = {fluctuateDate};
                    UcsCredential.logDebug(logArgs);
                    _fluctuateDateFormated = "";
                }
            } else {
                _fluctuateDateFormated = "";
            }
            dateView.setText(_fluctuateDateFormated);
            TextViewBindingAdapter.setText(this.timingView, fluctuateTiming);
            TextViewBindingAdapter.setText(this.campaignView, campaignOption);
            this.categoryView.setBackground(tagBackground);
            TextViewBindingAdapter.setText(this.categoryView, fluctuateCategory);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the -1 from construction before the first pass
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending bit 0 is dropped. Bit 1 alone still matches
            // the 0x3 mask, so the next pass refreshes everything anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the item, is observed; the cast relies on that registration.
                return onChangeItem((CoinFluctuationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CoinFluctuationBinding Item, int fieldId) {
        // Only property id 0 of the item marks the row dirty. Other ids return false and schedule
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setItem(CoinFluctuationBinding item) {
        // Registers the new item under field 0 in place of any earlier one, so its later property
        // changes reach onFieldChange().
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies property id 80 before requesting the rebind.
        notifyPropertyChanged(80);
        requestRebind();
    }
}
