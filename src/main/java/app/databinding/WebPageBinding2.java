package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.j_2;

public abstract class WebPageBinding2 extends j_2 {
   public static final int NO_ID = 0;
   public final WebView webView;

   public WebPageBinding2(Object bindingComponent, View root, WebView webView) {
      // The only difference from WebBinding2 is this first super argument, 1 instead of 0.
      super(1, root, bindingComponent);
      this.webView = webView;
   }
}
