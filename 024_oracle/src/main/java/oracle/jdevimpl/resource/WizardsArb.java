/*
 * Holds wizard, dialog and command strings in a 465-slot array indexed by position. The first
 * static block sets every slot to an empty string and fills two named entries. Each later block
 * then writes the positions of one wizard or dialog, mostly as bare numbers. Every static accessor
 * reads through the bundle loaded by BundleLoader, while getContents returns the array itself.
 */
package oracle.jdevimpl.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings of the new-application and new-project wizards and of the other wizards, dialogs and
 * commands below. Only the entries they read are filled here; the constants are positions in the
 * contents table.
 */
public final class WizardsArb extends ArrayResourceBundle
{
  /**
   * Position 0, set in the first static block.
   */
  public static final int NEW_PROJECT_TITLE = 0;
  /**
   * Position 5. Positions 1 to 4 have no constant, are set nowhere, and stay empty.
   */
  public static final int PROJECT_FILE_TYPE = 5;

  /**
   * With 465 slots the valid positions are 0 to 464, and 464 is the highest one set below. A
   * larger index would throw ArrayIndexOutOfBoundsException while the class initializes.
   */
  private static final Object[] contents = new Object[465];

  /**
   * Static initializers run in textual order, so this block must stay ahead of every other block;
   * otherwise the fill would blank entries already written.
   */
  static
  {
    // After this fill no slot of the array is null.
    java.util.Arrays.fill(contents, ""); // entries nobody reads are empty
    contents[NEW_PROJECT_TITLE] = "New Project";
    contents[PROJECT_FILE_TYPE] = "project";
  }

  /**
   * Runs in textual order among the static initializers: after the first block has blanked the
   * table and set positions 0 and 5, and before the blocks further down write their entries.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(WizardsArb.class.getName(), WizardsArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Reads an entry through the bundle. With this table, getString(PROJECT_FILE_TYPE) finds
   * "project" at position 5.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  /**
   * Returns the shared array itself; by the end of class initialization every static block has
   * written its entries into it.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  // The Implement Interface wizard (its launcher, dialog and errors)
  public static final int IMPLEMENT_IFACE_NAME = 153;
  /**
   * This wizard's positions run from 153 to 161 and from 166 to 169. Positions 162 to 165 have no
   * name, are set nowhere, and stay empty.
   */
  public static final int IMPLEMENT_IFACE_MENU = 154;
  public static final int IMPLEMENT_IFACE_CLASS_LABEL = 155;
  public static final int IMPLEMENT_IFACE_TREE_LABEL = 156;
  public static final int IMPLEMENT_IFACE_HEADER_TITLE = 157;
  public static final int IMPLEMENT_IFACE_HEADER_DESCRIPTION = 158;
  public static final int IMPLEMENT_IFACE_JAVADOC = 159;
  public static final int IMPLEMENT_IFACE_NOT_INTERFACE_TITLE = 160;
  public static final int IMPLEMENT_IFACE_NOT_INTERFACE = 161;
  public static final int IMPLEMENT_IFACE_NO_CLASS_TITLE = 166;
  public static final int IMPLEMENT_IFACE_NO_CLASS = 167;
  public static final int IMPLEMENT_IFACE_CHECKOUT_TITLE = 168;
  public static final int IMPLEMENT_IFACE_CHECKOUT = 169;

  /**
   * Each block from here on writes only its own positions, and no position is written by two
   * blocks, so the order of these blocks among themselves does not change the table.
   */
  static
  {
    contents[IMPLEMENT_IFACE_NAME] = "Implement Interface";
    contents[IMPLEMENT_IFACE_MENU] = "Imp&lement Interface...";
    contents[IMPLEMENT_IFACE_CLASS_LABEL] = "&Class:";
    contents[IMPLEMENT_IFACE_TREE_LABEL] = "&Interface:";
    contents[IMPLEMENT_IFACE_HEADER_TITLE] = "Implement Interface";
    contents[IMPLEMENT_IFACE_HEADER_DESCRIPTION] =
      "Choose an interface for the class to implement. A stub is added for each of its methods the class lacks.";
    contents[IMPLEMENT_IFACE_JAVADOC] = "Copy &Javadoc";
    contents[IMPLEMENT_IFACE_NOT_INTERFACE_TITLE] = "Implement Interface";
    // {0} is filled through format with the name being reported; 768 and 770 work the same way.
    contents[IMPLEMENT_IFACE_NOT_INTERFACE] = "{0} is not an interface the project can see.";
    contents[IMPLEMENT_IFACE_NO_CLASS_TITLE] = "Implement Interface";
    contents[IMPLEMENT_IFACE_NO_CLASS] = "{0} declares no class that can implement an interface.";
    contents[IMPLEMENT_IFACE_CHECKOUT_TITLE] = "Implement Interface";
    contents[IMPLEMENT_IFACE_CHECKOUT] = "{0} is read-only and could not be checked out.";
  }

  // The XML and XSL file wizards: the new file's base name
  public static final int NEW_FILE_BASE_NAME = 173;

  static
  {
    // Position 173 lies between the XML document entries 171 and 172 and the XSL entries 176 and
    // 177.
    contents[NEW_FILE_BASE_NAME] = "untitled";
  }

  /** A mnemonic entry as its key code; null for an empty entry. */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Only single-parameter formatting is offered. The entries with {0} are 29, 32, 355, 447 and the
   * three interface messages.
   */
  public static String format(int key, Object param)
  {
    return resources.formatImpl(key, param);
  }

  /** The icon an entry names (a placeholder when its image is not in the build). */
  public static javax.swing.Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  // The tag library wizards: the new tag library (TLD) wizard, the new tag handler wizard and
  // the tag, attribute and scripting variable dialogs
  static
  {
    // Image paths (107, 108 and 373) sit among the texts; getIcon is the accessor shaped for them.
    contents[107] = "images/taglibwizard.gif";
    contents[108] = "images/tag.gif";
    contents[230] = "&Add Tag...";
    contents[231] = "Add Tag &File...";
    contents[232] = "&Delete Tag";
    contents[233] = "&Customize Tag...";
    contents[234] = "Add &Attribute...";
    contents[236] = "Add &Scripting Variable...";
    // Position 198 is also the CSS palette wizard's Browse button, so changing this text changes
    // both.
    contents[198] = "&Browse...";
    contents[201] = "&Extend Class:";
    contents[245] = "Implement &TryCatchFinally";
    contents[246] = "&Implement Interface:";
    contents[247] = "Use a &Parent Tag";
    contents[248] = "Parent Tag";
    // Assignments need not follow index order; 376 to 378 are written before 212, and each one
    // fills its own slot.
    contents[376] = "T&ype:";
    contents[377] = "As &Variable:";
    contents[378] = "Choose the class the tag handler extends or the interface it implements.";
    contents[212] = "&Scope:";
    contents[215] = "Variable &Name:";
    contents[216] = "How the variable's name is determined:";
    contents[217] = "&Fixed";
    contents[218] = "From &Attribute:";
    contents[229] = "&Other (returned by a method of the class)";
    contents[219] = "Variable &Type:";
    contents[220] = "&Declare as a New Variable";
    contents[251] = "Add Tag Attribute";
    contents[270] = "Add Scripting Variable";
    contents[373] = "images/taglib.gif";
    contents[379] = "Tag Handler";
    contents[380] = "Code Generation";
    contents[381] = "Handler Options";
    // 382 to 385 are the validation messages of the tag handler pages.
    contents[382] = "The tag handler class name is not a valid Java class name.";
    contents[383] = "The tag name is not a valid name.";
    contents[384] = "Choose the type of the parent tag.";
    contents[385] = "The parent tag variable is not a valid Java identifier.";
    contents[386] = "Tag Handler";
    contents[387] = "Create Tag Handler";
    contents[388] = "This wizard creates a JSP tag handler class and adds its tag to the tag library.";
    contents[389] = "Create Tag Handler - Welcome";
    contents[390] = "Welcome";
    contents[391] = "Tag Library Type";
    contents[392] = "Tag Library Descriptor";
    contents[393] = "Tag Library Options";
    contents[394] = "Validator";
    contents[395] = "Listeners";
    contents[396] = "Finish";
    contents[397] = "Create JSP Tag Library";
    contents[398] = "This wizard creates a JSP tag library descriptor (TLD) for the project or for deployment as a shared library.";
    contents[399] = "Welcome";
    contents[400] = "Create JSP Tag Library - Welcome";
    contents[401] = "Click Finish to create the tag library descriptor.";
    contents[402] = "A tag library with this short name already exists.";
    contents[403] = "Tag Library";
  }

  // The descriptor galleries (DescriptorWizardInvoker): the wizard's title, each gallery's welcome
  // title and description, the finish page's title
  static
  {
    // Each descriptor gallery has a title and a description at consecutive positions, from 449/450
    // through 457/458. 459 titles the wizard and 464 titles the finish page; 460 to 463 stay
    // empty.
    contents[449] = "J2EE Deployment Descriptor";
    contents[450] = "This wizard creates a J2EE deployment descriptor in the project: choose the descriptor, then its version.";
    contents[451] = "J2SE Deployment Descriptor";
    contents[452] = "This wizard creates a J2SE deployment descriptor in the project.";
    contents[453] = "JBoss Deployment Descriptor";
    contents[454] = "This wizard creates a JBoss deployment descriptor in the project.";
    contents[455] = "Server Deployment Descriptor";
    contents[456] = "This wizard creates a deployment descriptor of the embedded server in the project: choose the descriptor, then its version.";
    contents[457] = "WebLogic Deployment Descriptor";
    contents[458] = "This wizard creates a WebLogic deployment descriptor in the project.";
    contents[459] = "Create Deployment Descriptor";
    contents[464] = "Summary";
  }

  // The project-from-existing-source wizard (ProjFromSource): titles, pages, summary, copying
  static
  {
    // Within 17 to 40, positions 21, 22, 27 and 31 are set nowhere and stay empty.
    contents[17] = "Import Existing Sources";
    contents[18] = "Existing Sources";
    contents[19] = "Welcome to the Import Existing Sources Wizard";
    contents[20] = "Create Project from Existing Source";
    contents[23] = "Libraries";
    contents[24] = "Welcome to the Create Project from Existing Source Wizard";
    contents[25] = "This wizard creates a project from source files you already have, used where they are or copied into the project.";
    contents[26] = "Creates a project from existing source files.";
    contents[28] = "The wizard will create:";
    // {0} is filled through format, as it is in 32 and 355.
    contents[29] = "Output Directory: {0}";
    contents[30] = "Click Finish to create the project.";
    contents[32] = "Copy Files to Project Directory: {0}";
    contents[33] = "Java Source Path";
    contents[34] = "Copying files...";
    contents[35] = "Copying Source Files";
    contents[36] = "The copy was cancelled. Delete the files copied so far?";
    contents[37] = "Copy Cancelled";
    contents[38] = "Some files could not be copied into the project.";
    contents[39] = "Copy Error";
    contents[40] = "Libraries";
    contents[355] = "Project: {0}";
    contents[356] = "Summary";
  }

  // The Java project wizard (NewApplicationProjectWizard)
  static
  {
    // 6 and 13 to 16 belong to this wizard; 7 to 9 and 12 are set nowhere and stay empty.
    contents[6] = "Create Java Project";
    contents[13] = "Welcome to the Create Java Project Wizard";
    contents[14] = "This wizard creates a Java project: its location, its source and output paths and its libraries.";
    contents[15] = "Finish";
    contents[16] = "Click Finish to create the Java project.";
  }

  // The web module wizard (NewWebModuleWizard) and its finish page (DefaultFinishPage)
  static
  {
    // 10 and 11 sit inside the gap left by the Java project entries but hold the web project's
    // finish page.
    contents[10] = "Finish";
    contents[11] = "Click Finish to create the web project.";
    contents[179] = "Create Web Project";
    contents[186] = "Welcome to the Create Web Project Wizard";
    contents[187] = "This wizard creates a project for a web application: its web.xml, the JSP runtime library and a WAR deployment profile.";
  }

  // The HTTP servlet, servlet filter and servlet listener wizards: titles, pages, labels, content
  // types, the default class name and the parameter errors
  static
  {
    // Positions 109 to 152 form one run with holes at 120, 127, 128, 135 to 138 and 144, which
    // stay empty.
    contents[109] = "Servlet Details";
    contents[110] = "Servlet Parameters";
    contents[111] = "HTML";
    contents[112] = "XHTML";
    contents[113] = "WML";
    contents[114] = "XML";
    contents[115] = "Enter the details of the new servlet.";
    contents[116] = "&Package:";
    contents[117] = "&Class:";
    contents[118] = "Content &Type:";
    contents[119] = "Generate &Header Comments";
    contents[121] = "Implement Methods";
    contents[122] = "Parameters:";
    contents[123] = "&Add";
    contents[124] = "&Remove";
    contents[125] = "Servlet";
    contents[126] = ".java";
    contents[129] = "Click to choose the parameter's type.";
    contents[130] = "* Required";
    contents[131] = "do&Get()";
    contents[132] = "doP&ut()";
    contents[133] = "doP&ost()";
    contents[134] = "do&Delete()";
    contents[139] = "Welcome to the Create HTTP Servlet Wizard";
    contents[140] = "This wizard creates a new HTTP servlet and registers it in web.xml.";
    contents[141] = "Servlet &Name:";
    contents[142] = "&URL Pattern:";
    contents[143] = "Servlet Mapping";
    contents[145] = "Create HTTP Servlet";
    contents[146] = "Mapping";
    contents[147] = "&Map the Servlet to a URL Pattern";
    contents[148] = "Invalid Parameter Name";
    contents[149] = "The parameter name is not a valid Java identifier.";
    contents[150] = "Invalid Variable Name";
    contents[151] = "The variable name is not a valid Java identifier.";
    contents[152] = "A servlet mapping in web.xml lets a browser call the servlet by a URL pattern.";
    // 199 is a separate entry from 198, with a different mnemonic letter.
    contents[199] = "B&rowse...";
    // 286 and 294 hold the same title, as do 306 and 311, each pair at two separate positions.
    contents[286] = "Create Filter";
    contents[294] = "Create Filter";
    contents[302] = "Initialization Parameters:";
    contents[306] = "Create Listener";
    contents[311] = "Create Listener";
  }

  // The XML document and XSL file wizards: their titles and file types
  static
  {
    // 171 and 172 hold the same text, as do 176 and 177.
    contents[171] = "XML Document";
    contents[172] = "XML Document";
    contents[176] = "XSL File";
    contents[177] = "XSL File";
  }

  // The wizards that copy sources into the project: into any folder, made part of its Java
  // sources (ImportSourceIntoProjectWizard), or into its web content (CopyWebSourceIntoProjectWizard)
  static
  {
    // 434 and 439 repeat one title, and 443 and 444 another. 435 to 438 and 441 to 442 are set
    // nowhere.
    contents[434] = "Import Sources into Project";
    contents[439] = "Import Sources into Project";
    contents[440] = "Copy the files of a source folder into a folder of the project; that folder becomes part of its Java sources.";
    contents[443] = "Copy Web Sources into Project";
    contents[444] = "Copy Web Sources into Project";
    contents[445] = "Copy the files of a source folder into a folder of the project's web content.";
    contents[446] = "Select Directory";
    // {0} is filled through format with the web content folder.
    contents[447] = "The directory must be in the web content folder {0}.";
    contents[448] = "Invalid Directory";
  }

  // The new database user dialog (CreateUserPanel)
  static
  {
    // 69 to 72 and 80 are the dialog's field labels; 73 to 79 are set nowhere and stay empty.
    contents[69] = "&User Name:";
    contents[70] = "&Password:";
    contents[71] = "&Confirm Password:";
    contents[72] = "&Default Tablespace:";
    contents[80] = "&Temporary Tablespace:";
  }

  // Generate accessors (ExtraContextListener, ExtraUtils): the command, its dialog and refusals
  static
  {
    // The entries are 412 and 416 to 420; 413 to 415 stay empty.
    contents[412] = "Generate Accessors...";
    contents[416] = "The file declares no class to add accessors to.";
    contents[417] = "Generate Accessors";
    contents[418] = "Accessors cannot be generated for an interface.";
    contents[419] = "Generate Accessors";
    contents[420] = "Generate Accessors";
  }

  // The CSS palette page wizard (CSSPaletteWizard): its dialog and refusals; its Browse button is 198
  static
  {
    // Positions 424 to 431; the wizard's Browse button reuses 198 from the tag library block.
    contents[424] = "Add CSS to Palette";
    contents[425] = "Choose a CSS file and the name of its palette item.";
    contents[426] = "CSS &File:";
    contents[427] = "&Name:";
    contents[428] = "The file is not a CSS file (.css).";
    contents[429] = "Add CSS to Palette";
    contents[430] = "The CSS file does not exist.";
    contents[431] = "Enter a name for the palette item.";
  }

  // The faces-config file wizard (FacesConfigFileBuilderModel): its file type
  static
  {
    // Position 433 lies directly below the import wizard's 434.
    contents[433] = "JSF Configuration File";
  }
}
