/*
 * Supplies the ja-locale text for the same exception ids as ExceptionListResourceBundle, as a
 * second ListResourceBundle in the same package. The constructor fills the private table through
 * initContents, and ListResourceBundle reads it once through getContents when the first key is
 * requested. ResourceBundle.getBundle picks this class for a Japanese locale by the _ja suffix on
 * the base name and gives it the base bundle as parent. Every key of the base bundle, from "-1"
 * through "227", has a row here, so for this locale none of those ids falls back to the base text.
 */
package oracle.toplink.tsceditor.exception.i18n;

import java.util.ListResourceBundle;

/**
 * Must stay public, in this package and named exactly as the base bundle plus _ja, because
 * getBundle finds it by that name and builds it through the public no-argument constructor.
 * Renaming either class breaks the pairing without any compile error, and lookups then fall back
 * to another bundle.
 */
public final class ExceptionListResourceBundle_ja extends ListResourceBundle {

  /**
   * Same row layout as the base bundle: {id as String, message}. Keys are matched as exact
   * strings, so a row keyed "053" would never answer a lookup for "53". A null key or value makes
   * ListResourceBundle throw a NullPointerException while it loads the rows.
   */
  private Object[][] contents;

  /**
   * Rebuilds the whole array and assigns it to contents each time it runs, and the constructor
   * runs it once. It has no access modifier, so only classes in this package can call it. Rows
   * follow the same order and grouping as the base bundle, which keeps a side-by-side check
   * simple, although lookup itself ignores order.
   */
  void initContents() {
     contents = new Object[][] { { "-1",
                                   "\u3053\u306e\u4f8b\u5916\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u30b9\u30ed\u30fc\u3055\u308c\u3001\u51e6\u7406\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002" },
                                 { "0",
                                   "\u3053\u306e\u4f8b\u5916\u306f\u3001ExceptionHandler\u3067\u306f\u6355\u6349\u3055\u308c\u307e\u3057\u305f\u304c\u6b21\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u306f\u6355\u6349\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f: {0}" },
                                 { "1",
                                   "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u8d77\u52d5\u306e\u969b\u306b\u81f4\u547d\u7684\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },

                                 { "2",
                                   "\u4f8b\u5916ID\u306f\u3001\u4e00\u5ea6\u8a2d\u5b9a\u3055\u308c\u3066\u3057\u307e\u3046\u3068\u5909\u66f4\u3067\u304d\u307e\u305b\u3093\u3002" },

                                 { "3",
                                   "\u5185\u90e8\u30a8\u30e9\u30fc\u304c\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },
                                 { "4",
                                   "\u6700\u65b0\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u5b9f\u884c\u6642\u306b\u6c38\u7d9a\u7684\u3067\u3042\u3063\u305f\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u8a2d\u5b9a\u3092\u542b\u3080\u30d5\u30a1\u30a4\u30eb\u3092\u8aad\u307f\u53d6\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002" },
                                 { "5", "" },


								{ "8", "\u73fe\u5728\u5b58\u5728\u3057\u306a\u3044\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8''{0}''\u3092\u958b\u304f\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093\u3002"},

                                 //IDE specific error message

                                 { "40",
                                   "\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u958b\u304f\u3053\u3068\u304c\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u30b7\u30b9\u30c6\u30e0\u30fb\u30a8\u30e9\u30fc\u304a\u3088\u3073\u51fa\u529b\u30b9\u30c8\u30ea\u30fc\u30e0\u306f\u30ea\u30c0\u30a4\u30ec\u30af\u30c8\u3055\u308c\u307e\u305b\u3093\u3002" },
                                 { "50",
                                   "\u30d7\u30e9\u30b0\u30a4\u30f3\u30fb\u30e2\u30fc\u30c9\u306fNULL\u306b\u8a2d\u5b9a\u3067\u304d\u307e\u305b\u3093\u3002" },
                                 { "51",
                                   "\u30d7\u30e9\u30b0\u30a4\u30f3''{0}''\u3092\u30ed\u30fc\u30c9\u3059\u308b\u969b\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },
                                 { "52",
                                   "\u6307\u5b9a\u3055\u308c\u305f\u30af\u30e9\u30b9''{0}''\u306f\u3001\u30d7\u30e9\u30b0\u30a4\u30f3\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u4f5c\u6210\u3057\u307e\u305b\u3093\u3002" },
                                 { "53",
                                   "\u30d7\u30e9\u30b0\u30a4\u30f3\u30fb\u30e2\u30fc\u30c9\u306f\u3059\u3067\u306b\u8a2d\u5b9a\u3055\u308c\u3066\u304a\u308a\u3001\u4e00\u5ea6\u3057\u304b\u8a2d\u5b9a\u3067\u304d\u307e\u305b\u3093\u3002{0}\u3092\u4fdd\u6301\u3059\u308b\u3088\u3046\u306b\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u308b\u30d7\u30e9\u30b0\u30a4\u30f3\u30fb\u30e2\u30fc\u30c9\u304c\u3001{1}\u3092\u4fdd\u6301\u3059\u308b\u3088\u3046\u306b\u8a66\u884c\u3055\u308c\u307e\u3057\u305f\u3002" },
                                 { "60",
                                   "\u6307\u5b9a\u3057\u305f\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7{0}\u306b\u3001UIPersistence\u306f\u767b\u9332\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002" },

                                 { "70",
                                   "\u30ce\u30fc\u30c9\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u969b\u306b\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },

                                 { "80",
                                   "\u30bf\u30b9\u30af\u3092\u5b9f\u884c\u3059\u308b\u969b\u306b\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },

                                 { "90",
                                   "\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30ef\u30fc\u30af\u30d9\u30f3\u30c1\u3092\u8a2d\u5b9a\u3059\u308b\u969b\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },

                                 { "91",
                                   "\u30ef\u30fc\u30af\u30d9\u30f3\u30c1\u3092\u7d42\u4e86\u3059\u308b\u969b\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },

                                 { "92",
                                   "\u30ef\u30fc\u30af\u30d9\u30f3\u30c1\u3092\u4f5c\u6210\u3059\u308b\u969b\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },

                                 { "100",
                                   "\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7{0}\u306b\u3001\u30d5\u30a1\u30a4\u30eb\u30fb\u30d5\u30a1\u30af\u30c8\u30ea\u306f\u767b\u9332\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3067\u3057\u305f\u3002" },

                                 { "101",
                                   "\u6307\u5b9a\u3055\u308c\u305f\u30d5\u30a1\u30af\u30c8\u30ea''{0}''\u306f\u3001Persistence\u3092\u4f5c\u6210\u3057\u307e\u305b\u3093\u3002" },

                                 { "102",
                                   "\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7{0}\u306b\u306f\u3001\u3059\u3067\u306b\u767b\u9332\u3055\u308c\u305fPersistence\u304c\u3042\u308a\u307e\u3059\u3002" },

                                 { "103",
                                   "\u89aa\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7''{0}''\u306f\u3001\u307e\u3060\u767b\u9332\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002" },
                                 { "104",
                                   "\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7\u306fNULL\u306b\u3067\u304d\u307e\u305b\u3093\u3002" },

                                 { "105",
                                   "\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7''{0}''\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u3066\u304a\u308a\u30012\u56de\u8ffd\u52a0\u3059\u308b\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093\u3002" },
                                 { "106",
                                   "\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u3092\u9589\u3058\u308b\u969b\u306b\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },

                                 { "107",
                                   "\u9078\u629e\u3057\u305f\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u3092\u9589\u3058\u308b\u969b\u306b\u3044\u304f\u3064\u304b\u306e\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },

                                 //Plugin specific error message

                                 { "110",
                                   "\u30bf\u30a4\u30d7''{0}''\u306f\u3001TSC\u30d7\u30e9\u30b0\u30a4\u30f3\u30fb\u30d5\u30a1\u30af\u30c8\u30ea\u30fb\u30af\u30e9\u30b9\u3067\u306f\u8a8d\u8b58\u3055\u308c\u307e\u305b\u3093\u3002" },

                                 //Common message


                                 { "200", "\u30bf\u30b0''{0}''\u304cXML\u6587\u66f8\u306b\u3042\u308a\u307e\u305b\u3093\u3002" },
                                 { "201",
                                   "\u30bf\u30b0''{0}''\u306b\u5024\u304c\u3042\u308a\u307e\u305b\u3093\u3002DTD\u306b\u57fa\u3065\u304f\u5024\u304c\u5fc5\u8981\u3067\u3059\u3002" },
                                 { "202",
                                   "\u8981\u7d20''{0}''\u306e\u30b3\u30ec\u30af\u30b7\u30e7\u30f3\u306f\u7a7a\u3067\u306a\u3044\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },

                                 //Error message based on the file system

                                 { "210",
                                   "\u30d5\u30a1\u30a4\u30eb''{0}''\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f" },

                                 { "211", "\u30d5\u30a1\u30a4\u30eb''{0}''\u3092\u898b\u3064\u3051\u3089\u308c\u307e\u305b\u3093\u3067\u3057\u305f" },

                                 { "212", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea''{0}''\u3092\u79fb\u52d5\u3067\u304d\u307e\u305b\u3093" },
                                 { "213", "\u5b9b\u5148''{0}''\u304c\u3059\u3067\u306b\u5b58\u5728\u3059\u308b\u3068\u304d\u306f\u30d5\u30a1\u30a4\u30eb\u3092\u79fb\u52d5\u3067\u304d\u307e\u305b\u3093\u3002" },

                                 { "214",
                                   "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea''{0}''\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f" },

                                 { "215",
                                   "\u30d5\u30a1\u30a4\u30eb''{0}''\u3092\u9589\u3058\u3089\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002" },

                                 { "216",
                                   "\u30d5\u30a1\u30a4\u30eb''{0}''\u3092\u958b\u3051\u307e\u305b\u3093\u3067\u3057\u305f\u3002" },
                                 { "217",
                                   "''{0}''\u3067\u4f5c\u696d\u3059\u308b\u969b\u306b\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },
                                 { "218",
                                   "\u30d5\u30a1\u30a4\u30eb''{0}''\u3092\u4fdd\u5b58\u3059\u308b\u524d\u306e\u30d1\u30b9\u4f5c\u6210\u4e2d\u306e\u30a8\u30e9\u30fc\u3002" },

                                 { "219",
                                   "XML\u6587\u66f8''{0}''\u3092\u30b7\u30ea\u30a2\u30e9\u30a4\u30ba\u3059\u308b\u969b\u306b\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },
                                 { "220",
                                   "jar\u30d5\u30a1\u30a4\u30eb''{0}''\u306b\u30d5\u30a1\u30a4\u30eb''{1}''\u304c\u542b\u307e\u308c\u3066\u3044\u306a\u3044\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002" },

                                 { "221",
                                   "\u30bd\u30fc\u30b9\u304b\u3089\u5b9b\u5148\u3078\u65e5\u4ed8\u3092\u5909\u63db\u3059\u308b\u969b\u306b\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },
                                 { "222",
                                   "\u89e3\u6790\u30a8\u30e9\u30fc\u306e\u305f\u3081''{0}''\u3092\u8aad\u307f\u53d6\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002" },

                                 //Error messages based on the XML document

                                 { "227",
                                   "\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u30fb\u30bf\u30a4\u30d7\u304c\u30d5\u30a1\u30a4\u30eb\u3067\u6307\u5b9a\u3055\u308c\u3066\u3044\u306a\u3044\u304b\u3001\u3053\u306e\u30bf\u30a4\u30d7\u306e\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306b\u5bfe\u3059\u308bXML\u30ea\u30fc\u30c0\u30fc\u304c\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u3042\u308a\u307e\u305b\u3093\u3002" },

                                 { "223",
                                   "\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8''{0}''\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u958b\u304f\u3053\u3068\u306e\u3067\u304d\u308b\u6709\u52b9\u306a\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002" },
                                 { "224",
                                   "\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8''{0}''\u306f\u5909\u66f4\u3067\u304d\u307e\u305b\u3093..." },
                                 { "225",
                                   "\u4e00\u6642\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002" },

                                 { "226",
                                   "\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u3092\u4fdd\u5b58\u3057\u3088\u3046\u3068\u3057\u305f\u969b\u306b\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" }


     };
  }

  /**
   * ListResourceBundle calls this when the first lookup reaches this bundle and copies the rows
   * into its own map. A key absent from that map is then looked up in the parent bundle before
   * getObject gives up with MissingResourceException.
   */
  public Object[][] getContents() {
     // Hands back the field itself, not a copy. Because the method is widened from protected to
     // public, code outside the package receives the same array this bundle loaded from.
     return contents;
  }

  /** Construct a new list resource bundle. */
  public ExceptionListResourceBundle_ja() {
     // Runs initContents before the object is returned, so getContents never sees a null table.
     // Without this call, the first lookup would throw a NullPointerException inside
     // ListResourceBundle instead of returning text.
     initContents();
  }
}
