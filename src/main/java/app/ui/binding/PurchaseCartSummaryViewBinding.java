/*
 * Binds the purchase_cart_summary_view layout, whose root is kept as a plain View. It holds a
 * cover image, an optional guideline and an included purchase cart view wrapped in a
 * PurchaseCartBinding. bind requires iv_cover and purchase_cart_view_id and throws naming the
 * first one missing, while left_guide may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class PurchaseCartSummaryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * The only nullable view in the binding, so callers must check it for null before use.
   */
  @Nullable
  public final Guideline leftGuide;

  @NonNull
  public final View purchaseCartSummaryView;

  @NonNull
  public final PurchaseCartBinding purchaseCartViewId;

  private PurchaseCartSummaryViewBinding(@NonNull View rootView, @NonNull ImageView ivCover,
      @Nullable Guideline leftGuide, @NonNull View purchaseCartSummaryView,
      @NonNull PurchaseCartBinding purchaseCartViewId) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.leftGuide = leftGuide;
    this.purchaseCartSummaryView = purchaseCartSummaryView;
    this.purchaseCartViewId = purchaseCartViewId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_cart_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      Guideline leftGuide = rootView.findViewById(R.id.left_guide);

      // The root itself, so this field and getRoot return the same object.
      View purchaseCartSummaryView = rootView;

      id = R.id.purchase_cart_view_id;
      View purchaseCartViewId = rootView.findViewById(id);
      if (purchaseCartViewId == null) {
        break missingId;
      }
      // Only the wrapping binding is kept, so the included view's children are reached through
      // PurchaseCartBinding.
      PurchaseCartBinding binding_purchaseCartViewId = PurchaseCartBinding.bind(
          purchaseCartViewId);

      // No cast is made because the root is typed as View, so this binding accepts a layout root
      // of any view type.
      return new PurchaseCartSummaryViewBinding(rootView, ivCover, leftGuide,
          purchaseCartSummaryView, binding_purchaseCartViewId);
    }
    // The name reported is that of iv_cover or purchase_cart_view_id, the only lookups that can
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
