/*
 * Holds compile-time int constants, one per name, that other code can compare against or pass
 * where an int id is wanted. Every constant here except the last two also appears in
 * app.resources.ViewIds under the same name with the same number.
 */
package app.ids;

public final class NotificationIds {
    public static final int action_container = 2131165198;
    public static final int action_divider = 2131165200;
    public static final int action_image = 2131165201;
    public static final int action_text = 2131165207;
    public static final int actions = 2131165208;
    public static final int async = 2131165215;
    public static final int blocking = 2131165218;
    public static final int chronometer = 2131165228;
    public static final int forever = 2131165259;
    public static final int icon = 2131165267;
    public static final int icon_group = 2131165268;
    public static final int info = 2131165271;
    public static final int italic = 2131165273;
    public static final int line1 = 2131165275;
    public static final int line3 = 2131165276;
    public static final int normal = 2131165287;
    public static final int notification_background = 2131165288;
    public static final int notification_main_column = 2131165289;
    public static final int notification_main_column_container = 2131165290;
    public static final int right_icon = 2131165301;
    public static final int right_side = 2131165302;
    public static final int text = 2131165339;
    public static final int text2 = 2131165340;
    public static final int time = 2131165343;
    public static final int title = 2131165346;
    /**
     * The three tag_ constants sit after title although their values are lower (2131165336 against
     * 2131165346), so the list is not in value order; the last two have no counterpart in ViewIds.
     */
    public static final int tag_transition_group = 2131165336;
    public static final int tag_unhandled_key_event_manager = 2131165337;
    public static final int tag_unhandled_key_listeners = 2131165338;
}
