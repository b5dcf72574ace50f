/*
 * Wraps an application error in a checked exception that logs itself as soon as it is built: every
 * constructor funnels into the three-argument one, which passes message and cause to Exception and
 * then calls printException.
 */
package com.obvora.small.android.exception;

import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.LogConst;
import com.obvora.small.android.util.crammer.StringUtil;

/****************************
 * 程序错误异常
 *
 */
public final class AppErrorException extends Exception
{
	private static final long serialVersionUID = 4918321648798599467L;

	public AppErrorException(Class<?> throwClass)
	{
		this(throwClass, null, null);
	}

	public AppErrorException(Class<?> throwClass, String msg)
	{
		this(throwClass, msg, null);
	}

	public AppErrorException(Class<?> throwClass, Throwable throwable)
	{
		this(throwClass, null, throwable);
	}

	public AppErrorException(Class<?> throwClass, String msg, Throwable throwable)
	{
		super(msg, throwable);

		printException(throwClass, msg, throwable);
	}

	/**
	 * Static so other code can log an error the same way without throwing. An empty msg is
	 * skipped, and a non-null cause logs its message and also prints its stack trace.
	 */
	public static void printException(Class<?> throwClass, String msg, Throwable throwable)
	{
		if(!StringUtil.isEmpty(msg))
		{
			LOG.Warning(LogConst.TAG_INFO, "AppError--"+msg);
		}
		if(throwable != null)
		{
			LOG.Warning(LogConst.TAG_INFO, "AppError--"+throwable.getMessage());
			throwable.printStackTrace();
		}
	}

}
