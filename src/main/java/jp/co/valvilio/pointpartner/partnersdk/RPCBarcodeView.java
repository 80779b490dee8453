/*
 * Renders barcodeText as a CODE_128 barcode on every draw. ZXing encodes the text into a bit
 * matrix as tall as the view. The matrix is copied into a black-and-white ARGB bitmap, which is
 * stretched to the view's full size. Nothing is drawn when the text is null or cannot be encoded.
 * Assigning barcodeText does not invalidate the view, so a redraw must be triggered for a new
 * value to appear.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.EnumMap;

/**
 * A <code>View</code> that can display a barcode.
 */
public class RPCBarcodeView extends View {
    /**
     * Barcode number to be rendered.
     */
    public String barcodeText;

    public RPCBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = barcodeText;
        int height = getHeight();
        Bitmap barcodeBitmap = null;
        if (text != null) {
            EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // Use UTF-8 when the text has characters outside ISO-8859-1
            String encoding = null;
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) > '\u00ff') {
                    encoding = "UTF-8";
                    break;
                }
            }
            if (encoding != null) {
                hints.put(EncodeHintType.CHARACTER_SET, encoding);
            }
            // A zero margin drops the writer's default quiet zone, so the bars start at the left
            // edge of the bitmap.
            hints.put(EncodeHintType.MARGIN, 0);

            BitMatrix matrix;
            // Width 0 lets the writer pick the minimum width the code needs, and the view height
            // becomes the row count. Text the writer cannot encode throws
            // IllegalArgumentException, and the method returns with nothing drawn.
            try {
                // CODE_128, at least as wide as the code needs.
                matrix = new Code128Writer().encode(text, BarcodeFormat.CODE_128, 0, height, hints);
            } catch (IllegalArgumentException e) {
                return;
            }

            int width = matrix.getWidth();
            int rows = matrix.getHeight();
            int[] pixels = new int[width * rows];
            for (int y = 0; y < rows; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Pixels are filled row by row: cell (x, y) goes to index y * width + x, so x
                    // = 3 in row 2 of a 100-wide matrix lands at index 203.
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            barcodeBitmap = Bitmap.createBitmap(width, rows, Bitmap.Config.ARGB_8888);
            barcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, rows);
        }


        if (barcodeBitmap != null) {
            // Filtering is off, so stretching keeps bar edges hard instead of blending them into
            // grey; a new scaled bitmap is created on each draw.
            canvas.drawBitmap(Bitmap.createScaledBitmap(barcodeBitmap, getWidth(), getHeight(), false), 0, 0, null);
        }
    }
}
