/*
 * Gathers named int constants, all static final and set from literals, so the compiler inlines
 * them into the code that uses them. Values rise strictly from 2131165191 at the top to 2131165356
 * at the bottom, but with gaps, so an id can't be worked out from its neighbour by adding an
 * offset. Where app.ids.NotificationIds declares the same name, both classes hold the same number,
 * so either constant compares equal to the same int.
 */
package app.resources;

public final class ViewIds {
    /**
     * The seven action_bar constants take the consecutive values 2131165191 through 2131165197.
     */
    public static final int action_bar = 2131165191;
    public static final int action_bar_activity_content = 2131165192;
    public static final int action_bar_container = 2131165193;
    public static final int action_bar_root = 2131165194;
    public static final int action_bar_spinner = 2131165195;
    public static final int action_bar_subtitle = 2131165196;
    public static final int action_bar_title = 2131165197;
    /**
     * From here to actions the values 2131165198 to 2131165208 run without a gap, and
     * action_container, action_divider, action_image, action_text and actions match
     * NotificationIds exactly.
     */
    public static final int action_container = 2131165198;
    public static final int action_context_bar = 2131165199;
    public static final int action_divider = 2131165200;
    public static final int action_image = 2131165201;
    public static final int action_menu_divider = 2131165202;
    public static final int action_menu_presenter = 2131165203;
    public static final int action_mode_bar = 2131165204;
    public static final int action_mode_bar_stub = 2131165205;
    public static final int action_mode_close_button = 2131165206;
    public static final int action_text = 2131165207;
    public static final int actions = 2131165208;
    public static final int activity_chooser_view_content = 2131165209;
    /**
     * 2131165210 is skipped, so activity_chooser_view_content (2131165209) and add (2131165211)
     * are two apart.
     */
    public static final int add = 2131165211;
    public static final int alertTitle = 2131165212;
    public static final int async = 2131165215;
    public static final int blocking = 2131165218;
    public static final int bottom = 2131165219;
    public static final int buttonPanel = 2131165220;
    /**
     * checkbox jumps from 2131165220 to 2131165227, skipping six values.
     */
    public static final int checkbox = 2131165227;
    public static final int chronometer = 2131165228;
    public static final int contentPanel = 2131165232;
    public static final int custom = 2131165233;
    public static final int customPanel = 2131165234;
    public static final int decor_content_parent = 2131165235;
    public static final int default_activity_button = 2131165236;
    public static final int edit_query = 2131165241;
    public static final int end = 2131165242;
    public static final int expand_activities_button = 2131165254;
    public static final int expanded_menu = 2131165255;
    public static final int forever = 2131165259;
    public static final int home = 2131165265;
    public static final int icon = 2131165267;
    public static final int icon_group = 2131165268;
    public static final int image = 2131165270;
    public static final int info = 2131165271;
    public static final int italic = 2131165273;
    public static final int left = 2131165274;
    public static final int line1 = 2131165275;
    public static final int line3 = 2131165276;
    public static final int listMode = 2131165277;
    public static final int list_item = 2131165278;
    public static final int message = 2131165282;
    public static final int multiply = 2131165284;
    public static final int none = 2131165286;
    public static final int normal = 2131165287;
    /**
     * notification_background, notification_main_column and notification_main_column_container
     * hold 2131165288 to 2131165290, the same as the equally named constants in NotificationIds.
     */
    public static final int notification_background = 2131165288;
    public static final int notification_main_column = 2131165289;
    public static final int notification_main_column_container = 2131165290;
    public static final int parentPanel = 2131165294;
    public static final int progress_circular = 2131165296;
    public static final int progress_horizontal = 2131165297;
    public static final int radio = 2131165298;
    public static final int right = 2131165300;
    public static final int right_icon = 2131165301;
    public static final int right_side = 2131165302;
    public static final int screen = 2131165303;
    public static final int scrollIndicatorDown = 2131165304;
    public static final int scrollIndicatorUp = 2131165305;
    public static final int scrollView = 2131165306;
    /**
     * The ten search_ entries from search_badge to search_voice_btn occupy 2131165307 through
     * 2131165316 with no gap.
     */
    public static final int search_badge = 2131165307;
    public static final int search_bar = 2131165308;
    public static final int search_button = 2131165309;
    public static final int search_close_btn = 2131165310;
    public static final int search_edit_frame = 2131165311;
    public static final int search_go_btn = 2131165312;
    public static final int search_mag_icon = 2131165313;
    public static final int search_plate = 2131165314;
    public static final int search_src_text = 2131165315;
    public static final int search_voice_btn = 2131165316;
    public static final int select_dialog_listview = 2131165317;
    public static final int shortcut = 2131165318;
    public static final int spacer = 2131165323;
    public static final int split_action_bar = 2131165324;
    /**
     * src_atop, src_in and src_over hold three consecutive values, 2131165327 to 2131165329.
     */
    public static final int src_atop = 2131165327;
    public static final int src_in = 2131165328;
    public static final int src_over = 2131165329;
    public static final int start = 2131165331;
    public static final int submenuarrow = 2131165333;
    public static final int submit_area = 2131165334;
    public static final int tabMode = 2131165335;
    /**
     * tag_transition_group is the only tag_ constant here; NotificationIds also declares two
     * tag_unhandled_ constants at 2131165337 and 2131165338, which this class does not, so text
     * follows at 2131165339.
     */
    public static final int tag_transition_group = 2131165336;
    public static final int text = 2131165339;
    public static final int text2 = 2131165340;
    public static final int textSpacerNoButtons = 2131165341;
    public static final int textSpacerNoTitle = 2131165342;
    /**
     * time and title match NotificationIds; the two values between them, 2131165344 and
     * 2131165345, are skipped.
     */
    public static final int time = 2131165343;
    public static final int title = 2131165346;
    public static final int titleDividerNoCustom = 2131165347;
    public static final int title_template = 2131165348;
    public static final int top = 2131165349;
    public static final int topPanel = 2131165350;
    public static final int uniform = 2131165351;
    public static final int up = 2131165352;
    /**
     * The last and highest value; 2131165353 to 2131165355 are skipped between up and
     * wrap_content.
     */
    public static final int wrap_content = 2131165356;
}
