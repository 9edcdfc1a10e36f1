/*
 * Binds the switch_navigation_item layout: a ConstraintLayout root with a Guideline, a subtitle
 * and a title of type MaterialTextView, and a SwitchMaterial toggle. inflate builds the layout and
 * calls bind. bind resolves the four children in a fixed order and throws at the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SwitchNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is part of the view tree, so bind resolves and checks it like the visible
   * children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final SwitchMaterial switchBtn;

  @NonNull
  public final MaterialTextView title;

  private SwitchNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull MaterialTextView subtitle,
      @NonNull SwitchMaterial switchBtn, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.switchBtn = switchBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, and attaching, if requested, is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.switch_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups sets which ID is reported: guideline, then subtitle, then switchBtn,
      // then title.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchMaterial switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      // findViewById compares only the integer value, so this lookup works whichever R class
      // supplies the constant, provided the value equals the title's ID in the layout.
      id = com.facebook.R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root of another type throws
      // ClassCastException here.
      return new SwitchNavigationItemBinding((ConstraintLayout) rootView, guideline, subtitle,
          switchBtn, title);
    }
    // id still holds the constant of the lookup that returned null, and getResourceName turns it
    // into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
