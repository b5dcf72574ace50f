/*
 * Request type with no fields, holding only an empty no-argument constructor.
 */
package com.teltavel.login.main.style1.data.req;

public class LoginReq {

    public LoginReq() {

    }
}
