// Stand-in for the ChinaPay mobile payment SDK's pay screen. It takes the order ("orderInfo",
// "mode" extras) but no payment service is reached from here, so it closes at once with
// RESULT_CANCELED: unpaid.
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.chinapay.mobilepayment.utils.Utils;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderInfo = getIntent().getStringExtra("orderInfo");
        Log.w("ChinaPay", "no payment service for " + Utils.getPackageName() + ": order "
                + (orderInfo == null ? "missing" : "unpaid"));
        setResult(RESULT_CANCELED);
        finish();
    }
}
