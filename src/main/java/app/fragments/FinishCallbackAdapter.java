/*
 * A FinishListener that undoes a busy state on the object it was built with when a flow finishes,
 * with kind choosing the target. It either clears a pending flag on one of three web view clients
 * or re-enables the service list. Any kind outside 0 to 3 acts like kind 1.
 */
package app.fragments;

import app.callbacks.FinishListener;

public final class FinishCallbackAdapter implements FinishListener {
    public final int kind;
    public final Object target;

    /**
     * obj must have the class that kind expects, or onFinish throws ClassCastException.
     */
    public FinishCallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                ((AnnouncementWebViewClient) this.target).navigationPending = false;
                return;
            case 1:
                ((MemberWebViewClient) this.target).locationForwarded = false;
                return;
            case 2:
                ((ServiceMainFragment) this.target).binding.listView.getWrappedList().setEnabled(true);
                return;
            case 3:
                ((SignUpWebViewClient) this.target).urlHandled = false;
                return;
            default:
                ((MemberWebViewClient) this.target).locationForwarded = false;
        }
    }
}
