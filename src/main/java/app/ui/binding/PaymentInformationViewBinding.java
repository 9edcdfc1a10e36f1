/*
 * Binds the payment information layout to ten typed views: a container for the second row and nine
 * text views. inflate inflates payment_information_view and passes the root to bind. bind is also
 * called directly on an already inflated include, as the payment summary's binding does. Lookups
 * run in a fixed order and stop at the first missing id, whose resource name goes into the thrown
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

/**
 * Binding for the payment information inside the payment summary: the method, two labelled rows
 * and the billing address. The second row is a container, so it can be hidden as a whole.
 */
public final class PaymentInformationViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up as a LinearLayout. A view with this id of another type makes bind throw
     * ClassCastException rather than the missing-id exception.
     */
    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCountry;

    /**
     * Pairs with tvFirstRowLabel. Unlike the second row, the first row has no container in this
     * binding, so it cannot be hidden as one view through it.
     */
    @NonNull
    public final TextView tvFirstRowItem;

    @NonNull
    public final TextView tvFirstRowLabel;

    @NonNull
    public final TextView tvPaymentMethod;

    @NonNull
    public final TextView tvSecondRowItem;

    @NonNull
    public final TextView tvSecondRowLabel;

    @NonNull
    public final TextView tvState;

    /**
     * Receives views already found by bind and checks nothing itself. Only bind calls it, so bind
     * is what enforces the non-null fields.
     */
    private PaymentInformationViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout secondRow, @NonNull TextView tvAddress, @NonNull TextView tvCity,
            @NonNull TextView tvCountry, @NonNull TextView tvFirstRowItem,
            @NonNull TextView tvFirstRowLabel, @NonNull TextView tvPaymentMethod,
            @NonNull TextView tvSecondRowItem, @NonNull TextView tvSecondRowLabel,
            @NonNull TextView tvState) {
        this.rootView = rootView;
        this.secondRow = secondRow;
        this.tvAddress = tvAddress;
        this.tvCity = tvCity;
        this.tvCountry = tvCountry;
        this.tvFirstRowItem = tvFirstRowItem;
        this.tvFirstRowLabel = tvFirstRowLabel;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvSecondRowItem = tvSecondRowItem;
        this.tvSecondRowLabel = tvSecondRowLabel;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentInformationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching is done below only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.payment_information_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentInformationViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            // Ids are checked in this order, starting with second_row. If several are missing,
            // only the first in this order is reported.
            id = R.id.second_row;
            LinearLayout secondRow = rootView.findViewById(id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = rootView.findViewById(id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_first_row_item;
            TextView tvFirstRowItem = rootView.findViewById(id);
            if (tvFirstRowItem == null) {
                break missingId;
            }

            id = R.id.tv_first_row_label;
            TextView tvFirstRowLabel = rootView.findViewById(id);
            if (tvFirstRowLabel == null) {
                break missingId;
            }

            id = R.id.tv_payment_method;
            TextView tvPaymentMethod = rootView.findViewById(id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tv_second_row_item;
            TextView tvSecondRowItem = rootView.findViewById(id);
            if (tvSecondRowItem == null) {
                break missingId;
            }

            id = R.id.tv_second_row_label;
            TextView tvSecondRowLabel = rootView.findViewById(id);
            if (tvSecondRowLabel == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root cast still requires a
            // LinearLayout root.
            return new PaymentInformationViewBinding((LinearLayout) rootView, secondRow, tvAddress,
                    tvCity, tvCountry, tvFirstRowItem, tvFirstRowLabel, tvPaymentMethod,
                    tvSecondRowItem, tvSecondRowLabel, tvState);
        }
        // Example: with second_row, tv_address and tv_city found but tv_country absent, the fourth
        // lookup breaks and the message carries the resource name of R.id.tv_country.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
