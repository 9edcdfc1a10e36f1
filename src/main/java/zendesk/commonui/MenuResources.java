package zendesk.commonui;

import com.audiencemedia.app2365.R;

/**
 * Menu resources of the message views.
 */
final class MenuResources {
    static final int zui_message_options_copy_retry_delete = R.menu.zui_message_options_copy_retry_delete;
}
