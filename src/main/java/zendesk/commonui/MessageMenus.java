/*
 * Shows a popup of copy, retry and delete options anchored to a message view and passes the chosen
 * option, with the message's id, to a MessageActionListener. showMessageMenu builds the click
 * handler, inflates the menu with it, hides the options that are not in the allowed set, then
 * shows the popup.
 */
package zendesk.commonui;

import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.Set;

class MessageMenus {

    /**
     * Returns null when no listener is given, and that null is passed on unchanged to the popup.
     * Otherwise each of the three menu ids calls the matching listener method with the captured
     * messageId and returns true; any other id returns false.
     */
    private static PopupMenu.OnMenuItemClickListener buildMenuListener(
            final MessageActionListener listener,
            final String messageId) {
        if (listener == null) {
            return null;
        }

        return new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.zui_failed_message_retry) {
                    listener.retryMessage(messageId);
                    return true;
                } else if (item.getItemId() == R.id.zui_failed_message_delete) {
                    listener.deleteMessage(messageId);
                    return true;
                } else if (item.getItemId() == R.id.zui_message_copy) {
                    listener.copyMessage(messageId);
                    return true;
                } else {
                    return false;
                }
            }
        };
    }

    private static PopupMenu createPopupMenu(View anchorView, int resourceId, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popup = new PopupMenu(anchorView.getContext(), anchorView);
        popup.inflate(resourceId);
        popup.setOnMenuItemClickListener(listener);
        popup.setGravity(Gravity.END);

        return popup;
    }

    static void showMessageMenu(
            View anchorView,
            Set<MessageAction> allowedActions,
            MessageActionListener listener,
            String messageId) {
        PopupMenu.OnMenuItemClickListener menuListener = buildMenuListener(listener, messageId);
        PopupMenu menu = createPopupMenu(anchorView, R.menu.zui_message_options_copy_retry_delete,
                menuListener);

        // Indexes 0, 1 and 2 assume the menu resource lists copy, retry and delete in that order,
        // so reordering it would toggle the wrong options. An empty set hides all three.
        menu.getMenu().getItem(0).setVisible(allowedActions.contains(MessageAction.COPY));
        menu.getMenu().getItem(1).setVisible(allowedActions.contains(MessageAction.RETRY));
        menu.getMenu().getItem(2).setVisible(allowedActions.contains(MessageAction.DELETE));

        menu.show();
    }

    enum MessageAction {
        COPY, RETRY, DELETE
    }
}
