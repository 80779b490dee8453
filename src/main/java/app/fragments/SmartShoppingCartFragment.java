package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mypage.CartItemAdapter;
import app.databinding.ActionBarBinding;
import app.handlers.SmartShoppingCartPresenter;
import app.menu.ToolbarMode;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.PurchaseDetailsHeader;

import io.realm.RealmQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.ArrayList;

public class SmartShoppingCartFragment
	extends BaseFragment
{
	public ActionBarBinding binding;
	

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, 
                             final Bundle savedInstanceState) {
		this.binding = (ActionBarBinding) androidx.databinding.d_2.c(container, inflater, R.layout.fragment_smart_shopping_cart);
		SmartShoppingCartPresenter presenter = new SmartShoppingCartPresenter(this);
		presenter.binding = binding;
		// Throws ClassCastException if the current activity is not a MainActivity.
		presenter.activity = (MainActivity) (AppCompatActivity) MembersApplication.instance.scheduler.currentActivity;
		binding.setViewData(presenter);
		return binding.e;
	}


	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The presenter, its activity and its binding are the objects set up in onCreateView, so
		// this depends on onCreateView having run first.
		SmartShoppingCartPresenter viewModel = binding.viewData;
		MainActivity activity = viewModel.activity;
		ActionBarBinding viewBinding = viewModel.binding;
		RecyclerView recyclerView = (RecyclerView) viewBinding.e.findViewById(R.id.cart_list);
		try (io.realm.y_2 realm = io.realm.y_2.J()) {
			// Sort the cart items by seqNo
			RealmQuery query = realm.M(CartItemInfo.class);
			io.realm.y_2 queryRealm = query.b;
			queryRealm.h();
			String[] fieldNames = {"seqNo"};
			int[] sortOrders = {1};
			queryRealm.h();
			OsKeyPathMapping keyPathMapping = queryRealm.j.e;
			query.c.k(keyPathMapping, fieldNames, sortOrders);
			io.realm.v0_2 resultSet = query.c();
			// Starts as an empty list so the size check below never sees null when the query
			// returns nothing.
			viewModel.items = new ArrayList<>();
			if (!resultSet.isEmpty())
				viewModel.items = realm.F(resultSet);
			// An empty cart shows the no-items area and disables purchasing; a non-empty cart
			// hides the area and enables purchasing again.
			if (viewModel.items.size() == 0) {
				viewBinding.e.findViewById(R.id.cart_item_no_list_area).setVisibility(View.VISIBLE);
				viewBinding.e.findViewById(R.id.purchase_btn).setEnabled(false);
			} else {
				viewBinding.e.findViewById(R.id.cart_item_no_list_area).setVisibility(View.GONE);
				viewBinding.e.findViewById(R.id.purchase_btn).setEnabled(true);
			}
	
			CartItemAdapter adapter = new CartItemAdapter();
			// The adapter shares the same list object as the presenter, so a change made through
			// either one is seen by both.
			adapter.items = viewModel.items;
			adapter.selectionHandler = viewBinding; 
			adapter.activity = activity;
			adapter.errors = new ArrayList<>();
			viewModel.adapter = adapter;
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(new LinearLayoutManager());
			recyclerView.setAdapter(viewModel.adapter);
		}
	}


	@Override
	public ToolbarMode getTopBarStyle() {
		return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON;
	}


	@Override
	public String getTitle() {
		return MembersApplication.getSharedObjects().shopInfo.getShopName();
	}


	@Override
	public void handleMessage(Message message) {
		// Two screens are popped for every message, not only when what is 2.
		navigateBack();
		navigateBack();
		if (message.what == 2) {
			try (io.realm.y_2 realm = io.realm.y_2.J()) {
				// If no header is returned, the cast passes null through and getDetailsId throws.
				PurchaseDetailsHeader detailsHeader = (PurchaseDetailsHeader) realm.M(PurchaseDetailsHeader.class)
				                                           .c().e.x();
				int detailId = detailsHeader.getDetailsId();
				Bundle bundle = new Bundle();
				// These bundle keys must match the keys SmartShoppingOrderDetailFragment reads.
				bundle.putInt("detailId", detailId);
				bundle.putString("callerScreenName", "SmartShoppingCart");
				Fragment fragment = new SmartShoppingOrderDetailFragment();
				fragment.setArguments(bundle);
				bindFragment(fragment);
			}
		}
	}
}
