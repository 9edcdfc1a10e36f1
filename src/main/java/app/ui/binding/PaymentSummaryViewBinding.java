/*
 * Binds the payment summary layout: two buttons, the nested payment information binding and the
 * root. bind looks up the buttons first, then finds the included payment information view and
 * binds it through PaymentInformationViewBinding.bind. A missing child of that include therefore
 * throws from the nested bind with its own id, not from here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

/**
 * Binding for the payment summary: the included payment information and its update and delete
 * buttons. The root doubles as paymentSummaryRoot.
 */
public final class PaymentSummaryViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnUpdate;

    /**
     * A nested binding, not a view. Its getRoot() is the included payment information layout.
     */
    @NonNull
    public final PaymentInformationViewBinding paymentInformationViewId;

    @NonNull
    public final LinearLayout paymentSummaryRoot;

    private PaymentSummaryViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
            @NonNull Button btnUpdate, @NonNull PaymentInformationViewBinding paymentInformationViewId,
            @NonNull LinearLayout paymentSummaryRoot) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnUpdate = btnUpdate;
        this.paymentInformationViewId = paymentInformationViewId;
        this.paymentSummaryRoot = paymentSummaryRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so bind gets the summary's own root. It is added to parent only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.payment_summary_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentSummaryViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order delete, update, include. The first missing id stops the
            // rest.
            id = R.id.btn_delete;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_update;
            Button btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.payment_information_view_id;
            // Found as a plain View, since only its id is checked here. Its type and children are
            // checked by the nested bind.
            View paymentInformationViewId = rootView.findViewById(id);
            if (paymentInformationViewId == null) {
                break missingId;
            }
            // A failure in this nested bind propagates unchanged. The missingId block here reports
            // only ids of this layout's own lookups.
            PaymentInformationViewBinding binding_paymentInformationViewId = PaymentInformationViewBinding.bind(paymentInformationViewId);

            // The include replaces the root's id, so the root is taken as it is.
            LinearLayout paymentSummaryRoot = (LinearLayout) rootView;

            return new PaymentSummaryViewBinding((LinearLayout) rootView, btnDelete, btnUpdate,
                    binding_paymentInformationViewId, paymentSummaryRoot);
        }
        // Example: if btn_update is absent, id holds R.id.btn_update, and the include is never
        // looked up or bound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
