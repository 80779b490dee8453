/*
 * Binds a layout whose only mapped view is its FrameLayout root, with no variables and no observed
 * fields, for several layouts told apart by variant. Every branch of every switch does the same
 * work, except in invalidateAll, which writes bit 2 for variants 0 to 3 and bit 1 for all others.
 * executeBindings touches no view and only clears the flags. The constructor's invalidateAll call
 * therefore keeps hasPendingBindings true only until the first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class PullRefreshBinding4 extends androidx.databinding.ViewDataBinding {
    /**
     * Fixed at construction, this picks the switch branch in every method. Any int is accepted,
     * and values the switches do not list, negatives included, go to default.
     */
    public final int variant;
    /**
     * Holds the pending bit, 2 or 1 depending on variant, and drops to 0 after a pass. It is read
     * and written under this object's lock.
     */
    public long dirtyFlags;

    public PullRefreshBinding4(int variant, View root) {
        // The 0 reserves no observable-field slots, so onFieldChange has nothing to handle.
        super(null, root, 0);
        this.variant = variant;
        // This switch has no case 0, so variant 0 takes default, which does the same as the listed
        // cases.
        switch(this.variant) {
            case 1:
                // Each branch maps one slot (the root FrameLayout), clears its tag, stores this
                // binding on the root and then marks everything dirty.
                Object[] views1 = mapBindings(null, root, 1, null, null);
                // The -1 lasts only until the invalidateAll call below overwrites it with 2 or 1.
                this.dirtyFlags = -1L;
                ((FrameLayout)views1[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            case 2:
                Object[] views2 = mapBindings(null, root, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout)views2[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            case 3:
                Object[] views3 = mapBindings(null, root, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout)views3[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            // Variant 4 starts the group whose invalidateAll writes bit 1 instead of 2, but
            // construction is the same.
            case 4:
                Object[] views4 = mapBindings(null, root, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout)views4[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            case 5:
                Object[] views5 = mapBindings(null, root, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout)views5[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            case 6:
                Object[] views6 = mapBindings(null, root, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout)views6[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            case 7:
                Object[] views7 = mapBindings(null, root, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout)views7[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            case 8:
                Object[] views8 = mapBindings(null, root, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout)views8[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            case 9:
                Object[] views9 = mapBindings(null, root, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout)views9[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            case 10:
                Object[] views10 = mapBindings(null, root, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout)views10[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            case 11:
                Object[] views11 = mapBindings(null, root, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout)views11[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            // Reached by variant 0, by 12 and above, and by negatives.
            default:
                Object[] views = mapBindings(null, root, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout)views[0]).setTag((Object)null);
                this.setRootTag(root);
                this.invalidateAll();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every branch, default included, returns false, so no property change leads to a rebind.
        switch(this.variant) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return false;
            case 8:
                return false;
            case 9:
                return false;
            case 10:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // No views are written. Each branch only clears the pending bits, which ends
        // hasPendingBindings until invalidateAll runs again.
        switch(this.variant) {
            // Unlike the constructor, this switch lists case 0 and not case 11; case 0 behaves
            // like cases 1 to 10.
            case 0:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
                return;
            case 1:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
                return;
            case 2:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
                return;
            case 3:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
                return;
            case 4:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
                return;
            case 5:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
                return;
            case 6:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
                return;
            case 7:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
                return;
            case 8:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
                return;
            case 9:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
                return;
            case 10:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
                return;
            // Variant 11 lands here even though the constructor lists it, and the result is the
            // same.
            default:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                }
        }
    }

    @Override
    public final void invalidateAll() {
        // Variants 0 to 3 set bit 2, while variants 4 to 10 and default set bit 1. For example,
        // variant 2 leaves 2 and variant 11 leaves 1. Either value is nonzero, and nothing reads
        // which bit is set.
        switch(this.variant) {
            case 0:
                synchronized(this) {
                    // This is an assignment, not an OR, so any earlier bit is dropped.
                    this.dirtyFlags = 2L;
                }

                // requestRebind runs after the lock is released, once the new bit is in place for
                // the pass to take.
                this.requestRebind();
                break;
            case 1:
                synchronized(this) {
                    this.dirtyFlags = 2L;
                }

                this.requestRebind();
                break;
            case 2:
                synchronized(this) {
                    this.dirtyFlags = 2L;
                }

                this.requestRebind();
                break;
            case 3:
                synchronized(this) {
                    this.dirtyFlags = 2L;
                }

                this.requestRebind();
                break;
            case 4:
                synchronized(this) {
                    this.dirtyFlags = 1L;
                }

                this.requestRebind();
                break;
            case 5:
                synchronized(this) {
                    this.dirtyFlags = 1L;
                }

                this.requestRebind();
                break;
            case 6:
                synchronized(this) {
                    this.dirtyFlags = 1L;
                }

                this.requestRebind();
                break;
            case 7:
                synchronized(this) {
                    this.dirtyFlags = 1L;
                }

                this.requestRebind();
                break;
            case 8:
                synchronized(this) {
                    this.dirtyFlags = 1L;
                }

                this.requestRebind();
                break;
            case 9:
                synchronized(this) {
                    this.dirtyFlags = 1L;
                }

                this.requestRebind();
                break;
            case 10:
                synchronized(this) {
                    this.dirtyFlags = 1L;
                }

                this.requestRebind();
                break;
            // Reached by 11 and above and by negative variants.
            default:
                synchronized(this) {
                    this.dirtyFlags = 1L;
                }

                this.requestRebind();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // All branches read the same field under the same lock, so the variant makes no difference
        // to the answer.
        switch(this.variant) {
            case 0:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
            case 1:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
            case 2:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
            case 3:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
            case 4:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
            case 5:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
            case 6:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
            case 7:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
            case 8:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
            case 9:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
            case 10:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
            default:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
        }
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
