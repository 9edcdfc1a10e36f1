package zendesk.commonui;

import com.audiencemedia.app2365.R;

/**
 * Item ids of the message options menu.
 */
final class IdResources {
    static final int zui_message_copy = R.id.zui_message_copy;
    static final int zui_failed_message_retry = R.id.zui_failed_message_retry;
    static final int zui_failed_message_delete = R.id.zui_failed_message_delete;
}
