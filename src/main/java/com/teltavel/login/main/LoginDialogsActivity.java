/*
 * Declares an abstract class with no members or supertype.
 */
package com.teltavel.login.main;

public abstract class LoginDialogsActivity {
}
