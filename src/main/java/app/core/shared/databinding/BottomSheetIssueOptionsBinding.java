/*
 * View binding for the bottom_sheet_issue_options layout: it holds typed references to the root
 * LinearLayout and eight views inside it, all non-null. Every path goes through bind, which looks
 * each id up in turn and either builds the binding or throws, naming the first missing id. Both
 * inflate overloads end in bind. The constructor is private, so these static factories are the
 * only way to get an instance.
 */
package app.core.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoBottomSheetElement;
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoBottomSheetHeader;

/**
 * Binding for the options sheet of a library issue: its header, the size row and one row for each
 * action.
 */
public final class BottomSheetIssueOptionsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the ViewBinding interface method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bsSizeContainer;

  @NonNull
  public final TextView bsSizeValue;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemArchive;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemDelete;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemDownload;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemRemove;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemUnarchive;

  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  /**
   * Called only from bind after every lookup has succeeded, which is what makes the NonNull fields
   * hold.
   */
  private BottomSheetIssueOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bsSizeContainer, @NonNull TextView bsSizeValue,
      @NonNull CalnovoBottomSheetElement bottomSheetItemArchive,
      @NonNull CalnovoBottomSheetElement bottomSheetItemDelete,
      @NonNull CalnovoBottomSheetElement bottomSheetItemDownload,
      @NonNull CalnovoBottomSheetElement bottomSheetItemRemove,
      @NonNull CalnovoBottomSheetElement bottomSheetItemUnarchive,
      @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.bsSizeContainer = bsSizeContainer;
    this.bsSizeValue = bsSizeValue;
    this.bottomSheetItemArchive = bottomSheetItemArchive;
    this.bottomSheetItemDelete = bottomSheetItemDelete;
    this.bottomSheetItemDownload = bottomSheetItemDownload;
    this.bottomSheetItemRemove = bottomSheetItemRemove;
    this.bottomSheetItemUnarchive = bottomSheetItemUnarchive;
    this.zbshHeader = zbshHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes from the XML, so the caller
    // must set layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root, and then attaches by
    // hand. A non-null parent still lets the root's XML layout params be applied.
    View root = inflater.inflate(R.layout.bottom_sheet_issue_options, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the view that was not found.
    int id;
    // Labelled block: any break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.bs_size_container;
      LinearLayout bsSizeContainer = rootView.findViewById(id);
      // Lookups run in field order and stop at the first gap. If only bs_size_value were absent,
      // id would be R.id.bs_size_value when the block is left.
      if (bsSizeContainer == null) {
        break missingId;
      }

      id = R.id.bs_size_value;
      TextView bsSizeValue = rootView.findViewById(id);
      if (bsSizeValue == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_archive;
      CalnovoBottomSheetElement bottomSheetItemArchive = rootView.findViewById(id);
      if (bottomSheetItemArchive == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_delete;
      CalnovoBottomSheetElement bottomSheetItemDelete = rootView.findViewById(id);
      if (bottomSheetItemDelete == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_download;
      CalnovoBottomSheetElement bottomSheetItemDownload = rootView.findViewById(id);
      if (bottomSheetItemDownload == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_remove;
      CalnovoBottomSheetElement bottomSheetItemRemove = rootView.findViewById(id);
      if (bottomSheetItemRemove == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_unarchive;
      CalnovoBottomSheetElement bottomSheetItemUnarchive = rootView.findViewById(id);
      if (bottomSheetItemUnarchive == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = rootView.findViewById(id);
      if (zbshHeader == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new BottomSheetIssueOptionsBinding((LinearLayout) rootView, bsSizeContainer,
          bsSizeValue, bottomSheetItemArchive, bottomSheetItemDelete, bottomSheetItemDownload,
          bottomSheetItemRemove, bottomSheetItemUnarchive, zbshHeader);
    }
    // getResourceName yields the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
