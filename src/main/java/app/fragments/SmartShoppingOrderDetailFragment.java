/*
 * Shows one purchase order. onCreateView creates the barcode view model bound to the layout and
 * sets its cutoff lastToggle, and onViewCreated looks up the order header and line items in the
 * default Realm by the detailId argument. Orders dated after the cutoff get a Codabar image and
 * the slip number as barcode text, while older orders get neither; the line items fill a
 * RecyclerView. The toolbar style depends on the callerScreenName argument, and the title is the
 * header's store name.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ShopSelectionBinding;
import app.handlers.MemberCardBarcodeView;
import app.menu.ToolbarMode;
import app.mypage.PurchaseDetailsAdapter;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.PurchaseDetailsHeader;
import com.prirenia.members.models.common.PurchaseDetailsInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import io.realm.Realm;
import io.realm.RealmResults;

public class SmartShoppingOrderDetailFragment extends BaseFragment {

    /**
     * Same value as the detailId default used when the argument is absent.
     */
    public static final int DEFAULT_DETAIL_ID = 0;

    public MemberCardBarcodeView viewModel;
    public ShopSelectionBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShopSelectionBinding inflated = (ShopSelectionBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_smart_shopping_order_detail, container, false);
        this.binding = inflated;
        // The model keeps the binding as barcodeHelper, which onViewCreated uses to find the order
        // list, and the activity current at creation time, cast to MainActivity.
        MemberCardBarcodeView model = new MemberCardBarcodeView(this);
        model.barcodeHelper = inflated;
        model.activity = (MainActivity) MembersApplication.instance.scheduler.currentActivity;
        this.viewModel = model;
        inflated.setViewModel(model);

        // Cutoff is the end of the previous day
        MemberCardBarcodeView boundModel = this.binding.mViewModel;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 59);
        // Called at any time on day D, the fields set above give D at 23:59:59, and this step
        // moves that to D-1, so an order placed at 00:05 on D compares after it.
        calendar.add(Calendar.DATE, -1);
        boundModel.lastToggle = calendar.getTime();
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing detailId reads as 0; getArguments() must be non-null.
        int detailId = getArguments().getInt("detailId", 0);
        getArguments().getString("callerScreenName");

        // Each Realm block pairs getDefaultInstance with close on both success and failure,
        // because instances are reference counted and each must be closed; a close failure during
        // an exception is attached to it as suppressed.
        Realm realm = Realm.getDefaultInstance();
        try {
            PurchaseDetailsHeader detailsHeader = (PurchaseDetailsHeader) realm.where(PurchaseDetailsHeader.class).equalTo("detailsId", detailId).findFirst();
            if (detailsHeader != null) {
                MemberCardBarcodeView boundModel = this.binding.mViewModel;
                // Only orders strictly after the cutoff count: an order at D 09:00 sets
                // brightnessFull to true and draws the slip number as a Codabar bitmap, while one
                // at D-1 18:00 leaves it false and the image unset. notifyPropertyChanged tells
                // the bound views that the flag changed.
                boundModel.brightnessFull = detailsHeader.getOrderDate().compareTo(boundModel.lastToggle) > 0;
                boundModel.notifyPropertyChanged(5);
                if (boundModel.brightnessFull) {
                    this.binding.imageView.setImageBitmap(this.viewModel.createCodabarBitmap(detailsHeader.getSlipNumber()));
                }
            }
        } catch (Throwable th) {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        realm.close();

        MemberCardBarcodeView boundModel = this.binding.mViewModel;
        // The list is found under the root of the binding that the model holds as barcodeHelper.
        RecyclerView recyclerView = (RecyclerView) boundModel.barcodeHelper.getRoot().findViewById(R.id.oder_list);
        Realm detailsRealm = Realm.getDefaultInstance();
        try {
            RealmResults results = detailsRealm.where(PurchaseDetailsInfo.class).equalTo("detailsId", detailId).findAll();
            ArrayList<PurchaseDetailsInfo> purchaseDetailsInfo = new ArrayList<>();
            if (!results.isEmpty()) {
                // copyFromRealm returns unmanaged copies, so the adapter's items stay readable
                // after detailsRealm closes below; with no rows, the adapter gets an empty list.
                purchaseDetailsInfo.addAll(detailsRealm.copyFromRealm(results));
            }
            PurchaseDetailsAdapter purchaseDetailsAdapter = new PurchaseDetailsAdapter();
            purchaseDetailsAdapter.items = purchaseDetailsInfo;
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(purchaseDetailsAdapter);
        } catch (Throwable th) {
            if (detailsRealm != null) {
                try {
                    detailsRealm.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        detailsRealm.close();

        Realm slipRealm = Realm.getDefaultInstance();
        try {
            // A second header lookup repeats the cutoff test and, for current orders, publishes
            // the slip number as barcodeText for the binding.
            PurchaseDetailsHeader detailsHeader = (PurchaseDetailsHeader) slipRealm.where(PurchaseDetailsHeader.class).equalTo("detailsId", detailId).findFirst();
            if (detailsHeader != null) {
                boundModel.brightnessFull = detailsHeader.getOrderDate().compareTo(boundModel.lastToggle) > 0;
                boundModel.notifyPropertyChanged(5);
                if (boundModel.brightnessFull) {
                    boundModel.barcodeText = detailsHeader.getSlipNumber();
                    boundModel.notifyPropertyChanged(71);
                }
            }
        } catch (Throwable th) {
            if (slipRealm != null) {
                try {
                    slipRealm.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        slipRealm.close();
        // Cleared after all three lookups, whatever the header lookups found.
        boundModel.brightnessToggled = false;
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        // callerScreenName must be present because equals is called on it directly; only the
        // SmartShoppingCart caller gets the close-button style.
        if (getArguments().getString("callerScreenName").equals("SmartShoppingCart")) {
            return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
        }
        return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON;
    }

    @Override
    public final String getTitle() {
        // Returns the store name of the header for detailId, or null when no header matches, using
        // its own short-lived Realm instance.
        String result;
        int detailId = getArguments().getInt("detailId", 0);
        final Realm realm = Realm.getDefaultInstance();
        try {
            PurchaseDetailsHeader obj = (PurchaseDetailsHeader) realm.where(PurchaseDetailsHeader.class).equalTo("detailsId", detailId).findFirst();
            result = obj == null ? null : obj.getStoreName();
        } catch (Throwable th) {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        realm.close();
        return result;
    }
}
