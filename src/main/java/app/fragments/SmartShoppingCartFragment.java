/*
 * Shows the smart shopping cart stored in Realm as a list, with a presenter acting as the
 * binding's view data. onCreateView builds the presenter and gives it the binding and the current
 * activity. onViewCreated reads that presenter back from the binding, so it depends on that setup
 * running first. It then loads the cart items, switches the empty state and the purchase button,
 * and builds the list adapter. handleMessage leaves two screens, and when the message's what is 2
 * it opens the order detail for the latest purchase.
 */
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

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;

public class SmartShoppingCartFragment
	extends BaseFragment
{
	public ActionBarBinding binding;
	

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, 
                             final Bundle savedInstanceState) {
		this.binding = (ActionBarBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_smart_shopping_cart, container, false);
		SmartShoppingCartPresenter presenter = new SmartShoppingCartPresenter(this);
		presenter.binding = binding;
		// The current activity must be a MainActivity; any other type makes the cast throw a
		// ClassCastException.
		presenter.activity = (MainActivity) (AppCompatActivity) MembersApplication.instance.scheduler.currentActivity;
		binding.setViewData(presenter);
		return binding.getRoot();
	}


	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The presenter comes back through the binding, which works only because setViewData ran
		// in onCreateView.
		SmartShoppingCartPresenter viewModel = binding.viewData;
		MainActivity activity = viewModel.activity;
		ActionBarBinding viewBinding = viewModel.binding;
		RecyclerView recyclerView = (RecyclerView) viewBinding.getRoot().findViewById(R.id.cart_list);
		// Try-with-resources closes this Realm instance when the block ends.
		try (Realm realm = Realm.getDefaultInstance()) {
			// Sort the cart items by seqNo
			RealmQuery query = realm.where(CartItemInfo.class);
			query.sort("seqNo", Sort.ASCENDING);
			RealmResults resultSet = query.findAll();
			viewModel.items = new ArrayList<>();
			if (!resultSet.isEmpty())
				viewModel.items = (ArrayList) realm.copyFromRealm(resultSet);
			// With 0 items the no-items area is shown and purchase is disabled. With, for example,
			// 3 items the area is hidden and purchase is enabled.
			if (viewModel.items.size() == 0) {
				viewBinding.getRoot().findViewById(R.id.cart_item_no_list_area).setVisibility(View.VISIBLE);
				viewBinding.getRoot().findViewById(R.id.purchase_btn).setEnabled(false);
			} else {
				viewBinding.getRoot().findViewById(R.id.cart_item_no_list_area).setVisibility(View.GONE);
				viewBinding.getRoot().findViewById(R.id.purchase_btn).setEnabled(true);
			}
	
			CartItemAdapter adapter = new CartItemAdapter();
			// The adapter and the presenter share the same list instance, so a change made through
			// one is seen by the other.
			adapter.items = viewModel.items;
			adapter.errors = viewBinding; 
			adapter.activity = activity;
			// The error list starts out empty each time the view is created.
			adapter.errorList = new ArrayList<>();
			viewModel.adapter = adapter;
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			recyclerView.setAdapter(viewModel.adapter);
		}
	}


	@Override
	public ToolbarMode getTopBarStyle() {
		return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON;
	}


	@Override
	public String getTitle() {
		// The title is the name of the shop currently held in the shared objects.
		return MembersApplication.getSharedObjects().smartShoppingShop.getShopName();
	}


	@Override
	public void handleMessage(Message message) {
		// Each call leaves one screen, so two screens are popped before any new one is shown.
		navigateBack();
		navigateBack();
		// Any what value other than 2 only navigates back.
		if (message.what == 2) {
			try (Realm realm = Realm.getDefaultInstance()) {
				// Takes the last purchase header in the query's default order.
				PurchaseDetailsHeader detailsHeader = (PurchaseDetailsHeader) realm.where(PurchaseDetailsHeader.class)
				                                           .findAll().last(null);
				int detailId = detailsHeader.getDetailsId();
				Bundle bundle = new Bundle();
				// The detail id and the caller tag go to the detail fragment as arguments under
				// these keys.
				bundle.putInt("detailId", detailId);
				bundle.putString("callerScreenName", "SmartShoppingCart");
				Fragment fragment = new SmartShoppingOrderDetailFragment();
				fragment.setArguments(bundle);
				bindFragment(fragment);
			}
		}
	}
}
