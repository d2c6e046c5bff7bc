/*
 * Supplies icons for Java elements (class, interface, field, method, constructor, package) as an
 * array-backed resource bundle. The static initializer resolves this class, loads the bundle named
 * after it from BundleLoader through the class's own loader, and then fills contents with one
 * image path per ID. Static accessors forward an ID to that loaded bundle, and the base class
 * reads entries via getContents.
 */
package oracle.jdeveloper.icons;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class JavaIcons extends ArrayResourceBundle {
    private static final ArrayResourceBundle resources;

    /**
     * IDs are positions in contents: CLASS_ICON = 0 selects /oracle/ide/icons/images/class.png and
     * PACKAGE_ICON = 5 the sixth entry, so constants and array order must change together.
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
            // Turns the checked exception into an unchecked error so the call can sit in the
            // static initializer.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        //Set javaIconsClass to the class "oracle.jdeveloper.icons.JavaIcons" (the resources class itself)
        //One can then call "resources = (ArrayResourceBundle)BundleLoader.getBundle(javaIconsClass.getName(), javaIconsClass.getClassLoader());",
        //where the call to BundleLoader.getBundle(...) retrieves the proper resources.
        Class clazz;

        if ((clazz = javaIconsClass) == null) {
            clazz = javaIconsClass = classForName("oracle.jdeveloper.icons.JavaIcons");
        }

        final String bundle = clazz.getName();

        if ((clazz = javaIconsClass) == null) {
            clazz = javaIconsClass = classForName("oracle.jdeveloper.icons.JavaIcons");
        }

        resources = (ArrayResourceBundle) BundleLoader.getBundle(bundle, clazz.getClassLoader());
        // Only the class and package entries are absolute paths under /oracle/ide/icons/images;
        // the other four are relative paths under images.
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
