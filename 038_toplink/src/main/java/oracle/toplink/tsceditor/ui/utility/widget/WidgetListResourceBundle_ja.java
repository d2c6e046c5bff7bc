/*
 * Japanese-locale bundle for the widget package, with the same five keys as
 * WidgetListResourceBundle. TriStateComboBox's cell renderer looks these keys up to label its
 * states.
 */
package oracle.toplink.tsceditor.ui.utility.widget;

import java.util.ListResourceBundle;

/**
 * Japanese ListResourceBundle for widget package.
 */
 public final class WidgetListResourceBundle_ja extends ListResourceBundle {

    /** Contents listing of the resource. */
    private Object[][] contents;

    /**
     * Initilalize the resource contents.
     */
    void initContents() {
        // The three default entries share one escaped prefix and keep the English state in
        // parentheses, and true and false stay in English.
        contents = new Object[][] {
                                    {"default.false",        "\u30c7\u30d5\u30a9\u30eb\u30c8(False)"},
                                    {"default.true",         "\u30c7\u30d5\u30a9\u30eb\u30c8(True)"},
                                    {"default.unresolved",   "\u30c7\u30d5\u30a9\u30eb\u30c8(Unresolved)"},
                                    {"false",                "False"},
                                    {"true",                 "True"},
                                  };
    };

    /**
     * Returns the array built in the constructor, which is non-null by the time ListResourceBundle
     * looks up a key.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
    * Constructor for resourcebundle of widget package.
    */
    public WidgetListResourceBundle_ja() {
        super();
        // Fills contents before any lookup can call getContents.
        initContents();
    }
}
