/*
 * Finish callback that re-enables the list wrapped inside the owner page's list view. The index
 * selects a switch case, but every case, the default included, makes the same setEnabled(true)
 * call. Any index therefore gives the same result.
 */
package app.fragments;

import app.callbacks.FinishListener;

public final class ListEnableFinishListener
        implements FinishListener {

    /**
     * Only used to pick a switch branch; no value changes what onFinish does.
     */
    public final int index;
    /**
     * owner.binding and its list view are read without null checks, so they must exist when
     * onFinish runs.
     */
    public final MyPageFragment owner;

    public ListEnableFinishListener(MyPageFragment page, int index) {
        this.index = index;
        this.owner = page;
    }

    @Override
    public final void onFinish() {
        // For example, index 4 and index 99 (default) both end in setEnabled(true) on the wrapped
        // list.
        switch (index) {
            case 0: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            case 1: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            case 2: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            case 3: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            case 4: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            case 5: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            case 6: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            case 7: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            case 8: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            case 9: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            case 10: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            case 11: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
            default: {
                owner.binding.listView.getWrappedList().setEnabled(true);
                break;
            }
        }
    }
}
