/*
 * Supplies int keys and a table of dialog labels, titles and help strings, plus static accessors
 * for them. The accessors do not read this class's array directly. They go through one shared
 * bundle, which BundleLoader loads once at class initialization using DialogArb's name and class
 * loader. The keys count up from zero one at a time, so each key is a position in the contents
 * array that getContents returns. Keys and array must stay in the same order and length.
 */
package oracle.adfdt.controller.struts.ui;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Entries are looked up by int key rather than by string name, as the accessors below show.
 */
public final class DialogArb_ja extends ArrayResourceBundle
{
  //-------------------------------------------------------------------------
  // Statics
  //-------------------------------------------------------------------------
  
  /**
   * The resources that will be backing this bundle.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle((DialogArb_ja.dialogArbClass == null ? (DialogArb_ja.dialogArbClass = classForName("oracle.adfdt.controller.struts.ui.DialogArb")) : DialogArb_ja.dialogArbClass).getName(), (DialogArb_ja.dialogArbClass == null ? (DialogArb_ja.dialogArbClass = classForName("oracle.adfdt.controller.struts.ui.DialogArb")) : DialogArb_ja.dialogArbClass).getClassLoader());

  /**
   * Each following key is the previous one plus one, so Add is 0 and PAGE_CONTROLLER_COMMENT4
   * works out to 23. That matches the 24 entries in contents, since the trailing comma adds no
   * element.
   */
  public static final int Add = 0;
  
  public static final int Remove = Add + 1;

  public static final int STRUTS_CONFIGURATION_EDITOR = Remove + 1;
  
  public static final int NAME = STRUTS_CONFIGURATION_EDITOR + 1;
  
  public static final int PATH = NAME + 1;
 
  public static final int REDIRECT = PATH + 1;
 
  /**
   * Resolves to 6, whose entry in contents is the empty string.
   */
  public static final int MAPPING_PATH = REDIRECT + 1;
   
  public static final int BROWSE1 = MAPPING_PATH + 1;

  /**
   * BROWSE1 (7) and BROWSE2 (8) have separate keys even though their entries in contents hold
   * identical text.
   */
  public static final int BROWSE2 = BROWSE1 + 1;

  public static final int ACTION_FORM_NAME = BROWSE2 + 1;

  public static final int ACTION_FORM_DIALOG_TITLE = ACTION_FORM_NAME + 1;

  public static final int ACTION_FORM_DIALOG_TOP = ACTION_FORM_DIALOG_TITLE + 1;

  public static final int ACTION_DIALOG_TITLE = ACTION_FORM_DIALOG_TOP + 1;

  public static final int ACTION_DIALOG_TOP = ACTION_DIALOG_TITLE + 1;

  public static final int PAGE_CONTROLLER_DIALOG_TITLE = ACTION_DIALOG_TOP + 1;

  public static final int PAGE_CONTROLLER_DIALOG_TOP = PAGE_CONTROLLER_DIALOG_TITLE + 1;

  public static final int PAGE_PANEL_TITLE = PAGE_CONTROLLER_DIALOG_TOP + 1;

  public static final int PAGE_PANEL_TOP = PAGE_PANEL_TITLE + 1;

  public static final int NEWPAGE_LABEL = PAGE_PANEL_TOP + 1;

  public static final int OPEN_EDITOR_LABEL = NEWPAGE_LABEL + 1;

  public static final int PAGE_CONTROLLER_COMMENT1 = OPEN_EDITOR_LABEL + 1;

  public static final int PAGE_CONTROLLER_COMMENT2 = PAGE_CONTROLLER_COMMENT1 + 1;

  public static final int PAGE_CONTROLLER_COMMENT3 = PAGE_CONTROLLER_COMMENT2 + 1;

  /**
   * Last key in the chain. Inserting a key mid-chain shifts every later value by one, so contents
   * needs a new entry at the same position or later lookups return the wrong text.
   */
  public static final int PAGE_CONTROLLER_COMMENT4 = PAGE_CONTROLLER_COMMENT3 + 1;

  /**
   * Returns the bundle loaded during class initialization; every call yields that same instance.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Delegates to the shared bundle, so the text comes from whatever BundleLoader resolved for
   * DialogArb's name, not necessarily from this class's array. For example, getString(NAME) looks
   * up index 3.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  /**
   * Same index lookup as getString, through the shared bundle's getCharImpl.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  /**
   * Same index lookup through getIntegerImpl; every entry shown in contents is a String.
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Returns the contents field itself rather than a copy.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  //-------------------------------------------------------------------------
  // Private Data
  //-------------------------------------------------------------------------
  
  private final static Object[] contents =
  { "\u8ffd\u52a0(&A)", "\u524a\u9664(&R)",
     "Struts\u69cb\u6210\u30a8\u30c7\u30a3\u30bf",
     "\u540d\u524d(&N):", "\u30d1\u30b9(&P):", "\u30ea\u30c0\u30a4\u30ec\u30af\u30c8\u3059\u308b(&R)",
     "", 
     "\u53c2\u7167(&B)...", "\u53c2\u7167(&B)...", 
     "\u30d5\u30a9\u30fc\u30e0Bean\u540d(&F):",
     "Struts\u30d5\u30a9\u30fc\u30e0Bean",
     "\u65b0\u898fActionForm\u30af\u30e9\u30b9\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u901a\u5e38\u3001Struts\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30d5\u30a9\u30fc\u30e0\u30fb\u30af\u30e9\u30b9\u306f\u540d\u524d\u306e\u6700\u5f8c\u306b'Form'\u3092\u4ed8\u3051\u307e\u3059\u3002\n\u65e2\u5b58\u306e\u30af\u30e9\u30b9\u3092\u4f7f\u7528\u3059\u308b\u5834\u5408\u306f\u3001\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30a4\u30f3\u30b9\u30da\u30af\u30bf\u3092\u4f7f\u7528\u3057\u3066form-bean\u30bf\u30a4\u30d7\u3092\u8a2d\u5b9a\u3057\u307e\u3059\u3002", 
     "Struts\u30a2\u30af\u30b7\u30e7\u30f3", 
     "\u65b0\u898fAction\u30af\u30e9\u30b9\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u901a\u5e38\u3001Struts\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30af\u30e9\u30b9\u306f\u540d\u524d\u306e\u6700\u5f8c\u306b'Action'\u3092\u4ed8\u3051\u307e\u3059\u3002\n\u65e2\u5b58\u306e\u30af\u30e9\u30b9\u3092\u4f7f\u7528\u3059\u308b\u5834\u5408\u306f\u3001\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30a4\u30f3\u30b9\u30da\u30af\u30bf\u3092\u4f7f\u7528\u3057\u3066action\u30bf\u30a4\u30d7\u3092\u8a2d\u5b9a\u3057\u307e\u3059\u3002", 
     "ADF PageController", 
     "\u65b0\u898fPageController\u30af\u30e9\u30b9\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u901a\u5e38\u3001PageController\u30af\u30e9\u30b9\u306f\u540d\u524d\u306e\u6700\u5f8c\u306b'PageController'\u3092\u4ed8\u3051\u307e\u3059\u3002\n\u65e2\u5b58\u306e\u30af\u30e9\u30b9\u3092\u4f7f\u7528\u3059\u308b\u5834\u5408\u306f\u3001PageDefinition\u3067\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30a4\u30f3\u30b9\u30da\u30af\u30bf\u3092\u4f7f\u7528\u3057\u3066PageController\u30af\u30e9\u30b9\u3092\u8a2d\u5b9a\u3057\u307e\u3059\u3002", 
     "\u30da\u30fc\u30b8\u306e\u9078\u629e\u307e\u305f\u306f\u4f5c\u6210",
     "\u30da\u30fc\u30b8\u306e\u5834\u6240\u3092\u5165\u529b\u3057\u307e\u3059\u3002",
     "\u30da\u30fc\u30b8\u540d(&P):",
     "\u3053\u306e\u30da\u30fc\u30b8\u3092\u3059\u3050\u306b\u7de8\u96c6(&E)",
     "\"yourname\"\u3068\u3044\u3046\u540d\u524d\u306e\u30a4\u30d9\u30f3\u30c8\u3092\u51e6\u7406\u3059\u308b\u306b\u306f\u3001\u6b21\u306e\u30e1\u30bd\u30c3\u30c9\u3092\u8ffd\u52a0\u3057\u307e\u3059:",
     "public void onYourname(PageLifecycleContext ctx)",
     "\u30e9\u30a4\u30d5\u30b5\u30a4\u30af\u30eb\u306e\u30e1\u30bd\u30c3\u30c9\u3092\u30aa\u30fc\u30d0\u30fc\u30e9\u30a4\u30c9\u3059\u308b\u306b\u306f\u3001",
     "\u30e1\u30a4\u30f3\u30fb\u30e1\u30cb\u30e5\u30fc\u306e\u300c\u30c4\u30fc\u30eb\u300d\u304b\u3089\u300c\u30e1\u30bd\u30c3\u30c9\u306e\u30aa\u30fc\u30d0\u30fc\u30e9\u30a4\u30c9...\u300d\u3092\u9078\u629e\u3057\u307e\u3059\u3002",
            
  };

  //-------------------------------------------------------------------------
  // Static Methods
  //-------------------------------------------------------------------------
  
  // Cached class used to locate the bundle.
  static Class dialogArbClass;

  // Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
  static Class classForName(String name)
  {
    // Class.forName throws the checked ClassNotFoundException, which the field initializer for
    // resources cannot declare, so it is caught here.
    try 
    {
      return Class.forName(name); 
    } 
    catch (ClassNotFoundException e) 
    {
      // Rethrown as an Error, so a missing class makes initialization of this class fail instead
      // of leaving resources unset.
      throw new NoClassDefFoundError (e.getMessage());
    }
  }
}
