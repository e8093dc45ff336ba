/*
 * Turns a source value into a ParsedUri, and kind picks how the input is read: 0 a Uri, 1 a File
 * path, 2 a FileHandle's bytes as UTF-8, 3 an Android resource id, any other kind a String. The
 * input must have the runtime type its kind expects, or the cast throws ClassCastException.
 */
package app.fetch;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import uris.DecodeHelper;
import uris.ParsedUri;

import java.io.File;

import paths.FileHandle;

import app.image.request.OptionsHolder;

public final class SourceMapper {
    public final int kind;

    public SourceMapper(int kind) {
        this.kind = kind;
    }

    public final ParsedUri toSource(final Object input, OptionsHolder options) {
        switch (kind) {
            case 0:
                return DecodeHelper.parseUri(((Uri) input).toString());
            case 1:
                return DecodeHelper.fromFilePath(((File) input).getPath());
            case 2:
                return DecodeHelper.fromFilePath(((FileHandle) input).bytes.utf8());
            case 3:
                // Resource ids map to an android.resource URI only if the id exists
                int resId = ((Number) input).intValue();
                final Context ctx = options.context;
                try {
                    final String resTypeName = ctx.getResources().getResourceEntryName(resId);
                    if (resTypeName != null) {
                        return DecodeHelper.parseUri("android.resource://" + ctx.getPackageName() + "/" + resId);
                    }
                    return null;
                } catch (Resources.NotFoundException unused) {
                    return null;
                }
            default:
                return DecodeHelper.parseUri((String) input);
        }
    }
}
