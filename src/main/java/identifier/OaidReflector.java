/*
 * Looks up an identifier provider class by name when the class loads, creates an instance and
 * checks for four Context methods, keeping only getOAID. Fields keep what was found before the
 * first failure, so a missing getUDID leaves getOaidMethod null while a missing getVAID leaves it
 * set; failures are only logged.
 */
package identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OaidReflector {
    public static final Class providerClass;
    public static final Object providerInstance;
    public static final Method getOaidMethod;

    static {
        Class providerClassT = null;
        Object providerInstanceT = null;
        Method getOaidMethodT = null;
        try {
            providerClassT = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstanceT = providerClassT.newInstance();
            // The other lookups only verify that the provider offers these methods.
            providerClassT.getMethod("getUDID", Context.class);
            getOaidMethodT = providerClassT.getMethod("getOAID", Context.class);
            providerClassT.getMethod("getVAID", Context.class);
            providerClassT.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }

        providerClass = providerClassT;
        providerInstance = providerInstanceT;
        getOaidMethod = getOaidMethodT;
    }

}
