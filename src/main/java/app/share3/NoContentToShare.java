package app.share3;

import app.share.ApiException;

/**
 * Marker share error kept as a single constant. equals treats any two instances as equal, a fixed
 * hashCode matches that, and toString returns the class name rather than the message.
 */
public final class NoContentToShare extends ApiException {

    public static final NoContentToShare NO_CONTENT_TO_SHARE = new NoContentToShare("没有可分享的内容");

    public NoContentToShare(String str) {
        super(str);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NoContentToShare);
    }

    @Override
    public int hashCode() {
        return -1717417411;
    }

    @Override
    public String toString() {
        return "NoContentToShare";
    }
}
