/*
 * Holds fixed strings: TAG_ constants name areas of the app such as networking, database and
 * install, and STRING_ constants hold English error and status messages. Nothing here computes
 * anything; a changed value alters every message or tag built from it.
 */
package com.obvora.small.android.util;

public final class LogConst {
	public static final String TAG_LOG = "Logging";
	public static final String TAG_INSTALL = "Install";
	/** Update data client */
	public static final String TAG_UPDATECLIENT = "UpdateClient";
	
	public static final String TAG_APPPERFORMENCE = "AppPerformence";
	/** Runinfomation page tag*/
	public static final String TAG_INFO="RunInfo";
	/** 购买软件 */
	public static final String TAG_BUYAPP = "BuyApp";
	/** 云软件 */
	public static final String TAG_CLOUDAPP = "CloudApp";
	
	public static final String TAG_APPUPDATE = "AppUpdate";
	/** 应用程序广告牌 */
	public static final String TAG_ADVERTISE = "AppAdvertise";

	/** 联网 */
	public static final String TAG_NET = "NetConnection";
	/** 异常(日志) */
	public static final String TAG_APPEXCEPTION = "AppException";
	/** appdata load class */
	public static final String TAG_APPDATA = "AppData";

	/** 数据库 */
	public static final String TAG_DATABASE = "DataBase";
	/** post数据 */
	public static final String TAG_POST = "PostData";
	public static final String TAG_APPSTATUS = "AppStatus";
	
	public static final String TAG_APPSYNC = "AppSync";
	
	public static final String TAG_BITMAP="Bitmap";
	
	public static final String TAG_APPDETAIL="AppDetail";

	public static final String STRING_003 = "can not create file at downloading";
	public static final String STRING_004 = "connect to server error";
	public static final String STRING_005 = "can not to connect to net";
	public static final String STRING_006 = "create stream fail";
	public static final String STRING_007 = "server error";
	public static final String STRING_008 = "net stream read fail";
	public static final String STRING_009 = "parse Json error";
	public static final String STRING_010 = "create Json string error";
	public static final String STRING_011 = "parse JSON error";
	public static final String STRING_012 = "can not create instancet";
	public static final String STRING_013 = "can not create instance by newInstance()";
	public static final String STRING_014 = "create json string error";
	public static final String STRING_015 = "not the Json temp fire layer";
	public static final String STRING_016 = "Params reg class\ufffd\ufffd";
	public static final String STRING_017 = "save image error";
	/**
	 * STRING_018 and STRING_019 begin with a space and end with a colon, so text placed before and
	 * a path placed after stay separated, as in prefix + STRING_018 + path.
	 */
	public static final String STRING_018 = " can not create file:";
	public static final String STRING_019 = " can ot create file:";
	/**
	 * The leading space lets it follow a name directly: "a.txt" + STRING_020 reads "a.txt is not
	 * exits".
	 */
	public static final String STRING_020 = " is not exits";
	/**
	 * Ends with a colon so text appended after it, such as a class name, stays readable.
	 */
	public static final String STRING_021 = "newInstance class happen Exception:";
	/**
	 * STRING_023 to STRING_039 hold one constant per combination of operation, value kind and
	 * exception class, so each message names both the failing step and the exception type.
	 */
	public static final String STRING_023 = "read boolean data IllegalArgumentException";
	public static final String STRING_024 = "read boolean data IllegalAccessException";
	public static final String STRING_025 = "read boolean data IOException";
	public static final String STRING_026 = "write boolean data IllegalArgumentException";
	public static final String STRING_027 = "write boolean data IOException";
	public static final String STRING_028 = "write boolean data IllegalAccessException";
	public static final String STRING_029 = "read int data from file IllegalArgumentException";
	public static final String STRING_030 = "read int data from file IllegalAccessException";
	public static final String STRING_031 = "read int data from file IOException";
	public static final String STRING_032 = "read string from file IllegalArgumentException";
	public static final String STRING_033 = "read string from file IllegalAccessException";
	public static final String STRING_034 = "read string from file IOException";
	public static final String STRING_035 = "write string from file IllegalArgumentException";
	public static final String STRING_036 = "write string from file IOException";
	public static final String STRING_037 = "write string from file IllegalAccessException";
	public static final String STRING_038 = "read enum from file error";
	public static final String STRING_039 = "write enum from file error";

	/** select max id error */
	public static final String STRING_040 = "select max id error";
	/**
	 * Ends with a colon so the SQL text can follow: STRING_041 + "select 1" gives "excute sql
	 * error:select 1", with no space between.
	 */
	public static final String STRING_041 = "excute sql error:";
	/**
	 * STRING_042 to STRING_044 begin with a space so a table name goes first: "user" + STRING_042
	 * gives "user table is not reg in database".
	 */
	public static final String STRING_042 = " table is not reg in database";
	public static final String STRING_043 = " The table has none column";
	public static final String STRING_044 = " The table has none key";
	public static final String STRING_045 = "please set the table name";

	/** Socket connecte status */
	public static final String STRING_046 = "Alix is cannot connected";
	/**
	 * STRING_046 and STRING_047 form a pair of status texts, one for the disconnected state and
	 * one for the connected state.
	 */
	public static final String STRING_047 = "Alix is connected";
}
