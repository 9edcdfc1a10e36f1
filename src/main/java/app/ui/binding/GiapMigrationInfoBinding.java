/*
 * Binds the activity_giap_migration_info layout: a CoordinatorLayout root with an included app
 * bar, three MaterialTextView texts and a progress bar. bind takes ids from three R classes (the
 * imported one, the app's and com.facebook.R), and only their int values matter to findViewById.
 * The app bar is wrapped in an AppBarBinding through AppBarBinding.bind. The first required id not
 * found ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.ids.binding.AppBarBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calnovo.sdk.R;

public final class GiapMigrationInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, since bind sets it by casting the root rather than
   * looking it up, so it cannot be missing.
   */
  @NonNull
  public final CoordinatorLayout activityPaymentSummaryRoot;

  /**
   * A nested binding, so the app bar's own children are reached through it rather than through
   * this class.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialTextView infoText1;

  @NonNull
  public final MaterialTextView infoText2;

  @NonNull
  public final MaterialTextView infoText3;

  @NonNull
  public final ProgressBar progressBar;

  private GiapMigrationInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentSummaryRoot, @NonNull AppBarBinding appBar,
      @NonNull MaterialTextView infoText1, @NonNull MaterialTextView infoText2,
      @NonNull MaterialTextView infoText3, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
    this.appBar = appBar;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified with the app's R because the unqualified R here is the imported one.
    View root = inflater.inflate(com.audiencemedia.app2365.R.layout.activity_giap_migration_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiapMigrationInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The raw app bar view is handed to AppBarBinding.bind, and only the resulting binding is
      // kept.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.audiencemedia.app2365.R.id.info_text1;
      MaterialTextView infoText1 = rootView.findViewById(id);
      if (infoText1 == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.info_text2;
      MaterialTextView infoText2 = rootView.findViewById(id);
      if (infoText2 == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.info_text3;
      MaterialTextView infoText3 = rootView.findViewById(id);
      if (infoText3 == null) {
        break missingId;
      }

      // This id comes from com.facebook.R, a third R class; the lookup succeeds only if that int
      // equals the id the layout gives the progress bar.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new GiapMigrationInfoBinding((CoordinatorLayout) rootView,
          activityPaymentSummaryRoot, binding_appBar, infoText1, infoText2, infoText3, progressBar);
    }
    // id holds the failed lookup's value, for example info_text3 when the first two texts were
    // found but the third was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
