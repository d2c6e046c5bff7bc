/*
 * Holds the Japanese form of the application-template text in the same one-entry layout as
 * AppTemplateArb. Its static accessors still go through the bundle loaded under AppTemplateArb's
 * base name, so they behave the same as those of the base class.
 */
package oracle.jdeveloper.wizard.apptemplate;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class AppTemplateArb_ja extends ArrayResourceBundle {
    private static Class appTemplateArbClass;
    /**
     * This names AppTemplateArb, not this class, so the static accessors here read the same bundle
     * as the base class; the array in this class is reached only through getContents.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle((appTemplateArbClass == null ? (appTemplateArbClass = loadClass("oracle.jdeveloper.wizard.apptemplate.AppTemplateArb")) : appTemplateArbClass).getName(), (appTemplateArbClass == null ? (appTemplateArbClass = loadClass("oracle.jdeveloper.wizard.apptemplate.AppTemplateArb")) : appTemplateArbClass).getClassLoader());
    public static final int APPLICATION_TEMPLATES = 0;
    /**
     * Must keep the same length and order as the base contents, because index 0 is looked up in
     * both.
     */
    private static final Object[] contents = { "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8" };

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

    @Override
    protected Object[] getContents() {
        return contents;
    }

    static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
