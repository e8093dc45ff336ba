// Stands in for the QQ Open SDK's helper activity (com.tencent.connect.common.AssistActivity), which the SDK's set-up
// finds in the manifest; plain: it closes.
package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
