/*
 * Declares no members; it only gives the style-one logic package a contract type.
 */
package com.teltavel.login.main.style1.logic;

public interface IStyle1Contract {

}
