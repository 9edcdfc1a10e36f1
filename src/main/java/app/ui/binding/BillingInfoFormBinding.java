/*
 * Holds the six text fields of the billing form as typed fields, found once from the inflated
 * layout. Either inflate overload inflates billing_info_form_view and hands the root to bind. bind
 * looks up each field by id in a fixed order, then either builds the binding or throws an
 * exception naming the first id it could not find.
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
 * Binding for the billing information form of the add-payment screen: the holder's names and address.
 */
public final class BillingInfoFormBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's root to be a LinearLayout; any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstNameField;

  @NonNull
  public final TextInputEditText lastNameField;

  @NonNull
  public final TextInputEditText addressField;

  @NonNull
  public final TextInputEditText cityField;

  @NonNull
  public final TextInputEditText provinceField;

  @NonNull
  public final TextInputEditText countryField;

  private BillingInfoFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText firstNameField,
      @NonNull TextInputEditText lastNameField,
      @NonNull TextInputEditText addressField,
      @NonNull TextInputEditText cityField,
      @NonNull TextInputEditText provinceField,
      @NonNull TextInputEditText countryField) {
    this.rootView = rootView;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.addressField = addressField;
    this.cityField = cityField;
    this.provinceField = provinceField;
    this.countryField = countryField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the form's own root for bind. The
    // parent, when given, still supplies layout parameters. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.billing_info_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingInfoFormBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.first_name_field;
      TextInputEditText firstNameField = rootView.findViewById(id);
      // A failed lookup leaves the block at once, and the fields after it are never looked up.
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.last_name_field;
      TextInputEditText lastNameField = rootView.findViewById(id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.address_field;
      TextInputEditText addressField = rootView.findViewById(id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.city_field;
      TextInputEditText cityField = rootView.findViewById(id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.province_field;
      TextInputEditText provinceField = rootView.findViewById(id);
      if (provinceField == null) {
        break missingId;
      }

      id = R.id.country_field;
      TextInputEditText countryField = rootView.findViewById(id);
      if (countryField == null) {
        break missingId;
      }

      return new BillingInfoFormBinding((LinearLayout) rootView, firstNameField, lastNameField, addressField, cityField, provinceField, countryField);
    }
    // Example: if first_name_field is found and last_name_field is not, id holds
    // R.id.last_name_field here, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
