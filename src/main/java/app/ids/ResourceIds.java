/*
 * Holds a flat table of named int identifiers with no behaviour of its own: other code reads
 * ResourceIds.NAME and gets a fixed number back. Names are declared in raw character-code order,
 * so every name starting with a capital comes first and an underscore sorts before any lowercase
 * letter. Values climb by one with each declaration, from 2131296256 at ALT to 2131296964 at
 * zero_corner_chip, so the 709 fields hold 709 different values. 565 fields carry their value in
 * the declaration, and the other 144 are blank finals that the static block at the end fills in,
 * in the same relative order.
 */
package app.ids;

/**
 * The class is final, so no subclass can add or shadow names, and every member is static, so
 * callers read values straight off the class name without an instance. A field with an initializer
 * is a constant expression in the Java language. Its value is fixed into any class that uses it
 * when that class is compiled, and reading it does not trigger initialization of this class.
 * Reading a blank field does trigger initialization, so the static block runs first.
 */
public final class ResourceIds {
    /**
     * ALT opens the sequence at 2131296256, and BOTTOM_END follows at 2131296257. A field's value
     * therefore equals 2131296256 plus its zero-based position in declaration order. Inserting a
     * new name in the middle while keeping that rule would shift every later value up by one.
     * Classes compiled against the old constants would keep the old numbers until they are
     * recompiled.
     */
    public static final int ALT = 2131296256;

    public static final int BOTTOM_END = 2131296257;

    public static final int BOTTOM_START = 2131296258;

    public static final int CTRL = 2131296259;

    /**
     * Calculates is a blank final with no initializer, and the static block gives it 2131296260,
     * the slot between CTRL (2131296259) and Calculates_framelayout (2131296261). Because it is
     * not a constant expression, it cannot be a case label in a switch or an annotation element
     * value, while CTRL can. Code that branches on these ids has to use if-else comparisons for
     * blank fields like this one.
     */
    public static final int Calculates;

    public static final int Calculates_framelayout;

    public static final int Category_name = 2131296262;

    public static final int Container1 = 2131296263;

    public static final int Container2 = 2131296264;

    public static final int FUNCTION = 2131296265;

    /**
     * Finance_fragment comes after FUNCTION because lowercase 'i' (105) has a higher character
     * code than uppercase 'U' (85). The order is by raw code, not a case-insensitive alphabet. A
     * new name beginning with a capital letter therefore belongs among these first entries, before
     * every lowercase name.
     */
    public static final int Finance_fragment;

    /**
     * Letter (2131296267) precedes Letters (2131296268) because a name that is a prefix of another
     * sorts first. The two also differ in kind: only Letter has an initializer, so only Letter can
     * appear where a constant expression is required.
     */
    public static final int Letter = 2131296267;

    public static final int Letters;

    public static final int META = 2131296269;

    public static final int ProgressBarLayout;

    public static final int SHIFT = 2131296271;

    public static final int SYM = 2131296272;

    public static final int Setting_fragment;

    public static final int TOP_END = 2131296274;

    public static final int TOP_START = 2131296275;

    public static final int Terms;

    public static final int Unit_fragment;

    /**
     * Names that share the prefix accessibility_ are ordered by the character after it. That puts
     * action_clickable_span (2131296278) before all 32 custom_action entries, because 'a' sorts
     * before 'c'.
     */
    public static final int accessibility_action_clickable_span = 2131296278;

    /**
     * The 32 custom_action fields, with suffixes 0 through 31, run from 2131296279 to 2131296310
     * in text order of their suffixes rather than numeric order: _0, _1, _10 up to _19, then _2,
     * _20 and onward. So the value for suffix n is not _0 plus n, and a lookup by number has to go
     * through the named fields themselves.
     */
    public static final int accessibility_custom_action_0 = 2131296279;

    public static final int accessibility_custom_action_1 = 2131296280;

    public static final int accessibility_custom_action_10 = 2131296281;

    public static final int accessibility_custom_action_11 = 2131296282;

    public static final int accessibility_custom_action_12 = 2131296283;

    public static final int accessibility_custom_action_13 = 2131296284;

    public static final int accessibility_custom_action_14 = 2131296285;

    public static final int accessibility_custom_action_15 = 2131296286;

    public static final int accessibility_custom_action_16 = 2131296287;

    public static final int accessibility_custom_action_17 = 2131296288;

    public static final int accessibility_custom_action_18 = 2131296289;

    public static final int accessibility_custom_action_19 = 2131296290;

    /**
     * Worked position: _2 comes after _0, _1 and the ten entries _10 to _19. It therefore lands 12
     * steps above _0: 2131296279 + 12 = 2131296291. That is one above _19 at 2131296290.
     */
    public static final int accessibility_custom_action_2 = 2131296291;

    public static final int accessibility_custom_action_20 = 2131296292;

    public static final int accessibility_custom_action_21 = 2131296293;

    public static final int accessibility_custom_action_22 = 2131296294;

    public static final int accessibility_custom_action_23 = 2131296295;

    public static final int accessibility_custom_action_24 = 2131296296;

    public static final int accessibility_custom_action_25 = 2131296297;

    public static final int accessibility_custom_action_26 = 2131296298;

    public static final int accessibility_custom_action_27 = 2131296299;

    public static final int accessibility_custom_action_28 = 2131296300;

    public static final int accessibility_custom_action_29 = 2131296301;

    public static final int accessibility_custom_action_3 = 2131296302;

    public static final int accessibility_custom_action_30 = 2131296303;

    public static final int accessibility_custom_action_31 = 2131296304;

    public static final int accessibility_custom_action_4 = 2131296305;

    public static final int accessibility_custom_action_5 = 2131296306;

    public static final int accessibility_custom_action_6 = 2131296307;

    public static final int accessibility_custom_action_7 = 2131296308;

    public static final int accessibility_custom_action_8 = 2131296309;

    public static final int accessibility_custom_action_9 = 2131296310;

    /**
     * action_bar through action_text are declared before actions because the underscore (95) sorts
     * below lowercase 's' (115). That is why actions, at 2131296328, follows action_text at
     * 2131296327 rather than action_bar.
     */
    public static final int action_bar = 2131296311;

    public static final int action_bar_activity_content = 2131296312;

    public static final int action_bar_container = 2131296313;

    public static final int action_bar_root = 2131296314;

    public static final int action_bar_spinner = 2131296315;

    public static final int action_bar_subtitle = 2131296316;

    public static final int action_bar_title = 2131296317;

    public static final int action_container = 2131296318;

    public static final int action_context_bar = 2131296319;

    public static final int action_divider = 2131296320;

    public static final int action_image = 2131296321;

    public static final int action_menu_divider = 2131296322;

    public static final int action_menu_presenter = 2131296323;

    public static final int action_mode_bar = 2131296324;

    public static final int action_mode_bar_stub = 2131296325;

    public static final int action_mode_close_button = 2131296326;

    public static final int action_text = 2131296327;

    public static final int actions = 2131296328;

    public static final int activity_chooser_view_content = 2131296329;

    /**
     * Among the ad_ names, those with a capital after the underscore come first.
     * ad_Finance_Calculator is blank and set to 2131296330 by the static block,
     * ad_Scietific_Calculator is the constant 2131296331, and ad_Unit_Calculator is blank again at
     * 2131296332. Neighbouring fields can therefore differ in whether they are compile-time
     * constants, and only the presence of an initializer shows which kind a field is.
     */
    public static final int ad_Finance_Calculator;

    public static final int ad_Scietific_Calculator = 2131296331;

    public static final int ad_Unit_Calculator;

    public static final int ad_attribution = 2131296333;

    public static final int ad_body = 2131296334;

    public static final int ad_call_to_action = 2131296335;

    public static final int ad_choices_container = 2131296336;

    public static final int ad_container_settings;

    public static final int ad_cross_sponsered = 2131296338;

    /**
     * ad_frame is blank and gets 2131296339 during class initialization, while ad_frame_constraint
     * directly below is the constant 2131296340. A shared prefix says nothing about a field's
     * kind. Converting a field from one kind to the other keeps its value but changes how other
     * classes bind to it, since only the constant form is fixed into them when they compile.
     */
    public static final int ad_frame;

    public static final int ad_frame_constraint = 2131296340;

    public static final int ad_frame_exit_screen;

    public static final int ad_frame_finance;

    public static final int ad_frame_rv_layout = 2131296343;

    public static final int ad_frame_rv_layouts;

    public static final int ad_frame_splash;

    public static final int ad_headline;

    public static final int ad_icon = 2131296347;

    public static final int ad_icon_blueprint = 2131296348;

    public static final int ad_icon_fb = 2131296349;

    public static final int ad_media = 2131296350;

    public static final int ad_media_fb = 2131296351;

    public static final int add = 2131296352;

    public static final int adicon_wrapper = 2131296353;

    public static final int adjust_height = 2131296354;

    public static final int adjust_width = 2131296355;

    public static final int agree_btn;

    public static final int alertTitle = 2131296357;

    public static final int all = 2131296358;

    public static final int always = 2131296359;

    public static final int alwaysBack = 2131296360;

    public static final int animation_view;

    public static final int animation_view_calculator = 2131296362;

    public static final int animation_view_calculator_editext;

    public static final int animation_view_calculator_editext2;

    public static final int animation_view_calculators = 2131296365;

    public static final int animation_views;

    public static final int answer = 2131296367;

    public static final int answer_display = 2131296368;

    public static final int app_name = 2131296369;

    public static final int app_name_dsc = 2131296370;

    public static final int appname = 2131296371;

    public static final int arror_btn = 2131296372;

    public static final int arrow_icon = 2131296373;

    public static final int arrow_icon_layout = 2131296374;

    public static final int async = 2131296375;

    public static final int auto = 2131296376;

    public static final int automatic = 2131296377;

    public static final int avi_layout = 2131296378;

    public static final int back_btn;

    public static final int barrier = 2131296380;

    public static final int beginning = 2131296381;

    public static final int bevel = 2131296382;

    public static final int blank_space;

    public static final int blocking = 2131296384;

    public static final int bottom = 2131296385;

    public static final int bottom_sheet;

    public static final int bottom_sheet_parent_layout;

    public static final int bottom_to_top = 2131296388;

    public static final int bottomsheet_title;

    public static final int browser_actions_header_text = 2131296390;

    public static final int browser_actions_menu_item_icon = 2131296391;

    public static final int browser_actions_menu_item_text = 2131296392;

    public static final int browser_actions_menu_items = 2131296393;

    public static final int browser_actions_menu_view = 2131296394;

    public static final int butt = 2131296395;

    public static final int buttonPanel = 2131296396;

    public static final int cal_shadow = 2131296397;

    public static final int calculator_layout = 2131296398;

    public static final int calligraphy_tag_id = 2131296399;

    public static final int cancel_btn;

    public static final int cancel_button = 2131296401;

    public static final int category = 2131296402;

    public static final int center = 2131296403;

    public static final int center_horizontal = 2131296404;

    public static final int center_vertical = 2131296405;

    public static final int chains = 2131296406;

    public static final int checkbox = 2131296407;

    public static final int checked = 2131296408;

    public static final int chip = 2131296409;

    public static final int chip1 = 2131296410;

    public static final int chip2 = 2131296411;

    public static final int chip3 = 2131296412;

    public static final int chip_group = 2131296413;

    public static final int choose_theme = 2131296414;

    public static final int choose_theme_desc = 2131296415;

    public static final int chronometer = 2131296416;

    public static final int clear_text = 2131296417;

    public static final int cliclable_layout;

    public static final int clip_horizontal = 2131296419;

    public static final int clip_vertical = 2131296420;

    public static final int close_button_rate_dialogs;

    public static final int close_premium;

    public static final int closed = 2131296423;

    public static final int clr = 2131296424;

    public static final int collapseActionView = 2131296425;

    public static final int colon = 2131296426;

    public static final int confirm_button = 2131296427;

    public static final int cons;

    public static final int const_e = 2131296429;

    public static final int const_pi = 2131296430;

    public static final int container = 2131296431;

    public static final int content = 2131296432;

    public static final int contentPanel = 2131296433;

    public static final int coordinator = 2131296434;

    public static final int copy_icon;

    public static final int copy_icons;

    public static final int cross_btn;

    public static final int currency_code;

    public static final int currency_data_updated;

    public static final int currency_name;

    public static final int currency_switchbtn = 2131296441;

    public static final int currency_updates_layout;

    public static final int custom = 2131296443;

    public static final int customPanel = 2131296444;

    public static final int cut = 2131296445;

    public static final int dark = 2131296446;

    public static final int date_picker_actions = 2131296447;

    public static final int dec_point = 2131296448;

    public static final int decor_content_parent = 2131296449;

    public static final int default_activity_button = 2131296450;

    public static final int del = 2131296451;

    public static final int del_basic = 2131296452;

    /**
     * del_btn_simple is blank (2131296453) and sorts before its constant siblings
     * del_btn_simple_cal (2131296454) and del_btn_simple_img (2131296455), because it is their
     * shared prefix.
     */
    public static final int del_btn_simple;

    public static final int del_btn_simple_cal = 2131296454;

    public static final int del_btn_simple_img = 2131296455;

    public static final int delete_txts;

    public static final int desc_pro = 2131296457;

    public static final int design_bottom_sheet = 2131296458;

    public static final int design_menu_item_action_area = 2131296459;

    public static final int design_menu_item_action_area_stub = 2131296460;

    public static final int design_menu_item_text = 2131296461;

    public static final int design_navigation_view = 2131296462;

    public static final int design_top_sheet = 2131296463;

    public static final int dialog_button = 2131296464;

    public static final int dialpad = 2131296465;

    /**
     * digit_0 through digit_9 are a run where numeric and text order agree, because every suffix
     * is a single digit. So digit_n equals 2131296466 + n; for example digit_7 = 2131296466 + 7 =
     * 2131296473. All ten are constants, so they work as switch case labels. The offset arithmetic
     * holds only while no new name sorts between them.
     */
    public static final int digit_0 = 2131296466;

    public static final int digit_1 = 2131296467;

    public static final int digit_2 = 2131296468;

    public static final int digit_3 = 2131296469;

    public static final int digit_4 = 2131296470;

    public static final int digit_5 = 2131296471;

    public static final int digit_6 = 2131296472;

    public static final int digit_7 = 2131296473;

    public static final int digit_8 = 2131296474;

    public static final int digit_9 = 2131296475;

    public static final int dimensions = 2131296476;

    public static final int direct = 2131296477;

    public static final int disableHome = 2131296478;

    public static final int display = 2131296479;

    public static final int divide_btn;

    public static final int done_btn;

    public static final int dot_btn;

    public static final int drawerLayout = 2131296483;

    public static final int dropdown_menu = 2131296484;

    public static final int dummy_icon = 2131296485;

    public static final int edit_query = 2131296486;

    /**
     * The spelled-out button names from zero_btn to nine_btn are all blank finals, and their
     * values follow the spelling rather than the number. eight_btn (2131296487) is the lowest of
     * them, then five_btn, four_btn, nine_btn, one_btn, seven_btn, six_btn, three_btn and two_btn,
     * with zero_btn (2131296963) the highest. No offset formula links them, unlike the digit_ run
     * above.
     */
    public static final int eight_btn;

    public static final int emoji;

    public static final int emoji_text;

    public static final int end = 2131296490;

    public static final int enterAlways = 2131296491;

    public static final int enterAlwaysCollapsed = 2131296492;

    /**
     * entity_name and entity_name2 to entity_name6 are all blank and take 2131296493 to 2131296498
     * from the static block. entity_value through entity_value4 are blank too, but entity_value5
     * and entity_value6 below carry 2131296503 and 2131296504 directly. Within this numbered
     * family, only suffixes 5 and 6 can be switch case labels.
     */
    public static final int entity_name;

    public static final int entity_name2;

    public static final int entity_name3;

    public static final int entity_name4;

    public static final int entity_name5;

    public static final int entity_name6;

    public static final int entity_value;

    public static final int entity_value2;

    public static final int entity_value3;

    public static final int entity_value4;

    public static final int entity_value5 = 2131296503;

    public static final int entity_value6 = 2131296504;

    public static final int eq = 2131296505;

    public static final int eqs = 2131296506;

    public static final int eqz = 2131296507;

    public static final int exitUntilCollapsed = 2131296508;

    public static final int exit_add_frame = 2131296509;

    public static final int expand_activities_button = 2131296510;

    public static final int expanded_menu = 2131296511;

    public static final int expresion = 2131296512;

    public static final int expresion_display = 2131296513;

    public static final int expresion_displays = 2131296514;

    public static final int fade = 2131296515;

    public static final int fill = 2131296516;

    public static final int fill_horizontal = 2131296517;

    public static final int fill_vertical = 2131296518;

    public static final int filled = 2131296519;

    public static final int final_unit;

    /**
     * finance_row through finance_row4 are blank (2131296521 to 2131296524), while finance_row5
     * and finance_row6 are constants (2131296525 and 2131296526). That is the same split as the
     * entity_value family. The unsuffixed name sorts before finance_row2 because it is a prefix of
     * it.
     */
    public static final int finance_row;

    public static final int finance_row2;

    public static final int finance_row3;

    public static final int finance_row4;

    public static final int finance_row5 = 2131296525;

    public static final int finance_row6 = 2131296526;

    public static final int fitToContents = 2131296527;

    public static final int five_btn;

    public static final int fixed = 2131296529;

    public static final int floating = 2131296530;

    public static final int forever = 2131296531;

    public static final int four_btn;

    public static final int fragment_container_view_tag = 2131296533;

    public static final int fragment_round_bottom_sheet_layout;

    /**
     * Each fun_ name is followed directly by its _inverse name, one step higher. For example,
     * fun_sin is 2131296541 and fun_sin_inverse is 2131296542, and the pairs for cos, ln, log and
     * tan follow the same pattern from 2131296535 to 2131296544. All ten are constants.
     */
    public static final int fun_cos = 2131296535;

    public static final int fun_cos_inverse = 2131296536;

    public static final int fun_ln = 2131296537;

    public static final int fun_ln_inverse = 2131296538;

    public static final int fun_log = 2131296539;

    public static final int fun_log_inverse = 2131296540;

    public static final int fun_sin = 2131296541;

    public static final int fun_sin_inverse = 2131296542;

    public static final int fun_tan = 2131296543;

    public static final int fun_tan_inverse = 2131296544;

    public static final int general_settings = 2131296545;

    public static final int ghost_view = 2131296546;

    public static final int ghost_view_holder = 2131296547;

    public static final int glide_custom_view_target_tag = 2131296548;

    public static final int go_premium;

    public static final int gone = 2131296550;

    public static final int group_divider = 2131296551;

    public static final int groups = 2131296552;

    /**
     * The guideline names show the raw-code order clearly: guideline1, guideline11, guideline12,
     * guideline2 to guideline5, then guidelineHorizontal and guidelineVertical_child (capitals 72
     * and 86), then guideline_middle and guideline_top (underscore, 95), and finally
     * guidelinevertical1 to 3 (lowercase v, 118). So guideline2, at 2131296556, is three above
     * guideline1 at 2131296553.
     */
    public static final int guideline1 = 2131296553;

    public static final int guideline11 = 2131296554;

    public static final int guideline12 = 2131296555;

    public static final int guideline2 = 2131296556;

    public static final int guideline3 = 2131296557;

    public static final int guideline4 = 2131296558;

    public static final int guideline5 = 2131296559;

    public static final int guidelineHorizontal = 2131296560;

    public static final int guidelineHorizontal_child = 2131296561;

    public static final int guidelineVertical_child = 2131296562;

    public static final int guideline_middle = 2131296563;

    public static final int guideline_middle_bottom = 2131296564;

    public static final int guideline_top = 2131296565;

    public static final int guidelinevertical1 = 2131296566;

    public static final int guidelinevertical2 = 2131296567;

    public static final int guidelinevertical3 = 2131296568;

    public static final int half = 2131296569;

    public static final int hardware = 2131296570;

    public static final int header;

    public static final int hideable = 2131296572;

    /**
     * history_slide_icon and history_slide_icon1 to history_slide_icon5 are all constants,
     * covering 2131296573 to 2131296578. Unlike the entity_ and finance_ families, every member of
     * this set can be used where a constant expression is required.
     */
    public static final int history_slide_icon = 2131296573;

    public static final int history_slide_icon1 = 2131296574;

    public static final int history_slide_icon2 = 2131296575;

    public static final int history_slide_icon3 = 2131296576;

    public static final int history_slide_icon4 = 2131296577;

    public static final int history_slide_icon5 = 2131296578;

    public static final int home = 2131296579;

    public static final int homeAsUp = 2131296580;

    public static final int horrizontal_guideline11 = 2131296581;

    public static final int horrizontal_guideline12 = 2131296582;

    public static final int horrizontal_guideline13 = 2131296583;

    public static final int horrizontal_guideline14 = 2131296584;

    public static final int hr_scroll = 2131296585;

    public static final int hr_scrollview;

    public static final int hr_scrollview_layout = 2131296587;

    public static final int ic_arrow_icon;

    public static final int ic_switcher;

    public static final int icon = 2131296590;

    public static final int icon_frame = 2131296591;

    public static final int icon_group = 2131296592;

    public static final int icon_only = 2131296593;

    public static final int icons;

    public static final int ifRoom = 2131296595;

    public static final int image = 2131296596;

    public static final int img;

    public static final int img_demnad_value;

    public static final int img_demnad_values;

    public static final int img_initial_value;

    public static final int img_initial_values;

    public static final int img_inv = 2131296602;

    public static final int info = 2131296603;

    /**
     * initial_unit to initial_unit6 are all blank and get 2131296604 to 2131296609, one step
     * apart. So initial_unitk equals initial_unit plus k − 1 for k from 2 to 6; for example
     * initial_unit3 = 2131296604 + 2 = 2131296606. Because these fields are not constants, such a
     * sum is only formed at run time, after the static block has run.
     */
    public static final int initial_unit;

    public static final int initial_unit2;

    public static final int initial_unit3;

    public static final int initial_unit4;

    public static final int initial_unit5;

    public static final int initial_unit6;

    public static final int inverse = 2131296610;

    public static final int invisible = 2131296611;

    public static final int italic = 2131296612;

    public static final int item_touch_helper_previous_elevation = 2131296613;

    public static final int iv_feature = 2131296614;

    public static final int iv_icon = 2131296615;

    public static final int labeled = 2131296616;

    public static final int largeLabel = 2131296617;

    public static final int left = 2131296618;

    public static final int left_to_right = 2131296619;

    public static final int letter_icon;

    public static final int letter_icon_bg;

    public static final int light = 2131296622;

    public static final int line1 = 2131296623;

    public static final int line3 = 2131296624;

    public static final int linear = 2131296625;

    public static final int listMode = 2131296626;

    public static final int list_button;

    public static final int list_item = 2131296628;

    public static final int list_item_artist_name;

    public static final int list_item_genre_arrow = 2131296630;

    public static final int list_item_genre_name = 2131296631;

    public static final int list_item_genre_names = 2131296632;

    public static final int ll_title_desc = 2131296633;

    public static final int locatization_layout = 2131296634;

    public static final int locatization_layout_title = 2131296635;

    public static final int locatization_layout_title_description;

    public static final int lottie_layer_name = 2131296637;

    public static final int lparen = 2131296638;

    public static final int main_frame_layout = 2131296639;

    public static final int main_linear = 2131296640;

    public static final int main_scroll_view = 2131296641;

    public static final int major_item_view = 2131296642;

    public static final int masked = 2131296643;

    public static final int message = 2131296644;

    public static final int middle = 2131296645;

    public static final int mini = 2131296646;

    public static final int minus_btn;

    public static final int miter = 2131296648;

    public static final int month_grid = 2131296649;

    public static final int month_navigation_bar = 2131296650;

    public static final int month_navigation_fragment_toggle = 2131296651;

    public static final int month_navigation_next = 2131296652;

    public static final int month_navigation_previous = 2131296653;

    public static final int month_title = 2131296654;

    public static final int mtrl_calendar_day_selector_frame = 2131296655;

    public static final int mtrl_calendar_days_of_week = 2131296656;

    public static final int mtrl_calendar_frame = 2131296657;

    public static final int mtrl_calendar_main_pane = 2131296658;

    public static final int mtrl_calendar_months = 2131296659;

    public static final int mtrl_calendar_selection_frame = 2131296660;

    public static final int mtrl_calendar_text_input_frame = 2131296661;

    public static final int mtrl_calendar_year_selector_frame = 2131296662;

    /**
     * The mtrl_ names, from 2131296655 to 2131296675, are all constants, so none of them depends
     * on the static block.
     */
    public static final int mtrl_card_checked_layer_id = 2131296663;

    public static final int mtrl_child_content_container = 2131296664;

    public static final int mtrl_internal_children_alpha_tag = 2131296665;

    public static final int mtrl_motion_snapshot_view = 2131296666;

    public static final int mtrl_picker_fullscreen = 2131296667;

    public static final int mtrl_picker_header = 2131296668;

    public static final int mtrl_picker_header_selection_text = 2131296669;

    public static final int mtrl_picker_header_title_and_selection = 2131296670;

    public static final int mtrl_picker_header_toggle = 2131296671;

    public static final int mtrl_picker_text_input_date = 2131296672;

    public static final int mtrl_picker_text_input_range_end = 2131296673;

    public static final int mtrl_picker_text_input_range_start = 2131296674;

    public static final int mtrl_picker_title_text = 2131296675;

    public static final int multiply = 2131296676;

    public static final int multiply_btn;

    public static final int native_main_ad = 2131296678;

    public static final int navigation;

    public static final int navigation_bookmark = 2131296680;

    public static final int navigation_header_container = 2131296681;

    public static final int navigation_home = 2131296682;

    public static final int nestedScrollView = 2131296683;

    public static final int never = 2131296684;

    public static final int nine_btn;

    public static final int noScroll = 2131296686;

    public static final int no_btn_exit;

    public static final int no_data_msg;

    public static final int no_data_msg_finance;

    public static final int none = 2131296690;

    public static final int normal = 2131296691;

    public static final int notification_background = 2131296692;

    public static final int notification_main_column = 2131296693;

    public static final int notification_main_column_container = 2131296694;

    public static final int off = 2131296695;

    public static final int on = 2131296696;

    public static final int one_btn;

    /**
     * The op_ names run from op_add (2131296698) to op_sub (2131296706) and are all constants.
     * op_fact comes directly before op_facts, and op_sqrt before op_sqrt_inverse, because each
     * shorter name is a prefix of the longer one.
     */
    public static final int op_add = 2131296698;

    public static final int op_div = 2131296699;

    public static final int op_fact = 2131296700;

    public static final int op_facts = 2131296701;

    public static final int op_mul = 2131296702;

    public static final int op_pow = 2131296703;

    public static final int op_sqrt = 2131296704;

    public static final int op_sqrt_inverse = 2131296705;

    public static final int op_sub = 2131296706;

    public static final int opened = 2131296707;

    public static final int outline = 2131296708;

    public static final int oval = 2131296709;

    public static final int packed = 2131296710;

    public static final int pad_advanced = 2131296711;

    public static final int pad_numeric = 2131296712;

    public static final int pad_operator = 2131296713;

    public static final int pad_pager = 2131296714;

    public static final int pad_pager_basic = 2131296715;

    public static final int parallax = 2131296716;

    public static final int parent = 2131296717;

    public static final int parentPanel = 2131296718;

    public static final int parent_matrix = 2131296719;

    public static final int partial_line = 2131296720;

    public static final int password_toggle = 2131296721;

    public static final int peekHeight = 2131296722;

    public static final int percent = 2131296723;

    public static final int pin = 2131296724;

    /**
     * play_down_icon is blank and set to 2131296725, while play_down_icon2 to play_down_icon6
     * (2131296726 to 2131296730) have initializers. play_down_icon_to (2131296731) follows icon6
     * because the underscore (95) sorts above the digit '6' (54).
     */
    public static final int play_down_icon;

    public static final int play_down_icon2 = 2131296726;

    public static final int play_down_icon3 = 2131296727;

    public static final int play_down_icon4 = 2131296728;

    public static final int play_down_icon5 = 2131296729;

    public static final int play_down_icon6 = 2131296730;

    public static final int play_down_icon_to = 2131296731;

    public static final int plus_btn;

    public static final int plus_or_minus = 2131296733;

    public static final int plus_or_minus_btn;

    public static final int privacy_policy_settings = 2131296735;

    public static final int privacy_policy_settings_desc = 2131296736;

    public static final int pro_settings = 2131296737;

    public static final int pro_settings_desc = 2131296738;

    public static final int progressBar = 2131296739;

    public static final int progress_circular = 2131296740;

    public static final int progress_horizontal = 2131296741;

    public static final int progress_text = 2131296742;

    public static final int progressbar_unit;

    public static final int radial = 2131296744;

    public static final int radian = 2131296745;

    public static final int radio = 2131296746;

    public static final int rate_us_settings = 2131296747;

    public static final int rateus_settings_desc = 2131296748;

    public static final int rating_stars;

    public static final int rating_starss;

    public static final int rectangle = 2131296751;

    /**
     * recyclerView1 to recyclerView15 follow text order: 1, then 10 to 15, then 2 to 9. So
     * recyclerView2 is 2131296759, seven above recyclerView1 at 2131296752, and recyclerView9, at
     * 2131296766, is the largest. recycler_view (2131296767) comes after all of them because
     * capital V (86) sorts below the underscore (95).
     */
    public static final int recyclerView1 = 2131296752;

    public static final int recyclerView10 = 2131296753;

    public static final int recyclerView11 = 2131296754;

    public static final int recyclerView12 = 2131296755;

    public static final int recyclerView13 = 2131296756;

    public static final int recyclerView14 = 2131296757;

    public static final int recyclerView15 = 2131296758;

    public static final int recyclerView2 = 2131296759;

    public static final int recyclerView3 = 2131296760;

    public static final int recyclerView4 = 2131296761;

    public static final int recyclerView5 = 2131296762;

    public static final int recyclerView6 = 2131296763;

    public static final int recyclerView7 = 2131296764;

    public static final int recyclerView8 = 2131296765;

    public static final int recyclerView9 = 2131296766;

    public static final int recycler_view = 2131296767;

    public static final int restart = 2131296768;

    public static final int reverse = 2131296769;

    public static final int right = 2131296770;

    public static final int right_icon = 2131296771;

    public static final int right_side = 2131296772;

    public static final int right_to_left = 2131296773;

    public static final int rlEmail = 2131296774;

    public static final int rlEmails = 2131296775;

    public static final int rl_app_detail = 2131296776;

    public static final int round = 2131296777;

    public static final int rounded = 2131296778;

    public static final int row_index_key = 2131296779;

    public static final int rparen = 2131296780;

    public static final int rv_layout = 2131296781;

    /**
     * rv_layout is a constant (2131296781), but the three names that extend it are blank:
     * rv_layout_finance (2131296782), rv_layout_simple (2131296783) and rv_layouts (2131296784).
     * The underscore sorts below 's', which puts the two underscore names before rv_layouts.
     */
    public static final int rv_layout_finance;

    public static final int rv_layout_simple;

    public static final int rv_layouts;

    public static final int save_non_transition_alpha = 2131296785;

    public static final int save_overlay_view = 2131296786;

    public static final int scale = 2131296787;

    public static final int scientific_calculator_btn;

    public static final int screen = 2131296789;

    public static final int scroll = 2131296790;

    public static final int scrollIndicatorDown = 2131296791;

    public static final int scrollIndicatorUp = 2131296792;

    public static final int scrollView = 2131296793;

    public static final int scrollable = 2131296794;

    public static final int search_badge = 2131296795;

    public static final int search_bar = 2131296796;

    public static final int search_boxes;

    public static final int search_button;

    public static final int search_close_btn = 2131296799;

    public static final int search_edit_frame = 2131296800;

    public static final int search_go_btn = 2131296801;

    public static final int search_mag_icon = 2131296802;

    public static final int search_plate = 2131296803;

    public static final int search_src_text = 2131296804;

    public static final int search_voice_btn = 2131296805;

    public static final int seekbar = 2131296806;

    public static final int seekbar_value = 2131296807;

    public static final int select_dialog_listview = 2131296808;

    public static final int selected = 2131296809;

    /**
     * Within the setting_ names, the two with a capital after the underscore come first.
     * setting_Pro_layout and setting_Rateus_layout are blank and set to 2131296810 and 2131296811.
     * The lowercase ones follow as constants: setting_privacy_policy_layout (2131296812),
     * setting_screen and setting_shareApp_layout.
     */
    public static final int setting_Pro_layout;

    public static final int setting_Rateus_layout;

    public static final int setting_privacy_policy_layout = 2131296812;

    public static final int setting_screen = 2131296813;

    public static final int setting_shareApp_layout = 2131296814;

    public static final int settings_scroll = 2131296815;

    public static final int seven_btn;

    public static final int shadow = 2131296817;

    public static final int shadow_view = 2131296818;

    public static final int shareApp_settings = 2131296819;

    public static final int shareApp_settings_desc = 2131296820;

    public static final int share_icon;

    public static final int share_icons;

    public static final int shimmer_view_container = 2131296823;

    public static final int shortcut = 2131296824;

    public static final int showCustom = 2131296825;

    public static final int showHome = 2131296826;

    public static final int showTitle = 2131296827;

    public static final int six_btn;

    public static final int skipCollapsed = 2131296829;

    public static final int skip_textview;

    public static final int slide = 2131296831;

    public static final int slide_icon = 2131296832;

    public static final int smallLabel = 2131296833;

    public static final int smalladwrapper = 2131296834;

    public static final int snackbar_action = 2131296835;

    public static final int snackbar_text = 2131296836;

    public static final int snap = 2131296837;

    public static final int snapMargins = 2131296838;

    public static final int software = 2131296839;

    public static final int space_view = 2131296840;

    public static final int spacer = 2131296841;

    public static final int spinner = 2131296842;

    public static final int splash_animation_layout = 2131296843;

    public static final int split_action_bar = 2131296844;

    public static final int spread = 2131296845;

    public static final int spread_inside = 2131296846;

    public static final int square = 2131296847;

    public static final int src_atop = 2131296848;

    public static final int src_in = 2131296849;

    public static final int src_over = 2131296850;

    public static final int standard = 2131296851;

    public static final int standard_unit_value;

    public static final int start = 2131296853;

    public static final int stretch = 2131296854;

    public static final int stroke = 2131296855;

    public static final int sub_categories_btn;

    public static final int sub_categories_btn2;

    public static final int sub_titloe_pro = 2131296858;

    public static final int submenuarrow = 2131296859;

    public static final int submit_area = 2131296860;

    public static final int swap_btn;

    public static final int switchWidget = 2131296862;

    public static final int tabMode = 2131296863;

    /**
     * The tag_ names, from 2131296864 to 2131296871, are all constants.
     */
    public static final int tag_accessibility_actions = 2131296864;

    public static final int tag_accessibility_clickable_spans = 2131296865;

    public static final int tag_accessibility_heading = 2131296866;

    public static final int tag_accessibility_pane_title = 2131296867;

    public static final int tag_screen_reader_focusable = 2131296868;

    public static final int tag_transition_group = 2131296869;

    public static final int tag_unhandled_key_event_manager = 2131296870;

    public static final int tag_unhandled_key_listeners = 2131296871;

    public static final int test_checkbox_android_button_tint = 2131296872;

    public static final int test_checkbox_app_button_tint = 2131296873;

    public static final int test_radiobutton_android_button_tint = 2131296874;

    public static final int test_radiobutton_app_button_tint = 2131296875;

    public static final int text = 2131296876;

    public static final int text2 = 2131296877;

    public static final int textEnd = 2131296878;

    public static final int textSpacerNoButtons = 2131296879;

    public static final int textSpacerNoTitle = 2131296880;

    public static final int textStart = 2131296881;

    public static final int text_input_end_icon = 2131296882;

    public static final int text_input_start_icon = 2131296883;

    public static final int textinput_counter = 2131296884;

    public static final int textinput_error = 2131296885;

    public static final int textinput_helper_text = 2131296886;

    public static final int textinput_placeholder = 2131296887;

    public static final int textinput_prefix_text = 2131296888;

    public static final int textinput_suffix_text = 2131296889;

    public static final int three_btn;

    public static final int time = 2131296891;

    public static final int title = 2131296892;

    public static final int titleDividerNoCustom = 2131296893;

    public static final int title_pro = 2131296894;

    public static final int title_template = 2131296895;

    public static final int tolbr;

    public static final int toolbar = 2131296897;

    public static final int toolbar_heading;

    public static final int toolbar_headings;

    public static final int toolbar_shadow = 2131296900;

    public static final int toolbar_shadows = 2131296901;

    public static final int toolbarz = 2131296902;

    public static final int toolbr;

    public static final int toolz = 2131296904;

    public static final int top = 2131296905;

    public static final int topPanel = 2131296906;

    public static final int top_sheet = 2131296907;

    public static final int top_sheet_demo = 2131296908;

    public static final int top_sheet_touch_outside = 2131296909;

    public static final int top_sheets = 2131296910;

    public static final int top_to_bottom = 2131296911;

    public static final int touch_outside = 2131296912;

    public static final int transition_current_scene = 2131296913;

    public static final int transition_layout_save = 2131296914;

    public static final int transition_position = 2131296915;

    public static final int transition_scene_layoutid_cache = 2131296916;

    public static final int transition_transform = 2131296917;

    public static final int try_later;

    public static final int tv_ad = 2131296919;

    public static final int tv_long_desc = 2131296920;

    public static final int tv_short_desc = 2131296921;

    public static final int tv_title = 2131296922;

    public static final int two_btn;

    public static final int unchecked = 2131296924;

    public static final int uniform = 2131296925;

    public static final int unit_name;

    public static final int unit_value_from;

    /**
     * unit_value_from to unit_value_from6 (2131296927 to 2131296932) precede
     * unit_value_from_txtview and its variants 2 to 6 (2131296933 to 2131296938), because the
     * digits '2' to '6' (50 to 54) sort below the underscore. All twelve are blank finals.
     */
    public static final int unit_value_from2;

    public static final int unit_value_from3;

    public static final int unit_value_from4;

    public static final int unit_value_from5;

    public static final int unit_value_from6;

    public static final int unit_value_from_txtview;

    public static final int unit_value_from_txtview2;

    public static final int unit_value_from_txtview3;

    public static final int unit_value_from_txtview4;

    public static final int unit_value_from_txtview5;

    public static final int unit_value_from_txtview6;

    /**
     * unit_value_to (2131296939) is a constant even though the twelve unit_value_from fields
     * before it and unit_value_to_txtview (2131296940) after it are all blank.
     */
    public static final int unit_value_to = 2131296939;

    public static final int unit_value_to_txtview;

    public static final int unlabeled = 2131296941;

    public static final int up = 2131296942;

    public static final int update_description = 2131296943;

    public static final int update_option = 2131296944;

    public static final int updatedAt = 2131296945;

    public static final int updatedAts = 2131296946;

    public static final int useLogo = 2131296947;

    public static final int view = 2131296948;

    public static final int view_offset_helper = 2131296949;

    public static final int viewpump_layout_res = 2131296950;

    public static final int viewpump_tag_id = 2131296951;

    public static final int visible = 2131296952;

    public static final int visible_removing_fragment_view_tag = 2131296953;

    public static final int vp_main_slider;

    public static final int warning_txt;

    public static final int wide = 2131296956;

    public static final int withText = 2131296957;

    public static final int withinBounds = 2131296958;

    public static final int wrap = 2131296959;

    public static final int wrap_content = 2131296960;

    public static final int yes_btn_exit;

    public static final int yes_texts;

    public static final int zero_btn;

    /**
     * zero_corner_chip closes the sequence at 2131296964, one above zero_btn (2131296963). Under
     * the one-step rule, a name sorting after it would take 2131296965. That is still more than
     * sixteen million below the int maximum of 2147483647, so appending new names carries no risk
     * of overflow.
     */
    public static final int zero_corner_chip = 2131296964;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The assignments run top to bottom when the class is first initialized, in the same
        // relative order as the field declarations. Each blank final must be assigned exactly once
        // here: leaving one out or assigning it twice is a compile error. Adding a blank field
        // therefore means adding its line to this block too. Until this block has run, every blank
        // field holds the default value 0.
        Calculates = 2131296260;
        Calculates_framelayout = 2131296261;
        Finance_fragment = 2131296266;
        Letters = 2131296268;
        ProgressBarLayout = 2131296270;
        Setting_fragment = 2131296273;
        Terms = 2131296276;
        Unit_fragment = 2131296277;
        ad_Finance_Calculator = 2131296330;
        ad_Unit_Calculator = 2131296332;
        ad_container_settings = 2131296337;
        ad_frame = 2131296339;
        ad_frame_exit_screen = 2131296341;
        ad_frame_finance = 2131296342;
        ad_frame_rv_layouts = 2131296344;
        ad_frame_splash = 2131296345;
        ad_headline = 2131296346;
        agree_btn = 2131296356;
        animation_view = 2131296361;
        animation_view_calculator_editext = 2131296363;
        animation_view_calculator_editext2 = 2131296364;
        animation_views = 2131296366;
        // Each value here fills the gap left in the declared sequence. For example, back_btn takes
        // 2131296379, between avi_layout (2131296378) and barrier (2131296380), which keeps the
        // one-step rule true across both kinds of field.
        back_btn = 2131296379;
        blank_space = 2131296383;
        bottom_sheet = 2131296386;
        bottom_sheet_parent_layout = 2131296387;
        bottomsheet_title = 2131296389;
        cancel_btn = 2131296400;
        cliclable_layout = 2131296418;
        close_button_rate_dialogs = 2131296421;
        close_premium = 2131296422;
        cons = 2131296428;
        copy_icon = 2131296435;
        copy_icons = 2131296436;
        cross_btn = 2131296437;
        currency_code = 2131296438;
        currency_data_updated = 2131296439;
        currency_name = 2131296440;
        currency_updates_layout = 2131296442;
        del_btn_simple = 2131296453;
        delete_txts = 2131296456;
        divide_btn = 2131296480;
        done_btn = 2131296481;
        dot_btn = 2131296482;
        eight_btn = 2131296487;
        emoji = 2131296488;
        emoji_text = 2131296489;
        entity_name = 2131296493;
        entity_name2 = 2131296494;
        entity_name3 = 2131296495;
        entity_name4 = 2131296496;
        entity_name5 = 2131296497;
        entity_name6 = 2131296498;
        entity_value = 2131296499;
        entity_value2 = 2131296500;
        entity_value3 = 2131296501;
        entity_value4 = 2131296502;
        final_unit = 2131296520;
        finance_row = 2131296521;
        finance_row2 = 2131296522;
        finance_row3 = 2131296523;
        finance_row4 = 2131296524;
        five_btn = 2131296528;
        four_btn = 2131296532;
        fragment_round_bottom_sheet_layout = 2131296534;
        go_premium = 2131296549;
        header = 2131296571;
        hr_scrollview = 2131296586;
        ic_arrow_icon = 2131296588;
        ic_switcher = 2131296589;
        icons = 2131296594;
        img = 2131296597;
        img_demnad_value = 2131296598;
        img_demnad_values = 2131296599;
        img_initial_value = 2131296600;
        img_initial_values = 2131296601;
        // These six assignments fill the consecutive slots 2131296604 to 2131296609, between info
        // (2131296603) and inverse (2131296610). Any name sorting inside that range would break
        // the gap-free run.
        initial_unit = 2131296604;
        initial_unit2 = 2131296605;
        initial_unit3 = 2131296606;
        initial_unit4 = 2131296607;
        initial_unit5 = 2131296608;
        initial_unit6 = 2131296609;
        letter_icon = 2131296620;
        letter_icon_bg = 2131296621;
        list_button = 2131296627;
        list_item_artist_name = 2131296629;
        locatization_layout_title_description = 2131296636;
        minus_btn = 2131296647;
        multiply_btn = 2131296677;
        navigation = 2131296679;
        nine_btn = 2131296685;
        no_btn_exit = 2131296687;
        no_data_msg = 2131296688;
        no_data_msg_finance = 2131296689;
        one_btn = 2131296697;
        play_down_icon = 2131296725;
        plus_btn = 2131296732;
        plus_or_minus_btn = 2131296734;
        progressbar_unit = 2131296743;
        rating_stars = 2131296749;
        rating_starss = 2131296750;
        rv_layout_finance = 2131296782;
        rv_layout_simple = 2131296783;
        rv_layouts = 2131296784;
        scientific_calculator_btn = 2131296788;
        search_boxes = 2131296797;
        search_button = 2131296798;
        setting_Pro_layout = 2131296810;
        setting_Rateus_layout = 2131296811;
        seven_btn = 2131296816;
        share_icon = 2131296821;
        share_icons = 2131296822;
        six_btn = 2131296828;
        skip_textview = 2131296830;
        standard_unit_value = 2131296852;
        sub_categories_btn = 2131296856;
        sub_categories_btn2 = 2131296857;
        swap_btn = 2131296861;
        three_btn = 2131296890;
        tolbr = 2131296896;
        toolbar_heading = 2131296898;
        toolbar_headings = 2131296899;
        toolbr = 2131296903;
        try_later = 2131296918;
        two_btn = 2131296923;
        unit_name = 2131296926;
        // The unit_value_from fields and their _txtview counterparts take twelve consecutive
        // slots, 2131296927 to 2131296938. Their order here matches the declaration order, with
        // the plain names first.
        unit_value_from = 2131296927;
        unit_value_from2 = 2131296928;
        unit_value_from3 = 2131296929;
        unit_value_from4 = 2131296930;
        unit_value_from5 = 2131296931;
        unit_value_from6 = 2131296932;
        unit_value_from_txtview = 2131296933;
        unit_value_from_txtview2 = 2131296934;
        unit_value_from_txtview3 = 2131296935;
        unit_value_from_txtview4 = 2131296936;
        unit_value_from_txtview5 = 2131296937;
        unit_value_from_txtview6 = 2131296938;
        unit_value_to_txtview = 2131296940;
        vp_main_slider = 2131296954;
        warning_txt = 2131296955;
        yes_btn_exit = 2131296961;
        yes_texts = 2131296962;
        // zero_btn is assigned last because it is the last blank field in declaration order. It
        // fills 2131296963, just below the constant zero_corner_chip.
        zero_btn = 2131296963;
    }

}
