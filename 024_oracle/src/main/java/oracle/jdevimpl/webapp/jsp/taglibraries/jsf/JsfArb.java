/*
 * Supplies the localized labels, titles, messages and mnemonic letters for the JSF data table,
 * panel grid, facet and auto-binding UI, keyed by int constants. Each constant is the index of its
 * text in the contents array, so constant N reads entry N, and the keys run without gaps from 0 to
 * 118. The static getters and format overloads all delegate to one shared bundle loaded when the
 * class initializes, and getContents hands that bundle the array. Adding a string means appending
 * it to contents and declaring the next integer constant, so existing indices keep their meaning.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * A resource bundle implemented as an extension of {@link ArrayResourceBundle}.
 * The keys are integer constants, the first is 0.
 */
public final class JsfArb extends ArrayResourceBundle
{
  /**
   * Loaded once by passing this class's name and class loader to BundleLoader; every static helper
   * below reads through this one instance, so callers never construct the class themselves.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(JsfArb.class.getName(),
                                                                                                   JsfArb.class.getClassLoader());
  /**
   * Key 0 selects the first entry of contents, "Data Table Wizard"; the keys from here to 22 hold
   * the data table wizard's titles, labels and page texts.
   */
  public static final int DT_WIZARD_TIEL = 0;

  public static final int DT_FINISH_MESSAGE = 1;

  public static final int DT_COLPANEL_TITLE = 2;

  public static final int DT_BINDPANEL_TITLE = 3;

  public static final int DT_ROWPANEL_TITLE = 4;

  public static final int DT_VALUE_LBL = 5;

  public static final int DT_BIND_BUTTON_LBL = 6;

  public static final int DT_VAR_LBL = 7;

  public static final int DT_CLASS_LBL = 8;

  public static final int DT_BINDING_DESCR = 9;

  public static final int DT_VALUE_VAR_DESCR = 10;

  public static final int DT_COL_LBL = 11;

  public static final int DT_BIND_LBL = 12;

  public static final int DT_NEW_LBL = 13;

  public static final int DT_NEW_TOOLTIP = 14;

  public static final int DT_NO_OF_ROWS = 15;

  public static final int DT_HEADER_COLUMN = 16;

  public static final int DT_COMP_TYPE_COLUMN = 17;

  public static final int DT_COMP_VALUE_COLUMN = 18;

  public static final int DT_WELCOME_TEXT = 19;

  public static final int DT_WELCOME_DESCR = 20;

  public static final int DT_FINISH_TEXT = 21;

  public static final int DT_FINISH_DESCR = 22;

  public static final int FACET_NAME_PANEL_NAME_LABEL = 23;

  public static final int SELECT_TITLE = 24;

  public static final int BIND_TO_LIST = 25;

  public static final int CREATE_LIST = 26;

  /**
   * From key 27 the data table keys come in pairs, a menu text followed by a single letter: 27
   * "DataTable" with 28 "T", 29 "Select Datatable" with 30 "t", ending with 39 "Insert Columns..."
   * and 40 "n".
   */
  public static final int DATATABLE_NAME = 27;

  public static final int DATATABLE_MNEMONIC = 28;

  public static final int DATATABLE_SELECT = 29;

  public static final int DATATABLE_SELECT_MNEMONIC = 30;

  public static final int DATATABLE_SELECT_COLUMN = 31;

  public static final int DATATABLE_SELECT_COLUMN_MNEMONIC = 32;

  public static final int DATATABLE_REMOVE = 33;

  public static final int DATATABLE_REMOVE_MNEMONIC = 34;

  public static final int DATATABLE_REMOVE_COLUMN = 35;

  public static final int DATATABLE_REMOVE_COLUMN_MNEMONIC = 36;

  public static final int DATATABLE_INSERT_COLUMN = 37;

  public static final int DATATABLE_INSERT_COLUMN_MNEMONIC = 38;

  public static final int DATATABLE_INSERT_COLUMNS = 39;

  public static final int DATATABLE_INSERT_COLUMNS_MNEMONIC = 40;

  public static final int FACET_NAME = 41;

  public static final int FACET_MNEMONIC = 42;

  public static final int FACET_SHOW_TXN_NAME = 43;

  public static final int FACET_HIDE_TXN_NAME = 44;

  /**
   * Keys 45 and 46 belong together: 45 asks whether to delete a non-empty facet, and 46 is that
   * dialog's title, "Facet Not Empty".
   */
  public static final int FACET_NON_EMPTY_CONFIRMATION_MESSAGE = 45;

  public static final int FACET_NON_EMPTY_TITLE = 46;

  /**
   * Keys 47 to 68 belong to the auto-binding panel, from its long explanatory text at 47 to the
   * class-name clash error at 68.
   */
  public static final int AUTO_BINDING_PANEL_INFO_TEXT = 47;

  public static final int AUTO_BINDING_PANEL_AUTO_BIND_LABEL = 48;

  public static final int AUTO_BINDING_PANEL_DO_NOT_AUTO_BIND_LABEL = 49;

  public static final int AUTO_BINDING_PANEL_NEW_BUTTON_LABEL = 50;

  public static final int AUTO_BINDING_PANEL_MANAGED_BEAN_LABEL = 51;

  /**
   * Entry 52 takes two arguments, "Managed Bean Error : {0}, the class for {1}, could not be
   * found.", so it must go through the two-argument format with its arguments in placeholder
   * order.
   */
  public static final int AUTO_BINDING_PANEL_MANAGED_BEAN_CLASS_NOT_FOUND = 52;

  public static final int AUTO_BINDING_PANEL_DEFAULT = 53;

  public static final int AUTO_BINDING_PANEL_SWITCH_AUTO_BINDING_BEAN_TRANS_LABEL = 54;

  public static final int AUTO_BINDING_PANEL_TURN_AUTO_BINDING_OFF_TRANS_LABEL = 55;

  public static final int AUTO_BINDING_PANEL_TURN_AUTO_BINDING_ON_TRANS_LABEL = 56;

  public static final int AUTO_BINDING_PANEL_USE_EXISTING_MANAGED_BEAN_LABEL = 57;

  public static final int AUTO_BINDING_PANEL_PACKAGE_LABEL = 58;

  public static final int AUTO_BINDING_PANEL_CLASS_LABEL = 59;

  public static final int AUTO_BINDING_PANEL_MANAGED_BEAN_NAME_LABEL = 60;

  public static final int AUTO_BINDING_PANEL_PACKAGE_BROWSE_BUTTON_LABEL = 61;

  public static final int AUTO_BINDING_PANEL_CREATE_NEW_MANAGED_BEAN_LABEL = 62;

  /**
   * Keys 63 to 68 are the new managed bean panel's validation errors; each is a complete sentence
   * with no placeholders, so getString is enough for them.
   */
  public static final int AUTO_BINDING_PANEL_MANAGED_BEAN_NAME_CANNOT_BE_EMPTY_ERROR = 63;

  public static final int AUTO_BINDING_PANEL_MANAGED_BEAN_NAME_ALREADY_IN_USE_ERROR = 64;

  public static final int AUTO_BINDING_PANEL_CLASS_NAME_CANNOT_BE_EMPTY_ERROR = 65;

  public static final int AUTO_BINDING_PANEL_CLASS_NAME_IS_NOT_VALID_IDENTIFIER_ERROR = 66;

  public static final int AUTO_BINDING_PANEL_PACKAGE_NAME_IS_NOT_VALID_ERROR = 67;

  public static final int AUTO_BINDING_PANEL_CLASS_OF_THE_SAME_NAME_ALREADY_EXISTS_ERROR = 68;

  /**
   * Keys 69 to 88 hold the panel grid wizard texts; 87 and 88 are its two error messages, about
   * the column count and about the chosen class.
   */
  public static final int PANELGRID_TITLE = 69;

  public static final int PANELGRID_OPTIONS = 70;

  public static final int PANELGRID_OPTIONS_DESCRIPTION = 71;

  public static final int PANELGRID_FIELDS_SELECTION = 72;

  public static final int PANELGRID_FIELDS_DETAIL = 73;

  public static final int PANELGRID_WELCOMEPAGE_TEXT = 74;

  public static final int PANELGRID_WELCOMEPAGE_DESCRIPTION = 75;

  public static final int PANELGRID_FINISHPAGE_TEXT = 76;

  public static final int PANELGRID_FINISHPAGE_DESCRIPTION = 77;

  public static final int PANELGRID_ROWS_LABEL = 78;

  public static final int PANELGRID_FIELDS_LABEL = 79;

  public static final int PANELGRID_BIND_LABEL = 80;

  public static final int PANELGRID_EMPTY_LABEL = 81;

  public static final int PANELGRID_SOURCE_LABEL = 82;

  public static final int PANELGRID_FIELD_DETAIL_TITLE = 83;

  public static final int PANELGRID_DETAILS_DESCRIPTION = 84;

  public static final int PANELGRID_EMPTY_DESCRIPTION = 85;

  public static final int PANELGRID_SOURCE_DESCRIPTION = 86;

  /**
   * The key name is spelled with a doubled underscore; entry 87 reads "Number of columns not
   * specified or has incorrect value".
   */
  public static final int PANELGRID_COLS__ERROR_MESSAGE = 87;

  public static final int PANELGRID_CLASS_ERROR_MESSAGE = 88;

  public static final int COMPONENT_TYPE_LABEL = 89;

  public static final int COMPONENT_VALUE_LABEL = 90;

  public static final int COMPONENT_LABEL_LABEL = 91;

  public static final int COMPONENT_ASSOCIATE_MESSAGE_LABEL = 92;

  public static final int COMPONENT_REQUIRED_LABEL = 93;

  public static final int COMPONENT_ADVANCED_LABEL = 94;

  public static final int COMPONENT_VALIDATOR_LABEL = 95;

  public static final int COMPONENT_CONVERTER_LABEL = 96;

  public static final int MANAGED_BEAN_PICKER_TITLE = 97;

  public static final int ITEM_LABEL_LABEL = 98;

  public static final int ITEM_VALUE_LABEL = 99;

  public static final int AUTO_COMPONENT_BINDING_TABLE_TITLE = 100;

  /**
   * Entry 101 takes one argument, "Managed bean {0} not available.", and so needs a format
   * overload.
   */
  public static final int AUTO_COMPONENT_BINDING_MISSING_MANAGED_BEAN_ERROR = 101;

  public static final int CONVERTER_TITLE = 102;

  public static final int VALIDATOR_TITLE = 103;

  public static final int CONVERTER_DETAIL = 104;

  public static final int VALIDATOR_DETAIL = 105;

  public static final int CONVERTER_LABEL = 106;

  public static final int VALIDATOR_LABEL = 107;

  public static final int COMMANDLINK_TITLE = 108;

  public static final int ATTRIBUTE_VALUE_IS_NOT_VALID_JAVA_IDENTIFIER = 109;

  public static final int ID_AUTO_BINDING_ATTRIBUTE_SETTER_TRANSACTION_LABEL = 110;

  public static final int ID_AUTO_BINDING_ATTRIBUTE_SETTER_ID_CANNOT_BE_EMPTY_ERROR = 111;

  /**
   * Entries 112 and 113 each take two arguments: the ID value as {0} and the backing file class as
   * {1}.
   */
  public static final int ID_AUTO_BINDING_ATTRIBUTE_SETTER_ALREADY_USED_ERROR = 112;

  public static final int ID_AUTO_BINDING_ATTRIBUTE_PROPERTY_NOT_BOUND_CORRECTLY_ERROR = 113;

  public static final int ACTION_PANEL_METHOD_BINDING_LABEL = 114;

  public static final int ACTION_PANEL_ACTION_OUTCOME_LABEL = 115;

  /**
   * Entry 116 uses {0} twice, so a single argument fills both places; entry 117 is the matching
   * dialog title, "Mark Required?".
   */
  public static final int VALIDATE_LENGTH_MINIMUM_ATTRIBUTE_SETTER_SET_REQUIRED_PROMPT = 116;

  public static final int VALIDATE_LENGTH_MINIMUM_ATTRIBUTE_SETTER_SET_REQUIRED_TITLE = 117;

  /**
   * This is the last key, and 118 is also the last index of contents, which holds 119 entries, so
   * a new key must be 119 with its text appended at the end.
   */
  public static final int ID_AUTO_BINDING_ATTRIBUTE_NO_AUTO_BINDING_BACKING_SOURCE_FILE_FOUND_ERROR = 118;

  /**
   * Returns the shared loaded bundle rather than a fresh instance, for code that needs the
   * ArrayResourceBundle API itself instead of these static helpers.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    // Looks up the text at the given index in the shared bundle; passing one of the constants
    // above keeps the index within 0 to 118.
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    // Reads the entry as a char through the shared bundle, which suits single-letter entries such
    // as DATATABLE_SELECT_MNEMONIC, whose text is "t".
    return resources.getCharImpl(key);
  }

  /** Helper method for retrieving an Integer value from the resource bundle.*/
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /** Return this instance's contents array. Required by the superclass.*/
  protected Object[] getContents()
  {
    // The array is indexed by the key constants, entry N for key N, so its order must match their
    // values; inserting or removing an entry in the middle shifts every later key onto the wrong
    // text.
    return contents;
  }

  public static String format(int index,
                              Object[] params)
  {
    // Fills the entry's placeholders from params in order, {0} from params[0] and {1} from
    // params[1]; the one-, two- and three-argument overloads below pass their arguments to the
    // shared bundle in the same way.
    return resources.formatImpl(index, params);
  }

  public static String format(int index,
                              Object par1)
  {
    // The single-argument form suits key 101, where par1 becomes the managed bean name in "Managed
    // bean {0} not available.".
    return resources.formatImpl(index, par1);
  }

  public static String format(int index,
                              Object par1,
                              Object par2)
  {
    // The two-argument form suits keys 52, 112 and 113; for 112, par1 fills the ID value and par2
    // the backing file class.
    return resources.formatImpl(index, par1, par2);
  }

  public static String format(int index,
                              Object par1,
                              Object par2,
                              Object par3)
  {
    // Three-argument form; none of the entries shown uses a {2} placeholder.
    return resources.formatImpl(index, par1, par2, par3);
  }

  public static char getMnemonic(int key)
  {
    // Delegates the mnemonic lookup for the key to the shared bundle; labels such as key 12,
    // "Number of Co&lumns", mark one letter with an ampersand.
    return resources.getMnemonicImpl(key);
  }

  // the resource definitions
  private static final Object[] contents =
  {
    /* 0 */ "Data Table Wizard", /* 1 */
    "You have completed Data Table wizard. Click Finish.", /* 2 */
    "Binding", /* 3 */
    "Bind Data Table", /* 4 */
    "Header and Row Data", /* 5 */
    "&Value:", /* 6 */
    "B&ind...", /* 7 */
    "V&ar:", /* 8 */
    "&Class:", /* 9 */
    "Use this page to specify number of column or choose binding to specify binding information using this wizard.", /* 10 */
    "Use this page to bind the data table to a collection of data objects. The value field represents the data or collection of data to which the data is bound. The var field value will be used as an attribute under which the data object for the current row will be exposed when iterating.The class field represents the data class, which is used by this wizard to populate the next panel.", /* 11 */
    "Number of Co&lumns", /* 12 */
    "Bind the Data Table &Now", /* 13 */
    "&Add", /* 14 */
    "Create a new row", /* 15 */
    "Number of ro&ws to display:", /* 16 */
    "Header Value", /* 17 */
    "Component", /* 18 */
    "Component Value", /* 19 */
    "Welcome to the Create Data Table Wizard", /* 20 */
    "This wizard will help you to create a new data table.\n\nClick next to continue.", /* 21 */
    "You have finished describing the data table wizard.", /* 22 */
    "When you click finish, the wizard will create the data table.", /* 23 */
    "&Name:", /* 24 */
    "Select", /* 25 */
    "Bind to &list (select items)", /* 26 */
    "&Create list (select item)", /* 27 */
    "DataTable", /* 28 */
    "T", /* 29 */
    "Select Datatable", /* 30 */
    "t", /* 31 */
    "Select Column", /* 32 */
    "C", /* 33 */
    "Delete Datatable", /* 34 */
    "D", /* 35 */
    "Delete Column", /* 36 */
    "l", /* 37 */
    "Insert Column", /* 38 */
    "I", /* 39 */
    "Insert Columns...", /* 40 */
    "n", /* 41 */
    "Facets", /* 42 */
    "F", /* 43 */
    "Show Facet", /* 44 */
    "Hide Facet", /* 45 */
    "The facet is not empty. Are you sure you want to proceed with the delete?", /* 46 */
    "Facet Not Empty", /* 47 */
    "If you need to programmatically modify this page's UI components you can choose to automatically expose them in a managed bean. This creates bean properties representing UI components added to the page, and binds each UI component to its corresponding property. If you choose not to automatically expose all UI components in code, you can expose individual components directly from the page later.", /* 48 */
    "&Auto Bind", /* 49 */
    "&Do Not Automatically Expose UI Components in a Managed Bean", /* 50 */
    "N&ew...", /* 51 */
    "&Managed Bean:", /* 52 */
    "Managed Bean Error : {0}, the class for {1}, could not be found.", /* 53 */
    "<Default>", /* 54 */
    "Switch Autobinding Backing Bean", /* 55 */
    "Turn Autobinding Off", /* 56 */
    "Turn Autobinding On", /* 57 */
    "A&utomatically Expose UI Components in an Existing Managed Bean", /* 58 */
    "&Package:", /* 59 */
    "C&lass:", /* 60 */
    "Nam&e:", /* 61 */
    "B&rowse...", /* 62 */
    "&Automatically Expose UI Components in a New Managed Bean", /* 63 */
    "Managed bean names cannot be empty.", /* 64 */
    "A managed bean of that name already exists.", /* 65 */
    "Class names cannot be empty.", /* 66 */
    "Class name is not a valid identifier.", /* 67 */
    "Package name is not a valid package name.", /* 68 */
    "A class of that name already exists.", /* 69 */
    "Create PanelGrid", /* 70 */
    "PanelGrid Options", /* 71 */
    "Select the way in which you want to create the panel grid.", /* 72 */
    "Fields Selection", /* 73 */
    "Components Detail", /* 74 */
    "Welcome to the Create PanelGrid Wizard", /* 75 */
    "This wizard will help you to create a new panelgrid.\n\nClick next to continue.", /* 76 */
    "You have finished describing the panel grid wizard.", /* 77 */
    "When you click finish, the wizard will create the panel grid.", /* 78 */
    "Rows", /* 79 */
    "Com&ponents", /* 80 */
    "Panel Grid from Managed Bean &or Expression", /* 81 */
    "Create &empty panel grid", /* 82 */
    "&Source:", /* 83 */
    "Row Detail", /* 84 */
    "This page is used to add, delete or rearrange components inside a row." +
    "For each component, user could specify the component " +
    "type and component value. User could attach validator or converter to " +
    "the field.", /* 85 */
    "This option is useful for creating an empty panel grid with the specified number of columns. You can add components to it later in the Visual Editor.", /* 86 */
    "Use this option to create a form using panel grid. This option will automatically layout the chosen components in form-like structure.", /* 87 */
    "Number of columns not specified or has incorrect value", /* 88 */
    "Specified class does not exist or does not have any properties.", /* 89 */
    "&Type:", /* 90 */
    "&Value:", /* 91 */
    "&Label:", /* 92 */
    "Associate &Message", /* 93 */
    "&Required", /* 94 */
    "&Advanced...", /* 95 */
    "V&alidator:", /* 96 */
    "Conver&ter:", /* 97 */
    "Managed Bean Selection", /* 98 */
    "Item Label", /* 99 */
    "Item Value", /* 100 */
    "Component Binding", /* 101 */
    "Managed bean {0} not available.", /* 102 */
    "Converter", /* 103 */
    "Validator", /* 104 */
    "Specify the converter details for the component.", /* 105 */
    "Specify the validator details for the component.", /* 106 */
    "Converter:", /* 107 */
    "Validator:", /* 108 */
    "Command Link", /* 109 */
    "Attribute value is not a valid java identifier.", /* 110 */
    "Set ID attribute", /* 111 */
    "The ID attribute cannot be empty.", /* 112 */
    "The ID value {0} is already used in the backing file class {1}.", /* 113 */
    "The bindings for the previous ID value {0} are not correct in the backing file class {1}.", /*114 */
    "Method &Binding", /* 115 */
    "&Action Outcome", /* 116 */
    "Validation on the {0} will not occur if the user does not enter data unless it is marked as required.\nMark the {0} as required?", /* 117 */
    "Mark Required?", /*118 */
    "No auto binding backing source file found."
  };
}
