/*
 * Abstract base for a member-card grid binding that holds the name texts, the icon, a set of
 * numbered containers, labels, icons and texts, and the refresh layout, all supplied by a
 * subclass. It also keeps two mutable variables, a ScreenBindingState and a MemberCardPresenter,
 * which this class neither sets nor reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handlers.MemberCardPresenter;
import app.handlers.ScreenBindingState;

import com.prirenia.members.views.customs.AutoShrinkTextView;
import com.prirenia.members.views.customs.PullToRefreshLayout;

public abstract class ServiceGridBaseBinding extends ViewDataBinding {

    public final AutoShrinkTextView nameText;
    public final AutoShrinkTextView subNameText;
    public final ImageView iconImage;
    public final RelativeLayout firstContainer;
    public final PullToRefreshLayout refreshLayout;
    public final ImageView fifthIcon;
    public final RelativeLayout fourthContainer;
    public final TextView fourthLabel;
    public final ImageView fourthIcon;
    public final TextView firstLabel;
    public final RelativeLayout thirdContainer;
    public final TextView fifthLabel;
    public final ImageView thirdIcon;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final AutoShrinkTextView seventhText;
    /** What a member of type "01" sees beside the message instead of the card; set by the subclass. */
    public View infoGroup;
    public final RelativeLayout secondContainer;
    public final ImageView sixthIcon;
    public final AutoShrinkTextView sixthText;
    public final ImageView firstIcon;


    /**
     * These variables are not registered for change tracking here, so assigning them by itself
     * starts no rebind.
     */
    public ScreenBindingState screenState;
    public MemberCardPresenter presenter;

    /**
     * The parameter order differs from the field order; for example, secondContainer is the fifth
     * view argument, ahead of firstLabel. Callers must follow this list, not the field
     * declarations.
     */
    public ServiceGridBaseBinding(Object bindingComponent, View root
        , AutoShrinkTextView nameText
        , AutoShrinkTextView subNameText
        , ImageView iconImage
        , RelativeLayout firstContainer
        , RelativeLayout secondContainer
        , TextView firstLabel
        , ImageView firstIcon
        , RelativeLayout thirdContainer
        , TextView secondLabel
        , TextView thirdLabel
        , ImageView thirdIcon
        , TextView fourthLabel
        , TextView fifthLabel
        , PullToRefreshLayout refreshLayout
        , RelativeLayout fourthContainer
        , ImageView fourthIcon
        , ImageView fifthIcon
        , ImageView sixthIcon
        , AutoShrinkTextView sixthText
        , AutoShrinkTextView seventhText
        ) {
        // Reserves two observable slots in which the subclass can register its variables.
        super(bindingComponent, root, 2);
            // Each view except infoGroup is final and is fixed by this constructor.
            this.nameText = nameText;
            this.subNameText = subNameText;
            this.iconImage = iconImage;
            this.firstContainer = firstContainer;
            this.secondContainer = secondContainer;
            this.firstLabel = firstLabel;
            this.firstIcon = firstIcon;
            this.thirdContainer = thirdContainer;
            this.secondLabel = secondLabel;
            this.thirdLabel = thirdLabel;
            this.thirdIcon = thirdIcon;
            this.fourthLabel = fourthLabel;
            this.fifthLabel = fifthLabel;
            this.refreshLayout = refreshLayout;
            this.fourthContainer = fourthContainer;
            this.fourthIcon = fourthIcon;
            this.fifthIcon = fifthIcon;
            this.sixthIcon = sixthIcon;
            this.sixthText = sixthText;
            this.seventhText = seventhText;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
