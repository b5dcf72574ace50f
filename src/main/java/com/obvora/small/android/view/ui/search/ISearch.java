/*
 * Lets search helpers ask the screen to show results or history.
 */
package com.obvora.small.android.view.ui.search;

public interface ISearch
{
    String SEARCHKEY = "searchKey";

    void showSearchResult(String searchKey);

    void showHistoryView();
}
