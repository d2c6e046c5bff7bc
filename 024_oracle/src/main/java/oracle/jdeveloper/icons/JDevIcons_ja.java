/*
 * Japanese-suffixed variant of the same icon bundle, with the same five IDs and image paths. Its
 * static initializer resolves the base JDevIcons class rather than itself, so the bundle it asks
 * BundleLoader for is named after the base class and loaded through that class's loader. The
 * static accessors forward IDs to that loaded bundle, and getContents returns the path array
 * filled at the end of the initializer.
 */
package oracle.jdeveloper.icons;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class JDevIcons_ja extends ArrayResourceBundle {
    private static final ArrayResourceBundle resources;

    /**
     * IDs index contents, e.g. LOGO_ICON = 1 selects images/jdev_logo.png.
     */
    public static final int MAIN_WINDOW_ICON = 0;
    public static final int LOGO_ICON = 1;
    public static final int LOGO_32x32_ICON = 2;
    public static final int LOGO_48x48_ICON = 3;
    public static final int LOGO_64x64_ICON = 4;

    private static final Object[] contents;
    private static Class jdevIconsClass;

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    public static String getString(int id) {
        return resources.getStringImpl(id);
    }

    public static char getChar(int id) {
        return resources.getCharImpl(id);
    }

    public static Integer getInteger(int id) {
        return resources.getIntegerImpl(id);
    }

    protected Object[] getContents() {
        return contents;
    }

    public static Icon getIcon(int id) {
        return resources.getIconImpl(id);
    }

    public static Image getImage(int id) {
        return resources.getImageImpl(id);
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Class.forName throws a checked exception, which a static initializer may not let
            // escape, so it is rethrown as the unchecked NoClassDefFoundError with the same
            // message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        //Set jdevIconsClass to the class "oracle.jdeveloper.icons.JDevIcons"
        Class clazz;

        if ((clazz = jdevIconsClass) == null) {
            clazz = jdevIconsClass = classForName("oracle.jdeveloper.icons.JDevIcons");
        }

        final String bundle = clazz.getName();

        if ((clazz = jdevIconsClass) == null) {
            clazz = jdevIconsClass = classForName("oracle.jdeveloper.icons.JDevIcons");
        }

        resources = (ArrayResourceBundle) BundleLoader.getBundle(bundle, clazz.getClassLoader());
        contents = new Object[] {
            "images/jdev_icon.gif",
            "images/jdev_logo.png",
            "images/jdev_logo_32x32.png",
            "images/jdev_logo_48x48.png",
            "images/jdev_logo_64x64.png"
        };
    }
}
