package oracle.jdevimpl.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Declares its own constants, so any change to a key value in JDevImplArb must be repeated here to
 * keep positions aligned.
 */
public final class JDevImplArb_ja extends ArrayResourceBundle {
    private static final ArrayResourceBundle resources;
    /**
     * Keys 0 to 4 match JDevImplArb; index 2 keeps both {0} and {1}, so it still takes two
     * arguments.
     */
    public static final int ABOUT_BANNER_IMAGE = 0;
    public static final int ABOUT_VERSION_HEADER = 1;
    public static final int ABOUT_VERSION = 2;
    public static final int ABOUT_BUILD = 3;
    public static final int ABOUT_COPYRIGHT = 4;
    private static final Object[] contents;
    /**
     * Caches the Class for the name JDevImplArb, not this class.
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
     * Returns the static array of this class's entries.
     */
    protected Object[] getContents() {
        return contents;
    }
    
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
     * Rethrows ClassNotFoundException as NoClassDefFoundError with only the message.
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
        // Resolves the class named JDevImplArb, so s is that class's name and the bundle below is
        // looked up under it.
        Class cls = jDevImplArbClass;
        if(cls == null)
        cls = jDevImplArbClass = classForName("oracle.jdevimpl.resource.JDevImplArb");
        String s = cls.getName();
        cls = jDevImplArbClass;
        if(cls == null)
        cls = jDevImplArbClass = classForName("oracle.jdevimpl.resource.JDevImplArb");
        // Uses JDevImplArb's name and loader; the cast throws ClassCastException if the result is
        // not an ArrayResourceBundle.
        resources = (ArrayResourceBundle)BundleLoader.getBundle(s, cls.getClassLoader());
        // Entry 0 is the same image path as in JDevImplArb, and entry 4 stays in plain ASCII.
        contents = new Object[] {
        "images/jdev_about.png", /* 0: ABOUT_BANNER_IMAGE */
        "\u30d0\u30fc\u30b8\u30e7\u30f3{0}", /* 1: ABOUT_VERSION_HEADER */
        "{0}\u30d0\u30fc\u30b8\u30e7\u30f3{1}", /* 2: ABOUT_VERSION */
        "\u30d3\u30eb\u30c9{0}", /* 3: ABOUT_BUILD */
        "Copyright (c) 1997, 2005 Oracle.  All Rights Reserved." /* 4: ABOUT_COPYRIGHT */
        };
    }
}
