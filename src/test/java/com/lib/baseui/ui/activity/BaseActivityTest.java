package com.lib.baseui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseActivityTest {

    public static class HookPresenter extends AbsBasePresenter<HookActivity> implements TestContract.IPresenter {
    }

    public interface TestContract {
        interface IPresenter extends com.lib.baseui.ui.mvp.IBaseMvpContract.IBaseMvpPresenter<HookActivity> {
        }
    }

    @Presenter(HookPresenter.class)
    public static class HookActivity extends BaseActivity<TestContract.IPresenter> {
        final List<String> hooks = new ArrayList<>();
        Object viewSeenByPresenterInInit;

        @Override
        public int getContentViewRsId() {
            hooks.add("getContentViewRsId");
            return 0;
        }

        @Override
        public void init() {
            hooks.add("init");
            viewSeenByPresenterInInit = getPresenter().getView();
        }

        @Override
        public void initView() {
            hooks.add("initView");
        }

        @Override
        public void initListener() {
            hooks.add("initListener");
        }

        @Override
        public void setViewsValue() {
            hooks.add("setViewsValue");
        }

        @Override
        public void onClickDispatch(View v) {
        }
    }

    @Test
    public void presenterIsAttachedBeforeTheHooksAndDetachedOnDestroy() {
        ActivityController<HookActivity> controller = Robolectric.buildActivity(HookActivity.class).setup();
        HookActivity activity = controller.get();
        TestContract.IPresenter presenter = activity.getPresenter();

        assertEquals(HookPresenter.class, presenter.getClass());
        assertSame(activity, activity.viewSeenByPresenterInInit);
        controller.destroy();
        assertNull(presenter.getView());
    }

    @Test
    public void hooksRunInTheirOrder() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();

        assertEquals(Arrays.asList("getContentViewRsId", "init", "initView", "initListener", "setViewsValue"), activity.hooks);
    }
}
