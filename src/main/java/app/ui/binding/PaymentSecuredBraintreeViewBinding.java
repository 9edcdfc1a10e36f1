/*
 * Binds a small LinearLayout made of an image and a text view; the root is exposed both through
 * getRoot and as secureWithBtLl. inflate builds the tree and passes it to bind, which looks up
 * imageView2, casts the root, then looks up textView, throwing a NullPointerException that names
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class PaymentSecuredBraintreeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout secureWithBtLl;

    @NonNull
    public final TextView textView;

    private PaymentSecuredBraintreeViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView2, @NonNull LinearLayout secureWithBtLl,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.secureWithBtLl = secureWithBtLl;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentSecuredBraintreeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentSecuredBraintreeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the next check adds the view to parent, which must
        // then be non-null.
        View root = inflater.inflate(R.layout.payment_secured_braintree_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentSecuredBraintreeViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            // Taken from the root, not by id, so it cannot trigger the missing-view path; a root
            // that is not a LinearLayout throws ClassCastException here, once imageView2 is found.
            LinearLayout secureWithBtLl = (LinearLayout) rootView;

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new PaymentSecuredBraintreeViewBinding((LinearLayout) rootView, imageView2,
                    secureWithBtLl, textView);
        }
        // Reached only by a break; id is imageView2 or textView, whichever lookup came back null
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
