/*
 * Declares an empty public class with no fields or methods.
 */
package com.obvora.small.android.ui.fans;

public class FansAdapterBackup {

}
