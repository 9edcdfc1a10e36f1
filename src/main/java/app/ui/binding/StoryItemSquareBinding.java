/*
 * Gives typed access to the views of a square story card: a layout guideline, image, placeholder
 * and wrapper, reading time icon and text, and text views for title, excerpt, section, issue and
 * publication. inflate builds the layout and passes its root to bind, which checks twelve ids in a
 * fixed order and throws on the first one it cannot find, naming it in the message. The root
 * itself doubles as the article card, so it must be a MaterialCardView; otherwise bind fails at
 * its first line.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.google.android.material.card.MaterialCardView;
import com.calnovo.common.presentation.view.ImageViewCroppedTop;

public final class StoryItemSquareBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView articleCard;

  /**
   * A Guideline is a view, so it is found by id and null-checked like the others.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView readingTimeIv;

  @NonNull
  public final TextView storyExcerpt;

  @NonNull
  public final TextView storyHeadingSeparation;

  /**
   * Typed as ImageViewCroppedTop, so the layout must use that class under this id for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageViewCroppedTop storyImage;

  @NonNull
  public final ImageView storyImagePlaceholder;

  @NonNull
  public final FrameLayout storyImageWrapper;

  @NonNull
  public final TextView storyIssueName;

  @NonNull
  public final TextView storyPublicationName;

  @NonNull
  public final TextView storyReadingTime;

  @NonNull
  public final TextView storySection;

  @NonNull
  public final TextView storyTitle;

  /**
   * Private: the only way to get an instance is through bind, which passes only non-null views.
   */
  private StoryItemSquareBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView articleCard, @NonNull Guideline bottomGuideline,
      @NonNull ImageView readingTimeIv, @NonNull TextView storyExcerpt,
      @NonNull TextView storyHeadingSeparation, @NonNull ImageViewCroppedTop storyImage,
      @NonNull ImageView storyImagePlaceholder, @NonNull FrameLayout storyImageWrapper,
      @NonNull TextView storyIssueName, @NonNull TextView storyPublicationName,
      @NonNull TextView storyReadingTime, @NonNull TextView storySection,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.articleCard = articleCard;
    this.bottomGuideline = bottomGuideline;
    this.readingTimeIv = readingTimeIv;
    this.storyExcerpt = storyExcerpt;
    this.storyHeadingSeparation = storyHeadingSeparation;
    this.storyImage = storyImage;
    this.storyImagePlaceholder = storyImagePlaceholder;
    this.storyImageWrapper = storyImageWrapper;
    this.storyIssueName = storyIssueName;
    this.storyPublicationName = storyPublicationName;
    this.storyReadingTime = storyReadingTime;
    this.storySection = storySection;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which makes inflate return the card root rather than a parent. The
    // optional add below then requires a non-null parent.
    View root = inflater.inflate(R.layout.story_recycler_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryItemSquareBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
    // rather than the missing-view exception.
    MaterialCardView articleCard = (MaterialCardView) rootView;

    // Each lookup records its id so a missing view can be reported.
    int id;
    // Every lookup first stores its id, so a break leaves the id of the view that failed. For
    // example, if bottom_guideline is found but reading_time_iv is not, the message names
    // reading_time_iv.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.reading_time_iv;
      ImageView readingTimeIv = rootView.findViewById(id);
      if (readingTimeIv == null) {
        break missingId;
      }

      id = R.id.story_excerpt;
      TextView storyExcerpt = rootView.findViewById(id);
      if (storyExcerpt == null) {
        break missingId;
      }

      id = R.id.story_heading_separation;
      TextView storyHeadingSeparation = rootView.findViewById(id);
      if (storyHeadingSeparation == null) {
        break missingId;
      }

      id = R.id.story_image;
      // findViewById takes its generic type from this variable, so a view of another class under
      // story_image fails here with a ClassCastException.
      ImageViewCroppedTop storyImage = rootView.findViewById(id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_image_placeholder;
      ImageView storyImagePlaceholder = rootView.findViewById(id);
      if (storyImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.story_image_wrapper;
      FrameLayout storyImageWrapper = rootView.findViewById(id);
      if (storyImageWrapper == null) {
        break missingId;
      }

      id = R.id.story_issue_name;
      TextView storyIssueName = rootView.findViewById(id);
      if (storyIssueName == null) {
        break missingId;
      }

      id = R.id.story_publication_name;
      TextView storyPublicationName = rootView.findViewById(id);
      if (storyPublicationName == null) {
        break missingId;
      }

      id = R.id.story_reading_time;
      TextView storyReadingTime = rootView.findViewById(id);
      if (storyReadingTime == null) {
        break missingId;
      }

      id = R.id.story_section;
      TextView storySection = rootView.findViewById(id);
      if (storySection == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = rootView.findViewById(id);
      if (storyTitle == null) {
        break missingId;
      }

      // articleCard and the cast root are the same instance, so getRoot and articleCard return one
      // view.
      return new StoryItemSquareBinding((MaterialCardView) rootView, articleCard, bottomGuideline,
          readingTimeIv, storyExcerpt, storyHeadingSeparation, storyImage, storyImagePlaceholder,
          storyImageWrapper, storyIssueName, storyPublicationName, storyReadingTime, storySection,
          storyTitle);
    }
    // Reached only by a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
