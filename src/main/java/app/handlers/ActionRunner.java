/*
 * Runs one of three fixed actions on a stored target, chosen by the kind given at construction.
 * Kinds 0 and 1 drive a MembersCardController's animations and card fetch. Any other kind detaches
 * and dismisses a DialogPresenter. A target of the wrong type for its kind throws
 * ClassCastException at the cast.
 */
package app.handlers;

import dialogs.DialogPresenter;

final public class ActionRunner {
    public final int kind;
    public final Object target;

    public ActionRunner(Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    public final void runAction() {

        switch (this.kind) {
            case 0:
                MembersCardController membersCardController = (MembersCardController) this.target;
                membersCardController.labelAnimator.cancel();
                membersCardController.startCardAnimation();
                membersCardController.fetchCardInfo();
                break;
            case 1:
                MembersCardController membersCardController2 = (MembersCardController) this.target;
                membersCardController2.startLabelAnimation();
                break;
            default:
                DialogPresenter dialogHandler = (DialogPresenter) this.target;
                dialogHandler.listener = null;
                dialogHandler.dismissDialog();
                break;
        }
        return;
    }
}
