/*
 * Abstract binding for a floating menu layout. It keeps final references to the layout's image
 * views, layouts, separator views and four floating action buttons. It also holds two mutable
 * variables, listener and presenter, for a concrete subclass to bind. It declares no binding logic
 * of its own and turns down every variable set by BR id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.views.customs.RoundImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.handlers.DateTimeBinding;
import app.handlers.MembersCardController;

public abstract class FloatingMenuBinding extends ViewDataBinding {
  public final ImageView avatarImage;
  
  public final LinearLayout actionLayout;
  
  public final FrameLayout badgeContainer;
  
  public final View dividerView;
  
  public final RelativeLayout headerLayout;
  
  public final ImageView iconImage;
  
  /**
   * Variable of type DateTimeBinding; it stays null until a subclass or caller assigns it.
   */
  public DateTimeBinding listener;
  
  public final LinearLayout menuLayout;
  
  /**
   * Variable of type MembersCardController; it stays null until assigned.
   */
  public MembersCardController presenter;
  
  public final FloatingActionButton primaryButton;
  
  public final RoundImageView profileImage;
  
  public final FloatingActionButton quaternaryButton;
  
  public final RelativeLayout footerLayout;
  
  public final LinearLayout bodyLayout;
  
  public final FloatingActionButton secondaryButton;
  
  public final View contentView;
  
  public final FloatingActionButton tertiaryButton;
  
  public final View overlayView;
  
  public final View separatorView;
  
  public final View shadowView;
  
  public static final int FLAG_NONE = 0;
  
  /**
   * The views after the root are stored in parameter order into fields with different names:
   * paramView1 goes into contentView, paramView2 into dividerView, and so on. A subclass must
   * therefore pass its views in exactly this order.
   */
  public FloatingMenuBinding(Object paramObject, View paramView, View paramView1, View paramView2, ImageView paramImageView1, RoundImageView paramRoundImageView, RelativeLayout paramRelativeLayout1, LinearLayout paramLinearLayout1, RelativeLayout paramRelativeLayout2, FloatingActionButton paramFloatingActionButton1, View paramView3, ImageView paramImageView2, FrameLayout paramFrameLayout, View paramView4, LinearLayout paramLinearLayout2, View paramView5, LinearLayout paramLinearLayout3, FloatingActionButton paramFloatingActionButton2, FloatingActionButton paramFloatingActionButton3, FloatingActionButton paramFloatingActionButton4) {
    // Two is the number of observable slots a subclass may register through updateRegistration.
    super(paramObject, paramView, 2);
    this.contentView = paramView1;
    this.dividerView = paramView2;
    this.avatarImage = paramImageView1;
    this.profileImage = paramRoundImageView;
    this.headerLayout = paramRelativeLayout1;
    this.bodyLayout = paramLinearLayout1;
    this.footerLayout = paramRelativeLayout2;
    this.primaryButton = paramFloatingActionButton1;
    this.overlayView = paramView3;
    this.iconImage = paramImageView2;
    this.badgeContainer = paramFrameLayout;
    this.shadowView = paramView4;
    this.actionLayout = paramLinearLayout2;
    this.separatorView = paramView5;
    this.menuLayout = paramLinearLayout3;
    this.secondaryButton = paramFloatingActionButton2;
    this.tertiaryButton = paramFloatingActionButton3;
    this.quaternaryButton = paramFloatingActionButton4;
  }

  /**
   * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the data binding runtime that the id was not consumed.
    return false;
  }
}
