/*
 * Holds the Japanese texts for the EAR editor, with the same keys, accessors and loading code as
 * the base EarArb bundle. Its static initializer loads through BundleLoader under the base EarArb
 * class name and class loader, not this class's name. The contents array must keep the base
 * bundle's order, so each key constant selects the translated form of the same message.
 */
package oracle.jdevimpl.xml.oc4j.ear;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * A resource bundle for the EAR editor.
 */
public final class EarArb_ja extends ArrayResourceBundle {
    /**
     * Filled on first use by the initializer below, and it resolves the base EarArb class, not
     * EarArb_ja.
     */
    private static Class cachedClass;

    /**
     * The bundle is requested by the base class name, so the static accessors here read whatever
     * BundleLoader returns for that name.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)
            BundleLoader.getBundle((cachedClass != null ? cachedClass : (cachedClass = classForName("oracle.jdevimpl.xml.oc4j.ear.EarArb"))).getName(),
                                                                 (cachedClass != null ? cachedClass : (cachedClass = classForName("oracle.jdevimpl.xml.oc4j.ear.EarArb"))).getClassLoader());

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Returns the string associated with <code>key</code>.
     */
    public static String getString(int key) {
        // The key indexes the loaded bundle's contents in the same way as in the base bundle.
        return resources.getStringImpl(key);
    }

    /**
     * Returns the character associated with <code>key</code>.
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    /**
     * Returns the integer associated with <code>key</code>.
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * These values must match the base bundle's constants, because both arrays are read by the
     * same index: key 4 is the create-title text in each.
     */
    public static final int LIBRARIES_PANEL_TABLE_LABEL = 0;
    public static final int LIBRARIES_PANEL_PROMPT = 1;
    public static final int LIBRARIES_PANEL_BROWSE_BUTTON = 2;
    public static final int LIBRARIES_PANEL_PATH_FIELD = 3;
    public static final int LIBRARIES_PANEL_CREATE_TITLE = 4;

    ///////////////////////////////////////////////////////////////////////////
    // Overrides of ArrayResourceBundle                                      //
    ///////////////////////////////////////////////////////////////////////////

    protected Object[] getContents() {
        // Returns this class's Japanese array when the bundle instance is an EarArb_ja.
        return contents;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Class variables                                                       //
    ///////////////////////////////////////////////////////////////////////////

    static Class classForName(String className) {
        // The checked ClassNotFoundException is turned into NoClassDefFoundError so this method
        // can be called from a static initializer.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The entries follow the same key order as the base contents, five in all, and each one is
     * preceded by a comment naming its constant.
     */
    private static final Object[] contents = {
        // LIBRARIES_PANEL_TABLE_LABEL
        "ライブラリ(&L):",

        // LIBRARIES_PANEL_PROMPT
        "グレー表示されているライブラリ・パスは、IDEおよびワークスペースの" +
        "プロパティに基づいてJDeveloperで動的に保守されます。編集はできません。",

        // LIBRARIES_PANEL_BROWSE_BUTTON
        "参照(&B)...",

        // LIBRARIES_PANEL_PATH_FIELD
        "パス(&P):",

        // LIBRARIES_PANEL_CREATE_TITLE
        "ライブラリ・エントリの作成"
    };
}
