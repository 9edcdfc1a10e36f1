/*
 * Binds the issue purchase button panel: inflate creates it, and bind collects its buttons, price
 * and VAT texts, barriers and guideline under a ConstraintLayout root. The ghost-mode buttons are
 * an included layout that is found by id and passed to GhostModeButtonsBinding.bind, so that
 * nested binding is exposed as a single field. Most lookups are required, and bind throws naming
 * the first absent id. The guideline, free trial price container, subscription barrier and its
 * stub are looked up without a check and may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.calnovo.baseapplication.common.presentation.library.view.custom.CalnovoConversionButton;

public final class IssueButtonsViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, the panel root itself, not a separate child container.
     */
    public final ConstraintLayout buttonsContainer;

    /**
     * Nested binding for the included ghost-mode layout, built from that child view rather than
     * from this root.
     */
    public final GhostModeButtonsBinding buttonsContainerGhostMode;

    /**
     * May be null, because bind looks it up without a missing-view check.
     */
    public final Guideline buttonsGuideline;

    public final TextView disclaimerText;

    public final Barrier disclaimerTextBarrier;

    public final TextView freeTrialLabel;

    public final ConstraintLayout issuePriceContainer;

    public final CalnovoConversionButton readAycrButton;

    public final CalnovoConversionButton singleIssueButton;

    public final TextView singleIssuePrice;

    public final TextView singleIssueVat;

    public final CalnovoConversionButton subscribeButton;

    public final TextView subscribeDescription;

    /**
     * May be null, because it is not checked in bind.
     */
    public final ConstraintLayout subscribeFreeTrialPriceContainer;

    public final TextView subscribeOldPrice;

    public final TextView subscribePrice;

    /**
     * Typed only as View, so callers must cast it to use anything beyond View methods.
     */
    public final View subscribePriceContainer;

    public final TextView subscribePriceWithOffer;

    public final TextView subscribeVat;

    /**
     * May be null, as may subscriptionBarrierStub below; bind checks neither.
     */
    public final Barrier subscriptionBarrier;

    public final View subscriptionBarrierStub;

    private IssueButtonsViewBinding(ConstraintLayout rootView, ConstraintLayout buttonsContainer,
            GhostModeButtonsBinding buttonsContainerGhostMode, Guideline buttonsGuideline,
            TextView disclaimerText, Barrier disclaimerTextBarrier, TextView freeTrialLabel,
            ConstraintLayout issuePriceContainer, CalnovoConversionButton readAycrButton,
            CalnovoConversionButton singleIssueButton, TextView singleIssuePrice,
            TextView singleIssueVat, CalnovoConversionButton subscribeButton,
            TextView subscribeDescription, ConstraintLayout subscribeFreeTrialPriceContainer,
            TextView subscribeOldPrice, TextView subscribePrice, View subscribePriceContainer,
            TextView subscribePriceWithOffer, TextView subscribeVat, Barrier subscriptionBarrier,
            View subscriptionBarrierStub) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.buttonsContainerGhostMode = buttonsContainerGhostMode;
        this.buttonsGuideline = buttonsGuideline;
        this.disclaimerText = disclaimerText;
        this.disclaimerTextBarrier = disclaimerTextBarrier;
        this.freeTrialLabel = freeTrialLabel;
        this.issuePriceContainer = issuePriceContainer;
        this.readAycrButton = readAycrButton;
        this.singleIssueButton = singleIssueButton;
        this.singleIssuePrice = singleIssuePrice;
        this.singleIssueVat = singleIssueVat;
        this.subscribeButton = subscribeButton;
        this.subscribeDescription = subscribeDescription;
        this.subscribeFreeTrialPriceContainer = subscribeFreeTrialPriceContainer;
        this.subscribeOldPrice = subscribeOldPrice;
        this.subscribePrice = subscribePrice;
        this.subscribePriceContainer = subscribePriceContainer;
        this.subscribePriceWithOffer = subscribePriceWithOffer;
        this.subscribeVat = subscribeVat;
        this.subscriptionBarrier = subscriptionBarrier;
        this.subscriptionBarrierStub = subscriptionBarrierStub;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    public static IssueButtonsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IssueButtonsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the panel root itself. Attaching is left to
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.issue_buttons_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IssueButtonsViewBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing-view check.
        ConstraintLayout buttonsContainer = (ConstraintLayout) rootView;

        int id;
        // Each required lookup sets id first. A break leaves id on the first absent view, and only
        // a complete set of required views reaches the return.
        missingId: {
            id = R.id.buttons_container_ghost_mode;
            // The include is fetched as a plain View because only its presence is checked here
            // before it is handed to the nested bind.
            View buttonsContainerGhostMode = rootView.findViewById(id);
            if (buttonsContainerGhostMode == null) {
                break missingId;
            }
            // The nested bind runs against the found child. Any exception it throws is not caught
            // here and leaves this method.
            GhostModeButtonsBinding binding_buttonsContainerGhostMode = GhostModeButtonsBinding.bind(buttonsContainerGhostMode);

            // Optional in some layout variants, so it may be null
            Guideline buttonsGuideline = rootView.findViewById(R.id.buttons_guideline);

            id = R.id.disclaimer_text;
            TextView disclaimerText = rootView.findViewById(id);
            if (disclaimerText == null) {
                break missingId;
            }

            id = R.id.disclaimer_text_barrier;
            Barrier disclaimerTextBarrier = rootView.findViewById(id);
            if (disclaimerTextBarrier == null) {
                break missingId;
            }

            id = R.id.free_trial_label;
            TextView freeTrialLabel = rootView.findViewById(id);
            if (freeTrialLabel == null) {
                break missingId;
            }

            id = R.id.issue_price_container;
            ConstraintLayout issuePriceContainer = rootView.findViewById(id);
            if (issuePriceContainer == null) {
                break missingId;
            }

            id = R.id.read_aycr_button;
            CalnovoConversionButton readAycrButton = rootView.findViewById(id);
            if (readAycrButton == null) {
                break missingId;
            }

            id = R.id.single_issue_button;
            CalnovoConversionButton singleIssueButton = rootView.findViewById(id);
            if (singleIssueButton == null) {
                break missingId;
            }

            id = R.id.single_issue_price;
            TextView singleIssuePrice = rootView.findViewById(id);
            if (singleIssuePrice == null) {
                break missingId;
            }

            id = R.id.single_issue_vat;
            TextView singleIssueVat = rootView.findViewById(id);
            if (singleIssueVat == null) {
                break missingId;
            }

            id = R.id.subscribe_button;
            CalnovoConversionButton subscribeButton = rootView.findViewById(id);
            if (subscribeButton == null) {
                break missingId;
            }

            id = R.id.subscribe_description;
            TextView subscribeDescription = rootView.findViewById(id);
            if (subscribeDescription == null) {
                break missingId;
            }

            // Optional in some layout variants, so it may be null
            ConstraintLayout subscribeFreeTrialPriceContainer = rootView.findViewById(R.id.subscribe_free_trial_price_container);

            id = R.id.subscribe_old_price;
            TextView subscribeOldPrice = rootView.findViewById(id);
            if (subscribeOldPrice == null) {
                break missingId;
            }

            id = R.id.subscribe_price;
            TextView subscribePrice = rootView.findViewById(id);
            if (subscribePrice == null) {
                break missingId;
            }

            // Only a View is required here, so a view of any type with this id passes.
            id = R.id.subscribe_price_container;
            View subscribePriceContainer = rootView.findViewById(id);
            if (subscribePriceContainer == null) {
                break missingId;
            }

            id = R.id.subscribe_price_with_offer;
            TextView subscribePriceWithOffer = rootView.findViewById(id);
            if (subscribePriceWithOffer == null) {
                break missingId;
            }

            id = R.id.subscribe_vat;
            TextView subscribeVat = rootView.findViewById(id);
            if (subscribeVat == null) {
                break missingId;
            }

            // Optional in some layout variants, so these may be null
            Barrier subscriptionBarrier = rootView.findViewById(R.id.subscription_barrier);
            // This lookup and the other optional ones leave id untouched, so the error message can
            // only ever name a required view.
            View subscriptionBarrierStub = rootView.findViewById(R.id.subscription_barrier_stub);

            // buttonsContainer and the root argument are the same cast view. The optional fields
            // are passed through as found, null included.
            return new IssueButtonsViewBinding((ConstraintLayout) rootView, buttonsContainer,
                    binding_buttonsContainerGhostMode, buttonsGuideline, disclaimerText,
                    disclaimerTextBarrier, freeTrialLabel, issuePriceContainer, readAycrButton,
                    singleIssueButton, singleIssuePrice, singleIssueVat, subscribeButton,
                    subscribeDescription, subscribeFreeTrialPriceContainer, subscribeOldPrice,
                    subscribePrice, subscribePriceContainer, subscribePriceWithOffer, subscribeVat,
                    subscriptionBarrier, subscriptionBarrierStub);
        }
        // Turns the int id into its package:id/name string for the message; bind throws rather
        // than returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
