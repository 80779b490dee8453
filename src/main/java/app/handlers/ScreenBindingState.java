/*
 * Observable data-binding holder for five text values, with a back-reference to the
 * MemberCardPresenter that owns it.
 */
package app.handlers;

public final class ScreenBindingState extends androidx.databinding.BaseObservable {
    public String fifthText;
    public String firstText;
    public String fourthText;
    public final MemberCardPresenter owner;
    public String secondText;
    public String thirdText;

    public ScreenBindingState(MemberCardPresenter memberCardPresenter) {
        this.owner = memberCardPresenter;
    }
}
