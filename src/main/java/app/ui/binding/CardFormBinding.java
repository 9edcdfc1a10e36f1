/*
 * Wraps the card form's root and its one card-number field, so callers can read the field without
 * a lookup of their own. inflate hands the inflated card_form_view root to bind, which builds the
 * binding or throws an exception naming the missing id.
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
 * Binding for the card form of the add-payment screen: the card number. The expiry and CVV fields
 * are added to its root with CardFormExpiresCvvBinding.
 */
public final class CardFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText cardNumberField;

  private CardFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText cardNumberField) {
    this.rootView = rootView;
    this.cardNumberField = cardNumberField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. It is added to parent below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_number_field;
      // The assignment casts the found view, so a view with this id that is not a
      // TextInputEditText throws ClassCastException rather than the missing-id exception.
      TextInputEditText cardNumberField = rootView.findViewById(id);
      if (cardNumberField == null) {
        break missingId;
      }

      return new CardFormBinding((LinearLayout) rootView, cardNumberField);
    }
    // Reached only through the break above, so id is R.id.card_number_field, the one lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
