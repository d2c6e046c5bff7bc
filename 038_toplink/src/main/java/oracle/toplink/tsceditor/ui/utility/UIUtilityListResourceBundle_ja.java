/*
 * Holds the Japanese-locale variant of this package's list resource bundle, and under the standard
 * ResourceBundle naming rule the _ja suffix ties it to the base bundle of the same name. It
 * defines the same ten keys as the base bundle, with values written as Unicode escapes, and the
 * constructor fills its array before any lookup.
 */
package oracle.toplink.tsceditor.ui.utility;

import java.util.ListResourceBundle;

/**
 * INTERNAL:
 * <p><b>Purpose</b>: Defines a locale's resource bundle for the 'ui.utility.'.
 */

public final class UIUtilityListResourceBundle_ja extends ListResourceBundle {

    private Object[][] contents;

    void initContents() {
        // Keys must match the base bundle exactly, because a key absent here would be looked up in
        // the parent bundle instead.
        contents = new Object[][]{

            //UI Components
            {"add.null", "\u3053\u306e\u30ce\u30fc\u30c9\u306f\u5b50\u3092\u8a31\u5bb9\u3057\u307e\u305b\u3093"}, {"insert.null", "\u3053\u306e\u30ce\u30fc\u30c9\u306f\u5b50\u306e\u8ffd\u52a0\u3092\u8a31\u5bb9\u3057\u307e\u305b\u3093"}, {"setEditableObject.null", "\u7de8\u96c6\u53ef\u80fd\u306a\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306fNULL\u306b\u3067\u304d\u307e\u305b\u3093"}, {"setUserObject.instanceof", "\u30e6\u30fc\u30b6\u30fc\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306fEditableObject\u306e\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u3067\u306f\u3042\u308a\u307e\u305b\u3093"},
            // DialogComponents
            {"browse", "\u53c2\u7167(&.)..."}, {"open.title", "\u958b\u304f"}, {"openFile.title", "\u30d5\u30a1\u30a4\u30eb\u306e\u9078\u629e"}, {"openFile.description", "\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0\u3092\u53c2\u7167\u3057\u3001\u76ee\u7684\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3057\u307e\u3059\u3002"}, {"show.instanceof", "\u30dd\u30c3\u30d7\u30a2\u30c3\u30d7\u30fb\u30e1\u30cb\u30e5\u30fc\u306f\u3001\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u62e1\u5f35JList\u3067\u306e\u307f\u4f7f\u7528\u3067\u304d\u307e\u3059"}, {"order.invalid", "\u9806\u5e8f\u306fASCENDANT_ORDER\u3001DESCENDANT_ORDER\u307e\u305f\u306fNO_ORDER\u306e\u3044\u305a\u308c\u304b\u306b\u306a\u308a\u307e\u3059"}
        };
    }

    /**
     * Returns the array built by the constructor, which ListResourceBundle reads once on first
     * lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    public UIUtilityListResourceBundle_ja() {
        initContents();
    }
}
