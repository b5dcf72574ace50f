package com.obvora.small.android.library.view;

public interface ActionBarBackable {
	  public void onActionBarBackPressed();
	  /**is the back button a multi function button ?	  
	         * true:    functions as back and home
	         * false:    just as a back button	      
	         */
	  public boolean isActionBarMultiFunction();
}
