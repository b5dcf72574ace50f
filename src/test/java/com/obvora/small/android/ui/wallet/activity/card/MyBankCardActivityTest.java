/*
 * Covers binding, showing and unbinding bank cards, and the pay password the bind asks for when
 * none is set. host creates a verified shop, saves its real-name details and adds two bank entries
 * that card numbers are matched against. bindSteps walks both bind screens to confirm. What
 * follows then depends on whether the account already has a pay password, and Run.until polls each
 * condition until it holds.
 */
package com.obvora.small.android.ui.wallet.activity.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lib.common.widget.verifycode.VerifyCodeView;
import backend.Run;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.account.paypassword.PayPasswordModify2Activity;
import com.obvora.small.android.ui.account.paypassword.PayPasswordModify3Activity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bind, view and unbind bank cards; a pay password set while binding; against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyBankCardActivityTest {
    static final String PHONE = "13900000111";
    String token;
    /**
     * Set by bindSteps and read by shownCards, so shownCards only works after bindSteps.
     */
    MyBankCardActivity cards;

    @Before
    public void host() {
        AppRun.standIn();
        token = AppRun.verifiedShop(PHONE);
        // The realname saved here is what step 1 is expected to prefill.
        AppRun.call("v1/shop-verify/save", token, "realname", "张三", "idcard", "11010519491231002X");
        // The card number used below, starting 6225, is expected to resolve to this entry. Type 1
        // is shown with the debit-card label.
        AppRun.add("bank", null, "{\"bank_name\":\"招商银行\",\"serial_number\":\"6225\",\"type\":\"1\",\"color\":\"d0021b\"}");
        AppRun.add("bank", null, "{\"bank_name\":\"中国银行\",\"serial_number\":\"6013\",\"type\":\"1\"}");
    }

    /** From the card list through both bind steps to the confirm button; returns step 2. */
    private Activity bindSteps(String cardNo) {
        cards = AppRun.start(MyBankCardActivity.class, new Intent());
        cards.findViewById(R.id.navigation_right_btn).performClick();
        Activity step1 = AppRun.next(cards);
        assertEquals("张三", ((EditText) step1.findViewById(R.id.bind_card_step_1_name_et)).getText().toString());
        ((EditText) step1.findViewById(R.id.bind_card_step_1_card_no_et)).setText(cardNo);
        step1.findViewById(R.id.bank_card_bind_next_step_btn).performClick();
        Activity step2 = AppRun.next(step1);
        assertTrue(AppRun.texts(step2).containsAll(Arrays.asList("张三", cardNo, "招商银行 储蓄卡")));
        step2.findViewById(R.id.bank_card_bind_confirm_btn).performClick();
        AppRun.run(500);
        return step2;
    }

    private static Activity typeCode(Activity screen, String code) {
        ((VerifyCodeView) screen.findViewById(R.id.verify_code_view)).editText.setText(code);
        AppRun.run(500);
        return screen;
    }

    private List<String> shownCards() {
        // The returned row is discarded; the call only binds row 0 before the texts are read.
        AppRun.row(cards.getRecyclerView(), 0);
        return AppRun.texts(cards.getRecyclerView());
    }

    @Test
    public void aCardIsBoundShownAndUnbound() {
        // A card bound straight through the API, so the list holds two cards and the unbind can be
        // checked to leave the other one.
        AppRun.call("v1/bankcard/bind", token, "realname", "张三", "card_no", "6013820000001111");
        bindSteps("6225881234567890");
        // After confirm, a dialog is expected on screen before the list shows both cards.
        Run.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Run.until(() -> shownCards().containsAll(Arrays.asList("中国银行", "招商银行", "6225881234567890", "储蓄卡")));
        AppRun.tapText(cards.getRecyclerView(), "6225881234567890");
        Activity detail = AppRun.next(cards);
        assertTrue(AppRun.texts(detail).containsAll(Arrays.asList("招商银行", "储蓄卡", "6225881234567890")));
        detail.findViewById(R.id.navigation_right_btn).performClick();
        AppRun.run(200);
        // Picks the unbind option in the dialog the detail screen's right button opened.
        AppRun.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解绑银行卡");
        Run.until(detail::isFinishing);
        Run.until(() -> !shownCards().contains("招商银行"));
        assertTrue(shownCards().contains("中国银行"));
    }

    @Test
    public void withoutAPayPasswordTheBindAsksForOneTwiceThenBinds() {
        Activity step2 = bindSteps("6225881234567890");
        Activity first = AppRun.next(step2);
        assertTrue(first instanceof PayPasswordModify2Activity);
        assertTrue(AppRun.texts(first).contains("设置支付密码"));
        // The first entry of 123456 leads to the repeat screen, PayPasswordModify3Activity.
        Activity again = AppRun.next(typeCode(first, "123456"));
        assertTrue(again instanceof PayPasswordModify3Activity);
        typeCode(again, "123456");
        Run.until(again::isFinishing);
        // Matching entries set the pay password, so is_set reads 1.
        assertEquals(1, AppRun.call("v1/user/is-set-pay", token).getAsJsonObject().get("is_set").getAsInt());
        Run.until(step2::isFinishing);
        Run.until(() -> shownCards().contains("6225881234567890"));
    }

    @Test
    public void twoDifferentEntriesSetNoPayPassword() {
        // Walks bindSteps, the first password screen and the first entry of 123456, ending on the
        // repeat screen.
        Activity again = AppRun.next(typeCode(AppRun.next(bindSteps("6225881234567890")), "123456"));
        typeCode(again, "654321");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppRun.call("v1/user/is-set-pay", token).getAsJsonObject().get("is_set").getAsInt());
        // The mismatch leaves is_set at 0 and binds no card, so the card list is empty.
        assertEquals(0, AppRun.call("v1/bankcard/list", token).getAsJsonObject().getAsJsonArray("lists").size());
    }
}
