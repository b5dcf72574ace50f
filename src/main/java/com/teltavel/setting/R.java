package com.teltavel.setting;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int setting_style_array = 2130903059;
        public static final int setting_style_desc_array = 2130903060;

        private array() {
        }
    }

    public static final class id {
        public static final int exit_func_tv = 2131296623;
        public static final int func1_item_layout = 2131296727;
        public static final int func2_item_layout = 2131296728;
        public static final int func3_item_layout = 2131296729;
        public static final int func4_item_layout = 2131296730;
        public static final int func5_item_layout = 2131296731;
        public static final int item_title_tv = 2131296847;
        public static final int recyclerView = 2131297007;

        private id() {
        }
    }

    public static final class layout {
        public static final int setting_style1_activity_setting_layout = 2131427588;
        public static final int setting_style2_activity_setting_layout = 2131427589;
        public static final int setting_style_activity_main = 2131427590;
        public static final int setting_style_item_main = 2131427591;

        private layout() {
        }
    }

    public static final class string {
        public static final int setting_style_main_title = 2131689823;

        private string() {
        }
    }
}
