/*
 * View binding for the fragment_library layout, holding the FrameLayout root and six required
 * views found under it. bind resolves the views in declaration order and throws on the first
 * absent id. The inflate overloads delegate to bind, and the private constructor keeps bind the
 * only way to create a binding.
 */
package app.core.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the library tab: the sign-in prompt, or the tabs, the select button and the issues.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the cast in bind fixes its type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout libraryContent;

  @NonNull
  public final TextView libraryEmpty;

  @NonNull
  public final RecyclerView libraryIssues;

  @NonNull
  public final Button librarySelect;

  @NonNull
  public final TextView librarySignIn;

  @NonNull
  public final TabLayout libraryTabs;

  private FragmentLibraryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout libraryContent,
      @NonNull TextView libraryEmpty, @NonNull RecyclerView libraryIssues,
      @NonNull Button librarySelect, @NonNull TextView librarySignIn,
      @NonNull TabLayout libraryTabs) {
    this.rootView = rootView;
    this.libraryContent = libraryContent;
    this.libraryEmpty = libraryEmpty;
    this.libraryIssues = libraryIssues;
    this.librarySelect = librarySelect;
    this.librarySignIn = librarySignIn;
    this.libraryTabs = libraryTabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout_ attributes on the root in the XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent. The manual addView below reproduces attaching.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so after a break it identifies the missing view for the
    // message.
    int id;
    missingId: {
      id = R.id.library_content;
      LinearLayout libraryContent = rootView.findViewById(id);
      if (libraryContent == null) {
        break missingId;
      }

      id = R.id.library_empty;
      TextView libraryEmpty = rootView.findViewById(id);
      if (libraryEmpty == null) {
        break missingId;
      }

      id = R.id.library_issues;
      RecyclerView libraryIssues = rootView.findViewById(id);
      if (libraryIssues == null) {
        break missingId;
      }

      id = R.id.library_select;
      Button librarySelect = rootView.findViewById(id);
      if (librarySelect == null) {
        break missingId;
      }

      id = R.id.library_sign_in;
      TextView librarySignIn = rootView.findViewById(id);
      if (librarySignIn == null) {
        break missingId;
      }

      // The last lookup: getting past it means all six views exist and the binding can be built.
      id = R.id.library_tabs;
      TabLayout libraryTabs = rootView.findViewById(id);
      if (libraryTabs == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a FrameLayout itself, or a ClassCastException is
      // thrown.
      return new FragmentLibraryBinding((FrameLayout) rootView, libraryContent, libraryEmpty,
          libraryIssues, librarySelect, librarySignIn, libraryTabs);
    }
    // Reached only by a break. The message carries the resource name, so a missing library_tabs is
    // reported by its full package:id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
