/*
 * Japanese counterpart of DataControlActionResourceBundle: it uses the same ten keys and builds
 * its table the same way, through initContents called from the constructor. The values are written
 * as Unicode escapes, and several are split into concatenated pieces.
 */
package oracle.toplink.addin.ui.action.datacontrol;

import java.util.ListResourceBundle;

public final class DataControlActionResourceBundle_ja
    extends ListResourceBundle {
    private Object[][] contents;

    void initContents() {
        // The keys must match the default bundle's exactly, since lookups go by key. The {0} and
        // {1} placeholders stay in the same entries, and sessionsLocationRenderer is identical to
        // the default. Each label's & marker is a parenthesized suffix such as (&S), marking the
        // same letters S, E, L and T as the default labels.
        contents = new Object[][] {
            {
                "deploymentResourceDialog.title", 
                "\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb" + 
                "\u30ea\u30bd\u30fc\u30b9\u306e\u9078\u629e"
            },
            {
                "deploymentResourceDialog.description", 
                "\u3053\u306e\u30c7\u30fc\u30bf\u30fb" + 
                "\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u306b" + 
                "\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb" + 
                "\u30ea\u30bd\u30fc\u30b9\u3092\u9078\u629e\u3057" + 
                "\u3066\u304f\u3060\u3055\u3044\u3002"
            },
            {
                "sessionsXmlRadioButton", 
                "\u30bb\u30c3\u30b7\u30e7\u30f3\u69cb\u6210(&S)"
            },
            {
                "sessionRenderer.broker", 
                "{0}(\u30d6\u30ed\u30fc\u30ab)"
            },
            {
                "sessionRenderer.database", 
                "{0}" + 
                "(\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9)"
            },
            {
                "sessionRenderer.server", 
                "{0}(\u30b5\u30fc\u30d0\u30fc)"
            },
            {
                "sessionsChooser", 
                "\u30bb\u30c3\u30b7\u30e7\u30f3(&E):"
            },
            {
                "sessionsLocationChooser", 
                "\u5834\u6240(&L):"
            },
            {
                "sessionsLocationRenderer", 
                "{0} ({1})"
            },
            {
                "toplinkDDRadioButton", 
                "TopLink\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8" + 
                "\u30fb\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf" + 
                "(&T)"
            },
        };
    }

    /**
     * Returns the array that the constructor built, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }

    public DataControlActionResourceBundle_ja() {
        initContents();
    }
}
