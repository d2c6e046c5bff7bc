package oracle.adfdt.controller.struts.legacyEditor;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Index-addressed bundle like Struts. Callers select an entry by one of the int constants below.
 */
public final class Struts_ja extends ArrayResourceBundle
{
   /**
    * Resolves the same bundle name and loader as the base class. The Struts Class is cached in
    * strutsClass by the first ternary and reused by the second, so classForName runs at most once
    * here. A bundle that is not an ArrayResourceBundle makes the cast throw ClassCastException
    * during class initialisation.
    */
   private final static ArrayResourceBundle resources =
   (ArrayResourceBundle)BundleLoader.getBundle( (Struts_ja.strutsClass == null ? Struts_ja.strutsClass
   = classForName("oracle.adfdt.controller.struts.legacyEditor.Struts") : Struts_ja.strutsClass).getName(),
   (Struts_ja.strutsClass == null ? Struts_ja.strutsClass = classForName("oracle.adfdt.controller.struts.legacyEditor.Struts") : Struts_ja.strutsClass).getClassLoader());
   /**
    * These constants repeat the base class values exactly. Any index changed in one file must
    * change in both, or the same constant would pick different labels in the two languages.
    */
   public final static int Add = 0;
   public final static int Remove = 1;
   public final static int STRUTS_CONFIGURATION_EDITOR = 2;
   public final static int NAME = 3;
   public final static int PATH = 4;
   public final static int REDIRECT = 5;
   /**
    * This slot is present in both tables so that BROWSE1 still lands on 7. Removing it would shift
    * all later entries by one.
    */
   public final static int MAPPING_PATH = 6;
   public final static int BROWSE1 = 7;
   public final static int BROWSE2 = 8;
   public final static int KEY = 9;
   public final static int PROPERTIES = 10;
   public final static int PROPERTY = 11;
   public final static int VALUE = 12;
   /**
    * The spelling PARAMATER matches the base class constant, so code written against either class
    * compiles against the other.
    */
   public final static int PARAMATER = 13;
   public final static int GENERAL = 14;
   public final static int FORM_BEAN = 15;
   public final static int FORWARDS = 16;
   public final static int EXCEPTIONS = 17;
   public final static int VALIDATE = 18;
   public final static int INPUT = 19;
   public final static int SCOPE = 20;
   public final static int ATTRIBUTE = 21;
   public final static int PREFIX = 22;
   public final static int SUFFIX = 23;
   public final static int TYPE = 24;
   public final static int HANDLER = 25;
   public final static int DYNAMIC = 26;
   public final static int CONFIGURATION_CLASS = 27;
   public final static int REQUEST_PROCESSOR_CLASS = 28;
   public final static int DEFAULT_CONTENT_TYPE = 29;
   public final static int DEBUG_LEVEL = 30;
   /**
    * STORE_LOCAL is index 31 in both classes, and its trailing comment labels the entry as Store
    * Locale.
    */
   public final static int STORE_LOCAL = 31;
   public final static int NO_CACHE = 32;
   public final static int UPLOAD_INFORMATION = 33;
   public final static int MULTIPART_CLASS = 34;
   public final static int TEMP_DIRECTORY = 35;
   public final static int BUFFER_SIZE = 36;
   public final static int MAX_FILE_SIZE = 37;
   public final static int FACTORY_CLASS = 38;
   public final static int MESSAGE_KEY = 39;
   public final static int RETURN_NULL = 40;
   public final static int CLASS_NAME = 41;
   public final static int NEW_PLUGIN = 42;
   public final static int GENERAL_INFORMATION = 43;
   public final static int NEW_MESSAGE_RESOURCE = 44;
   public final static int CREATE_NEW_FORWARD = 45;
   public final static int CREATE_NEW_GLOBAL_EXCEPTION = 46;
   public final static int BEAN = 47;
   public final static int FORM_PROPERTIES = 48;
   public final static int INITIAL = 49;
   public final static int CREATE_NEW_DATASOURCE = 50;
   public final static int FORWARD = 51;
   public final static int INCLUDE = 52;
   public final static int ACTION_MAPPINGS = 53;
   public final static int CREATE_NEW_FORMBEAN = 54;
   public final static int ACTION_FORM_NAME = 55;
   public final static int ACTION_FORM_DIALOG_TITLE = 56;
   public final static int ACTION_FORM_DIALOG_TOP = 57;
   public final static int ACTION_DIALOG_TITLE = 58;
   public final static int ACTION_DIALOG_TOP = 59;
   public final static int DATA_ACTION_DIALOG_TITLE = 60;
   public final static int DATA_ACTION_DIALOG_TOP = 61;
   public final static int PAGE_PANEL_TITLE = 62;
   public final static int NEWPAGE_LABEL = 63;
   public final static int OPEN_EDITOR_LABEL = 64;
   public final static int DATA_ACTION_COMMENT1 = 65;
   public final static int DATA_ACTION_COMMENT2 = 66;
   public final static int DATA_ACTION_COMMENT3 = 67;
   public final static int DATA_ACTION_COMMENT4 = 68;
   /**
    * With UNKNOWN = 69 as the last index, contents must contain exactly 70 elements for every
    * constant to resolve.
    */
   public final static int UNKNOWN = 69;
   /**
    * Position is the only link between an entry and its constant; the trailing English comments
    * are just labels. Each string sits at the same index as its counterpart in Struts, and the
    * blank lines between some entries do not create elements. A mismatch in count or order would
    * return text belonging to a neighbouring constant.
    */
   private final static Object[] contents =
   {
      "\u8ffd\u52a0(&A)", //Add
      "\u524a\u9664(&R)", //Remove
      "Struts\u69cb\u6210\u30a8\u30c7\u30a3\u30bf", //Editor title
      "\u540d\u524d(&N):", // Name
      "\u30d1\u30b9(&P):", // Path
      "\u30ea\u30c0\u30a4\u30ec\u30af\u30c8(&R)", // Redirect
      "",
      "\u53c2\u7167(&B)...", // Browse
      "\u53c2\u7167(&B)...", // Browse
      "\u30ad\u30fc(&K):", // Key
      "\u30d7\u30ed\u30d1\u30c6\u30a3", // Properties
      "\u30d7\u30ed\u30d1\u30c6\u30a3", // Property
      "\u5024", // Value
      "\u30d1\u30e9\u30e1\u30fc\u30bf(&M):", // Parameter
      "\u4e00\u822c", // General
      "\u30d5\u30a9\u30fc\u30e0Bean", // Form Bean
      "\u30d5\u30a9\u30ef\u30fc\u30c9", // Forwards
      "\u4f8b\u5916", // Exceptions
      "\u691c\u8a3c(&V):", // Validate
      "\u5165\u529b(&I):", // Input
      "\u30b9\u30b3\u30fc\u30d7(&S):", // Scope
      "\u5c5e\u6027(&A):", // Attribute
      "\u63a5\u982d\u8f9e(&P):", // Prefix:
      "\u63a5\u5c3e\u8f9e(&S):", // Suffix:
      "\u30bf\u30a4\u30d7(&T):", // Type:
      "\u30cf\u30f3\u30c9\u30e9(&H):", // Handler:
      "\u52d5\u7684(&D)", // &Dynamic
      "\u69cb\u6210\u30af\u30e9\u30b9(&C):", // &Configuration Class:
      "RequestProcessor\u30af\u30e9\u30b9(&R):", // &RequestProcessor Class:
      "\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u30b3\u30f3\u30c6\u30f3\u30c4\u30fb\u30bf\u30a4\u30d7(&D):", // &Default Content Type:
      "\u30c7\u30d0\u30c3\u30b0\u30fb\u30ec\u30d9\u30eb(&D):", // Debug Level:
      "\u30ed\u30b1\u30fc\u30eb\u3092\u4fdd\u5b58(&S)", // Store Locale
      "\u30ad\u30e3\u30c3\u30b7\u30e5\u306e\u7981\u6b62(&N)", // No Cache
      "\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u60c5\u5831", // Upload Information
      "\u30de\u30eb\u30c1\u30d1\u30fc\u30c8\u30fb\u30af\u30e9\u30b9(&M):", // Multipart Class
      "\u4f5c\u696d\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&T):", // Temp Directory
      "\u30d0\u30c3\u30d5\u30a1\u30fb\u30b5\u30a4\u30ba(&B):", // Buffer Size
      "\u6700\u5927\u30d5\u30a1\u30a4\u30eb\u30b5\u30a4\u30ba(&M):", // Max File Size
      "\u30d5\u30a1\u30af\u30c8\u30ea\u30fb\u30af\u30e9\u30b9(&F):", // Factory Class
      "\u30e1\u30c3\u30bb\u30fc\u30b8\u30fb\u30ad\u30fc(&M):", // Message Key
      "NULL\u3092\u8fd4\u3059(&R)", // Return Null
      "\u30af\u30e9\u30b9\u540d(&C):", // Class Name
      "\u65b0\u898f\u30d7\u30e9\u30b0\u30a4\u30f3", // New Plug-In
      "\u4e00\u822c\u60c5\u5831", // General Information
      "\u65b0\u898f\u30e1\u30c3\u30bb\u30fc\u30b8\u30fb\u30ea\u30bd\u30fc\u30b9", // New Message Resource
      "\u65b0\u898f\u30b0\u30ed\u30fc\u30d0\u30eb\u30fb\u30d5\u30a9\u30ef\u30fc\u30c9", // New Global Forward
      "\u65b0\u898f\u30b0\u30ed\u30fc\u30d0\u30eb\u4f8b\u5916", // New Global Exception
      "Bean", // Bean
      "\u30d5\u30a9\u30fc\u30e0\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3", // Form Properties
      "\u521d\u671f", // Initial
      "\u65b0\u898f\u30c7\u30fc\u30bf\u30fb\u30bd\u30fc\u30b9\u306e\u4f5c\u6210", // New Data Source
      "\u30d5\u30a9\u30ef\u30fc\u30c9(&F)", // Forward
      "\u7d44\u8fbc\u307f(&I)", // Include
      "\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30de\u30c3\u30d4\u30f3\u30b0", // Action Mapping
      "\u65b0\u898f\u30d5\u30a9\u30fc\u30e0Bean\u3092\u4f5c\u6210", // New Form Bean
      "\u30d5\u30a9\u30fc\u30e0Bean\u540d(&F):", //ActionForm name
      "Struts\u30d5\u30a9\u30fc\u30e0Bean", //Dialog title
      "\u65b0\u898fActionForm\u30af\u30e9\u30b9\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u901a\u5e38\u3001Struts\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30d5\u30a9\u30fc\u30e0\u30fb\u30af\u30e9\u30b9\u306f\u540d\u524d\u306e\u6700\u5f8c\u306b'Form'\u3092\u4ed8\u3051\u307e\u3059\u3002", // Dialog top

      "Struts\u30a2\u30af\u30b7\u30e7\u30f3", //Dialog title
      "\u65b0\u898fAction\u30af\u30e9\u30b9\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u901a\u5e38\u3001Struts\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30af\u30e9\u30b9\u306f\u540d\u524d\u306e\u6700\u5f8c\u306b'Action'\u3092\u4ed8\u3051\u307e\u3059\u3002", // Dialog top

      "Struts\u30c7\u30fc\u30bf\u30fb\u30a2\u30af\u30b7\u30e7\u30f3", //Dialog title
      "\u65b0\u898fDataAction\u30af\u30e9\u30b9\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u901a\u5e38\u3001Struts\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30af\u30e9\u30b9\u306f\u540d\u524d\u306e\u6700\u5f8c\u306b'Action'\u3092\u4ed8\u3051\u307e\u3059\u3002", // Dialog top

      "\u30da\u30fc\u30b8\u306e\u9078\u629e\u307e\u305f\u306f\u4f5c\u6210", // page panel label
      "\u30da\u30fc\u30b8\u540d(&P):", //NEWPAGE_LABEL
      "\u3053\u306e\u30da\u30fc\u30b8\u3092\u3059\u3050\u306b\u7de8\u96c6(&E)", // OPEN_EDITOR_LABEL
      "\"yourname\"\u3068\u3044\u3046\u540d\u524d\u306e\u30a4\u30d9\u30f3\u30c8\u3092\u51e6\u7406\u3059\u308b\u306b\u306f\u3001\u6b21\u306e\u30e1\u30bd\u30c3\u30c9\u3092\u8ffd\u52a0\u3057\u307e\u3059:", //DATA_ACTION_COMMENT1
      "public void onYourname(DataActionContext ctx)", //DATA_ACTION_COMMENT2
      "\u30e9\u30a4\u30d5\u30b5\u30a4\u30af\u30eb\u306e\u30e1\u30bd\u30c3\u30c9\u3092\u30aa\u30fc\u30d0\u30fc\u30e9\u30a4\u30c9\u3059\u308b\u306b\u306f\u3001", //DATA_ACTION_COMMENT3
      "\u30e1\u30a4\u30f3\u30fb\u30e1\u30cb\u30e5\u30fc\u306e\u300c\u30c4\u30fc\u30eb\u300d\u304b\u3089\u300c\u30e1\u30bd\u30c3\u30c9\u306e\u30aa\u30fc\u30d0\u30fc\u30e9\u30a4\u30c9...\u300d\u3092\u9078\u629e\u3057\u307e\u3059\u3002", //DATA_ACTION_COMMENT4

      "\u4e0d\u660e(&U)", // UNKNOWN

   };
   /**
    * Gets its value as a side effect of initialising resources. Because it has no initializer,
    * that value survives the rest of static initialisation; adding "= null" here would clear it
    * after resources was built.
    */
   static Class strutsClass;

   /**
    * Hands out the one bundle created at class initialisation rather than building a new one per
    * call.
    */
   public static final ArrayResourceBundle getInstance()
   {
      return resources;
   }

   /**
    * Delegates to the loaded bundle, so the returned text depends on what BundleLoader supplied
    * for the Struts name. It is not necessarily read from this class's array.
    */
   public static String getString(int i)
   {
      return resources.getStringImpl(i);
   }

   /**
    * Uses the same index constants as getString but reads the entry through the bundle's char
    * accessor.
    */
   public static char getChar(int i)
   {
      return resources.getCharImpl(i);
   }

   /**
    * Uses the same index constants, read through the bundle's Integer accessor.
    */
   public static Integer getInteger(int i)
   {
      return resources.getIntegerImpl(i);
   }

   /**
    * Entry point through which the ArrayResourceBundle base class obtains this table. The array is
    * shared and static, so callers must not modify it.
    */
   protected Object[] getContents()
   {
      return contents;
   }

   /**
    * Needed because a static field initializer cannot throw the checked ClassNotFoundException, so
    * the lookup is wrapped here.
    */
   static Class classForName(String string)
   {
      try
      {
         // Resolves the name with Class.forName, which uses the class loader that loaded this
         // class.
         return Class.forName(string);
      }
      catch (ClassNotFoundException e)
      {
         // Converting to NoClassDefFoundError makes class initialisation fail at once. Without it,
         // resources would be left unset.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
