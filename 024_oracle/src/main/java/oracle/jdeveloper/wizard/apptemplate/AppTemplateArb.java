/*
 * Declares the base bundle of text for application templates. Its one entry, the heading at index
 * APPLICATION_TEMPLATES, is served through static accessors that read a bundle loaded by the base
 * name of this class.
 */
package oracle.jdeveloper.wizard.apptemplate;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class AppTemplateArb extends ArrayResourceBundle {
    private static Class appTemplateArbClass;
    /**
     * The bundle is fetched by this class's name and with its class loader, so the static
     * accessors read whatever BundleLoader resolves for that base name.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle((appTemplateArbClass == null ? (appTemplateArbClass = loadClass("oracle.jdeveloper.wizard.apptemplate.AppTemplateArb")) : appTemplateArbClass).getName(), (appTemplateArbClass == null ? (appTemplateArbClass = loadClass("oracle.jdeveloper.wizard.apptemplate.AppTemplateArb")) : appTemplateArbClass).getClassLoader());
    public static final int APPLICATION_TEMPLATES = 0;
    /**
     * The position of each entry must match its index constant, so entry 0 is
     * APPLICATION_TEMPLATES.
     */
    private static final Object[] contents = { "Application Templates" };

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

    /**
     * Turns a missing class into NoClassDefFoundError, so a failure during static setup stops
     * class loading instead of leaving the bundle null.
     */
    static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
