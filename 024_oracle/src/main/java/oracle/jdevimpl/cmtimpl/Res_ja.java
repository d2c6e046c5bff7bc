/*
 * Holds a fixed table of message strings, each reached by an int constant, and offers static
 * helpers that read from one bundle loaded once under the base name of the package's Res class. A
 * caller passes a constant such as ClassNotFound (10) to getString or to a format overload and
 * gets back the entry at that position from the loaded bundle. The static initializer must finish
 * before any static accessor runs, because every accessor dereferences the shared bundle field
 * that the initializer assigns.
 */
package oracle.jdevimpl.cmtimpl;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Each static accessor works on myResourceBundle, the object BundleLoader returned for the base
 * name. It does not use whichever instance has getContents called on it, so the table that answers
 * depends on what that loader selects.
 */
public final class Res_ja extends ArrayResourceBundle
{

    /**
     * A public no-argument constructor lets the class be instantiated by name through reflection.
     * It does no work because the table lives in the static sContents array.
     */
    public Res_ja()
    {
    }

    /**
     * Returns the shared bundle built in the static initializer; every call gets the same object.
     */
    public static final ArrayResourceBundle getInstance()
    {
        return myResourceBundle;
    }

    /**
     * Reads the entry at the given constant's position from the shared bundle; for example,
     * getString(OK) reads index 20.
     */
    public static String getString(int key)
    {
        return myResourceBundle.getStringImpl(key);
    }

    /**
     * Reads the entry at key from the shared bundle as a char, leaving the conversion to
     * getCharImpl.
     */
    public static char getChar(int key)
    {
        return myResourceBundle.getCharImpl(key);
    }

    /**
     * Reads the entry at key from the shared bundle as an Integer, leaving the conversion to
     * getIntegerImpl.
     */
    public static Integer getInteger(int key)
    {
        return myResourceBundle.getIntegerImpl(key);
    }

    /**
     * Hands the 64-entry table to the ArrayResourceBundle base class. The entry at array position
     * n is the one named by the constant with value n, so inserting or removing an entry shifts
     * every later key.
     */
    protected Object[] getContents()
    {
        return sContents;
    }

    /**
     * Passes the index and the argument array to formatImpl of the shared bundle. Several entries
     * carry numbered placeholders such as {0} and {1} that these arguments are meant for.
     */
    public static String format(int index, Object params[])
    {
        return myResourceBundle.formatImpl(index, params);
    }

    /**
     * One-argument form, for entries that use only {0}, such as ClassNotFound (10).
     */
    public static String format(int index, Object param1)
    {
        return myResourceBundle.formatImpl(index, param1);
    }

    /**
     * Two-argument form, for entries that use {0} and {1}, such as NotABean (12).
     */
    public static String format(int index, Object param1, Object param2)
    {
        return myResourceBundle.formatImpl(index, param1, param2);
    }

    /**
     * Three-argument form, forwarding param1 through param3 unchanged to formatImpl.
     */
    public static String format(int index, Object param1, Object param2, Object param3)
    {
        return myResourceBundle.formatImpl(index, param1, param2, param3);
    }

    /**
     * Assigned once in the static block and read by every static accessor; it is null until that
     * block has run.
     */
    private static final ArrayResourceBundle myResourceBundle;
    /**
     * These constants are positions 0 through 63 in sContents, and each must keep matching the
     * order of the array entries.
     */
    public static final int ReadingBeanInfo = 0;
    public static final int FieldNameDisplayName = 1;
    public static final int FieldNameShortDesc = 2;
    public static final int FieldNameIllegalChar = 3;
    public static final int FieldNameExists = 4;
    public static final int FieldNameIllegal = 5;
    public static final int FieldNameClassExists = 6;
    public static final int RenameError = 7;
    public static final int ClassNotInFile = 8;
    public static final int ClassNotPublic = 9;
    public static final int ClassNotFound = 10;
    public static final int ClassIsInterface = 11;
    public static final int NotABean = 12;
    public static final int SetterException = 13;
    public static final int SerializeObject = 14;
    public static final int SuccessfulSerialize = 15;
    public static final int FailedSerialize = 16;
    public static final int CancelSerialize = 17;
    public static final int SerializingTo = 18;
    public static final int SerializeFileExists = 19;
    public static final int OK = 20;
    public static final int Cancel = 21;
    public static final int Help = 22;
    public static final int ResDlgBundleNotFound = 23;
    public static final int ResDlgKeyExists = 24;
    public static final int ResDlgInvalidKey = 25;
    public static final int ResDlgTitle = 26;
    public static final int ResDlgDetails = 27;
    public static final int ResDlgIsNotRes = 28;
    public static final int ResDlgIsRes = 29;
    public static final int ResDlgBundleName = 30;
    public static final int ResDlgKeyName = 31;
    public static final int ResDlgNewButton = 32;
    public static final int ResDlgUseAltKeyname = 33;
    public static final int ResDlgErrorTitle = 34;
    public static final int ResDlgKeyFromValue = 35;
    public static final int ResDlgKeyFromNames = 36;
    public static final int CreateResTitle = 37;
    public static final int CreateResNewName = 38;
    public static final int CreateResType = 39;
    public static final int CreateResBundleExists = 40;
    public static final int CreateResInternalErr = 41;
    public static final int ReadOnlyFile = 42;
    public static final int GENERIC_UNDO = 43;
    public static final int PARSE_ERROR = 44;
    public static final int UNKNOWN_REFERENCE = 45;
    public static final int METHOD_NOT_FOUND = 46;
    public static final int FIELD_NOT_FOUND = 47;
    public static final int ERROR = 48;
    public static final int METHOD_NOT_STATIC = 49;
    public static final int FAILED_LOADING_CLASS = 50;
    public static final int EVENTS = 51;
    public static final int EVENT_PROMPT = 52;
    public static final int SAMPLE = 53;
    public static final int INVALID_METHOD_NAME = 54;
    public static final int REMOVE_HANDLER = 55;
    public static final int UNRECOGNIZED_SUPERCLASS = 56;
    public static final int PROXY_NOT_FOUND = 57;
    public static final int TYPE_NOT_FOUND = 58;
    public static final int USE_RED_BEAN = 59;
    public static final int BAD_BEAN_SUPER = 60;
    public static final int ANONYMOUS_CLASS = 61;
    public static final int OBJECTS = 62;
    public static final int PASTE = 63;
    /**
     * Sixty-four entries, one per constant above and in constant order. Several hold placeholders
     * like {0} and {1}, and some wrap {0} in doubled apostrophes.
     */
    private static final Object sContents[] = {
            "\u30AF\u30E9\u30B9{0}\u306EBeanInfo\u3092\u8AAD\u53D6\u308A\u4E2D...", "name", "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u5909\u6570\u540D", "\u30D5\u30A3\u30FC\u30EB\u30C9\u540D\u306B\u306F\u4E0D\u6B63\u306A\u6587\u5B57\u304C\u3042\u308A\u307E\u3059\u3002", "\u30D5\u30A3\u30FC\u30EB\u30C9\u540D\u306F\u3059\u3067\u306B\u4F7F\u7528\u3055\u308C\u3066\u3044\u307E\u3059\u3002", "\u30D5\u30A3\u30FC\u30EB\u30C9\u540D\u304C\u4E0D\u6B63\u3067\u3059\u3002", "\u30D5\u30A3\u30FC\u30EB\u30C9\u540D\u306F\u3059\u3067\u306B\u30AF\u30E9\u30B9\u540D\u3068\u3057\u3066\u4F7F\u7528\u3055\u308C\u3066\u3044\u307E\u3059\u3002", "\u540D\u524D\u306E\u5909\u66F4\u30A8\u30E9\u30FC", "\u30AF\u30E9\u30B9''{0}''\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002", "\u30AF\u30E9\u30B9''{0}''\u304Cpublic\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002", "\u30AF\u30E9\u30B9''{0}''\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002", "\u30AF\u30E9\u30B9''{0}''\u306F\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u3067\u3059\u3002", "\u8B66\u544A: {0}({1}\u3067\u4F7F\u7528)\u306F\u6709\u52B9\u306AJavaBean\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002\u30D1\u30E9\u30E1\u30FC\u30BF\u306A\u3057\u306E\u30B3\u30F3\u30B9\u30C8\u30E9\u30AF\u30BF\u304C\u5FC5\u8981\u3067\u3059\u3002", "\u8B66\u544A: \"{0}\"\u30D7\u30ED\u30D1\u30C6\u30A3\u3092\u8A2D\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002{1}", "{0}\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA\u3057\u3066\u30D5\u30A1\u30A4\u30EB\u306B\u4FDD\u5B58", "{0}\u3092{1}\u306B\u6B63\u5E38\u306B\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA\u3057\u307E\u3057\u305F\u3002", "{1}\u306E\u305F\u3081{0}\u3092\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002", "\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA\u304C\u53D6\u308A\u6D88\u3055\u308C\u307E\u3057\u305F\u3002", "\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA\u3057\u305F\u51FA\u529B\u30D5\u30A1\u30A4\u30EB\u3092{0}\u306B\u66F8\u304D\u8FBC\u307F\u307E\u3059\u3002\u3088\u308D\u3057\u3044\u3067\u3059\u304B\u3002", "\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA\u3055\u308C\u305F\u30D5\u30A1\u30A4\u30EB{0}\u304C\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002\u4E0A\u66F8\u304D\u3057\u3066\u3082\u3044\u3044\u3067\u3059\u304B\u3002", "OK", "\u53D6\u6D88", "\u30D8\u30EB\u30D7", "\u30EA\u30BD\u30FC\u30B9{0}\u306F\u5B58\u5728\u3057\u307E\u305B\u3093\u3002", "\u30AD\u30FC\"{0}\"\u306FResourceBundle \"{1}\"\u5185\u306B\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002\n\u65E2\u5B58\u306E\u30AD\u30FC\u3092\u518D\u4F7F\u7528\u3059\u308B\u5834\u5408\u306F\u300C\u306F\u3044\u300D\u3092\u3001\u65B0\u3057\u3044\u5024\u3067\u4E0A\u66F8\u304D\u3059\u308B\u5834\u5408\u306F\u300C\u3044\u3044\u3048\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u30AD\u30FC\"{0}\"\u306B\u306F\u7121\u52B9\u306A\u6587\u5B57\u304C\u3042\u308A\u307E\u3059\u3002ASCII\u6587\u5B57\u306E\u307F\u4F7F\u7528\u53EF\u80FD\u3067\u3059\u3002", "\u30ED\u30FC\u30AB\u30E9\u30A4\u30BA\u53EF\u80FD\u306A\u30D7\u30ED\u30D1\u30C6\u30A3\u8A2D\u5B9A", "\u30BF\u30FC\u30B2\u30C3\u30C8ResourceBundle", "\u30C6\u30AD\u30B9\u30C8\u3092\u6587\u5B57\u5B9A\u6570\u3068\u3057\u3066\u683C\u7D0D", "\u30C6\u30AD\u30B9\u30C8\u3092\u30ED\u30FC\u30AB\u30E9\u30A4\u30BA\u7528\u306BResourceBundle\u306B\u683C\u7D0D", "ResourceBundle\u540D", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30AD\u30FC", "\u65B0\u898F...", "\u65B0\u898F\u30AD\u30FC\u540D\u306B\u4EE3\u66FF\u30D5\u30A9\u30FC\u30E0\u3092\u4F7F\u7528", "ResourceBundle\u30A8\u30E9\u30FC", "\u6587\u5B57\u5217\u5024\u304B\u3089\u30AD\u30FC\u3092\u751F\u6210", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u540D\u304A\u3088\u3073\u30D7\u30ED\u30D1\u30C6\u30A3\u540D\u304B\u3089\u30AD\u30FC\u3092\u751F\u6210", "ResourceBundle\u306E\u4F5C\u6210", "\u540D\u524D", "\u30BF\u30A4\u30D7", "\u30EA\u30BD\u30FC\u30B9\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002",
            "\u5185\u90E8\u30A8\u30E9\u30FC: {0}", "\u30D7\u30ED\u30D1\u30C6\u30A3\u3092\u5909\u66F4\u3067\u304D\u307E\u305B\u3093\u3002\u30D5\u30A1\u30A4\u30EB\u306F\u8AAD\u53D6\u308A\u5C02\u7528\u3067\u3059\u3002", "UI\u306E\u5909\u66F4", "\u30BD\u30FC\u30B9\u306E\u89E3\u6790\u30A8\u30E9\u30FC", "\u53C2\u7167{0}\u3092\u8A8D\u8B58\u3067\u304D\u307E\u305B\u3093\u3002", "\u30AF\u30E9\u30B9{1}\u306B\u30E1\u30BD\u30C3\u30C9{0}\u306F\u5B58\u5728\u3057\u307E\u305B\u3093\u3002", "\u30AF\u30E9\u30B9{1}\u306B\u30D5\u30A3\u30FC\u30EB\u30C9{0}\u306F\u5B58\u5728\u3057\u307E\u305B\u3093\u3002", "\u4E0D\u660E\u306A\u30A8\u30E9\u30FC", "\u30AF\u30E9\u30B9{1}\u306E\u30E1\u30BD\u30C3\u30C9{0}\u304Cstatic\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002", "\u30AF\u30E9\u30B9{0}\u306E\u30ED\u30FC\u30C9\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002", "\u30A4\u30D9\u30F3\u30C8",
            "\u30A4\u30D9\u30F3\u30C8\u30FB\u30CF\u30F3\u30C9\u30E9\u304B\u3089\u547C\u3073\u51FA\u3059\u751F\u6210\u30E1\u30BD\u30C3\u30C9\u30FB\u30B9\u30BF\u30D6\u306E\u540D\u524D\u3092\u5165\u529B\u3057\u307E\u3059\u3002", "\u30B5\u30F3\u30D7\u30EB\u30FB\u30CF\u30F3\u30C9\u30E9:",
            "\u7121\u52B9\u306A\u30E1\u30BD\u30C3\u30C9\u540D", "\u3053\u306E\u30A4\u30D9\u30F3\u30C8\u304B\u3089\u30E1\u30BD\u30C3\u30C9\u306E\u95A2\u9023\u3092\u306A\u304F\u3057\u307E\u3059\u3002", "\u30B9\u30FC\u30D1\u30FC\u30AF\u30E9\u30B9{0}\u3092\u8A8D\u8B58\u3067\u304D\u306A\u3044\u304B\u3001\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u7DE8\u96C6\u304C\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002", "\u767B\u9332\u6E08\u306E\u30D7\u30ED\u30AD\u30B7\u5B9F\u88C5\u30AF\u30E9\u30B9{0}\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002", "\u30BF\u30A4\u30D7{0}\u3092\u8A8D\u8B58\u3067\u304D\u307E\u305B\u3093\u3002", "{0}\u306E\u30E9\u30A4\u30D6\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u5316\u3067\u304D\u307E\u305B\u3093\u3002\u304B\u308F\u308A\u306B\u30D7\u30EC\u30FC\u30B9\u30DB\u30EB\u30C0\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u4F7F\u7528\u3057\u307E\u3059",
            "UIEditor\u3067\u4F7F\u7528\u3059\u308B\u30B9\u30FC\u30D1\u30FC\u30AF\u30E9\u30B9\u306E\u30E9\u30A4\u30D6\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u5316\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u30B9\u30FC\u30D1\u30FC\u30AF\u30E9\u30B9\u306F\u62BD\u8C61\u30AF\u30E9\u30B9\u3067\u306F\u306A\u304F\u3001public\u306E\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30B3\u30F3\u30B9\u30C8\u30E9\u30AF\u30BF\u3092\u6301\u3064public\u30AF\u30E9\u30B9\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002\u305D\u3046\u3067\u306A\u3044\u5834\u5408\u3001UIEditor\u3067\u8A2D\u8A08\u6642\u306B\u4F7F\u7528\u3059\u308B\u30D7\u30ED\u30AD\u30B7\u3092\u767B\u9332\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002",
            "\u8A2D\u8A08\u6642\u306B\u7121\u540D\u306E\u5185\u90E8\u30AF\u30E9\u30B9\u3092\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u5316\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u30D7\u30EC\u30FC\u30B9\u30DB\u30EB\u30C0\u306B\u306F\u30D9\u30FC\u30B9\u30FB\u30AF\u30E9\u30B9{0}\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8", "{0}\u306E\u8CBC\u4ED8\u3051",

    };

    /**
     * Caches the Class object for oracle.jdevimpl.cmtimpl.Res so the forName lookup is not
     * repeated.
     */
    private static Class resClass;

    /**
     * Runs after sContents is set, since static initializers run in textual order. It resolves
     * Res, uses its name as the bundle base name, and loads the bundle through Res's class loader,
     * so the search covers the loader that Res itself came from.
     */
    static 
    {
        Class bundleClass;
        // Loads Res by name only when the cache is empty, storing the result in both the local
        // variable and the field.
        if ((bundleClass = resClass) == null)
        {
            bundleClass = resClass = ((Res_ja.class$("oracle.jdevimpl.cmtimpl.Res")));
        }
        String bundleName = bundleClass.getName();
        // resClass was filled just above, so this check finds it set and the cached Class is
        // reused.
        if (resClass == null)
        {
            resClass = ((Res_ja.class$("oracle.jdevimpl.cmtimpl.Res")));
        }
        // The cast expects BundleLoader to return an ArrayResourceBundle. Any other type throws
        // ClassCastException here, which surfaces as ExceptionInInitializerError and leaves the
        // class unusable.
        myResourceBundle = (ArrayResourceBundle) BundleLoader.getBundle(bundleName, resClass.getClassLoader());
    }

    /**
     * Resolves a class by its fully qualified name with Class.forName. A checked
     * ClassNotFoundException becomes an unchecked NoClassDefFoundError that keeps only the
     * message.
     */
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
