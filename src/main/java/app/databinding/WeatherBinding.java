/*
 * Hosts a pull-to-refresh screen built from seven included weather layouts and binds no values of
 * its own. mapBindings() places the seven included bindings in slots 8 to 14 of an 18-slot array.
 * The constructor passes them, together with three plain views, to the superclass and makes this
 * binding their container. The class's own flags record field changes and full rebinds, but
 * executeBindings() only clears them and runs each included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;


import com.prirenia.members.R;
import app.handlers.PtrListScreen;

import in.srain.cube.views.ptr.PtrFrameLayout;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Hosts seven included layouts. hasPendingBindings(), invalidateAll() and executeBindings() visit them in the same fixed order.
 */
public final class WeatherBinding extends PullRefreshBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Each setIncludes call gives the slot of the parent view (1 to 7), the included layout's
        // name, the slot its binding receives (8 to 14) and its layout resource; each of the seven
        // parents holds exactly one include.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"view_weather_l"}, new int[]{8}, new int[]{R.layout.view_weather_l});
        sIncludes.setIncludes(2, new String[]{"view_weather_m"}, new int[]{9}, new int[]{R.layout.view_weather_m});
        sIncludes.setIncludes(3, new String[]{"view_weather_m"}, new int[]{10}, new int[]{R.layout.view_weather_m});
        sIncludes.setIncludes(4, new String[]{"view_weather_s"}, new int[]{11}, new int[]{R.layout.view_weather_s});
        sIncludes.setIncludes(5, new String[]{"view_weather_s"}, new int[]{12}, new int[]{R.layout.view_weather_s});
        sIncludes.setIncludes(6, new String[]{"view_weather_s"}, new int[]{13}, new int[]{R.layout.view_weather_s});
        sIncludes.setIncludes(7, new String[]{"view_weather_s"}, new int[]{14}, new int[]{R.layout.view_weather_s});
        // Views with ids but no bindings: the refresh frame goes to slot 15, the scrolling content
        // to 16 and the content area to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh_frame, 15);
        sViewsWithIds.put(R.id.myScrollingContent, 16);
        sViewsWithIds.put(R.id.content_area, 17);
    }

    public WeatherBinding(Object others, View root, LinearLayout contentArea, ItemSummaryBinding headerArea, PtrFrameLayout view, BaseItemBinding combinationTypeDetailArea, ItemSummaryBinding detailHeaderArea, SummaryBinding detailLayout, SummaryBinding detailPrice, SummaryBinding optionArea, SummaryBinding optionLayout) {
        super(others, root, contentArea, headerArea, view, combinationTypeDetailArea, detailHeaderArea, detailLayout, detailPrice, optionArea, optionLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked first, then each include in turn; the first one
        // still pending ends the search.
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        if (this.listSection.hasPendingBindings())
            return true;
        if (this.footerSection.hasPendingBindings())
            return true;
        if (this.headerSection.hasPendingBindings())
            return true;
        if (this.firstButtonSection.hasPendingBindings())
            return true;
        if (this.secondButtonSection.hasPendingBindings())
            return true;
        if (this.thirdButtonSection.hasPendingBindings())
            return true;
        if (this.fourthButtonSection.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-rebind bit. executeBindings() never reads these flags, so the
            // value matters only to hasPendingBindings().
            this.dirtyFlags = 256L;
        }
        // Each include is marked for a full rebind as well before this binding requests its own
        // rebind.
        this.listSection.invalidateAll();
        this.footerSection.invalidateAll();
        this.headerSection.invalidateAll();
        this.firstButtonSection.invalidateAll();
        this.secondButtonSection.invalidateAll();
        this.thirdButtonSection.invalidateAll();
        this.fourthButtonSection.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        // Fields 0 to 7 each map to one bit, 1 << field, set only when the object reports property
        // id 0, the whole-object change. For example, field 4, a PtrListScreen, sets 0x10. Any
        // other property id or field returns false.
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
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
    public final void executeBindings() {
        // No expressions of its own are bound. The flags are only cleared, and then every include
        // gets g() in the same order as invalidateAll().
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // executeBindingsOn runs each include's pending bindings, in the same order that
        // hasPendingBindings() and invalidateAll() use.
        executeBindingsOn(this.listSection);
        executeBindingsOn(this.footerSection);
        executeBindingsOn(this.headerSection);
        executeBindingsOn(this.firstButtonSection);
        executeBindingsOn(this.secondButtonSection);
        executeBindingsOn(this.thirdButtonSection);
        executeBindingsOn(this.fourthButtonSection);
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public WeatherBinding(View root) {
        // Passing sIncludes makes mapBindings also build the included bindings, so the returned
        // array mixes views and bindings.
        this(root, mapBindings(null, root, 18, sIncludes, sViewsWithIds));
    }

    private WeatherBinding(View root, Object[] bindings) {
        // This is the only case in this method that passes an includes object along with
        // viewsWithIds. The 18-slot array therefore holds included bindings at indices 8 to 14,
        // which is why those slots are cast to binding classes rather than view types. Slots 0
        // to 7 and 15 to 17 hold plain views.
        // The weather_l slot is cast to the ViewWeatherLBinding base type, while the M and S
        // slots are cast to their Impl classes. The constructor's parameter types have to accept
        // these exact casts.
        // Constructor order is: the LinearLayout at 17, M2 at 10, the PtrFrameLayout at 15, L at
        // 8, M1 at 9, then S1 to S4 at 11 to 14. The NestedScrollView at 16 is not passed in.
        this(null, root, (LinearLayout) bindings[17], (ItemSummaryBinding) bindings[10], (PtrFrameLayout) bindings[15], (BaseItemBinding) bindings[8], (ItemSummaryBinding) bindings[9], (SummaryBinding) bindings[11], (SummaryBinding) bindings[12], (SummaryBinding) bindings[13], (SummaryBinding) bindings[14]);
        // -1 marks everything pending only until invalidateAll() at the end replaces it with
        // 0x100.
        this.dirtyFlags = -1L;
        // Included bindings point back to the binding that contains them
        ViewDataBinding includedM2 = (ViewDataBinding) bindings[10];
        // Null slots are skipped, so only bindings that mapBindings built get attached.
        if (includedM2 != null) {
          // With this binding as its container, a rebind that the include requests is passed up to
          // this binding.
          setContainedBinding(includedM2);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((RelativeLayout) bindings[2]).setTag(null);
        ((RelativeLayout) bindings[3]).setTag(null);
        ((FrameLayout) bindings[4]).setTag(null);
        ((FrameLayout) bindings[5]).setTag(null);
        ((FrameLayout) bindings[6]).setTag(null);
        ((FrameLayout) bindings[7]).setTag(null);
        ViewDataBinding includedL = (ViewDataBinding) bindings[8];
        if (includedL != null) {
          setContainedBinding(includedL);
        }
        ViewDataBinding includedM1 = (ViewDataBinding) bindings[9];
        if (includedM1 != null) {
          setContainedBinding(includedM1);
        }
        ViewDataBinding includedS1 = (ViewDataBinding) bindings[11];
        if (includedS1 != null) {
          setContainedBinding(includedS1);
        }
        ViewDataBinding includedS2 = (ViewDataBinding) bindings[12];
        if (includedS2 != null) {
          setContainedBinding(includedS2);
        }
        ViewDataBinding includedS3 = (ViewDataBinding) bindings[13];
        if (includedS3 != null) {
          setContainedBinding(includedS3);
        }
        ViewDataBinding includedS4 = (ViewDataBinding) bindings[14];
        if (includedS4 != null) {
          setContainedBinding(includedS4);
        }
        // invalidateAll() comes last because it reaches every include through the fields the
        // superclass constructor set, and it replaces the -1 flags with 0x100.
        setRootTag(root);
        invalidateAll();
    }
}
