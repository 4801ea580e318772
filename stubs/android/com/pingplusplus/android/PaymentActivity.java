// Stands in for the Ping++ payment SDK's PaymentActivity, a payment service this program cannot reach.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Started for a result with a charge (EXTRA_CHARGE), it answers as the pay service does when the charge is not
 * paid: RESULT_OK with pay_result "cancel". No payment is ever made; only a test's own call to payNextForTest
 * makes the next charge answer "success".
 */
public class PaymentActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";
    private static boolean payNext;

    public static void payNextForTest() {
        payNext = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("PaymentActivity", "charge: " + getIntent().getStringExtra(EXTRA_CHARGE));
        setResult(RESULT_OK, new Intent().putExtra("pay_result", payNext ? "success" : "cancel"));
        payNext = false;
        finish();
    }
}
