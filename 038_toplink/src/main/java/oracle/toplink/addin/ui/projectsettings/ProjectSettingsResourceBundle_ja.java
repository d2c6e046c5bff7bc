/*
 * Japanese-locale counterpart of ProjectSettingsResourceBundle, with the same four keys and values
 * written as Unicode escapes.
 */
package oracle.toplink.addin.ui.projectsettings;

import java.util.ListResourceBundle;

public final class ProjectSettingsResourceBundle_ja extends ListResourceBundle {

    private Object[][] contents;

    void initContents() {
        // These keys mirror the default bundle, and the panel reads all four, so renaming a key
        // here means renaming it in both bundles and in the panel. Unlike the default bundle, the
        // last row has no trailing comma; Java accepts either form.
        contents = new Object[][] {
            {
                "toplinkPathNote", "TopLink\u30de\u30c3\u30d7\u30fb\u30d1\u30b9\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3\u306f\u3001TopLink\u30de\u30c3\u30d7\u95a2\u9023\u30d5\u30a1\u30a4\u30eb\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u5185\u306e\u3069\u3053\u306b\u4fdd\u7ba1\u3059\u308b\u304b\u3092\u5b9a\u7fa9\u3057\u307e\u3059\u3002\u6ce8\u610f: \u3053\u306e\u30d1\u30b9\u3092\u5909\u66f4\u3059\u308b\u306b\u306f\u3001\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u5185\u306b\u3042\u308b\u3059\u3079\u3066\u306eTopLink\u30de\u30c3\u30d7\u3092\u65b0\u3057\u3044\u30d1\u30b9\u306b\u30b3\u30d4\u30fc\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
            },
            {
                "toplinkMapFiles", "TopLink\u30de\u30c3\u30d7\u30fb\u30d1\u30b9(&T): "
            },
            {
                "toplinkBrowse", "\u53c2\u7167(&B)..."
            },
            {
                "toplinkPathFailed", "\u7121\u52b9\u3067\u3059\u3002\u30d1\u30b9\u306b\u7121\u52b9\u306a\u6587\u5b57\u304c\u542b\u307e\u308c\u3066\u3044\u308b\u304b\u3001\u30d1\u30b9\u304c\u9577\u3059\u304e\u308b\u304b\u3001\u307e\u305f\u306f\u30d1\u30b9\u304c\u30a2\u30af\u30bb\u30b9\u4e0d\u53ef\u306e\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002"
            }
        };
    }
    
    
    /**
     * Returns the array built in the constructor itself, not a copy.
     */
    public Object[][] getContents(){
        return contents;
    };
    /** Constructor, initalizes contents  */
    public ProjectSettingsResourceBundle_ja() {
        initContents();
    }
    
}
