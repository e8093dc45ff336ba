// Stands in for the Aliyun number-auth SDK's AbstractPnsViewDelegate: wires the views of a custom
// one-click page layout once it is inflated.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
