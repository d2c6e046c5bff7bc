/*
 * Supplies eight messages keyed by name, as key/value pairs in the two-column form that
 * ListResourceBundle reads through getContents.
 */
package oracle.jdevimpl.jsp;

import java.util.ListResourceBundle;

public class JspOjcCompilerRes_ja extends ListResourceBundle {
    /**
     * The keys error, error_heading and errors all map to identical text.
     */
    static final Object[][] contents = { { "no_files_rep",
            "\u30ea\u30dd\u30b8\u30c8\u30ea\u304c\u30d5\u30a1\u30a4\u30eb\u3092\u63d0\u4f9b\u3067\u304d\u307e\u305b\u3093\u3002" },
            { "bad_lang",
                    "\u6307\u5b9a\u3055\u308c\u305f\u30b3\u30f3\u30d1\u30a4\u30e9\u306b\u5bfe\u3057\u3066\u7121\u52b9\u306a\u30b9\u30af\u30ea\u30d7\u30c8\u8a00\u8a9e\u3067\u3059\u3002" },
            { "error", "\u30a8\u30e9\u30fc" },
            { "line_number_heading", "\u884c\u756a\u53f7" },
            { "error_heading", "\u30a8\u30e9\u30fc" },
            { "compile_error_hdr",
                    "\u30b3\u30f3\u30d1\u30a4\u30eb\u30fb\u30a8\u30e9\u30fc:" },
            { "bad_sqlj",
                    "JSP\u306b\u306fSQLJ\u306e\u30ea\u30a8\u30f3\u30c8\u30e9\u30f3\u30c8\u30fb\u30d0\u30fc\u30b8\u30e7\u30f3\u304c\u5fc5\u8981\u3067\u3059\u3002" },
            { "errors", "\u30a8\u30e9\u30fc" } };

    /**
     * Returns the shared static array itself rather than a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
