/*
 * Holds a flat table of int identifiers as public static final fields, with no methods and no
 * mutable state, so callers only read values from it. The values climb by exactly one along the
 * declaration order, from 2131230720 for ALT to 2131231253 for zoomStack. That declaration order
 * is ASCII order of the names, so uppercase names come first. Most fields carry their value
 * inline, while the rest are blank finals that the static initializer at the bottom assigns once
 * when the class is initialized. The two kinds differ for callers: only the inline ones are
 * constant expressions, which can serve as switch case labels and are copied into referencing
 * classes at compile time.
 */
package com.bririnor.njread;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so the compiler supplies
 * the default one, but every member is static and is reached through the class name.
 */
public final class ViewIds
{
  /**
   * Base of the whole run: each later field equals this number plus its position after ALT, so
   * BLOCK is 2131230720 + 1 = 2131230721 and BOTTOM is 2131230720 + 3 = 2131230723.
   */
  public final static int ALT = 2131230720;

  public final static int BLOCK = 2131230721;

  public final static int BOTH = 2131230722;

  public final static int BOTTOM = 2131230723;

  public final static int CTRL = 2131230724;

  public final static int FUNCTION = 2131230725;

  /**
   * Mixed-case names sort after all-uppercase names that begin with the same letter, because
   * uppercase letters come before lowercase ones in ASCII. So FUNCTION gets 2131230725 and
   * FixedBehind gets the next number, 2131230726.
   */
  public final static int FixedBehind = 2131230726;

  public final static int FixedFront = 2131230727;

  public final static int ImageButton = 2131230728;

  public final static int LEFT = 2131230729;

  public final static int LEFT_TO_RIGHT = 2131230730;

  public final static int META = 2131230731;

  public final static int MatchLayout = 2131230732;

  public final static int NONE = 2131230733;

  public final static int NORMAL = 2131230734;

  public final static int RIGHT = 2131230735;

  public final static int RIGHT_TO_LEFT = 2131230736;

  public final static int SELECT = 2131230737;

  public final static int SHIFT = 2131230738;

  public final static int SYM = 2131230739;

  public final static int Scale = 2131230740;

  public final static int TOP = 2131230741;

  public final static int TRIANGLE = 2131230742;

  public final static int TextView = 2131230743;

  /**
   * Last of the names that start with an uppercase letter, at 2131230744. Every lowercase name
   * follows, because 'a' sorts after every uppercase letter.
   */
  public final static int Translate = 2131230744;

  /**
   * First blank final: it has no initializer here and receives 2131230745 in the static block.
   * That value fills the one-number gap between Translate (2131230744) and accordion (2131230746).
   * Because it is not a constant expression, it cannot be used as a switch case label, unlike its
   * inline neighbours.
   */
  public final static int about_recycler;

  public final static int accordion = 2131230746;

  public final static int action_bar = 2131230747;

  public final static int action_bar_activity_content = 2131230748;

  public final static int action_bar_container = 2131230749;

  public final static int action_bar_root = 2131230750;

  public final static int action_bar_spinner = 2131230751;

  public final static int action_bar_subtitle = 2131230752;

  public final static int action_bar_title = 2131230753;

  public final static int action_container = 2131230754;

  public final static int action_context_bar = 2131230755;

  public final static int action_divider = 2131230756;

  public final static int action_image = 2131230757;

  public final static int action_menu_divider = 2131230758;

  public final static int action_menu_presenter = 2131230759;

  public final static int action_mode_bar = 2131230760;

  public final static int action_mode_bar_stub = 2131230761;

  public final static int action_mode_close_button = 2131230762;

  public final static int action_text = 2131230763;

  public final static int actions = 2131230764;

  public final static int activity_chooser_view_content = 2131230765;

  /**
   * Both ad_layout fields are blank finals and get 2131230766 and 2131230767 in the static block.
   * This closes the gap between activity_chooser_view_content (2131230765) and add (2131230768).
   */
  public final static int ad_layout;

  public final static int ad_layout_masking;

  /**
   * An inline constant expression, so javac copies 2131230768 into any class that references add.
   * If this number changes, classes compiled against the old value keep the old number until they
   * are recompiled. Reading it also does not trigger initialization of this class.
   */
  public final static int add = 2131230768;

  /**
   * Blank and inline fields interleave even within one name prefix: cancel is 2131230769 (static
   * block), line and line2 are 2131230770–2131230771 (inline), submit is 2131230772 (static block)
   * and title is 2131230773 (inline). Whether a field can be a switch label therefore cannot be
   * inferred from its prefix.
   */
  public final static int add_shelf_hint_cancel;

  public final static int add_shelf_hint_line = 2131230770;

  public final static int add_shelf_hint_line2 = 2131230771;

  public final static int add_shelf_hint_submit;

  public final static int add_shelf_hint_title = 2131230773;

  public final static int alertTitle = 2131230774;

  public final static int all = 2131230775;

  public final static int alpha = 2131230776;

  public final static int always = 2131230777;

  public final static int alwaysHide = 2131230778;

  public final static int alwaysShow = 2131230779;

  public final static int alwaysShowAfterTouch = 2131230780;

  public final static int appBarLayout = 2131230781;

  /**
   * Five consecutive blank finals, 2131230782 through 2131230786. The static block assigns them in
   * the same order they are declared here.
   */
  public final static int app_up_but;

  public final static int app_up_close;

  public final static int app_up_content;

  public final static int app_up_progress;

  public final static int app_up_title;

  public final static int async = 2131230787;

  public final static int auto = 2131230788;

  /**
   * Unlike reading an inline constant, reading a blank final such as banner from another class
   * forces initialization of this class. That runs the static block, which sets every blank final
   * at once, so callers never see the default 0 from outside. The value here is 2131230789.
   */
  public final static int banner;

  public final static int banner_indicatorId = 2131230790;

  public final static int barrier = 2131230791;

  public final static int beginning = 2131230792;

  public final static int bg_content_recycler;

  public final static int bg_title;

  public final static int binding_hint_button;

  public final static int binding_hint_content;

  public final static int binding_hint_title;

  /**
   * Inline at 2131230798, sitting between binding_hint_title (2131230797, static block) and
   * book_author (2131230799, static block).
   */
  public final static int blocking = 2131230798;

  /**
   * Starts a run of fifteen blank finals, from 2131230799 for book_author through 2131230813 for
   * book_entirely_type. The static block assigns these in matching order.
   */
  public final static int book_author;

  public final static int book_category;

  public final static int book_chapter_layout;

  public final static int book_cover;

  public final static int book_cover_detail;

  public final static int book_detail_container;

  public final static int book_end_name;

  public final static int book_end_recycler;

  public final static int book_end_share;

  public final static int book_end_skip;

  public final static int book_end_state;

  public final static int book_end_title;

  public final static int book_entirely_author;

  public final static int book_entirely_number;

  public final static int book_entirely_type;

  /**
   * Inline values 2131230814–2131230817 interrupt the blank run. book_intro then resumes it at
   * 2131230818 in the static block.
   */
  public final static int book_evaluate = 2131230814;

  public final static int book_header_bg = 2131230815;

  public final static int book_header_layout = 2131230816;

  public final static int book_info_layout = 2131230817;

  public final static int book_intro;

  public final static int book_read_history;

  public final static int book_read_history_category;

  public final static int book_read_history_intro;

  public final static int book_read_history_title;

  public final static int book_read_hot;

  public final static int book_read_hot_num;

  public final static int book_read_status = 2131230825;

  public final static int book_score;

  public final static int book_status;

  public final static int book_status_and_chapter;

  public final static int book_store_author;

  public final static int book_store_cardview = 2131230830;

  public final static int book_store_container = 2131230831;

  public final static int book_store_name;

  public final static int book_store_select;

  public final static int book_store_shade;

  public final static int book_store_updata;

  public final static int book_title;

  public final static int book_title_detail;

  /**
   * Java names are case-sensitive, so this lowercase bottom (2131230838) and the uppercase BOTTOM
   * (2131230723) are separate fields with different values. The same holds for left/LEFT,
   * right/RIGHT, top/TOP, none/NONE and normal/NORMAL.
   */
  public final static int bottom = 2131230838;

  public final static int bottom_bar_layout = 2131230839;

  public final static int bottom_tab_layout;

  public final static int brightness_title;

  public final static int btn_add_book_shelf;

  public final static int btn_login;

  public final static int btn_read_book;

  public final static int btn_wechat;

  public final static int buttonPanel = 2131230846;

  public final static int card_cover = 2131230847;

  public final static int card_cover_detail = 2131230848;

  public final static int card_read_history = 2131230849;

  /**
   * category_book_ran is blank (2131230850) while category_book_ran_bottom_line, which sorts right
   * after it, is inline (2131230851). The prefix rule compares characters one by one, so the
   * shorter name comes first.
   */
  public final static int category_book_ran;

  public final static int category_book_ran_bottom_line = 2131230851;

  public final static int category_book_ran_img;

  public final static int category_book_recycler;

  public final static int category_book_refresh_layout;

  public final static int category_select_hint;

  public final static int category_tv_chapter;

  public final static int center = 2131230857;

  public final static int center_horizontal = 2131230858;

  public final static int center_line = 2131230859;

  public final static int center_title;

  public final static int center_vertical = 2131230861;

  public final static int chains = 2131230862;

  public final static int chapter_icon = 2131230863;

  public final static int chapter_label = 2131230864;

  public final static int chapter_layout = 2131230865;

  public final static int chapter_text = 2131230866;

  public final static int chapter_title;

  public final static int chategory_line = 2131230868;

  public final static int checkbox = 2131230869;

  public final static int chronometer = 2131230870;

  public final static int circle = 2131230871;

  public final static int clear_phone;

  public final static int clip_horizontal = 2131230873;

  public final static int clip_vertical = 2131230874;

  public final static int collapseActionView = 2131230875;

  public final static int collapsingToolbarLayout = 2131230876;

  public final static int container = 2131230877;

  public final static int content = 2131230878;

  public final static int contentPanel = 2131230879;

  public final static int coordinator = 2131230880;

  public final static int cover = 2131230881;

  public final static int cube = 2131230882;

  public final static int custom = 2131230883;

  public final static int customPanel = 2131230884;

  public final static int decor_content_parent = 2131230885;

  public final static int defaultEffect = 2131230886;

  public final static int default_activity_button = 2131230887;

  public final static int depth = 2131230888;

  public final static int design_bottom_sheet = 2131230889;

  public final static int design_menu_item_action_area = 2131230890;

  public final static int design_menu_item_action_area_stub = 2131230891;

  public final static int design_menu_item_text = 2131230892;

  public final static int design_navigation_view = 2131230893;

  /**
   * In the dialog_share group, cancel (2131230894) and circle (2131230895) are blank, the
   * line/line1/line2/title fields are inline at 2131230896–2131230899, and the field at 2131230900
   * is blank again.
   */
  public final static int dialog_share_cancel;

  public final static int dialog_share_circle;

  public final static int dialog_share_line = 2131230896;

  public final static int dialog_share_line1 = 2131230897;

  public final static int dialog_share_line2 = 2131230898;

  public final static int dialog_share_title = 2131230899;

  public final static int dialog_share_wechat;

  public final static int dimensions = 2131230901;

  public final static int direct = 2131230902;

  public final static int disableHome = 2131230903;

  public final static int edit_bookshelf_delete;

  public final static int edit_query = 2131230905;

  public final static int edt_msg_code;

  public final static int edt_phone;

  public final static int empty_text;

  public final static int end = 2131230909;

  public final static int end_everyone_title;

  public final static int enterAlways = 2131230911;

  public final static int enterAlwaysCollapsed = 2131230912;

  public final static int exitUntilCollapsed = 2131230913;

  public final static int expand_activities_button = 2131230914;

  public final static int expand_collapse = 2131230915;

  /**
   * The '_' character (95) sorts before lowercase letters, so expand_collapse (2131230915) comes
   * before expandable_text (2131230916).
   */
  public final static int expandable_text = 2131230916;

  public final static int expandable_text_view = 2131230917;

  public final static int expanded_menu = 2131230918;

  public final static int fade = 2131230919;

  public final static int faq_left_tab_layout = 2131230920;

  public final static int faq_right_content = 2131230921;

  public final static int faq_right_pager = 2131230922;

  public final static int fast_scroller;

  public final static int fill = 2131230924;

  public final static int fill_horizontal = 2131230925;

  public final static int fill_vertical = 2131230926;

  /**
   * filled (2131230927) follows fill_vertical (2131230926) because '_' (95) sorts before 'e' (101)
   * at the fifth character.
   */
  public final static int filled = 2131230927;

  public final static int fixed = 2131230928;

  public final static int flip = 2131230929;

  public final static int font_title;

  public final static int forever = 2131230931;

  public final static int fragment_category_recycler = 2131230932;

  public final static int fragment_container = 2131230933;

  public final static int ghost_view = 2131230934;

  public final static int glide_custom_view_target_tag = 2131230935;

  public final static int gone = 2131230936;

  public final static int group_divider = 2131230937;

  /**
   * Four blank finals in a row, 2131230938–2131230941, followed by groups inline at 2131230942.
   */
  public final static int group_more;

  public final static int group_roll;

  public final static int group_title;

  public final static int group_title_layout;

  public final static int groups = 2131230942;

  public final static int guide_content;

  public final static int guide_linear;

  public final static int guideline = 2131230945;

  public final static int help_content_text;

  public final static int help_content_web;

  public final static int home = 2131230948;

  /**
   * Uppercase 'A' (65) sorts before '_' (95), which puts homeAsUp (2131230949) ahead of
   * home_bookshelf_delete (2131230950).
   */
  public final static int homeAsUp = 2131230949;

  public final static int home_bookshelf_delete = 2131230950;

  public final static int home_bookshelf_layout = 2131230951;

  public final static int horizontal = 2131230952;

  public final static int hot_index;

  public final static int hot_recycler;

  public final static int hot_result_layout;

  public final static int hot_title;

  /**
   * icon (2131230957) and image (2131230960) are blank, while icon_group (2131230958) and ifRoom
   * (2131230959) between them are inline.
   */
  public final static int icon;

  public final static int icon_group = 2131230958;

  public final static int ifRoom = 2131230959;

  public final static int image;

  public final static int info = 2131230961;

  public final static int input_code_layout = 2131230962;

  public final static int input_phone_layout = 2131230963;

  public final static int invisible = 2131230964;

  public final static int italic = 2131230965;

  public final static int item_chapter_report_text;

  public final static int item_read_more_icon;

  public final static int item_read_more_line;

  public final static int item_read_more_text;

  public final static int item_touch_helper_previous_elevation = 2131230970;

  public final static int iv_tab_icon = 2131230971;

  public final static int labeled = 2131230972;

  public final static int largeLabel = 2131230973;

  public final static int last_chapter_icon = 2131230974;

  public final static int last_chapter_label = 2131230975;

  public final static int last_chapter_layout = 2131230976;

  public final static int last_chapter_text = 2131230977;

  public final static int layout_book_read_hot = 2131230978;

  public final static int layout_book_score = 2131230979;

  /**
   * Lowercase left is 2131230980, a value different from LEFT at 2131230729. Callers must use the
   * exact spelling to get the intended number.
   */
  public final static int left = 2131230980;

  public final static int left_text;

  public final static int line = 2131230982;

  public final static int line1 = 2131230983;

  public final static int line3 = 2131230984;

  public final static int listMode = 2131230985;

  public final static int list_item = 2131230986;

  public final static int ll_tap = 2131230987;

  public final static int load_bg_view = 2131230988;

  public final static int load_bottom_layout = 2131230989;

  public final static int load_content = 2131230990;

  public final static int load_img = 2131230991;

  public final static int login_third_wechat;

  public final static int main_text = 2131230993;

  public final static int manage_phone_binding;

  public final static int manage_wechat_binding;

  public final static int masked = 2131230996;

  public final static int me_help_content;

  public final static int me_help_content_number;

  public final static int me_help_phone;

  public final static int me_help_phone_hint;

  /**
   * The only inline field among the me_help group, at 2131231001. It sits between
   * me_help_phone_hint (2131231000) and me_help_submit (2131231002), both set in the static block.
   */
  public final static int me_help_phone_hint2 = 2131231001;

  public final static int me_help_submit;

  public final static int message = 2131231003;

  public final static int middle = 2131231004;

  public final static int mine_app_logo = 2131231005;

  public final static int mine_app_policy;

  public final static int mine_app_protocol;

  public final static int mine_app_qq;

  public final static int mine_app_space_view = 2131231009;

  public final static int mine_app_title = 2131231010;

  public final static int mine_bottom_line;

  public final static int mine_exit;

  public final static int mine_feedback_hint;

  public final static int mine_head_bg = 2131231014;

  public final static int mine_header_layout;

  public final static int mini = 2131231016;

  public final static int more = 2131231017;

  public final static int mtrl_child_content_container = 2131231018;

  public final static int mtrl_internal_children_alpha_tag = 2131231019;

  public final static int multiply = 2131231020;

  public final static int navigation_header_container = 2131231021;

  public final static int never = 2131231022;

  /**
   * none is 2131231023 and normal is 2131231024, while their uppercase namesakes are 2131230733
   * and 2131230734.
   */
  public final static int none = 2131231023;

  public final static int normal = 2131231024;

  public final static int notification_background = 2131231025;

  public final static int notification_main_column = 2131231026;

  public final static int notification_main_column_container = 2131231027;

  public final static int number = 2131231028;

  public final static int options1_recycler;

  public final static int options2_recycler;

  public final static int options3_recycler;

  public final static int other = 2131231032;

  public final static int outline = 2131231033;

  public final static int packed = 2131231034;

  public final static int page_animation_title;

  public final static int pager;

  public final static int parallax = 2131231037;

  public final static int parent = 2131231038;

  public final static int parentPanel = 2131231039;

  public final static int parent_matrix = 2131231040;

  public final static int percent = 2131231041;

  public final static int phone_right_arrow;

  public final static int phone_tips;

  public final static int phone_title = 2131231044;

  public final static int pin = 2131231045;

  public final static int preference_men_layout;

  public final static int preference_title = 2131231047;

  public final static int preference_women_layout;

  public final static int progress_bar_parent = 2131231049;

  public final static int progress_circular = 2131231050;

  public final static int progress_horizontal = 2131231051;

  public final static int radio = 2131231052;

  public final static int range = 2131231053;

  /**
   * Values 2131231054–2131231057 are blank finals. read_bg_iv_checked and read_bg_view are inline
   * at 2131231058–2131231059, and then read_dl_slide opens the longest blank run in the table.
   */
  public final static int read_abl_top_menu;

  public final static int read_bg_1;

  public final static int read_bg_2;

  public final static int read_bg_3;

  public final static int read_bg_iv_checked = 2131231058;

  public final static int read_bg_view = 2131231059;

  /**
   * Beginning of a run of 42 consecutive blank finals, from 2131231060 for read_dl_slide through
   * 2131231101 for report_select_content. None of these can appear as a switch case label.
   */
  public final static int read_dl_slide;

  public final static int read_history_recycler;

  public final static int read_history_smart;

  public final static int read_iv_category;

  public final static int read_ll_bottom_menu;

  public final static int read_ll_bottom_menu_line;

  public final static int read_ll_slide;

  public final static int read_more_recycler;

  public final static int read_pv_page;

  public final static int read_sb_chapter_progress;

  public final static int read_setting_bg;

  public final static int read_setting_cb_brightness_auto;

  public final static int read_setting_iv_brightness_minus;

  public final static int read_setting_iv_brightness_plus;

  public final static int read_setting_ll_menu;

  public final static int read_setting_rb_scroll;

  public final static int read_setting_rb_simulation;

  public final static int read_setting_rb_slide;

  public final static int read_setting_rg_page_mode;

  public final static int read_setting_sb_brightness;

  public final static int read_setting_tv_font_minus;

  public final static int read_setting_tv_font_plus;

  public final static int read_slide_sort;

  public final static int read_slide_title;

  public final static int read_tv_brief;

  public final static int read_tv_category;

  public final static int read_tv_more;

  public final static int read_tv_next_chapter;

  public final static int read_tv_night_mode;

  public final static int read_tv_page_tip;

  public final static int read_tv_pre_chapter;

  public final static int read_tv_report;

  public final static int read_tv_setting;

  public final static int recommend_layout;

  public final static int recommend_recycler;

  public final static int recycler;

  public final static int refresh_layout;

  public final static int report_chapter_title;

  public final static int report_help_content;

  public final static int report_help_content_number;

  public final static int report_help_submit;

  public final static int report_select_content;

  /**
   * Inline at 2131231102, ending the 42-field blank run just before it.
   */
  public final static int report_title_hint = 2131231102;

  public final static int result_refresh_layout;

  public final static int result_search_null;

  /**
   * right (2131231105) differs from RIGHT (2131230735). right_text, four names later, is blank at
   * 2131231109.
   */
  public final static int right = 2131231105;

  public final static int right_arrow = 2131231106;

  public final static int right_icon = 2131231107;

  public final static int right_side = 2131231108;

  public final static int right_text;

  public final static int root = 2131231110;

  public final static int rotate = 2131231111;

  public final static int round = 2131231112;

  public final static int rtv_msg_tip = 2131231113;

  public final static int save_image_matrix = 2131231114;

  public final static int save_non_transition_alpha = 2131231115;

  public final static int save_scale_type = 2131231116;

  public final static int screen = 2131231117;

  public final static int scroll = 2131231118;

  public final static int scrollIndicatorDown = 2131231119;

  public final static int scrollIndicatorUp = 2131231120;

  /**
   * Uppercase 'V' (86) sorts before '_' (95), and '_' sorts before 'a' (97). This gives the order
   * scrollView 2131231121, scroll_content 2131231122, scroll_view 2131231123, scrollable
   * 2131231124.
   */
  public final static int scrollView = 2131231121;

  public final static int scroll_content = 2131231122;

  public final static int scroll_view = 2131231123;

  public final static int scrollable = 2131231124;

  public final static int search_badge = 2131231125;

  public final static int search_bar = 2131231126;

  public final static int search_bar_layout = 2131231127;

  public final static int search_button = 2131231128;

  public final static int search_close_btn = 2131231129;

  /**
   * search_edit (2131231130) and search_edit_clear (2131231131) are blank, while search_edit_frame
   * (2131231132) is inline.
   */
  public final static int search_edit;

  public final static int search_edit_clear;

  public final static int search_edit_frame = 2131231132;

  public final static int search_go_btn = 2131231133;

  public final static int search_mag_icon = 2131231134;

  public final static int search_null_content;

  public final static int search_null_recycler;

  public final static int search_null_title = 2131231137;

  public final static int search_plate = 2131231138;

  public final static int search_result_recycler;

  public final static int search_src_text = 2131231140;

  public final static int search_voice_btn = 2131231141;

  public final static int select_dialog_listview = 2131231142;

  public final static int selected = 2131231143;

  public final static int send_msg_code;

  public final static int shortcut = 2131231145;

  public final static int showCustom = 2131231146;

  public final static int showHome = 2131231147;

  public final static int showTitle = 2131231148;

  public final static int showWhenTouch = 2131231149;

  public final static int single = 2131231150;

  public final static int skip_view;

  public final static int smallLabel = 2131231152;

  public final static int snackbar_action = 2131231153;

  public final static int snackbar_text = 2131231154;

  public final static int snap = 2131231155;

  public final static int snapMargins = 2131231156;

  public final static int socialize_image_view = 2131231157;

  public final static int socialize_text_view = 2131231158;

  public final static int spacer = 2131231159;

  public final static int splash_container;

  public final static int split_action_bar = 2131231161;

  public final static int spread = 2131231162;

  public final static int spread_inside = 2131231163;

  public final static int src_atop = 2131231164;

  public final static int src_in = 2131231165;

  public final static int src_over = 2131231166;

  public final static int srl_classics_arrow = 2131231167;

  public final static int srl_classics_center = 2131231168;

  public final static int srl_classics_progress = 2131231169;

  public final static int srl_classics_title = 2131231170;

  public final static int srl_classics_update = 2131231171;

  public final static int stack = 2131231172;

  public final static int standard = 2131231173;

  public final static int start = 2131231174;

  public final static int start_text = 2131231175;

  public final static int stretch = 2131231176;

  public final static int submenuarrow = 2131231177;

  public final static int submit_area = 2131231178;

  /**
   * tab1 and tab2 are blank at 2131231179 and 2131231180. The next field, tabMode, is inline at
   * 2131231181.
   */
  public final static int tab1;

  public final static int tab2;

  public final static int tabMode = 2131231181;

  public final static int tab_icon = 2131231182;

  public final static int tab_left_content;

  public final static int tab_recycler;

  public final static int tab_text = 2131231185;

  public final static int tag_transition_group = 2131231186;

  public final static int tag_unhandled_key_event_manager = 2131231187;

  public final static int tag_unhandled_key_listeners = 2131231188;

  /**
   * text is blank at 2131231189, but text2, the next value at 2131231190, is inline.
   */
  public final static int text;

  public final static int text2 = 2131231190;

  public final static int textSpacerNoButtons = 2131231191;

  public final static int textSpacerNoTitle = 2131231192;

  public final static int textStart = 2131231193;

  public final static int text_input_password_toggle = 2131231194;

  /**
   * textinput_counter (2131231195) comes after text_input_password_toggle (2131231194) because '_'
   * sorts before 'i' at the fifth character.
   */
  public final static int textinput_counter = 2131231195;

  public final static int textinput_error = 2131231196;

  public final static int textinput_helper_text = 2131231197;

  public final static int time = 2131231198;

  public final static int tips;

  /**
   * title is blank at 2131231200. titleDividerNoCustom, title_layout and title_template follow
   * inline at 2131231201–2131231203.
   */
  public final static int title;

  public final static int titleDividerNoCustom = 2131231201;

  public final static int title_layout = 2131231202;

  public final static int title_template = 2131231203;

  public final static int toolbar;

  public final static int toolbar_layout;

  public final static int top = 2131231206;

  public final static int topPanel = 2131231207;

  public final static int touch_outside = 2131231208;

  public final static int transition_current_scene = 2131231209;

  public final static int transition_layout_save = 2131231210;

  public final static int transition_position = 2131231211;

  public final static int transition_scene_layoutid_cache = 2131231212;

  public final static int transition_transform = 2131231213;

  public final static int tv_tab_title = 2131231214;

  public final static int umeng_back = 2131231215;

  public final static int umeng_del = 2131231216;

  public final static int umeng_image_edge = 2131231217;

  public final static int umeng_share_btn = 2131231218;

  public final static int umeng_share_icon = 2131231219;

  public final static int umeng_socialize_follow = 2131231220;

  public final static int umeng_socialize_follow_check = 2131231221;

  public final static int umeng_socialize_share_bottom_area = 2131231222;

  public final static int umeng_socialize_share_edittext = 2131231223;

  public final static int umeng_socialize_share_titlebar = 2131231224;

  public final static int umeng_socialize_share_word_num = 2131231225;

  public final static int umeng_socialize_titlebar = 2131231226;

  public final static int umeng_title = 2131231227;

  public final static int umeng_web_title = 2131231228;

  public final static int uniform = 2131231229;

  public final static int unlabeled = 2131231230;

  public final static int up = 2131231231;

  public final static int useLogo = 2131231232;

  /**
   * Four blank finals, 2131231233–2131231236, followed by vertical inline at 2131231237.
   */
  public final static int user_agreement;

  public final static int user_avatar;

  public final static int user_name;

  public final static int user_policy;

  public final static int vertical = 2131231237;

  public final static int view_ad;

  public final static int view_lin1 = 2131231239;

  public final static int view_offset_helper = 2131231240;

  public final static int view_space1 = 2131231241;

  public final static int visible = 2131231242;

  public final static int webView = 2131231243;

  public final static int wechat_right_arrow;

  public final static int wechat_tips;

  public final static int wechat_title = 2131231246;

  public final static int withText = 2131231247;

  public final static int wrap = 2131231248;

  public final static int wrap_content = 2131231249;

  /**
   * The zoom names end the table. zoomStack at 2131231253 is the highest value, so a new field
   * needs a number that no existing field uses; reusing one would make two names share the same
   * identifier.
   */
  public final static int zoom = 2131231250;

  public final static int zoomCenter = 2131231251;

  public final static int zoomFade = 2131231252;

  public final static int zoomStack = 2131231253;

  
  /**
   * Runs once when the class is initialized. By the language's rules, each blank final declared
   * above must be definitely assigned exactly once here, or the class does not compile. Each
   * right-hand side is a literal, so the order of assignments does not change any value; it simply
   * mirrors the declaration order.
   */
  static 
  {
    
    // The first assignment, filling 2131230745. Each later line fills the next gap left by the
    // inline constants.
    about_recycler = 2131230745;
    ad_layout = 2131230766;
    ad_layout_masking = 2131230767;
    add_shelf_hint_cancel = 2131230769;
    add_shelf_hint_submit = 2131230772;
    app_up_but = 2131230782;
    app_up_close = 2131230783;
    app_up_content = 2131230784;
    app_up_progress = 2131230785;
    app_up_title = 2131230786;
    banner = 2131230789;
    bg_content_recycler = 2131230793;
    bg_title = 2131230794;
    binding_hint_button = 2131230795;
    binding_hint_content = 2131230796;
    binding_hint_title = 2131230797;
    book_author = 2131230799;
    book_category = 2131230800;
    book_chapter_layout = 2131230801;
    book_cover = 2131230802;
    book_cover_detail = 2131230803;
    book_detail_container = 2131230804;
    book_end_name = 2131230805;
    book_end_recycler = 2131230806;
    book_end_share = 2131230807;
    book_end_skip = 2131230808;
    book_end_state = 2131230809;
    book_end_title = 2131230810;
    book_entirely_author = 2131230811;
    book_entirely_number = 2131230812;
    book_entirely_type = 2131230813;
    // Resumes after the inline block 2131230814–2131230817, so the step from the previous
    // assignment (2131230813) to this one (2131230818) is five, not one.
    book_intro = 2131230818;
    book_read_history = 2131230819;
    book_read_history_category = 2131230820;
    book_read_history_intro = 2131230821;
    book_read_history_title = 2131230822;
    book_read_hot = 2131230823;
    book_read_hot_num = 2131230824;
    book_score = 2131230826;
    book_status = 2131230827;
    book_status_and_chapter = 2131230828;
    book_store_author = 2131230829;
    book_store_name = 2131230832;
    book_store_select = 2131230833;
    book_store_shade = 2131230834;
    book_store_updata = 2131230835;
    book_title = 2131230836;
    book_title_detail = 2131230837;
    bottom_tab_layout = 2131230840;
    brightness_title = 2131230841;
    btn_add_book_shelf = 2131230842;
    btn_login = 2131230843;
    btn_read_book = 2131230844;
    btn_wechat = 2131230845;
    category_book_ran = 2131230850;
    category_book_ran_img = 2131230852;
    category_book_recycler = 2131230853;
    category_book_refresh_layout = 2131230854;
    category_select_hint = 2131230855;
    category_tv_chapter = 2131230856;
    center_title = 2131230860;
    chapter_title = 2131230867;
    clear_phone = 2131230872;
    dialog_share_cancel = 2131230894;
    dialog_share_circle = 2131230895;
    dialog_share_wechat = 2131230900;
    edit_bookshelf_delete = 2131230904;
    edt_msg_code = 2131230906;
    edt_phone = 2131230907;
    empty_text = 2131230908;
    end_everyone_title = 2131230910;
    fast_scroller = 2131230923;
    font_title = 2131230930;
    group_more = 2131230938;
    group_roll = 2131230939;
    group_title = 2131230940;
    group_title_layout = 2131230941;
    guide_content = 2131230943;
    guide_linear = 2131230944;
    help_content_text = 2131230946;
    help_content_web = 2131230947;
    hot_index = 2131230953;
    hot_recycler = 2131230954;
    hot_result_layout = 2131230955;
    hot_title = 2131230956;
    icon = 2131230957;
    image = 2131230960;
    item_chapter_report_text = 2131230966;
    item_read_more_icon = 2131230967;
    item_read_more_line = 2131230968;
    item_read_more_text = 2131230969;
    left_text = 2131230981;
    login_third_wechat = 2131230992;
    manage_phone_binding = 2131230994;
    manage_wechat_binding = 2131230995;
    me_help_content = 2131230997;
    me_help_content_number = 2131230998;
    me_help_phone = 2131230999;
    me_help_phone_hint = 2131231000;
    me_help_submit = 2131231002;
    mine_app_policy = 2131231006;
    mine_app_protocol = 2131231007;
    mine_app_qq = 2131231008;
    mine_bottom_line = 2131231011;
    mine_exit = 2131231012;
    mine_feedback_hint = 2131231013;
    mine_header_layout = 2131231015;
    options1_recycler = 2131231029;
    options2_recycler = 2131231030;
    options3_recycler = 2131231031;
    page_animation_title = 2131231035;
    pager = 2131231036;
    phone_right_arrow = 2131231042;
    phone_tips = 2131231043;
    preference_men_layout = 2131231046;
    preference_women_layout = 2131231048;
    read_abl_top_menu = 2131231054;
    read_bg_1 = 2131231055;
    read_bg_2 = 2131231056;
    read_bg_3 = 2131231057;
    // Opens the 42-assignment stretch, 2131231060 through 2131231101, with no inline constants
    // between them.
    read_dl_slide = 2131231060;
    read_history_recycler = 2131231061;
    read_history_smart = 2131231062;
    read_iv_category = 2131231063;
    read_ll_bottom_menu = 2131231064;
    read_ll_bottom_menu_line = 2131231065;
    read_ll_slide = 2131231066;
    read_more_recycler = 2131231067;
    read_pv_page = 2131231068;
    read_sb_chapter_progress = 2131231069;
    read_setting_bg = 2131231070;
    read_setting_cb_brightness_auto = 2131231071;
    read_setting_iv_brightness_minus = 2131231072;
    read_setting_iv_brightness_plus = 2131231073;
    read_setting_ll_menu = 2131231074;
    read_setting_rb_scroll = 2131231075;
    read_setting_rb_simulation = 2131231076;
    read_setting_rb_slide = 2131231077;
    read_setting_rg_page_mode = 2131231078;
    read_setting_sb_brightness = 2131231079;
    read_setting_tv_font_minus = 2131231080;
    read_setting_tv_font_plus = 2131231081;
    read_slide_sort = 2131231082;
    read_slide_title = 2131231083;
    read_tv_brief = 2131231084;
    read_tv_category = 2131231085;
    read_tv_more = 2131231086;
    read_tv_next_chapter = 2131231087;
    read_tv_night_mode = 2131231088;
    read_tv_page_tip = 2131231089;
    read_tv_pre_chapter = 2131231090;
    read_tv_report = 2131231091;
    read_tv_setting = 2131231092;
    recommend_layout = 2131231093;
    recommend_recycler = 2131231094;
    recycler = 2131231095;
    refresh_layout = 2131231096;
    report_chapter_title = 2131231097;
    report_help_content = 2131231098;
    report_help_content_number = 2131231099;
    report_help_submit = 2131231100;
    report_select_content = 2131231101;
    result_refresh_layout = 2131231103;
    result_search_null = 2131231104;
    right_text = 2131231109;
    search_edit = 2131231130;
    search_edit_clear = 2131231131;
    search_null_content = 2131231135;
    search_null_recycler = 2131231136;
    search_result_recycler = 2131231139;
    send_msg_code = 2131231144;
    skip_view = 2131231151;
    splash_container = 2131231160;
    tab1 = 2131231179;
    tab2 = 2131231180;
    tab_left_content = 2131231183;
    tab_recycler = 2131231184;
    text = 2131231189;
    tips = 2131231199;
    title = 2131231200;
    toolbar = 2131231204;
    toolbar_layout = 2131231205;
    user_agreement = 2131231233;
    user_avatar = 2131231234;
    user_name = 2131231235;
    user_policy = 2131231236;
    view_ad = 2131231238;
    wechat_right_arrow = 2131231244;
    // The final assignment sets 2131231245. The next value, 2131231246, is already inline above,
    // so every gap below zoomStack is filled.
    wechat_tips = 2131231245;
  }
  
}
