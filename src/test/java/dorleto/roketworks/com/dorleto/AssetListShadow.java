package dorleto.roketworks.com.dorleto;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * Robolectric lists the nested files of an asset folder that holds folders ("1/x_1_thumb.jpg");
 * Android lists its children ("1"). This keeps the first path segment of each, as Android does.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class AssetListShadow extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        LinkedHashSet<String> children = new LinkedHashSet<>();
        for (String entry : ShadowArscAssetManager14.nativeList(ptr, path)) {
            children.add(entry.split("/")[0]);
        }
        return children.toArray(new String[0]);
    }
}
