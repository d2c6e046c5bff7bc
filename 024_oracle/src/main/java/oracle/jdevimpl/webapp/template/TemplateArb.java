/*
 * Serves the user-visible strings for the template feature from one array indexed by integer keys.
 * A single shared bundle is loaded once, when the class is first initialized, and every static
 * getter reads through that shared instance rather than through the object it is called on.
 * Callers pass one of the int constants below. Each constant is one more than the one before it,
 * so a key's value is its position in the contents array, and a lookup returns whatever sits at
 * that position. Adding, removing or reordering a key therefore needs the same change at the same
 * place in contents.
 */
package oracle.jdevimpl.webapp.template;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * A {@link java.util.ResourceBundle} for the o.j.webapp.template package.
 */
public final class TemplateArb extends ArrayResourceBundle
{
  /**
   * Loaded once, during class initialization, by looking up a bundle under this class's fully
   * qualified name with this class's own class loader. The cast throws ClassCastException if the
   * loader returns something that is not an ArrayResourceBundle, and an exception here makes the
   * class fail to initialize. Because the field is static final, every getter below and every
   * caller of getInstance share this one object.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.
        getBundle(TemplateArb.class.getName(),
                  TemplateArb.class.getClassLoader());
  /**
   * Reflective bundle loading, as in java.util.ResourceBundle, creates class-based bundles through
   * a public no-argument constructor, so this one stays public and parameterless. Code that only
   * needs the strings uses the static getters instead of constructing an instance.
   */
  public TemplateArb()
  {
    // Only the superclass constructor runs. The strings come from the static contents array
    // through getContents, not from instance fields.
    super();
  }

  /** Convenience method for fetching an instance of this bundle. */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the same shared object on every call rather than a new bundle, so anything kept
    // inside it is seen by all callers.
    return resources;
  }

  /**
   * Convenience method for fetching a string from this ArrayResourceBundle using
   * the given <code>key</code>.
   * (Delegates to {@link #getStringImpl(int)}).
   */
  public static String getString(int key)
  {
    // Looks the key up in the shared bundle, not in the instance the call is made on. For example,
    // getString(EDITABLE_REGION_NAME_LABEL) passes key 3 and yields the fourth entry of contents,
    // "&Editable Region Name:". Keys run from 0 to 81, and a value outside that range has no entry
    // in contents.
    return resources.getStringImpl(key);
  }

  /**
   * Convenience method for fetching a character from this ArrayResourceBundle using
   * the given <code>key</code>.
   * (Delegates to {@link #getCharImpl(int)}).
   */
  public static char getChar(int key)
  {
    // Reads the entry at the key's position through the shared bundle. Every entry in contents is
    // a String, such as the one-letter "E" stored at key 1 (EDITAGLE_REGION_MENU_MNEMONIC).
    return resources.getCharImpl(key);
  }

  /**
   * Convenience method for fetching an integer from this ResourceBundle using
   * the given <code>key</code>.
   * (Delegates to {@link #getIntegerImpl(int)}).
   */
  public static Integer getInteger(int key)
  {
    // Uses the same shared-bundle lookup as getString but through getIntegerImpl. The result is
    // the boxed Integer type, so turning it into an int is left to the caller.
    return resources.getIntegerImpl(key);
  }


  /**
   * Fetch the array that contains the content of this bundle.
   */
  protected Object[] getContents()
  {
    // Hands back the static contents array itself, which every instance shares, and not a copy.
    // Writing into the returned array would change the text that every later lookup sees. Entry i
    // of the array is the value for the key whose constant equals i.
    return contents;
  }



  /**
   * Helper method for fetching a mnemonic character from this ResourceBundle using
   * the given <code>key</code>.
   */
  public static char getMnemonic(int key)
  {
    // Delegates to getMnemonicImpl on the shared bundle. Keys such as TEMPLATE_MENU_MNEMONIC (72)
    // map to one-letter entries like "p". Label entries such as
    // WIZARD_TEMPLATE_PANEL_USE_TEMPLATE_LABEL (10) instead place an ampersand before a letter, as
    // in "Use &Template".
    return resources.getMnemonicImpl(key);
  }


  //////////////////////////////////////////////////////////////////////////////
  //
  // KEYS
  //
  // These integer variables are indices into the contents array
  //////////////////////////////////////////////////////////////////////////////
  public static final int EDITABLE_REGION_MENU_LABEL = 0;
  /**
   * Each key is defined as the previous key plus one, so values run 0, 1, 2 and onward in
   * declaration order: this key is 1, EDITABLE_REGION_NAME_TITLE is 2 and
   * EDITABLE_REGION_NAME_LABEL is 3. Inserting a key here shifts every key after it by one. The
   * new value must then go in at the matching position in contents, or every later lookup returns
   * its neighbour's text.
   */
  public static final int EDITAGLE_REGION_MENU_MNEMONIC = EDITABLE_REGION_MENU_LABEL + 1;
  public static final int EDITABLE_REGION_NAME_TITLE = EDITAGLE_REGION_MENU_MNEMONIC + 1;
  public static final int EDITABLE_REGION_NAME_LABEL = EDITABLE_REGION_NAME_TITLE + 1;
  public static final int EDITABLE_REGION_NAME = EDITABLE_REGION_NAME_LABEL + 1;
  public static final int EDITABLE_REGION_DESCRIPTION = EDITABLE_REGION_NAME + 1;
  /**
   * Keys 6 and 7 hold the two messages for a region name that is empty or already taken. Keys 8
   * and 9 are the message and the title for a failed insertion.
   */
  public static final int EDITABLE_REGION_NAME_NON_NULL_MSG = EDITABLE_REGION_DESCRIPTION + 1;
  public static final int EDITABLE_REGION_NAME_IN_USE_MSG = EDITABLE_REGION_NAME_NON_NULL_MSG + 1;
  public static final int EDITABLE_REGION_ERROR_MESSAGE = EDITABLE_REGION_NAME_IN_USE_MSG + 1;
  public static final int EDITABLE_REGION_ERROR_TITLE = EDITABLE_REGION_ERROR_MESSAGE + 1;
  /**
   * Keys 10 through 14 belong to the template-selection panel. Per its entry, key 14 is the text
   * shown when the project has no template file.
   */
  public static final int WIZARD_TEMPLATE_PANEL_USE_TEMPLATE_LABEL = EDITABLE_REGION_ERROR_TITLE + 1;
  public static final int WIZARD_TEMPLATE_PANEL_COPY_AND_USE_LABEL = WIZARD_TEMPLATE_PANEL_USE_TEMPLATE_LABEL + 1;
  public static final int WIZARD_TEMPLATE_PANEL_TEMPLATE_FILES_LABEL = WIZARD_TEMPLATE_PANEL_COPY_AND_USE_LABEL + 1;
  public static final int WIZARD_TEMPLATE_PANEL_SELECT_DESCR = WIZARD_TEMPLATE_PANEL_TEMPLATE_FILES_LABEL + 1;
  public static final int WIZARD_TEMPLATE_PANEL_SELECT_NONE_DESCR = WIZARD_TEMPLATE_PANEL_SELECT_DESCR + 1;
  /**
   * Keys 15 through 21 cover creating an HTML template: the item title, name and description, then
   * the wizard's welcome and finish texts. The description at key 17 names the .jht extension, the
   * same value as HtmlTemplateSourceNode.EXT.
   */
  public static final int HTML_TEMPLATE_ITEM_TITLE = WIZARD_TEMPLATE_PANEL_SELECT_NONE_DESCR + 1;
  public static final int HTML_TEMPLATE_ITEM_NAME = HTML_TEMPLATE_ITEM_TITLE + 1;
  public static final int HTML_TEMPLATE_ITEM_DESC = HTML_TEMPLATE_ITEM_NAME + 1;
  public static final int HTML_TEMPLATE_WIZARD_WELCOME_TEXT = HTML_TEMPLATE_ITEM_DESC + 1;
  public static final int HTML_TEMPLATE_WIZARD_WELCOME_DESCR = HTML_TEMPLATE_WIZARD_WELCOME_TEXT + 1;
  public static final int HTML_TEMPLATE_WIZARD_FINISH_TEXT = HTML_TEMPLATE_WIZARD_WELCOME_DESCR + 1;
  public static final int HTML_TEMPLATE_WIZARD_FINISH_DESCR = HTML_TEMPLATE_WIZARD_FINISH_TEXT + 1;
  /**
   * Keys 22 through 28 follow the same shape for creating HTML from a template. The finish keys in
   * this group have no WIZARD in their names, so key names alone do not line up from one group to
   * the next.
   */
  public static final int HTML_BASED_TEMPLATE_ITEM_TITLE = HTML_TEMPLATE_WIZARD_FINISH_DESCR + 1;
  public static final int HTML_BASED_TEMPLATE_ITEM_NAME = HTML_BASED_TEMPLATE_ITEM_TITLE + 1;
  public static final int HTML_BASED_TEMPLATE_ITEM_DESCR = HTML_BASED_TEMPLATE_ITEM_NAME + 1;
  public static final int HTML_BASED_TEMPLATE_WIZARD_WELCOME_TEXT = HTML_BASED_TEMPLATE_ITEM_DESCR + 1;
  public static final int HTML_BASED_TEMPLATE_WIZARD_WELCOME_DESCR = HTML_BASED_TEMPLATE_WIZARD_WELCOME_TEXT + 1;
  public static final int HTML_BASED_TEMPLATE_FINISH_TEXT = HTML_BASED_TEMPLATE_WIZARD_WELCOME_DESCR + 1;
  public static final int HTML_BASED_TEMPLATE_FINISH_DESCR = HTML_BASED_TEMPLATE_FINISH_TEXT + 1;
  /**
   * Keys 29 through 35 form the JSP template group. The description at key 31 names .jjt and .jxt,
   * the same values as JspTemplateSourceNode.JSP_EXT and JSPX_EXT.
   */
  public static final int JSP_TEMPLATE_ITEM_TITLE = HTML_BASED_TEMPLATE_FINISH_DESCR + 1;
  public static final int JSP_TEMPLATE_ITEM_NAME = JSP_TEMPLATE_ITEM_TITLE + 1;
  public static final int JSP_TEMPLATE_ITEM_DESC = JSP_TEMPLATE_ITEM_NAME + 1;
  public static final int JSP_TEMPLATE_WIZARD_WELCOME_TEXT = JSP_TEMPLATE_ITEM_DESC + 1;
  public static final int JSP_TEMPLATE_WIZARD_WELCOME_DESCR = JSP_TEMPLATE_WIZARD_WELCOME_TEXT + 1;
  public static final int JSP_TEMPLATE_WIZARD_FINISH_TEXT = JSP_TEMPLATE_WIZARD_WELCOME_DESCR + 1;
  public static final int JSP_TEMPLATE_WIZARD_FINISH_DESCR = JSP_TEMPLATE_WIZARD_FINISH_TEXT + 1;
  /**
   * Keys 36 through 42 form the JSP-from-template group, in the same order as the
   * HTML-from-template keys at 22 through 28.
   */
  public static final int JSP_BASED_TEMPLATE_ITEM_TITLE = JSP_TEMPLATE_WIZARD_FINISH_DESCR + 1;
  public static final int JSP_BASED_TEMPLATE_ITEM_NAME = JSP_BASED_TEMPLATE_ITEM_TITLE + 1;
  public static final int JSP_BASED_TEMPLATE_ITEM_DESCR = JSP_BASED_TEMPLATE_ITEM_NAME + 1;
  public static final int JSP_BASED_TEMPLATE_WIZARD_WELCOME_TEXT = JSP_BASED_TEMPLATE_ITEM_DESCR + 1;
  public static final int JSP_BASED_TEMPLATE_WIZARD_WELCOME_DESCR = JSP_BASED_TEMPLATE_WIZARD_WELCOME_TEXT + 1;
  public static final int JSP_BASED_TEMPLATE_FINISH_TEXT = JSP_BASED_TEMPLATE_WIZARD_WELCOME_DESCR + 1;
  public static final int JSP_BASED_TEMPLATE_FINISH_DESCR = JSP_BASED_TEMPLATE_FINISH_TEXT + 1;
  /**
   * From key 43 the JSF JSP keys use a different order. Item keys for the template (43 to 45) and
   * for pages made from a template (46 to 48) come first, then key 49, then the from-template
   * wizard texts (50 to 53), and only after those the template wizard texts (54 to 57).
   */
  public static final int JSF_JSP_TEMPLATE_ITEM_TITLE = JSP_BASED_TEMPLATE_FINISH_DESCR + 1;
  public static final int JSF_JSP_TEMPLATE_ITEM_NAME = JSF_JSP_TEMPLATE_ITEM_TITLE + 1;
  public static final int JSF_JSP_TEMPLATE_ITEM_DESC = JSF_JSP_TEMPLATE_ITEM_NAME + 1;
  public static final int JSF_JSP_BASED_TEMPLATE_ITEM_TITLE = JSF_JSP_TEMPLATE_ITEM_DESC + 1;
  public static final int JSF_JSP_BASED_TEMPLATE_ITEM_NAME = JSF_JSP_BASED_TEMPLATE_ITEM_TITLE + 1;
  public static final int JSF_JSP_BASED_TEMPLATE_ITEM_DESCR = JSF_JSP_BASED_TEMPLATE_ITEM_NAME + 1;
  /**
   * Key 49 keeps the name Launches. Its entry in contents is the text that begins "the Create JSF
   * JSP from Template wizard", placed between the item description at 48 and the welcome text at
   * 50.
   */
  public static final int Launches = JSF_JSP_BASED_TEMPLATE_ITEM_DESCR + 1;
  public static final int JSF_JSP_BASED_TEMPLATE_WIZARD_WELCOME_TEXT = Launches + 1;
  public static final int JSF_JSP_BASED_TEMPLATE_WIZARD_WELCOME_DESCR = JSF_JSP_BASED_TEMPLATE_WIZARD_WELCOME_TEXT + 1;
  public static final int JSF_JSP_BASED_TEMPLATE_FINISH_TEXT = JSF_JSP_BASED_TEMPLATE_WIZARD_WELCOME_DESCR + 1;
  public static final int JSF_JSP_BASED_TEMPLATE_FINISH_DESCR = JSF_JSP_BASED_TEMPLATE_FINISH_TEXT + 1;
  public static final int JSF_JSP_TEMPLATE_WIZARD_WELCOME_TEXT = JSF_JSP_BASED_TEMPLATE_FINISH_DESCR + 1;
  public static final int JSF_JSP_TEMPLATE_WIZARD_WELCOME_DESCR = JSF_JSP_TEMPLATE_WIZARD_WELCOME_TEXT + 1;
  public static final int JSF_JSP_TEMPLATE_WIZARD_FINISH_TEXT = JSF_JSP_TEMPLATE_WIZARD_WELCOME_DESCR + 1;
  public static final int JSF_JSP_TEMPLATE_WIZARD_FINISH_DESCR = JSF_JSP_TEMPLATE_WIZARD_FINISH_TEXT + 1;
  /**
   * Keys 58 through 70 serve the apply-template flow: menu label and mnemonic, two page titles,
   * welcome and finish texts, and labels for handling regions that have no counterpart in the new
   * template.
   */
  public static final int APPLY_TEMPLATE_MENU_LABEL = JSF_JSP_TEMPLATE_WIZARD_FINISH_DESCR + 1;
  public static final int APPLY_TEMPLATE_MENU_MNEMONIC = APPLY_TEMPLATE_MENU_LABEL + 1;
  public static final int APPLY_TEMPLATE_SELECT_TEMPLATE_TITLE = APPLY_TEMPLATE_MENU_MNEMONIC + 1;
  public static final int APPLY_TEMPLATE_SEELCT_REGIONS_TITLE = APPLY_TEMPLATE_SELECT_TEMPLATE_TITLE + 1;
  public static final int APPLY_TEMPLATE_WIZARD_WELCOME_TEXT = APPLY_TEMPLATE_SEELCT_REGIONS_TITLE + 1;
  public static final int APPLY_TEMPLATE_WIZARD_WELCOME_DESCR = APPLY_TEMPLATE_WIZARD_WELCOME_TEXT + 1;
  public static final int APPLY_TEMPLATE_WIZARD_FINISH_TEXT = APPLY_TEMPLATE_WIZARD_WELCOME_DESCR + 1;
  public static final int APPLY_TEMPLATE_WIZARD_FINISH_DESCR = APPLY_TEMPLATE_WIZARD_FINISH_TEXT + 1;
  public static final int APPLY_TEMPLATE_WIZARD_DESCRIPTION = APPLY_TEMPLATE_WIZARD_FINISH_DESCR + 1;
  public static final int APPLY_TEMPLATE_WIZARD_MOVE_LBL = APPLY_TEMPLATE_WIZARD_DESCRIPTION + 1;
  public static final int APPLY_TEMPLATE_WIZARD_APPLY_FOR_ALL_LBL = APPLY_TEMPLATE_WIZARD_MOVE_LBL + 1;
  public static final int APPLY_TEMPLATE_WIZARD_NAME_LBL = APPLY_TEMPLATE_WIZARD_APPLY_FOR_ALL_LBL + 1;
  public static final int APPLY_TEMPLATE_WIZARD_STATUS_LBL = APPLY_TEMPLATE_WIZARD_NAME_LBL + 1;
  /**
   * Keys 71 and 72 give the template menu its name and its one-letter mnemonic.
   */
  public static final int TEMPLATE_MENU_NAME = APPLY_TEMPLATE_WIZARD_STATUS_LBL + 1;
  public static final int TEMPLATE_MENU_MNEMONIC = TEMPLATE_MENU_NAME + 1;
  /**
   * Keys 73 through 79 hold the transaction name, title and progress texts for updating files that
   * depend on a template.
   */
  public static final int DEPENDENT_FILE_UPDATE_TXN_NAME = TEMPLATE_MENU_MNEMONIC + 1;
  public static final int DEPENDENT_FILE_UPDATE_TITLE = DEPENDENT_FILE_UPDATE_TXN_NAME + 1;
  public static final int DEPENDENT_FILE_UPDATE_NONE_FOUND = DEPENDENT_FILE_UPDATE_TITLE + 1;
  /**
   * The entry for key 76 ends in a colon and a space, so any text a caller appends after it reads
   * as the value of that label.
   */
  public static final int DEPENDENT_FILE_UPDATE_RESOLVING = DEPENDENT_FILE_UPDATE_NONE_FOUND + 1;
  public static final int DEPENDENT_FILE_UPDATE_SAVING = DEPENDENT_FILE_UPDATE_RESOLVING + 1;
  public static final int DEPENDENT_FILE_UPDATE_COPYING = DEPENDENT_FILE_UPDATE_SAVING + 1;
  public static final int DEPENDENT_FILE_UPDATE_RESOLVING_URL = DEPENDENT_FILE_UPDATE_COPYING + 1;
  /**
   * Keys 80 and 81 label the page and document template choices. Their entries name .jjt and .jxt,
   * matching the two extensions in JspTemplateSourceNode.
   */
  public static final int NEW_JSP_PANEL_PAGE_TEMPLATE_BUTTON_LABEL = DEPENDENT_FILE_UPDATE_RESOLVING_URL + 1;
  /**
   * Key 81 is the last, so its entry must be the final element of contents. A new key added after
   * it takes the value 82. A key inserted anywhere earlier renumbers every key below it.
   */
  public static final int NEW_JSP_PANEL_DOCUMENT_TEMPLATE_BUTTON_LABEL = NEW_JSP_PANEL_PAGE_TEMPLATE_BUTTON_LABEL + 1;
  //////////////////////////////////////////////////////////////////////////////
  //
  // CONTENTS
  //
  // Each value sits at the index given by its key above.
  //////////////////////////////////////////////////////////////////////////////
  private static final Object[] contents = {
    // EDITABLE_REGION_MENU_LABEL
    "Insert Editable Region",
    // EDITAGLE_REGION_MENU_MNEMONIC
    "E",
    // EDITABLE_REGION_NAME_TITLE
    "Specify Editable Region Name",
    // EDITABLE_REGION_NAME_LABEL
    "&Editable Region Name:",
    // EDITABLE_REGION_NAME
    "Editable Region",
    // EDITABLE_REGION_DESCRIPTION
    "This region will be editable in documents which are based on " +
    "this template.",
    // EDITABLE_REGION_NAME_NON_NULL_MSG
    "The editable region name cannot be empty",
    // EDITABLE_REGION_NAME_IN_USE_MSG
    "The editable region name already in use. Specify another name.",
    // EDITABLE_REGION_ERROR_MESSAGE
    "Can not insert editable region. Possible incorrect location. " +
    "Please insert at different location.",
    // EDITABLE_REGION_ERROR_TITLE
    "Insert Editable Region Error",
    // WIZARD_TEMPLATE_PANEL_USE_TEMPLATE_LABEL
    "Use &Template",
    // WIZARD_TEMPLATE_PANEL_COPY_AND_USE_LABEL
    "&Update the page when template changes",
    // WIZARD_TEMPLATE_PANEL_TEMPLATE_FILES_LABEL
    "Template Files",
    // WIZARD_TEMPLATE_PANEL_SELECT_DESCR
    "Select a template file from the following list of templates available.",
    // WIZARD_TEMPLATE_PANEL_SELECT_NONE_DESCR
    "There is no template file in project. " +
    "To create a HTML from Template," +
    "you need to create a template file first.",
    // HTML_TEMPLATE_ITEM_TITLE
    "Create HTML Template",
    // HTML_TEMPLATE_ITEM_NAME
    "HTML Template",
    // HTML_TEMPLATE_ITEM_DESC
        "Launches the Create HTML Template wizard, in which you create a new" +
        " skeleton HTML template (.jht) file.\n\n" +
        "To enable this option, you must select a project or a file within a " +
        "project in the Application Navigator.",
    // HTML_TEMPLATE_WIZARD_WELCOME_TEXT
        "Welcome to the Create HTML Template Wizard.",
    // HTML_TEMPLATE_WIZARD_WELCOME_DESCR
        "This wizard will help you to create a new " +
        "HTML Template file.\n\n" +
        "Click next to continue.",
    // HTML_TEMPLATE_WIZARD_FINISH_TEXT
        "You have finished describing the HTML Template.",
    // HTML_TEMPLATE_WIZARD_FINISH_DESCR
        "When you click Finish, the wizard will create the HTML " +
        "template file.",
    // HTML_BASED_TEMPLATE_ITEM_TITLE
    "Create HTML from Template",
    // HTML_BASED_TEMPLATE_ITEM_NAME
    "HTML from Template",
    // HTML_BASED_TEMPLATE_ITEM_DESCR
        "Launches the Create HTML from Template wizard, in which you choose " +
        "from an existing template to base the new page on.\n\n" +
        "To enable this option, you must have or create a master template " +
        "file in the project.",
    // HTML_BASED_TEMPLATE_WIZARD_WELCOME_TEXT
        "Welcome to the Create HTML from Template Wizard.",
    // HTML_BASED_TEMPLATE_WIZARD_WELCOME_DESCR
        "This wizard will help you create a HTML page from an existing " +
        "template file.\n" + "Click next to continue.",
    // HTML_BASED_TEMPLATE_FINISH_TEXT
        "You have finished creating HTML from Template",
    // HTML_BASED_TEMPLATE_FINISH_DESCR
        "When you click Finish, the wizard will create the HTML page from " +
        "the selected template file.",
    // JSP_TEMPLATE_ITEM_TITLE
    "Create JSP Template",
    // JSP_TEMPLATE_ITEM_NAME
    "JSP Template",
    // JSP_TEMPLATE_ITEM_DESC
        "Launches the Create JSP Template wizard, in which you create a new" + 
        " skeleton JSP template (.jjt or .jxt) file.\n\n" +
        "To enable this option, you must select a project or a file within a " + 
        "project in the Application Navigator.",        
    // JSP_TEMPLATE_WIZARD_WELCOME_TEXT
        "Welcome to the Create JSP Template Wizard",
    // JSP_TEMPLATE_WIZARD_WELCOME_DESCR
        "This wizard will help you to create a new JSP template file.\n\n" +
        "Click next to continue.",
    // JSP_TEMPLATE_WIZARD_FINISH_TEXT
        "You have finished describing the JSP Template.",
    // JSP_TEMPLATE_WIZARD_FINISH_DESCR
        "When you click Finish, the wizard will create the JSP template file.",
    // JSP_BASED_TEMPLATE_ITEM_TITLE
    "Create JSP from Template",
    // JSP_BASED_TEMPLATE_ITEM_NAME
    "JSP from Template",
    // JSP_BASED_TEMPLATE_ITEM_DESCR
        "Launches the Create JSP from Template wizard, in which you choose " +
        "from an existing template to base the new page on.\n\n" +
        "To enable this option, you must have or create a master template " +
        "file in the project.",
    // JSP_BASED_TEMPLATE_WIZARD_WELCOME_TEXT
        "Welcome to the Create JSP from Template Wizard.",
    // JSP_BASED_TEMPLATE_WIZARD_WELCOME_DESCR
        "This wizard will help you create a JSP page from an existing " +
        "template file.\n" +
        "Click next to continue.",
    // JSP_BASED_TEMPLATE_FINISH_TEXT
        "You have finished creating JSP from Template",
    // JSP_BASED_TEMPLATE_FINISH_DESCR
        "When you click Finish, the wizard will create the JSP page from " +
        "the selected template file.",
    // JSF_JSP_TEMPLATE_ITEM_TITLE
    "Create JSF JSP Template",
    // JSF_JSP_TEMPLATE_ITEM_NAME
    "JSF JSP Template",
    // JSF_JSP_TEMPLATE_ITEM_DESC
        "Launches the Create JSF JSP Template wizard, in which you create a " + 
        "new skeleton JavaServer Faces (JSF) JSP (.jjt or .jxt) file that " + 
        "includes JSF boilerplate content.\n\n" + 
        "To enable this option, you must select a project or a file within a " + 
        "project in the Application Navigator.",           
    // JSF_JSP_BASED_TEMPLATE_ITEM_TITLE
    "Create JSF JSP from Template",
    // JSF_JSP_BASED_TEMPLATE_ITEM_NAME
    "JSF JSP from Template",
    // JSF_JSP_BASED_TEMPLATE_ITEM_DESCR
        "Launches the Create JSF JSP from Template wizard, in which you " + 
        "choose the master template from which the new JSF JSP page " + 
        "should be created.\n\n" + 
        "To enable this option, you must first create a template file in " + 
        "the project.",
    // Launches
        "the Create JSF JSP from Template wizard, in which you choose " + 
        "from an existing template to base the new page on.\n\n" +
        "To enable this option, you must have or create a master template " + 
        "file in the project.",        
    // JSF_JSP_BASED_TEMPLATE_WIZARD_WELCOME_TEXT
        "Welcome to the Create JSF JSP from Template Wizard.",
    // JSF_JSP_BASED_TEMPLATE_WIZARD_WELCOME_DESCR
        "This wizard will help you create a JSF JSP page from an existing " + 
        "template file.\nClick next to continue.",
    // JSF_JSP_BASED_TEMPLATE_FINISH_TEXT
        "You have finished creating JSF JSP from Template",
    // JSF_JSP_BASED_TEMPLATE_FINISH_DESCR
        "When you click Finish, the wizard will create the JSF JSP page from " + 
        "the selected template file.",
    // JSF_JSP_TEMPLATE_WIZARD_WELCOME_TEXT
           "Welcome to the Create JSF JSP Template Wizard",
    // JSF_JSP_TEMPLATE_WIZARD_WELCOME_DESCR
           "This wizard will help you to create a new JSF JSP template file.\n\n" +
           "Click next to continue.",
    // JSF_JSP_TEMPLATE_WIZARD_FINISH_TEXT
           "You have finished describing the JSF JSP Template.",
    // JSF_JSP_TEMPLATE_WIZARD_FINISH_DESCR
           "When you click Finish, the wizard will create the JSF JSP template file.",
    // APPLY_TEMPLATE_MENU_LABEL
    "Apply Template",
    // APPLY_TEMPLATE_MENU_MNEMONIC
    "A",
    // APPLY_TEMPLATE_SELECT_TEMPLATE_TITLE
    "Select Template File",
    // APPLY_TEMPLATE_SEELCT_REGIONS_TITLE
    "Select Regions",
    // APPLY_TEMPLATE_WIZARD_WELCOME_TEXT
        "Welcome to the Apply Template Wizard.",
    // APPLY_TEMPLATE_WIZARD_WELCOME_DESCR
        "This wizard will help you to apply a Template to the file.\n\n" +
        "Click next to continue.",
    // APPLY_TEMPLATE_WIZARD_FINISH_TEXT
        "You have finished selecting the template to be applied to the file.",
    // APPLY_TEMPLATE_WIZARD_FINISH_DESCR
        "When you click Finish, the wizard will apply the template to the file.",
    // APPLY_TEMPLATE_WIZARD_DESCRIPTION
        "Some region in the page does not have corresponding region in the new template.",
    // APPLY_TEMPLATE_WIZARD_MOVE_LBL
    "Move to the new editable region",
    // APPLY_TEMPLATE_WIZARD_APPLY_FOR_ALL_LBL
    "Use this for all regions",
    // APPLY_TEMPLATE_WIZARD_NAME_LBL
    "Name",
    // APPLY_TEMPLATE_WIZARD_STATUS_LBL
    "Status",
    // TEMPLATE_MENU_NAME
    "Template",
    // TEMPLATE_MENU_MNEMONIC
    "p",
    // DEPENDENT_FILE_UPDATE_TXN_NAME
        "Update Dependent File(s)",
    // DEPENDENT_FILE_UPDATE_TITLE
        "Analyzing and Updating dependent files",
    // DEPENDENT_FILE_UPDATE_NONE_FOUND
        "Didn't find any dependent files.",
    // DEPENDENT_FILE_UPDATE_RESOLVING
        "Resolving dependent file: ",
    // DEPENDENT_FILE_UPDATE_SAVING
        "Saving the file.",
    // DEPENDENT_FILE_UPDATE_COPYING
        "Copying content from Template.",
    // DEPENDENT_FILE_UPDATE_RESOLVING_URL
        "Resolving URLs.",    
    // NEW_JSP_PANEL_PAGE_TEMPLATE_BUTTON_LABEL
        "JSP &Page Template (*.jjt)",
    // NEW_JSP_PANEL_DOCUMENT_TEMPLATE_BUTTON_LABEL
        "JSP D&ocument Template (*.jxt)"    
  };
}
