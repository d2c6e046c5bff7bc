/*
 * Supplies the ja-locale message texts for the model package as key/value rows, which
 * ListResourceBundle turns into lookups by key.
 */
package oracle.toplink.tsceditor.model;

import java.util.ListResourceBundle;

public final class ModelListResourceBundle_ja extends ListResourceBundle {

    /**
     * Return the key/value pairs of this bundle.
     */
    public Object[][] getContents() {
        // Returns the field array itself rather than a copy, so each row must stay a two-element
        // pair: the key string first, then its message.
        return contents;
    }

    /** Keys, followed by values. */
    private Object[][] contents = {
        {"abstractEditableModelObject.setObject.null", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306fModelObject\u306e\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306b\u306a\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"},
        {"updateModelObject",                 "\u30e2\u30c7\u30eb\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306fAbstractModelObject\u306e\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u3067\u306f\u3042\u308a\u307e\u305b\u3093"},
        {"setType",                           "\u30bf\u30a4\u30d7\u3092\u4e00\u5ea6\u8a2d\u5b9a\u3057\u3066\u3057\u307e\u3046\u3068\u3001\u5909\u66f4\u3059\u308b\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093"}
    };
}
