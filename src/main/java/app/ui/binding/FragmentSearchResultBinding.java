/*
 * Binds the fragment_search_result layout: a RelativeLayout root with a RecyclerView, a ViewStub
 * and an included error view. bind resolves the children by id, uses the root itself as
 * searchContainer, and wraps the error view in its own ErrorViewBinding built through
 * ErrorViewBinding.bind. Any missing required id ends in a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final ViewStub viewstubEmtpySearchSearchResult;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the error view's children
   * through it.
   */
  @NonNull
  public final ErrorViewBinding viewstubErrorViewSearchResult;

  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchContainer,
      @NonNull ViewStub viewstubEmtpySearchSearchResult,
      @NonNull ErrorViewBinding viewstubErrorViewSearchResult) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.viewstubEmtpySearchSearchResult = viewstubEmtpySearchSearchResult;
    this.viewstubErrorViewSearchResult = viewstubErrorViewSearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: searchContainer is the root cast to RelativeLayout, so it and getRoot
      // return the same object and it can never be missing.
      RelativeLayout searchContainer = (RelativeLayout) rootView;

      id = R.id.viewstub_emtpy_search_search_result;
      // bind must run before the stub is inflated, because an inflated ViewStub removes itself
      // from the hierarchy and this lookup would then return null and throw.
      ViewStub viewstubEmtpySearchSearchResult = rootView.findViewById(id);
      if (viewstubEmtpySearchSearchResult == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view_search_result;
      // Fetched as a plain View, because its type and children are left to ErrorViewBinding.bind
      // rather than checked here.
      View viewstubErrorViewSearchResult = rootView.findViewById(id);
      if (viewstubErrorViewSearchResult == null) {
        break missingId;
      }
      ErrorViewBinding binding_viewstubErrorViewSearchResult = ErrorViewBinding.bind(
          viewstubErrorViewSearchResult);

      // The root must be a RelativeLayout, which the earlier cast for searchContainer already
      // required.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, recyclerView,
          searchContainer, viewstubEmtpySearchSearchResult, binding_viewstubErrorViewSearchResult);
    }
    // The name comes from the last id assigned, for example viewstub_error_view_search_result when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
