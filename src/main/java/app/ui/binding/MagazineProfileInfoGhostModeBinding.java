/*
 * Binds the magazine_profile_info_ghost_mode layout, whose root is a ShimmerLayout, to typed
 * fields for its placeholder views. Only issue_name_ghost_mode and magazine_description_ghost_mode
 * are required; the other four child lookups may return null and are stored as they are. inflate
 * builds the layout and calls bind, which throws only when one of the two required IDs is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.audiencemedia.app2365.R;

import io.supercharge.shimmerlayout.ShimmerLayout;
import androidx.viewbinding.ViewBinding;

public final class MagazineProfileInfoGhostModeBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @Nullable
  public final View categoryGhostMode;

  @Nullable
  public final View isssueCategoryGhostMode;

  /**
   * Required: bind throws if this view is absent, so the field is never null on a built binding.
   */
  @NonNull
  public final View issueNameGhostMode;

  @Nullable
  public final View issueTitleGhostMode;

  @NonNull
  public final View magazineDescriptionGhostMode;

  /**
   * Same object as rootView, because the binding fills both from the root passed to bind.
   */
  @NonNull
  public final ShimmerLayout magazizeProfileInfoGhostModeId;

  @Nullable
  public final View moreInfoGhostMode;

  private MagazineProfileInfoGhostModeBinding(@NonNull ShimmerLayout rootView,
      @Nullable View categoryGhostMode, @Nullable View isssueCategoryGhostMode,
      @NonNull View issueNameGhostMode, @Nullable View issueTitleGhostMode,
      @NonNull View magazineDescriptionGhostMode,
      @NonNull ShimmerLayout magazizeProfileInfoGhostModeId, @Nullable View moreInfoGhostMode) {
    this.rootView = rootView;
    this.categoryGhostMode = categoryGhostMode;
    this.isssueCategoryGhostMode = isssueCategoryGhostMode;
    this.issueNameGhostMode = issueNameGhostMode;
    this.issueTitleGhostMode = issueTitleGhostMode;
    this.magazineDescriptionGhostMode = magazineDescriptionGhostMode;
    this.magazizeProfileInfoGhostModeId = magazizeProfileInfoGhostModeId;
    this.moreInfoGhostMode = moreInfoGhostMode;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the ShimmerLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.magazine_profile_info_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These lookups pass the constant directly instead of storing it in id, so a missing
      // optional view can never be reported; it just yields null.
      View categoryGhostMode = rootView.findViewById(R.id.category_ghost_mode);

      View isssueCategoryGhostMode = rootView.findViewById(R.id.isssue_category_ghost_mode);

      // id is assigned only for required views, so when the block is left, id always names a
      // required view that was not found.
      id = R.id.issue_name_ghost_mode;
      View issueNameGhostMode = rootView.findViewById(id);
      if (issueNameGhostMode == null) {
        break missingId;
      }

      View issueTitleGhostMode = rootView.findViewById(R.id.issue_title_ghost_mode);

      id = R.id.magazine_description_ghost_mode;
      View magazineDescriptionGhostMode = rootView.findViewById(id);
      if (magazineDescriptionGhostMode == null) {
        break missingId;
      }

      // The cast comes after both required lookups, so a root that is not a ShimmerLayout throws
      // ClassCastException only once those views have been found.
      ShimmerLayout magazizeProfileInfoGhostModeId = (ShimmerLayout) rootView;

      View moreInfoGhostMode = rootView.findViewById(R.id.more_info_ghost_mode);

      return new MagazineProfileInfoGhostModeBinding((ShimmerLayout) rootView, categoryGhostMode,
          isssueCategoryGhostMode, issueNameGhostMode, issueTitleGhostMode,
          magazineDescriptionGhostMode, magazizeProfileInfoGhostModeId, moreInfoGhostMode);
    }
    // Only issue_name_ghost_mode or magazine_description_ghost_mode can appear in this message,
    // the first being reported if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
