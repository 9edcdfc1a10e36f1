package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.audiencemedia.app2365.R;

import io.supercharge.shimmerlayout.ShimmerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the ghost-mode placeholder of the issue buttons. The shimmer root is the only view,
 * and it doubles as issueButtonsViewGhostModeId.
 */
public final class GhostModeButtonsBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * Same object as getRoot(), named after the id the include gives it.
   */
  @NonNull
  public final ShimmerLayout issueButtonsViewGhostModeId;

  /**
   * Private; bind is the only way in, and it looks up no children.
   */
  private GhostModeButtonsBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout issueButtonsViewGhostModeId) {
    this.rootView = rootView;
    this.issueButtonsViewGhostModeId = issueButtonsViewGhostModeId;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GhostModeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GhostModeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than parent; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.ghost_mode_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GhostModeButtonsBinding bind(@NonNull View rootView) {
    // No child is looked up, so a null root is reported here rather than by a failed lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The include replaces the root's id, so the field is the root itself; the cast requires a
    // ShimmerLayout root.
    ShimmerLayout issueButtonsViewGhostModeId = (ShimmerLayout) rootView;

    // Both fields refer to the same ShimmerLayout.
    return new GhostModeButtonsBinding((ShimmerLayout) rootView, issueButtonsViewGhostModeId);
  }
}
