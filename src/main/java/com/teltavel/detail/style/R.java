package com.teltavel.detail.style;

public final class R {
	private R() {}
	
	public static final class array {
		private array() { }
        public static final int detail_style_array           = 0x7f030006;
        public static final int detail_style_desc_array      = 0x7f030007;
    }
	
	public static final class string {
		private string() { }
        public static final int detail_style_main_title             = 0x7f0f00ae;
    }
	
	public static final class layout {
		private layout() { }
        public static final int detail_style1_activity_demo = 0x7f0b007a;
        public static final int detail_style_activity_main = 0x7f0b007b;
        public static final int detail_style_item_main= 0x7f0b007c;
    }
	
	public static final class id {
		private id() { }
		public static final int item_title_tv = 0x7f09024f;
		public static final int recyclerView = 0x7f0902ef;
    }
}
