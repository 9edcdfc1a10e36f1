/*
 * Wraps the PayPal form's root and its e-mail field. inflate inflates paypal_form_view and passes
 * the root to bind. bind returns the binding when the field is found and otherwise throws an
 * exception naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the PayPal form of the add-payment screen: the account's e-mail.
 */
public final class PaypalFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText paypalEmailField;

  private PaypalFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText paypalEmailField) {
    this.rootView = rootView;
    this.paypalEmailField = paypalEmailField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypalFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets the form's root. The parent, when given, only supplies
    // layout parameters unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.paypal_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup, so a failure here always reports paypal_email_field.
      id = R.id.paypal_email_field;
      TextInputEditText paypalEmailField = rootView.findViewById(id);
      if (paypalEmailField == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, before any binding
      // is made.
      return new PaypalFormBinding((LinearLayout) rootView, paypalEmailField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
