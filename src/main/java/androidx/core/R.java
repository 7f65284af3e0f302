package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 0x7f020029;
        public static final int font = 0x7f020076;
        public static final int fontProviderAuthority = 0x7f020078;
        public static final int fontProviderCerts = 0x7f020079;
        public static final int fontProviderFetchStrategy = 0x7f02007a;
        public static final int fontProviderFetchTimeout = 0x7f02007b;
        public static final int fontProviderPackage = 0x7f02007c;
        public static final int fontProviderQuery = 0x7f02007d;
        public static final int fontStyle = 0x7f02007e;
        public static final int fontVariationSettings = 0x7f02007f;
        public static final int fontWeight = 0x7f020080;
        public static final int ttcIndex = 0x7f020122;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f04009a;
        public static final int notification_icon_bg_color = 0x7f04009b;
        public static final int ripple_material_light = 0x7f0400a7;
        public static final int secondary_text_default_material_light = 0x7f0400a9;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f05004c;
        public static final int compat_button_inset_vertical_material = 0x7f05004d;
        public static final int compat_button_padding_horizontal_material = 0x7f05004e;
        public static final int compat_button_padding_vertical_material = 0x7f05004f;
        public static final int compat_control_corner_material = 0x7f050050;
        public static final int compat_notification_large_icon_max_height = 0x7f050051;
        public static final int compat_notification_large_icon_max_width = 0x7f050052;
        public static final int notification_action_icon_size = 0x7f0500ec;
        public static final int notification_action_text_size = 0x7f0500ed;
        public static final int notification_big_circle_margin = 0x7f0500ee;
        public static final int notification_content_margin_start = 0x7f0500ef;
        public static final int notification_large_icon_height = 0x7f0500f0;
        public static final int notification_large_icon_width = 0x7f0500f1;
        public static final int notification_main_column_padding_top = 0x7f0500f2;
        public static final int notification_media_narrow_margin = 0x7f0500f3;
        public static final int notification_right_icon_size = 0x7f0500f4;
        public static final int notification_right_side_padding_top = 0x7f0500f5;
        public static final int notification_small_icon_background_padding = 0x7f0500f6;
        public static final int notification_small_icon_size_as_large = 0x7f0500f7;
        public static final int notification_subtext_size = 0x7f0500f8;
        public static final int notification_top_pad = 0x7f0500f9;
        public static final int notification_top_pad_large_text = 0x7f0500fa;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 0x7f0600ac;
        public static final int notification_bg = 0x7f0600ad;
        public static final int notification_bg_low = 0x7f0600ae;
        public static final int notification_bg_low_normal = 0x7f0600af;
        public static final int notification_bg_low_pressed = 0x7f0600b0;
        public static final int notification_bg_normal = 0x7f0600b1;
        public static final int notification_bg_normal_pressed = 0x7f0600b2;
        public static final int notification_icon_background = 0x7f0600b3;
        public static final int notification_template_icon_bg = 0x7f0600b4;
        public static final int notification_template_icon_low_bg = 0x7f0600b5;
        public static final int notification_tile_bg = 0x7f0600b6;
        public static final int notify_panel_notification_icon_bg = 0x7f0600b7;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 0x7f070011;
        public static final int action_divider = 0x7f070013;
        public static final int action_image = 0x7f070014;
        public static final int action_text = 0x7f07001a;
        public static final int actions = 0x7f07001b;
        public static final int async = 0x7f070028;
        public static final int blocking = 0x7f07002c;
        public static final int chronometer = 0x7f070037;
        public static final int forever = 0x7f070050;
        public static final int icon = 0x7f0700c4;
        public static final int icon_group = 0x7f0700c5;
        public static final int info = 0x7f0700c8;
        public static final int italic = 0x7f0700c9;
        public static final int line1 = 0x7f0700cf;
        public static final int line3 = 0x7f0700d0;
        public static final int normal = 0x7f0700df;
        public static final int notification_background = 0x7f0700e0;
        public static final int notification_main_column = 0x7f0700e1;
        public static final int notification_main_column_container = 0x7f0700e2;
        public static final int right_icon = 0x7f0700e9;
        public static final int right_side = 0x7f0700ea;
        public static final int tag_transition_group = 0x7f070115;
        public static final int tag_unhandled_key_event_manager = 0x7f070116;
        public static final int tag_unhandled_key_listeners = 0x7f070117;
        public static final int text = 0x7f070118;
        public static final int text2 = 0x7f070119;
        public static final int time = 0x7f070125;
        public static final int title = 0x7f070126;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f080004;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 0x7f09004f;
        public static final int notification_action_tombstone = 0x7f090050;
        public static final int notification_template_custom_big = 0x7f090057;
        public static final int notification_template_icon_group = 0x7f090058;
        public static final int notification_template_part_chronometer = 0x7f09005c;
        public static final int notification_template_part_time = 0x7f09005d;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f0c00fe;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f0d0102;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0d0103;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0d0105;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0d0108;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0d010a;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0d0174;
        public static final int Widget_Compat_NotificationActionText = 0x7f0d0175;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130837545};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = {2130837624, 2130837625, 2130837626, 2130837627, 2130837628, 2130837629};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130837622, 2130837630, 2130837631, 2130837632, 2130837794};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int GradientColorItem_android_color = 0;
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
