/*
 * Builds one static c3_2 at class load from DependencyProvider(11).
 */
package app.media2;

import androidx.compose.runtime.c3_2;

import app.login3.DependencyProvider;

public abstract class ProviderHolder {
    public static final c3_2 localProvider = new c3_2(new DependencyProvider(11));
}
