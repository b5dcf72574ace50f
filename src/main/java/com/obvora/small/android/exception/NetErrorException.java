/*
 * Checked exception for network failures that logs its message and its cause's message when it is
 * built. It carries an error code that callers read or change after construction through the
 * getter and setter.
 */
package com.obvora.small.android.exception;

import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.LogConst;
import com.obvora.small.android.util.crammer.StringUtil;

public final class NetErrorException extends Exception
{
	private static final long serialVersionUID = 8374198311711795611L;

	// 网络连接错误
	public static final int NET_CONNECTION_ERROR = 0x00;
	// 服务器错误
	public static final int SERVER_ERROR= 0x01;
	
	/**
	 * No constructor touches this, so it stays NET_CONNECTION_ERROR until setErrorCode replaces
	 * it, for example with SERVER_ERROR.
	 */
	private int errorCode = NET_CONNECTION_ERROR;
	
	public NetErrorException()
	{
		this(null, null);
	}
	
	public NetErrorException(String msg)
	{
		this(msg, null);
	}
	
	public NetErrorException(Throwable throwable)
	{
		this(null, throwable);
	}
	
	public NetErrorException(String msg, Throwable throwable)
	{
		super(msg, throwable);
		
		if(!StringUtil.isEmpty(msg))
		{
			LOG.Warning(LogConst.TAG_INFO, "NetError--:"+msg);
		}
		// Only the cause's message is logged here; unlike AppErrorException, no stack trace is
		// printed.
		if(throwable != null)
		{
			LOG.Warning(LogConst.TAG_INFO, "NetError--(throwable)"+throwable.getMessage());
		}
	}
	


	/**
	 * @return the errorCode
	 */
	public final int getErrorCode()
	{
		return errorCode;
	}


	/**
	 * @param errorCode the errorCode to set
	 */
	public final void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}
	
}
