package com.teltavel.other.style;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int other_style_array = 2130903057;
        public static final int other_style_desc_array = 2130903058;

        private array() {
        }
    }

    public static final class id {
        public static final int item_title_tv = 2131296847;
        public static final int recyclerView = 2131297007;

        private id() {
        }
    }

    public static final class layout {
        public static final int other_style_activity_main = 2131427573;
        public static final int other_style_item_main = 2131427574;

        private layout() {
        }
    }

    public static final class string {
        public static final int other_style_main_title = 2131689769;

        private string() {
        }
    }
}
