package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebBinding2 extends ViewDataBinding {
   public static final int NO_ID = 0;
   public final WebView webView;

   public WebBinding2(Object bindingComponent, View root, WebView webView) {
      // The only difference from WebPageBinding2 is this first super argument, 0 instead of 1.
      super(bindingComponent, root, 0);
      this.webView = webView;
   }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
