package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Static front end to the string table for project settings and the project wizard. Each public
 * int below is an index into contents. The static methods look that index up in the bundle that is
 * loaded when the class initializes. They never read contents directly; they always go through
 * resources.
 */
public final class JProjectArb extends ArrayResourceBundle
{
  /**
   * Left without an initializer because it is declared before resources. It is still null when the
   * resources initializer runs, the first loadClass call fills it, and the second operand then
   * finds it set and reuses it. An explicit initializer placed after resources would overwrite
   * that cached value.
   */
  private static Class projectArbClass;
  // Bundle is looked up by this class's name through its own class loader.
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(
      (projectArbClass == null
       ? (projectArbClass=loadClass("oracle.jdeveloper.resource.JProjectArb"))
       : projectArbClass).getName(),
      (projectArbClass == null
       ? (projectArbClass=loadClass("oracle.jdeveloper.resource.JProjectArb"))
       : projectArbClass).getClassLoader());
  /**
   * Keys are zero-based positions in contents with no gaps, and they must stay in the same order
   * as the array entries. Inserting a key in the middle means renumbering every later key and
   * inserting its text at the same position; otherwise each later lookup returns its neighbour's
   * text. These are compile-time constants, so callers hold the old numbers until they are
   * recompiled.
   */
  public static final int PROJECT_STRUCTURE = 0;
  public static final int OUTPUT_PATH = 1;
  public static final int SOURCE_PATH = 2;
  public static final int INDEX_HTML = 3;
  public static final int WEB_INF = 4;
  public static final int WEB_XML = 5;
  public static final int CLASSES = 6;
  public static final int SRC = 7;
  public static final int IMAGES = 8;
  public static final int LIB = 9;
  public static final int COMPLETED_PROJECT = 10;
  public static final int SELECTED_OPTION = 11;
  public static final int SOURCE_ROOT = 12;
  public static final int SOURCE_DIRECTORY = 13;
  public static final int PROJECT_FILENAME_QUESTION = 14;
  public static final int PROJECT_TYPE_CREATE = 15;
  public static final int PROJECT_FILENAME = 16;
  public static final int PROJECT_TYPE = 17;
  public static final int PROJECT_COUNT = 18;
  public static final int PROJECT = 19;
  public static final int TRUE = 20;
  public static final int ISWEBPROJECT = 21;
  public static final int TITLE = 22;
  public static final int CHILDREN = 23;
  public static final int CMD = 24;
  public static final int TYPE = 25;
  public static final int WEB = 26;   //project type
  public static final int JAVA = 27;  //project type
  public static final int DOCUMENT_ROOT = 28;
  public static final int JAVA_OUTPUT_PATH = 29;
  public static final int JAVA_SOURCE_PATH = 30;
  public static final int DEFAULT_PACKAGE = 31;
  public static final int BROWSE = 32;
  public static final int SERVER_ROOT = 33;
  public static final int ROOT_DIRECTORY = 34;
  public static final int MYSITE = 35;
  public static final int NEW_HTML_FILE = 36;
  public static final int WAR_OUTPUT_PATH = 37;
  public static final int WAR_SOURCE_PATH = 38;
  public static final int WAR_LIB = 39;
  public static final int WAR_JSP = 40;
  public static final int BROWSE_BUTTON_LABEL = 41;
  public static final int SOURCE_ROOT_DIRECTORY_LABEL = 42;
  public static final int TITLE_SOURCE_ROOT = 43;
  public static final int USE_DEFAULT_PACKAGE_CHECKBOX = 44;
  public static final int DEFAULT_PACKAGE_LABEL = 45;
  public static final int PROJECT_SOURCE_PATH_LABEL = 46;
  public static final int PROJECT_SOURCE_PATH_TITLE = 47;
  public static final int EJB_MODULE_DIRECTORY_LABEL = 48;
  public static final int HTML_SOURCE_DIRECTORY_LABEL = 49;
  public static final int TITLE_HTML_SOURCE_DIR = 50;
  public static final int HTML_ROOT_DIRECTORY_LABEL = 51;
  public static final int HTML_ROOT_DIRECTORY_TITLE = 52;
  public static final int TITLE_HTML_ROOT_DIR = 53;
  public static final int USE_DYNAMIC_PATHS_CHECKBOX = 54;
  public static final int PACKAGE_DEFAULT = 55;   // -> package
  public static final int PROJECT_DEFAULT = 56;   // -> MyProject
  public static final int WIZARD_NAME = 57;       // -> Project Wizard
  public static final int NEW_PROJECT_MENU_NAME = 58; // -> New Project...
  public static final int NEW_EMPTY_PRJ_MENU_NAME = 59; // -> New Empty Project
  public static final int LABEL_BROWSE_BUTTON = 60; // -> Brow&se...
  public static final int WELCOME_TITLE_TEXT = 61;  // -> Welcome to the Project Wizard
  public static final int WELCOME_TEXT = 62;        // -> This wizard will help you to create ...
  public static final int LABEL_OPTION_TOP = 63;    // -> Your new project starts with ...
  public static final int LABEL_FINISH_TOP = 64;    // -> You have completed the Project Wizard.
  public static final int LABEL_FINISH_ROOT = 65;   // -> You have selected the following options for your Project:
  public static final int LABEL_FINISH_FILE = 66;   // -> Project File
  public static final int LABEL_FINISH_TYPE = 67;   // -> Project Type
  public static final int LABEL_FINISH_OPTIONS = 68;// -> Project Options
  public static final int LABEL_FINISH_DEFAULT_PACKAGE = 69;        // -> Default Package
  public static final int LABEL_FINISH_SOURCE_PATH = 70;            // -> Source Path
  public static final int LABEL_FINISH_OUTPUT_DIR = 71;             // -> Output Directory
  public static final int LABEL_FINISH_INFO = 72;                   // -> Project Info
  public static final int LABEL_FINISH_HEADER_STYLE = 73;           // -> Header Style
  public static final int LABEL_FINISH_CUSTOM_TEMPLATE = 74;        // -> Custom template located at: {0}
  public static final int LABEL_FINISH_DEFAULT_TEMPLATE = 75;       // -> Default template
  public static final int LABEL_FINISH_PROJECT_HTML = 76;           // -> Project HTML file
  public static final int LABEL_FINISH_GEN_HTML = 77;               // -> Generate
  public static final int LABEL_FINISH_NOGEN_HTML = 78;             // -> Do not generate
  public static final int LABEL_FINISH_BOTTOM = 79;                 // -> Click Finish to create your new Project.
  public static final int MESSAGE_TYPE = 80;                        // -> project
  public static final int MESSAGE_HTML_TYPE = 81;                   // -> file
  public static final int MESSAGE_CANT_CREATE_HTML_NODE = 82;       // -> Cannot create the HTML node "{0}"
  public static final int CANT_CREATE_PROJECT_CONTAINER = 83;       // -> Cannot create project container
  public static final int CANT_CREATE_DIRECTORY = 84;               // -> Cannot create the directory "{0}"
  public static final int MUST_CLOSE_OPEN_PROJECT = 85;             // -> The project "{0}" is already open in the IDE.\nYou must close the project before you can replace it.
  /**
   * Takes two arguments: {0} is the rejected value and {1} is a noun such as the text of
   * MESSAGE_PATH_VALUE. With the arguments a/b and path it reads: "a/b" is not a valid path.
   */
  public static final int MESSAGE_INVALID_SETTING = 86;             // -> "{0}" is not a valid {1}.
  public static final int MESSAGE_PROJECT_VALUE = 87;               // -> project file name
  public static final int MESSAGE_PATH_VALUE = 88;                  // -> path
  public static final int MESSAGE_PACKAGE_VALUE = 89;               // -> package name
  /**
   * Here {0} takes a noun such as the text of MESSAGE_TYPE or DIRECTORY_TYPE, and {1} takes the
   * name. With the arguments directory and src it reads: The directory src already exists. Do you
   * want to replace it?
   */
  public static final int MESSAGE_OVERWRITE = 90;                   // -> The {0} {1} already exists. Do you want to replace it?
  public static final int MESSAGE_NO_HEADERFILE = 91;               // -> The file {0} does not exist!
  public static final int MESSAGE_NO_DIRECTORY = 92;                // -> The directory "{0}" does not exist. Do you want to create it?
  public static final int DIRECTORY_TYPE = 93;                      // -> directory
  public static final int LABEL_PROJECT = 94;                       // -> Project:
  public static final int TEXT_HTML_HEADER = 95;                    // -> Project Notes
  public static final int LABEL_TODO = 96;                          // -> Things to do:
  public static final int HTML_COMMENT = 97;                        // -> Edit this section to keep track of your to do items
  public static final int LABEL_ITEM1 = 98;                         // -> Develop project
  public static final int LABEL_ITEM2 = 99;                         // -> Debug project
  public static final int LABEL_ITEM3 = 100;                        // -> Refine with Code Coach
  public static final int LABEL_ITEM4 = 101;                        // -> Deploy project
  public static final int TEXT_JBUILDER_PROJECT = 102;              // -> JDeveloper Project
  public static final int LABEL_CREATED = 103;                      // -> Creation:
  public static final int LISTVIEW = 104;                           // -> ListView
  public static final int CUSTOMIZE_TOOLBOX = 105;                  // -> Customize Toolbox
  /**
   * 105 + 1 is 106, and the next two keys are 107 and 108, so ADD_PROJECT_SRC_PATH_WARNING
   * continues the run at 109. These three repeat 105 as a literal, so renumbering
   * CUSTOMIZE_TOOLBOX alone would not move them.
   */
  public static final int ADD_PROJECT_SRC_PATH_MSG =                // -> The file or files selected are not in the project source path.\nDo you want to update the project source path?
    105 + 1;
  public static final int ADD_DYNAMIC_PROJECT_SRC_PATH_MSG =        // -> The project source path must be updated in order to add the selected file or files.\nDo you want to update the project source path?
    105 + 2;
  public static final int ADD_PROJECT_SRC_PATH_TITLE =              // -> Add Project Source Path
    105 + 3;

  public static final int ADD_PROJECT_SRC_PATH_WARNING = 109;       // ->  Unable to determine the source path to file:\n {0}\nThe compiler and debugger may not be able to find this file.
  public static final int J2EE_PROMPT = 110; // -> The following properties are used when running this project as a J2EE module or application in the embedded OC4J server.
  public static final int J2EE_APPLICATION_NAME_LABEL = 111; //-> &J2EE Application Name:
  public static final int J2EE_WEB_APPLICATION_NAME_LABEL = 112;
  public static final int J2EE_WEB_CONTEXT_ROOT_LABEL = 113;
  public static final int J2EE_EMBEDDED_OC4J_CMD_LINE = 114;
  /**
   * The text for this key wraps {0} in doubled apostrophes. Under java.text.MessageFormat quoting,
   * each pair prints as one apostrophe, while a single apostrophe would open a quoted span and
   * leave {0} unreplaced. Keep the pairs when editing the text.
   */
  public static final int J2EE_WEB_APP_NAME_COLLISION_TEXT = 115;
  public static final int J2EE_WEB_APP_NAME_COLLISION_TITLE = 116;
  public static final int COMMON_CATEGORY = 117;//--> Common
  public static final int JPROJECT_COMMON_PROMPT_TEXT = 118;//--> To edit a common category, select it from the tree control.
  public static final int PATHS_COMPONENT_NAME = 119;//--> Paths
  public static final int LIBRARIES_COMPONENT_NAME = 120; //-> Libraries

  public static final int JPROJECT_CONFIGURATION_PROMPT_TEXT = 121; //-> "To edit a profile category, select it from the tree control."
  public static final int JPROJECT_CONFIGURATION_PANEL_NAME = 122; //-> "Profiles"
  public static final int ERROR_MUST_SPECIFY_CONFIGURATION = 123; //-> "No profile is selected.  Please select a profile before continuing."
  public static final int TITLE_INVALID_PACKAGE_NAME = 124; //--> Invalid Package Name
  public static final int INVALID_PACKAGE_NAME = 125; //--> "{0}" is not a valid package name.
  public static final int TITLE_INVALID_SOURCE_PATH = 126; //--> Missing Source Path
  public static final int NO_SOURCE_PATH_SPECIFIED = 127; //--> A source path must be specified.
  public static final int INVALID_PATH = 128; // --> The {0}:\n{1}\nis invalid. The path may contain illegal characters, may be too long, or may not be accessible.
  public static final int CANNOT_CREATE_PACKAGE = 129; // --> "The specified package directory structure cannot be created.\n\nThe path may be too long or may not be accessible."
  public static final int TITLE_INVALID_HTML_ROOT_DIR = 130; // -> "Invalid HTML Root Directory"

  public static final int INPUT_PATHS_COMMON_CATEGORY = 131; //-> "Input Paths"
  public static final int JAVA_PATHS_CATEGORY = 132; //-> "Java Paths"
  public static final int PROJECT_SETTINGS_J2EE = 133; //-> "J2EE Application"
  public static final int PROJECT_SETTINGS_DATA_SOURCES = 134; //-> "Data Sources"

  public static final int RELATIVE_FILENAME_ERROR = 135; //-> "The {0} path \"{1}\" is invalid. Please specify a relative path."

  public static final int OUTPUT_DIRECTORY_TEXT = 136; //-> "Output Directory"
  public static final int OUTPUT_DIRECTORY = 137; //-> "Output directory:"
  public static final int ADDITIONAL_CLASS_PATH = 138; //-> "Additional Classpath"
  public static final int ADDITIONAL_CLASS_PATH_LABEL = 139; // --> "&Additional Classpath:"
  public static final int OUTPUT_DIRECTORY_LABEL = 140; //-> "&Output Directory:"

  public static final int TITLE_OUTPUT_DIRECTORY = 141; //-> "Select Output Directory"
  public static final int EDIT_BUTTON_LABEL = 142; //-> "&Edit..."
  public static final int TITLE_BAD_OUTPUT_DIR = 143; //-> "Invalid Output Directory"
  public static final int OUTPUT_DIRECTORY_TYPE = 144; // -> "output directory"
  public static final int MSG_BAD_OUTPUT_DIR = 145; // -> "The output directory \"{0}\" is invalid.\nThe path may contain illegal characters or may not be accessible."
  public static final int MSG_NULL_OUTPUT_DIR = 146; // -> "An output directory must be specified"
  public static final int MSG_READONLY_OUTPUT_DIR = 147; // -> "The output directory cannot be a read-only directory."

  public static final int RESOURCES_CONTENT_SET_PANEL_LIST_LABEL = 148; // -> "&Resources:"
  public static final int GENERIC_CONTENT_SET_PANEL_LIST_LABEL = 149; // -> "&Resources for {0}:"
  public static final int RESOURCES_PATHS_CATEGORY = 150; // -> "Resources"

  public static final int JDK_VERSION_LABEL = 151; //-> "&J2SE Version:"
  public static final int DEFINE_BUTTON_LABEL = 152;  //-> "&New..."
  /**
   * This key has the same text as EDIT_BUTTON_LABEL, just as DEFINE_BUTTON_LABEL and
   * NEW_CONFIG_BUTTON share "&New...". The keys are kept separate so one label can change without
   * the other.
   */
  public static final int EDIT_JDK_BUTTON_LABEL = 153;
  public static final int ERROR_NULL_JDK = 154;
  public static final int LABEL_TOP_LOCATION = 155; // -> "The location and the file name of the new project are initialized based on defaults for the current workspace. Change these values to create the project in another location or with another name. Changing the location will also update the locations of any project-related directories under the project's directory."

  public static final int CONFIG_PANEL_ACTIVE_CONFIG = 156; // "&Active Profile:"
  public static final int DELETE_CONFIG_BUTTON = 157; //-> "&Delete"
  public static final int NEW_CONFIG_BUTTON = 158; //-> "&New..."
  public static final int RENAME_CONFIG_BUTTON = 159; //-> "&Rename..."
  public static final int NEW_CONFIG_DIALOG_TITLE = 160; // -> "Create Profile"
  public static final int RENAME_CONFIG_DIALOG_TITLE = 161; //-> "Rename Profile"
  public static final int CONFIG_NAME_LABEL = 162; //-> "&Name:"
  public static final int CONFIG_COPY_LABEL = 163; //--> "&Copy from another profile"
  public static final int DELETE_CONFIG_MESSAGE = 164; //--> "Are you sure you want to delete the active profile?"
  public static final int DELETE_CONFIG_DIALOG_TITLE = 165; //--> "Confirm Delete"
  public static final int CONFIG_NAME_NULL_ERROR = 166; // --> "Name must be entered"
  public static final int CONFIG_NAME_NONUNIQUE_ERROR = 167; //--> "Name already used by another profile"
  public static final int CONFIG_ERROR_TITLE = 168; //--> "Profile Error"

  public static final int PROJECT_DEPENDENCIES_PROMPT_TEXT = 169; // --> Project Dependencies:
  /**
   * The entry for this key is the single character P. It is read as a character, not as a label.
   */
  public static final int PROJECT_DEPENDENCIES_PROMPT_TEXT_MNEMONIC = 170; // --> 'P'
  public static final int PROJECT_DEPENDENCIES_ORDERING_BUTTON = 171; // --> &Ordering...
  public static final int PROJECT_DEPENDENCIES_ORDERING_TITLE = 172; // --> Project Dependencies Ordering
  public static final int PROJECT_DEPENDENCIES_SETTING = 173;   // --> Dependencies
  public static final int ADD_DEPENDENCY_LABEL = 174; // --> &Add...
  public static final int REMOVE_DEPENDENCY_LABEL = 175; // --> &Remove
  public static final int NO_DEPENDENCIES = 176; // --> <no dependencies>
  public static final int ADD_DEPENDENCY_DIALOG_TITLE = 177; //-> Add Dependency

  /**
   * 179 is the highest key, so contents must hold exactly 180 entries. A new key would take 180,
   * and its text goes at the end of the array.
   */
  public static final int   ADD_ADDITIONAL_CLS_PATH_MSG            = 178;
  //"The file or files selected are not in the class path.Do you want to update the project class path?"
  public static final int   ADD_ADDITIONAL_CLS_PATH_TITLE          = 179;
  //Add Project Class Path

  private static final Object[] contents = {
    /* PROJECT_STRUCTURE */                       "Project Structure",
    /* OUTPUT_PATH */                             "Output path:",
    /* SOURCE_PATH */                             "Source path:",
    /* INDEX_HTML */                              "index.html",
    /* WEB_INF */                                 "WEB-INF",
    /* WEB_XML */                                 "Web.xml",
    /* CLASSES */                                 "classes",
    /* SRC */                                     "src",
    /* IMAGES */                                  "images",
    /* LIB */                                     "lib",
    /* COMPLETED_PROJECT */                       "You have completed the project wizard",
    /* SELECTED_OPTION */                         "You have selected the following options for your Project:",
    /* SOURCE_ROOT */                             "Source root:",
    /* SOURCE_DIRECTORY */                        "Source directory:",
    /* PROJECT_FILENAME_QUESTION */               "What is the project's file name?",
    /* PROJECT_TYPE_CREATE */                      "What type of project do you want to create?",
    /* PROJECT_FILENAME */                        "Project File Name",
    /* PROJECT_TYPE */                            "Project Type",
    /* PROJECT_COUNT */                           "Project_Count",
    /* PROJECT */                                 "Project",
    /* TRUE*/                                     "true",
    /* ISWEBPROJECT*/                             "IsWebProject",
    /* TITLE*/                                    "Title",
    /* CHILDREN*/                                 "Children",
    /* CMD*/                                      "Cmd",
    /* TYPE*/                                     "Type",
    /* WEB*/                                      "Web",
    /* JAVA*/                                     "Java",
    /* DOCUMENT_ROOT*/                            "Document root:",
    /* JAVA_OUTPUT_PATH*/                         "Output path:",
    /* JAVA_SOURCE_PATH*/                         "Source path:",
    /* DEFAULT_PACKAGE*/                          "Default package:",
    /* BROWSE*/                                   "&Browse...",
    /* SERVER_ROOT*/                              "Server root:",
    /* ROOT_DIRECTORY*/                           "Root Directory",
    /* MYSITE*/                                   "MySite",
    /* NEW_HTML_FILE*/                            "New HTML File",
    /* WAR_OUTPUT_PATH*/                          "WEB-INF/classes",
    /* WAR_SOURCE_PATH*/                          "WEB-INF/src",
    /* WAR_LIB*/                                  "WEB-INF/lib",
    /* WAR_JSP*/                                  "WEB-INF/jsp",
    /* BROWSE_BUTTON_LABEL*/                      "Bro&wse...",
    /* SOURCE_ROOT_DIRECTORY_LABEL*/              "&Java Source Directory:",
    /* TITLE_SOURCE_ROOT*/                        "Select Java Source Root",
    /* USE_DEFAULT_PACKAGE_CHECKBOX*/             "&Use Default Package for New Projects",
    /* DEFAULT_PACKAGE_LABEL*/                    "Default Pac&kage:",
    /* PROJECT_SOURCE_PATH_LABEL*/                "&Java Source Path:",
    /* PROJECT_SOURCE_PATH_TITLE*/                "Java Source Path",
    /* EJB_MODULE_DIRECTORY_LABEL*/               "&EJB Module Directory:",
    /* HTML_SOURCE_DIRECTORY_LABEL*/              "HTML &Source Directory:",
    /* TITLE_HTML_SOURCE_DIR*/                    "Select HTML Source Directory",
    /* HTML_ROOT_DIRECTORY_LABEL*/                "HTML &Root Directory:",
    /* HTML_ROOT_DIRECTORY_TITLE*/                "HTML Root Directory",
    /* TITLE_HTML_ROOT_DIR*/                      "Select HTML Root Directory",
    /* USE_DYNAMIC_PATHS_CHECKBOX*/               "S&can Source Paths to Determine Project Contents",
    /* PACKAGE_DEFAULT*/                          "package",
    /* PROJECT_DEFAULT*/                          "MyProject",
    /* WIZARD_NAME*/                              "Project Wizard",
    /* NEW_PROJECT_MENU_NAME*/                    "New Project...",
    /* NEW_EMPTY_PRJ_MENU_NAME*/                  "New Empty Project",
    /* LABEL_BROWSE_BUTTON*/                      "Brow&se...",
    /* WELCOME_TITLE_TEXT*/                       "Welcome to the Project Wizard",
    /* WELCOME_TEXT*/                             "This wizard will help you to create a new Project.  You will be asked to specify the following information:\n\nThe type of project you want to create.\n\nThe default package, source path, and output directories.\n\nOptional project information and project HTML file.",
    /* LABEL_OPTION_TOP*/                         "Your new project starts with a default package, a source root directory, and an output directory.",
    /* LABEL_FINISH_TOP*/                         "You have completed the Project Wizard.",
    /* LABEL_FINISH_ROOT*/                        "You have selected the following options for your Project:",
    /* LABEL_FINISH_FILE*/                        "Project File",
    /* LABEL_FINISH_TYPE*/                        "Project Type",
    /* LABEL_FINISH_OPTIONS*/                     "Project Options",
    /* LABEL_FINISH_DEFAULT_PACKAGE*/             "Default Package",
    /* LABEL_FINISH_SOURCE_PATH*/                 "Source Path",
    /* LABEL_FINISH_OUTPUT_DIR*/                  "Output Directory",
    /* LABEL_FINISH_INFO*/                        "Project Info",
    /* LABEL_FINISH_HEADER_STYLE*/                "Header Style",
    /* LABEL_FINISH_CUSTOM_TEMPLATE*/             "Custom template located at: {0}",
    /* LABEL_FINISH_DEFAULT_TEMPLATE*/            "Default template",
    /* LABEL_FINISH_PROJECT_HTML*/                "Project HTML file",
    /* LABEL_FINISH_GEN_HTML*/                    "Generate",
    /* LABEL_FINISH_NOGEN_HTML*/                  "Do not generate",
    /* LABEL_FINISH_BOTTOM*/                      "Click Finish to create your new Project.",
    /* MESSAGE_TYPE*/                             "project",
    /* MESSAGE_HTML_TYPE*/                        "file",
    /* MESSAGE_CANT_CREATE_HTML_NODE*/            "Cannot create the HTML node \"{0}\"",
    /* CANT_CREATE_PROJECT_CONTAINER*/            "Cannot create project container",
    /* CANT_CREATE_DIRECTORY*/                    "Cannot create the directory \"{0}\"",
    /* MUST_CLOSE_OPEN_PROJECT*/                  "The project \"{0}\" is already open in the IDE.\nYou must close the project before you can replace it.",
    /* MESSAGE_INVALID_SETTING*/                  "\"{0}\" is not a valid {1}.",
    /* MESSAGE_PROJECT_VALUE*/                    "project file name",
    /* MESSAGE_PATH_VALUE*/                       "path",
    /* MESSAGE_PACKAGE_VALUE*/                    "package name",
    /* MESSAGE_OVERWRITE*/                        "The {0} {1} already exists. Do you want to replace it?",
    /* MESSAGE_NO_HEADERFILE*/                    "The file {0} does not exist!",
    /* MESSAGE_NO_DIRECTORY*/                     "The directory \"{0}\" does not exist. Do you want to create it?",
    /* DIRECTORY_TYPE*/                           "directory",
    /* LABEL_PROJECT*/                            "Project:",
    /* TEXT_HTML_HEADER*/                         "Project Notes",
    /* LABEL_TODO*/                               "Things to do:",
    /* HTML_COMMENT*/                             "Edit this section to keep track of your to do items",
    /* LABEL_ITEM1*/                              "Develop project",
    /* LABEL_ITEM2*/                              "Debug project",
    /* LABEL_ITEM3*/                              "Refine with Code Coach",
    /* LABEL_ITEM4*/                              "Deploy project",
    /* TEXT_JBUILDER_PROJECT*/                    "JDeveloper Project",
    /* LABEL_CREATED*/                            "Creation:",
    /* LISTVIEW */                                "ListView",
    /* CUSTOMIZE_TOOLBOX*/                        "Customize Toolbox",
    /* ADD_PROJECT_SRC_PATH_MSG */                "The file or files selected are not in the project source path.\nDo you want to update the project source path?",
    /* ADD_DYNAMIC_PROJECT_SRC_PATH_MSG */        "The project source path must be updated in order to add the selected file or files.\nDo you want to update the project source path?",
    /* ADD_PROJECT_SRC_PATH_TITLE  */             "Add Project Source Path",
    /* ADD_PROJECT_SRC_PATH_WARNING*/             "Unable to determine the source path to file:\n {0}\nThe compiler and debugger may not be able to find this file.",
    /* J2EE_PROMPT */                             "The following properties are used when running this project as a J2EE module or application in the embedded OC4J server.",
    /* J2EE_APPLICATION_NAME_LABEL */             "&J2EE Application Name:",
    /* J2EE_WEB_APPLICATION_NAME_LABEL */         "J2EE Web &Application Name:",
    /* J2EE_WEB_CONTEXT_ROOT_LABEL  */            "J2EE &Web Context Root:",
    /* J2EE_EMBEDDED_OC4J_CMD_LINE */             "&Embedded OC4J Command Line:",
    /* J2EE_WEB_APP_NAME_COLLISION_TEXT*/         "Another project in the current workspace has the J2EE Web Application Name ''{0}''.  The Embedded OC4J server will not be able to run all web projects with this name.  It is highly recommended that each project in a workspace be given a unique J2EE Web Application Name.  Do you want to continue anyway?",
    /* J2EE_WEB_APP_NAME_COLLISION_TITLE*/        "J2EE Web Application Name Collision",
    /*COMMON_CATEGORY*/                           "Common",
    /*JPROJECT_COMMON_PROMPT_TEXT*/               "To edit a common category, select it from the tree control.",
    /*PATHS_COMPONENT_NAME */                     "Paths",
    /*LIBRARIES_COMPONENT_NAME */                 "Libraries",
    /*JPROJECT_CONFIGURATION_PROMPT_TEXT*/        "To edit a profile category, select it from the tree control.",
    /*JPROJECT_CONFIGURATION_PANEL_NAME*/         "Profiles",
    /*ERROR_MUST_SPECIFY_CONFIGURATION*/          "No profile is selected.  Please select a profile before continuing.",
    /*TITLE_INVALID_PACKAGE_NAME*/                "Invalid Package Name",
    /*INVALID_PACKAGE_NAME*/                      "\"{0}\" is not a valid package name.",
    /*TITLE_INVALID_SOURCE_PATH*/                 "Missing Source Path",
    /*NO_SOURCE_PATH_SPECIFIED*/                  "A source path must be specified.",
    /*INVALID_PATH*/                              "The {0}:\n{1}\nis invalid. The path may contain illegal characters, may be too long, or may not be accessible.",
    /*CANNOT_CREATE_PACKAGE */                    "The specified package directory structure cannot be created.\n\nThe path may be too long or may not be accessible.",
    /*TITLE_INVALID_HTML_ROOT_DIR*/               "Invalid HTML Root Directory",
    /*INPUT_PATHS_COMMON_CATEGORY*/               "Input Paths",
    /*JAVA_PATHS_CATEGORY*/                       "Java Paths",
    /*PROJECT_SETTINGS_J2EE*/                     "J2EE Application",
    /*PROJECT_SETTINGS_DATA_SOURCES*/             "Data Sources",
    /*RELATIVE_FILENAME_ERROR*/                   "The {0} path \"{1}\" is invalid. Please specify a relative path.",
    /* OUTPUT_DIRECTORY_TEXT */                   "Output Directory",
    /* OUTPUT_DIRECTORY */                        "Output directory:",
    /* ADDITIONAL_CLASS_PATH */                   "Additional Classpath",
    /* ADDITIONAL_CLASS_PATH_LABEL */             "&Additional Classpath:",
    /* OUTPUT_DIRECTORY_LABEL */                  "&Output Directory:",
    /*TITLE_OUTPUT_DIRECTORY*/                    "Select Output Directory",
    /*EDIT_BUTTON_LABEL*/                         "&Edit...",
    /*TITLE_BAD_OUTPUT_DIR*/                      "Invalid Output Directory",
    /*OUTPUT_DIRECTORY_TYPE*/                     "output directory",
    /*MSG_BAD_OUTPUT_DIR*/                        "The output directory \"{0}\" is invalid.\nThe path may contain illegal characters or may not be accessible.",
    /*MSG_NULL_OUTPUT_DIR */                      "An output directory must be specified",
    /*MSG_READONLY_OUTPUT_DIR */                  "The output directory cannot be a read-only directory.",
    /*RESOURCES_CONTENT_SET_PANEL_LIST_LABEL*/    "&Resources:",
    /*GENERIC_CONTENT_SET_PANEL_LIST_LABEL*/      "&Resources for {0}:",
    /*RESOURCES_PATHS_CATEGORY*/                  "Resources",
    /*JDK_VERSION_LABEL*/                         "&J2SE Version:",
    /*DEFINE_BUTTON_LABEL*/                       "&New...",
    /*EDIT_JDK_BUTTON_LABEL*/                     "&Edit...",
    /*ERROR_NULL_JDK*/                            "The J2SE version must be specified.",
    /*LABEL_TOP_LOCATION*/                        "The location and the file name of the new project are initialized based on defaults for the current workspace. Change these values to create the project in another location or with another name. Changing the location will also update the locations of any project-related directories under the project's directory.",
    /*CONFIG_PANEL_ACTIVE_CONFIG*/                "&Active Profile:",
    /*DELETE_CONFIG_BUTTON*/                      "&Delete",
    /*NEW_CONFIG_BUTTON*/                         "&New...",
    /*RENAME_CONFIG_BUTTON*/                      "&Rename...",
    /*NEW_CONFIG_DIALOG_TITLE*/                   "Create Profile",
    /*RENAME_CONFIG_DIALOG_TITLE*/                "Rename Profile",
    /*CONFIG_NAME_LABEL*/                         "&Name:",
    /*CONFIG_COPY_LABEL*/                         "&Copy from another profile",
    /*DELETE_CONFIG_MESSAGE*/                     "Are you sure you want to delete the active profile?",
    /*DELETE_CONFIG_DIALOG_TITLE*/                "Confirm Delete",
    /*CONFIG_NAME_NULL_ERROR*/                    "Name must be entered",
    /*CONFIG_NAME_NONUNIQUE_ERROR*/               "Name already used by another profile",
    /*CONFIG_ERROR_TITLE*/                        "Profile Error",
    /*PROJECT_DEPENDENCIES_PROMPT_TEXT*/          "Project Dependencies:",
    /*PROJECT_DEPENDENCIES_PROMPT_TEXT_MNEMONIC*/ "P",
    /*PROJECT_DEPENDENCIES_ORDERING_BUTTON*/      "&Ordering...",
    /*PROJECT_DEPENDENCIES_ORDERING_TITLE*/       "Project Dependencies Ordering",
    /*PROJECT_DEPENDENCIES_SETTING*/              "Dependencies",
    /*ADD_DEPENDENCY_LABEL*/                      "&Add...",
    /*REMOVE_DEPENDENCY_LABEL*/                   "&Remove",
    /*NO_DEPENDENCIES*/                           "<no dependencies>",
    /*ADD_DEPENDENCY_DIALOG_TITLE*/               "Add Dependency",
   /*ADD_ADDITIONAL_CLS_PATH_MSG*/               "The file or files selected are not in the class path.Do you want to update the project class path?",
   /*ADD_ADDITIONAL_CLS_PATH_TITLE*/             "Add Project Class Path"

  };

  /**
   * Retrieve the String representation of the resource at position key.
   *
   * @param key Resource indice.
   */
  public static String getString(int key) {
    // Returns the text held at key in the loaded bundle. The key must be one of the constants
    // above, from 0 to 179.
    return resources.getStringImpl(key);
  }

  /**
   * Retrieve the char representation of the resource at position key.
   *
   * @param key Resource indice.
   */
  public static char getChar(int key) {
    // Reads the entry at key as one character. In this table only
    // PROJECT_DEPENDENCIES_PROMPT_TEXT_MNEMONIC holds a one-character string.
    return resources.getCharImpl(key);
  }

  /**
   * Retrieve the Integer representation of the resource at position key.
   *
   * @param key Resource indice.
   */
  public static Integer getInteger(int key) {
    // Every entry in contents is a String; nothing in this table is stored as an Integer.
    return resources.getIntegerImpl(key);
  }

  /**
   * Retrieve the contents of the resource bundle.
   */
  protected Object [] getContents() {
    // Returns the shared static array itself, not a copy.
    return contents;
  }

  /**
   * Formats the localizable message to be used as format
   * to create a concrete message instance.
   */
  public static String format(int key, Object [] args) {
    // The array form takes any number of arguments; the fixed-arity overloads below cover one to
    // three.
    return resources.formatImpl(key, args);
  }

  /**
   * Formats the localizable message to be used as format
   * to create a concrete message instance.
   */
  public static String format(int key, Object arg1) {
    // Fits single-placeholder entries such as CANT_CREATE_DIRECTORY, MUST_CLOSE_OPEN_PROJECT and
    // ADD_PROJECT_SRC_PATH_WARNING.
    return resources.formatImpl(key, arg1);
  }

  /**
   * Formats the localizable message to be used as format
   * to create a concrete message instance.
   */
  public static String format(int key, Object arg1, Object arg2) {
    // Fits two-placeholder entries such as MESSAGE_INVALID_SETTING, MESSAGE_OVERWRITE,
    // INVALID_PATH and RELATIVE_FILENAME_ERROR.
    return resources.formatImpl(key, arg1, arg2);
  }

  /**
   * Formats the localizable message to be used as format
   * to create a concrete message instance.
   */
  public static String format(int key, Object arg1, Object arg2, Object arg3) {
    // No entry in this table uses a third placeholder {2}.
    return resources.formatImpl(key, arg1, arg2, arg3);
  }

  /**
   * Retrieve the Icon representation of the resource at position key.
   *
   * @param key Resource indice.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

   /**
    * Retrieve the Image representation of the resource at position key.
    *
    * @param key Resource indice.
    * @return the image resource for the supplied key
    */
   public static Image getImage(int key) {
     return resources.getImageImpl(key);
   }

  /**
   * Retrieve the char representation of the mnemonic at position
   * key.
   *
   * @param key Resource indice.
   */
  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error. This is
   * needed because the static field initializer that calls this method may not throw a checked
   * exception. The only name passed in is this class's own, so the class is already loading when
   * the call runs.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * A public no-argument constructor lets the bundle class be instantiated by name when the bundle
   * is looked up.
   */
  public JProjectArb() {
  } // JProjectArb()

/**
 * Returns the resource bundle of this class.
 * @return the resource bundle
 */
  public static final ArrayResourceBundle getInstance() {
    // Returns the same bundle object the static methods use, for callers that need the bundle
    // itself rather than a single entry.
    return resources;
  } // getInstance()
}
