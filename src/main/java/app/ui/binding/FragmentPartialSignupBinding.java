/*
 * Holds typed references to the partial sign-up views: a next button, account id and email inputs,
 * indicator images, title and subtitle texts, and a RecyclerView for extra options. inflate builds
 * the tree and forwards it to bind. bind resolves eleven children by id in a fixed order, takes
 * the root ConstraintLayout itself as fragmentPartialSignupTitle, and then resolves textView2. The
 * first lookup that returns null ends binding with a NullPointerException naming that id, so a
 * caller never receives a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.calnovo.baseapplication.common.presentation.library.view.custom.CalnovoConversionButton;

/**
 * Every field is final and set once in the private constructor, which only bind calls, so all of
 * them stay non-null for the life of the object.
 */
public final class FragmentPartialSignupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CalnovoConversionButton btnPartialNext;

    @NonNull
    public final EditText etPartialAccountId;

    @NonNull
    public final EditText etPartialEmail;

    @NonNull
    public final ImageView fragmentPartialSignupAccountidOptionIndicator;

    @NonNull
    public final TextView fragmentPartialSignupAccountidOptionSubtitle;

    @NonNull
    public final ImageView fragmentPartialSignupEmailOptionIndicator;

    @NonNull
    public final TextView fragmentPartialSignupEmailOptionSubtitle;

    @NonNull
    public final TextView fragmentPartialSignupEmailOptionTitle;

    @NonNull
    public final RecyclerView fragmentPartialSignupExtraOptions;

    @NonNull
    public final TextView fragmentPartialSignupOptionAccounidTitle;

    @NonNull
    public final TextView fragmentPartialSignupSubtitle;

    /**
     * Not a separate child: bind fills it with the root, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout fragmentPartialSignupTitle;

    @NonNull
    public final TextView textView2;

    /**
     * Stores the arguments as given, with no checks, because bind has already rejected nulls
     * before calling it.
     */
    private FragmentPartialSignupBinding(@NonNull ConstraintLayout rootView,
            @NonNull CalnovoConversionButton btnPartialNext, @NonNull EditText etPartialAccountId,
            @NonNull EditText etPartialEmail,
            @NonNull ImageView fragmentPartialSignupAccountidOptionIndicator,
            @NonNull TextView fragmentPartialSignupAccountidOptionSubtitle,
            @NonNull ImageView fragmentPartialSignupEmailOptionIndicator,
            @NonNull TextView fragmentPartialSignupEmailOptionSubtitle,
            @NonNull TextView fragmentPartialSignupEmailOptionTitle,
            @NonNull RecyclerView fragmentPartialSignupExtraOptions,
            @NonNull TextView fragmentPartialSignupOptionAccounidTitle,
            @NonNull TextView fragmentPartialSignupSubtitle,
            @NonNull ConstraintLayout fragmentPartialSignupTitle, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.btnPartialNext = btnPartialNext;
        this.etPartialAccountId = etPartialAccountId;
        this.etPartialEmail = etPartialEmail;
        this.fragmentPartialSignupAccountidOptionIndicator = fragmentPartialSignupAccountidOptionIndicator;
        this.fragmentPartialSignupAccountidOptionSubtitle = fragmentPartialSignupAccountidOptionSubtitle;
        this.fragmentPartialSignupEmailOptionIndicator = fragmentPartialSignupEmailOptionIndicator;
        this.fragmentPartialSignupEmailOptionSubtitle = fragmentPartialSignupEmailOptionSubtitle;
        this.fragmentPartialSignupEmailOptionTitle = fragmentPartialSignupEmailOptionTitle;
        this.fragmentPartialSignupExtraOptions = fragmentPartialSignupExtraOptions;
        this.fragmentPartialSignupOptionAccounidTitle = fragmentPartialSignupOptionAccounidTitle;
        this.fragmentPartialSignupSubtitle = fragmentPartialSignupSubtitle;
        this.fragmentPartialSignupTitle = fragmentPartialSignupTitle;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPartialSignupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no parent to resolve against, so
        // the view carries no layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPartialSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot stays false so the later
        // addView is the single place the view is attached, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_partial_signup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPartialSignupBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's id so the error path after the block can name whichever view
        // was missing.
        int id;
        // Labeled block: a failed lookup breaks to the error path, and only a complete set of
        // views reaches the return. Example: if et_partial_email and textView2 are both absent,
        // binding stops at et_partial_email and the message names only that id.
        missingId: {
            id = R.id.btn_partial_next;
            // The layout must declare this view as CalnovoConversionButton or a subclass, or the
            // assignment throws ClassCastException.
            CalnovoConversionButton btnPartialNext = rootView.findViewById(id);
            if (btnPartialNext == null) {
                break missingId;
            }

            id = R.id.et_partial_account_id;
            EditText etPartialAccountId = rootView.findViewById(id);
            if (etPartialAccountId == null) {
                break missingId;
            }

            id = R.id.et_partial_email;
            EditText etPartialEmail = rootView.findViewById(id);
            if (etPartialEmail == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_accountid_option_indicator;
            // findViewById returns the type the variable asks for, so a view with this id but of
            // another class throws ClassCastException here, not the missing-view error.
            ImageView fragmentPartialSignupAccountidOptionIndicator = rootView.findViewById(id);
            if (fragmentPartialSignupAccountidOptionIndicator == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_accountid_option_subtitle;
            TextView fragmentPartialSignupAccountidOptionSubtitle = rootView.findViewById(id);
            if (fragmentPartialSignupAccountidOptionSubtitle == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_email_option_indicator;
            ImageView fragmentPartialSignupEmailOptionIndicator = rootView.findViewById(id);
            if (fragmentPartialSignupEmailOptionIndicator == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_email_option_subtitle;
            TextView fragmentPartialSignupEmailOptionSubtitle = rootView.findViewById(id);
            if (fragmentPartialSignupEmailOptionSubtitle == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_email_option_title;
            TextView fragmentPartialSignupEmailOptionTitle = rootView.findViewById(id);
            if (fragmentPartialSignupEmailOptionTitle == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_extra_options;
            // Only the RecyclerView instance is bound; this code sets no adapter or layout manager
            // on it.
            RecyclerView fragmentPartialSignupExtraOptions = rootView.findViewById(id);
            if (fragmentPartialSignupExtraOptions == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_option_accounid_title;
            TextView fragmentPartialSignupOptionAccounidTitle = rootView.findViewById(id);
            if (fragmentPartialSignupOptionAccounidTitle == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_subtitle;
            TextView fragmentPartialSignupSubtitle = rootView.findViewById(id);
            if (fragmentPartialSignupSubtitle == null) {
                break missingId;
            }

            // The root is cast here, after eleven lookups, so a wrong root type shows up only once
            // all those views are found; it needs no id because it cannot be missing.
            ConstraintLayout fragmentPartialSignupTitle = (ConstraintLayout) rootView;

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            // The root object goes in twice: once as the root and once, through the earlier cast,
            // as fragmentPartialSignupTitle.
            return new FragmentPartialSignupBinding((ConstraintLayout) rootView, btnPartialNext,
                    etPartialAccountId, etPartialEmail, fragmentPartialSignupAccountidOptionIndicator,
                    fragmentPartialSignupAccountidOptionSubtitle, fragmentPartialSignupEmailOptionIndicator,
                    fragmentPartialSignupEmailOptionSubtitle, fragmentPartialSignupEmailOptionTitle,
                    fragmentPartialSignupExtraOptions, fragmentPartialSignupOptionAccounidTitle,
                    fragmentPartialSignupSubtitle, fragmentPartialSignupTitle, textView2);
        }
        // getResourceName gives the package:type/entry form of id for the message, and throws
        // Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
