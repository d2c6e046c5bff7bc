/*
 * Japanese counterpart to the English table, with the same 30 keys and the same index values. Most
 * entries are written as Unicode escapes, while "OK", "URL:" and "{0}..." appear as plain text.
 * The static helpers here do not read this class's table directly. The initializer loads the
 * bundle by the name and class loader of class Res, so getString and format return whatever
 * BundleLoader finds under that name. getContents is what supplies this table to
 * ArrayResourceBundle for instances of this class.
 */
package oracle.jdeveloper.wizard.common;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res_ja extends ArrayResourceBundle {

   private static final ArrayResourceBundle resources;

   /**
    * These values must match the same-named constants in Res and the positions in contents below;
    * a mismatch would pair a key with the wrong text.
    */
   public static final int LABEL_BUTTON_CANCEL = 0;
   public static final int LABEL_BUTTON_HELP = 1;
   public static final int LABEL_BUTTON_BACK = 2;
   public static final int LABEL_BUTTON_NEXT = 3;
   public static final int LABEL_BUTTON_FINISH = 4;
   public static final int LABEL_BUTTON_APPLY = 5;
   public static final int LABEL_BUTTON_OK = 6;
   public static final int LABEL_BUTTON_DONE = 7;

   public static final int LABEL_SELECTED = 8;
   public static final int LABEL_AVAILABLE = 9;

   public static final int STRING_TITLE = 10;
   public static final int ERROR_BAD_CONSTRAINT = 11;
   public static final int WELCOME_IS_SHOWN = 12;
   public static final int STRING_TITLE_WELCOME = 13;
   public static final int STRING_TITLE_FINISH = 14;
   public static final int STRING_TITLE_CLASSPATHS = 15;
  /**
   * The connection and deployment keys continue the same numbering, 16 onward, with no gaps.
   */
  public static final int TITLE_CONNECTION_PAGE = 16;
  public static final int BUTTON_NEW = 17;
  public static final int BUTTON_EDIT = 18;

  public static final int LABEL_DRIVER = 19;
  public static final int LABEL_USERNAME = 20;
  public static final int LABEL_URL = 21;
  public static final int LABEL_CONNECTION = 22;
  public static final int MESSAGE_CONNECTION_PROMPT = 23;


  public static final int DEFAULT_PROGRESS_TITLE = 24;
  public static final int ERROR = 25;

   public static final int  MESSAGE_FAIL_MONITOR = 26;
   public static final int  MESSAGE_ERROR_UNKNOWN = 27;
   public static final int  MESSAGE_ERROR_NULL_CONNECTION = 28;
   public static final int  MENU_LABEL_FORMAT = 29;


    /**
     * Entries must stay in the same order as in Res. Placeholders must be kept when editing: {0},
     * {1} and {2} in entry 10, and {0} in 13, 14, 26 and 29, because format callers supply
     * arguments by position. Entry 28 keeps the same line break as the English text.
     */
    private static final Object[] contents = {
	/* 0 */  "\u53D6\u6D88",
	/* 1 */  "\u30D8\u30EB\u30D7",
	/* 2 */  "<\u623B\u308B",
	/* 3 */  "\u6b21\u3078>",
	/* 4 */  "\u7D42\u4E86",
	/* 5 */  "\u9069\u7528",
	/* 6 */  "OK",
	/* 7 */  "\u7D42\u4E86",
	/* 8 */  "\u9078\u629E\u6E08:",
	/* 9 */  "\u4F7F\u7528\u53EF\u80FD:",
   /* 10 */  "{0}\u3001\u30B9\u30C6\u30C3\u30D7{1} / {2}",
   /* 11 */  "\u30A8\u30E9\u30FC: \u4E0D\u6B63\u306A\u5236\u7D04\u5024",
   /* 12 */  "\u6B21\u56DE\u306B\u3053\u306E\u30DA\u30FC\u30B8\u3092\u8868\u793A",
   /* 13 */  "{0}: \u3088\u3046\u3053\u305D",
   /* 14 */  "{0}: \u7D42\u4E86",
   /* 15 */  "\u30AF\u30E9\u30B9\u30D1\u30B9",

   /* 16 */  "\u63A5\u7D9A",
   /* 17 */  "\u65B0\u898F...",
   /* 18 */  "\u7DE8\u96C6...",
   /* 19 */  "\u30C9\u30E9\u30A4\u30D0:",
   /* 20 */  "\u30E6\u30FC\u30B6\u30FC\u540D:",
   /* 21 */  "URL:",
   /* 22 */  "\u63A5\u7D9A:",
   /* 23 */  "\u914D\u7F6E\u5148\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9" +
             "\u3092\u53C2\u7167\u3059\u308B\u540D\u524D\u4ED8\u304D" +
             "\u63A5\u7D9A\u3092\u9078\u629E\u3057\u3066\u304F\u3060" +
             "\u3055\u3044\u3002",

   /* 24 */  "\u4f5c\u696d\u4e2d\u3067\u3059...",
   /* 25 */  "\u30a8\u30e9\u30fc" ,

   /* 26 */  "\u64cd\u4f5c\u306b\u3088\u3063\u3066\u751f\u6210\u3055\u308c"+
             "\u305f\u51fa\u529b\u3092\u76e3\u8996\u3059\u308b\u969b\u306b"+
             "\u3001\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057"+
             "\u305f\u3002\u5fc5\u305a\u3057\u3082\u64cd\u4f5c\u81ea\u4f53"+
             "\u304c\u5931\u6557\u3057\u305f\u3068\u306f\u9650\u308a"+
             "\u307e\u305b\u3093: {0}",

   /* 27 */  "\u64cd\u4f5c\u3092\u5b9f\u884c\u3059\u308b\u969b\u306b\u3001"+
             "\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",

   /* 28 */  "\u3053\u306e\u30c7\u30d7\u30ed\u30A4\u30E1\u30F3\u30c8\u30fb"+
             "\u30d7\u30ed\u30D5\u30A1\u30A4\u30EB\u306F\u5B8C\u5168\u3067" +
             "\u306F\u3042\u308A\u307E\u305B\u3093\u3002"+
             "\n\u30c7\u30d7\u30ed\u30A4\u3092\u958b\u59cb\u3059\u308b"+
             "\u306b\u306f\u3001\u63A5\u7D9A\u3092\u6307\u5B9A\u3059\u308B"+
             "\u5FC5\u8981\u304C\u3042\u308a\u307E\u3059\u3002",

   /* 29 */  "{0}...",
    };

    /**
     * Returns the bundle loaded under the name of Res, not necessarily an instance of this class.
     */
    public static final ArrayResourceBundle getInstance(){
          return resources;
     }

    /**
     * Looks up by index in the shared bundle; ids are the constants above.
     */
    public static String getString(int id) {
           return resources.getStringImpl(id);
    }

    public static char getChar(int id) {
           return resources.getCharImpl(id);
    }

    public static Integer getInteger(int id) {
           return resources.getIntegerImpl(id);
    }

    /**
     * The only member that hands this class's own entries to ArrayResourceBundle.
     */
    protected Object[] getContents() {
           return contents;
     }

    /**
     * Each overload passes its arguments unchanged to formatImpl on the shared bundle.
     */
    public static String format(int id, Object[] params) {
           return resources.formatImpl(id, params);
      }

    public static String format(int id, Object obj0) {
           return resources.formatImpl( id, obj0 );
      }

    public static String format(int id, Object obj0, Object obj1) {
           return resources.formatImpl( id, obj0, obj1);
    }

    public static String format(int id, Object obj0, Object obj1, Object obj2) {
           return resources.formatImpl( id, obj0, obj1, obj2 );
    }




    /**
     * Caches the Class for Res rather than for this class, so both tables share one lookup name.
     */
    private static Class resClassCache;

    static
    {
        // The first expression loads and caches the class for Res; the second reuses the cache to
        // get the class loader for BundleLoader.
        resources = (ArrayResourceBundle)BundleLoader.getBundle(
      (resClassCache != null ? resClassCache : (resClassCache = loadClass("oracle.jdeveloper.wizard.common.Res"))).getName(),
      (resClassCache != null ? resClassCache : (resClassCache = loadClass("oracle.jdeveloper.wizard.common.Res"))).getClassLoader()
      );
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, which the static
     * initializer can throw without a try block.
     */
    static Class loadClass(String s) {
            try {
                return Class.forName(s);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
      }

}
