/*
 * Gives typed access to the views of the change-password screen: three password fields, each
 * inside a TextInputLayout, plus cancel and confirm text views, a title and its container. Callers
 * either use inflate, which builds the view tree and hands it to bind, or call bind directly on a
 * tree that is already inflated. bind looks up each child by id in a fixed order and stops at the
 * first one not found, throwing a NullPointerException that names that id. On success every field
 * holds a non-null view, and the root LinearLayout doubles as authenticationContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.google.android.material.textfield.TextInputLayout;
import com.calnovo.baseapplication.common.presentation.common.view.custom.PasswordTextInputEditText;

/**
 * Instances are made only by bind, so every public field is set once and never reassigned; the
 * object holds references and does no work after construction.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * Same object as authenticationContainer; it is what getRoot hands back to callers.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout authenticationContainer;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView changePasswordTitle;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final PasswordTextInputEditText confirmPasswordField;

    @NonNull
    public final TextInputLayout confirmPasswordTip;

    @NonNull
    public final PasswordTextInputEditText newPasswordField;

    @NonNull
    public final TextInputLayout newPasswordTip;

    @NonNull
    public final PasswordTextInputEditText oldPasswordField;

    @NonNull
    public final TextInputLayout oldPasswordTip;

    @NonNull
    public final RelativeLayout titleContainer;

    private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout authenticationContainer, @NonNull TextView cancelButton,
            @NonNull TextView changePasswordTitle, @NonNull TextView confirmButton,
            @NonNull PasswordTextInputEditText confirmPasswordField,
            @NonNull TextInputLayout confirmPasswordTip,
            @NonNull PasswordTextInputEditText newPasswordField,
            @NonNull TextInputLayout newPasswordTip,
            @NonNull PasswordTextInputEditText oldPasswordField,
            @NonNull TextInputLayout oldPasswordTip,
            @NonNull RelativeLayout titleContainer) {
        this.rootView = rootView;
        this.authenticationContainer = authenticationContainer;
        this.cancelButton = cancelButton;
        this.changePasswordTitle = changePasswordTitle;
        this.confirmButton = confirmButton;
        this.confirmPasswordField = confirmPasswordField;
        this.confirmPasswordTip = confirmPasswordTip;
        this.newPasswordField = newPasswordField;
        this.newPasswordTip = newPasswordTip;
        this.oldPasswordField = oldPasswordField;
        this.oldPasswordTip = oldPasswordTip;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach, so the root's layout_ attributes have
     * no parent to produce layout params from.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout params here
        // and the next step does the attaching; attachToParent true with a null parent makes
        // parent.addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; each break leaves it set to the id that came
        // back null, which the code after the block turns into the error message.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below, and only a full set
        // of views reaches the return inside it. Example: if change_password_title is absent,
        // cancel_button has already passed, id holds the title id, and the message reads Missing
        // required view with ID: followed by that resource name.
        missingId: {
            // The root layout itself serves as the authentication container
            LinearLayout authenticationContainer = (LinearLayout) rootView;

            // The constant comes from com.facebook.R, but findViewById still searches this root's
            // subtree, so the layout must contain a view whose id has that value.
            id = com.facebook.R.id.cancel_button;
            TextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.change_password_title;
            TextView changePasswordTitle = rootView.findViewById(id);
            if (changePasswordTitle == null) {
                break missingId;
            }

            // This id is taken from the com.calnovo.sdk R class rather than the app's R.
            id = com.calnovo.sdk.R.id.confirm_button;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.confirm_password_field;
            // findViewById is generic, so a view with this id but of another type fails with
            // ClassCastException at this assignment instead of reaching the null check.
            PasswordTextInputEditText confirmPasswordField = rootView.findViewById(id);
            if (confirmPasswordField == null) {
                break missingId;
            }

            id = R.id.confirm_password_tip;
            TextInputLayout confirmPasswordTip = rootView.findViewById(id);
            if (confirmPasswordTip == null) {
                break missingId;
            }

            id = R.id.new_password_field;
            PasswordTextInputEditText newPasswordField = rootView.findViewById(id);
            if (newPasswordField == null) {
                break missingId;
            }

            id = R.id.new_password_tip;
            TextInputLayout newPasswordTip = rootView.findViewById(id);
            if (newPasswordTip == null) {
                break missingId;
            }

            id = R.id.old_password_field;
            PasswordTextInputEditText oldPasswordField = rootView.findViewById(id);
            if (oldPasswordField == null) {
                break missingId;
            }

            id = R.id.old_password_tip;
            TextInputLayout oldPasswordTip = rootView.findViewById(id);
            if (oldPasswordTip == null) {
                break missingId;
            }

            id = R.id.title_container;
            RelativeLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            // rootView is cast again here, and the same object fills both the root slot and
            // authenticationContainer.
            return new ActivityChangePasswordBinding((LinearLayout) rootView, authenticationContainer,
                    cancelButton, changePasswordTitle, confirmButton, confirmPasswordField,
                    confirmPasswordTip, newPasswordField, newPasswordTip, oldPasswordField,
                    oldPasswordTip, titleContainer);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
