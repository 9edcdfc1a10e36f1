/*
 * Gives typed access to the views of the issue profile layout, looked up once when the binding is
 * built. Each required view is found by id in the root, and each included layout is wrapped in its
 * own binding from the view its include id finds. inflate builds the layout and, when asked, adds
 * it to the parent before the lookups run.
 */
package app.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.BaseTitledRecyclerView;
import com.calnovo.common.presentation.view.CalnovoToolbar;

import app.ui.binding.IssueButtonsViewBinding;
import app.ui.binding.MagazineProfileInfoGhostModeBinding;

/**
 * Binding for activity_magazine_profile. The buttons and the ghost-mode placeholders are included
 * layouts, exposed as their own bindings.
 */
public final class ActivityMagazineProfileBinding implements ViewBinding {
  /**
   * The LinearLayout that inflate produced; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView issueDescription;

  @NonNull
  public final View moreButton;

  @NonNull
  public final ImageView issueImage;

  @NonNull
  public final CalnovoToolbar magazineProfileToolbar;

  /**
   * The one nullable field; callers check it before use.
   */
  @Nullable
  public final TextView issuePublicationName;

  @NonNull
  public final TextView issueName;

  @NonNull
  public final ImageView issueCategoryIcon;

  @NonNull
  public final TextView issueCategory;

  @NonNull
  public final View issueCategoryContainer;

  @NonNull
  public final BaseTitledRecyclerView tocList;

  @NonNull
  public final BaseTitledRecyclerView recentIssuesRecyclerview;

  @NonNull
  public final BaseTitledRecyclerView specialIssuesRecyclerview;

  @NonNull
  public final BaseTitledRecyclerView recommendedIssuesRecyclerview;

  @NonNull
  public final View promoBoxContainer;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final IssueButtonsViewBinding buttonsView;

  @NonNull
  public final MagazineProfileInfoGhostModeBinding magazineInfoGhostMode;

  /**
   * Two fields below share StorefrontTopSellersGhostModeBinding, one for each include of the same
   * placeholder layout.
   */
  @NonNull
  public final TocGhostModeBinding tocListGhostMode;

  @NonNull
  public final StorefrontTopSellersGhostModeBinding recommendationsListGhostMode;

  @NonNull
  public final StorefrontTopSellersGhostModeBinding issuesListGhostMode;

  /**
   * Every required lookup happens here, so a layout lacking one of these ids fails as soon as the
   * binding is built rather than on first use.
   */
  private ActivityMagazineProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    issueDescription = find(R.id.issue_description);
    moreButton = find(R.id.more_button);
    issueImage = find(R.id.issue_image);
    magazineProfileToolbar = find(R.id.magazine_profile_toolbar);
    // only the tablet layouts have issue_publication_name
    issuePublicationName = null;
    issueName = find(R.id.issue_name);
    issueCategoryIcon = find(R.id.issue_category_icon);
    issueCategory = find(R.id.issue_category);
    issueCategoryContainer = find(R.id.issue_category_container);
    tocList = find(R.id.toc_list);
    recentIssuesRecyclerview = find(R.id.recent_issues_recyclerview);
    specialIssuesRecyclerview = find(R.id.special_issues_recyclerview);
    recommendedIssuesRecyclerview = find(R.id.recommended_issues_recyclerview);
    promoBoxContainer = find(R.id.promo_box_container);
    promoText = find(R.id.promo_text);
    // Each include is bound from the view its include id finds, so its root must be of the type
    // that binding expects.
    buttonsView = IssueButtonsViewBinding.bind(find(R.id.buttons_view));
    magazineInfoGhostMode = MagazineProfileInfoGhostModeBinding.bind(find(R.id.magazine_info_ghost_mode));
    tocListGhostMode = TocGhostModeBinding.bind(find(R.id.toc_list_ghost_mode));
    recommendationsListGhostMode = StorefrontTopSellersGhostModeBinding.bind(find(R.id.recommendations_list_ghost_mode));
    issuesListGhostMode = StorefrontTopSellersGhostModeBinding.bind(find(R.id.issues_list_ghost_mode));
  }

  /**
   * A required view; its missing id is reported by name.
   */
  private <T extends View> T find(int id) {
    // T is inferred from the assigned field, so a view of another type fails with a
    // ClassCastException at that assignment.
    T view = rootView.findViewById(id);
    if (view == null) {
      // The message names the resource, so the missing view can be found in the layout.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagazineProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagazineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent, when given, still supplies layout params; adding
    // it happens separately below.
    View root = inflater.inflate(R.layout.activity_magazine_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout root must be a LinearLayout, or this cast throws.
    return new ActivityMagazineProfileBinding((LinearLayout) root);
  }
}
