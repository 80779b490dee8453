/*
 * Inflates the point card layout into itself, holding the barcode image, the number text and a
 * warning view, and caps its measured width at the rpcsdk_maxWidth attribute. Clicks on the
 * refresh button and on the warning are passed to cardController, a BarcodeFragment this class
 * never sets itself; while that field is null, both clicks do nothing. On refresh, a barcode is
 * requested when the compatibility store has a cached status other than -1, and a compatibility
 * check runs when it is -1. The resulting request is stored on the fragment, which is then updated
 * and marked as refresh-requested.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pointcard.barcode.BarcodeFragment;

import barcode.sdk.BarcodeSdkStub;

/**
 * Displays a barcode number and a barcode image, bounded to {@code rpcsdk_maxWidth} if set.
 */
public class RPCPointCardLayout extends LinearLayout implements View.OnClickListener {
    public final RPCBarcodeView barcodeImage;
    public final TextView barcodeNumberView;
    public final int maxWidth;
    public final View warningView;
    public BarcodeFragment cardController;

    public RPCPointCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RPCSDKBoundedBarcodeView);
        // A missing attribute yields 0, which onMeasure treats as no cap; the TypedArray is
        // recycled right away because it comes from a shared pool.
        maxWidth = t.getDimensionPixelSize(R.styleable.RPCSDKBoundedBarcodeView_rpcsdk_maxWidth, 0);
        t.recycle();

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot true puts the inflated children directly under this LinearLayout, which is
        // why the findViewById calls below find them.
        layoutInflater.inflate(R.layout.rpcsdk_pointcard_layout, this, true);

        barcodeImage = (RPCBarcodeView) findViewById(R.id.rpdsdk_barcode_image);
        barcodeNumberView = (TextView) findViewById(R.id.barcode_number);

        findViewById(R.id.rpcsdk_pointcard_refresh).setOnClickListener(this);

        warningView = findViewById(R.id.rpcsdk_barcode_point_card_warning);
        warningView.setOnClickListener(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The width is only ever reduced, and the parent's mode is kept: with a 600px cap and
        // 1080px offered, children are measured against 600px, while an offer of 400px passes
        // through unchanged.
        if (maxWidth > 0 && maxWidth < specWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.rpcsdk_pointcard_refresh) {
            if (cardController != null) {
                cardController.request = BarcodeSdkStub.instance.getCompatibilityStore().getCachedStatus() != -1 ?
                    BarcodeSdkStub.instance.getBarcodeStore().requestBarcode(cardController) :
                    BarcodeSdkStub.instance.getCompatibilityStore().check(cardController);

                cardController.updateView();
                cardController.refreshRequested = true;
            }
        } else if (v.getId() == R.id.rpcsdk_barcode_point_card_warning) {
            if (cardController != null) {
                cardController.showPointsNotUsableDialog(false);
            }
        }
    }
}
