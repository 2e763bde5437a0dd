/*
 * Pushes messages into a running MainActivity and checks the alert each one raises. An
 * insurance-success message carrying an order number gets a positive button that opens the order
 * details with that number and a negative button that opens the cards list. A plain notice gets
 * only an acknowledge button.
 */
package com.minodex;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.minodex.activity.MainActivity;
import com.minodex.activity.MyCardsActivity;
import com.minodex.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message reaches the screen in the foreground through ProjectReceiver. */
public class PushTest extends AppTest {

    /**
     * Delivers the message, runs the main looper so the alert is built, and checks that the
     * alert's text holds the message.
     */
    private static AlertDialog push(MainActivity main, String message) {
        JPushInterface.deliverMessage(main, message);
        // The alert is raised through posted main-thread work, so nothing shows until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(message));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The empty loop above drains every activity start the message caused, so the caller's
        // next getNextStartedActivity sees only what its own click starts.
        return dialog;
    }

    @Test
    public void insuredMessageOffersThePolicyAndTheCards_otherMessagesAreAcknowledged() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = push(main, "您的车险投保成功，订单号:BX2026");
        assertEquals("查看保单", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's work is posted as well; without idling, no Intent would be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), policy.getComponent().getClassName());
        // The text after the colon, BX2026, arrives as the ordersn extra.
        assertEquals("BX2026", policy.getStringExtra("ordersn"));

        // A second order, BX2027, reaches the negative button, because the first dialog's positive
        // button has already been used.
        push(main, "您的车险投保成功，订单号:BX2027").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent cards = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCardsActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("通用卡券", cards.getStringExtra("card_type"));

        dialog = push(main, "系统维护通知");
        assertEquals("知道了", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // An empty negative-button text shows that the notice sets no second choice.
        assertEquals("", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
