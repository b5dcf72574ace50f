/*
 * Builds 20-character order numbers, a 14-digit timestamp to the second plus a 6-digit zero-padded
 * sequence, from static fields shared by all callers; synchronized also keeps the shared
 * SimpleDateFormat, which is not thread-safe, to one thread at a time.
 */
package com.obvora.small.android.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @excerpt SORDER_NO generator
 */
public class IdGenerator {
	private static int orderSequence = 0;
	private static String instanceId = "DD";
	private static String iDate = null;
	private static SimpleDateFormat format = new SimpleDateFormat(
			"yyyyMMddHHmmss");

	/**
	 * 生成订单号，格式:yyyyMMddHHmmssxxxxxx,前14位为时间戳，后6位为序号，空位补0
	 * 
	 * @return
	 */
	public synchronized static String genOrdId16() {
		Date date = new Date();
		String oDate = format.format(date);
		// The sequence restarts at 0 on the first call and whenever the formatted second changes.
		if (iDate == null) {
			orderSequence = 0;
		} else {
			if (iDate.equals(oDate) == false) {
				orderSequence = 0;
			} else {// 判断是否超过6位数
				// Once 1,000,000 numbers have been issued in one second, the stamp moves one
				// second ahead and the sequence restarts at 0.
				if (orderSequence >= 1000000) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					calendar.add(Calendar.SECOND, 1);
					date = calendar.getTime();
					oDate = format.format(date);
					orderSequence = 0;
				}
			}
		}
		iDate = oDate;
		String index = "";
		// Pads to six digits: sequence 42 takes the < 100 branch, giving "0000" + "42" = "000042".
		if (orderSequence < 10) {
			index = "00000";
		} else if (orderSequence < 100) {
			index = "0000";
		} else if (orderSequence < 1000) {
			index = "000";
		} else if (orderSequence < 10000) {
			index = "00";
		} else if (orderSequence < 100000) {
			index = "0";
		} else if (orderSequence < 1000000) {
			index = "";
		}
		index += orderSequence;

		String orderNum = oDate + index;
		orderSequence += 1;
		return orderNum;
	}

	/**
	 * @excerpt test
	 * @param args
	 */
	public static void main(String[] args) {
		// 多线程模拟生成订单号
		for (int i = 0; i < 2000; i++) {
			Thread t = new Thread(new Runnable() {
				public void run() {
					System.err.println(genOrdId16());
				}
			});
			t.start();
		}
	}
}
