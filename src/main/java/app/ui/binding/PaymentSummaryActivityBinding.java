/*
 * Binds the payment summary screen. bind collects an app bar, an error view, a payment method
 * call-to-action and a summary view, each wrapped in its own nested binding, plus a progress bar,
 * all under a CoordinatorLayout root. Every lookup is required, so bind throws naming the first
 * absent id. The root is also exposed as activityPaymentSummaryRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.ids.binding.AppBarBinding;

import com.calnovo.sdk.R;

public final class PaymentSummaryActivityBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Same object as the root, cast once at the start of bind.
     */
    public final CoordinatorLayout activityPaymentSummaryRoot;

    public final AppBarBinding appBar;

    public final ErrorViewBinding errorViewId;

    public final PaymentMethodCallToActionBinding paymentMethodCallToActionId;

    public final PaymentSummaryViewBinding paymentSummaryViewId;

    public final ProgressBar progressBar;

    private PaymentSummaryActivityBinding(CoordinatorLayout rootView,
            CoordinatorLayout activityPaymentSummaryRoot, AppBarBinding appBar,
            ErrorViewBinding errorViewId, PaymentMethodCallToActionBinding paymentMethodCallToActionId,
            PaymentSummaryViewBinding paymentSummaryViewId, ProgressBar progressBar) {
        this.rootView = rootView;
        this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
        this.appBar = appBar;
        this.errorViewId = errorViewId;
        this.paymentMethodCallToActionId = paymentMethodCallToActionId;
        this.paymentSummaryViewId = paymentSummaryViewId;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static PaymentSummaryActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentSummaryActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The imported R belongs to another package, so the layout is named through the app's
        // fully qualified R class.
        View root = inflater.inflate(com.audiencemedia.app2365.R.layout.activity_payment_summary, parent, false);
        // Attaching goes through addView, which needs a non-null parent when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentSummaryActivityBinding bind(View rootView) {
        // The cast runs first, so a root that is not a CoordinatorLayout throws ClassCastException
        // before any lookup.
        CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

        int id;
        missingId: {
            // app_bar resolves through the imported R class, and the remaining ids mix the app's R
            // with other packages' R classes. findViewById uses only the int value.
            id = R.id.app_bar;
            View appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            // Each include is found as a plain View and passed to its own binding's bind. An
            // exception from that call is not caught here.
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            id = com.audiencemedia.app2365.R.id.error_view_id;
            View errorViewId = rootView.findViewById(id);
            if (errorViewId == null) {
                break missingId;
            }
            ErrorViewBinding binding_errorViewId = ErrorViewBinding.bind(errorViewId);

            id = com.audiencemedia.app2365.R.id.payment_method_call_to_action_id;
            View paymentMethodCallToActionId = rootView.findViewById(id);
            if (paymentMethodCallToActionId == null) {
                break missingId;
            }
            PaymentMethodCallToActionBinding binding_paymentMethodCallToActionId = PaymentMethodCallToActionBinding.bind(paymentMethodCallToActionId);

            id = com.audiencemedia.app2365.R.id.payment_summary_view_id;
            View paymentSummaryViewId = rootView.findViewById(id);
            if (paymentSummaryViewId == null) {
                break missingId;
            }
            PaymentSummaryViewBinding binding_paymentSummaryViewId = PaymentSummaryViewBinding.bind(paymentSummaryViewId);

            id = com.facebook.R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The nested bindings are stored in place of the include views themselves.
            return new PaymentSummaryActivityBinding((CoordinatorLayout) rootView,
                    activityPaymentSummaryRoot, binding_appBar, binding_errorViewId,
                    binding_paymentMethodCallToActionId, binding_paymentSummaryViewId, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
