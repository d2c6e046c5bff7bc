/*
 * Japanese-free base table of UI strings for a Struts configuration editor: it holds 70 strings
 * that are looked up by integer position rather than by string key. A static bundle is loaded once
 * through BundleLoader using this class's name and class loader. The static getString, getChar and
 * getInteger helpers forward an index constant to that loaded bundle. The bundle framework reads
 * the table itself through getContents, so every public int constant must equal the position of
 * its string in the contents array.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle whose entries are addressed by int index, which is why every label has a numeric
 * constant below instead of a string key.
 */
public final class Struts extends ArrayResourceBundle
{

  /**
   * Built during static initialisation by asking BundleLoader for the bundle named after this
   * class, using this class's loader. The first ternary stores the Class in strutsClass, and the
   * second reuses it. The cast throws ClassCastException if the loader returns some other bundle
   * type.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(
    (Struts.strutsClass == null ? Struts.strutsClass = classForName("oracle.adfdt.controller.struts.legacyEditor.Struts")
     : Struts.strutsClass).getName(),
    (Struts.strutsClass == null ? Struts.strutsClass = classForName("oracle.adfdt.controller.struts.legacyEditor.Struts")
     : Struts.strutsClass).getClassLoader());
  /**
   * Each constant is a position in contents. For example, Remove = 1 selects "&Remove", the second
   * element.
   */
  public static final int Add = 0;
  public static final int Remove = 1;
  public static final int STRUTS_CONFIGURATION_EDITOR = 2;
  public static final int NAME = 3;
  public static final int PATH = 4;
  public static final int REDIRECT = 5;
  public static final int MAPPING_PATH = 6;
  /**
   * BROWSE1 and BROWSE2 have identical text but separate slots, so callers can use either without
   * sharing an index.
   */
  public static final int BROWSE1 = 7;
  public static final int BROWSE2 = 8;
  public static final int KEY = 9;
  public static final int PROPERTIES = 10;
  public static final int PROPERTY = 11;
  public static final int VALUE = 12;
  public static final int PARAMATER = 13;
  public static final int GENERAL = 14;
  public static final int FORM_BEAN = 15;
  public static final int FORWARDS = 16;
  public static final int EXCEPTIONS = 17;
  public static final int VALIDATE = 18;
  public static final int INPUT = 19;
  public static final int SCOPE = 20;
  public static final int ATTRIBUTE = 21;
  public static final int PREFIX = 22;
  public static final int SUFFIX = 23;
  public static final int TYPE = 24;
  public static final int HANDLER = 25;
  public static final int DYNAMIC = 26;
  public static final int CONFIGURATION_CLASS = 27;
  public static final int REQUEST_PROCESSOR_CLASS = 28;
  public static final int DEFAULT_CONTENT_TYPE = 29;
  public static final int DEBUG_LEVEL = 30;
  public static final int STORE_LOCAL = 31;
  public static final int NO_CACHE = 32;
  public static final int UPLOAD_INFORMATION = 33;
  public static final int MULTIPART_CLASS = 34;
  public static final int TEMP_DIRECTORY = 35;
  public static final int BUFFER_SIZE = 36;
  public static final int MAX_FILE_SIZE = 37;
  public static final int FACTORY_CLASS = 38;
  public static final int MESSAGE_KEY = 39;
  public static final int RETURN_NULL = 40;
  public static final int CLASS_NAME = 41;
  public static final int NEW_PLUGIN = 42;
  public static final int GENERAL_INFORMATION = 43;
  public static final int NEW_MESSAGE_RESOURCE = 44;
  public static final int CREATE_NEW_FORWARD = 45;
  public static final int CREATE_NEW_GLOBAL_EXCEPTION = 46;
  public static final int BEAN = 47;
  public static final int FORM_PROPERTIES = 48;
  public static final int INITIAL = 49;
  public static final int CREATE_NEW_DATASOURCE = 50;
  public static final int FORWARD = 51;
  public static final int INCLUDE = 52;
  public static final int ACTION_MAPPINGS = 53;
  public static final int CREATE_NEW_FORMBEAN = 54;
  public static final int ACTION_FORM_NAME = 55;
  public static final int ACTION_FORM_DIALOG_TITLE = 56;
  public static final int ACTION_FORM_DIALOG_TOP = 57;
  public static final int ACTION_DIALOG_TITLE = 58;
  public static final int ACTION_DIALOG_TOP = 59;
  public static final int DATA_ACTION_DIALOG_TITLE = 60;
  public static final int DATA_ACTION_DIALOG_TOP = 61;
  public static final int PAGE_PANEL_TITLE = 62;
  public static final int NEWPAGE_LABEL = 63;
  public static final int OPEN_EDITOR_LABEL = 64;
  public static final int DATA_ACTION_COMMENT1 = 65;
  public static final int DATA_ACTION_COMMENT2 = 66;
  public static final int DATA_ACTION_COMMENT3 = 67;
  public static final int DATA_ACTION_COMMENT4 = 68;
  /**
   * UNKNOWN = 69 is the highest index, so contents must hold exactly 70 elements for every
   * constant to resolve.
   */
  public static final int UNKNOWN = 69;
  /**
   * Element order is the whole mapping. Inserting or removing an entry shifts every later constant
   * onto the wrong text. Each multi-line literal joined with + is a single element, which keeps
   * the dialog-top texts at 57, 59 and 61.
   */
  private static final Object[] contents = {
    "&Add",      // Add
    "&Remove",      // Remove 
    "Struts Configuration Editor",      // Editor title
    "&Name:",      // Name
    "&Path:",      // Path
    "&Redirect",      // Redirect
    "",
    "&Browse...",      // Browse
    "&Browse...", // Browse 
    "&Key:",      //  Key
    "Properties",      //  Properties
    "Property",      //  Property
    "Value",      //  Value
    "Para&meter:",      //  Parameter
    "General",      //  &General
    "Form Bean",      //  Form Bean
    "Forwards",      //  Forwards
    "Exceptions",      //  Exceptions
    "&Validate:",      //  &Validate
    "&Input:",      //  &Input
    "&Scope:",      //  &Scope
    "&Attribute:",      //  &Attribute
    "&Prefix:",      //  &Prefix:
    "&Suffix:",      //  &Suffix:
    "&Type:",      //  &Type:
    "&Handler:",      //  &Handler:
    "&Dynamic",      //  &Dynamic
    "&Configuration Class:",      //  &Configuration Class
    "&RequestProcessor Class:",      //  &RequestProcessor Class
    "&Default Content Type:",      //  &Default Content Type
    "&Debug Level:",      //  &Debug Level
    "&Store Locale",      //  &Store Locale
    "&No Cache",      //  &No Cache
    "Upload Information",      //  Upload Information
    "&Multipart Class:",      //  &Multipart Class
    "&Temp Directory:",      //  &Temp Directory
    "&Buffer Size:",      //  &Buffer Size
    "&Max File Size:",      //  &Max File Size
    "&Factory Class:",      //  &Factory Class
    "&Message Key:",      //  &Message Key
    "&Return Null",      //  &Return Null
    "&Class Name:",      //  &Class Name
    "New Plug-In",      //  New Plug-In
    "General Information",      //  General Information
    "New Message Resource",      //  New Message Resource
    "Create New Forward",      //  Create New Forward
    "Create New Global Exception",      //  Create New Global Exception
    "Bean",      //  Bean
    "Form Properties",      //  Form Properties
    "Initial",      //  Initial
    "Create New Data Source",      //  Create New Data Source
    "&Forward",      //  &Forward
    "&Include",      //  &Include
    "Action Mappings",      // Action Mappings
    "Create New Form Bean",      // CreateNewForm Bean
    "&FormBean Name:",      //ActionForm name
    "Struts Form Bean", //Dialog title
    "What are the details of your new ActionForm class? "+
    "By convention, struts action form classes use a 'Form' suffix on their name.",   //dialogtop
    "Struts Action", //Dialog title
    "What are the details of your new Action class? "+
    "By convention, struts action classes use an 'Action' suffix on their name.",   //dialogtop
    "Struts Data Action", //Dialog title
    "What are the details of your new DataAction class? "+
    "By convention, struts action classes use an 'Action' suffix on their name.",  //dialogtop
    "Select or Create Page",  // page panel title
    "&Page Name:",                //NEWPAGE_LABEL
    "&Edit this page now",       // OPEN_EDITOR_LABEL
    "To handle an event named \"yourname\" add a method:",  //DATA_ACTION_COMMENT1
    "public void onYourname(DataActionContext ctx)",        //DATA_ACTION_COMMENT2
    "To override a method of the lifecycle, go to",         //DATA_ACTION_COMMENT3
    "the main menu \"Tools/Override Methods...\".",         //DATA_ACTION_COMMENT4
    "&Unknown",   // UNKNOWN
  };
  /**
   * Filled in while resources is initialised. It has no initializer of its own, so nothing resets
   * it after the resources field runs; giving it "= null" would wipe the cached Class.
   */
  static Class strutsClass;

  /**
   * Returns the single instance loaded in the static initializer rather than creating a new
   * bundle.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Looks up through the loaded bundle object, not this class's array directly, so the text comes
   * from whichever bundle instance BundleLoader returned for this name.
   */
  public static String getString(int i)
  {
    return resources.getStringImpl(i);
  }

  /**
   * Same index space as getString, but the entry is read through the bundle's char accessor.
   */
  public static char getChar(int i)
  {
    return resources.getCharImpl(i);
  }

  public static Integer getInteger(int i)
  {
    return resources.getIntegerImpl(i);
  }

  /**
   * Hook the ArrayResourceBundle base class uses to obtain the table. It returns the shared static
   * array, so the array must not be modified.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Wraps Class.forName so it can run inside a static field initializer, which cannot throw the
   * checked ClassNotFoundException.
   */
  static Class classForName(String string)
  {
    try
    {
      return Class.forName(string);
    }
    catch (ClassNotFoundException e)
    {
      // Rethrows as an Error, which fails class initialisation outright instead of leaving
      // resources null.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
