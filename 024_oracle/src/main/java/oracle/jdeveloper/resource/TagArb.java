/*
 * Holds the 76 English strings used around JSP tag libraries: project-loading warnings, labels of
 * the library manager, customize and palette dialogs, validation errors and confirmation prompts.
 * Each int constant is an index into contents. When the class initializes, one bundle is fetched
 * through BundleLoader under this class's name and loader. All static helpers, including getIcon
 * and getImage, then forward their identifier to that shared instance.
 */
package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class TagArb extends ArrayResourceBundle {

    /**
     * Caches the Class so the initializer below loads it only once. It is declared first because a
     * field cannot be read by simple name in an earlier field's initializer.
     */
    private static Class tagArbClass;

    /**
     * Runs once at class initialization: the first ternary assigns the cache and the second reuses
     * it, so the name and the loader come from the same Class. If loadClass throws, the error
     * escapes initialization, and later uses of the class fail with NoClassDefFoundError.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)BundleLoader.getBundle(
            (tagArbClass ==
             null ? tagArbClass =
                    loadClass("oracle.jdeveloper.resource.TagArb") :
             tagArbClass).getName(),
            (tagArbClass ==
             null ? tagArbClass =
                    loadClass("oracle.jdeveloper.resource.TagArb") :
             tagArbClass).getClassLoader());
    /**
     * Values run from 0 to 75 without gaps, and each must equal the index of its text in contents,
     * e.g. PREFIX = 11 is "&Prefix:". Adding a string in the middle renumbers every constant after
     * it.
     */
    public static final int USE_DEFAULT_JDK = 0;
    public static final int CANT_CREATE_NODE = 1;
    public static final int NO_FOLDER_SUPPORT = 2;
    public static final int USE_PACKAGE_VIEW = 3;
    public static final int UNKNOWN_ELEMENT = 4;
    public static final int URL_ELEMENT = 5;
    public static final int TLD_FILE = 6;
    public static final int LIB_VERSION = 7;
    public static final int JSP_VERSION = 8;
    public static final int URI = 9;
    public static final int DISPLAY_NAME = 10;
    public static final int PREFIX = 11;
    /**
     * These are two separate entries: 12 is "&Browse..." and 13 is "B&rowse... ", with a different
     * marked letter and a trailing space, so they are not interchangeable.
     */
    public static final int BROWSE = 12;
    public static final int BROWSE2 = 13;
    public static final int CUSTOMIZE = 14;
    public static final int ADD_LIBRARY = 15;
    public static final int REMOVE_LIBRARY = 16;
    public static final int ADD_TAGS = 17;
    public static final int JSP_LIBRARIES = 18;
    public static final int ADD_TAGS_TOOLTIP = 19;
    public static final int ADD_TAG_LIBRARY = 20;
    public static final int REMOVE_TAG_LIBRARY = 21;
    public static final int JAR_FILE = 22;
    public static final int NEW_LIBRARY = 23;
    public static final int DELETE_LIBRARY = 24;
    public static final int JSP_LIBRARY_MANAGER = 25;
    /**
     * Entries 26 and 28 begin mid-sentence with "is already registered", so each reads as a
     * complete message only after other text is put in front of it.
     */
    public static final int PREFIX_ALREADY_REGISTERED = 26;
    public static final int PREFIX_IS_EMPTY = 27;
    public static final int URI_ALREADY_REGISTERED = 28;
    public static final int EMPTY_URI = 29;
    public static final int TLD_IS_EMPTY = 30;
    public static final int TLD_NOT_FOUND = 31;
    public static final int ARCHIVE_NOT_FOUND = 32;
    public static final int ARCHIVE_IS_EMPTY = 33;
    public static final int NAME_ASSIGNED_TO_DIFF_URI = 34;
    public static final int URI_ASSIGNED_TO_DIFF_NAME = 35;
    public static final int LIB_ALREADY_REGISTERED = 36;
    public static final int LIB_ARCHIVE_ERR = 37;
    public static final int DUPLICATE_LIB_IN_ARCH = 38;
    public static final int ARCHIVE = 39;
    public static final int ARCHIVE_WITH_TAG_HANDLER = 40;
    public static final int TAG_LIBRARY_DESCRIPTOR = 41;
    public static final int REMOVE_TAG_LIBRARY_FROM_JDEVELOPER = 42;
    /**
     * Entries 43 and 44 are fragments, "Remove" and "tag library from", while entry 42 holds
     * similar wording as one complete {0} template.
     */
    public static final int REMOVE = 43;
    public static final int TAG_LIBRARY_FROM_JDEVELOPER = 44;
    /**
     * Index 45 holds "taglibPrefix", an identifier-like value rather than a label or sentence like
     * its neighbours.
     */
    public static final int NEW_TAGLIB = 45;
    public static final int RUN_IN_JSP_EDITOR = 46;
    public static final int SHOW_IN_PALETTE = 47;
    public static final int CUSTOMIZE_LIBRARY = 48;
    public static final int CUSTOMIZE_LIBRARY_DESCR = 49;
    public static final int RUN_IN_EDITOR_TABLE_LABEL = 50;
    public static final int RUN_IN_EDITOR_COL_HEADER = 51;
    public static final int RUN_IN_EDITOR_COL_HEADER2 = 52;
    public static final int TAG_NAME_COL_HEADER = 53;
    public static final int CLEAR_ALL_BTN = 54;
    public static final int SELECT_ALL_BTN = 55;
    public static final int PROJECT_LIBRARIES = 56;
    public static final int NO_LIBRARIES_DEFINED = 57;
    public static final int CHOOSE_LIBRARIES = 58;
    public static final int PROMPT_ADD_TO_PALETTE = 59;
    public static final int ADD_TO_PALETTE = 60;
    public static final int NAME_OF_PALETTE_PAGE = 61;
    public static final int ADDING_TAGS = 62;
    public static final int INSTALL_JSP_TAGS = 63;
    public static final int CONFIRMATION = 64;
    public static final int REMOVE_JSP_LIBRARY = 65;
    public static final int REMOVE_CONFIRMATION = 66;
    public static final int IMAGE_FILE = 67;
    public static final int ADD_JSP_TAGS_TITLE = 68;
    public static final int TAGLIBRARYBROWSER_TITLE = 69;
    public static final int TAGLIBRARYBROWSER_NON_INSTALLED = 70;
    public static final int DISTRIBUTED_LIBS = 71;
    public static final int LOCAL_LIBS = 72;
    public static final int TAG_FILE_LIBS = 73;
    /**
     * Entry 74 needs two arguments, {0} and {1}, and both 74 and 75 embed a newline between the
     * statement and the question.
     */
    public static final int REMOVE_TAG_LIBS = 74;
    public static final int REMOVE_JAVA_LIBS = 75;
    /**
     * Placeholders follow java.text.MessageFormat style: {0} appears in entries 1, 2, 4, 5, 36,
     * 38, 42, 65, 74 and 75, and {1} appears only in entry 74.
     */
    private static final Object[] contents =
    { "Warning: Using default JDK.",
      "Warning: Unable to create node {0}.",
      "Warning: Ignoring project folder {0}. Folder support not yet available.",
      "Warning: Project contains package folders. Use package view to view packages.",
      "Warning: Unknown element {0}.",
      "Warning: URL element {0}. Not yet supported.", "&TLD File:",
      "Library Version:", "Required JSP Version:", "U&RI:",
      "&Display Name:", "&Prefix:", "&Browse...", "B&rowse... ",
      "&Customize...", "&Add", "&Remove", "Add &Tag(s)", "JSP Tag Libraries",
      "Add JSP Tag(s) to Palette", "Add JSP Tag Library",
      "Remove JSP Tag Library", "&JAR File", "&New", "&Delete",
      "JSP Tag Library Manager",
      "is already registered. Create a unique prefix.",
      "You must specify a prefix for your tag library.",
      "is already registered.  Create a unique uri.",
      "You must specify a uri for your tag library.",
      "A valid Tag Library Descriptor ( *.tld ) must be specified.",
      "A valid Tag Library Descriptor ( *.tld ) was not found.",
      "A valid archive file ( *.jar or *.zip ) was not found.",
      "A valid archive file ( *.jar or *.zip ) must be specified.",
      "Can not rename. Library with the same name but different URI already exist.",
      "Can not rename. All libraries with the same URI must use same name.",
      "Library {0} already registered.",
      "Errors adding tag libraries from the archive.",
      "Tag library {0} defined twice in selected archive.", "&Archive:",
      "Archive with Tag Handler Classes", "JSP Tag Library Descriptor",
      "Remove {0} tag library from JDeveloper?", "Remove",
      "tag library from JDeveloper", "taglibPrefix",
      "E&xecute Tags in JSP Visual Editor", "&Show Tag Library in Palette",
      "Customize Tag Library",
      "Select the tags that should be executed in the JSP Visual editor.",
      "&Available Tags:", "Execute Tag", "Execute Tag in JSP Visual Editor",
      "Tag Name", "&Clear All", "&Select All",
      "&Libraries (separated by semi-colons)",
      "No Libraries have been defined.", "Choose Tag Libraries",
      "Would you like to add this new Tag Library to the palette?",
      "Add To Palette?", "Name of palette page?", "Adding Tags",
      "Install JSP Tag(s)?", "Confirmation", "Remove {0} library?",
      "Remove Confirmation", "Image File", "Add JSP Tag Component(s)",
      "JavaServer Page Tag Libraries Browser",
      "No Tag Libraries Installed", "Distributed libraries", "Local libraries",
      "Tag file libraries",
      "Removing {0} library, will also remove: {1}.\nDo you want to continue?",
      "Following Java libraries have been used by removed JSP tag libraries: {0}.\nDo you want to remove them from project?" };

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Reads through the shared bundle from the initializer, not from contents directly.
     * Identifiers outside 0 to 75 have no entry in this array.
     */
    public static String getString(int identifier) {
        return resources.getStringImpl(identifier);
    }

    public static char getChar(int identifier) {
        return resources.getCharImpl(identifier);
    }

    public static Integer getInteger(int identifier) {
        return resources.getIntegerImpl(identifier);
    }

    protected Object[] getContents() {
        return contents;
    }

    /**
     * Takes any number of arguments. Entry 74, with {0} and {1}, fits either this form or the
     * two-argument overload, while every other templated entry needs only one value.
     */
    public static String format(int identifier, Object[] values) {
        return resources.formatImpl(identifier, values);
    }

    public static String format(int identifier, Object param0) {
        return resources.formatImpl(identifier, param0);
    }

    public static String format(int identifier, Object param0, Object param1) {
        return resources.formatImpl(identifier, param0, param1);
    }

    public static String format(int identifier, Object param0, Object param1,
                                Object param2) {
        return resources.formatImpl(identifier, param0, param1, param2);
    }

    public static Icon getIcon(int identifier) {
        return resources.getIconImpl(identifier);
    }

    public static Image getImage(int identifier) {
        return resources.getImageImpl(identifier);
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError because a static field initializer, its
     * only caller here, may not throw a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
