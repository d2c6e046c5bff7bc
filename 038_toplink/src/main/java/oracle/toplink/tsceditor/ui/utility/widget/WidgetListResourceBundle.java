package oracle.toplink.tsceditor.ui.utility.widget;

import java.util.ListResourceBundle;

/**
 * English ListResourceBundle for widget package.
 */
 public final class WidgetListResourceBundle extends ListResourceBundle {

    /** Contents listing of the resource. */
    private Object[][] contents;

    /**
     * Initilalize the resource contents.
     */
    void initContents() {
        // These keys are the ones TriStateComboCellRenderer looks up; keep them in step with
        // WidgetListResourceBundle_ja.
        contents = new Object[][] {
                                    {"default.false",        "Default (False)"},
                                    {"default.true",         "Default (True)"},
                                    {"default.unresolved",   "Default (Unresolved)"},
                                    {"false",                "False"},
                                    {"true",                 "True"},
                                  };
    };

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Constructor for resourcebundle of widget package.
     */
    public WidgetListResourceBundle() {
        super();
        // The contents must be filled here, before ListResourceBundle first calls getContents.
        initContents();
    }
}
