package app.handlers;

import android.content.Context;

public final class MenuItemsBinder extends BasePresenter {
    public Context context;

    public MenuItemsBinder(ScreenContext screenContext) {
        super(screenContext);
    }

    /**
     * This registers the presenter for event ids 18, 19, 83 and 85 through BasePresenter.
     */
    public final void registerItems() {
        registerEvent(18);
        registerEvent(19);
        registerEvent(83);
        registerEvent(85);
    }
}
