package com.obvora.small.android.ui.branchstore;

/**
 * Declares an empty class with no fields or methods.
 */
public class BrachStoreListAdapterBackup {

}
