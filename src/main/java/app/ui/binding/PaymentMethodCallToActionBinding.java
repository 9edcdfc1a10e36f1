/*
 * Binds the payment method call-to-action layout: an add-payment button, an image, message and
 * title texts, and the root ConstraintLayout, which is also exposed as
 * paymentMethodCallToActionRoot. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind. bind looks up the four children in order, stops at the first missing one with
 * a NullPointerException that names its id, and only then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class PaymentMethodCallToActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button addPaymentButton;

    @NonNull
    public final ImageView addPaymentIv;

    @NonNull
    public final TextView addPaymentMessageTv;

    @NonNull
    public final TextView addPaymentTitleTv;

    /**
     * Same object as the root held for getRoot; bind gets it by casting rather than by id.
     */
    @NonNull
    public final ConstraintLayout paymentMethodCallToActionRoot;

    private PaymentMethodCallToActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button addPaymentButton, @NonNull ImageView addPaymentIv,
            @NonNull TextView addPaymentMessageTv, @NonNull TextView addPaymentTitleTv,
            @NonNull ConstraintLayout paymentMethodCallToActionRoot) {
        this.rootView = rootView;
        this.addPaymentButton = addPaymentButton;
        this.addPaymentIv = addPaymentIv;
        this.addPaymentMessageTv = addPaymentMessageTv;
        this.addPaymentTitleTv = addPaymentTitleTv;
        this.paymentMethodCallToActionRoot = paymentMethodCallToActionRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMethodCallToActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentMethodCallToActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens in the next step, and parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.payment_method_call_to_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentMethodCallToActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_payment_button;
            // The lookup is typed as Button, so a view with this id but of another class throws
            // ClassCastException instead of returning null.
            Button addPaymentButton = rootView.findViewById(id);
            if (addPaymentButton == null) {
                break missingId;
            }

            id = R.id.add_payment_iv;
            ImageView addPaymentIv = rootView.findViewById(id);
            if (addPaymentIv == null) {
                break missingId;
            }

            id = R.id.add_payment_message_tv;
            TextView addPaymentMessageTv = rootView.findViewById(id);
            if (addPaymentMessageTv == null) {
                break missingId;
            }

            id = R.id.add_payment_title_tv;
            TextView addPaymentTitleTv = rootView.findViewById(id);
            if (addPaymentTitleTv == null) {
                break missingId;
            }

            // Cast only after all four lookups succeed, so when the root type is wrong and a child
            // is also missing, the missing-view error is the one raised.
            ConstraintLayout paymentMethodCallToActionRoot = (ConstraintLayout) rootView;

            return new PaymentMethodCallToActionBinding((ConstraintLayout) rootView, addPaymentButton,
                    addPaymentIv, addPaymentMessageTv, addPaymentTitleTv,
                    paymentMethodCallToActionRoot);
        }
        // id here is the last one assigned before the break, for example add_payment_title_tv when
        // the first three were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
