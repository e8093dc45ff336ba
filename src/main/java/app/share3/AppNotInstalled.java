package app.share3;

import app.share.ApiException;

/**
 * Marker share error held as one shared constant. Every instance equals every other, so hashCode
 * is a fixed value, and toString returns the class name instead of the message.
 */
public final class AppNotInstalled extends ApiException {

    public static final AppNotInstalled APP_NOT_INSTALLED = new AppNotInstalled("应用未安装");

    public AppNotInstalled(String str) {
        super(str);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AppNotInstalled);
    }

    @Override
    public int hashCode() {
        return -708846121;
    }

    @Override
    public String toString() {
        return "AppNotInstalled";
    }
}
