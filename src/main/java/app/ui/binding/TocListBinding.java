/*
 * Gives typed access to a table-of-contents screen: a RecyclerView inside a SwipeRefreshLayout,
 * plus an app bar and an error view, each wrapped in its own nested binding. bind checks four ids
 * in order and throws with the resource name of the first one it cannot find. The two included
 * layouts are found as plain views and then passed to their own bind methods before this binding
 * is built. The root must be a CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

import app.resources.ids.binding.AppBarBinding;

public final class TocListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding for the included toolbar layout; its views are reached through it, not
   * directly from this class.
   */
  @NonNull
  public final AppBarBinding toolbarIssueList;

  /**
   * Also a nested binding; it is created from the view found under viewstub_error_view.
   */
  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private TocListBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppBarBinding toolbarIssueList,
      @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarIssueList = toolbarIssueList;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CoordinatorLayout root is returned. Adding it to parent below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_toc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_issue_list;
      // Fetched as a plain View; only its presence is checked here before it is handed to
      // AppBarBinding.bind.
      View toolbarIssueList = rootView.findViewById(id);
      if (toolbarIssueList == null) {
        break missingId;
      }
      // Wrapping happens before the error view lookup, so anything thrown while binding the
      // toolbar comes before viewstub_error_view is checked.
      AppBarBinding binding_toolbarIssueList = AppBarBinding.bind(toolbarIssueList);

      id = R.id.viewstub_error_view;
      View viewstubErrorView = rootView.findViewById(id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      return new TocListBinding((CoordinatorLayout) rootView, recyclerView, swipeRefreshLayout,
          binding_toolbarIssueList, binding_viewstubErrorView);
    }
    // For example, if recycler_view is found but swipe_refresh_layout is not, id still holds
    // swipe_refresh_layout here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
