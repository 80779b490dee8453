/*
 * Holds the views of a main screen: header, banner, menus, notice, footer, four panels, toolbar
 * and content frames, plus a HomeHeaderModel and a MenuClickHandler. It defines no
 * executeBindings(), so binding logic has to come from subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.handlers.HomeHeaderModel;
import app.handlers.MenuClickHandler;

public abstract class MainScreenBinding extends ViewDataBinding {
   /**
    * Plain fields. Writing them here raises no dirty bit and registers no observer, so any refresh
    * depends on the subclass.
    */
   public HomeHeaderModel headerModel;
   public MenuClickHandler mainModel;
   public final LinearLayout bannerLayout;
   public final TextView copyrightText;
   public final LinearLayout footerLayout;
   public final View horizontalDivider;
   public final LinearLayout horizontalMenus;
   public final TextView infoText;
   public final LinearLayout logoLayout;
   public final LinearLayout menuLayout;
   public final LinearLayout navigationLayout;
   public final LinearLayout noticeLayout;
   public final RelativeLayout bottomPanel;
   public final RelativeLayout leftPanel;
   public final RelativeLayout middlePanel;
   public final RelativeLayout rightPanel;
   public final Toolbar toolbar;
   public final LinearLayout topLayout;
   public final FrameLayout contentFrame;
   public final ImageView settingIcon;
   public final FrameLayout overlayFrame;

   /**
    * Stores the nineteen views in the given order. Callers must keep to this parameter order,
    * because many parameters share a type and a swap would still compile.
    */
   public MainScreenBinding(Object bindingComponent, View root, LinearLayout bannerLayout, TextView copyrightText, LinearLayout footerLayout, View horizontalDivider, LinearLayout horizontalMenus, TextView infoText, LinearLayout logoLayout, LinearLayout menuLayout, LinearLayout navigationLayout, LinearLayout noticeLayout, RelativeLayout bottomPanel, RelativeLayout leftPanel, RelativeLayout middlePanel, RelativeLayout rightPanel, Toolbar toolbar, LinearLayout topLayout, FrameLayout contentFrame, ImageView settingIcon, FrameLayout overlayFrame) {
      // Reserves two observable slots, indexes 0 and 1, for subclasses.
      super(bindingComponent, root, 2);
      this.bannerLayout = bannerLayout;
      this.copyrightText = copyrightText;
      this.footerLayout = footerLayout;
      this.horizontalDivider = horizontalDivider;
      this.horizontalMenus = horizontalMenus;
      this.infoText = infoText;
      this.logoLayout = logoLayout;
      this.menuLayout = menuLayout;
      this.navigationLayout = navigationLayout;
      this.noticeLayout = noticeLayout;
      this.bottomPanel = bottomPanel;
      this.leftPanel = leftPanel;
      this.middlePanel = middlePanel;
      this.rightPanel = rightPanel;
      this.toolbar = toolbar;
      this.topLayout = topLayout;
      this.contentFrame = contentFrame;
      this.settingIcon = settingIcon;
      this.overlayFrame = overlayFrame;
   }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
