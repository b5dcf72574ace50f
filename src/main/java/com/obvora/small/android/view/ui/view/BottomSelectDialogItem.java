/*
 * Supplies the text a BottomSelectDialog shows for one row.
 */
package com.obvora.small.android.view.ui.view;

public interface BottomSelectDialogItem
{
    String getItemContent();
}
