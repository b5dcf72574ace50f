/*
 * Exercises the function-service screens and the ratio settings reached from the management tab.
 * setUp seeds two service names, one base product, one icon type and two icons whose URLs sit
 * under AppRun.base, then builds the main screen and opens the tab. The first and third tests add
 * products through the popup menu behind the add button, check each refusal toast of the product
 * form in turn, and reopen the services screen to count its grid items; add and save are their
 * shared steps. The ratio test saves the cash-back, integral and discount values and then a
 * full-reduction pair, reopening the screen after each save to read them back.
 */
package com.obvora.small.android.controller.activity.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.integral.IntegralRatioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Function services and their products, and the cash-back, integral and promotion ratios. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FunctionServicesActivityTest {

    static final String PHONE = "13800138002";
    Activity main;

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
        AppRun.oldBackend("service", "{\"service_name\":\"支付类功能服务\"}");
        AppRun.oldBackend("service", "{\"service_name\":\"积分兑换功能服务\"}");
        // This is the only base product, so the first row of the product list picked later is this
        // one, and its name appears on the form.
        AppRun.oldBackend("productconfig", "{\"id\":\"1\",\"base_products_name\":\"会员卡\"}");
        AppRun.oldBackend("icontype", "{\"id\":\"9\",\"name\":\"餐饮\"}");
        AppRun.oldBackend("icon", "{\"id\":\"221\",\"material_classify\":\"22\",\"material_name\":\"积分\",\"material_url\":\"" + AppRun.base + "qiniu/points.png\"}");
        // This icon's material_classify matches the id 9 of the icon type seeded above.
        AppRun.oldBackend("icon", "{\"id\":\"91\",\"material_classify\":\"9\",\"material_name\":\"咖啡\",\"material_url\":\"" + AppRun.base + "qiniu/coffee.png\"}");
        main = AppRun.oldMain(PHONE, "{\"name\":\"老店\",\"audit\":\"5\"}");
        main.findViewById(R.id.tab_manage).performClick();
        AppRun.run(500);
    }

    @Test
    public void addAPayProductThenEditAndDeleteIt() {
        Activity services = AppRun.open(main, R.id.ll_function_serve);
        // ll_layout is expected shown before the first add and again after the delete, while no
        // product is listed.
        assertTrue(services.findViewById(R.id.ll_layout).isShown());
        services.findViewById(R.id.btn_add_function).performClick();
        AppRun.run(500);
        // The add button opens a popup window, so its buttons are found through the latest popup's
        // content view rather than the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pop_pay_fimction).performClick();
        AppRun.run(300);
        Activity product = AppRun.next(services);
        assertTrue(product instanceof PayProductManageActivity);
        ((EditText) product.findViewById(R.id.edit_product_name)).setText("咖啡会员卡");
        product.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(200);
        // A name alone is not enough to save; the product must be chosen first.
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        Activity list = AppRun.open(product, R.id.chose_product_type);
        RecyclerView rows = list.findViewById(R.id.pay_product_list);
        // The RecyclerView gets no layout pass in the test, so it is measured and laid out by hand
        // at 480 by 800; without this getChildAt(0) has no row to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        // After AppRun.result the form is expected to show the chosen product's name.
        AppRun.result(product, list);
        assertTrue(AppRun.texts(product).contains("会员卡"));
        product.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(200);
        assertEquals("请选择产品Logo", ShadowToast.getTextOfLatestToast());
        // Clicking product_layout is what clears the logo refusal; the next save is expected to
        // finish the form.
        product.findViewById(R.id.product_layout).performClick();
        AppRun.run(200);
        product.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(600);
        assertTrue(product.isFinishing());

        services = AppRun.open(main, R.id.ll_function_serve);
        GridView grid = services.findViewById(R.id.gl_view);
        // The single add leaves exactly one item in the grid.
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(AppRun.texts(services).contains("咖啡会员卡"));
        // Passing a null view with position 0 clicks the first item, which opens the edit form
        // filled with the saved name.
        grid.performItemClick(null, 0, 0);
        AppRun.run(500);
        Activity edit = AppRun.next(services);
        assertEquals("咖啡会员卡", ((EditText) edit.findViewById(R.id.edit_product_name)).getText().toString());
        edit.findViewById(R.id.delete_pay_product).performClick();
        AppRun.run(600);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        services = AppRun.open(main, R.id.ll_function_serve);
        // After the delete the services screen is back to showing ll_layout.
        assertTrue(services.findViewById(R.id.ll_layout).isShown());
    }

    @Test
    public void setTheRatiosAndADiscountThenSeeThemAgain() {
        Activity ratio = AppRun.open(main, R.id.ll_back_set);
        EditText rate = ratio.findViewById(R.id.rate_set_et);
        // Zero is refused, with a toast giving the allowed range as 0 to 80 with one decimal.
        rate.setText("0");
        ratio.findViewById(R.id.save_step).performClick();
        AppRun.run(200);
        assertEquals("请填写正确的返金比例（0到80之间的有效数字,保留小数点后一位小数）", ShadowToast.getTextOfLatestToast());
        // Only one decimal is kept, so 5.55 is cut to 5.5 as it is set.
        rate.setText("5.55");
        assertEquals("5.5", rate.getText().toString());
        ((EditText) ratio.findViewById(R.id.ed_integral_ratio)).setText("2");
        // The discount switch is clicked before the discount value is typed.
        ratio.findViewById(R.id.iv_discount).performClick();
        ((EditText) ratio.findViewById(R.id.ed_discount)).setText("8.5");
        ratio.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(600);
        assertTrue(ratio.isFinishing());
        // Reopening the screen after the save reads back all three values exactly as typed.
        ratio = AppRun.open(main, R.id.ll_back_set);
        AppRun.run(500);
        assertEquals("5.5", ((EditText) ratio.findViewById(R.id.rate_set_et)).getText().toString());
        assertEquals("2", ((EditText) ratio.findViewById(R.id.ed_integral_ratio)).getText().toString());
        assertEquals("8.5", ((EditText) ratio.findViewById(R.id.ed_discount)).getText().toString());

        ratio.findViewById(R.id.iv_full_reduction).performClick();
        ((EditText) ratio.findViewById(R.id.ed_man_1)).setText("50");
        ((EditText) ratio.findViewById(R.id.ed_tv_subtraction_1)).setText("50");
        ratio.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(200);
        // A reduction equal to the spend amount is refused; the check covers equal as well as
        // greater.
        assertEquals("减免金额不能大于等于消费金额", ShadowToast.getTextOfLatestToast());
        ((EditText) ratio.findViewById(R.id.ed_tv_subtraction_1)).setText("5");
        ratio.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(600);
        ratio = AppRun.open(main, R.id.ll_back_set);
        AppRun.run(500);
        assertEquals("50", ((EditText) ratio.findViewById(R.id.ed_man_1)).getText().toString());
        assertEquals("5", ((EditText) ratio.findViewById(R.id.ed_tv_subtraction_1)).getText().toString());

        // The integral ratio screen is started directly with an empty intent, and only its title
        // text is checked.
        Activity integral = AppRun.start(IntegralRatioActivity.class, new Intent());
        assertTrue(AppRun.texts(integral).contains("积分兑换比例"));
    }

    /**
     * Opens the add popup, clicks the button with id kind inside it and returns the next started
     * activity, the form for that kind of product.
     */
    static Activity add(Activity services, int kind) {
        services.findViewById(R.id.btn_add_function).performClick();
        AppRun.run(500);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(kind).performClick();
        AppRun.run(300);
        return AppRun.next(services);
    }

    /**
     * Returns the latest toast, which may come from an earlier step when a save shows none, so
     * callers that ignore it check isFinishing instead.
     */
    static String save(Activity product) {
        product.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(600);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addAPageJumpAndAnIntegralProduct() {
        Activity services = AppRun.open(main, R.id.ll_function_serve);
        Activity page = add(services, R.id.btn_pop_product_function);
        AppRun.type(page, R.id.add_product_name, "官网");
        AppRun.type(page, R.id.product_link, "shop");
        // A link without a scheme is refused; the full http link below is accepted.
        assertEquals("请填写正确的产品链接", save(page));
        AppRun.type(page, R.id.product_link, "http://shop.example");
        page.findViewById(R.id.product_layout).performClick();
        AppRun.run(200);
        assertEquals("添加成功", save(page));
        Activity integral = add(services, R.id.btn_pop_integral_function);
        integral.findViewById(R.id.product_layout).performClick();
        AppRun.run(200);
        AppRun.type(integral, R.id.ed_integral_rate1, "81");
        // 81 is above the 0 to 80 range and is refused; 5 is then saved and closes the form.
        assertEquals("请填写正确的兑换比例（0到80之间的有效数字,保留小数点后一位小数）", save(integral));
        AppRun.type(integral, R.id.ed_integral_rate1, "5");
        save(integral);
        assertTrue(integral.isFinishing());
        services = AppRun.open(main, R.id.ll_function_serve);
        // The page-jump product and the integral product make two grid items.
        assertEquals(2, ((GridView) services.findViewById(R.id.gl_view)).getAdapter().getCount());
    }
}
