package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.j_2;
import androidx.drawerlayout.widget.DrawerLayout;

import com.prirenia.members.views.customs.AutoShrinkTextView;

import app.handlers.HomeHeaderModel;
import app.handlers.MenuClickHandler;

/**
 * Holds the drawer layout's views. listViewModel and navViewModel start null and nothing here
 * assigns them; the view fields are fixed at construction.
 */
public abstract class DrawerContentBinding extends j_2 {

	public HomeHeaderModel listViewModel;
	public MenuClickHandler navViewModel;
	public final DrawerLayout drawerLayout;
	public final OverlayBinding drawerContent;
	public final ExpandableListView menuList;

	public final AutoShrinkTextView titleText;

	public DrawerContentBinding(final Object o, final View view, final AutoShrinkTextView titleText, final ExpandableListView menuList, final DrawerLayout drawerLayout, final OverlayBinding drawerContent) {
		super(3, view, o);
		this.titleText = titleText;
		this.menuList = menuList;
		this.drawerLayout = drawerLayout;
		this.drawerContent = drawerContent;
	}
}
