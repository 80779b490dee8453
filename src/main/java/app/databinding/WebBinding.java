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
    super(paramObject, paramView, 0);
    this.webView = paramWebView;
  }

  /**
   * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
