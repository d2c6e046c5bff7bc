package oracle.adfdt.controller.struts.ui;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Arb file associated with locale issues on dialog names.
 */
public final class DialogArb extends ArrayResourceBundle
{
  //-------------------------------------------------------------------------
  // Statics
  //-------------------------------------------------------------------------
  
  /**
   * The resources that will be backing this bundle.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle((DialogArb.dialogArbClass == null ? (DialogArb.dialogArbClass = classForName("oracle.adfdt.controller.struts.ui.DialogArb")) : DialogArb.dialogArbClass).getName(), (DialogArb.dialogArbClass == null ? (DialogArb.dialogArbClass = classForName("oracle.adfdt.controller.struts.ui.DialogArb")) : DialogArb.dialogArbClass).getClassLoader());

  /**
   * Label for the add button.
   */
  public static final int Add = 0;
  
  /**
   * Label for the remove button.
   */
  public static final int Remove = 1;

  /**
   * Enum representing the editor title for the Struts Configuration Editor.
   */
  public static final int STRUTS_CONFIGURATION_EDITOR = 2;
  
  /**
   * Label for the name field.
   */
  public static final int NAME = 3;
  
  /**
   * Label for the path field.
   */
  public static final int PATH = 4;
 
  /**
   * Label for the redirect field.
   */
  public static final int REDIRECT = 5;
 
  /**
   * Text for the mapping path; empty.
   */
  public static final int MAPPING_PATH = 6;
   
  /**
   * Label for the first browse button.
   */
  public static final int BROWSE1 = 7;

  /**
   * Label for the second browse button.
   */
  public static final int BROWSE2 = 8;

  /**
   * Label for the action form bean name field.
   */
  public static final int ACTION_FORM_NAME = 9;

  /**
   * Title for the action form dialog.
   */
  public static final int ACTION_FORM_DIALOG_TITLE = 10;

  /**
   * String shown on the Action form dialog.
   */
  public static final int ACTION_FORM_DIALOG_TOP = 11;

  /**
   * Title for the action dialog.
   */
  public static final int ACTION_DIALOG_TITLE = 12;

  /**
   * String shown on the Action dialog.
   */
  public static final int ACTION_DIALOG_TOP = 13;

  /**
   * Title for the java PageController dialog.
   */
  public static final int PAGE_CONTROLLER_DIALOG_TITLE = 14;

  /**
   * String shown on the java PageController dialog.
   */
  public static final int PAGE_CONTROLLER_DIALOG_TOP = 15;

  /**
   * Title for the page panel.
   */
  public static final int PAGE_PANEL_TITLE = 16;

  /**
   * String shown on the page panel.
   */
  public static final int PAGE_PANEL_TOP = 17;

  /**
   * Label for the page name field in the PagePanel.
   */
  public static final int NEWPAGE_LABEL = 18;

  /**
   * Label for the checkbox to open the page.
   */
  public static final int OPEN_EDITOR_LABEL = 19;

  /**
   * Text on the panel label that reads 
   * "To handle an event named "yourname" add a method:"
   */
  public static final int PAGE_CONTROLLER_COMMENT1 = 20;

  /**
   * Text on the panel label that reads 
   * "public void onYourname(PageLifecycleContext ctx)".
   */
  public static final int PAGE_CONTROLLER_COMMENT2 = 21;

  /**
   * Text on the panel label that reads 
   * "To override a method of the lifecycle, go to"
   */
  public static final int PAGE_CONTROLLER_COMMENT3 = 22;

  /**
   * Text on the panel label that reads 
   * "the main menu "Tools/Override Methods..."."
   */
  public static final int PAGE_CONTROLLER_COMMENT4 = 23;

  /**
   * Returns the shared bundle instance.
   * 
   * @return a reference to the resource bundle
   */
  public static final ArrayResourceBundle getInstance()
  {
    // The bundle is built once, while this class initializes, and the same instance is returned on
    // every call. It is looked up by this class's own name and class loader.
    return resources;
  }

  /**
   * Returns a String resource.
   * 
   * @param key index of the resource
   * 
   * @return the String resource
   */
  public static String getString(int key)
  {
    // The key should be one of the index constants above. Each constant is a position in contents,
    // so NAME (3) reads the fourth entry, "&Name:".
    return resources.getStringImpl(key);
  }

  /**
   * Returns a Char resource.
   * 
   * @param key index of the resource
   * 
   * @return the char resource
   */
  public static char getChar(int key)
  {
    // Uses the same indexing as getString; the entry at the key is read as a char.
    return resources.getCharImpl(key);
  }

  /**
   * Returns an Integer resource.
   * 
   * @param key index of the resource
   * 
   * @return the Integer resource
   */
  public static Integer getInteger(int key)
  {
    // Uses the same indexing as getString; the entry at the key is read as an Integer.
    return resources.getIntegerImpl(key);
  }

  /**
   * Returns an array of resources.
   * 
   * @return an array of resources
   */
  protected Object[] getContents()
  {
    // Returns the one static array itself, not a copy. Its order defines the constants: entry n
    // belongs to the constant whose value is n, so the 24 entries cover Add (0) through
    // PAGE_CONTROLLER_COMMENT4 (23). Inserting a string without shifting the constants after it
    // makes every later key read its neighbour's text. The trailing comma after the last string
    // adds no entry.
    return contents;
  }

  //-------------------------------------------------------------------------
  // Private Data
  //-------------------------------------------------------------------------
  
  /**
   * The resources.
   */
  private final static Object[] contents =
  { "&Add", "&Remove", 
     "Struts Configuration Editor", 
     "&Name:", "&Path:", "&Redirect?",
     "", 
     "&Browse...", "&Browse...", 
     "&Form Bean Name:",
     "Struts Form Bean", 
     "What are the details of your new ActionForm class? By convention, struts action form classes use a 'Form' suffix on their name.\nIf you would like to use an existing class, use Property Inspector to set form-bean type.", 
     "Struts Action", 
     "What are the details of your new Action class? By convention, struts action classes use an 'Action' suffix on their name.\nIf you would like to use an existing class, use Property Inspector to set action type.", 
     "ADF PageController", 
     "What are the details of your new PageController class? By convention, PageController classes use a 'PageController' suffix on their name.\nIf you would like to use an existing class, use Property Inspector on the PageDefinition to set the PageController class.", 
     "Select or Create Page",
     "Enter location of your page.",
     "&Page Name:",
     "&Edit this page now",
     "To handle an event named \"yourname\" add a method:",
     "public void onYourname(PageLifecycleContext ctx)",
     "To override a method of the lifecycle, go to",
     "the main menu \"Tools/Override Methods...\".",
  };

  //-------------------------------------------------------------------------
  // Static Methods
  //-------------------------------------------------------------------------
  
  // Cached class used to locate the bundle.
  static Class dialogArbClass;

  // Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
  static Class classForName(String name)
  {
    // Called from the initializer of resources, where a checked exception cannot be thrown.
    try 
    {
      return Class.forName(name); 
    } 
    catch (ClassNotFoundException e) 
    {
      // NoClassDefFoundError is an Error, so it leaves the static initializer unwrapped and the
      // class fails to initialize.
      throw new NoClassDefFoundError (e.getMessage());
    }
  }
}
