/*
 * Abstract binding for the navigation drawer. It holds the drawer layout, the included overlay
 * binding, the expandable menu list and the title text, plus the header model and click handler
 * that a concrete subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.prirenia.members.views.customs.AutoShrinkTextView;

import app.handlers.HomeHeaderModel;
import app.handlers.MenuClickHandler;

public abstract class DrawerContentBinding extends ViewDataBinding {

	public HomeHeaderModel listViewModel;
	public MenuClickHandler navViewModel;
	public final DrawerLayout drawerLayout;
	/**
	 * Binding of the included overlay layout, not a view.
	 */
	public final OverlayBinding drawerContent;
	public final ExpandableListView menuList;

	public final AutoShrinkTextView titleText;

	public DrawerContentBinding(final Object o, final View view, final AutoShrinkTextView titleText, final ExpandableListView menuList, final DrawerLayout drawerLayout, final OverlayBinding drawerContent) {
		// 3 is the number of local observable field slots this binding can register.
		super(o, view, 3);
		this.titleText = titleText;
		this.menuList = menuList;
		this.drawerLayout = drawerLayout;
		this.drawerContent = drawerContent;
	}

	/**
	 * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
