/*
 * Draws Codabar barcodes for the member card and switches window brightness. createCodabarBitmap
 * turns a string into a fixed-size black-and-white bitmap, or null when the content cannot be
 * encoded. toggleBrightness alternates the activity window between full brightness and the system
 * setting, and the brightnessToggled flag tracks which one was last applied.
 */
package app.handlers;

import app.logging.AppLogger;
import android.graphics.Bitmap;
import android.view.Window;
import android.view.WindowManager;

import app.databinding.ShopSelectionBinding;

import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Date;

public final class MemberCardBarcodeView extends PullRefreshPresenter2 {
   public MainActivity activity;
   public ShopSelectionBinding barcodeHelper;
   public Date lastToggle;
   public boolean brightnessFull;
   public String barcodeText;
   public boolean brightnessToggled;

   /**
    * Returns null, after printing the stack trace, when ZXing rejects the content
    * (IllegalArgumentException, for example characters Codabar cannot encode) or fails with
    * WriterException.
    */
   public final Bitmap createCodabarBitmap(String barcodeData) {
      Object[] args = new Object[0];
      AppLogger.logger.getClass();
      UcsCredential.logDebug(args);
      MainActivity activity = this.activity;
      // The requested barcode size in pixels. The loops below and the bitmap use these same fixed
      // values.
      int width = 360;
      int height = 70;
      int black = androidx.core.content.ContextCompat.getColor(activity, R.color.black);
      int white = androidx.core.content.ContextCompat.getColor(activity, R.color.white);
      MultiFormatWriter writer = new MultiFormatWriter();
      try {
         BitMatrix matrix = writer.encode(barcodeData, BarcodeFormat.CODABAR, width, height);
         // The buffer is row-major, so pixel (x, y) sits at y * 360 + x. For example, (5, 2) is
         // index 725, and setPixels below uses a stride of 360 to match.
         int[] pixels = new int[width * height];

         for (int y = 0; y < height; ++y) {
            int offset = y * width;

            for (int x = 0; x < width; ++x) {
               // Each set module becomes the black color resource and every other pixel becomes
               // white.
               pixels[offset + x] = matrix.get(x, y) ? black : white;
            }
         }

         // ARGB_8888 stores 4 bytes per pixel, so this bitmap takes 360 * 70 * 4 = 100800 bytes.
         Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
         return bitmap;
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
         return null;
      } catch (WriterException e) {
         e.printStackTrace();
         return null;
      }
   }

   public final void toggleBrightness() {
      Window window = this.activity.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      float brightness;
      // The setting flips on every call. The first call sets 1.0 (full brightness), and the next
      // sets -1.0, which Android treats as following the user's preferred brightness.
      if (this.brightnessToggled) {
         this.brightnessToggled = false;
         brightness = -1.0F;
      } else {
         this.brightnessToggled = true;
         brightness = 1.0F;
      }

      attributes.screenBrightness = brightness;
      window.setAttributes(attributes);
   }

   public MemberCardBarcodeView(FragmentCallback screenContext) {
      super(screenContext);
   }
}
