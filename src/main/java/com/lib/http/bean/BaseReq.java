package com.lib.http.bean;

/**
 * A request: its path, and its instance fields as the parameters (see HttpLoader).
 */
public abstract class BaseReq {

    public abstract String getUrlPath();
}
