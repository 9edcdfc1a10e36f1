/*
 * Gives typed access to the shimmer placeholder toc_ghost_mode, either by inflating it or by
 * wrapping an already inflated view such as an include.
 */
package app.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding for the ghost-mode placeholder toc_ghost_mode. The include replaces the root's id, so the shimmer
 * root doubles as tocGhostModeId.
 */
public final class TocGhostModeBinding implements ViewBinding {
  private final ShimmerLayout rootView;

  /**
   * The same object as rootView, under the id field's name.
   */
  public final ShimmerLayout tocGhostModeId;

  private TocGhostModeBinding(ShimmerLayout rootView) {
    this.rootView = rootView;
    this.tocGhostModeId = rootView;
  }

  @Override
  public ShimmerLayout getRoot() {
    return rootView;
  }

  public static TocGhostModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent supplies layout params; it is added afterwards only
    // when asked.
    View root = inflater.inflate(R.layout.toc_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TocGhostModeBinding bind(View rootView) {
    // The view must be a ShimmerLayout, or this cast throws.
    return new TocGhostModeBinding((ShimmerLayout) rootView);
  }
}
