package com.teltavel.business;

public final class R {
	private R() {}
	
	public static final class array {
		private array() { }
        public static final int business_style_array           = 0x7f030004;
        public static final int business_style_desc_array      = 0x7f030005;
    }
	
	public static final class string {
		private string() { }
        public static final int business_style_main_title             = 0x7f0f0062;
    }
	
	public static final class layout {
		private layout() { }
        public static final int business_style_activity_main = 0x7f0b0065;
        public static final int business_style_item_main= 0x7f0b0066;
    }
	
	public static final class id {
		private id() { }
		public static final int item_title_tv = 0x7f09024f;
		public static final int recyclerView = 0x7f0902ef;
    }
}
