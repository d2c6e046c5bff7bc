/*
 * Supplies the display text and the wizard icon's file name for the applet HTML wizard and the
 * HTML converter tool, keyed by integer constants. Each constant is an index into the contents
 * array, so HTML_CONVERTER_NAME (0) selects "Plug-in &HTML Converter" and APPLET_GROUP_DESCRIPTION
 * (85) selects the last of the 86 entries. Every static accessor delegates to one shared bundle
 * that BundleLoader resolves from this class's name and class loader when the class is
 * initialized, so callers never construct the class themselves. Entries containing {0} are
 * patterns meant for the format overloads, which substitute their arguments into that slot.
 */
package oracle.jdevimpl.webapp.applet;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class AppletArb extends ArrayResourceBundle 
{
  /**
   * Shared bundle behind every static accessor, resolved once at class initialization from this
   * class's fully qualified name and its class loader. The static methods read values through this
   * instance rather than from the contents field directly, and the cast requires the returned
   * bundle to be an ArrayResourceBundle.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle) BundleLoader.getBundle(
      AppletArb.class.getName(), 
      AppletArb.class.getClassLoader());

  /**
   * Keys are positions in contents, so each value must equal the index of its text, and inserting
   * or removing an array entry shifts every later key. For example, TITLE_APPLET_HTML_WIZARD is 9,
   * and the tenth entry is "Create Applet HTML File".
   */
  public static final int HTML_CONVERTER_NAME                       = 0;
  public static final int HTML_CONVERTER_MISSING_MSG_TITLE          = 1;
  public static final int HTML_CONVERTER_MISSING_MSG                = 2;
  public static final int HTML_CONVERTER_FAILED_MSG_TITLE           = 3;
  public static final int HTML_CONVERTER_FAILED_MSG                 = 4;
  public static final int HTML_CONVERTER_NO_HTML_ROOT_TITLE         = 5;
  public static final int HTML_CONVERTER_HTML_ROOT_CREATE_FAILED    = 6;
  public static final int HTML_CONVERTER_NO_HTML_ROOT               = 7;
  public static final int HTML_CONVERTER_ERROR_TITLE                = 8;
  public static final int TITLE_APPLET_HTML_WIZARD                  = 9;
  public static final int TITLE_HTML_LOCATION                       = 10;
  public static final int LABEL_HTML_LOCATION_TOP                   = 11;
  public static final int LABEL_DIRECTORY                           = 12;
  public static final int LABEL_FILENAME                            = 13;
  public static final int RADIO_DEFAULT_TEMPLATE                    = 14;
  public static final int RADIO_CUSTOM_TEMPLATE                     = 15;
  public static final int BUTTON_BROWSE_DIRECTORY                   = 16;
  public static final int BUTTON_BROWSE_TEMPLATE                    = 17;
  public static final int MSG_READ_ONLY                             = 18;
  public static final int MSG_CONFIRM_OVERWRITE                     = 19;
  public static final int MSG_TITLE_CONFIRM                         = 20;
  public static final int MSG_DIRECTORY_READ_ONLY                   = 21;
  public static final int MSG_CANT_CREATE_DIRECTORY                 = 22;
  public static final int MSG_CANT_CREATE_FILE                      = 23;
  public static final int MSG_MISSING_FILE_NAME                     = 24;
  public static final int MSG_BAD_DIRECTORY                         = 25;
  public static final int MSG_NO_APPLET_TAG                         = 26;
  public static final int MSG_TEMPLATE_NOT_EXIST                    = 27;
  /**
   * The three template checks use consecutive entries: 26 for a template without an APPLET tag, 27
   * for a missing template and 28 for an invalid one.
   */
  public static final int MSG_BAD_TEMPALTE                          = 28;
  public static final int MSG_TITLE_FILE_ERROR                      = 29;
  public static final int MSG_TITLE_DIR_ERROR                       = 30;
  public static final int MSG_TITLE_CONFIRM_OVERWRITE               = 31;
  public static final int MSG_TITLE_TEMPLATE_ERROR                  = 32;
  public static final int TITLE_HTML_CODE_ATTRIBUTES                = 33;
  public static final int LABEL_HTML_CODE_TOP                       = 34;
  public static final int LABEL_CODE                                = 35;
  public static final int LABEL_CODEBASE                            = 36;
  public static final int LABEL_CODEBASE_HINT                       = 37;
  public static final int LABEL_ARCHIVE                             = 38;
  public static final int RAD_DEPLOYED_TOGETHER                     = 39;
  public static final int RAD_DEPLOYED_SEPARATELY                   = 40;
  public static final int LABEL_LIBRARY_ROOT                        = 41;
  public static final int MSG_MISSING_APPLET_TITLE                  = 42;
  public static final int MSG_MISSING_APPLET                        = 43;
  public static final int MSG_NOT_AN_APPLET                         = 44;
  public static final int TITLE_HTML_ATTRIBUTES                     = 45;
  public static final int LABEL_HTML_ATTRIBUTES_TOP                 = 46;
  public static final int LABEL_HEIGHT                              = 47;
  public static final int LABEL_WIDTH                               = 48;
  public static final int LABEL_VSPACE                              = 49;
  public static final int LABEL_HSPACE                              = 50;
  public static final int LABEL_ALIGN                               = 51;
  public static final int MSG_HSPACE_NOT_NEGATIVE_TITLE             = 52;
  public static final int MSG_HSPACE_NOT_NEGATIVE                   = 53;
  public static final int MSG_VSPACE_NOT_NEGATIVE_TITLE             = 54;
  public static final int MSG_VSPACE_NOT_NEGATIVE                   = 55;
  public static final int MSG_HEIGHT_MUST_BE_POSITIVE_TITLE         = 56;
  public static final int MSG_HEIGHT_MUST_BE_POSITIVE               = 57;
  public static final int MSG_WIDTH_MUST_BE_POSITIVE_TITLE          = 58;
  public static final int MSG_WIDTH_MUST_BE_POSITIVE                = 59;
  public static final int MSG_INVALID_VALUE_TITLE                   = 60;
  public static final int MSG_INVALID_VALUE                         = 61;
  public static final int TITLE_HTML_PARAMS                         = 62;
  public static final int LABEL_HTML_PARAMS_TOP                     = 63;
  public static final int LABEL_PARAMETERS                          = 64;
  public static final int LABEL_NAME                                = 65;
  public static final int LABEL_VALUE                               = 66;
  public static final int BUTTON_ADD                                = 67;
  public static final int BUTTON_REMOVE                             = 68;
  public static final int TITLE_FINISH_PAGE                         = 69;
  public static final int LABEL_FINISH_TOP                          = 70;
  public static final int CHECK_CREATE_PROFILE                      = 71;
  public static final int LABEL_PROFILE_LOCATION                    = 72;
  public static final int LABEL_PROFILE_BROWSE                      = 73;
  public static final int LABEL_PROFILE_NAME                        = 74;
  public static final int MSG_UNABLE_TO_GENERATE_HTML_TITLE         = 75;
  public static final int MSG_UNABLE_TO_GENERATE_HTML               = 76;
  public static final int MSG_UNABLE_TO_CREATE_NODE_TITLE           = 77;
  public static final int MSG_UNABLE_TO_CREATE_NODE                 = 78;
  public static final int MSG_LAUNCHER_EXCEPTION                    = 79;
  public static final int MSG_TITLE                                 = 80;
  /**
   * Unlike its neighbours, entry 81 is an image file name, "appletHtml.png". It is read through
   * getIcon or getImage rather than getString, and AppletHTMLWizard uses it for its icon.
   */
  public static final int APPLET_HTML_WIZARD_ICON                   = 81;
  public static final int APPLET_HTML_WIZARD_WELCOME                = 82;
  public static final int APPLET_HTML_WIZARD_WELCOME_DESC           = 83;

  // Gallery content.
  public static final int APPLET_GROUP_NAME                  = 84;
  /**
   * Highest key; at 85 it is one less than the length of contents, so an entry appended to the end
   * of the array would take index 86.
   */
  public static final int APPLET_GROUP_DESCRIPTION           = 85;

  /**
   * Ordered values addressed by the key constants. Entries 11 and 70 are written with + across
   * several source lines, but each concatenation yields a single element and so does not shift
   * later indexes. "Bro&wse..." appears at both 17 and 73, which is harmless because lookups go by
   * position. Ampersands mark mnemonic characters, and {0} marks the slot the format methods fill;
   * for example, entry 2 receives the converter jar path.
   */
  private static final Object[] contents =
  {
    "Plug-in &HTML Converter" ,
    "Unable to Convert HTML" ,
    "The file {0} could not be found. The HTML Converter from Sun must be installed to convert HTML.",
    "Unable to Run HTML Converter" ,
    "The HTML Converter could not be run.",
    "Invalid HTML Root Directory" ,
    "Unable to create HTML root directory {0}. The HTML root directory can be modified in Project Properties. Click the Input Paths node.",
    "The HTML root directory {0} does not exist." ,
    "HTML Converter Error" ,
    "Create Applet HTML File" ,
    "HTML File Location" ,    
    "The location and filename specified will be used to create the new HTML file.\n" + 
    "Optionally, you can specify an existing HTML file with an Applet tag to be used as the template for creating the new file.",
    "&Directory:" ,
    "&File Name:" ,
    "&Use Default Template" ,
    "Use &Custom Template",
    "B&rowse...",
    "Bro&wse...",
    "The file {0} is read-only.",
    "The file {0} already exists. Do you wish to overwrite it?",
    "Confirm Overwrite",
    "The directory {0} is read-only.",
    "The directory {0} could not be created.",
    "The file\n{0}\nis invalid. The path may contain illegal characters, may be too long, or may not be accessible.",
    "A filename must be specified for the new file.",
    "The directory {0} does not appear to be valid.",
    "The template file {0} does not include an APPLET tag.",
    "The template file {0} does not exist.",
    "The template file {0} does not appear to be valid.",
    "File Error",
    "Directory Error",
    "Confirm File Overwrite",
    "Template Error",
    "Code Attributes",
    "The CODE attribute specifies the applet that should be invoked. The optional CODEBASE and ARCHIVE attributes are used to locate the classes and resources needed by the applet.",
    "&Code:",
    "C&odebase:",
    "(The codebase can be left blank to use the default location.)",
    "&Archive:",
    "&Deploy Libraries With Applet",
    "Deploy &Libraries Separately.",
    "L&ibrary Root:",
    "Applet Class Required",
    "The applet class must be specified.",
    "The class {0} is not an applet.",
    "Positioning Attributes",
    "The standard HTML tag attributes control how the applet is rendered on the page. Values must be specified for height, width, and align; hspace and vspace can be omitted.",
    "H&eight:",
    "&Width:",
    "&VSpace:",
    "H&Space",
    "&Align:",
    "Invalid HSpace",
    "HSpace cannot be less than zero.",
    "Invalid VSpace",
    "VSpace cannot be less than zero.",
    "Invalid Height",
    "Height must be greater than zero.",
    "Invalid Width",
    "Width must be greater than zero.",
    "Invalid Value",
    "\"{0}\" is not a valid integer value.",
    "Applet Parameters",
    "PARAM tags are used to pass parameters to an applet. Each parameter consists of a name and a string value.",
    "&Parameters:",
    "Name",
    "Value",
    "&Add",
    "&Remove",
    "Finish",
    "You have completed the Create Applet HTML File wizard. You can create an optional deployment profile at this time. This deployment profile will contain the information necessary to deploy the applet described by the new HTML file as a Web Application.\n\n" +
      "Click Finish to complete the wizard.",
    "&Create Deployment Profile For Applet",
    "Profile &Location:",
    "Bro&wse...",
    "&Profile Name:",
    "Unable to Generate File",
    "The file {0} could not be generated.",
    "Unable to Create File",
    "The file {0} could not be created.",
    "An exception occurred while attempting to generate the file {0}.",
    "Error",
    "appletHtml.png",
    "Welcome to the Create Applet HTML File Wizard",
    "Use this wizard to create a new HTML file with an Applet tag.",
    "Applets",
    "Develop and deploy Java applets."
  };

  /**
   * Returns the shared bundle itself, for callers that need a bundle object rather than a single
   * value.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Looks up the entry at key as text through the shared bundle. For this array, key must lie
   * between 0 and 85.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  /**
   * Performs the same index lookup as getString, but leaves the conversion to a char to the
   * bundle.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Hands the raw array to the ArrayResourceBundle machinery. This is how a loaded bundle instance
   * exposes its values; the static methods reach them only through resources.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Substitutes args into the pattern at key. For example,
   * format(HTML_CONVERTER_HTML_ROOT_CREATE_FAILED, srcDir) places the directory path where entry 6
   * has {0}.
   */
  public static String format(int key, Object[] args)
  {
    return resources.formatImpl(key, args);
  }

  /**
   * Fixed-arity overloads, here and below, fill {0}, {1} and {2} in argument order; every pattern
   * in this array uses only {0}.
   */
  public static String format(int key, Object arg1)
  {
    return resources.formatImpl(key, arg1);
  }

  public static String format(int key, Object arg1, Object arg2)
  {
    return resources.formatImpl(key, arg1, arg2);
  }

  public static String format(int key, Object arg1, Object arg2, Object arg3)
  {
    return resources.formatImpl(key, arg1, arg2, arg3);
  }

  /**
   * Turns the entry at key into an Icon through the shared bundle; in this array, only
   * APPLET_HTML_WIZARD_ICON holds an image name.
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  /**
   * Performs the same lookup as getIcon but returns an AWT Image.
   */
  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }
}
