/*
 * Holds a two-entry table of menu text and an icon path, indexed by the public int constants, and
 * offers static getters that pass those indexes to the bundle loaded once in the static
 * initializer. That bundle is looked up by the name and class loader of MenuArb, not of this
 * class, so the getters read whatever BundleLoader resolves for that base name; getContents is
 * what hands this class's own table to the base class.
 */
package oracle.adfdt.controller.struts.navigator;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class MenuArb_ja extends ArrayResourceBundle
{
    private static final ArrayResourceBundle resources;
    public static final int MENUITEM_OPEN_DIAGRAM = 0;
    public static final int OPEN_DIAGRAM_ICON = 1;
    private static final Object[] contents;
    /**
     * Null until the static initializer's first ternary loads MenuArb into it; the second ternary
     * then reuses the cached class.
     */
    static Class menuArbClass;
    
    public static final ArrayResourceBundle getInstance() {
        return MenuArb_ja.resources;
    }
    
    public static String getString(final int n) {
        return MenuArb_ja.resources.getStringImpl(n);
    }
    
    public static char getChar(final int n) {
        return MenuArb_ja.resources.getCharImpl(n);
    }
    
    public static Integer getInteger(final int n) {
        return MenuArb_ja.resources.getIntegerImpl(n);
    }
    
    @Override
    protected Object[] getContents() {
        return MenuArb_ja.contents;
    }
    
    public static Icon getIcon(final int n) {
        return MenuArb_ja.resources.getIconImpl(n);
    }
    
    public static Image getImage(final int n) {
        return MenuArb_ja.resources.getImageImpl(n);
    }
    
    /**
     * Turns a ClassNotFoundException into an unchecked NoClassDefFoundError, so a missing class
     * fails class initialization.
     */
    static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    static {
        // Loads the bundle by the base MenuArb class's name and class loader
        resources = (ArrayResourceBundle)BundleLoader.getBundle(((MenuArb_ja.menuArbClass != null) ? MenuArb_ja.menuArbClass : (MenuArb_ja.menuArbClass = loadClass("oracle.adfdt.controller.struts.navigator.MenuArb"))).getName(), ((MenuArb_ja.menuArbClass != null) ? MenuArb_ja.menuArbClass : (MenuArb_ja.menuArbClass = loadClass("oracle.adfdt.controller.struts.navigator.MenuArb"))).getClassLoader());
        contents = new Object[] { "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u3092\u958b\u304f(&S)", "images/openDiagram.gif" };
    }
}
