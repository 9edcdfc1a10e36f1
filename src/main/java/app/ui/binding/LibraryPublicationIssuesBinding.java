/*
 * Gives typed access to a library issue row: a cover image, issue and publication name texts, and
 * a nested binding for an included covers layout. bind resolves the four ids in order and stops at
 * the first one that is missing, throwing with that id's resource name. The nested part is found
 * as a plain view and then wrapped by EntitlementsCoversBinding.bind, so callers reach its
 * children through that binding. The root must be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class LibraryPublicationIssuesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EntitlementsCoversBinding entitlementsByTitleCoversId;

  @NonNull
  public final ImageView ivCoverFront;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  private LibraryPublicationIssuesBinding(@NonNull RelativeLayout rootView,
      @NonNull EntitlementsCoversBinding entitlementsByTitleCoversId,
      @NonNull ImageView ivCoverFront, @NonNull TextView tvIssueName,
      @NonNull TextView tvPublicationName) {
    this.rootView = rootView;
    this.entitlementsByTitleCoversId = entitlementsByTitleCoversId;
    this.ivCoverFront = ivCoverFront;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryPublicationIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryPublicationIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned. Attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_library_publication_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryPublicationIssuesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.entitlements_by_title_covers_id;
      // Looked up as a plain View because only its id is checked here; its own children are
      // resolved by the nested bind call.
      View entitlementsByTitleCoversId = rootView.findViewById(id);
      if (entitlementsByTitleCoversId == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown while binding the nested layout
      // surfaces before iv_cover_front is checked.
      EntitlementsCoversBinding binding_entitlementsByTitleCoversId = EntitlementsCoversBinding.bind(entitlementsByTitleCoversId);

      id = R.id.iv_cover_front;
      ImageView ivCoverFront = rootView.findViewById(id);
      if (ivCoverFront == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = rootView.findViewById(id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = rootView.findViewById(id);
      if (tvPublicationName == null) {
        break missingId;
      }

      return new LibraryPublicationIssuesBinding((RelativeLayout) rootView,
          binding_entitlementsByTitleCoversId, ivCoverFront, tvIssueName, tvPublicationName);
    }
    // id holds the last id tried. For example, if tv_issue_name is missing, the message names it
    // even if tv_publication_name is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
