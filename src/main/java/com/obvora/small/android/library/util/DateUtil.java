/*
 * Converts date text to and from Date values with SimpleDateFormat and picks a greeting for the
 * hour of a Date. getDateStrWithYearMonthDayFormatWithLine parses its input and then formats it
 * through D2SWithYearMonthDay, so its output uses yyyy-MM-dd. Each call builds its own formatter
 * in the default time zone, and bad input gives null or a placeholder instead of an exception.
 */
package com.obvora.small.android.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * Parses a year-month-day string written with Chinese unit characters, where month and day may
	 * have one digit, and returns it zero-padded as yyyy-MM-dd. If parsing fails, the stack trace
	 * is printed and the dashed placeholder is returned.
	 */
	public static String getDateStrWithYearMonthDayFormatWithLine(String orgDateStr){
		String ymd = "---年--月--日";
		SimpleDateFormat  format   =   new SimpleDateFormat("yyyy年M月d日");
		try {
			Date currentDateTime = format.parse(orgDateStr);
			ymd = D2SWithYearMonthDay(currentDateTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return ymd;
	}

	 /**
	  * Maps the hour of the date to one of six greetings, for hours 0–4, 5–7, 8–11, 12–13, 14–17
	  * and 18–23. For 07:30 the hour is 7, so the second greeting is returned. A null date gives
	  * null.
	  */
	 public static String judgeTimePeriod(Date date) {  
	        String timePeriod = null;  
	        if (date == null) {  
	            timePeriod = null;  
	        } else {  
	            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("HH:mm");  
	            String strDate = dateTimeFormat.format(date);  
	            int currentHour = Integer.parseInt(strDate.split(":")[0]);  
	            if (currentHour >= 0 && currentHour <= 4) {  
	                timePeriod = "凌晨好";  
	            } else if (currentHour > 4 && currentHour < 8) {  
	                timePeriod = "早上好";  
	            } else if (currentHour >= 8 && currentHour < 12) {  
	                timePeriod = "上午好";  
	            } else if (currentHour >= 12 && currentHour < 14) {  
	                timePeriod = "中午好";  
	            } else if (currentHour >= 14 && currentHour < 18) {  
	                timePeriod = "下午好";  
	            } else if (currentHour >= 18 && currentHour <= 23) {  
	                timePeriod = "晚上好";  
	            } else {  
	                timePeriod = "下午好";  
	            }  
	        }  
	        return timePeriod;  
	    }  
	 /**
	  * Returns null for a null date; otherwise month and day are zero-padded.
	  */
	 public static String D2SWithYearMonthDay(Date date) {  
	        String dateStr = null;  
	        if (date == null) {  
	            dateStr = null;  
	        } else {  
	            SimpleDateFormat shortDateFormat = new SimpleDateFormat(  
	                "yyyy-MM-dd");  
	            dateStr = shortDateFormat.format(date);  
	        }  
	        return dateStr;  
	    }  
	 /**
	  * Returns null for null or empty text, and also when parsing fails, after printing the stack
	  * trace.
	  */
	 public static Date tFormatOnlyYearMonthDay(String timeStr) {  
		    Date date = null;  
		    SimpleDateFormat sdf = null; 
		    if (timeStr == null || timeStr.isEmpty()) {  
		        date = null;  
		    } else {  
		        sdf = new SimpleDateFormat("yyyy-MM-dd");
		        try {  
		            date = sdf.parse(timeStr);  
		        } catch (ParseException e) {  
		            e.printStackTrace();  
		        }  
		    }  
		        return date;  
		    }  
}
