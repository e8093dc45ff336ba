// Stands in for ui's AndroidVectorParser (internal there; renamed app.ui.vector.VectorParser), wrapping the
// real one: xmlParser, pathParser, config; handleAction(flags) = updateConfig (adds the changing
// configurations); getNamedFloat reads a float attribute and updates the config.
package app.ui.vector;

import android.content.res.TypedArray;
import androidx.compose.ui.graphics.vector.PathParser;
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser;
import org.xmlpull.v1.XmlPullParser;

public final class VectorParser {
    private final AndroidVectorParser real;
    public final PathParser pathParser;

    public VectorParser(XmlPullParser parser) {
        real = new AndroidVectorParser(parser, 0);
        pathParser = real.pathParser;
    }

    public XmlPullParser getXmlParser() {
        return real.getXmlParser();
    }

    public int getConfig() {
        return real.getConfig();
    }

    public void handleAction(int flags) {
        real.setConfig(real.getConfig() | flags);
    }

    public float getNamedFloat(TypedArray typedArray, String name, int index, float defaultValue) {
        return real.getNamedFloat(typedArray, name, index, defaultValue);
    }
}
