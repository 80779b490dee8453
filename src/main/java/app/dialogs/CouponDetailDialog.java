package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.CouponDialogBinding;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CouponModel;
import com.squareup.picasso.Picasso;

/**
 * The popup that shows a coupon ("coupon_model") with its image. The detail button reports a
 * positive result to dismissListener (the home screen then opens the coupon); the close button,
 * or any other way out, reports a cancel.
 */
public final class CouponDetailDialog extends DialogFragment {

    public DialogListener dismissListener;
    public boolean resultSent = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CouponDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_initial_login_coupon, container, false);
        Bundle args = getArguments();
        CouponModel coupon = args == null ? null : (CouponModel) args.getSerializable("coupon_model");
        if (coupon != null && !TextUtils.isEmpty(coupon.getTopImageUrl())) {
            Picasso.get().load(coupon.getTopImageUrl()).into(binding.secondImage);
        }
        binding.button.setOnClickListener(view -> {
            resultSent = true;
            if (dismissListener != null) {
                dismissListener.onDialogResult(0, DialogInterface.BUTTON_POSITIVE, null);
            }
            dismiss();
        });
        binding.firstImage.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!resultSent && dismissListener != null) {
            dismissListener.onDialogCancel(0, null);
        }
    }
}
