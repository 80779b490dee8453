package app.handlers;

import android.content.Context;

public final class MenuItemsBinder extends PullRefreshPresenter2 {
    public Context context;

    public MenuItemsBinder(FragmentCallback screenContext) {
        super(screenContext);
    }

    /**
     * This registers the presenter for event ids 18, 19, 83 and 85 through notifyPropertyChanged.
     */
    public final void registerItems() {
        notifyPropertyChanged(18);
        notifyPropertyChanged(19);
        notifyPropertyChanged(83);
        notifyPropertyChanged(85);
    }
}
