/*
 * Binds an order-detail layout to a MemberCardBarcodeView view model. It switches view visibility
 * on the model's brightnessFull flag, shows its barcodeText in the title and routes image clicks
 * to it. The dirty bits are 0x1 for a new model instance, 0x2 for property 5, 0x4 for property 71
 * and 0x8 for a full invalidate. executeBindings reads and clears these bits under the lock and
 * updates only the views they affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.members.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.MemberCardBarcodeView;
import app.util.AppUtils;

public final class OrderDetailBinding extends ShopSelectionBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Cached click handler reused across rebinds; only its target changes when the model does.
   */
  public ButtonClickHandler viewModelHolder;
  
  public long mDirtyFlags = -1L;
  
  public final LinearLayout bottomLayout;
  
  public OrderDetailBinding(View paramView) {
    // Eleven slots: 1 to 4 are found by layout tag, and 5 to 10 through sViewsWithIds.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 11, null, sViewsWithIds));
  }

  private OrderDetailBinding(View paramView, Object[] arrayOfObject) {
    // The image view, the container and the title text go to the ShopSelectionBinding fields; the
    // bindingComponent is null.
    super(null, paramView, (ImageView) arrayOfObject[2], (LinearLayout) arrayOfObject[1], (TextView)arrayOfObject[3]);
    View separatorView = (View)arrayOfObject[6];
    LinearLayout messageLayout = (LinearLayout)arrayOfObject[5];
    RecyclerView orderList = (RecyclerView)arrayOfObject[10];
    LinearLayout orderListLayout = (LinearLayout)arrayOfObject[9];
    LinearLayout productListLayout = (LinearLayout)arrayOfObject[8];
    TextView deadlineText = (TextView)arrayOfObject[7];
    this.imageView.setTag(null);
    this.linearLayout.setTag(null);
    LinearLayout linearLayout2 = (LinearLayout)arrayOfObject[0];
    linearLayout2.setTag(null);
    // bottomLayout is the only view from slots 4 to 10 kept in a field.
    this.bottomLayout = (LinearLayout)arrayOfObject[4];
    this.bottomLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l1;
    synchronized (this) {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    MemberCardBarcodeView memberCardBarcodeView = this.mViewModel;
    ButtonClickHandler buttonClickHandler = null;
    boolean bool2 = false;
    boolean bool;
    String str;
    // 0xB: model or its brightness flag changed, 0xD: model or its barcode text changed.
    if ((l1 & 0xFL) != 0L) {
      if ((l1 & 0xBL) != 0L) {
        if (memberCardBarcodeView != null)
          bool2 = memberCardBarcodeView.brightnessFull; 
        // A null model leaves bool2 false, so bool becomes true: bottomLayout gets true and the
        // other two views get false.
        bool = !bool2;
      } else {
        bool = false;
      } 
      str = ((l1 & 0xDL) != 0L && memberCardBarcodeView != null) ? memberCardBarcodeView.barcodeText : null;
      // The handler is created, with clickType 4, on the first rebind that has a 0x9 bit and a
      // model; after that it is only retargeted.
      if ((l1 & 0x9L) != 0L && memberCardBarcodeView != null) {
        buttonClickHandler = this.viewModelHolder;
        if (buttonClickHandler == null) {
          buttonClickHandler = new ButtonClickHandler(4);
          this.viewModelHolder = buttonClickHandler;
        } 
        buttonClickHandler.target = memberCardBarcodeView;
      } 
    } else {
      str = null;
      bool = false;
    } 
    if ((l1 & 0x9L) != 0L)
      AppUtils.setClickListener(buttonClickHandler, this.imageView); 
    if ((l1 & 0xBL) != 0L) {
      // Example: with brightnessFull true, linearLayout and titleText get true and bottomLayout
      // gets false.
      AppUtils.setVisibleOrGone(this.linearLayout, bool2);
      AppUtils.setVisibleOrGone(this.bottomLayout, bool);
      AppUtils.setVisibleOrGone(this.titleText, bool2);
    } 
    if ((l1 & 0xDL) != 0L)
      TextViewBindingAdapter.setText(this.titleText, str); 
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
      // Bit 0x8 falls inside 0x9, 0xB and 0xD, so a full invalidate refreshes the click handler,
      // the visibility and the text.
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Only the model in slot 0 is observed; field 0 means all of its properties changed and sets
    // 0x1.
    if (paramInt1 != 0)
      return false; 
    MemberCardBarcodeView memberCardBarcodeView = (MemberCardBarcodeView)paramObject;
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
    } else if (paramInt2 == 5) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
    } else {
      if (paramInt2 != 71)
        return false; 
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      } 
    } 
    return true;
  }
  
  @Override
  public final void setViewModel(MemberCardBarcodeView paramMemberCardBarcodeView) {
    // Registering slot 0 makes the model's later property notifications arrive in onFieldChange;
    // passing null unregisters it.
    updateRegistration(0, paramMemberCardBarcodeView);
    this.mViewModel = paramMemberCardBarcodeView;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(80);
    requestRebind();
  }
  
  static {
    sViewsWithIds.put(R.id.message_layout, 5);
    sViewsWithIds.put(R.id.main_separator_one, 6);
    sViewsWithIds.put(R.id.txt_deadline_msg, 7);
    sViewsWithIds.put(R.id.product_list__layout, 8);
    sViewsWithIds.put(R.id.order_list_layout, 9);
    sViewsWithIds.put(R.id.oder_list, 10);
  }
}
