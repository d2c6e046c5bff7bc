/*
 * Holds the English text for the external tools feature as one ordered array and serves each entry
 * through integer keys and static lookups. The int constants are positions in that array, so the
 * constants and the array must stay in step: inserting an entry in the middle shifts every later
 * index. When the class is initialized, a bundle for this class name is loaded through
 * BundleLoader with this class's loader. Every static accessor then reads from that loaded
 * instance, not from the array directly. A caller passes a constant, as in
 * getString(PROJECTNAME_NAME), and gets the entry at that position.
 */
package oracle.jdevimpl.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Bundle whose entries are addressed by number, not by string key. Each public int below is the
 * index of one entry in contents, and the ArrayResourceBundle base turns an index into a string,
 * char, Integer, formatted message, icon or image.
 */
public final class ExternalToolsArb extends ArrayResourceBundle { 
   /**
    * Shared bundle behind every static accessor, looked up once by this class's fully qualified
    * name and class loader. Whatever object BundleLoader returns decides the text callers see. The
    * cast requires that object to be an ArrayResourceBundle; any other type makes class
    * initialization fail with a ClassCastException.
    */
   private static final ArrayResourceBundle resources = 
     (ArrayResourceBundle)BundleLoader.getBundle(ExternalToolsArb.class.getName(),  
                                                 ExternalToolsArb.class.getClassLoader());  
   /**
    * Macro keys come in pairs: an even _NAME index holds the display name and the next odd
    * _DESCRIPTION index holds its explanation. For example, index 0 is "File Directory" and index
    * 1 is its description. This even/odd pairing runs through PROJECTSOURCEPATH_DESCRIPTION at 41.
    */
   public static final int FILEDIRECTORY_NAME = 0; 
   public static final int FILEDIRECTORY_DESCRIPTION = 1; 
   public static final int FILEEXTENSION_NAME = 2; 
   public static final int FILEEXTENSION_DESCRIPTION = 3; 
   public static final int FILENAME_NAME = 4; 
   public static final int FILENAME_DESCRIPTION = 5; 
   public static final int FILENAMEWITHOUTEXTENSION_NAME = 6; 
   public static final int FILENAMEWITHOUTEXTENSION_DESCRIPTION = 7; 
   public static final int FILEPATH_NAME = 8; 
   public static final int FILEPATH_DESCRIPTION = 9; 
   public static final int FILEURL_NAME = 10; 
   public static final int FILEURL_DESCRIPTION = 11; 
   public static final int IDEAPPLICATIONNAME_NAME = 12; 
   public static final int IDEAPPLICATIONNAME_DESCRIPTION = 13; 
   public static final int IDECLASSPATH_NAME = 14; 
   public static final int IDECLASSPATH_DESCRIPTION = 15; 
   public static final int IDEINSTALLDIRECTORY_NAME = 16; 
   public static final int IDEINSTALLDIRECTORY_DESCRIPTION = 17; 
   public static final int IDEORACLEHOME_NAME = 18; 
   public static final int IDEORACLEHOME_DESCRIPTION = 19; 
   public static final int IDEUSERDIRECTORY_NAME = 20; 
   public static final int IDEUSERDIRECTORY_DESCRIPTION = 21; 
   public static final int JAVAPATH_NAME = 22; 
   public static final int JAVAPATH_DESCRIPTION = 23; 
   public static final int PROJECTCLASSPATH_NAME = 24; 
   public static final int PROJECTCLASSPATH_DESCRIPTION = 25; 
   public static final int PROJECTDIRECTORY_NAME = 26; 
   public static final int PROJECTDIRECTORY_DESCRIPTION = 27; 
   public static final int PROJECTDOCPATH_NAME = 28; 
   /**
    * The prompt group breaks the pairing with three extra entries. Index 44 is the dialog label,
    * 45 is the one-letter entry "T" read as a char, and 46 is the dialog title, so
    * TARGETCLASS_NAME starts at the odd index 47.
    */
   public static final int PROJECTDOCPATH_DESCRIPTION = 29; 
   public static final int PROJECTHTMLROOT_NAME = 30; 
   public static final int PROJECTHTMLROOT_DESCRIPTION = 31; 
   public static final int PROJECTFIRSTSOURCEPATHENTRY_NAME = 32; 
   public static final int PROJECTFIRSTSOURCEPATHENTRY_DESCRIPTION = 33; 
   public static final int PROJECTNAME_NAME = 34; 
   public static final int PROJECTNAME_DESCRIPTION = 35; 
   public static final int PROJECTOUTPUTDIRECTORY_NAME = 36; 
   public static final int PROJECTOUTPUTDIRECTORY_DESCRIPTION = 37; 
   public static final int PROJECTPATH_NAME = 38; 
   public static final int PROJECTPATH_DESCRIPTION = 39; 
   public static final int PROJECTSOURCEPATH_NAME = 40; 
   public static final int PROJECTSOURCEPATH_DESCRIPTION = 41; 
   public static final int PROMPT_NAME = 42; 
   public static final int PROMPT_DESCRIPTION = 43; 
   public static final int PROMPT_DIALOG_LABEL_TEXT = 44; 
   public static final int PROMPT_DIALOG_LABEL_MNEMONIC = 45; 
   public static final int PROMPT_DIALOG_TITLE = 46; 
   public static final int TARGETCLASS_NAME = 47; 
   public static final int TARGETCLASS_DESCRIPTION = 48; 
   public static final int TARGETEXTENSION_NAME = 49; 
   /**
    * System property, environment variable and labeled prompt each take three entries: a name, a
    * description, and a field label for the attribute the description mentions. They fill 65–67,
    * 68–70 and 71–73 respectively.
    */
   public static final int TARGETEXTENSION_DESCRIPTION = 50; 
   public static final int TARGETDIRECTORY_NAME = 51; 
   public static final int TARGETDIRECTORY_DESCRIPTION = 52; 
   public static final int TARGETNAME_NAME = 53; 
   public static final int TARGETNAME_DESCRIPTION = 54; 
   public static final int TARGETPACKAGE_NAME = 55; 
   public static final int TARGETPACKAGE_DESCRIPTION = 56; 
   public static final int TARGETPATH_NAME = 57; 
   public static final int TARGETPATH_DESCRIPTION = 58; 
   /**
    * This message asks a yes/no question after a blank line (the "\n\n" in its text). Its title is
    * the next index, 75.
    */
   public static final int WORKSPACEDIRECTORY_NAME = 59; 
   public static final int WORKSPACEDIRECTORY_DESCRIPTION = 60; 
   public static final int WORKSPACENAME_NAME = 61; 
   /**
    * The message has a single {0} placeholder, which the caller fills with one of the format
    * overloads, e.g. format(RUN_TOOL_EXCEPTION, name) puts the tool's name into the sentence.
    */
   public static final int WORKSPACENAME_DESCRIPTION = 62; 
   public static final int WORKSPACEPATH_NAME = 63; 
   public static final int WORKSPACEPATH_DESCRIPTION = 64; 
   public static final int SYSTEMPROPERTY_NAME = 65; 
   public static final int SYSTEMPROPERTY_DESCRIPTION = 66; 
   public static final int SYSTEMPROPERTY_NAME_ATTR = 67; 
   public static final int ENVIRONMENT_NAME = 68; 
   public static final int ENVIRONMENT_DESCRIPTION = 69; 
   public static final int ENVIRONMENT_VAR_ATTR = 70; 
   public static final int LABELED_PROMPT = 71; 
   public static final int LABELED_PROMPT_DESCRIPTION = 72; 
   public static final int LABELED_PROMPT_ATTR = 73; 
   public static final int RUN_IN_BAD_DIRECTORY = 74; 
   public static final int RUN_IN_BAD_DIRECTORY_TITLE = 75; 
   public static final int RUN_TOOL_EXCEPTION_TITLE = 76; 
   public static final int RUN_TOOL_EXCEPTION = 77; 
   public static final int TOOL_MANAGER_GROUP_NAME = 78; 
   public static final int TOOL_MANAGER_GROUP_DESCRIPTION = 79; 
   public static final int MIGRATOR_DESCRIPTION = 80; 
   public static final int EXTERNAL_TOOLS = 81; 
   public static final int MP_HINT = 82; 
   public static final int MP_MACRO = 83; 
   public static final int MP_DESCRIPTION = 84; 
   public static final int MP_SAMPLE_EXPANSION = 85; 
   public static final int MP_DIALOG_TITLE = 86; 
   public static final int TOOLS_LABEL = 87; 
   public static final int MOVE_TOOL_UP_TOOLTIP = 88; 
   public static final int MOVE_TOOL_DOWN_TOOLTIP = 89; 
   public static final int REMOVE_TOOL_LABEL = 90; 
   public static final int ADD_TOOL_LABEL = 91; 
   public static final int EDIT_TOOL_LABEL = 92; 
   public static final int EXTERNAL_TOOLS_DIALOG_TITLE = 93; 
   public static final int PROGRAM_PAGE_NAME = 94; 
   public static final int PROGRAM_HINT = 95; 
   public static final int PROGRAM_EXECUTABLE = 96; 
   public static final int PROGRAM_EXECUTABLE_BROWSE = 97; 
   public static final int PROGRAM_ARGUMENTS = 98; 
   public static final int PROGRAM_ARGUMENTS_INSERT = 99; 
   public static final int PROGRAM_RUNDIRECTORY = 100; 
   public static final int PROGRAM_RUNDIRECTORY_INSERT = 101; 
   public static final int PROGRAM_RUNDIRECTORY_MACRO = 102; 
   public static final int PROGRAM_CHOOSE_EXECUTABLE_TITLE = 103; 
   public static final int PROGRAM_COMMAND_SAMPLE = 104; 
   /**
    * Unlike RUN_TOOL_EXCEPTION, this text numbers its placeholders {1} and {2} and has no {0}. The
    * arguments given to format must be arranged to line up with those numbers, not with a count
    * starting at zero.
    */
   public static final int PROGRAM_CHOOSE_DIRECTORY_TITLE = 105; 
   public static final int TYPE_PAGE_NAME = 106; 
   public static final int TYPE_HINT = 107; 
   public static final int TYPE_TYPE = 108; 
   public static final int DISPLAY_PAGE_NAME = 109; 
   /**
    * This entry is not display text but the image path "images/wiz_ext_tools.gif". getIcon and
    * getImage are the accessors meant for it.
    */
   public static final int DISPLAY_HINT = 110; 
   public static final int DISPLAY_CAPTION = 111; 
   public static final int DISPLAY_CAPTION_HINT = 112; 
   public static final int DISPLAY_TOOLTIP = 113; 
   public static final int DISPLAY_ICON = 114; 
   public static final int DISPLAY_ICON_BROWSE = 115; 
   public static final int DISPLAY_ICON_DEFAULT = 116; 
   public static final int DISPLAY_PREVIEW = 117; 
   public static final int BAD_ICON_URL_TITLE = 118; 
   public static final int BAD_ICON_URL = 119; 
   public static final int ICON_TOO_BIG = 120; 
   public static final int ICON_TOO_BIG_TITLE = 121; 
   public static final int CHOOSE_ICON_LOCATION = 122; 
   public static final int PROGRAM_TYPE = 123; 
   public static final int PROGRAM_TYPE_HINT = 124; 
   public static final int WIZARD_IMAGE = 125; 
   public static final int INTEGRATION_PAGE_NAME = 126; 
   public static final int INTEGRATION_HINT = 127; 
   public static final int INTEGRATION_ADD_ITEMS = 128; 
   public static final int INTEGRATION_TOOLS_MENU = 129; 
   public static final int INTEGRATION_NAV_CONTEXT = 130; 
   public static final int INTEGRATION_CODE_CONTEXT = 131; 
   public static final int INTEGRATION_TOOLBAR = 132; 
   public static final int INTEGRATION_MAIN_TB = 133; 
   public static final int INTEGRATION_NAV_TB = 134; 
   public static final int INTEGRATION_AFTER_RUNNING = 135; 
   public static final int INTEGRATION_RELOAD = 136; 
   public static final int AVAILABILITY_PAGE_NAME = 137; 
   public static final int AVAILABILITY_HINT = 138; 
   public static final int AVAILABILITY_ENABLE_TOOL = 139; 
   public static final int AVAILABILITY_ENABLE_ALWAYS = 140; 
   public static final int AVAILABILITY_ENABLE_NODE = 141; 
   /**
    * Last key. Its value is one less than the 158 entries in contents, so an entry appended at the
    * end of the array takes key 158.
    */
   public static final int AVAILABILITY_ENABLE_TYPE = 142; 
   public static final int AVAILABILITY_FROM_TITLE = 143; 
   public static final int AVAILABILITY_TO_TITLE = 144; 
   public static final int EDIT_TITLE = 145; 
   public static final int CREATE_TITLE = 146; 
   public static final int FAIL_SAVE_TITLE = 147; 
   public static final int FAIL_SAVE_MESSAGE = 148; 
   public static final int FAIL_LOAD_TITLE = 149; 
   public static final int FAIL_LOAD_MESSAGE = 150; 
   public static final int CREATE_DEFAULT_TITLE = 151; 
   public static final int CREATE_DEFAULT_MESSAGE = 152; 
   public static final int FINDING_DEFAULT_TITLE = 153; 
   public static final int FINDING_DEFAULT_MESSAGE = 154; 
   public static final int NO_DEFAULT_TOOLS_MESSAGE = 155; 
   public static final int NO_DEFAULT_TOOLS_TITLE = 156; 
   public static final int FIND_TOOLS_BUTTON = 157; 
    
   /**
    * Order here is the contract with the constants above: position i is what key i returns, e.g.
    * position 45 is "T" for PROMPT_DIALOG_LABEL_MNEMONIC. An ampersand inside a label marks its
    * mnemonic letter, the same convention the DISPLAY_CAPTION_HINT text explains to users. An
    * entry at 0–157 can be replaced freely, but adding or removing one means renumbering every
    * constant after it.
    */
   private static final Object[] contents = 
     { "File Directory",
       "The directory containing the currently selected file.",     
       "File Extension",
       "The extension of the currently selected file.",     
       "File Name",
       "The file name of the currently selected file.",     
       "File Name Without Extension",
       "The file name of the currently selected file with no extension.",     
       "File Path",
       "The full path of the currently selected file.",     
       "File URL",
       "The URL of the currently selected file.",     
       "IDE Application Name",
       "The name of the IDE application (JDeveloper)",     
       "IDE Classpath",
       "The full classpath of JDeveloper.",     
       "IDE Install Directory",
       "The directory in which JDeveloper is installed.",     
       "IDE Oracle Home Directory",
       "The oracle home directory in which JDeveloper is installed.",     
       "IDE User Directory",
       "The JDeveloper user directory.",     
       "Java Path",
       "The path of the J2SE SDK installation in use by the current project.",     
       "Project Classpath",
       "The full classpath of the current project.",     
       "Project Directory",
       "The directory containing the project file for the current project.",     
       "Project Doc Path",
       "The full doc path of the current project.",     
       "Project HTML Root",
       "The HTML root directory of the current project.",     
       "Project First Source Path Entry",
       "The first entry in the project source path (default location for new Java files).",     
       "Project Name",
       "The filename of the project file for the current project.",     
       "Project Output Directory",
       "The output directory for the current project.",     
       "Project Path",
       "The full path of the project file for the current project.",     
       "Project Source Path",
       "The full source path of the current project.",     
       "Prompt",
       "Displays a prompt allowing you to enter a value.",     
       "Tool Argument Value:",     
       "T",     
       "Invoke Tool",     
       "Target Class",
       "The fully qualified class name of the compilation target class for the currently selected Java or JSP file.",     
       "Target Extension",
       "The extension the compilation target file for the currently selected file will have.",     
       "Target Directory",
       "The directory that will contain the compilation target for the currently selected file.",     
       "Target Name",
       "The file name the compilation target for the currently selected file will have.",     
       "Target Package",
       "The package the currently selected file will be compiled to.",     
       "Target Path",
       "The full path of the compilation target file for the currently selected file.",     
       "Workspace Directory",
       "The directory containing the workspace file for the current workspace.",     
       "Workspace Name",
       "The file name of the workspace file for the current workspace.",     
       "Workspace Path",
       "The full path of the workspace file for the current workspace.",     
       "System Property",
       "The value of a system property. The name attribute specifies the name of the system property.",     
       "&Property Name:",
       "Environment Variable",
       "The value of an environment variable. The var attribute specifies the name of the environment variable.",     
       "&Environment Variable:",
       "Prompt with Label",
       "Prompt the user for a value. The label attribute specifies a label to display in the prompt dialog.",     
       "&Label:",
       "The directory this external tool is set to run in does not exist or is not a directory. If you run this external tool, this may lead to unpredictable results.\n\nAre you sure you want to run this tool?", 
       "Confirm Invalid Run Directory",    
       "External Tool Failed",    
       "An error occurred running the {0} external tool. The log window contains the full command that was used to run the tool.", 
       "External Tools",    
       "Define tools that can invoke external applications from the JDeveloper user interface.",     
       "External Tool Definitions",    
       "E&xternal Tools...",     
       "Select a macro to use.",     
       "&Macro:",     
       "&Description:",     
       "&Sample Expansion:",     
       "Insert Macro",    
       "External &Tools:",     
       "Move the selected external tool up",     
       "Move the selected external tool down",     
       "&Delete",     
       "&New...",     
       "&Edit...",     
       "External Tools",    
       "External Program Options",     
       "Provide the path of the program executable, the directory in which to run the program, and the arguments to pass into it.", 
       "&Program Executable:",
       "Br&owse...",
       "A&rguments:",
       "&Insert...",
       "Run &Directory:",
       "Bro&wse...",
       "In&sert...",
       "Choose Executable",    
       "&Command Sample:",
       "Choose Directory",    
       "Type", 
       "Select the type of external tool to create.", 
       "&Tool Type:",   
       "Display",     
       "Describe how this external tool should appear when displayed in menu or toolbar items.", 
       "&Caption for Menu Items:",   
       "To indicate the mnemonic, use the ampersand (&) character.",  
       "&ToolTip Text:",   
       "&Icon Location:",  
       "B&rowse...",  
       "Use &Default",   
       "&Preview:",  
       "Invalid Tool Icon",     
       "The specified icon could not be read. A valid readable icon should be provided, or leave the field blank for no icon.", 
       "The specified icon is too large to use as a toolbar or menu item icon. Icon files should be no larger than {1}x{2}.", 
       "Invalid Icon Size",     
       "Choose Tool Icon",     
       "External Program",     
       "Creates an external tool that can be used to launch a third party application or utility. You can pass information into the application about the current selection and context in JDeveloper.", 
       "images/wiz_ext_tools.gif",    
       "Integration",     
       "Specify how this tool will be integrated into JDeveloper.",     
       "Add &Items to Menus:",
       "&Tools Menu",   
       "N&avigator Context Menu",   
       "&Code Editor Context Menu",   
       "A&dd Buttons to Toolbars:",
       "&Main Toolbar",   
       "System Na&vigator Toolbar",
       "A&fter Tool Exits:",
       "&Reload Open Files",   
       "Availability",     
       "Choose when this external tool is enabled. ",     
       "&Enabled:",
       "A&lways",   
       "&When a File is Selected or Open in the Editor",   
       "When &Specific File Types are Selected",   
       "A&vailable Types:",
       "Sele&cted Types:",
       "Edit External Tool",     
       "Create External Tool",     
       "Failed to Save External Tools",     
       "An error occurred saving external tool definitions. Click the Details button to see more information about the error.", 
       "Failed to Load External Tools",     
       "An error occurred loading external tool definitions. Click the Details button to see more information about the error.", 
       "Confirm Create Default Tools",  
       "JDeveloper can create default external tools for popular applications.\n\nWould you like to do this now?", 
       "Finding External Tools", 
       "Looking for automatic external tools...",  
       "No automatic external tools were found.",  
       "No Automatic Tools",  
       "&Find Tools" };
   
   /**
    * Returns the shared bundle object itself, for callers that need the bundle rather than one
    * entry. Every call returns the same instance chosen at class initialization.
    */
   public static final ArrayResourceBundle getInstance() 
   { 
     return resources; 
   } 
   
   /**
    * Returns the entry at key as a String by delegating to the shared bundle. Keys are meant to be
    * the constants above, which cover 0 through 157 for this array.
    */
   public static String getString(int key) 
   { 
     return resources.getStringImpl(key); 
   } 
   
   /**
    * Returns one character for key through the shared bundle. This fits a single-letter entry such
    * as "T" at PROMPT_DIALOG_LABEL_MNEMONIC (45).
    */
   public static char getChar(int key) 
   { 
     return resources.getCharImpl(key); 
   } 
   
   /**
    * Returns the entry at key as an Integer, converted by the shared bundle's getIntegerImpl.
    */
   public static Integer getInteger(int key) 
   { 
     return resources.getIntegerImpl(key); 
   } 
   
   /**
    * Supplies the array that backs every key. It returns the same array object on each call, not a
    * copy, so a write through the returned reference would change the entry that later lookups
    * return.
    */
   protected Object[] getContents() 
   { 
     return contents; 
   } 
   
   /**
    * Array form of format for any number of arguments. The overloads below take one to three
    * arguments and send them to the matching formatImpl on the same shared bundle.
    */
   public static String format(int index, Object[] params) 
   { 
     return resources.formatImpl(index, params); 
   } 
   
   /**
    * One-argument form. This is enough for RUN_TOOL_EXCEPTION, whose text uses only {0}.
    */
   public static String format(int index, Object param1) 
   { 
     return resources.formatImpl(index, param1); 
   } 
   
   /**
    * Two-argument form, passing both values unchanged to the shared bundle's formatImpl.
    */
   public static String format(int index, Object param1, Object param2) 
   { 
     return resources.formatImpl(index, param1, param2); 
   } 
   
   /**
    * Three-argument form. ICON_TOO_BIG uses {1} and {2}, so its size values belong in the second
    * and third places and the first place still has to be filled.
    */
   public static String format(int index, Object param1, Object param2, Object param3) 
   { 
     return resources.formatImpl(index, param1, param2, param3); 
   } 
   
   /**
    * Returns an icon for key through the shared bundle. In this array, WIZARD_IMAGE (125) is the
    * only entry holding an image path rather than text.
    */
   public static Icon getIcon(int key) 
   { 
     return resources.getIconImpl(key); 
   } 
   
   /**
    * Takes the same keys as getIcon but yields an AWT Image from the shared bundle's getImageImpl.
    */
   public static Image getImage(int key) 
   { 
     return resources.getImageImpl(key); 
   } 
   
   /**
    * Returns a char like getChar, but goes to getMnemonicImpl instead of getCharImpl. The two
    * lookups are separate base-class methods and need not give the same result for a key.
    */
   public static char getMnemonic(int key) 
   { 
     return resources.getMnemonicImpl(key); 
   } 
 }
