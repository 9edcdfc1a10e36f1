/*
 * Gives typed access to the shimmer placeholder storefront_top_sellers_ghost_mode, either by
 * inflating it or by wrapping a view already inflated, such as an include that
 * ActivityMagazineProfileBinding finds.
 */
package app.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding for the ghost-mode placeholder storefront_top_sellers_ghost_mode. The include replaces the root's id, so the shimmer
 * root doubles as storefrontTopSellersGhostModeId.
 */
public final class StorefrontTopSellersGhostModeBinding implements ViewBinding {
  private final ShimmerLayout rootView;

  /**
   * The same object as rootView, exposed under the id field's name.
   */
  public final ShimmerLayout storefrontTopSellersGhostModeId;

  private StorefrontTopSellersGhostModeBinding(ShimmerLayout rootView) {
    this.rootView = rootView;
    this.storefrontTopSellersGhostModeId = rootView;
  }

  @Override
  public ShimmerLayout getRoot() {
    return rootView;
  }

  public static StorefrontTopSellersGhostModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent supplies layout params; it is added afterwards only
    // when asked.
    View root = inflater.inflate(R.layout.storefront_top_sellers_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StorefrontTopSellersGhostModeBinding bind(View rootView) {
    // The view must be a ShimmerLayout, or this cast throws.
    return new StorefrontTopSellersGhostModeBinding((ShimmerLayout) rootView);
  }
}
