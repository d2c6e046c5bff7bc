/*
 * Supplies the XML Schema editor's display texts, one-letter mnemonics, image paths and one
 * message pattern, each looked up by integer key. Each public int constant is the position of its
 * entry in the contents array. The static helpers all forward to one shared bundle, which
 * BundleLoader loads when the class is initialized, using the class loader that loaded this class.
 * getContents hands the array to ArrayResourceBundle, whose Impl methods perform the lookups
 * behind getString, getIcon, format and the rest.
 */
package oracle.jdevimpl.xml.schema.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The base bundle of the XML Schema editor's strings and image paths, entries looked up by their
 * int position (written from its Japanese translation, the only copy in the code base: the
 * image paths and plain-ASCII mnemonics are taken over; there is no English text of it, so the
 * texts are empty but for those the built code reads: the wizard's title and file type, the
 * gallery item's "XML Schema", its example element's name and annotation, and the annotation
 * page's title and label).
 */
public final class XmlSchemaArb extends ArrayResourceBundle {

 /**
  * Holds the Class found by loadClass. The conditional in the next initializer fills it the first
  * time it is null and reuses it after that.
  */
 private static Class xmlSchemaArbClass;

 /**
  * Created once during class initialization. The bundle is named by this class's fully qualified
  * name and resolved through this class's own class loader, not the caller's.
  */
 private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle("oracle.jdevimpl.xml.schema.resource.XmlSchemaArb",
                                                                                                  ((xmlSchemaArbClass != null) ? xmlSchemaArbClass : (xmlSchemaArbClass = loadClass("oracle.jdevimpl.xml.schema.resource.XmlSchemaArb"))).getClassLoader());

 /**
  * Returns the shared instance rather than a new bundle, so every caller reads the same entries.
  */
 public static final ArrayResourceBundle getInstance() {
   return resources;
 }

 /**
  * Looks up by position: getString(WIZARD_TITLE) reads contents[57], the entry commented
  * WIZARD_TITLE.
  */
 public static String getString(int key) {
   return resources.getStringImpl(key);
 }

 /**
  * Used with the one-letter entries, such as XML_SCHEMA_EDITOR_MNEMONIC at index 2.
  */
 public static char getChar(int key) {
   return resources.getCharImpl(key);
 }

 public static Integer getInteger(int key) {
   return resources.getIntegerImpl(key);
 }

 /**
  * Returns the array itself. Because the constants are positions in it, inserting, removing or
  * reordering an entry shifts every later key onto the wrong text.
  */
 protected Object[] getContents() {
   return contents;
 }

 /**
  * Takes its arguments as an array, for any count. The one-, two- and three-argument overloads
  * below need no array at the call site.
  */
 public static String format( int key, Object[] args ) {
   return resources.formatImpl( key, args );
 }

 public static String format( int key, Object arg0 ) {
   return resources.formatImpl( key, arg0 );
 }

 /**
  * Suits CARDINALITY_FORMAT, whose pattern has placeholders {0} and {1} for arg0 and arg1.
  */
 public static String format( int key, Object arg0, Object arg1 ) {
   return resources.formatImpl( key, arg0, arg1 );
 }

 public static String format( int key, Object arg0, Object arg1, Object arg2 ) {
   return resources.formatImpl( key, arg0, arg1, arg2 );
 }

 /**
  * Meant for the keys whose entries are image paths, for example SEQUENCE_IMAGE at index 7 or
  * WIZARD_ICON at index 59.
  */
 public static Icon getIcon( int key ) {
   return resources.getIconImpl( key );
 }

 public static Image getImage( int key ) {
   return resources.getImageImpl( key );
 }

 /**
  * Reads from the same one-letter entries as getChar, such as ADD_BUTTON_MNEMONIC at index 45,
  * through the bundle's mnemonic lookup.
  */
 public static char getMnemonic( int key ) {
   return resources.getMnemonicImpl( key );
 }

    /**
     * The keys run from 0 to 63 without gaps and match the 64 entries of contents one for one;
     * each entry's trailing comment names the key that reads it.
     */
    public static final int XML_SCHEMA_EDITOR = 0;
    public static final int XML_SCHEMA_EDITOR_ICON = 1;
    public static final int XML_SCHEMA_EDITOR_MNEMONIC = 2;
    public static final int XML_SCHEMA_EXPLORER = 3;
    public static final int XML_SCHEMA_ICON = 4;
    public static final int XML_SCHEMA_DOCUMENT = 5;
    public static final int LAYOUT_NAME = 6;
    public static final int SEQUENCE_IMAGE = 7;
    public static final int CHOICE_IMAGE = 8;
    public static final int ALL_IMAGE = 9;
    public static final int ATTRIBUTE_CHANGE = 10;
    public static final int TYPE_CHANGE = 11;
    public static final int BASE_TYPE_CHANGE = 12;
    public static final int DERIVATION_CHANGE = 13;
    /**
     * OPTIONAL_ICON, REQUIRED_ICON and PROHIBITED_ICON are consecutive, at 14 to 16, and their
     * entries are three image paths in the same order.
     */
    public static final int OPTIONAL_ICON = 14;
    public static final int REQUIRED_ICON = 15;
    public static final int PROHIBITED_ICON = 16;
    public static final int REFERENCE_ICON = 17;
    public static final int ANY_ATTRIBUTE_ICON = 18;
    public static final int TOGGLE_REFERENCE = 19;
    public static final int TOGGLE_REFERENCE_ICON = 20;
    public static final int TOGGLE_REFERENCE_MNEMONIC = 21;
    public static final int SET_TYPE = 22;
    public static final int SET_BASE_TYPE = 23;
    public static final int SET_ITEM_TYPE = 24;
    public static final int TYPE = 25;
    public static final int EXTENDS = 26;
    public static final int RESTRICTS = 27;
    public static final int INVALID_DOCUMENT = 28;
    public static final int EDIT_ANNOTATION = 29;
    public static final int EDIT_ANNOTATION_TRANSACTION_NAME = 30;
    public static final int ANNOTATION_PAGE_TITLE = 31;
    public static final int ANNOTATION_LABEL = 32;
    public static final int ANNOTATION_LABEL_MNEMONIC = 33;
    public static final int NAMESPACE_PAGE_TITLE = 34;
    public static final int NAMESPACE_LABEL = 35;
    public static final int TARGET_NAMESPACE = 36;
    public static final int TARGET_NAMESPACE_MNEMONIC = 37;
    public static final int DEFAULT_NAMESPACE = 38;
    public static final int DEFAULT_NAMESPACE_MNEMONIC = 39;
    public static final int NAMESPACE_PREFIXES = 40;
    public static final int NAMESPACE_PREFIXES_MNEMONIC = 41;
    public static final int PREFIX = 42;
    public static final int NAMESPACE = 43;
    public static final int ADD_BUTTON_LABEL = 44;
    public static final int ADD_BUTTON_MNEMONIC = 45;
    public static final int REMOVE_BUTTON_LABEL = 46;
    public static final int REMOVE_BUTTON_MNEMONIC = 47;
    public static final int NAMESPACE_ERROR = 48;
    public static final int NO_TARGET_NAMESPACE_PREFIX = 49;
    public static final int NO_SCHEMA_NAMESPACE_PREFIX = 50;
    public static final int NO_PREFIX = 51;
    public static final int NO_NAMESPACE = 52;
    public static final int DUPLICATE_NAMESPACE = 53;
    public static final int UNBOUNDED = 54;
    /**
     * Its entry is a pattern, not plain text, so it is read through a format call that fills {0}
     * and {1}.
     */
    public static final int CARDINALITY_FORMAT = 55;
    public static final int UNSUPPORTED_VERSION = 56;
    public static final int WIZARD_TITLE = 57;
    public static final int WIZARD_FILE_TYPE = 58;
    /**
     * Its entry is the same image path as XML_SCHEMA_EDITOR_ICON and XML_SCHEMA_ICON (indexes 1
     * and 4), so all three keys show the same image.
     */
    public static final int WIZARD_ICON = 59;
    public static final int WIZARD_EXAMPLE_ELEMENT_NAME = 60;
    public static final int WIZARD_EXAMPLE_ELEMENT_ANNOTATION = 61;
    public static final int SET_ATTRIBUTE_ERROR_TITLE = 62;
    public static final int SET_ATTRIBUTE_ERROR_MESSAGE = 63;
    /**
     * The entries are Strings: display texts, one-letter mnemonics, image paths and the
     * cardinality pattern. A new key needs its entry at the matching position here, and a new
     * constant equal to that position.
     */
    private static final Object[] contents = {
        "", //XML_SCHEMA_EDITOR
        "images/xmlSchema.png", //XML_SCHEMA_EDITOR_ICON
            "M", //XML_SCHEMA_EDITOR_MNEMONIC
        "", //XML_SCHEMA_EXPLORER
        "images/xmlSchema.png", //XML_SCHEMA_ICON
        "", //XML_SCHEMA_DOCUMENT
            "", //LAYOUT_NAME
            "images/sequence.gif", //SEQUENCE_IMAGE
            "images/choice.gif", //CHOICE_IMAGE
            "images/all.gif", //ALL_IMAGE
            "", //ATTRIBUTE_CHANGE
            "", //TYPE_CHANGE
            "", //BASE_TYPE_CHANGE
            "", //DERIVATION_CHANGE
            "images/optional.gif", //OPTIONAL_ICON
            "images/required.gif", //REQUIRED_ICON
            "images/prohibited.gif", //PROHIBITED_ICON
            "images/reference.png", //REFERENCE_ICON
            "images/anyattribute.gif", //ANY_ATTRIBUTE_ICON
            "", //TOGGLE_REFERENCE
            "images/toggleref.gif", //TOGGLE_REFERENCE_ICON
            "F", //TOGGLE_REFERENCE_MNEMONIC
            "", //SET_TYPE
            "", //SET_BASE_TYPE
            "", //SET_ITEM_TYPE
            "", //TYPE
            "", //EXTENDS
            "", //RESTRICTS
            "", //INVALID_DOCUMENT
            "", //EDIT_ANNOTATION
            "", //EDIT_ANNOTATION_TRANSACTION_NAME
            "Annotation", //ANNOTATION_PAGE_TITLE
            "Enter the annotation text:", //ANNOTATION_LABEL
            "E", //ANNOTATION_LABEL_MNEMONIC
            "", //NAMESPACE_PAGE_TITLE
            "", //NAMESPACE_LABEL
            "", //TARGET_NAMESPACE
            "T", //TARGET_NAMESPACE_MNEMONIC
            "", //DEFAULT_NAMESPACE
            "D", //DEFAULT_NAMESPACE_MNEMONIC
            "", //NAMESPACE_PREFIXES
            "N", //NAMESPACE_PREFIXES_MNEMONIC
            "", //PREFIX
        "", //NAMESPACE
            "", //ADD_BUTTON_LABEL
            "A", //ADD_BUTTON_MNEMONIC
            "", //REMOVE_BUTTON_LABEL
            "R", //REMOVE_BUTTON_MNEMONIC
            "", //NAMESPACE_ERROR
            "", //NO_TARGET_NAMESPACE_PREFIX
            "", //NO_SCHEMA_NAMESPACE_PREFIX
            "", //NO_PREFIX
            "", //NO_NAMESPACE
            "", //DUPLICATE_NAMESPACE
            "", //UNBOUNDED
            "{0}:{1}", //CARDINALITY_FORMAT
            "", //UNSUPPORTED_VERSION
            "XML Schema", //WIZARD_TITLE
            "XML Schema", //WIZARD_FILE_TYPE
            "images/xmlSchema.png", //WIZARD_ICON
            "exampleElement", //WIZARD_EXAMPLE_ELEMENT_NAME
            "A sample element", //WIZARD_EXAMPLE_ELEMENT_ANNOTATION
            "", //SET_ATTRIBUTE_ERROR_TITLE
        "", //SET_ATTRIBUTE_ERROR_MESSAGE
    };

 /**
  * Converts a missing class into NoClassDefFoundError, an unchecked Error that keeps the
  * ClassNotFoundException's message. The resources initializer calls this method, and a static
  * field initializer cannot throw a checked exception.
  */
 static Class loadClass(String className) {
   try {
     return Class.forName(className);
   } catch ( ClassNotFoundException ex ) {
     throw new NoClassDefFoundError( ex.getMessage() );
   }
 }

}
