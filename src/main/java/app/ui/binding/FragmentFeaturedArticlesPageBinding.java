/*
 * Binds the fragment_featured_articles_page layout: a RelativeLayout root holding a RecyclerView,
 * a SwipeRefreshLayout, a ViewStub kept for the empty state and an error view wrapped in
 * ErrorViewBinding. inflate builds the layout and hands its root to bind. bind resolves the four
 * IDs in order and throws at the first absent one. The empty-state stub is stored as a ViewStub,
 * so callers decide when to inflate it, while the error view is bound at once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class FragmentFeaturedArticlesPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Held as the ViewStub itself; its contents exist only after a caller inflates the stub, and
   * this field keeps pointing at the stub object.
   */
  @NonNull
  public final ViewStub viewstubEmptyView;

  /**
   * Unlike the empty view, the error view is exposed through its own binding rather than as a
   * stub.
   */
  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private FragmentFeaturedArticlesPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewStub viewstubEmptyView, @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewstubEmptyView = viewstubEmptyView;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedArticlesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedArticlesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the RelativeLayout root that bind casts and
    // stores.
    View root = inflater.inflate(R.layout.fragment_featured_articles_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedArticlesPageBinding bind(@NonNull View rootView) {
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

      id = R.id.viewstub_empty_view;
      // Must be a ViewStub when bind runs; a stub that has already been inflated is no longer
      // found under this ID, and the binding then fails.
      ViewStub viewstubEmptyView = rootView.findViewById(id);
      if (viewstubEmptyView == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      // Found as a plain View because its type depends on what ErrorViewBinding.bind expects as
      // the root of the nested layout.
      View viewstubErrorView = rootView.findViewById(id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      // Any exception thrown by ErrorViewBinding.bind passes straight out of this method, without
      // the missing-ID message.
      ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      return new FragmentFeaturedArticlesPageBinding((RelativeLayout) rootView, recyclerView,
          swipeRefreshLayout, viewstubEmptyView, binding_viewstubErrorView);
    }
    // Reports the first of the four IDs that returned null, in the order recycler_view,
    // swipe_refresh_layout, viewstub_empty_view, viewstub_error_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
