/*
 * Static helpers built on the application context from AppContextHolder: they resolve resource
 * names to ids, read asset files and raw resources as lines or text, and copy them to files.
 * Stream reading and writing go through IoUtils. The asset helpers print the stack trace and
 * return an empty or false result on failure instead of throwing, while the raw-resource helpers
 * let a bad id throw.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.RawRes;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

/**
 * Helpers for looking up resource ids and reading assets and raw resources.
 */
public final class ResourceUtils {

    /**
     * Construction always throws, so only the static methods can be used.
     */
    public ResourceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Resources.getIdentifier returns 0 when no resource of that name and type exists in the app's
     * package, so every id lookup here gives 0 for an unknown name, e.g.
     * getColorId("no_such_color").
     */
    public static int getColorId(final String colorName) {
        return AppContextHolder.getContext().getResources().getIdentifier( colorName, "color", AppContextHolder.getContext().getPackageName());
    }

    public static int getDimenId(final String name) {
        return AppContextHolder.getContext().getResources().getIdentifier( name, "dimen", AppContextHolder.getContext().getPackageName());
    }

    public static int getDrawableId(final String drawableId) {
        return AppContextHolder.getContext().getResources().getIdentifier( drawableId, "drawable", AppContextHolder.getContext().getPackageName());
    }


    public static int getViewId(final String viewId) {
        return AppContextHolder.getContext().getResources().getIdentifier(viewId, "id", AppContextHolder.getContext().getPackageName());
    }


    public static int getLayoutId(final String layoutId) {
        return AppContextHolder.getContext().getResources().getIdentifier(layoutId, "layout", AppContextHolder.getContext().getPackageName());
    }

    public static int getMenuId(final String menuId) {
        return AppContextHolder.getContext().getResources().getIdentifier(menuId, "menu", AppContextHolder.getContext().getPackageName());
    }

    public static int getMipmapId(final String mipmapId) {
        return AppContextHolder.getContext().getResources().getIdentifier(mipmapId, "mipmap", AppContextHolder.getContext().getPackageName());
    }

    public static int getStringId(final String stringId) {
        return AppContextHolder.getContext().getResources().getIdentifier(stringId, "string", AppContextHolder.getContext().getPackageName());
    }

    public static int getStyleId(final String styleId) {
        return AppContextHolder.getContext().getResources().getIdentifier(styleId, "style", AppContextHolder.getContext().getPackageName());
    }

    public static int getAnimId(final String animId) {
        return AppContextHolder.getContext().getResources().getIdentifier(animId, "anim", AppContextHolder.getContext().getPackageName());
    }

    /**
     * Reads an asset file line by line.
     */
    public static List<String> readAssetLines(final String assetName) {
        // The empty charset name is forwarded as is; IoUtils.readLines decides how it is
        // interpreted.
        return readAssetLines(assetName, "");
    }

    /**
     * Reads an asset file line by line; returns an empty list on failure.
     */
    public static List<String> readAssetLines(final String assetName, final String charsetName) {
        try {
            // A missing asset makes open throw an IOException, which is caught below, so the
            // result is the immutable empty list.
            InputStream inputStream = AppContextHolder.getContext().getResources().getAssets().open(assetName);
            return IoUtils.readLines(inputStream, charsetName);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * Reads an asset file as text with the default charset.
     */
    public static String readAssetText(final String assetName) {
        // The null charset is passed on, and IoUtils.isSpace decides which decode branch it takes.
        return readAssetText(assetName, null);
    }

    /**
     * Reads an asset file as text; returns an empty string on failure.
     */
    public static String readAssetText(final String assetName, final String charsetName) {
        InputStream in = null;
        try {
            in = AppContextHolder.getContext().getAssets().open(assetName);
            byte[] bytes = IoUtils.readBytes(in);
            if (bytes == null) {
                return "";
            } else {
                // When IoUtils.isSpace accepts the charset name, the bytes are decoded with the
                // platform default charset. An unknown name raises UnsupportedEncodingException
                // and yields an empty string. The same "" result covers an empty asset and every
                // failure path.
                if (IoUtils.isSpace(charsetName)) {
                    return new String(bytes);
                } else {
                    try {
                        return new String(bytes, charsetName);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Copies an asset file, or an asset directory recursively, to the given path.
     */
    public static boolean copyAssets(String Path, String newPath) {
        boolean flag = true;
        try {
            // list returns the entry names under a directory; a path with no entries is treated as
            // a file and opened directly.
            String[] temp = AppContextHolder.getContext().getAssets().list(Path);
            if (temp != null && temp.length > 0) {
                for (String str : temp) {
                    // Because of &=, the remaining entries are still copied after a failure while
                    // the overall result stays false. For example, Path "fonts" with entries a.ttf
                    // and b.ttf copies fonts/a.ttf to newPath/a.ttf, then fonts/b.ttf to
                    // newPath/b.ttf.
                    flag &= copyAssets(Path + "/" + str, newPath + "/" + str);
                }
            } else {
                flag &= IoUtils.writeFile(newPath, AppContextHolder.getContext().getAssets().open(Path));
            }
        } catch (IOException e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * Reads a raw resource line by line.
     */
    public static List<String> readRawLines(@RawRes final int rawId) {
        return readRawLines(rawId, "");
    }

    public static List<String> readRawLines(@RawRes final int rawId, final String charsetName) {
        // Unlike the asset readers, nothing is caught here: an unknown id makes openRawResource
        // throw Resources.NotFoundException to the caller.
        InputStream inputStream = AppContextHolder.getContext().getResources().openRawResource(rawId);
        return IoUtils.readLines(inputStream, charsetName);
    }

    /**
     * Reads a raw resource as text with the default charset.
     */
    public static String readRawText(@RawRes final int rawId) {
        return readRawText(rawId, null);
    }

    /**
     * Reads a raw resource as text; returns null when it cannot be read.
     */
    public static String readRawText(@RawRes final int rawId, final String charsetName) {
        InputStream in = AppContextHolder.getContext().getResources().openRawResource(rawId);
        byte[] bytes = IoUtils.readBytes(in);
        // Null bytes give null here, while an unsupported charset gives "", unlike readAssetText,
        // which returns "" for both.
        if (bytes == null) {
            return null;
        } else {
            if (IoUtils.isSpace(charsetName)) {
                return new String(bytes);
            } else {
                try {
                    return new String(bytes, charsetName);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }
    }

    /**
     * Copies a raw resource to the given file path.
     */
    public static boolean copyRawResource(@RawRes final int rawId, final String newFilepath) {
        // Returns whatever IoUtils.writeFile reports; an unknown id throws from openRawResource
        // before any file is written.
        InputStream in = AppContextHolder.getContext().getResources().openRawResource(rawId);
        return IoUtils.writeFile(newFilepath, in);
    }

    public static final int BUFFER_SIZE = 8192;

    /**
     * The drawable is resolved through the application context, not an activity.
     */
    public static Drawable getDrawable( @DrawableRes int resId) {
        return ContextCompat.getDrawable(AppContextHolder.getContext(), resId);
    }

}
