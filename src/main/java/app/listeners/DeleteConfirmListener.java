package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CartItemInfo;

import app.dialogs.DialogListener;
import app.mypage.CartItemAdapter;

import io.realm.Realm;

import java.util.List;

/**
 * The delete confirmation of one smart-shopping cart row (items OK and NG). OK removes the item
 * from the stored cart and from the list; with the last item gone the empty-cart area shows and
 * purchasing is disabled. Whatever the answer, the row's delete button works again afterwards.
 */
public final class DeleteConfirmListener implements DialogListener {
    public final CartItemAdapter adapter;
    public final Button button;
    public final CartItemInfo item;
    public final int position;

    public DeleteConfirmListener(CartItemAdapter adapter, Button button, CartItemInfo item, int position) {
        this.adapter = adapter;
        this.button = button;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, @Nullable Bundle result) {
        // Item 0 is OK; NG or a button leaves the cart as it is.
        if (resultCode == 0) {
            deleteItem();
        }
        this.button.setClickable(true);
    }

    @Override
    public void onDialogCancel(int requestCode, @Nullable Bundle result) {
        this.button.setClickable(true);
    }

    private void deleteItem() {
        final Integer seqNo = this.item.getSeqNo();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.where(CartItemInfo.class).equalTo("seqNo", seqNo).findAll().deleteAllFromRealm());
        }

        List items = this.adapter.items;
        int index = this.position;
        // The row may have moved since the dialog opened; it is found again by its seqNo.
        if (index < 0 || index >= items.size() || !sameItem(items.get(index), seqNo)) {
            index = -1;
            for (int i = 0; i < items.size(); i++) {
                if (sameItem(items.get(i), seqNo)) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0) {
            items.remove(index);
            this.adapter.notifyItemRemoved(index);
            this.adapter.notifyItemRangeChanged(index, items.size() - index);
        }

        if (items.isEmpty() && this.adapter.errors != null) {
            View root = this.adapter.errors.getRoot();
            View emptyArea = root.findViewById(R.id.cart_item_no_list_area);
            if (emptyArea != null) {
                emptyArea.setVisibility(View.VISIBLE);
            }
            View purchaseButton = root.findViewById(R.id.purchase_btn);
            if (purchaseButton != null) {
                purchaseButton.setEnabled(false);
            }
        }
    }

    private static boolean sameItem(Object row, Integer seqNo) {
        return row instanceof CartItemInfo && seqNo != null && seqNo.equals(((CartItemInfo) row).getSeqNo());
    }
}
