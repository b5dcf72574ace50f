/*
 * Static helpers for UI text. They format numbers through DecimalFormat and NumberFormat patterns,
 * and build Spannables that split a string at an index or marker character and give each side its
 * own dip size, color or click handler. Others check character classes, convert dates and
 * timestamps with SimpleDateFormat in the default locale and time zone, and look up the device's
 * IPv4 address. Each formatting method builds a new formatter per call, so the only shared state
 * is the lazily filled strArray. getXmlValue is the one instance method.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * 将double 转成指定转成string
	 * 
	 * @param d
	 * @return
	 */
	public static String doble2String(double d) {
		// A remainder of zero means the value is whole, so the long cast drops the ".0": 3.0 gives
		// "3" while 3.5 gives "3.5".
		if (d % 1.0 == 0) {
			return String.valueOf((long) d);
		}
		return String.valueOf(d);
	}

	/**
	 * 将数字字符串格式化为最多两位小数
	 * 
	 * @param value
	 * @return
	 */
	public static String formatNoZero(String value) {

		// Null or empty input is formatted as zero, giving "0". Other text goes through
		// Double.valueOf, which throws NumberFormatException when it is not a number.
		if(TextUtils.isEmpty(value)){
			return formatNoZero(Double.valueOf(0.00));
		}
		double money = Double.valueOf(value);
		return formatNoZero(money);
	}

	/**
	 * 格式化为最多两位小数
	 * 
	 * @param value
	 * @return
	 */
	public static String formatNoZero(double value) {
		// Up to two decimals with trailing zeros dropped: 3.0 gives "3", 3.5 gives "3.5", 1.456
		// gives "1.46".
		DecimalFormat df = new DecimalFormat("0.##");

		return df.format(value);
	}

	/**
	 * 尾数格式：0.0#
	 * 
	 * @param value
	 * @return
	 */
	public static String formatOneZero(double value) {
		// At least one decimal and at most two: 3 gives "3.0", 3.25 gives "3.25".
		DecimalFormat df = new DecimalFormat("0.0#");

		return df.format(value);
	}

	/**
	 * 尾数格式：0.00#
	 * 
	 * @param value
	 * @return
	 */
	public static String formatTwoZero(double value) {
		// 3 gives "3.00", 3.125 gives "3.125".
		DecimalFormat df = new DecimalFormat("0.00#");

		return df.format(value);
	}

	/**
	 * 取值转化为百分比
	 * 
	 * @param value
	 * @return
	 */
	public static String formatPercent(double value) {
		// The % suffix makes DecimalFormat multiply by 100: 0.5 gives "50%", 0.1234 gives
		// "12.34%".
		DecimalFormat df = new DecimalFormat("##.##%");

		return df.format(value);

	}

	public static String formatPercent2(double value) {
		// The pattern has no %, so the value is not scaled: 12.5 gives "12.5".
		DecimalFormat df = new DecimalFormat("##.##");

		return df.format(value);
	}

	/**
	 * 取值转化为百分比
	 * <p>
	 * 格式：#0.0#%
	 * 
	 * @param value
	 * @return
	 */
	public static String formatPercentOneZero(double value) {
		// 0.5 gives "50.0%", 0.1234 gives "12.34%".
		DecimalFormat df = new DecimalFormat("#0.0#%");

		return df.format(value);

	}

	public static String formatPercent1(double value) {
		// 0.5 gives "50.00%". The pattern requires no integer digit, so 0.001 gives ".10%".
		DecimalFormat df = new DecimalFormat("##.00%");

		return df.format(value);
	}

	public static Spannable formatPercentText(double value) {
		DecimalFormat df = new DecimalFormat("#0.0#%");
		// For example, 0.125 becomes "12.5%", drawn with "12.5" at 22 dip and "%" at 18 dip.
		return setCycleLenTextStyle(df.format(value), 22, 18, '%');
	}

	public static Spannable setCycleLenTextStyle(String result, int size1,
			int size2, char c) {

		// Everything before the first c gets size1, and c plus the rest gets size2; the true flag
		// makes both sizes dip. c must be present in result.
		int b1 = result.indexOf(c);
		int b2 = result.length();
		Spannable spanText = new SpannableStringBuilder(result);
		spanText.setSpan(new AbsoluteSizeSpan(size1, true), 0, b1,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(size2, true), b1, b2,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		return spanText;

	}

	/**
	 * 把数字转化为百分比
	 * <p>
	 * 格式：0%
	 * 
	 * @param value
	 * @return
	 */
	public static String formatPercent0(double value) {
		// 0.125 gives "12%", since DecimalFormat rounds half to even by default.
		DecimalFormat df = new DecimalFormat("##%");

		return df.format(value);

	}

	/**
	 * 把数字转化为货币格式
	 * <p>
	 * 格式: 1,000
	 * 
	 * @param value
	 *            123234
	 * @return
	 */
	public static String formatLocalCurrency(double value) {
		// Uses the device's default locale, so grouping and decimal marks follow it. Blanking the
		// currency symbol leaves only the number.
		NumberFormat format = NumberFormat.getCurrencyInstance();
		if (format instanceof DecimalFormat) {
			DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols();
			symbols.setCurrencySymbol("");
			((DecimalFormat) format).setDecimalFormatSymbols(symbols);
		}

		String string = format.format(value);

		// Removes the non-breaking spaces that some locales place between digit groups or beside
		// the symbol.
		string = string.replaceAll("\u00A0", "");

		// The currency symbol is left out, so "$1,234.50" becomes "1,234.50". The locale is the
		// device default.
		return string.trim();
	}

	/**
	 * 判断字符串是否全部为数字 是返回true,否则返回false
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumeric1(String str) {
		// Character.isDigit also accepts non-ASCII digits. An empty string returns true.
		int length = str.length();

		while (--length >= 0) {

			if (!Character.isDigit(str.charAt(length))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNumeric2(String str) {
		// Only ASCII 0-9 match, and the star lets an empty string match too.
		Pattern pattern = Pattern.compile("[0-9]*");

		return pattern.matcher(str).matches();
	}

	/**
	 * 判断字符串是否全部由0-9组成
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumeric3(String str) {
		int length = str.length();

		while (--length >= 0) {

			char c = str.charAt(length);
			// Codes 48 to 57 are '0' to '9'. Empty input returns true.
			if (!(c >= 48 && c <= 57)) {
				return false;
			}
		}
		return true;
	}

	public static boolean test(String overallTeam) {
		// 65-90 and 97-122 are ASCII 'A'-'Z' and 'a'-'z'. Only the first char is checked, so the
		// string must be non-empty.
		return (overallTeam.charAt(0) >= 65 && overallTeam.charAt(0) <= 90)
				|| (overallTeam.charAt(0) >= 97 && overallTeam.charAt(0) <= 122);
	}

	/**
	 * 判断是否开头或结尾是字母
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isChar(String value) {
		int begin = (int) value.charAt(0);
		int end = (int) value.charAt(value.length() - 1);

		// True when either the first or the last char is an ASCII letter, so "1a" and "a1" both
		// pass.
		if ((begin >= 65 && begin <= 90) || (begin >= 97 && begin <= 122)
				|| (end >= 65 && end <= 90) || (end >= 97 && end <= 122)) {
			return true;
		}
		return false;
	}

	public static boolean isNumber(String value) {
		int begin = (int) value.charAt(0);
		int end = (int) value.charAt(value.length() - 1);

		// True when either end of the string is an ASCII digit.
		if ((begin >= 48 && begin <= 57) || (end >= 48 && end <= 57)) {
			return true;
		}
		return false;
	}

	public static boolean check(String fstrData) {
		char chrCur = fstrData.charAt(0);
		// The same test as test(), written with char literals.
		return (chrCur >= 'a' && chrCur <= 'z') || (chrCur >= 'A' && chrCur <= 'Z');

	}

	// 判断字符串中是否含有GB2312双字节字符
	public static boolean containsGb2312Char(String str) {

		char[] chars = str.toCharArray();
		boolean isGB2312 = false;
		for (int i = 0; i < chars.length; i++) {

			// Each character is encoded as GB2312. The lead
			// byte must be in 0x81–0xFE and the trail byte in 0x40–0xFE.
			byte[] bytes = ("" + chars[i]).getBytes(Charset.forName("GB2312"));
			// Characters that encode to a single byte, including ASCII, are skipped.
			if (bytes.length == 2) {
				int[] ints = new int[2];
				ints[0] = bytes[0] & 0xff;
				ints[1] = bytes[1] & 0xff;
				if (ints[0] >= 0x81 && ints[0] <= 0xFE && ints[1] >= 0x40
						&& ints[1] <= 0xFE) {
					return true;
				}
			}
		}
		// Reached only when no character matched, so this returns false.
		return isGB2312;
	}

	public static String formatUnixTime(long cTime, String format) {
		// cTime is milliseconds since the epoch, formatted in the default time zone.
		SimpleDateFormat formatString = new SimpleDateFormat(format);
		return formatString.format(new Date(cTime));
	}

	/**
	 * 取得随机字符串
	 * 
	 * @return
	 */
	public static String getRandomString()

	{

		final StringBuffer result = new StringBuffer();

		// The prefix is a single digit 0-9, so strings made within the same second can take at
		// most 10 different values.
		result.append(String.valueOf((int) (Math.random() * 10))).append("_");

		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd_HH:mm:ss");

		// 获取当前时间
		Date curDate = new Date(System.currentTimeMillis());
		String str = formatter.format(curDate);
		result.append(str);

		return result.toString();

	}

	/**
	 * 让金额显示风格不一样
	 * 
	 * @param result
	 * @return
	 */
	public static Spannable setRedBagMoneyStyle(String result, char c) {

		int b1 = result.indexOf(c);
		int b2 = result.length();
		// Without c, the whole string gets 33 dip and the second span is empty. With c, "12.50"
		// and '.' give "12" at 33 dip and ".50" at 22 dip.
		if (b1 < 0) {
			b1 = b2;
		}
		Spannable spanText = new SpannableStringBuilder(result);
		spanText.setSpan(new AbsoluteSizeSpan(33, true), 0, b1,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(22, true), b1, b2,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		return spanText;

	}

	/**
	 * 设置文字样式
	 * 
	 * @param result
	 *            显示的文字
	 * @param index
	 *            分割线的文字位置
	 * @param beforeSize
	 *            前半部分的大小
	 * @param afterSize
	 *            后半部分的大小
	 * @param beforeColor
	 *            前半部分的颜色
	 * @param afertColor
	 *            后半部分的颜色
	 * @return
	 */
	public static Spannable setTextStyle(String result, int index,
			int beforeSize, int afterSize, int beforeColor, int afertColor) {

		// index must lie between 0 and the length. Text before it gets beforeSize and beforeColor;
		// the rest gets afterSize and afertColor.
		int length = result.length();
		Spannable spanText = new SpannableStringBuilder(result);
		spanText.setSpan(new AbsoluteSizeSpan(beforeSize, true), 0, index,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(afterSize, true), index, length,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		spanText.setSpan(new ForegroundColorSpan(beforeColor), 0, index,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spanText.setSpan(new ForegroundColorSpan(afertColor), index, length,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		return spanText;

	}

	/**
	 * 让文字可以点击
	 * 
	 * @param value
	 * @param start
	 * @param clickableSpan
	 */
	public static Spannable setClickableSpanTextStyle(String value, int start,
			ClickableSpan clickableSpan) {
		int end = value.length();

		Spannable spanText = new SpannableStringBuilder(value);

		// Setting the same span object a second time moves it, so after the next call the
		// clickable range is start to end only.
		spanText.setSpan(clickableSpan, 0, start,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		spanText.setSpan(clickableSpan, start, end,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		return spanText;

	}

	/**
	 * 设置文字字体大小
	 * 
	 * @param value
	 *            显示文档
	 * @param start
	 *            分割线
	 * @param beforeSize
	 *            前文大小
	 * @param afterSize
	 *            后文大小
	 * @return
	 */
	public static Spannable setTextSizeStyle(String value, int start,
			int beforeSize, int afterSize) {
		int end = value.length();

		Spannable spanText = new SpannableStringBuilder(value);
		// start splits the text, and both sizes are in dip.
		spanText.setSpan(new AbsoluteSizeSpan(beforeSize, true), 0, start,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(afterSize, true), start, end,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		return spanText;

	}

	/**
	 * 设置文字颜色
	 * 
	 * @param value
	 *            显示文档
	 * @param start
	 *            分割线
	 * @param beforeColor
	 *            前文颜色
	 * @param afterColor
	 *            后文颜色
	 * @return
	 */
	public static Spannable setTextColorStyle(String value, int start,
			int beforeColor, int afterColor) {
		int end = value.length();

		Spannable spanText = new SpannableStringBuilder(value);

		// start splits the text, and both colors are ARGB ints.
		spanText.setSpan(new ForegroundColorSpan(beforeColor), 0, start,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		spanText.setSpan(new ForegroundColorSpan(afterColor), start, end,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return spanText;

	}

	public static Spannable setRmbStyle(String spanString,char c) {

		// The split falls at start + 1, so c itself takes the first size: "¥12.50" with '¥' draws
		// "¥" at 22 dip and "12.50" at 33 dip.
		int start = spanString.indexOf(c);
		int end = spanString.length();

		Spannable spanText = new SpannableStringBuilder(spanString);
		spanText.setSpan(new AbsoluteSizeSpan(22, true), 0, start + 1,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(33, true), start + 1, end,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		return spanText;

	}

	public static Spannable setRmbStyle1(String spanString, char c) {

		// Same split as setRmbStyle, with 16 dip up to and including c and 27 dip after it.
		int start = spanString.indexOf(c);
		int end = spanString.length();

		Spannable spanText = new SpannableStringBuilder(spanString);
		spanText.setSpan(new AbsoluteSizeSpan(16, true), 0, start + 1,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(27, true), start + 1, end,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		return spanText;
	}

	/**
	 * Unlike the rest of the class, this is an instance method, so it needs a StringUtil object.
	 */
	public String getXmlValue(String byXml, String key) {

		StringBuilder sb = new StringBuilder();

		sb.append("<").append(key).append(">");

		int startIndex = byXml.indexOf(sb.toString());

		sb = new StringBuilder();
		sb.append("</").append(key).append(">");
		int endIndex = byXml.indexOf(sb.toString());

		if (startIndex != -1 && endIndex != -1) {
			// key.length() + 2 skips the "<", the key and the ">" of the opening tag. For
			// "<a>x</a>" with key "a", start 0 plus 3 and end 4 give "x". Only the first
			// occurrence of each tag counts, and the opening tag must have no attributes.
			String result = byXml.substring(startIndex + key.length() + 2,
					endIndex);

			return result;
		}

		// Returns null when either tag is absent.
		return null;
	}

	/**
	 * Filled on the first call to getStringArray and shared by all callers.
	 */
	public static String[] strArray;

	public static String[] getStringArray() {
		if (strArray == null) {
			strArray = new String[10000];
			for (int i = 0; i < strArray.length; i++) {
				// Single digits get a leading zero: 5 gives "05", 42 gives "42", 9999 gives
				// "9999".
				if (i < 10) {
					strArray[i] = "0" + i;
				} else {
					strArray[i] = i + "";
				}
			}
		}
		return strArray;
	}

	/**
	 * 是否为字母字符串
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isLetter(String value) {
		if (value == null) {
			return false;
		}
		// The plus needs at least one ASCII letter, so an empty string returns false.
		return value.matches("[a-zA-Z]+");

	}

	/**
	 * 转换百分比 精确两位小数点
	 * 
	 * @param value
	 * @return
	 */
	public static String formatPercentR(double value) {
		DecimalFormat decimalFormat = new DecimalFormat("##.##");

		return decimalFormat.format(value);
	}

	/**
	 * 将“2013-04-14”这种格式的字符串 转化成毫秒时间
	 * 
	 * @param date
	 * @return
	 */
	public static long getdaytime(String date) {
		Date dt2 = null;
		// Parses to midnight of that day in the default time zone and returns milliseconds since
		// the epoch.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			dt2 = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dt2.getTime();
	}

	public static String StringData(String orgDateStr) {
		String data1 = null;
		// Converts a year-month-day string with Chinese unit characters into dotted form. On a
		// parse failure it prints the stack trace and returns null.
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		try {
			Date date = format.parse(orgDateStr);
			SimpleDateFormat format1 = new SimpleDateFormat("yyyy.MM.dd");
			data1 = format1.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return data1;
	}

	/**
	 * 时间戳转换成字符串
	 */
	public static String stampToDate(String s) {
		String res;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
		// s must be decimal milliseconds; non-numeric text throws NumberFormatException.
		long lt = new Long(s);
		Date date = new Date(lt);
		res = simpleDateFormat.format(date);
		return res;
	}

	/**
	 * 判断选择的日期是否大于等于当天的日期
	 * 
	 * @param day
	 * @return
	 */
	public static boolean CheckDay(String day) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
		Date date = null;
		Date date1 = null;
		try {
			// Formatting the current time and parsing it back drops the time of day. The
			// comparison is therefore between day starts, and today itself counts as true.
			String curDate = stampToDate(System.currentTimeMillis() + "");
			date = formatter.parse(day);
			date1 = formatter.parse(curDate);
		} catch (ParseException Excep) {
			Excep.printStackTrace();
		}
		long time = date.getTime() / 1000;

		long curTime = date1.getTime() / 1000;
		return time >= curTime;
	}

	public static boolean CheckMoney(String Money) {
		// Only the position of the dot is checked: ".5" and "5." return false, while "5.5" and any
		// text without a dot return true.
		if (Money.contains(".")) {
			if (Money.startsWith(".") || Money.endsWith(".")) {
				return false;
			}

		}

		return true;

	}

	public static String getIPAddress(Context context) {

		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			// On mobile data, returns the first non-loopback IPv4 address found on any interface.
			if (info.getType() == ConnectivityManager.TYPE_MOBILE) {// 当前使用2G/3G/4G网络
				try {
					for (Enumeration<NetworkInterface> en = NetworkInterface
							.getNetworkInterfaces(); en.hasMoreElements();) {
						NetworkInterface intf = en.nextElement();
						for (Enumeration<InetAddress> enumIpAddr = intf
								.getInetAddresses(); enumIpAddr
								.hasMoreElements();) {
							InetAddress inetAddress = enumIpAddr.nextElement();
							if (!inetAddress.isLoopbackAddress()
									&& inetAddress instanceof Inet4Address) {
								return inetAddress.getHostAddress();
							}
						}
					}
				} catch (SocketException e) {
					e.printStackTrace();
				}

			} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {// 当前使用无线网络
				// On Wi-Fi, the address comes from WifiInfo as an int and is converted by
				// intIP2StringIP.
				WifiManager wifiManager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				String ipAddress = intIP2StringIP(wifiInfo.getIpAddress());// 得到IPV4地址
				return ipAddress;
			}
		} else {
			// 当前无网络连接
			return null;
		}
		// Reached for other network types, or when no interface yields an IPv4 address, or when
		// listing the interfaces throws SocketException.
		return null;

	}

	/**
	 * 将得到的int类型的IP转换为String类型
	 * 
	 * @param ip
	 * @return
	 */
	public static String intIP2StringIP(int ip) {
		return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "."
				+ ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
	}

}
