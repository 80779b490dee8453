/*
 * Binds the coupon rows of a list owned by a CouponListController. Each row reuses the data
 * binding kept in its view tag. It shows a favorite icon read from Realm when the owner lists
 * unused or favorite coupons, and switches the cancel and apply buttons by whether the owner's
 * status is USED. Button taps go to CouponClickListener and icon taps go to CartItemClickListener;
 * all of these listeners hold this adapter so they can reach the owner.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.databinding.CouponBinding2;
import app.databinding.CouponItemBinding;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CouponData;
import com.prirenia.members.models.common.CouponModel;

import app.mypage.CartItemClickListener;
import app.util.AppUtils;
import io.realm.Realm;

import java.util.ArrayList;

public final class CouponListAdapter extends ArrayAdapter<CouponModel>
{
    public final CouponListController owner;

    public CouponListAdapter(CouponListController owner, Context context, ArrayList dataList)
    {
        super(context, R.layout.item_coupon, dataList);
        this.owner = owner;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CouponItemBinding binding = null;
        // A row is inflated only when there is no view to recycle, and its binding is stored in
        // the root's tag so a recycled convertView gives back the same binding.
        if (convertView == null) {
            binding = (CouponItemBinding) androidx.databinding.DataBindingUtil.inflate(owner.inflater, R.layout.item_coupon, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (CouponItemBinding) convertView.getTag();
        }
        CouponModel model = (CouponModel) getItem(position);
        ((CouponBinding2)binding).setCoupon(model);
        // The favorite icon is shown and set only for UNUSED and FAVORITE lists; for any other
        // status this block does not touch the icon.
        if (owner.status == CouponModel.CouponStatus.UNUSED || owner.status == CouponModel.CouponStatus.FAVORITE) {
            binding.iconImage.setVisibility(View.VISIBLE);
            Realm realm = Realm.getDefaultInstance();
            try {
                var query = realm.where(CouponData.class);
                query.equalTo("couponNo", model.getCouponNo());
                CouponData item = (CouponData) query.findFirst();
                // A missing CouponData record or a null favorite flag both show the negative icon.
                if (item != null && Boolean.TRUE.equals(item.getFavoriteFlg())) {
                    binding.iconImage.setImageResource(R.mipmap.ic_favorite_positive);
                } else {
                    binding.iconImage.setImageResource(R.mipmap.ic_favorite_negative_coupon);
                }
            } finally {
                realm.close();
            }
        }
        if (model != null) {
            // For USED lists the apply button is shown and the cancel button and container are
            // hidden; every other status shows the reverse.
            boolean orderplaced = owner.status == CouponModel.CouponStatus.USED;
            binding.cancelButton.setVisibility(orderplaced ? View.GONE : View.VISIBLE);
            binding.applyButton.setVisibility(orderplaced ? View.VISIBLE : View.GONE);
            binding.container.setVisibility(orderplaced ? View.GONE : View.VISIBLE);
            binding.codeText.setVisibility(model.getDescription() != null ? View.VISIBLE : View.GONE);
            // Listeners are rebuilt on every bind so a recycled row never keeps the previous
            // coupon; kinds 0 and 1 both open the detail screen, because onClick does not branch
            // on kind.
            View.OnClickListener cancelClickListener = new CouponClickListener(this, model, 0);
            AppUtils.setClickListener(cancelClickListener, binding.cancelButton);
            View.OnClickListener applyClickListener = new CouponClickListener(this, model, 1);
            AppUtils.setClickListener(applyClickListener, binding.applyButton);
            AppUtils.setClickListener(new CartItemClickListener(this, 2, model, binding), binding.iconImage);
        }
        return binding.getRoot();
    }
}
