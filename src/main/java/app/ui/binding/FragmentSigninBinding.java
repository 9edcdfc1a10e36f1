/*
 * Binds the fragment_signin layout: a LinearLayout root holding a ScrollView, a RecyclerView and
 * title and subtitle texts. Its ids come from two R classes, and only the int values have to match
 * the ids set in the layout. inflate produces the root, and bind resolves the four children in
 * order, throwing with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

/**
 * Views of fragment_signin. The imported R is com.calnovo.sdk.R, so unqualified R here refers to
 * that class, not the app's.
 */
public final class FragmentSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final RecyclerView fragmentSigninAuthOptionsRv;

  @NonNull
  public final TextView signInSubtitle;

  @NonNull
  public final TextView signInTitle;

  private FragmentSigninBinding(@NonNull LinearLayout rootView, @NonNull ScrollView content,
      @NonNull RecyclerView fragmentSigninAuthOptionsRv, @NonNull TextView signInSubtitle,
      @NonNull TextView signInTitle) {
    this.rootView = rootView;
    this.content = content;
    this.fragmentSigninAuthOptionsRv = fragmentSigninAuthOptionsRv;
    this.signInSubtitle = signInSubtitle;
    this.signInTitle = signInTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified with the app's R because the unqualified R points at
    // com.calnovo.sdk.R.
    View root = inflater.inflate(com.audiencemedia.app2365.R.layout.fragment_signin, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Only this lookup relies on the unqualified R, so the import decides which int is searched
      // for here.
      id = R.id.content;
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Full qualification is needed because an unqualified R.id here would refer to the imported
      // class instead of the app's.
      id = com.audiencemedia.app2365.R.id.fragment_signin_auth_options_rv;
      RecyclerView fragmentSigninAuthOptionsRv = rootView.findViewById(id);
      if (fragmentSigninAuthOptionsRv == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.sign_in_subtitle;
      TextView signInSubtitle = rootView.findViewById(id);
      if (signInSubtitle == null) {
        break missingId;
      }

      id = com.audiencemedia.app2365.R.id.sign_in_title;
      TextView signInTitle = rootView.findViewById(id);
      if (signInTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; content is the
      // ScrollView found by id, not the root.
      return new FragmentSigninBinding((LinearLayout) rootView, content, fragmentSigninAuthOptionsRv, signInSubtitle, signInTitle);
    }
    // The reported name is that of the id whose lookup returned null, for example sign_in_title
    // when the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
