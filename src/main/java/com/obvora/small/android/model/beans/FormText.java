/*
 * Holds one named request parameter as a public name and value pair.
 */
package com.obvora.small.android.model.beans;

/**
 * @Description: 业务请求参数
 */
public class FormText {

    public String paramName;
    public String paramValue;


}
