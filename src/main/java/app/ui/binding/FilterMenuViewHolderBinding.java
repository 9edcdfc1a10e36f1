/*
 * Gives typed access to the views of the filter menu card layout: the card, an image and two text
 * views. Both inflate methods build the view tree and pass its root to bind, which looks each
 * child up by id once and either returns a binding holding all of them or throws, naming the first
 * id it could not find. bind can also wrap a tree inflated elsewhere, as long as its root is a
 * CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;

public final class FilterMenuViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView filterMenuCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView selection;

  @NonNull
  public final TextView title;

  private FilterMenuViewHolderBinding(@NonNull CardView rootView,
      @NonNull CardView filterMenuCard, @NonNull ImageView image, @NonNull TextView selection,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.filterMenuCard = filterMenuCard;
    this.image = image;
    this.selection = selection;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMenuViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent only supplies layout
    // params. Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(com.audiencemedia.app2365.R.layout.filter_menu_view_holder,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMenuViewHolderBinding bind(@NonNull View rootView) {
    CardView filterMenuCard = (CardView) rootView;

    // Each lookup records its id so a missing view can be reported.
    int id;
    // A break leaves with id still set to the lookup that failed, so if image is found but
    // selection is not, the message names the selection id.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.selection;
      TextView selection = rootView.findViewById(id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FilterMenuViewHolderBinding((CardView) rootView, filterMenuCard, image, selection,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
