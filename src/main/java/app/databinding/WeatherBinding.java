package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.e_2;

import com.prirenia.members.R;
import app.handlers.PtrListScreen;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Hosts seven included layouts. j(), k() and e() visit them in the same fixed order.
 */
public final class WeatherBinding extends PullRefreshBinding2 {

    public static final e_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // 18 is the highest index used below (17) plus one. Includes take 8-14 and id-mapped views
        // take 15-17.
        sIncludes = new e_2(18);
        // Each row pairs slot 1-7 with index 8-14. Rows 2-3 share view_weather_m and rows 4-7
        // share view_weather_s, so each copy needs its own index.
        sIncludes.E(1, new String[]{"view_weather_l"}, new int[]{8}, new int[]{R.layout.view_weather_l});
        sIncludes.E(2, new String[]{"view_weather_m"}, new int[]{9}, new int[]{R.layout.view_weather_m});
        sIncludes.E(3, new String[]{"view_weather_m"}, new int[]{10}, new int[]{R.layout.view_weather_m});
        sIncludes.E(4, new String[]{"view_weather_s"}, new int[]{11}, new int[]{R.layout.view_weather_s});
        sIncludes.E(5, new String[]{"view_weather_s"}, new int[]{12}, new int[]{R.layout.view_weather_s});
        sIncludes.E(6, new String[]{"view_weather_s"}, new int[]{13}, new int[]{R.layout.view_weather_s});
        sIncludes.E(7, new String[]{"view_weather_s"}, new int[]{14}, new int[]{R.layout.view_weather_s});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh_frame, 15);
        sViewsWithIds.put(R.id.myScrollingContent, 16);
        sViewsWithIds.put(R.id.content_area, 17);
    }

    public WeatherBinding(Object others, View root, LinearLayout contentArea, ItemSummaryBinding headerArea, PtrFrameLayout view, BaseItemBinding combinationTypeDetailArea, ItemSummaryBinding detailHeaderArea, SummaryBinding detailLayout, SummaryBinding detailPrice, SummaryBinding optionArea, SummaryBinding optionLayout) {
        super(others, root, contentArea, headerArea, view, combinationTypeDetailArea, detailHeaderArea, detailLayout, detailPrice, optionArea, optionLayout);
    }

    /**
     * Own flags are checked first. After that, the first include that reports pending work decides
     * the answer, so the remaining includes are not asked.
     */
    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        if (this.listSection.j())
            return true;
        if (this.footerSection.j())
            return true;
        if (this.headerSection.j())
            return true;
        if (this.firstButtonSection.j())
            return true;
        if (this.secondButtonSection.j())
            return true;
        if (this.thirdButtonSection.j())
            return true;
        if (this.fourthButtonSection.j())
            return true;
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // 256 is bit 8, just above the eight per-field bits 0x1-0x80, so a full rebind never
            // looks like a single field change.
            this.dirtyFlags = 256L;
        }
        this.listSection.k();
        this.footerSection.k();
        this.headerSection.k();
        this.firstButtonSection.k();
        this.secondButtonSection.k();
        this.thirdButtonSection.k();
        this.fourthButtonSection.k();
        o();
    }

    /**
     * Field f sets bit 1 << f. For example, field 4 (the PtrListScreen) sets 0x10 and field 7 sets
     * 0x80. Only change id 0 counts, and fields above 7 return false.
     */
    @Override
    public final boolean n(int localFieldId, int i, Object object) {
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                // Each case casts to the type fixed for that field. Passing another type throws
                // ClassCastException before any bit is set.
                ItemSummaryBinding binding = (ItemSummaryBinding) object;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                SummaryBinding binding = (SummaryBinding) object;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                ItemSummaryBinding binding = (ItemSummaryBinding) object;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                SummaryBinding binding = (SummaryBinding) object;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                PtrListScreen screen = (PtrListScreen) object;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                SummaryBinding binding = (SummaryBinding) object;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                SummaryBinding binding = (SummaryBinding) object;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                BaseItemBinding binding = (BaseItemBinding) object;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void e() {
        // No expressions of its own are bound. The flags are only cleared, and then every include
        // gets g() in the same order as k().
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.listSection.g();
        this.footerSection.g();
        this.headerSection.g();
        this.firstButtonSection.g();
        this.secondButtonSection.g();
        this.thirdButtonSection.g();
        this.fourthButtonSection.g();
    }
}
