package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.audiencemedia.app2365.R;
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseList;
import com.calnovo.baseapplication.common.presentation.common.view.adapter.ContentItemAdapter;
import com.calnovo.baseapplication.common.presentation.common.view.recycler.ItemClickHandler;

/**
 * A title with a "view all" link over a horizontal list of items. Written in Java so that callers
 * can use both the property form (title) and setTitle.
 */
public class BaseTitledRecyclerView extends LinearLayout {

    /**
     * Called with the code, name, type and item count of the list shown when "view all" is tapped.
     */
    public interface OnViewAllClickedListener {
        void onViewAllClicked(String code, String listTitle, String listType, int itemCount);
    }

    /**
     * One object can take both the view-all taps and the taps on single items.
     */
    public interface Listener extends OnViewAllClickedListener, ItemClickHandler.Listener {
    }

    private final TextView titleView;
    private final TextView viewAllView;
    private final ContentItemAdapter adapter;

    public BaseTitledRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.titled_recycler_view, this);
        titleView = findViewById(R.id.titled_recycler_title);
        viewAllView = findViewById(R.id.titled_recycler_view_all);
        // Items get the story_item_width dimension, already converted to whole pixels for this
        // screen's density.
        adapter = new ContentItemAdapter(getResources().getDimensionPixelSize(R.dimen.story_item_width));
        RecyclerView recyclerView = findViewById(R.id.titled_recycler_list);
        // Horizontal and not reversed, so the first item of the list sits at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The view type names the list's kind as the storefront counts them (0 issues, 1 stories,
     * 4 recommendations, 5 a table of contents); each item is drawn after its own class.
     */
    public void updateDataset(CalnovoBaseList list, int viewType) {
        adapter.update(list);
    }

    public void setOnViewAllClickedListener(OnViewAllClickedListener listener) {
        // Each call replaces the earlier click listener. The list is read at tap time, and if the
        // adapter holds no list yet, the tap does nothing.
        viewAllView.setOnClickListener(view -> {
            CalnovoBaseList list = adapter.getList();
            if (list != null) {
                listener.onViewAllClicked(list.getCode(), list.getName(), list.getType(), list.getItems().size());
            }
        });
    }

    public void setOnItemClickListener(ItemClickHandler.Listener listener) {
        adapter.setListener(listener);
    }
}
