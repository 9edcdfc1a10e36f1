/*
 * Binds the bookmark_checkable_layer layout: a ConstraintLayout root holding an ImageView with ID
 * bookmark_checkbox and a Guideline with ID vertical_guideline. inflate builds the layout and
 * calls bind. bind looks up the two children in that order and either returns the binding or
 * throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class BookmarkCheckableLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmarkCheckbox;

  @NonNull
  public final ConstraintLayout checkableLayer;

  @NonNull
  public final Guideline verticalGuideline;

  private BookmarkCheckableLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmarkCheckbox, @NonNull ConstraintLayout checkableLayer,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.bookmarkCheckbox = bookmarkCheckbox;
    this.checkableLayer = checkableLayer;
    // checkableLayer and rootView refer to the same ConstraintLayout; both are filled from the
    // root passed to bind.
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkCheckableLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkCheckableLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.bookmark_checkable_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkCheckableLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bookmark_checkbox is checked first, so if both children are absent, the exception reports
      // this ID.
      id = R.id.bookmark_checkbox;
      ImageView bookmarkCheckbox = rootView.findViewById(id);
      if (bookmarkCheckbox == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a root of the wrong type throws
      // ClassCastException only after bookmark_checkbox has been found.
      ConstraintLayout checkableLayer = (ConstraintLayout) rootView;

      id = R.id.vertical_guideline;
      // A Guideline is a view in the hierarchy, so it is resolved with findViewById like any other
      // child.
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new BookmarkCheckableLayerBinding((ConstraintLayout) rootView, bookmarkCheckbox,
          checkableLayer, verticalGuideline);
    }
    // id holds whichever constant was assigned last before the break, which is always the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
