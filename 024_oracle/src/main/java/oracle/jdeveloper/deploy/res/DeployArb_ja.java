package oracle.jdeveloper.deploy.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

// ----------------------------------------------------------------------------
public final class DeployArb_ja
  extends ArrayResourceBundle
{
  //-----------------------------------------------------------------------------
  private static final ArrayResourceBundle resources =
     (ArrayResourceBundle)
     BundleLoader.getBundle(   DeployArb.class.getName()
                           ,   DeployArb.class.getClassLoader()
                           );


  //-----------------------------------------------------------------------------
  public static final int APPLICATION_150x300_ICON            =   0;
  public static final int CORBA_150x300_ICON                  =   1;
  public static final int DATABASE_150x300_ICON               =   2;
  public static final int EJB_150x300_ICON                    =   3;
  public static final int GENERIC_150x300_ICON                =   4;
  public static final int STORED_PROC_150x300_ICON            =   5;

  public static final int ADD_16x16_ICON                      =   6;
  public static final int REMOVE_16x16_ICON                   =   7;
  public static final int ARCHIVE_16x16_ICON                  =   8;
  public static final int CORBA_16x16_ICON                    =   9;
  public static final int EJB_16x16_ICON                      =  10;
  public static final int GENERIC_16x16_ICON                  =  11;
  public static final int STORED_PROC_16x16_ICON              =  12;

  /**
   * Keys 13 to 33 share a few file names, and each key is still its own entry. Changing the image
   * for one kind of descriptor or profile means editing each entry that should change.
   */
  public static final int J2EE_DESCRIPTOR_ICON                =  13;
  public static final int J2SE_DESCRIPTOR_ICON                =  14;
  /**
   * Here "<most recent>" is literal text in the entry, not a placeholder; only entry 40 takes an
   * argument {0}.
   */
  public static final int JBOSS_DESCRIPTOR_ICON               =  15;
  public static final int OC4J_DESCRIPTOR_ICON                =  16;
  /**
   * This key holds a single character and is read with getMnemonic or getChar, not getString.
   */
  public static final int WEBLOGIC_DESCRIPTOR_ICON            =  17;
  public static final int GENERIC_DESCRIPTOR_ICON             =  18;
  public static final int APPLICATION_XML_ICON                =  19;
  public static final int APPLICATION_CLIENT_XML_ICON         =  20;
  public static final int CLIENT_PROFILE_ICON                 =  21;
  public static final int CONNECTOR_PROFILE_ICON              =  22;
  public static final int CONNECTOR_XML_ICON                  =  23;
  public static final int EAR_PROFILE_ICON                    =  24;
  public static final int EJB_JAR_XML_ICON                    =  25;
  public static final int EJB_PROFILE_ICON                    =  26;
  public static final int JAR_PROFILE_ICON                    =  27;
  public static final int LOADJAVA_PROFILE_ICON               =  28;
  public static final int STORED_PROC_PROFILE_ICON            =  29;
  /**
   * Each _TIMESTAMP entry repeats the plain message with {0} appended after it, and DeployMessages
   * fills that with currentDateTime().
   */
  public static final int WEB_XML_ICON                        =  30;
  public static final int WAR_PROFILE_ICON                    =  31;
  public static final int TAGLIB_TLD_ICON                     =  32;
  public static final int TAGLIB_PROFILE_ICON                 =  33;

  public static final int ADD_BUTTON                          =  34;
  public static final int DELETE_BUTTON                       =  35;
  public static final int REMOVE_BUTTON                       =  36;
  public static final int EDIT_BUTTON                         =  37;

  public static final int DEPLOY_MENU_ITEM                    =  38;
  public static final int DEPLOY_TO_MENU_ITEM                 =  39;
  /**
   * Singular and plural keys stay separate even where this bundle gives them identical text,
   * because DeployMessages chooses between them by whether the count is exactly 1.
   */
  public static final int DEPLOY_TO_MOST_RECENT_MENU_ITEM           =  40;
  public static final int DEPLOY_TO_MOST_RECENT_MENU_ITEM_DEFAULT   =  41;
  public static final int DEPLOY_TO_SUBMENU                     =  42;
  public static final int DEPLOY_TO_SUBMENU_MNEMONIC            =  43;
  public static final int NEW_CONNECTION_MENU_ITEM            =  44;
  public static final int PREVIEW_MENU_ITEM                   =  45;
  public static final int SETTINGS_MENU_ITEM                  =  46;
  public static final int EJB_SETTINGS_MENU_ITEM              =  47;

  public static final int OC4J_EJB_SETTINGS_MENU_ITEM         =  48;
  public static final int CREATE_EAR_DEPLOYMENT_PROFILE_MENU_ITEM     =  49;
  public static final int CREATE_EJB_JAR_DEPLOYMENT_PROFILE_MENU_ITEM =  50;
  public static final int CREATE_WEB_APP_DEPLOYMENT_PROFILE_MENU_ITEM =  51;

  public static final int MSG_ALL_CONTENTS_MISSING            =  52;
  public static final int MSG_CLASSES_AND_FILES_NOT_FOUND     =  53;
  public static final int MSG_DEPLOYING_WITH_INCOMPLETE_CONTENTS =  54;
  public static final int MSG_DEPLOYMENT_STARTED              =  55;
  public static final int MSG_DEPLOYMENT_STARTED_TIMESTAMP    =  56;
  public static final int MSG_DEPLOYMENT_FINISHED             =  57;
  /**
   * This entry ends with a newline, so the line break comes from the text itself.
   */
  public static final int MSG_DEPLOYMENT_FINISHED_TIMESTAMP   =  58;
  public static final int MSG_DEPLOYMENT_INCOMPLETE           =  59;
  public static final int MSG_DEPLOYMENT_INCOMPLETE_TIMESTAMP =  60;
  public static final int MSG_ERRORS_COMPILING_PROJECT        =  61;
  public static final int MSG_NEED_TO_REBUILD_PROJECT         =  62;
  public static final int MSG_NOTE_INCOMPLETE_CONTENTS        =  63;
  public static final int MSG_NOTHING_TO_DEPLOY               =  64;
  public static final int MSG_RUNNING_DEPENDENCY_ANALYSIS     =  65;
  public static final int MSG_SUCCESS                         =  66;
  public static final int MSG_DEPLOYMENT_ELAPSED_TIME         =  67;
  public static final int MSG_ELAPSED_HOURS                   =  68;
  public static final int MSG_ELAPSED_HOUR                    =  69;
  public static final int MSG_ELAPSED_MINUTES                 =  70;
  public static final int MSG_ELAPSED_MINUTE                  =  71;
  public static final int MSG_ELAPSED_SECONDS                 =  72;
  public static final int MSG_ELAPSED_SECOND                  =  73;
  public static final int MSG_ELAPSED_TIME2                   =  74;
  public static final int MSG_ELAPSED_TIME3                   =  75;
  public static final int MSG_ELAPSED_FAST                    =  76;
  public static final int DEFAULT_APPLICATION_XML_DISPLAY_NAME        =  77;
  public static final int DEFAULT_APPLICATION_CLIENT_XML_DISPLAY_NAME =  78;
  public static final int OC4J_CMP_FIELD_MAPPING_FIELDS_LABEL =  79;
  public static final int OC4J_CMP_FIELD_MAPPING_PROPERTIES_LABEL =  80;
  public static final int OC4J_CMP_FIELD_MAPPING_ENTITY_REF_LABEL =  81;
  public static final int OC4J_CMP_FIELD_MAPPING_LIST_MAPPING_LABEL =  82;
  public static final int OC4J_CMP_FIELD_MAPPING_COLLECTION_MAPPING_LABEL =  83;
  public static final int OC4J_CMP_FIELD_MAPPING_SET_MAPPING_LABEL =  84;
  public static final int OC4J_CMP_FIELD_MAPPING_MAP_MAPPING_LABEL =  85;
  public static final int OC4J_CMP_FIELD_MAPPING_CMP_FIELD_MAPPING_LABEL =  86;
  public static final int PROJECT_DEPENDENCIES_LEGACY_FILE_GROUP =  87;
  public static final int OC4J_APP_UTIL_EJB30_DEF_DS_MSG       =  88;




  //-----------------------------------------------------------------------------
  /**
   ** Returns a <CODE>DeployArb</CODE> <TT>ResourceBundle</TT> instance.
   ** <p>
   ** @return a <CODE>DeployArb</CODE> <TT>ResourceBundle</TT> instance.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // The bundle returned is the one BundleLoader finds for DeployArb's class name and class
    // loader. Every static accessor below goes through that same instance; only getContents reads
    // this class's own array.
    return DeployArb_ja.resources;
  }

  /**
   ** Returns the <CODE>String</CODE> value for the
   ** specified resource <CODE>index</CODE>.
   ** @param index the resource index
   ** @return      the <TT>String</TT> value for <CODE>index</CODE>.
   */
  public static String getString(final int index)
  {
    return DeployArb_ja.resources.getStringImpl(index);
  }

  /**
   ** Returns the <CODE>char</CODE> value for the
   ** specified resource <CODE>index</CODE>.
   ** @param index the resource index
   ** @return      the <TT>char</TT> value for <CODE>index</CODE>.
   */
  public static char getChar(final int index)
  {
    return DeployArb_ja.resources.getCharImpl(index);
  }

  /**
   ** Returns the <CODE>Integer</CODE> value for the
   ** specified resource <CODE>index</CODE>.
   ** @param index the resource index
   ** @return      the <TT>Integer</TT> value for <CODE>index</CODE>.
   */
  public static Integer getInteger(final int index)
  {
    return DeployArb_ja.resources.getIntegerImpl(index);
  }

  /**
   ** Returns the contents of the bundle in an Object array,
   ** ordered by resource index.
   ** @return the contents of the bundle in an Object array.
   */
  protected Object[] getContents()
  {
    // This returns the shared array itself rather than a copy, so writing into the result changes
    // what later lookups through this instance see.
    return DeployArb_ja.contents;
  }


  /**
   ** Returns a text message with embedded formatting arguments.
   ** <p>
   ** Embedded formatting fields in the <CODE>index</CODE> message
   ** are referenced according to the conventions described in
   ** {@link java.text.MessageFormat}.
   ** <P>
   ** @param   index   the resource index
   ** @param   args    a replacement set of formatting arguments.
   ** @return          the text message with formatting arguments
   **                  correctly performed.
   */
  public static String format(final int index, final Object[] args)
  {
    // Patterns follow MessageFormat conventions, so {n} is filled from args[n], and an {n} with no
    // matching argument is left in the output as written. A single quote in an entry would start
    // quoted text instead of printing.
    return DeployArb_ja.resources.formatImpl(index, args);
  }

  /**
   ** Returns a text message with one embedded formatting argument.
   ** <p>
   ** @param   index   the resource index
   ** @param   arg0    the formatting value in the <CODE>index</CODE> message.
   **
   ** @return          the text message with formatting arguments
   **                  correctly performed.
   */
  public static String format(final int index, final Object arg0)
  {
    // This suits entries whose only placeholder is {0}, such as 40, 56, 58, 60, 61, 67 to 73, 77,
    // 78 and 88.
    return DeployArb_ja.resources.formatImpl(index, arg0);
  }

  /**
   ** Returns a text message with two embedded formatting arguments.
   ** <p>
   ** @param   index   the resource index
   ** @param   arg0    the formatting value in the <CODE>index</CODE> message.
   ** @param   arg1    the formatting value in the <CODE>index</CODE> message.
   **
   ** @return          the text message with formatting arguments
   **                  correctly performed.
   */
  public static String format(final int index, final Object arg0, final Object arg1)
  {
    // Entry 74 is the two-argument pattern; its {0} and {1} take arg0 and arg1 in order.
    return DeployArb_ja.resources.formatImpl(index, arg0, arg1);
  }

  /**
   ** Returns a text message with three embedded formatting arguments.
   ** <p>
   ** @param   index   the resource index
   ** @param   arg0    the formatting value in the <CODE>index</CODE> message.
   ** @param   arg1    the formatting value in the <CODE>index</CODE> message.
   ** @param   arg2    the formatting value in the <CODE>index</CODE> message.
   **
   ** @return          the text message with formatting arguments
   **                  correctly performed.
   */
  public static String format(final int index, final Object arg0, final Object arg1, final Object arg2)
  {
    // Entry 75 takes three arguments in order; DeployMessages passes hours, minutes and seconds
    // here.
    return DeployArb_ja.resources.formatImpl(index, arg0, arg1, arg2);
  }

  /**
   ** Returns an icon from the <CODE>DeployArb</CODE> bundle.
   ** <P>
   ** @param index - the resource index
   ** @return the icon for <CODE>index</CODE>.
   */
  public static Icon getIcon(final int index)
  {
    // Only entries 0 to 33 are image file names. Every later entry is text or a pattern, so icon
    // and image lookups belong to the first range.
    return DeployArb_ja.resources.getIconImpl(index);
  }

  /**
   ** Returns an image from the <CODE>DeployArb</CODE> bundle.
   ** <P>
   ** @param index - the resource index
   ** @return the image for <CODE>index</CODE>.
   */
  public static Image getImage(final int index)
  {
    return DeployArb_ja.resources.getImageImpl(index);
  }

  /**
   ** Returns a mnemonic character from the <CODE>DeployArb</CODE> bundle.
   ** <P>
   ** @param index - the resource index
   ** @return the mnemonic character for <CODE>index</CODE>.
   */
  public static char getMnemonic(final int index)
  {
    // Labels from 34 to 51 embed their mnemonic as "&" before a letter in parentheses. Entry 43
    // instead holds the bare letter on its own.
    return DeployArb_ja.resources.getMnemonicImpl(index);
  }

  private static final Object[] contents = new Object[]
  {
    /*   0 */ "150x300_JavaApplication.gif"
    /*   1 */ , "150x300_Corba.gif"
    /*   2 */ , "150x300_Database.gif"
    /*   3 */ , "150x300_Ejb.gif"
    /*   4 */ , "150x300_Generic.gif"
    /*   5 */ , "150x300_StoredProc.gif"
    /*   6 */ , "add16.gif"
    /*   7 */ , "rmv16.gif"
    /*   8 */ , "16x16_Archive.gif"
    /*   9 */ , "16x16_Corba.gif"
    /*  10 */ , "16x16_Ejb.gif"
    /*  11 */ , "16x16_Generic.gif"
    /*  12 */ , "16x16_StoredProc.gif"
    /*  13 */ , "app_config.png"
    /*  14 */ , "16x16_Generic.gif"
    /*  15 */ , "16x16_Generic.gif"
    /*  16 */ , "app_config.png"
    /*  17 */ , "16x16_Generic.gif"
    /*  18 */ , "app_config.png"
    /*  19 */ , "app_config.png"
    /*  20 */ , "app_config.png"
    /*  21 */ , "deploy-profile.png"
    /*  22 */ , "deploy-profile.png"
    /*  23 */ , "16x16_Generic.gif"
    /*  24 */ , "deploy-profile.png"
    /*  25 */ , "app_config.png"
    /*  26 */ , "deploy-profile.png"
    /*  27 */ , "deploy-profile.png"
    /*  28 */ , "deploy-profile.png"
    /*  29 */ , "deploy-profile.png"
    /*  30 */ , "app_config.png"
    /*  31 */ , "deploy-profile.png"
    /*  32 */ , "jsp_taglib.png"
    /*  33 */ , "deploy-profile.png"
    /*  34 */ , "\u8ffd\u52a0(&A)..."
    /*  35 */ , "\u524a\u9664(&D)"
    /*  36 */ , "\u524a\u9664(&R)"
    /*  37 */ , "\u7de8\u96c6(&E)"
    /*  38 */ , "\u914d\u5e03..."
    /*  39 */ , "\u914d\u5e03\u5148(&Y)..."
    /*  40 */ , "{0}\u306b\u914d\u5e03(&D)"
    /*  41 */ , "<most recent>\u306b\u914d\u5e03(&D)"
    /*  42 */ , "\u914d\u5e03\u5148"
    /*  43 */ , "y"
    /*  44 */ , "\u63a5\u7d9a\u306e\u4f5c\u6210(&N)..."
    /*  45 */ , "\u30d7\u30ec\u30d3\u30e5\u30fc(&P)"
    /*  46 */ , "\u30d7\u30ed\u30d1\u30c6\u30a3(&T)..."
    /*  47 */ , "\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u30fb\u30a8\u30c7\u30a3\u30bf(&D)..."
    /*  48 */ , "\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u30fb\u30a8\u30c7\u30a3\u30bf(&D)..."
    /*  49 */ , "EAR\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u4f5c\u6210(&D)..."
    /*  50 */ , "EJB JAR\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u4f5c\u6210(&J)..."
    /*  51 */ , "WAR\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u4f5c\u6210(&D)..."
    /*  52 */ , "\u30c7\u30d7\u30ed\u30a4\u3059\u308b\u30b3\u30f3\u30c6\u30f3\u30c4\u304c\u3053\u308c\u4ee5\u4e0a\u306a\u3044\u305f\u3081\u3001\u30c7\u30d7\u30ed\u30a4\u3092\u7d9a\u884c\u3067\u304d\u307e\u305b\u3093\u3002"
    /*  53 */ , "\u6b21\u306e\u30af\u30e9\u30b9\u3068\u30d5\u30a1\u30a4\u30eb\u304c\u51fa\u529b\u30d1\u30b9\u307e\u305f\u306f\u30af\u30e9\u30b9\u30d1\u30b9\u3067\u898b\u3064\u304b\u308a\u307e\u305b\u3093:"
    /*  54 */ , "\u4e0d\u5b8c\u5168\u306a\u30b3\u30f3\u30c6\u30f3\u30c4\u3067\u30c7\u30d7\u30ed\u30a4\u4e2d..."
    /*  55 */ , "----  \u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u3092\u958b\u59cb  ----"
    /*  56 */ , "----  \u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u3092\u958b\u59cb  ----    {0}"
    /*  57 */ , "----  \u30c7\u30d7\u30ed\u30a4\u304c\u7d42\u4e86  ----"
    /*  58 */ , "----  \u30c7\u30d7\u30ed\u30a4\u304c\u7d42\u4e86  ----    {0}"
    /*  59 */ , "####  \u30c7\u30d7\u30ed\u30a4\u304c\u4e0d\u5b8c\u5168\u3067\u3059  ####"
    /*  60 */ , "####  \u30c7\u30d7\u30ed\u30a4\u304c\u4e0d\u5b8c\u5168\u3067\u3059  ####    {0}"
    /*  61 */ , "****  \u30d7\u30ed\u30b8\u30a7\u30af\u30c8{0}\u306e\u30b3\u30f3\u30d1\u30a4\u30eb\u3067\u30a8\u30e9\u30fc\u304c\u3042\u308a\u307e\u3057\u305f\u3002"
    /*  62 */ , "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u518d\u30d3\u30eb\u30c9\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
    /*  63 */ , "(\u6ce8\u610f: \u3053\u306e\u30c7\u30d7\u30ed\u30a4\u306f\u4e0d\u5b8c\u5168\u306a\u30b3\u30f3\u30c6\u30f3\u30c4\u3067\u5b9f\u884c\u3055\u308c\u307e\u3057\u305f\u3002\u8a73\u7d30\u306f\u4e0a\u8a18\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u53c2\u7167\u3057\u3066\u304f\u3060\u3055\u3044\u3002)"
    /*  64 */ , "\u6ce8\u610f:  \u30c7\u30d7\u30ed\u30a4\u3059\u308b\u3082\u306e\u304c\u3042\u308a\u307e\u305b\u3093\u3002"
    /*  65 */ , "\u4f9d\u5b58\u6027\u3092\u5206\u6790..."
    /*  66 */ , "\u6210\u529f\u3002"
    /*  67 */ , "\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u306e\u7d4c\u904e\u6642\u9593:  {0}"
    /*  68 */ , "{0}\u6642\u9593"
    /*  69 */ , "{0}\u6642\u9593"
    /*  70 */ , "{0}\u5206"
    /*  71 */ , "{0}\u5206"
    /*  72 */ , "{0}\u79d2"
    /*  73 */ , "{0}\u79d2"
    /*  74 */ , "{0}, {1}"
    /*  75 */ , "{0}, {1}, {2}"
    /*  76 */ , "1\u79d2\u672a\u6e80"
    /*  77 */ , "{0}-\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3"
    /*  78 */ , "{0}-\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3-\u30af\u30e9\u30a4\u30a2\u30f3\u30c8"
    /*  79 */ , "<Fields>"
    /*  80 */ , "<Properties>"
    /*  81 */ , "<Entity Ref>"
    /*  82 */ , "<List Mapping>"
    /*  83 */ , "<Collection Mapping>"
    /*  84 */ , "<Set Mapping>"
    /*  85 */ , "<Map Mapping>"
    /*  86 */ , "<CMP Field Mapping>"
    /*  87 */ , "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u4f9d\u5b58\u6027"
    /*  88 */ , "[EJB 3.0]: \u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306eEJB 3.0\u30d7\u30ed\u30d1\u30c6\u30a3\u3067\u6307\u5b9a\u3055\u308c\u305fdefault-data-source={0}\u306e\u5272\u5f53\u3066\u4e2d\n"
  };
}
