package com.teltavel.main.style;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int main_style_array = 2130903055;
        public static final int main_style_desc_array = 2130903056;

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
        public static final int main_style_activity_main = 2131427555;
        public static final int main_style_item_main = 2131427556;

        private layout() {
        }
    }

    public static final class string {
        public static final int main_style_main_title = 2131689723;

        private string() {
        }
    }
}
