/*
 * Japanese texts for the same six keys, which ListResourceBundle picks for locales whose language
 * is ja. The strings are written as Unicode escapes so the source stays ASCII. ALREADY_BOUND,
 * NAME_NOT_EXIST and NO_PERMISSION carry a {0} placeholder, and the other three take no arguments.
 */
package oracle.aurora.namespace.rdbms;

import java.util.ListResourceBundle;

public class Messages_ja extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  /**
   * getContents returns this array itself, so every caller shares it rather than getting a copy.
   */
  final static Object[][] contents = {
    {"ALREADY_BOUND", "\u540d\u524d\u306f\u3059\u3067\u306b\u30d0\u30a4\u30f3\u30c9\u6e08\u3067\u3059: {0}"},
    {"NAME_NOT_EXIST", "\u540d\u524d\u304c\u5b58\u5728\u3057\u307e\u305b\u3093: {0}"},
    {"UNEXPECTED_EXCEPTION_DESERIALIZING",
      "\u30c7\u30a3\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u30c7\u30b7\u30ea\u30a2\u30e9\u30a4\u30ba\u4e2d\u306b\u4e88\u671f\u3057\u306a\u3044\u4f8b\u5916\u304c\u767a\u751f\u3057\u307e\u3057\u305f: " },
    {"NO_PERMISSION", "\u6a29\u9650\u304c\u3042\u308a\u307e\u305b\u3093: {0}"},
    {"NO_PERMISSION_ON_PARENT", "\u89aa\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u306b\u6a29\u9650\u304c\u3042\u308a\u307e\u305b\u3093"},
    {"INVALID_BIND_OBJECT", "Reference\u3001Referencable\u3001Serializable\u306e\u3044\u305a\u308c\u3067\u3082\u306a\u3044\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3084NULL\u3067\u3042\u308b\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306f\u30d0\u30a4\u30f3\u30c9\u3067\u304d\u307e\u305b\u3093\u3002" }
  };
}
