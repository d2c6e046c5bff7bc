package oracle.jdevimpl.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class JDevImplArb extends ArrayResourceBundle {
    private static final ArrayResourceBundle resources;
    /**
     * Keys 0 to 4 are positions in contents; the ABOUT_VERSION pattern at index 2 has two
     * placeholders and so takes the two-argument format.
     */
    public static final int ABOUT_BANNER_IMAGE = 0;
    public static final int ABOUT_VERSION_HEADER = 1;
    public static final int ABOUT_VERSION = 2;
    public static final int ABOUT_BUILD = 3;
    public static final int ABOUT_COPYRIGHT = 4;
    private static final Object[] contents;
    /**
     * Starts null and caches the Class resolved in the static block.
     */
    private static Class jDevImplArbClass;
    
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }
    
    public static String getString(int key) {
        return resources.getStringImpl(key);
    }
    
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }
    
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }
    
    /**
     * Returns the static array, the same object for every instance.
     */
    protected Object[] getContents() {
        return contents;
    }
    
    /**
     * Array form for any argument count; the fixed-count overloads below forward to the matching
     * formatImpl overload.
     */
    public static String format(int index, Object params[]) {
        return resources.formatImpl(index, params);
    }
    
    public static String format(int index, Object param1) {
        return resources.formatImpl(index, param1);
    }
    
    public static String format(int index, Object param1, Object param2) {
        return resources.formatImpl(index, param1, param2);
    }
    
    public static String format(int index, Object param1, Object param2, Object param3) {
        return resources.formatImpl(index, param1, param2, param3);
    }
    
    public static Icon getIcon(int key) {
        return resources.getIconImpl(key);
    }
    
    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }
    
    /**
     * Rethrows the checked exception as NoClassDefFoundError carrying only its message.
     */
    static Class classForName(String s) {
        try {
        return Class.forName(s);
        }
        catch(ClassNotFoundException x) {
        throw new NoClassDefFoundError(x.getMessage());
        }
    }
    
    static {
        // Resolves this class by name and caches it; its name becomes the bundle base name.
        Class cls = jDevImplArbClass;
        if(cls == null)
        cls = jDevImplArbClass = classForName("oracle.jdevimpl.resource.JDevImplArb");
        String s = cls.getName();
        cls = jDevImplArbClass;
        if(cls == null)
        cls = jDevImplArbClass = classForName("oracle.jdevimpl.resource.JDevImplArb");
        // The cast throws ClassCastException if the loaded bundle is not an ArrayResourceBundle;
        // contents is filled after this line.
        resources = (ArrayResourceBundle)BundleLoader.getBundle(s, cls.getClassLoader());
        contents = new Object[] {
        "images/jdev_about.png", /* 0: ABOUT_BANNER_IMAGE */
        "Version {0}", /* 1: ABOUT_VERSION_HEADER */
        "{0} Version {1}", /* 2: ABOUT_VERSION */
        "Build {0}", /* 3: ABOUT_BUILD */
        "Copyright \251 1997, 2006 Oracle.  All Rights Reserved." /* 4: ABOUT_COPYRIGHT */
        };
    }
}
