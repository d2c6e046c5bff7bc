/*
 * Supplies Japanese-locale values, written as Unicode escapes, for the project action keys. The
 * constructor fills the table before ListResourceBundle reads it through getContents.
 */
package oracle.toplink.addin.ui.action.project;

import java.util.ListResourceBundle;

/**
 * The _ja suffix follows the standard ResourceBundle naming, under which this class serves the
 * Japanese locale for the base name ProjectActionResourceBundle that Resources in this package
 * loads.
 */
public final class ProjectActionResourceBundle_ja extends ListResourceBundle {

    /**
     * Rows of {key, value}, null until initContents runs.
     */
    private Object[][] contents;
    /**
     * Package-private and called from the constructor; each call builds a new array and replaces
     * the field.
     */
    void initContents() {
        // Each inner pair is one entry, and the trailing commas after the last rows are legal in a
        // Java array initializer. The selectClass.description value contains the {0} placeholder
        // twice.
        contents = new Object[][] {        	
            {
                "addType", "\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u8ffd\u52a0\u307e\u305f\u306f\u524a\u9664(&D)..."
            },
            {
                "addType.package.toolTipText", "\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u8ffd\u52a0\u307e\u305f\u306f\u30d1\u30c3\u30b1\u30fc\u30b8\u304b\u3089\u306e\u524a\u9664\u3092\u884c\u3044\u307e\u3059"
            },
            {
                "addType.project.toolTipText", "\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u8ffd\u52a0\u307e\u305f\u306f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u304b\u3089\u306e\u524a\u9664\u3092\u884c\u3044\u307e\u3059"
            },
            {
                "selectClass.description", "TopLink\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306b\u30de\u30c3\u30d7\u3059\u308b\u30af\u30e9\u30b9\u3092\u9078\u629e\u3059\u308b\u304b\u3001\u5bfe\u5fdc\u3059\u308bTopLink\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u3092\u524a\u9664\u3059\u308b\u305f\u3081\u306b\u4efb\u610f\u306e\u30af\u30e9\u30b9\u3092\u524a\u9664\u3057\u307e\u3059\u3002{0}{0}\u30af\u30e9\u30b9\u306e\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u3092\u8ffd\u52a0\u307e\u305f\u306f\u524a\u9664\u3059\u308b\u3068\u304d\u306f\u3001\u95a2\u9023\u4ed8\u3051\u3089\u308c\u305fTopLink\u30de\u30c3\u30d4\u30f3\u30b0\u3092\u4fdd\u5b58\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\u300cOK\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u4fdd\u5b58\u304c\u5b8c\u4e86\u3057\u307e\u3059\u3002\u53d6\u6d88\u3057\u3059\u308b\u3068\u3001\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306f\u8ffd\u52a0\u3082\u524a\u9664\u3082\u3055\u308c\u307e\u305b\u3093\u3002"
            },
            {
                "selectClass.description.title", "TopLink\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u7ba1\u7406"
            },
            {
                "selectClass.title", "TopLink\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf"
            },
            {
                "generateMappingStatusReport", "\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9\u30fb\u30ec\u30dd\u30fc\u30c8\u306e\u751f\u6210(&G)"
            },
            {
                "generateMappingStatusReport.toolTipText", "\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9\u30fb\u30ec\u30dd\u30fc\u30c8\u306e\u751f\u6210"
            },
            {
                "debug.generateMappingStatusReport.start", "TopLink\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9\u30fb\u30ec\u30dd\u30fc\u30c8\u306e\u751f\u6210\u3092\u958b\u59cb\u3057\u307e\u3059..."
            },
            {
                "debug.generateMappingStatusReport.finish", "TopLink\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9\u30fb\u30ec\u30dd\u30fc\u30c8\u306e\u751f\u6210\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002"
             },
        };
    }
    
    
    /**
     * ListResourceBundle calls this on the first key lookup and iterates the array it gets back,
     * so a null here would fail; that is why the constructor fills contents first.
     */
    public Object[][] getContents(){
        return contents;
    };
    /** Constructor, initalizes contents  */
    public ProjectActionResourceBundle_ja() {
        initContents();
    }
    
}
