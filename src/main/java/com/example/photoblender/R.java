package com.example.photoblender;

public final class R {
    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903042;
        public static int com_google_android_gms_fonts_certs_dev = 2130903043;
        public static int com_google_android_gms_fonts_certs_prod = 2130903044;
        public static int photo_editor_emoji = 2130903045;
        public static int preloaded_fonts = 2130903046;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099711;
        public static int blue_color_picker = 2131099712;
        public static int brown_color_picker = 2131099719;
        public static int colorAccent = 2131099732;
        public static int colorPrimary = 2131099733;
        public static int colorPrimaryDark = 2131099734;
        public static int green_color_picker = 2131099794;
        public static int ic_launcher_background = 2131099797;
        public static int orange_color_picker = 2131100512;
        public static int red_color_picker = 2131100521;
        public static int red_orange_color_picker = 2131100522;
        public static int semi_black_transparent = 2131100529;
        public static int sky_blue_color_picker = 2131100530;
        public static int tool_bg = 2131100537;
        public static int violet_color_picker = 2131100565;
        public static int white = 2131100566;
        public static int yellow_color_picker = 2131100567;
        public static int yellow_green_color_picker = 2131100568;

        private color() {
        }
    }

    public static final class dimen {
        public static int editor_size = 2131166038;
        public static int fab_margin = 2131166039;
        public static int large_margin = 2131166053;
        public static int normal_margin = 2131166688;
        public static int top_tool_icon_width = 2131166714;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int adjust = 2131230850;
        public static int background_gredient = 2131230990;
        public static int bg = 2131230991;
        public static int bg1 = 2131230992;
        public static int blank_image = 2131230993;
        public static int bottom_navigation_colors = 2131230994;
        public static int camera = 2131231003;
        public static int cancel_24 = 2131231004;
        public static int check_mark = 2131231005;
        public static int color = 2131231006;
        public static int e1 = 2131231031;
        public static int e10 = 2131231032;
        public static int e11 = 2131231033;
        public static int e12 = 2131231034;
        public static int e13 = 2131231035;
        public static int e14 = 2131231036;
        public static int e15 = 2131231037;
        public static int e16 = 2131231038;
        public static int e17 = 2131231039;
        public static int e19 = 2131231040;
        public static int e2 = 2131231041;
        public static int e20 = 2131231042;
        public static int e22 = 2131231043;
        public static int e23 = 2131231044;
        public static int e24 = 2131231045;
        public static int e25 = 2131231046;
        public static int e26 = 2131231047;
        public static int e27 = 2131231048;
        public static int e28 = 2131231049;
        public static int e29 = 2131231050;
        public static int e3 = 2131231051;
        public static int e30 = 2131231052;
        public static int e31 = 2131231053;
        public static int e32 = 2131231054;
        public static int e33 = 2131231055;
        public static int e34 = 2131231056;
        public static int e35 = 2131231057;
        public static int e36 = 2131231058;
        public static int e37 = 2131231059;
        public static int e38 = 2131231060;
        public static int e39 = 2131231061;
        public static int e4 = 2131231062;
        public static int e40 = 2131231063;
        public static int e41 = 2131231064;
        public static int e42 = 2131231065;
        public static int e44 = 2131231066;
        public static int e45 = 2131231067;
        public static int e46 = 2131231068;
        public static int e47 = 2131231069;
        public static int e48 = 2131231070;
        public static int e49 = 2131231071;
        public static int e5 = 2131231072;
        public static int e50 = 2131231073;
        public static int e51 = 2131231074;
        public static int e52 = 2131231075;
        public static int e54 = 2131231076;
        public static int e56 = 2131231077;
        public static int e57 = 2131231078;
        public static int e58 = 2131231079;
        public static int e59 = 2131231080;
        public static int e6 = 2131231081;
        public static int e60 = 2131231082;
        public static int e61 = 2131231083;
        public static int e62 = 2131231084;
        public static int e63 = 2131231085;
        public static int e64 = 2131231086;
        public static int e7 = 2131231087;
        public static int e8 = 2131231088;
        public static int e9 = 2131231089;
        public static int eraser = 2131231090;
        public static int gallery = 2131231091;
        public static int ic_adjust = 2131231094;
        public static int ic_backarrow = 2131231096;
        public static int ic_background = 2131231097;
        public static int ic_banner = 2131231098;
        public static int ic_bg_button = 2131231099;
        public static int ic_brush = 2131231100;
        public static int ic_camera = 2131231107;
        public static int ic_camera60 = 2131231108;
        public static int ic_camera_60 = 2131231109;
        public static int ic_close = 2131231112;
        public static int ic_color = 2131231113;
        public static int ic_delete = 2131231114;
        public static int ic_delete10 = 2131231115;
        public static int ic_empty = 2131231116;
        public static int ic_eraser = 2131231117;
        public static int ic_gallery = 2131231118;
        public static int ic_gallery_30 = 2131231119;
        public static int ic_insert_emoticon = 2131231120;
        public static int ic_launcher_background = 2131231122;
        public static int ic_launcher_foreground = 2131231123;
        public static int ic_more10 = 2131231127;
        public static int ic_nextbtn = 2131231132;
        public static int ic_oval = 2131231133;
        public static int ic_photo_filter = 2131231136;
        public static int ic_photos = 2131231137;
        public static int ic_rectangle = 2131231138;
        public static int ic_redo = 2131231139;
        public static int ic_save = 2131231141;
        public static int ic_share = 2131231143;
        public static int ic_share10 = 2131231144;
        public static int ic_sticker = 2131231145;
        public static int ic_stock = 2131231146;
        public static int ic_text = 2131231147;
        public static int ic_undo = 2131231148;
        public static int icon = 2131231149;
        public static int m1 = 2131231151;
        public static int m10 = 2131231152;
        public static int m11 = 2131231153;
        public static int m12 = 2131231154;
        public static int m2 = 2131231155;
        public static int m3 = 2131231156;
        public static int m4 = 2131231168;
        public static int m5 = 2131231169;
        public static int m6 = 2131231170;
        public static int m7 = 2131231171;
        public static int m8 = 2131231172;
        public static int m9 = 2131231173;
        public static int main_banner = 2131231174;
        public static int menu = 2131231338;
        public static int more10 = 2131231339;
        public static int myalbums = 2131231377;
        public static int n1 = 2131231378;
        public static int n10 = 2131231379;
        public static int n11 = 2131231380;
        public static int n12 = 2131231381;
        public static int n2 = 2131231382;
        public static int n3 = 2131231383;
        public static int n4 = 2131231384;
        public static int n5 = 2131231385;
        public static int n6 = 2131231386;
        public static int n7 = 2131231387;
        public static int n8 = 2131231388;
        public static int n9 = 2131231389;
        public static int original = 2131231406;
        public static int paris_tower = 2131231407;
        public static int photoblender = 2131231408;
        public static int photos = 2131231409;
        public static int premium = 2131231410;
        public static int privacy10 = 2131231411;
        public static int rate10 = 2131231412;
        public static int rounded_border_text_view = 2131231413;
        public static int s1 = 2131231415;
        public static int s10 = 2131231416;
        public static int s2 = 2131231417;
        public static int s3 = 2131231418;
        public static int s4 = 2131231419;
        public static int s5 = 2131231420;
        public static int s6 = 2131231421;
        public static int s7 = 2131231422;
        public static int s8 = 2131231423;
        public static int s9 = 2131231424;
        public static int seekbar_ruler = 2131231425;
        public static int seekbar_selecter = 2131231426;
        public static int selected_background = 2131231427;
        public static int share10 = 2131231428;
        public static int st1 = 2131231429;
        public static int st10 = 2131231430;
        public static int st11 = 2131231431;
        public static int st12 = 2131231432;
        public static int st14 = 2131231433;
        public static int st15 = 2131231434;
        public static int st16 = 2131231435;
        public static int st17 = 2131231436;
        public static int st18 = 2131231437;
        public static int st19 = 2131231438;
        public static int st2 = 2131231439;
        public static int st20 = 2131231440;
        public static int st3 = 2131231441;
        public static int st4 = 2131231442;
        public static int st5 = 2131231443;
        public static int st6 = 2131231444;
        public static int st7 = 2131231445;
        public static int st8 = 2131231446;
        public static int st9 = 2131231447;
        public static int sticker = 2131231448;
        public static int stock = 2131231449;
        public static int tab_background_selected = 2131231450;
        public static int tab_background_unselected = 2131231451;
        public static int tab_selected = 2131231452;

        private drawable() {
        }
    }

    public static final class font {
        public static int aclonica = 2131296256;
        public static int roboto_medium = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static int FirstFragment = 2131361797;
        public static int SecondFragment = 2131361805;
        public static int action_FirstFragment_to_SecondFragment = 2131361845;
        public static int action_SecondFragment_to_FirstFragment = 2131361846;
        public static int adView = 2131361867;
        public static int adViewContainer = 2131361868;
        public static int add_text_color_picker_recycler_view = 2131361874;
        public static int add_text_done_tv = 2131361875;
        public static int add_text_edit_text = 2131361876;
        public static int adjust = 2131361877;
        public static int adjustlayout = 2131361880;
        public static int albums = 2131361923;
        public static int arrowRadioButton = 2131361968;
        public static int back_arrow = 2131361976;
        public static int background = 2131361977;
        public static int background_constraint = 2131361978;
        public static int bottomNavigationView = 2131361990;
        public static int brushRadioButton = 2131362000;
        public static int btn_delete = 2131362001;
        public static int btn_share = 2131362002;
        public static int camera = 2131362006;
        public static int camera_background = 2131362007;
        public static int cancel = 2131362008;
        public static int cardview = 2131362010;
        public static int check_mark = 2131362020;
        public static int check_mark1 = 2131362021;
        public static int check_mark2 = 2131362022;
        public static int check_mark3 = 2131362023;
        public static int check_mark4 = 2131362024;
        public static int child_image = 2131362027;
        public static int child_recyclerview = 2131362028;
        public static int click = 2131362032;
        public static int color_background = 2131362038;
        public static int color_picker_view = 2131362039;
        public static int constraint = 2131362042;
        public static int continue_btn = 2131362047;
        public static int drawerlayout = 2131362090;
        public static int edit_button = 2131362097;
        public static int emptyimage = 2131362103;
        public static int eraseseekbar = 2131362109;
        public static int fadeseekbar = 2131362122;
        public static int fadingLayout = 2131362123;
        public static int fadingtext = 2131362124;
        public static int filter_thumbnail = 2131362129;
        public static int finish = 2131362130;
        public static int framlayout = 2131362144;
        public static int gallary_background = 2131362148;
        public static int gallery = 2131362149;
        public static int icon = 2131362171;
        public static int image = 2131362177;
        public static int imageView = 2131362178;
        public static int imageView2 = 2131362179;
        public static int image_view = 2131362180;
        public static int images = 2131362186;
        public static int img = 2131362187;
        public static int imgCamera = 2131362188;
        public static int imgClose = 2131362189;
        public static int imgFilterView = 2131362190;
        public static int imgGallery = 2131362191;
        public static int imgRedo = 2131362194;
        public static int imgSave = 2131362195;
        public static int imgShare = 2131362196;
        public static int imgSticker = 2131362197;
        public static int imgToolIcon = 2131362198;
        public static int imgUndo = 2131362199;
        public static int lineRadioButton = 2131362224;
        public static int lineView = 2131362225;
        public static int lottie_layer = 2131362231;
        public static int main = 2131362237;
        public static int main_banner = 2131362238;
        public static int menu = 2131362444;
        public static int more_apps = 2131362456;
        public static int nav_graph = 2131362491;
        public static int navigationview = 2131362500;
        public static int no = 2131362504;
        public static int opacityLayout = 2131362520;
        public static int opacitytext = 2131362521;
        public static int ovalRadioButton = 2131362538;
        public static int overlay_image_view = 2131362539;
        public static int photoEditorView = 2131362552;
        public static int photoblender = 2131362553;
        public static int photos = 2131362554;
        public static int premium = 2131362558;
        public static int privacy_policy = 2131362560;
        public static int pro_text = 2131362561;
        public static int rate = 2131362565;
        public static int rcv = 2131362567;
        public static int rectRadioButton = 2131362568;
        public static int recyclerview = 2131362570;
        public static int rootView = 2131362584;
        public static int rvColors = 2131362589;
        public static int rvConstraintTools = 2131362590;
        public static int rvEmoji = 2131362591;
        public static int rvFilterView = 2131362592;
        public static int sbOpacity = 2131362596;
        public static int sbRotate = 2131362597;
        public static int sbSize = 2131362598;
        public static int shapeColors = 2131362620;
        public static int shapeOpacity = 2131362621;
        public static int shapeRadioGroup = 2131362622;
        public static int shapeSize = 2131362623;
        public static int shapeType = 2131362624;
        public static int share = 2131362625;
        public static int simpleProgressBar = 2131362634;
        public static int stock_background = 2131362670;
        public static int tabLayout = 2131362677;
        public static int tablayout = 2131362679;
        public static int text = 2131362693;
        public static int text1 = 2131362694;
        public static int text2 = 2131362695;
        public static int text3 = 2131362696;
        public static int text4 = 2131362697;
        public static int textView = 2131362703;
        public static int textView1 = 2131362704;
        public static int textView2 = 2131362705;
        public static int textView3 = 2131362706;
        public static int textView4 = 2131362707;
        public static int textView5 = 2131362708;
        public static int textempty = 2131362715;
        public static int toolbar = 2131362728;
        public static int transparencyseekbar = 2131362743;
        public static int txt = 2131362746;
        public static int txt1 = 2131362747;
        public static int txt2 = 2131362748;
        public static int txt3 = 2131362749;
        public static int txtBrushSize = 2131362750;
        public static int txtClose = 2131362751;
        public static int txtCurrentTool = 2131362752;
        public static int txtDone = 2131362753;
        public static int txtEmoji = 2131362754;
        public static int txtFilterName = 2131362755;
        public static int txtOpacity = 2131362756;
        public static int txtRotation = 2131362757;
        public static int txtShapeSize = 2131362758;
        public static int txtTool = 2131362759;
        public static int viewPager = 2131362770;
        public static int yes = 2131362795;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_background_image = 2131558428;
        public static int activity_edit_image = 2131558429;
        public static int activity_image_detail = 2131558430;
        public static int activity_main = 2131558431;
        public static int activity_my_albums = 2131558432;
        public static int activity_photo_blender = 2131558433;
        public static int activity_photo_edit_activty = 2131558434;
        public static int activity_photo_pick = 2131558435;
        public static int activity_pick_image = 2131558436;
        public static int activity_result = 2131558437;
        public static int activity_splash_screen = 2131558438;
        public static int add_text_dialog = 2131558439;
        public static int alert_dialog = 2131558441;
        public static int child_item = 2131558459;
        public static int color_picker_item_list = 2131558460;
        public static int filter_item = 2131558480;
        public static int fragment_bottom_custom_effect_dialog = 2131558481;
        public static int fragment_bottom_properties_dialog = 2131558482;
        public static int fragment_bottom_shapes_dialog = 2131558483;
        public static int fragment_bottom_sticker_emoji_dialog = 2131558484;
        public static int fragment_mountain = 2131558485;
        public static int fragment_nature = 2131558486;
        public static int fragment_sunset = 2131558487;
        public static int fragment_worldwonder = 2131558488;
        public static int header_layout = 2131558489;
        public static int horizontal_mage_item = 2131558490;
        public static int myalbums_list = 2131558607;
        public static int parent_item = 2131558615;
        public static int premium_screen = 2131558616;
        public static int row_editing_tools = 2131558617;
        public static int row_emoji = 2131558618;
        public static int row_filter_view = 2131558619;
        public static int row_sticker = 2131558620;
        public static int stocklist_item = 2131558625;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131689472;
        public static int drawer_nav_menu = 2131689474;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131820544;

        private navigation() {
        }
    }

    public static final class raw {
        public static int continuebtn = 2131951621;
        public static int img_anim = 2131951623;
        public static int img_anim2 = 2131951624;

        private raw() {
        }
    }

    public static final class string {
        public static int app_idtest = 2132017235;
        public static int app_intent_name = 2132017236;
        public static int app_name = 2132017237;
        public static int appopen_adtesthigh = 2132017250;
        public static int appopen_adtestlow = 2132017251;
        public static int appopen_adtestmedium = 2132017252;
        public static int bannerad_livetesthgih = 2132017253;
        public static int bannerad_livetestlow = 2132017254;
        public static int bannerad_livetestmedium = 2132017255;
        public static int first_fragment_label = 2132017328;
        public static int gcm_defaultSenderId = 2132017329;
        public static int google_api_key = 2132017330;
        public static int google_app_id = 2132017331;
        public static int google_crash_reporting_api_key = 2132017332;
        public static int google_storage_bucket = 2132017333;
        public static int hello_blank_fragment = 2132017334;
        public static int interstitial_adtesthigh = 2132017338;
        public static int interstitial_adtestlow = 2132017339;
        public static int interstitial_adtestmedium = 2132017340;
        public static int label_adjust = 2132017342;
        public static int label_arrow = 2132017343;
        public static int label_brush = 2132017344;
        public static int label_emoji = 2132017345;
        public static int label_eraser = 2132017346;
        public static int label_eraser_mode = 2132017347;
        public static int label_filter = 2132017348;
        public static int label_line = 2132017349;
        public static int label_oval = 2132017350;
        public static int label_rectangle = 2132017351;
        public static int label_shape = 2132017352;
        public static int label_sticker = 2132017353;
        public static int label_text = 2132017354;
        public static int msg_save_image = 2132017425;
        public static int msg_save_image_to_share = 2132017426;
        public static int msg_share_image = 2132017427;
        public static int next = 2132017495;
        public static int previous = 2132017513;
        public static int project_id = 2132017514;
        public static int second_fragment_label = 2132017526;
        public static int title_activity_photo_edit_acitivty = 2132017530;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132082733;
        public static int AppTheme_AppBarOverlay = 2132082734;
        public static int AppTheme_NoActionBar = 2132082735;
        public static int AppTheme_PopupOverlay = 2132082736;
        public static int Base_Theme_MyApplication = 2132082846;
        public static int Base_Theme_PhotoBlender = 2132082847;
        public static int EditText = 2132083018;
        public static int Theme_MyApplication = 2132083361;
        public static int Theme_PhotoBlender = 2132083362;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132213760;
        public static int data_extraction_rules = 2132213762;

        private xml() {
        }
    }

    private R() {
    }
}
