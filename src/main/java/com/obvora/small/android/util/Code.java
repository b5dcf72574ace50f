package com.obvora.small.android.util;

/**
 * 常用的HTTP状态异常及解决方案说明
 * 400 Bad Request 客户端请求的语法错误,服务器无法理解 
 * 401 Unauthorized 未认证，请进行当前请求所要求的 HTTP 认证 
 * 403 Forbidden 服务器理解请求客户端的请求，但是拒绝执行此请求
 * 404 Not Found（UTL或网络请求错误） 服务器无法根据客户端的请求找到资源（网页）。通过此代码，网站设计人员可设置"您所请求的资源无法找到"的个性页面
 * 408 Request Time-out 请求超时，服务器等候请求时发生超时 
 * 410 Gone 该资源不存在
 * 412 Precondition Failed 服务器未满足请求者在请求中设置的其中一个前提条件 
 * 414 Request-URI Too Large 请求的URI过长（URI通常为网址），服务器无法处理 
 * 500 Internal Server Error -<br>
 * 服务器内部错误，无法完成请求<br>
 * 502 Bad Gateway<br>
 * 作为网关或者代理工作的服务器尝试执行请求时，从上游服务器收到无效的响应。<br>
 * 503 Service Unavailable 由于超载或系统维护，服务器暂时的无法处理客户端的请求。延时的长度可包含在服务器的Retry-After头信息中<br>
 * 504 GatewayTime-out 充当网关或代理的服务器，未及时从远端服务器获取请求 
 * 505 HTTP Version not supported 服务器不支持请求的HTTP协议的版本，无法完成处理 
 */
public class Code {

	/**
	 * 失败状态
	 */
	public static final int FAIL = 0;

	/**
	 * 成功状态
	 */
	public static final int SUCCESS = 1;

	/**
	 * 参数错误
	 */
	public static final int ARGUMENT_ERROR = 2;

	/**
	 * token失效
	 */
	public static final int TOKEN_INVALID = 422;

	/**
	 * 账号已存在
	 */
	public static final int ACCOUNT_EXISTS = 3;

	/**
	 * 验证码错误
	 */
	public static final int CODE_ERROR = 4;

	/**
	 * 请求的资源不存在
	 */
	public static final int NOT_FOUND = 404;
	/**
	 * 内部服务错误
	 */
	public static final int ERROR = 500;
	/**
	 * 验证码为空
	 */
	public static final int CODE_IS_NULL = 5;
}
