/*
 * Gives typed access to the views of the activity_authentication layout: a ConstraintLayout root
 * and the FrameLayout with ID fragment_container. Both inflate overloads inflate the layout and
 * pass its root to bind. bind checks that the one required child is present and either builds the
 * binding or throws an exception naming the absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authenticationContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authenticationContainer, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    // The root view is also stored as authenticationContainer, so this field and getRoot return
    // the same object.
    this.authenticationContainer = authenticationContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which is what bind needs;
    // when attaching is wanted, it is done by hand just below.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException, not the missing-view exception.
      ConstraintLayout authenticationContainer = (ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityAuthenticationBinding((ConstraintLayout) rootView,
          authenticationContainer, fragmentContainer);
    }
    // id still holds the constant of the lookup that failed, and getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
