package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.j_2;

public abstract class WebBinding2 extends j_2 {
   public static final int NO_ID = 0;
   public final WebView webView;

   public WebBinding2(Object bindingComponent, View root, WebView webView) {
      // The only difference from WebPageBinding2 is this first super argument, 0 instead of 1.
      super(0, root, bindingComponent);
      this.webView = webView;
   }
}
