package app.share3;

import app.share.ApiException;

/**
 * Marker share error exposed as one constant. All instances compare equal, hashCode is fixed to
 * match, and toString gives the class name.
 */
public final class UserCancelled extends ApiException {

    public static final UserCancelled USER_CANCELLED = new UserCancelled("用户取消了分享");

    public UserCancelled(String str) {
        super(str);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UserCancelled);
    }

    @Override
    public int hashCode() {
        return -175931211;
    }

    @Override
    public String toString() {
        return "UserCancelled";
    }
}
