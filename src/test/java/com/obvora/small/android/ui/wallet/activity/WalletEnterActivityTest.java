/*
 * Checks the wallet entry screen. The change balance and the commission total come from seeded
 * backend rows, and the card status reads unbound. The change zone answers with a toast, while the
 * commission and bank card zones open their screens.
 */
package com.obvora.small.android.ui.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.wallet.activity.card.MyBankCardActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletEnterActivityTest {

    @Test
    public void theWalletShowsChangeCommissionAndCardStatusAndLeadsOn() {
        AppRun.standIn();
        String phone = "13900000091";
        AppRun.verifiedShop(phone);
        AppRun.add("change", phone, "{\"title\":\"退款\",\"money\":5}");
        AppRun.add("commission", phone, "{\"title\":\"推广佣金\",\"money\":8.8}");
        AppRun.add("commission", phone, "{\"title\":\"推广佣金\",\"money\":1.2}");
        Activity wallet = AppRun.start(WalletEnterActivity.class, new Intent());
        // Change 5 shows as 5.00, commissions 8.8 + 1.2 sum to 10.00, and no card has been bound.
        assertTrue(AppRun.texts(wallet).containsAll(Arrays.asList("5.00", "10.00", "未绑定")));
        wallet.findViewById(R.id.wallet_money_click_zone_ll).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // Runs 100 after the toast before the next click.
        AppRun.run(100);
        wallet.findViewById(R.id.wallet_commission_click_zone_ll).performClick();
        Activity commission = AppRun.next(wallet);
        // The commission screen shows the same 10.00 total as the wallet.
        assertTrue(AppRun.texts(commission).containsAll(Arrays.asList("我的佣金", "10.00", "佣金明细")));
        wallet.findViewById(R.id.wallet_bank_card_click_zone_ll).performClick();
        assertTrue(AppRun.next(wallet) instanceof MyBankCardActivity);
    }
}
