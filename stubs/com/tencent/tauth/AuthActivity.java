// Stands in for the QQ Open SDK's callback activity (com.tencent.tauth.AuthActivity), which the SDK's set-up finds in
// the manifest; with no QQ login here it has nothing to hand on and closes.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
