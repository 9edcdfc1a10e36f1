/*
 * Holds typed references to the sign-in form's root and its eight required child views, so callers
 * reach them without searching for them. Both inflate overloads build the view tree from the
 * layout and pass the root to bind, the single place where references are resolved. bind searches
 * the tree for each ID in turn and builds the binding only once all of them are found. The first
 * missing one ends the search with an exception that names its resource. The root must be a
 * ScrollView, since bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.calnovo.baseapplication.common.presentation.common.view.custom.PasswordTextInputEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the sign-in form (e-mail and password, the sign-in and forgot-password buttons and
 * the extra authentication options).
 */
public final class SignInFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailTip;

  @NonNull
  public final TextView forgotButton;

  @NonNull
  public final RecyclerView fragmentSigninFormExtraAuthOptionsRv;

  @NonNull
  public final PasswordTextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordTip;

  @NonNull
  public final Button signInButton;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * views is null.
   */
  private SignInFormBinding(@NonNull ScrollView rootView, @NonNull TextView closeButton,
      @NonNull TextInputEditText emailField, @NonNull TextInputLayout emailTip,
      @NonNull TextView forgotButton, @NonNull RecyclerView fragmentSigninFormExtraAuthOptionsRv,
      @NonNull PasswordTextInputEditText passwordField, @NonNull TextInputLayout passwordTip,
      @NonNull Button signInButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.forgotButton = forgotButton;
    this.fragmentSigninFormExtraAuthOptionsRv = fragmentSigninFormExtraAuthOptionsRv;
    this.passwordField = passwordField;
    this.passwordTip = passwordTip;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes meant for a container are not turned into
    // layout params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is done by
    // hand below, so a parent must be given whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sign_in_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInFormBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so that after a break the exception can name the view that was
    // missing.
    int id;
    // Each lookup that finds nothing breaks out of this block and skips the return. For example, a
    // layout without sign_in_button passes seven checks and then leaves with id set to that ID.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputEditText emailField = rootView.findViewById(id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_tip;
      TextInputLayout emailTip = rootView.findViewById(id);
      if (emailTip == null) {
        break missingId;
      }

      id = R.id.forgot_button;
      TextView forgotButton = rootView.findViewById(id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.fragment_signin_form_extra_auth_options_rv;
      RecyclerView fragmentSigninFormExtraAuthOptionsRv = rootView.findViewById(id);
      if (fragmentSigninFormExtraAuthOptionsRv == null) {
        break missingId;
      }

      id = R.id.password_field;
      PasswordTextInputEditText passwordField = rootView.findViewById(id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_tip;
      TextInputLayout passwordTip = rootView.findViewById(id);
      if (passwordTip == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      return new SignInFormBinding((ScrollView) rootView, closeButton, emailField, emailTip,
          forgotButton, fragmentSigninFormExtraAuthOptionsRv, passwordField, passwordTip,
          signInButton);
    }
    // Turns the numeric ID into its resource name, so the message shows the view's full resource
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
