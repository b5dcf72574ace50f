/*
 * Accessors a picker top bar provides: its root view, its two buttons, and its title and OK texts.
 */
package com.lib.pickview.org.jaaksi.pickerview.topbar;

import android.view.View;
import android.widget.TextView;

/**
 * 选择器顶栏
 */
public interface ITopBar {
    View getTopBarView();

    View getBtnCancel();

    View getBtnConfirm();

    TextView getTitleView();

    TextView getOkView();
}
