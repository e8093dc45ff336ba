/*
 * Declares a service subclass of the JPush library's common service, adding nothing.
 */
package com.evbevio.login.push.jpush;

import cn.jpush.android.service.JCommonService;

public final class JPushService extends JCommonService {
}
