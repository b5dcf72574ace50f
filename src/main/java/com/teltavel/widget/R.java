package com.teltavel.widget;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int widget_style_array = 2130903063;

        public static final int widget_style_desc_array = 2130903064;

        public static final int widget_style_textview_array = 2130903065;

        public static final int widget_style_textview_desc_array = 2130903066;

        public static final int widget_style_viewpager_array = 2130903067;

        public static final int widget_style_viewpager_desc_array = 2130903068;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int banner_dot = 2131230819;
    }

    public static final class id {
        private id() {
        }

        public static final int bannerView1 = 2131296459;

        public static final int bannerView2 = 2131296460;

        public static final int bannerView3 = 2131296461;

        public static final int bannerView4 = 2131296462;

        public static final int bannerView5 = 2131296463;

        public static final int banner_dot_ll = 2131296465;

        public static final int banner_vp = 2131296466;

        public static final int container = 2131296543;

        public static final int item_title_tv = 2131296847;

        public static final int recyclerView = 2131297007;
    }

    public static final class layout {
        private layout() {
        }

        public static final int view_banner_viewpager = 2131427610;

        public static final int widget_style_activity_list = 2131427645;

        public static final int widget_style_item_main = 2131427646;

        public static final int widget_style_textview_marquee_activity = 2131427647;

        public static final int widget_style_viewpager_banner_activity = 2131427648;
    }

    public static final class string {
        private string() {
        }

        public static final int widget_style_main_title = 2131689911;
    }
}
