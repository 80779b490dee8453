package app.handlers;

import in.srain.cube.views.ptr.PtrFrameLayout;

import rxfunctions.Action;
import rxfunctions.Consumer2;

public final class RefreshTask implements Action, Consumer2 {
    public final PtrFrameLayout layout;

    public RefreshTask(PtrFrameLayout ptrFrameLayout) {
        this.layout = ptrFrameLayout;
    }

    @Override
    public void accept(Object obj) {
        // Status 3: the layout is still refreshing.
        if (this.layout.a == 3) {
            UcsCredential.logWtf(new Object[0]);
            this.layout.f();
        }
    }

    @Override
    public void run() {
        this.layout.f();
    }
}
