package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding2 extends ViewDataBinding {
   public static final int NO_ID = 0;
   public final WebView webView;

   public WebPageBinding2(Object bindingComponent, View root, WebView webView) {
      // The only difference from WebBinding2 is this first super argument, 1 instead of 0.
      super(bindingComponent, root, 1);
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
