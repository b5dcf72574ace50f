/*
 * Presenter that extends AbsBasePresenter and adds no members of its own.
 */
package com.teltavel.login.main.style1.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;

public class IStyle1Presenter extends AbsBasePresenter {

}
