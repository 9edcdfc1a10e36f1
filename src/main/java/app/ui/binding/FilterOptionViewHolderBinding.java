/*
 * Gives typed access to a filter option card and the radio button inside it. inflate builds the
 * layout and passes its root to bind, which finds the radio button by id and throws with its
 * resource name if it is absent. The root must be a CardView, or the casts in bind fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class FilterOptionViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton filterOption;

  /**
   * Not a child view: bind stores the root cast to CardView here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CardView filterOptionCard;

  private FilterOptionViewHolderBinding(@NonNull CardView rootView,
      @NonNull RadioButton filterOption, @NonNull CardView filterOptionCard) {
    this.rootView = rootView;
    this.filterOption = filterOption;
    this.filterOptionCard = filterOptionCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_option_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // There is only one lookup, so reaching the code after this block always means the radio
    // button id was not found.
    missingId: {
      id = R.id.filter_option;
      RadioButton filterOption = rootView.findViewById(id);
      if (filterOption == null) {
        break missingId;
      }

      CardView filterOptionCard = (CardView) rootView;
      return new FilterOptionViewHolderBinding((CardView) rootView, filterOption,
          filterOptionCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
