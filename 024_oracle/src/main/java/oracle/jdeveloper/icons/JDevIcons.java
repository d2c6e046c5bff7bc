/*
 * Supplies the main window icon and the logo images at several sizes as an array-backed resource
 * bundle. The static initializer resolves this class and asks BundleLoader for the bundle named
 * after it, using the class's own loader. It then fills contents with one image path per ID
 * constant. Each static accessor forwards its ID to that loaded bundle, not to the instance it is
 * called on, so callers never construct this class; the base class reads entries through
 * getContents.
 */
package oracle.jdeveloper.icons;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class JDevIcons extends ArrayResourceBundle {
    private static final ArrayResourceBundle resources;

    /**
     * Each ID is the position of its path in contents: MAIN_WINDOW_ICON = 0 pairs with
     * images/jdev_icon.gif and LOGO_64x64_ICON = 4 with the fifth entry, so a new image needs a
     * new constant at the next index.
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
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        //Set jdevIconsClass to the class "oracle.jdeveloper.icons.JDevIcons" (the resources class itself)
        //One can then call "resources = (ArrayResourceBundle)BundleLoader.getBundle(jdevIconsClass.getName(), jdevIconsClass.getClassLoader());",
        //where the call to BundleLoader.getBundle(...) retrieves the proper resources.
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
