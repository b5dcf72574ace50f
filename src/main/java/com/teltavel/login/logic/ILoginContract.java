package com.teltavel.login.logic;

/**
 * Has no members; the login screens use com.teltavel.login.main.contract.ILoginContract instead.
 */
public class ILoginContract {
}
