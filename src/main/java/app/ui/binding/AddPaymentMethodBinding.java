/*
 * Inflates the activity_add_payment_method layout and exposes its views as typed fields, with a
 * CoordinatorLayout as the root. The app bar and the billing, card and PayPal form sections are
 * wrapped in their own binding classes rather than held as plain views. Both inflate overloads
 * hand the inflated root to bind. bind resolves 20 IDs in a fixed order and stops at the first one
 * that is absent, so the exception names only that ID even if later ones are also missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.ids.binding.AppBarBinding;

import com.calnovo.sdk.R;

public final class AddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityPaymentInfoRoot;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout billingInfoFormContainer;

  @NonNull
  public final BillingInfoFormBinding billingInfoFormViewId;

  @NonNull
  public final RelativeLayout billingInfoRl;

  @NonNull
  public final LinearLayout cardFormContainer;

  @NonNull
  public final CardFormBinding cardFormViewId;

  @NonNull
  public final LinearLayout cardHeaderContainer;

  @NonNull
  public final RelativeLayout creditCardRl;

  @NonNull
  public final CardView mainContent;

  @NonNull
  public final LinearLayout paymentInfoFooter;

  @NonNull
  public final LinearLayout paypalFormContainer;

  @NonNull
  public final PaypalFormBinding paypalFormViewId;

  @NonNull
  public final RelativeLayout paypalHeaderContainer;

  @NonNull
  public final RelativeLayout paypalRl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioCards;

  @NonNull
  public final RadioButton radioPaypal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBillingTitle;

  @NonNull
  public final TextView tvTitle;

  private AddPaymentMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentInfoRoot, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout billingInfoFormContainer,
      @NonNull BillingInfoFormBinding billingInfoFormViewId,
      @NonNull RelativeLayout billingInfoRl, @NonNull LinearLayout cardFormContainer,
      @NonNull CardFormBinding cardFormViewId, @NonNull LinearLayout cardHeaderContainer,
      @NonNull RelativeLayout creditCardRl, @NonNull CardView mainContent,
      @NonNull LinearLayout paymentInfoFooter, @NonNull LinearLayout paypalFormContainer,
      @NonNull PaypalFormBinding paypalFormViewId, @NonNull RelativeLayout paypalHeaderContainer,
      @NonNull RelativeLayout paypalRl, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioCards, @NonNull RadioButton radioPaypal,
      @NonNull ScrollView scrollView, @NonNull TextView tvBillingTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityPaymentInfoRoot = activityPaymentInfoRoot;
    this.appBar = appBar;
    this.billingInfoFormContainer = billingInfoFormContainer;
    this.billingInfoFormViewId = billingInfoFormViewId;
    this.billingInfoRl = billingInfoRl;
    this.cardFormContainer = cardFormContainer;
    this.cardFormViewId = cardFormViewId;
    this.cardHeaderContainer = cardHeaderContainer;
    this.creditCardRl = creditCardRl;
    this.mainContent = mainContent;
    this.paymentInfoFooter = paymentInfoFooter;
    this.paypalFormContainer = paypalFormContainer;
    this.paypalFormViewId = paypalFormViewId;
    this.paypalHeaderContainer = paypalHeaderContainer;
    this.paypalRl = paypalRl;
    this.progressBar = progressBar;
    this.radioCards = radioCards;
    this.radioPaypal = radioPaypal;
    this.scrollView = scrollView;
    this.tvBillingTitle = tvBillingTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToParent false
    // makes inflate return the layout root itself, which bind requires.
    View root = inflater.inflate(com.audiencemedia.app2365.R.layout.activity_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentMethodBinding bind(@NonNull View rootView) {
    // The cast sits outside the labeled block, so a non-CoordinatorLayout root throws
    // ClassCastException before any ID is checked.
    CoordinatorLayout activityPaymentInfoRoot = (CoordinatorLayout) rootView;
    int id;
    // Each lookup first stores its constant in id, so breaking out of this block leaves id naming
    // the view that was not found. For example, if every view but radio_paypal exists, the
    // exception names radio_paypal.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // AppBarBinding.bind runs as soon as app_bar is found; an exception it throws leaves this
      // method directly and skips the missing-ID message below.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.audiencemedia.app2365.R.id.billing_info_form_container;
      LinearLayout billingInfoFormContainer = rootView.findViewById(id);
      if (billingInfoFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.billing_info_form_view_id;
      View billingInfoFormViewId = rootView.findViewById(id);
      if (billingInfoFormViewId == null) {
        break missingId;
      }
      // The view under billing_info_form_view_id is treated as the root of a nested layout and
      // wrapped by BillingInfoFormBinding.bind.
      BillingInfoFormBinding binding_billingInfoFormViewId = BillingInfoFormBinding.bind(billingInfoFormViewId);

      id = com.audiencemedia.app2365.R.id.billing_info_rl;
      RelativeLayout billingInfoRl = rootView.findViewById(id);
      if (billingInfoRl == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.card_form_container;
      LinearLayout cardFormContainer = rootView.findViewById(id);
      if (cardFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.card_form_view_id;
      View cardFormViewId = rootView.findViewById(id);
      if (cardFormViewId == null) {
        break missingId;
      }
      // The card form section is wrapped in the same way, through CardFormBinding.bind on the view
      // found under card_form_view_id.
      CardFormBinding binding_cardFormViewId = CardFormBinding.bind(cardFormViewId);

      id = com.audiencemedia.app2365.R.id.card_header_container;
      LinearLayout cardHeaderContainer = rootView.findViewById(id);
      if (cardHeaderContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.credit_card_rl;
      RelativeLayout creditCardRl = rootView.findViewById(id);
      if (creditCardRl == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.main_content;
      CardView mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.payment_info_footer;
      LinearLayout paymentInfoFooter = rootView.findViewById(id);
      if (paymentInfoFooter == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.paypal_form_container;
      LinearLayout paypalFormContainer = rootView.findViewById(id);
      if (paypalFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.paypal_form_view_id;
      View paypalFormViewId = rootView.findViewById(id);
      if (paypalFormViewId == null) {
        break missingId;
      }
      // The PayPal form section gets its own nested binding, like the billing and card sections
      // above.
      PaypalFormBinding binding_paypalFormViewId = PaypalFormBinding.bind(paypalFormViewId);

      id = com.audiencemedia.app2365.R.id.paypal_header_container;
      RelativeLayout paypalHeaderContainer = rootView.findViewById(id);
      if (paypalHeaderContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.paypal_rl;
      RelativeLayout paypalRl = rootView.findViewById(id);
      if (paypalRl == null) {
        break missingId;
      }

      // findViewById matches only the integer value, so this lookup succeeds if that value equals
      // the progress bar's ID in the inflated layout, whichever R class supplies it.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.radio_cards;
      RadioButton radioCards = rootView.findViewById(id);
      if (radioCards == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.radio_paypal;
      RadioButton radioPaypal = rootView.findViewById(id);
      if (radioPaypal == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.tv_billing_title;
      TextView tvBillingTitle = rootView.findViewById(id);
      if (tvBillingTitle == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all 20 lookups have returned views. The root is passed twice, once as
      // rootView and once as activityPaymentInfoRoot.
      return new AddPaymentMethodBinding((CoordinatorLayout) rootView, activityPaymentInfoRoot,
          binding_appBar, billingInfoFormContainer, binding_billingInfoFormViewId, billingInfoRl,
          cardFormContainer, binding_cardFormViewId, cardHeaderContainer, creditCardRl, mainContent,
          paymentInfoFooter, paypalFormContainer, binding_paypalFormViewId, paypalHeaderContainer,
          paypalRl, progressBar, radioCards, radioPaypal, scrollView, tvBillingTitle, tvTitle);
    }
    // getResourceName expands the failed id into its full resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
