package com.lib.baseui.ui.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 界面的Presenter: BaseActivity/BaseFragment create the first class through its no-arg constructor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Presenter {
    Class<? extends IBaseMvpContract.IBaseMvpPresenter>[] value();
}
