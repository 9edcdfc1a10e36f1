package app.resources;

/**
 * Integer handles for boolean flags, not the flag values; the value is read from the resources at
 * run time under each handle. Every constant here must match the id of the packaged resource it
 * names, so an edit that breaks the match reads the wrong flag or none.
 */
public final class BoolResources {

    /**
     * Check if the application is running on a tablet
     */
    public static final int isTablet = 2131034128;

    /**
     * Two separate flags, so the categories list and the storefront categories list can be turned
     * on or off independently.
     */
    public static final int show_categories = 2131034143;
    public static final int show_categories_storefront = 2131034144;

    /**
     * The numbers follow the names in alphabetical order: has_branch_io at 2131034122 is one below
     * has_faqs at 2131034123.
     */
    public static final int has_faqs = 2131034123;
    public static final int has_branch_io = 2131034122;

    /**
     * Enable or disable delivery emails
     */
    public static final int allow_delivery_emails = 2131034115;

    /**
     * Enable or disable marketing emails
     */
    public static final int allow_marketing_emails = 2131034117;

    /**
     * Distinct from isTablet above (2131034151 against 2131034128), so the two can hold different
     * values.
     */
    public static final int zsdk_isTablet = 2131034151;

    /**
     * Enable or disable the Zendesk contact us option.
     */
    public static final int zendesk_show_contact_us = 2131034149;

    /**
     * Enable or disable in-app reviews.
     */
    public static final int in_app_reviews = 2131034127;

    /**
     * Enable or disable the use of Google IAP
     */
    public static final int supports_google_iap = 2131034146;

    /**
     * Enable or disable the use of Braintree
     */
    public static final int supports_braintree = 2131034145;

    /**
     * Enable or disable support of PayPal
     */
    public static final int supports_paypal = 2131034147;

    /**
     * Separate from supports_braintree, so this flag can be read on its own.
     */
    public static final int braintree_ignore_country = 2131034118;

    /**
     * Enable or disable the use of Firebase Analytics
     */
    public static final int enable_firebase_analytics = 2131034119;

    /**
     * The lowest value in this class, 2131034112, is the first name alphabetically.
     */
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;

    /**
     * Enable or disable the use of feature giap_migration info.
     */
    public static final int giap_migration_info = 2131034120;

    /**
     * Enable or disable the use of recommendations
     */
    public static final int yusp_recommendations = 2131034148;

    /**
     * Enable or disable automatic downloads
     */
    public static final int has_auto_download = 2131034121;

    public static final int mtrl_btn_textappearance_all_caps = 2131034142;

    /**
     * No comment in this file explains this flag.
     */
    public static final int allow_guest_user = 2131034116;

    /**
     * Enable or disable the multiple newsstand in a single app
     */
    public static final int has_multi_newsstand = 2131034125;

    /**
     * Enable or disable the change password
     */
    public static final int allow_change_password = 2131034114;

    /**
     * Enable or disable the use of follow publication feature
     */
    public static final int has_follow_publication = 2131034124;

    /**
     * Enable or disable the use of hiding the table of contents button
     */
    public static final int hide_toc = 2131034126;
}
