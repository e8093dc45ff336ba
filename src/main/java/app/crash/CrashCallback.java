/*
 * Declares nothing itself; its whole contract comes from ko.
 */
package app.crash;

import com.tencent.bugly.proguard.ko;

public interface CrashCallback extends ko {
}
