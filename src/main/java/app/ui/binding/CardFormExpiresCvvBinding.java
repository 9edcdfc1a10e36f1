/*
 * Exposes the card expiry month and year spinners and the CVV field with its TextInputLayout from
 * the card_form_view_expires_cvv layout. Unlike a layout with its own root, inflate adds the
 * layout's views straight into the given parent and then binds the parent itself, so getRoot
 * returns that parent. bind works on any View: it looks up the four children in order and throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardFormExpiresCvvBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind received, which after inflate is the
     * caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextInputEditText cardCvvField;

    @NonNull
    public final TextInputLayout cardCvvTip;

    @NonNull
    public final AppCompatSpinner spinnerExpiresOnMonth;

    @NonNull
    public final AppCompatSpinner spinnerExpiresOnYear;

    private CardFormExpiresCvvBinding(@NonNull View rootView,
            @NonNull TextInputEditText cardCvvField, @NonNull TextInputLayout cardCvvTip,
            @NonNull AppCompatSpinner spinnerExpiresOnMonth,
            @NonNull AppCompatSpinner spinnerExpiresOnYear) {
        this.rootView = rootView;
        this.cardCvvField = cardCvvField;
        this.cardCvvTip = cardCvvTip;
        this.spinnerExpiresOnMonth = spinnerExpiresOnMonth;
        this.spinnerExpiresOnYear = spinnerExpiresOnYear;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardFormExpiresCvvBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the layout is added into it and it becomes the root the
        // binding holds.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent when parent is not null, so no separate
        // addView follows.
        inflater.inflate(R.layout.card_form_view_expires_cvv, parent);
        return bind(parent);
    }

    @NonNull
    public static CardFormExpiresCvvBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_cvv_field;
            TextInputEditText cardCvvField = rootView.findViewById(id);
            if (cardCvvField == null) {
                break missingId;
            }

            id = R.id.card_cvv_tip;
            TextInputLayout cardCvvTip = rootView.findViewById(id);
            if (cardCvvTip == null) {
                break missingId;
            }

            id = R.id.spinner_expires_on_month;
            AppCompatSpinner spinnerExpiresOnMonth = rootView.findViewById(id);
            if (spinnerExpiresOnMonth == null) {
                break missingId;
            }

            id = R.id.spinner_expires_on_year;
            AppCompatSpinner spinnerExpiresOnYear = rootView.findViewById(id);
            if (spinnerExpiresOnYear == null) {
                break missingId;
            }

            return new CardFormExpiresCvvBinding(rootView, cardCvvField, cardCvvTip,
                    spinnerExpiresOnMonth, spinnerExpiresOnYear);
        }
        // Reached only by a break, with id set to the lookup that failed; for example, a missing
        // year spinner after the other three are found reports spinner_expires_on_year.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
