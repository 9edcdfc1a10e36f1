/*
 * Gives typed access to a screen holding a WebView under an included toolbar. inflate builds the
 * layout and passes its root to bind, which finds the toolbar view, wraps it in its own binding,
 * then finds the WebView. The first missing id is reported by resource name in a
 * NullPointerException. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

import app.resources.ids.binding.AppBarBinding;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The toolbar is held as a nested binding, so its inner views are reached through it.
   */
  @NonNull
  public final AppBarBinding toolbarWv;

  @NonNull
  public final WebView webview;

  private WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding toolbarWv,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbarWv = toolbarWv;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ConstraintLayout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.toolbar_wv;
      View toolbarWv = rootView.findViewById(id);
      if (toolbarWv == null) {
        break missingId;
      }
      // Runs before the webview lookup, so anything thrown while binding the toolbar surfaces
      // first.
      AppBarBinding binding_toolbarWv = AppBarBinding.bind(toolbarWv);

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, binding_toolbarWv, webview);
    }
    // id names whichever lookup failed last: toolbar_wv if the toolbar is absent, otherwise
    // webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
