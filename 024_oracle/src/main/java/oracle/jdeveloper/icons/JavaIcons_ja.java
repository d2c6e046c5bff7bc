/*
 * Japanese-suffixed variant of the Java element icon bundle, holding the same six IDs and paths.
 * Its static initializer resolves the base JavaIcons class, not itself, so the bundle fetched from
 * BundleLoader is named after the base class and loaded through its loader; the static accessors
 * then forward each ID to that bundle.
 */
package oracle.jdeveloper.icons;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class JavaIcons_ja extends ArrayResourceBundle {
    private static final ArrayResourceBundle resources;

    /**
     * Each constant is an index into contents, e.g. METHOD_ICON = 3 selects images/method.png.
     */
    public static final int CLASS_ICON = 0;
    public static final int INTERFACE_ICON = 1;
    public static final int FIELD_ICON = 2;
    public static final int METHOD_ICON = 3;
    public static final int CONSTRUCTOR_ICON = 4;
    public static final int PACKAGE_ICON = 5;

    private static final Object[] contents;
    private static Class javaIconsClass;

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
            // A static initializer cannot throw a checked exception, so the lookup failure becomes
            // an unchecked error carrying the same message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        //Set javaIconsClass to the class "oracle.jdeveloper.icons.JavaIcons"
        Class clazz;

        if ((clazz = javaIconsClass) == null) {
            clazz = javaIconsClass = classForName("oracle.jdeveloper.icons.JavaIcons");
        }

        final String bundle = clazz.getName();

        if ((clazz = javaIconsClass) == null) {
            clazz = javaIconsClass = classForName("oracle.jdeveloper.icons.JavaIcons");
        }

        resources = (ArrayResourceBundle) BundleLoader.getBundle(bundle, clazz.getClassLoader());
        // Entries 0 and 5 are absolute paths under /oracle/ide/icons/images and the rest are
        // relative, matching the base class's list.
        contents = new Object[] {
            "/oracle/ide/icons/images/class.png",
            "images/interface.png",
            "images/field.png",
            "images/method.png",
            "images/constructor.png",
            "/oracle/ide/icons/images/package.png"
        };
    }
}
