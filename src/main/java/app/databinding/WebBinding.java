package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base for bindings whose layout holds one WebView; subclasses pass it in from their mapped
 * views.
 */
public abstract class WebBinding extends ViewDataBinding {
  public static final int FLAG_NONE = 0;
  
  public final WebView webView;
  
  public WebBinding(Object paramObject, View paramView, WebView paramWebView) {
    super(0, paramView, paramObject);
    this.webView = paramWebView;
  }
}
