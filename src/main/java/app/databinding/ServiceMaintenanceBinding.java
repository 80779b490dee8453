/*
 * Binds the service-maintenance screen: a web view showing the Android maintenance message from
 * the shared app settings, and a reload button that fetches those settings again. The dirty bits
 * are 0x1 for a new model instance, 0x2 for model property 46 and 0x4 for a full invalidate. Any
 * of them reloads the web view, but only 0x4 binds the button. The button's clicks reach onClick
 * through the ClickCallback interface, which does nothing until setModel has supplied a model.
 */
package app.databinding;

import app.handlers.UcsCredential;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.u_2;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickCallback;
import app.listeners.ClickListener;
import app.rx.RxRegistry;
import app.handlers.EmptyPlaceholder;
import app.handlers.ErrorConsumer;
import app.handlers.MaintenanceCallback;
import app.handlers.MembersDataLoader;
import app.util.AppUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.api.IAppStatusApi;
import com.prirenia.members.models.service.MsaAppSettingsMaintenanceModel;
import com.prirenia.members.models.service.MsaAppSettingsModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ServiceMaintenanceBinding extends WebViewBinding implements ClickCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  public final Button reloadButton;
  
  /**
   * Built in the constructor before invalidateAll, so it already exists when executeBindings first
   * binds it.
   */
  public final ClickListener clickCallback;
  
  public ServiceMaintenanceBinding(View paramView) {
    // Four slots: 1 and 2 (the web view and the reload button) come from layout tags, and 3 comes
    // from sViewsWithIds.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 4, null, sViewsWithIds));
  }

  private ServiceMaintenanceBinding(View paramView, Object[] arrayOfObject) {
    super(null, paramView, (WebView)arrayOfObject[1]);
    LinearLayout linearLayout = (LinearLayout)arrayOfObject[3];
    RelativeLayout relativeLayout = (RelativeLayout)arrayOfObject[0];
    relativeLayout.setTag(null);
    this.reloadButton = (Button)arrayOfObject[2];
    this.reloadButton.setTag(null);
    this.webView.setTag(null);
    setRootTag(paramView);
    // Id 1 comes back to onClick, which ignores it because this is the only click source.
    this.clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void onClick(int paramInt) {
    // With no model set, the click does nothing.
    EmptyPlaceholder emptyPlaceholder = this.model;
    if (emptyPlaceholder != null) {
      Object[] arrayOfObject = new Object[0];
      UcsCredential.logDebug(arrayOfObject);
      u_2 apiClient = MembersApplication.instance.connectivity.getApis();
      // Settings are requested on the IO scheduler and handled on the main thread.
      // MembersDataLoader sees each result first. MaintenanceCallback 0 runs at subscription, 1
      // for each result and 2 on completion, and ErrorConsumer 5 runs on error.
      RxRegistry.register(((IAppStatusApi)apiClient.e).getAppSettingsModel().doOnNext(new MembersDataLoader(apiClient, 25)).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new MaintenanceCallback(emptyPlaceholder, 0))
          .subscribe(new MaintenanceCallback(emptyPlaceholder, 1), new ErrorConsumer(5), new MaintenanceCallback(emptyPlaceholder, 2)));
    } 
  }
  
  @Override
  public final void executeBindings() {
    long l2;
    synchronized (this) {
      l2 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    EmptyPlaceholder emptyPlaceholder = this.model;
    // Any of bits 0x1, 0x2 or 0x4 triggers the web view reload below.
    long l3 = l2 & 0x7L;
    MsaAppSettingsMaintenanceModel msaAppSettingsMaintenanceModel = null;
    String str2 = null;
    if (l3 != 0L && emptyPlaceholder != null) {
      MsaAppSettingsModel msaAppSettingsModel = MembersApplication.getSharedObjects().appSettings;
      if (msaAppSettingsModel != null)
        msaAppSettingsMaintenanceModel = msaAppSettingsModel.getMsaAppSettingsMaintenanceModel(); 
      // Missing app settings or a missing maintenance model give an empty message, so an empty
      // page loads.
      str2 = (msaAppSettingsMaintenanceModel == null) ? "" : msaAppSettingsMaintenanceModel.getAndroidMessage();
    } 
    // Flag 0x4 is only set by invalidateAll, so the listener is bound once.
    if ((l2 & 0x4L) != 0L)
      AppUtils.setClickListener(this.clickCallback, this.reloadButton); 
    // The HTML is loaded with a null base URL, so relative links in the message have no base to
    // resolve against.
    if (l3 != 0L)
      this.webView.loadDataWithBaseURL(null, str2, "text/html", "UTF-8", null); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    if (paramInt1 != 0)
      return false; 
    EmptyPlaceholder emptyPlaceholder = (EmptyPlaceholder)paramObject;
    // Field 0 means all properties changed; 46 is the single property id this binding also tracks.
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    if (paramInt2 == 46) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }
  
  static {
    sViewsWithIds.put(R.id.reload_button, 3);
  }

    public final void setModel(EmptyPlaceholder model) {
        // Registering slot 0 routes the model's property notifications to onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
