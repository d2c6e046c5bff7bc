/*
 * Defines integer IDs 0 through 279 and a parallel contents array of localized message patterns,
 * short labels and four image resource paths, which this ArrayResourceBundle exposes through
 * getContents. The static lookup helpers never read contents directly: each one delegates to
 * resources, a single shared bundle that the static initializer obtains from BundleLoader under
 * the ModelArb class name and that class's loader. Callers pass an ID constant to a typed getter,
 * or to the format overload whose argument count matches the numbered placeholders in that entry.
 * The constants and the array entries run in the same order, and each entry's trailing comment
 * names its ID. Adding or removing an entry therefore means shifting every later constant and
 * entry together.
 */
package oracle.jdeveloper.webservices.model.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * ModelArb_ja is a ResourceBundle where each
 * string has an ID.
 */
public final class ModelArb_ja extends ArrayResourceBundle
{
  /**
   * Returns the shared resource bundle.
   *
   * @return the bundle loaded for ModelArb
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Hands out the bundle the static initializer obtained for the ModelArb name, so the object
    // returned is whatever BundleLoader resolved, cast to ArrayResourceBundle, and not necessarily
    // an instance of this class. Because the field is final and set once during class
    // initialization, every caller and every static helper here shares this same object.
    return resources;
  }
  
  /**
   * Gets string from array by its ID.
   *
   * @param id integer ID of string to fetch
   *
   * @return String fetched from contents
   */
  public static String getString(int id)
  {
    // Delegates to the shared bundle rather than indexing contents, so the text returned is the
    // one held by whichever bundle BundleLoader chose. Pass one of the ID constants above, from 0
    // to 279. Entries that carry numbered placeholders such as {0} are meant for the format
    // overloads below, which supply the arguments.
    return resources.getStringImpl(id);
  }

  /**
   * Gets char from array by its ID.
   *
   * @param id integer ID of char to fetch
   *
   * @return char fetched from contents
   */
  public static char getChar(int id)
  {
    // Every element of this class's contents array is a String, so which IDs yield a char depends
    // on getCharImpl in the parent and on the bundle that resources holds.
    return resources.getCharImpl(id);
  }

  /**
   * Gets Integer from array by its ID.
   *
   * @param id integer ID of Integer to fetch
   *
   * @return Integer fetched from contents
   */
  public static Integer getInteger(int id)
  {
    // Like getChar, this goes through the shared bundle; no entry in this class's contents is an
    // Integer literal, so the result depends on how getIntegerImpl treats the stored value.
    return resources.getIntegerImpl(id);
  }

  /**
   * Returns contents of this ArrayResourceBundle.
   */
  protected Object[] getContents()
  {
    // Returns the array field itself, not a copy, so writing into the returned array changes what
    // later lookups through this instance see. Element positions must stay in step with the ID
    // constants declared below.
    return contents;
  }

  /**
   * IDs which dereference strings in this bundle.
   * <p>
   * The convention for ID names (keys) is 
   * subcomponent-area-reason.
   */

  /**
   * Constant for common subcomponent.
   */
  public static final int CMN_WSDL_NOT_AVAILABLE                   =  0;
  /**
   * One placeholder, {0}, so this entry pairs with the one-argument format overload.
   */
  public static final int CMN_WSDL_WITH_NO_CONTENTS                =  1;
  /**
   * The entry places {0} right after the literal word URL; supply the location as the single
   * argument.
   */
  public static final int CMN_NO_FILE_AT_URL                       =  2;
  /**
   * The entry ends with two line breaks and then {0}, so the single argument appears in its own
   * paragraph after the fixed text.
   */
  public static final int CMN_WSDL_ERROR                           =  3;
  /**
   * Takes one argument for {0}; use format(int, Object).
   */
  public static final int CMN_MAPPING_FILE_ERROR                   =  4;
  /**
   * Takes one argument, {0}; the rest of the entry is fixed text that includes some Latin-script
   * block names.
   */
  public static final int CMN_NAME_CONTAINS_INVALID_CHARACTERS     =  5;

  /**
   * Constant for WS subcomponent.
   */
  public static final int WS_CANNOT_FAST_CREATE                    =  6;
  /**
   * No placeholder in its entry, so getString alone returns the complete message.
   */
  public static final int WS_SERVICE_NOT_EDITABLE                  =  7; // readonly files
  /**
   * One argument for {0}; a typical case for the one-argument format overload.
   */
  public static final int WS_DUPLICATE_OP_NAME                     =  8;
  /**
   * Also a single {0}; its entry begins with the same escaped characters as entry 8 and differs
   * only after the argument.
   */
  public static final int WS_OPERATION_NOT_FOUND                   =  9;
  /**
   * Fixed text with no placeholder; read it with getString.
   */
  public static final int WS_CANNOT_INVOKE_WIZARD                  = 10;

  /**
   * One placeholder, {0}, filled through the one-argument format.
   */
  public static final int WS_SERVICE_NOT_FOUND                     = 11;
  /**
   * Two placeholders, {0} then {1}, so this pairs with the two-argument format, arguments given in
   * placeholder order.
   */
  public static final int WS_PORT_NOT_FOUND                        = 12;
  /**
   * Fixed text with no placeholder.
   */
  public static final int WS_NO_URI_AFTER_WSDL                     = 13;
  /**
   * Fixed text with no placeholder; getString is enough.
   */
  public static final int WS_NO_WSDL_AFTER_URI                     = 14;
  /**
   * No placeholder in its entry.
   */
  public static final int WS_NO_WSDL_ON_OLD_SERVICES               = 15;
  /**
   * No placeholder; its entry shares the same opening escaped characters as entries 13, 17 and 18.
   */
  public static final int WS_NO_PORT_TYPE_AFTER_WSDL               = 16;
  /**
   * No placeholder; its entry differs from entry 16 only in the middle noun.
   */
  public static final int WS_NO_PORT_AFTER_WSDL                    = 17;
  /**
   * No placeholder; the third of the three entries, with 16 and 17, that share one sentence frame.
   */
  public static final int WS_NO_BINDING_AFTER_WSDL                 = 18;

  /**
   * One argument for {0}.
   */
  public static final int WS_DUPLICATE_PORT_TYPE_NAME              = 19;
  /**
   * One argument for {0}; its entry follows the same frame as entries 19 and 21.
   */
  public static final int WS_DUPLICATE_BINDING_NAME                = 20;
  /**
   * One argument for {0}.
   */
  public static final int WS_DUPLICATE_PORT_NAME                   = 21;
  /**
   * One placeholder, {0}, in the middle of the sentence.
   */
  public static final int WS_CANNOT_BIND_UNOWNED_PORT_TYPE         = 22;
  /**
   * One placeholder, {0}.
   */
  public static final int WS_PORT_TYPE_ON_DIFFERENT_SERVICE        = 23;
  /**
   * Two placeholders, {0} and {1}; use the two-argument format.
   */
  public static final int WS_PORT_AND_BINDING_ON_DIFFERENT_SERVICES= 24;
  /**
   * No placeholder, and unlike most neighbours its entry does not end with the same closing
   * character.
   */
  public static final int WS_MODEL_NOT_EDITED                      = 25;
  // Service breadcrumb
  // tns
  public static final int WS_TARGET_NAMESPACE_LEFT_EMPTY           = 26;
  // type namespace
  public static final int WS_TYPE_NAMESPACE_LEFT_EMPTY             = 27;
  // port name
  public static final int WS_PORT_NAME_LEFT_EMPTY                  = 28;
  /**
   * One argument for {0}.
   */
  public static final int WS_INVALID_PORT_NAME                     = 29;
  // ID
  public static final int WS_NO_URI_SPECIFIED                      = 30;
  /**
   * Fixed text; no format arguments are consumed.
   */
  public static final int WS_INVALID_URI                           = 31;
  /**
   * Fixed text with no placeholder; its entry is longer than entry 31 and shares its opening
   * characters.
   */
  public static final int WS_INVALID_URI_JAVA                      = 32;
  // other
  public static final int WS_INVALID_TNS                           = 33;
  /**
   * No placeholder; its entry shares its ending with entry 33.
   */
  public static final int WS_INVALID_TYPE_NS                       = 34;
  /**
   * One argument for {0}.
   */
  public static final int WS_INVALID_NS_URI                        = 35;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WS_NOT_VALID_PATH                        = 36;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WS_SERVICE_NAME_ALREADY_USED             = 37;


  /**
   * One placeholder, placed after the literal word URL.
   */
  public static final int WS_READ_ONLY_FILE                        = 38;
  /**
   * Only one placeholder, placed after a blank line, so a caller reporting several files must join
   * them into a single string before passing it.
   */
  public static final int WS_READ_ONLY_FILES                       = 39;
  /**
   * One argument for {0}, again after the literal word URL.
   */
  public static final int WS_UNWRITEABLE_FILE                      = 40;
  /**
   * As with 39, a single {0} after a blank line, so several items must be combined into one
   * argument by the caller.
   */
  public static final int WS_UNWRITEABLE_FILES                     = 41;


  /**
   * No placeholder; its text is identical to entry 184, but the two IDs are separate, so editing
   * one entry leaves the other unchanged.
   */
  public static final int WS_GEN_ABORTED_MESSAGE                   = 42;

  /**
   * The pattern starts with {0} and appends fixed characters, so the single argument becomes the
   * start of the resulting name.
   */
  public static final int WS_DEFAULT_BINDING_NAME                  = 43;
  /**
   * Same shape as 43: {0} first, then a different fixed suffix.
   */
  public static final int WS_DEFAULT_PORT_NAME                     = 44;
  /**
   * The plain ASCII entry PortType with no {0}, the only one of the four default-name entries 43
   * to 46 that yields the same text whatever argument is involved.
   */
  public static final int WS_DEFAULT_PORT_TYPE_NAME                = 45;
  /**
   * Same shape as 43 and 44, with {0} leading and a fixed suffix after it.
   */
  public static final int WS_DEFAULT_SERVICE_NAME                  = 46;

  /**
   * Fixed text, no placeholder.
   */
  public static final int WS_NO_MIXING_OF_PORT_TYPES               = 47;

  /**
   * One argument for {0}.
   */
  public static final int WS_PORT_TYPE_ALREADY_ON_ANOTHER_SERVICE  = 48;
  /**
   * One argument for {0}; its entry shares its frame with entries 19 and 51.
   */
  public static final int WS_PORT_TYPE_NOT_FOUND                   = 49;

  /**
   * One argument for {0}; same frame as entries 48 and 52.
   */
  public static final int WS_BINDING_ALREADY_ON_ANOTHER_SERVICE    = 50;
  /**
   * One argument for {0}.
   */
  public static final int WS_BINDING_NOT_FOUND                     = 51;

  /**
   * One argument for {0}.
   */
  public static final int WS_PORT_ALREADY_ON_ANOTHER_SERVICE       = 52;

  /**
   * One argument for {0}, embedded in the middle of the entry.
   */
  public static final int WS_SERVICE_CONTAINS_NO_SOAP_BINDINGS     = 53;
  /**
   * Two placeholders, {0} then {1}, followed by a blank line and more fixed text; use the
   * two-argument format.
   */
  public static final int WS_JDEV_JAVA_VERSION_TOO_OLD             = 54;
  /**
   * Constant for JWS subcomponent.
   */

  public static final int JAVAWS_SOURCE_READ_ONLY                  = 55;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_SEI_IS_IN_COMPILED_FORM           = 56;
  /**
   * One argument for {0}; its entry shares its ending with entry 56.
   */
  public static final int JAVAWS_CLASS_IS_IN_COMPILED_FORM         = 57;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_NO_CLASS_SELECTED                 = 58;
  /**
   * One argument for {0}; its text is identical to entry 65, yet each ID must be edited
   * separately.
   */
  public static final int JAVAWS_CLASS_NOT_AVAILABLE               = 59;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_CANNOT_MODIFY_EJB_METHODS         = 60;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_ONLY_SOURCE_RENAMABLE             = 61;

  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_CLASS_MUST_BE_IN_PACKAGE          = 62;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_CLASS_CONTAINS_SYNTAX_ERRORS      = 63;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_INVALID_CLASS_NAME                = 64;
  /**
   * One argument for {0}; same text as entry 59.
   */
  public static final int JAVAWS_COULDNT_FIND_CLASS                = 65;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_CLASS_MUST_BE_PUBLIC              = 66;
  /**
   * One argument for {0}; its entry ends like entry 66.
   */
  public static final int JAVAWS_SEI_MUST_BE_PUBLIC                = 67;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_NO_METHODS_ON_CLASS               = 68;
  /**
   * No placeholders; the entry holds several embedded line breaks and space-indented lines, so its
   * layout lives inside the string itself.
   */
  public static final int JAVAWS_CANT_PUBLISH_THIS                 = 69;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_ONLY_STATELESS_EJBS               = 70;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_EJB_NOT_FOUND_NAME_UNKNOWN        = 71;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_CANT_PUBLISH_INTERFACES           = 72;
  /**
   * Two placeholders, {0} then {1}; use the two-argument format.
   */
  public static final int JAVAWS_CLASS_DOESNT_IMPLEMENT_ALL_METHODS= 73;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_NO_METHODS_SELECTED               = 74;
  /**
   * One argument for {0}, followed by a colon and space in the entry.
   */
  public static final int JAVAWS_OVERLOADED_METHOD                 = 75;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_NO_TAGGED_METHODS_PUBLISHABLE     = 76;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_NO_PUBLISHABLE_METHODS_ON_CLASS   = 77;
  /**
   * Two placeholders, {0} and {1}, separated by a colon in the entry.
   */
  public static final int JAVAWS_METHOD_NOT_FOUND                  = 78;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_ANNOTATION_SYNTAX_ERROR           = 79;
  /**
   * The entry shows {1} before {0}; arguments are still given in placeholder-number order, so the
   * {0} value comes first in the call.
   */
  public static final int JAVAWS_ANNOTATION_UNKNOWN_PARAMETER      = 80;
  /**
   * Three placeholders, {0}, {1} and {2}, so this needs the three-argument format or an array of
   * three.
   */
  public static final int JAVAWS_INVALID_ANNOTATION_PARAMETER      = 81;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_DUPLICATE_ANNOTATION              = 82;
  /**
   * Three placeholders, {0}, {1} and {2}, like entry 81; use the three-argument format.
   */
  public static final int JAVAWS_ANNOTATION_INVALID_PARAMETER_VALUE= 83;
  /**
   * Two placeholders, {0} and {1}.
   */
  public static final int JAVAWS_ANNOTATION_INVALID                = 84;
  /**
   * Fixed text; the attribute values in the entry are in plain ASCII.
   */
  public static final int JAVAWS_INVALID_STYLE_ANNOTATION          = 85;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_INVALID_USE_ANNOTATION            = 86;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_INVALID_STYLE_USE_COMBINATION     = 87;
  /**
   * No placeholder; the entry contains escaped double quotes around literal attribute values,
   * which are part of the text.
   */
  public static final int JAVAWS_NO_PARAMETER_STYLE_ATTRIBUTE_NEEDED=88;
  /**
   * No placeholder; escaped double quotes in the entry are literal text.
   */
  public static final int JAVAWS_PARAMETER_STYLE_WRAPPED_OR_BARE   = 89;
  /**
   * No placeholder; like 88, the entry quotes literal attribute values with escaped double quotes.
   */
  public static final int JAVAWS_NO_DOCUMENT_WRAPPER_ANNOTATION_NEEDED = 90;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_WRAPPED_ONLY_FOR_DOC_LIT          = 91;

  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_NO_METHODS_ON_SERVICE_INTERFACE   = 92;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_SERVICE_INTERFACE_MUST_BE_IN_PACKAGE= 93;

  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_NULL_CLASS_NOT_ALLOWED            = 94;

  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_CLASS_NAME_INVALID                = 95;

  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_SEI_COMPILATION_ERROR             =  96;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_EJB_BUT_NO_WS_INTERFACE           =  97;
  /**
   * Two placeholders, {0} then {1}.
   */
  public static final int JAVAWS_OPERATION_NOT_DOC_LIT_WRAPPED_BOUND=  98;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_INVALID_SEI_NAME                  =  99;

  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_MAPPING_FILE_ERROR                = 100;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_MAPPING_FILE_DOESNT_EXIST         = 101;


  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_SEI_SYNC                          = 102;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_CONSTANTS_NOT_ALLOWED_ON_SEI      = 103;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_SEI_MUST_IMPLEMENT_REMOTE         = 104;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_SEI_MUST_BE_INTERFACE             = 105;
  /**
   * The entry is the short path-like pattern /EJB-{0} rather than a sentence; the single argument
   * is appended after the hyphen.
   */
  public static final int JAVAWS_EJB_CONTEXT_ROOT                  = 106;

  /**
   * Two placeholders, with {1} appearing before {0} in the text; pass the {0} value first all the
   * same.
   */
  public static final int JAVAWS_CLASS_OF_PORT_TYPE_HAS_ERRORS     = 107;
  /**
   * Two placeholders, again with {1} first in the text and {0} later.
   */
  public static final int JAVAWS_SEI_OF_PORT_TYPE_HAS_ERRORS       = 108;

  /**
   * One argument for {0}, which follows a colon and space in the entry.
   */
  public static final int JAVAWS_CANNOT_USE_WSDL                   = 109;

  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_INVALID_MX_ANNOTATION             = 110;

  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_HANDLER_CHAIN_FILE_POINTER_INVALID = 111;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_HANDLER_CHAIN_FILE_NOT_VALID_XML = 112;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_HANDLER_CHAIN_NOT_FOUND  = 113;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_HANDLER_INVALID_NAME = 114;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_HANDLER_INVALID_CLASS_NAME = 115;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_HANDLER_CLASS_NOT_FOUND = 116;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_HANDLER_PARAMS_IN_WRONG_FORMAT = 117;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_HANDLER_HEADERS_IN_WRONG_FORMAT = 118;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_HANDLER_ROLES_IN_WRONG_FORMAT = 119;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_HANDLER_NAME_USED_TWICE = 120;

  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_CLASS_NOT_OUTER_CLASS             = 121;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_CLASS_MUST_HAVE_DEFAULT_CTR       = 122;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_CLASS_MUST_NOT_HAVE_FINALIZER     = 123;

  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_SEI_NOT_OUTER_SEI                 = 124;

  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_MISPLACED_ANNOTATION_ON_IMPL      = 125;
  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_MISPLACED_ANNOTATION_ON_SEI       = 126;

  /**
   * Three placeholders, appearing in the text in the order {0}, {2}, {1}; arguments still follow
   * placeholder numbers, so use the three-argument format in that numeric order.
   */
  public static final int JAVAWS_CLASS_USED_IN_ANOTHER_SERVICE     = 127;


  /**
   * Fixed text, no placeholder; its entry is short compared with entry 129 that follows it.
   */
  public static final int JAVAWS_WRONG_RUNTIME_VERSION_FOR_ANNOTATIONS_TITLE 
                                                                   = 128;
  /**
   * One argument for {0}, placed in the middle of a long entry.
   */
  public static final int JAVAWS_WRONG_RUNTIME_VERSION_FOR_ANNOTATIONS 
                                                                   = 129;

  /**
   * One argument for {0}.
   */
  public static final int JAVAWS_INVALID_DEPENDENT_VALUE_TYPE      = 130;
  /**
   * One placeholder after a blank line, so several classes must be joined into one argument by the
   * caller.
   */
  public static final int JAVAWS_INVALID_DEPENDENT_VALUE_TYPES     = 131;
  /**
   * Constant for BaseOpDialog.
   */
  public static final int BASEOP_OPERATION_LABEL                   = 132;
  /**
   * Fixed text, no placeholder.
   */
  public static final int BASEOP_RETURN_PART_NAME                  = 133;
  /**
   * One argument for {0}.
   */
  public static final int BASEOP_RESPONSE_MESSAGE                  = 134;

  /**
   * One argument for {0}.
   */
  public static final int BASEOP_INVALID_NAME                      = 135;
  /**
   * One argument for {0}.
   */
  public static final int BASEOP_HEADER_ALREADY_USED               = 136;
  /**
   * One argument for {0}.
   */
  public static final int BASEOP_OPERATIONS_WITH_SAME_NAME         = 137;
  /**
   * Constant for JavaOpWizard.
   */
  public static final int JAVAOP_INVALID_METHOD_NAME               = 138;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_SYNTAX_ERROR                      = 139;
  /**
   * Two placeholders, {1} appearing before {0} in the entry; pass them in numeric order.
   */
  public static final int JAVAOP_PARAMETER_TYPE_NOT_FOUND          = 140;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_INVALID_PARAMETER_TYPE            = 141;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_INVALID_PARAMETER_NAME            = 142;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_RETURN_TYPE_NOT_FOUND             = 143;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_INVALID_RETURN_TYPE               = 144;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_EXCEPTION_CLASS_NOT_FOUND         = 145;
  /**
   * Fixed text; the entry names an exception class in ASCII but takes no argument.
   */
  public static final int JAVAOP_RUNTIME_EXCEPTION_NOT_ALLOWED     = 146;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_RUNTIME_EXCEPTION_SUBCLASS_NOT_ALLOWED 
                                                                   = 147;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAOP_SIGNATURE_NOT_COMPLETE            = 148;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_ANNOTATION_SYNTAX_ERROR           = 149;
  /**
   * Two placeholders, with {1} before {0} in the text.
   */
  public static final int JAVAOP_ANNOTATION_UNKNOWN_PARAMETER      = 150;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_DUPLICATE_ANNOTATION              = 151;
  /**
   * No placeholder; the entry contains the escaped double-quoted literals true and false.
   */
  public static final int JAVAOP_ONE_WAY_IS_BOOLEAN                = 152;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAOP_RETURN_TYPE_NOT_VOID              = 153;
  /**
   * Two placeholders, {0} then {1}.
   */
  public static final int JAVAOP_UNSERIALIZABLE_RETURN_TYPE        = 154;
  /**
   * Two placeholders, {1} first in the text, then {0}; supply them in numeric order.
   */
  public static final int JAVAOP_UNSERIALIZABLE_PARAMETER          = 155;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_UNSERIALIZABLE_TYPE               = 156;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAOP_MULTIPLE_DIMENSION_ARRAY          = 157;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_SEI_METHOD_MUST_THROW_REMOTE_EXCEPTION 
                                                                   = 158;
  /**
   * Two placeholders, {0} then {1}.
   */
  public static final int JAVAOP_EXCEPTION_NEEDS_CUSTOM_SERIALIZER = 159; 
  /**
   * Two placeholders, {0} then {1}.
   */
  public static final int JAVAOP_SEI_METHOD_REFERENCES_BAD_TYPE    = 160;  
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_NOT_IN_CLASS_PATH                 = 161;  

  /**
   * Two placeholders, {1} appearing before {0} in the entry.
   */
  public static final int JAVAOP_SEI_METHOD_MUST_NOT_THROW_RUNTIME_EXCEPTION 
                                                                   = 162;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_MULTIPLE_PARTS_IN_DOC_LITERAL     = 163;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_DUPLICATE_TYPE_NAME               = 164;

  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_HOLDER_NOT_SUPPORTED              = 165;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_HOLDER_REQUIRED                   = 166;

  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_TYPE_MUST_IMPLEMENT_ONE_INTERFACE = 167;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_TYPE_MUST_NOT_IMPLEMENT_REMOTE    = 168;

  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_METHOD_NOT_PUBLIC                 = 169; 
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_METHOD_IS_STATIC                  = 170;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAOP_NO_POSITION_GIVEN_FOR_WEB_PARAM   = 171;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_NO_PARAM_AT_POSITION              = 172;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAOP_MODE_NOT_RECOGNISED               = 173;
  /**
   * No placeholder; the entry contains the escaped double-quoted literals true and false.
   */
  public static final int JAVAOP_SOAP_HEADER_IS_BOOLEAN            = 174;
  /**
   * The entry is only a short frame around {0} ending with a colon and a trailing space, so its
   * result is built to have further text appended after it.
   */
  public static final int JAVAOP_ANNOTATION_ERROR_PREFIX           = 175;
  /**
   * Three placeholders, appearing in the order {0}, {2}, {1}; pass the three arguments by
   * placeholder number.
   */
  public static final int JAVAOP_CREATED_FROM_OVERLOADED_METHOD    = 176; 
  /**
   * Two placeholders: {0}, then {1} inside square brackets padded with spaces.
   */
  public static final int JAVAOP_DISPLAY_FORMAT                    = 177; 

  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAOP_OUT_MODE_ONLY_FOR_RPC_AND_HEADERS = 178;
  /**
   * Fixed text, no placeholder; its entry differs from entry 178 only in the mode name.
   */
  public static final int JAVAOP_INOUT_MODE_ONLY_FOR_RPC_AND_HEADERS
                                                                   = 179;
  /**
   * One argument for {0}.
   */
  public static final int JAVAOP_DOC_BARE_CAN_HAVE_ONLY_ONE_PARAM_IN_BODY
                                                                   = 180;

  /**
   * Constant for Property Group
   */
  public static final int PROPG_GROUP_ALREADY_APPLIED              = 181;
  /**
   * One argument for {0}.
   */
  public static final int PROPG_NAME_ALREADY_TAKEN                 = 182;
  
  /**
   * Constant for WSProxy
   */
  public static final int PROXY_MODEL_NOT_EDITED                   = 183;
  /**
   * No placeholder; same text as entry 42, kept as a separate ID.
   */
  public static final int PROXY_GEN_ABORTED_MESSAGE                = 184;

  /**
   * Constant for WSDL2Java
   */
  public static final int WSDL2JAVA_UNWRAP_ONLY_WHEN_DATA_BINDING  = 185;

  /**
   * Constant for WSGenWizard 
   */
  public static final int WSDL2JAVA_CLASS_PACKAGE_NOT_SPECIFIED    = 186; 
  /**
   * One argument for {0}.
   */
  public static final int WSDL2JAVA_CLASS_PACKAGE_NAME_INVALID     = 187;

  /**
   * Fixed text, no placeholder.
   */
  public static final int WSDL2JAVA_VALUE_TYPE_PACKAGE_NOT_SPECIFIED
                                                                   = 188;
  /**
   * One argument for {0}.
   */
  public static final int WSDL2JAVA_VALUE_TYPE_PACKAGE_NAME_INVALID
                                                                   = 189;
  
  /**
   * Constant for JA extension
   */
  public static final int SOAPBD_REQUEST_ELEMENT_SUFFIX            = 190;
  /**
   * The entry is the ASCII pattern {0}ResponseElement, so the single argument is followed directly
   * by that suffix.
   */
  public static final int SOAPBD_RESPONSE_ELEMENT_SUFFIX           = 191;
  /**
   * The entry is the ASCII pattern {0}Response; for example, an argument getQuote placed at {0}
   * gives getQuoteResponse.
   */
  public static final int SOAPBD_RESPONSE_TYPE_SUFFIX              = 192;
  /**
   * Fixed text, no placeholder.
   */
  public static final int SOAPBD_PARAMETERS                        = 193;

  /**
   * The base service icon
   */
  public static final int SERVICE_ICON                             = 194;
  /**
   * Like 194, the entry is an image resource path, here a GIF, and not message text; read it
   * through getIcon or getImage.
   */
  public static final int PROXY_ICON                               = 195;
  /**
   * Another GIF resource path; same lookup pairing as 195.
   */
  public static final int JMS_SERVICE_ICON                         = 196;
  /**
   * Last of the four resource-path entries, 194 to 197, which are the ones suited to the icon and
   * image lookups.
   */
  public static final int PLSQL_SERVICE_ICON                       = 197;
  
  /**
   * Constant for JMSWSGenWizard
   */
  public static final int JMSWS_PACKAGE_VALIDATION_ERROR           = 198;
  /**
   * Fixed text; identical to entry 213, yet stored separately.
   */
  public static final int JMSWS_PACKAGE_INVALID_ERROR              = 199;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JMSWS_SEND_CONNECTION_FACTORY_VALIDATION_ERROR 
                                                                   = 200;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JMSWS_SEND_DESTINATION_ERROR             = 201;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JMSWS_RECEIVE_CONNECTION_FACTORY_VALIDATION_ERROR 
                                                                   = 202;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JMSWS_RECEIVE_DESTINATION_ERROR          = 203;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JMSWS_REPLY_TO_CONNECTION_FACTORY_VALIDATION_ERROR
                                                                   = 204;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JMSWS_REPLY_TO_DESTINATION_ERROR         = 205;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JMSWS_REPLY_TO_DIFFERENT_CONNECTION_FACTORY_VALIDATION_ERROR
                                                                   = 206;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JMSWS_REPLY_TO_DIFFERENT_DESTINATION_ERROR = 207;
  /**
   * No placeholder; the entry contains a blank line between its two sentences.
   */
  public static final int JMSWS_MUST_SPECIFY_JMS_SERVICE_ERROR     = 208;
  /**
   * No placeholder; the entry ends with two single-quoted characters listed after a blank line.
   */
  public static final int JMSWS_DURABLE_SUBSCRIPTION_NAME_ILLEGAL_ERROR = 209;
  /**
   * No placeholder; the numeric bounds are written into the text as literals, so changing an
   * accepted range elsewhere will not update this message.
   */
  public static final int JMSWS_EXPIRATION_OUT_OF_RANGE            = 210;
  
  /**
   * Constant for PLSQLWSGenWizard
   */
  public static final int PLSQL_NO_PROGRAM_UNITS_SELECTED          = 211;
  /**
   * Fixed text, no placeholder.
   */
  public static final int PLSQL_NO_JAVA_PACKAGE_SPECIFIED          = 212;
  /**
   * Fixed text, no placeholder; same text as entry 199.
   */
  public static final int PLSQL_PACKAGE_INVALID_ERROR              = 213;
  /**
   * Fixed text, no placeholder.
   */
  public static final int PLSQL_NO_DB_PACKAGE_CHOSEN               = 214;
  /**
   * Fixed text, no placeholder.
   */
  public static final int PLSQL_DB_PACKAGE_INVALID                 = 215;
  /**
   * Fixed text, no placeholder.
   */
  public static final int PLSQL_CONNECTION_ERROR                   = 216;
  /**
   * Fixed text, no placeholder.
   */
  public static final int PLSQL_NO_CONNECTION_SUPPLIED             = 217;
  /**
   * One argument, used twice: {0} appears in two places inside escaped double quotes, so both
   * spots show the same value.
   */
  public static final int PLSQL_CONNECTION_NOT_FOUND               = 218;
  /**
   * No placeholder; the entry contains single-quoted and angle-bracketed ASCII text describing an
   * expected input shape.
   */
  public static final int PLSQL_JAVA_TYPE_MAP_STRING_START_INVALID = 219;
  /**
   * No placeholder; like 219, it embeds a single-quoted prefix and an angle-bracketed layout in
   * ASCII.
   */
  public static final int PLSQL_USER_TYPE_MAP_STRING_START_INVALID = 220;
  
  /**
   * Constants for WSRM
   */
  public static final int WSRM_ACK_INTERVAL_POSITIVE               = 221;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_MAX_AGE_POSITIVE                    = 222;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_ORDERING_INTERVAL_POSITIVE          = 223;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_CLEANUP_INTERVAL_POSITIVE           = 224;
  
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_ACK_LIMIT_NOT_NEGATIVE              = 225;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_MESSAGE_STORE_NOT_DEFINED           = 226;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_LISTENER_PORT_POSITIVE              = 227;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_POLL_INTERVAL_POSITIVE              = 228;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_RETRY_INTERVAL_POSITIVE             = 229;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_RETRY_LIMIT_NOT_NEGATIVE            = 230;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_NO_REPOSITORY                       = 231;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_REPOS_NAME_NOT_NEEDED_FOR_JDBC      = 232;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_DATASOURCE_IS_ENOUGH                = 233;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_NO_CONNECTION_DRIVER                = 234;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_NO_CONNECTION_PASSWORD              = 235;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_NO_CONNECTION_URL                   = 236;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_NO_CONNECTION_USERNAME              = 237;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_EXPIRY_POSITIVE                     = 238;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_NEED_ONE_GROUP_PROPERTY             = 239;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSRM_CALLBACK_NEEDS_VALID_URL            = 240;
  /**
   * One argument for {0}, the only placeholder in the block of entries 221 to 241.
   */
  public static final int WSRM_INVALID_REPLY_URL                   = 241;
  
  /**
   * Constants for WSM Logging
   */
  public static final int WSM_LOG_DUPLICATE_ATTR_NAME              = 242;
  /**
   * One argument for {0}.
   */
  public static final int WSM_LOG_UNNAMED_ATTRIBUTES               = 243;
  /**
   * One argument for {0}.
   */
  public static final int WSM_LOG_INVALID_NS_PREFIX                = 244;
  /**
   * One argument for {0}.
   */
  public static final int WSM_LOG_NS_WITHOUT_PREFIX                = 245;
  /**
   * One argument for {0}.
   */
  public static final int WSM_LOG_PREFIX_WITHOUT_NS                = 246;
  /**
   * One argument for {0}, placed at the very start of the entry.
   */
  public static final int WSM_LOG_INVALID_NS_URI                   = 247;
  /**
   * Fixed text, no placeholder.
   */
  public static final int WSM_LOG_BLANK_NS                         = 248;
  /**
   * Two placeholders, with {1} before {0} in the text; pass them in numeric order.
   */
  public static final int WSM_LOG_ATTR_WITH_NO_XPATH               = 249;

  /**
   * Constant for Jdev impl extension
   */
  public static final int JAVAWS_MAPPING_AND_WSDL_WILL_BE_OVERWRITTEN_TITLE 
                                                                   = 250;
  /**
   * No placeholder; the entry ends with a blank line and a closing question.
   */
  public static final int JAVAWS_MAPPING_AND_WSDL_WILL_BE_OVERWRITTEN
                                                                   = 251;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_WSDL_WILL_BE_OVERWRITTEN_TITLE    = 252;
  /**
   * No placeholder; ends after a blank line like entry 251.
   */
  public static final int JAVAWS_WSDL_WILL_BE_OVERWRITTEN          = 253;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_CUSTOM_CONTEXT_ROOT_WILL_BE_IGNORED_TITLE 
                                                                   = 254;
  /**
   * No placeholder; the entry contains ASCII identifiers among the escaped characters and ends
   * after a blank line.
   */
  public static final int JAVAWS_CUSTOM_CONTEXT_ROOT_WILL_BE_IGNORED = 255;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_OLD_WSDL_WILL_BE_OVERWRITTEN_TITLE = 256;
  /**
   * No placeholder; ends after a blank line.
   */
  public static final int JAVAWS_OLD_WSDL_WILL_BE_OVERWRITTEN      = 257;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_OLD_MAPPING_FILE_WILL_BE_OVERWRITTEN_TITLE
                                                                   = 258;
  /**
   * No placeholder; same shape as entry 257 with a different noun.
   */
  public static final int JAVAWS_OLD_MAPPING_FILE_WILL_BE_OVERWRITTEN
                                                                   = 259;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_OLD_SEI_WILL_BE_OVERWRITTEN_TITLE = 260;
  /**
   * One argument for {0}, and the entry ends after a blank line.
   */
  public static final int JAVAWS_OLD_SEI_WILL_BE_OVERWRITTEN       = 261;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_ANNOTATIONS_WILL_BE_REMOVED_TITLE = 262;
  /**
   * No placeholder; ends after a blank line.
   */
  public static final int JAVAWS_ANNOTATIONS_WILL_BE_REMOVED       = 263;
  /**
   * Fixed text, no placeholder.
   */
  public static final int JAVAWS_SERVICE_RENAMED_IN_WSDL_TITLE     = 264;
  /**
   * Two placeholders, with {1} appearing before {0}; pass them in numeric order.
   */
  public static final int JAVAWS_SERVICE_RENAMED_IN_WSDL_KNOWN_NAME= 265 ;
  /**
   * One argument for {0}; unlike entry 265 this entry has no second placeholder.
   */
  public static final int JAVAWS_SERVICE_RENAMED_IN_WSDL_UNKNOWN_NAME= 266;
  /**
   * No placeholder; the entry contains the sequence (&S) before its final colon.
   */
  public static final int JAVAWS_RENAMED_SERVICE_NAME_PROMPT       = 267;
  /**
   * Fixed text, no placeholder.
   */
  public static final int REGENERATE_PROXY_TITLE                   = 268;
  /**
   * One argument for {0}, and the entry ends after a blank line.
   */
  public static final int REGENERATE_PROXY_CHECK                   = 269;
  /**
   * Fixed text, no placeholder.
   */
  public static final int SHARED_SEI_TITLE                         = 270;
  /**
   * Two placeholders, {0} then {1}, inside a long entry broken by blank lines.
   */
  public static final int SHARED_SEI_CHECK                         = 271;

  /**
   * Constants for WSIF binding properties page
   */
  public static final int PORT_CANNOT_EXPOSE_THIS_BINDING          = 272;

  /**
   * Fixed text, no placeholder.
   */
  public static final int PORT_WSIF_EJB_MUST_EXPOSE_EJB_PORT_TYPE  = 273;
  /**
   * Fixed text, no placeholder.
   */
  public static final int PORT_WSIF_JAVA_MUST_EXPOSE_JAVA_PORT_TYPE= 274;
  /**
   * Fixed text, no placeholder.
   */
  public static final int PORT_WSIF_PLSQL_MUST_EXPOSE_PLSQL_PORT_TYPE= 275;

  /**
   * Fixed text, no placeholder.
   */
  public static final int PORT_WSIF_CLASSLOADER_MUST_BE_VALID_CLASS_NAME= 276;
  /**
   * Fixed text, no placeholder.
   */
  public static final int PORT_WSIF_INIT_CTX_FAC_MUST_BE_VALID_CLASS_NAME= 277;
  /**
   * Fixed text, no placeholder.
   */
  public static final int PORT_WSIF_JNDI_NAME_MUST_BE_SUPPLIED     = 278;
  /**
   * Highest ID; its entry is the final element of contents, written without a trailing comma.
   */
  public static final int PORT_WSIF_JNDI_PROVIDER_URL_MUST_BE_SUPPLIED= 279;


  /**
   * Array of strings in resource bundle.
   */
  private static final Object[] contents =
  {
    // common subcomponent
    "WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", /* CMN_WSDL_NOT_AVAILABLE      0 */
    "{0}\u306eWSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306f\u30d7\u30ed\u30ad\u30b7\u3092\u4f5c\u6210\u3059\u308b\u306e\u306b\u5341\u5206\u306a\u60c5\u5831\u3092\u542b\u307f\u307e\u305b\u3093\u30021\u3064\u4ee5\u4e0a\u306e\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u3068\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u306e\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u304c\u5fc5\u8981\u3067\u3059\u3002", // CMN_WSDL_WITH_NO_CONTENTS   1
    "URL {0}\u3067\u30d5\u30a1\u30a4\u30eb\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u3053\u308c\u304cHTTP URL\u306e\u5834\u5408\u3001\u30d7\u30ed\u30ad\u30b7\u8a2d\u5b9a\u3067\u30ea\u30e2\u30fc\u30c8\u30fb\u30b7\u30b9\u30c6\u30e0\u3078\u306e\u30a2\u30af\u30bb\u30b9\u304c\u8a31\u53ef\u3055\u308c\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002", // CMN_NO_FILE_AT_URL          2
    "WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306f\u6b21\u306e\u7406\u7531\u3067\u7121\u52b9\u3067\u3059:\n\n {0}", // CMN_WSDL_ERROR                     3
    "{0}\u306e\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306b\u306f\u30a8\u30e9\u30fc\u305f\u3042\u308a\u307e\u3059\u3002", // CMN_MAPPING_FILE_ERROR              4
    "\u540d\u524d{0}\u306b\u306f\u3001Web\u30b5\u30fc\u30d3\u30b9\u306e\u4f5c\u6210\u6642\u306b\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u306a\u3044unicode\u6587\u5b57\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002Basic Latin\u30d6\u30ed\u30c3\u30af\u304a\u3088\u3073Latin 1 Supplement Unicode\u30d6\u30ed\u30c3\u30af\u306e\u6587\u5b57\u306e\u307f\u3092\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002",  // CMN_NAME_CONTAINS_INVALID_CHARACTERS 5
    // WS subcomponent
    "\u3053\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304b\u3089Web\u30b5\u30fc\u30d3\u30b9\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3002\u8a73\u7d30\u306f\u30ed\u30b0\u30fb\u30a6\u30a3\u30f3\u30c9\u30a6\u3092\u53c2\u7167\u3057\u3066\u304f\u3060\u3055\u3044\u3002", /* WS_CANNOT_FAST_CREATE      6 */
    "1\u3064\u4ee5\u4e0a\u306e\u30b5\u30fc\u30d3\u30b9\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30d5\u30a1\u30a4\u30eb\u304c\u66f8\u8fbc\u307f\u3067\u304d\u307e\u305b\u3093\u3002\u3059\u3079\u3066\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30d5\u30a1\u30a4\u30eb\u304c\u66f8\u8fbc\u307f\u53ef\u80fd\u306b\u306a\u308b\u307e\u3067\u30b5\u30fc\u30d3\u30b9\u306f\u7de8\u96c6\u3067\u304d\u307e\u305b\u3093\u3002", // WS_SERVICE_NOT_EDITABLE  7
    "\u540d\u524d{0}\u306e\u64cd\u4f5c\u306f\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u306b\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002", // WS_DUPLICATE_OP_NAME  8
    "\u540d\u524d{0}\u306e\u64cd\u4f5c\u306f\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u306b\u5b58\u5728\u3057\u307e\u305b\u3093\u3002", // WS_OPERATION_NOT_FOUND  9
    "\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093", // WS_CANNOT_INVOKE_WIZARD  10
    "\u540d\u524d{0}\u306e\u30b5\u30fc\u30d3\u30b9\u306fWSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306b\u5b58\u5728\u3057\u307e\u305b\u3093\u3002", // WS_SERVICE_NOT_FOUND    11
    "\u540d\u524d{0}\u306e\u30dd\u30fc\u30c8\u304c\u30b5\u30fc\u30d3\u30b9{1}\u306b\u5b58\u5728\u3057\u307e\u305b\u3093\u3002", // WS_PORT_NOT_FOUND        12
    "WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u304c\u3059\u3067\u306b\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u3001\u30b5\u30fc\u30d3\u30b9\u306bURI\u3092\u5272\u308a\u5f53\u3066\u308b\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093\u3002", // WS_NO_URI_AFTER_WSDL 13
    "URI\u304c\u3059\u3067\u306b\u30b5\u30fc\u30d3\u30b9\u306b\u5272\u308a\u5f53\u3066\u3089\u308c\u3066\u3044\u308b\u5834\u5408WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306f\u6307\u5b9a\u3067\u304d\u307e\u305b\u3093\u3002", // WS_NO_WSDL_AFTER_URI  14
    "\u3059\u3067\u306b\u5b58\u5728\u3059\u308b\u30b5\u30fc\u30d3\u30b9\u306b\u306fWSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306f\u6307\u5b9a\u3067\u304d\u307e\u305b\u3093\u3002", // WS_NO_WSDL_ON_OLD_SERVICES 15
    "WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u304c\u3059\u3067\u306b\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u3001\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u3092\u30b5\u30fc\u30d3\u30b9\u306b\u8ffd\u52a0\u307e\u305f\u306f\u30b5\u30fc\u30d3\u30b9\u304b\u3089\u524a\u9664\u3059\u308b\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093\u3002", // WS_NO_PORT_TYPE_AFTER_WSDL 16
    "WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u304c\u3059\u3067\u306b\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u3001\u30dd\u30fc\u30c8\u3092\u30b5\u30fc\u30d3\u30b9\u306b\u8ffd\u52a0\u307e\u305f\u306f\u30b5\u30fc\u30d3\u30b9\u304b\u3089\u524a\u9664\u3059\u308b\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093\u3002", // WS_NO_PORT_AFTER_WSDL     17
    "WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u304c\u3059\u3067\u306b\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u3001\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u3092\u30b5\u30fc\u30d3\u30b9\u306b\u8ffd\u52a0\u307e\u305f\u306f\u30b5\u30fc\u30d3\u30b9\u304b\u3089\u524a\u9664\u3059\u308b\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093\u3002", // WS_NO_BINDING_AFTER_WSDL 18
    "\u540d\u524d{0}\u306e\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u306f\u30b5\u30fc\u30d3\u30b9\u306b\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002", // WS_DUPLICATE_PORT_TYPE_NAME 19
    "\u540d\u524d{0}\u306e\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u304c\u30b5\u30fc\u30d3\u30b9\u306b\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002", // WS_DUPLICATE_BINDING_NAME 20
    "\u540d\u524d{0}\u306e\u30dd\u30fc\u30c8\u304c\u30b5\u30fc\u30d3\u30b9\u306b\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002", // WS_DUPLICATE_PORT_NAME 21
    "\u30b5\u30fc\u30d3\u30b9\u306e\u4e00\u90e8\u3067\u306f\u306a\u3044\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7{0}\u306b\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u306f\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3002", // WS_CANNOT_BIND_UNOWNED_PORT_TYPE 22
    "\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u3068\u7570\u306a\u308b\u30b5\u30fc\u30d3\u30b9\u306b\u3042\u308b\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7{0}\u306b\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u306f\u8ffd\u52a0\u3067\u304d\u307e\u305b\u3093\u3002", // WS_PORT_TYPE_ON_DIFFERENT_SERVICE 23
    "\u7570\u306a\u308b\u30b5\u30fc\u30d3\u30b9\u306b\u3042\u308b\u305f\u3081\u3001\u30dd\u30fc\u30c8{0}\u306f\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0{1}\u3092\u516c\u958b\u3067\u304d\u307e\u305b\u3093\u3002", // WS_PORT_AND_BINDING_ON_DIFFERENT_SERVICES 24
    "\u30e2\u30c7\u30eb\u306f\u7de8\u96c6\u3055\u308c\u3066\u3044\u307e\u305b\u3093", // WS_MODEL_NOT_EDITED 25
    "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", //WS_TARGET_NAMESPACE_LEFT_EMPTY 26
    "\u30bf\u30a4\u30d7\u30fb\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // WS_TYPE_NAMESPACE_LEFT_EMPTY 27
    "\u30dd\u30fc\u30c8\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // WS_PORT_NAME_LEFT_EMPTY 28
    "\u30dd\u30fc\u30c8\u540d{0}\u304c\u7121\u52b9\u3067\u3059\u3002", // WS_INVALID_PORT_NAME 29
    "Web\u30b5\u30fc\u30d3\u30b9\u306b\u5bfe\u3057\u3066\u4e00\u610f\u306a\u540d\u524d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002", // WS_NO_URI_SPECIFIED 30
    "Web\u30b5\u30fc\u30d3\u30b9\u540d\u306b\u7121\u52b9\u306a\u6587\u5b57\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002", // WS_INVALID_URI 31
    "Web\u30b5\u30fc\u30d3\u30b9\u540d\u306b\u306f\u3001Java\u8b58\u5225\u5b50\u306e\u6700\u521d\u306e1\u6587\u5b57\u3068\u3057\u3066\u6709\u52b9\u306a\u6587\u5b57\u3092\u3001\u5c11\u306a\u304f\u3068\u30821\u6587\u5b57\u4f7f\u7528\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // WS_INVALID_URI_JAVA 32
    "\u7121\u52b9\u306a\u6587\u5b57\u304c\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9\u306b\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002", // WS_INVALID_TNS 33
    "\u7121\u52b9\u306a\u6587\u5b57\u304c\u30bf\u30a4\u30d7\u30fb\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9\u306b\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002", // WS_INVALID_TYPE_NS 34
    "\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9URI{0}\u306b\u7121\u52b9\u306a\u6587\u5b57\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002", // WS_INVALID_NS_URI 35
    "\u6307\u5b9a\u3057\u305f\u5024\u306f\u6709\u52b9\u306a\u30d1\u30b9\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", // WS_NOT_VALID_PATH 36
    "\u3053\u306eWeb\u30b5\u30fc\u30d3\u30b9\u306e\u540d\u524d\u306f\u3001\u3053\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u5225\u306eWeb\u30b5\u30fc\u30d3\u30b9\u3067\u3059\u3067\u306b\u4f7f\u7528\u3055\u308c\u3066\u3044\u307e\u3059\u3002", //WS_SERVICE_NAME_ALREADY_USED 37
    "URL {0}\u306b\u3042\u308b\u30d5\u30a1\u30a4\u30eb\u306f\u5909\u66f4\u3067\u304d\u307e\u305b\u3093\u3002", // WS_READ_ONLY_FILE                  38
    "\u6b21\u306eURL\u306b\u3042\u308b\u30d5\u30a1\u30a4\u30eb\u306f\u5909\u66f4\u3067\u304d\u307e\u305b\u3093:\n\n{0}", // WS_READ_ONLY_FILES           39
    "URL {0}\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u30a8\u30e9\u30fc\u3092\u542b\u307f\u3001\u66f4\u65b0\u3067\u304d\u307e\u305b\u3093\u3002", // WS_UNWRITEABLE_FILE 40
    "\u6b21\u306eURL\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u30a8\u30e9\u30fc\u3092\u542b\u3080\u305f\u3081\u66f4\u65b0\u3067\u304d\u307e\u305b\u3093:\n\n{0}", // WS_UNWRITEABLE_FILES  41
    "\u751f\u6210\u304c\u4e2d\u65ad\u3055\u308c\u307e\u3057\u305f\u3002", // WS_GEN_ABORTED_MESSAGE 42
    "{0}\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0", // WS_DEFAULT_BINDING_NAME 43
    "{0}\u30dd\u30fc\u30c8", // WS_DEFAULT_PORT_NAME  44
    "PortType",// WS_DEFAULT_PORT_TYPE_NAME 45
    "{0}\u30b5\u30fc\u30d3\u30b9",// WS_DEFAULT_SERVICE_NAME  46
    "Web\u30b5\u30fc\u30d3\u30b9\u4e0a\u306e\u3059\u3079\u3066\u306e\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u306f\u540c\u3058\u30bf\u30a4\u30d7\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // WS_NO_MIXING_OF_PORT_TYPES 47
    "\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7{0}\u306f\u3059\u3067\u306b\u30b5\u30fc\u30d3\u30b9\u306b\u5c5e\u3057\u3066\u3044\u308b\u305f\u3081\u3001\u5225\u306e\u30b5\u30fc\u30d3\u30b9\u306b\u306f\u8ffd\u52a0\u3067\u304d\u307e\u305b\u3093\u3002", // WS_PORT_TYPE_ALREADY_ON_ANOTHER_SERVICE 48
    "\u540d\u524d{0}\u306e\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u306f\u30b5\u30fc\u30d3\u30b9\u306b\u5b58\u5728\u3057\u307e\u305b\u3093\u3002", // WS_PORT_TYPE_NOT_FOUND 49
    "\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0{0}\u306f\u3059\u3067\u306b\u30b5\u30fc\u30d3\u30b9\u306b\u5c5e\u3057\u3066\u3044\u308b\u305f\u3081\u3001\u5225\u306e\u30b5\u30fc\u30d3\u30b9\u306b\u8ffd\u52a0\u3067\u304d\u307e\u305b\u3093\u3002", // WS_BINDING_ALREADY_ON_ANOTHER_SERVICE 50
    "\u540d\u524d{0}\u306e\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u306f\u30b5\u30fc\u30d3\u30b9\u306b\u5b58\u5728\u3057\u307e\u305b\u3093\u3002", // WS_BINDING_NOT_FOUND 51
    "\u30dd\u30fc\u30c8{0}\u306f\u3059\u3067\u306b\u30b5\u30fc\u30d3\u30b9\u306b\u5c5e\u3057\u3066\u3044\u308b\u305f\u3081\u3001\u5225\u306e\u30b5\u30fc\u30d3\u30b9\u306b\u8ffd\u52a0\u3067\u304d\u307e\u305b\u3093\u3002", // WS_PORT_ALREADY_ON_ANOTHER_SERVICE 52
    "\u30b5\u30fc\u30d3\u30b9{0}\u306b\u306fSOAP\u30dd\u30fc\u30c8\u304c\u306a\u3044\u305f\u3081\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002", // WS_SERVICE_CONTAINS_NO_SOAP_BINDINGS 53
    "JDeveloper\u3092Java\u30d0\u30fc\u30b8\u30e7\u30f3{0}\u3067\u5b9f\u884c\u3057\u3066\u3044\u307e\u3059\u304c\u3001\u30b5\u30fc\u30d3\u30b9\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306fJava\u30d0\u30fc\u30b8\u30e7\u30f3{1}\u3092\u4f7f\u7528\u3057\u3066\u3044\u307e\u3059\u3002\n\nJ2EE 1.4 (JAX-RPC)\u30b5\u30fc\u30d3\u30b9\u3092\u4f5c\u6210\u3059\u308b\u5834\u5408\u3001JDeveloper\u3067\u4f7f\u7528\u3057\u3066\u3044\u308bJava\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u304c\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3067\u4f7f\u7528\u3059\u308bJava\u3088\u308a\u524d\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u3067\u3042\u3063\u3066\u306f\u306a\u308a\u307e\u305b\u3093\u3002", // WS_JDEV_JAVA_VERSION_TOO_OLD 54
    // JWS subcomponent
    "Java\u30bd\u30fc\u30b9\u306b\u57fa\u3065\u304f\u30b5\u30fc\u30d3\u30b9\u306f\u30d5\u30a1\u30a4\u30eb\u304c\u8aad\u53d6\u308a\u5c02\u7528\u306e\u305f\u3081\u3001\u4f5c\u6210\u307e\u305f\u306f\u5909\u66f4\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_SOURCE_READ_ONLY 55
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9{0}\u306f\u30b3\u30f3\u30d1\u30a4\u30eb\u30fb\u30d5\u30a9\u30fc\u30e0\u306b\u306e\u307f\u898b\u3064\u304b\u308a\u3001\u66f4\u65b0\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_SEI_IS_IN_COMPILED_FORM 56
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30af\u30e9\u30b9{0}\u306f\u30b3\u30f3\u30d1\u30a4\u30eb\u30fb\u30d5\u30a9\u30fc\u30e0\u306b\u306e\u307f\u898b\u3064\u304b\u308a\u3001\u66f4\u65b0\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_CLASS_IS_IN_COMPILED_FORM 57
    "\u3053\u306eWeb\u30b5\u30fc\u30d3\u30b9\u3092\u516c\u958b\u3059\u308b\u30af\u30e9\u30b9\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", // JAVAWS_NO_CLASS_SELECTED 58
    "\u30af\u30e9\u30b9{0}\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002", // JAVAWS_CLASS_NOT_AVAILABLE 59
    "EJB Web\u30b5\u30fc\u30d3\u30b9\u306b\u516c\u958b\u3055\u308c\u308b\u30e1\u30bd\u30c3\u30c9\u306e\u30bb\u30c3\u30c8\u306f\u5909\u66f4\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_CANNOT_MODIFY_EJB_METHODS 60
    "Java\u30bd\u30fc\u30b9\u304b\u3089\u4f5c\u6210\u3055\u308c\u308b\u30b5\u30fc\u30d3\u30b9\u306e\u307f\u304c\u64cd\u4f5c\u3092\u5909\u66f4\u3067\u304d\u307e\u3059\u3002", // JAVAWS_ONLY_SOURCE_RENAMABLE 61
    "\u30af\u30e9\u30b9{0}\u3092Web\u30b5\u30fc\u30d3\u30b9\u3068\u3057\u3066\u516c\u958b\u3059\u308b\u306b\u306f\u3001\u30d1\u30c3\u30b1\u30fc\u30b8\u306b\u5165\u308c\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAWS_CLASS_MUST_BE_IN_PACKAGE 62
    "\u30af\u30e9\u30b9{0}\u306b\u69cb\u6587\u30a8\u30e9\u30fc\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAWS_CLASS_CONTAINS_SYNTAX_ERRORS 63
    "\u30af\u30e9\u30b9\u540d{0}\u306f\u7121\u52b9\u3067\u3059\u3002", // JAVAWS_INVALID_CLASS_NAME            64
    "\u30af\u30e9\u30b9{0}\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002", // JAVAWS_COULDNT_FIND_CLASS    65
    "\u30af\u30e9\u30b9{0}\u306fpublic\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAWS_CLASS_MUST_BE_PUBLIC 66
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9{0}\u306fpublic\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAWS_SEI_MUST_BE_PUBLIC 67
    "\u30af\u30e9\u30b9{0}\u306f\u30e1\u30bd\u30c3\u30c9\u3092\u542b\u307f\u307e\u305b\u3093\u3002", // JAVAWS_NO_METHODS_ON_CLASS 68
    "\u73fe\u5728Oracle JDeveloper 10g\u3067\u306f\u3001\u6b21\u306e\u9805\u76ee\u3092Web\u30b5\u30fc\u30d3\u30b9\u3068\u3057\u3066\u76f4\u63a5\u516c\u958b\u3059\u308b\u6a5f\u80fd\u3092\u63d0\u4f9b\u3057\u3066\u3044\u307e\u305b\u3093:\n\n   Business Components for Java\n   Servlets\n\ndirectly as web services\u3002\u305f\u3060\u3057\u3001Java\u30af\u30e9\u30b9\u304a\u3088\u3073EJB\u306f\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u4f7f\u7528\u3057\u3066Web\u30b5\u30fc\u30d3\u30b9\u3068\u3057\u3066\u516c\u958b\u3067\u304d\u307e\u3059\u3002\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30e2\u30b8\u30e5\u30fc\u30eb\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30e2\u30b8\u30e5\u30fc\u30eb\u30fb\u30a8\u30c7\u30a3\u30bf\u3067\u30ea\u30e2\u30fc\u30c8\u30fb\u30ce\u30fc\u30c9\u3092\u9078\u629e\u3057\u3001\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u308b\u30ea\u30e2\u30fc\u30c8\u5bfe\u5fdc\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30e2\u30b8\u30e5\u30fc\u30eb\u306e1\u3064\u3068\u3057\u3066\u300cJ2EE Web\u30b5\u30fc\u30d3\u30b9\u300d\u3092\u9078\u629e\u3059\u308b\u3053\u3068\u306b\u3088\u308a\u3001Web\u30b5\u30fc\u30d3\u30b9\u3068\u3057\u3066\u516c\u958b\u3067\u304d\u307e\u3059\u3002", // JAVAWS_CANT_PUBLISH_THIS 69
    "\u30b9\u30c6\u30fc\u30c8\u30ec\u30b9\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3EJB\u3060\u3051\u304c\u516c\u958b\u3067\u304d\u307e\u3059\u3002", // JAVAWS_ONLY_STATELESS_EJBS 70
    "\u30b5\u30fc\u30d3\u30b9\u306b\u3088\u308a\u516c\u958b\u3055\u308c\u308bEJB\u304c\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3067\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002", // JAVAWS_EJB_NOT_FOUND_NAME_UNKNOWN 71
    "\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306f\u3001Web\u30b5\u30fc\u30d3\u30b9\u3068\u3057\u3066\u76f4\u63a5\u516c\u958b\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_CANT_PUBLISH_INTERFACES 72
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30af\u30e9\u30b9{0}\u306f\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9{1}\u306e\u3059\u3079\u3066\u306e\u30e1\u30bd\u30c3\u30c9\u3092\u5b9f\u88c5\u3057\u307e\u305b\u3093\u3002", // JAVAWS_CLASS_DOESNT_IMPLEMENT_ALL_METHODS 73
    "\u30e1\u30bd\u30c3\u30c9\u304c\u9078\u629e\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002Web\u30b5\u30fc\u30d3\u30b9\u3068\u3057\u3066\u516c\u958b\u3059\u308b1\u3064\u4ee5\u4e0a\u306e\u30e1\u30bd\u30c3\u30c9\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002", // JAVAWS_NO_METHODS_SELECTED  74
    "\u30e1\u30bd\u30c3\u30c9{0}: \u30aa\u30fc\u30d0\u30fc\u30ed\u30fc\u30c9\u3055\u308c\u305f\u30e1\u30bd\u30c3\u30c9\u306fWeb\u30b5\u30fc\u30d3\u30b9\u306b\u516c\u958b\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_OVERLOADED_METHOD 75
    "\u3053\u306e\u30af\u30e9\u30b9\u306e\u3001\u6ce8\u91c8\u3092\u542b\u3080public\u30e1\u30bd\u30c3\u30c9\u306f\u3001Web\u30b5\u30fc\u30d3\u30b9\u3068\u3057\u3066\u516c\u958b\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_NO_TAGGED_METHODS_PUBLISHABLE 76
    "\u30af\u30e9\u30b9{0}\u306fWeb\u30b5\u30fc\u30d3\u30b9\u3067\u516c\u958b\u53ef\u80fd\u306apublic\u30e1\u30bd\u30c3\u30c9\u304c\u3042\u308a\u307e\u305b\u3093\u3002", // JAVAWS_NO_PUBLISHABLE_METHODS_ON_CLASS 77 
    "\u30e1\u30bd\u30c3\u30c9{0}:\u30af\u30e9\u30b9{1}\u306b\u4e00\u81f4\u3059\u308b\u30e1\u30bd\u30c3\u30c9\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002\u30af\u30e9\u30b9\u304c\u30bd\u30fc\u30b9\u30fb\u30d5\u30a9\u30fc\u30e0\u3067\u4f7f\u7528\u53ef\u80fd\u3067\u306a\u3044\u305f\u3081\u3001\u65b0\u898f\u306e\u30e1\u30bd\u30c3\u30c9\u306f\u8ffd\u52a0\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_METHOD_NOT_FOUND 78
    "\u6ce8\u91c8{0}\u306e\u69cb\u6587\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093\u3002", // JAVAWS_ANNOTATION_SYNTAX_ERROR 79
    "\u540d\u524d{1}\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u6ce8\u91c8{0}\u306b\u9069\u7528\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_ANNOTATION_UNKNOWN_PARAMETER 80
    "\u6ce8\u91c8{0}\u306e\u30d1\u30e9\u30e1\u30fc\u30bf{1}\u306e\u5024\u306f\u7121\u52b9\u3067\u3059: {2}",// JAVAWS_INVALID_ANNOTATION_PARAMETER 81
    "\u30b3\u30e1\u30f3\u30c8\u30fb\u30d6\u30ed\u30c3\u30af\u306b\u6ce8\u91c8{0}\u306f\u591a\u304f\u3066\u30821\u56de\u3057\u304b\u8868\u793a\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_DUPLICATE_ANNOTATION 82
    "\u6ce8\u91c8{0}\u306e\u30d1\u30e9\u30e1\u30fc\u30bf{1}\u306f\u7121\u52b9\u3067\u3059: {2}",// JAVAWS_ANNOTATION_INVALID_PARAMETER_VALUE 83
    "\u6ce8\u91c8{0}\u306f\u7121\u52b9\u3067\u3059: {1}", //JAVAWS_ANNOTATION_INVALID  84
    "style\u5c5e\u6027\u306e\u5024\u306fDOCUMENT\u307e\u305f\u306fRPC\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAWS_INVALID_STYLE_ANNOTATION 85
    "use\u5c5e\u6027\u306e\u5024\u306fENCODED\u307e\u305f\u306fLITERAL\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAWS_INVALID_USE_ANNOTATION 86
    "use\u304cENCODED\u306e\u3068\u304d\u306f\u3001style\u3092DOCUMENT\u306b\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_INVALID_STYLE_USE_COMBINATION 87
    "parameterStyle\u5c5e\u6027\u306f\u3001style = \"document\" \u3067use = \"literal\"\u306e\u5834\u5408\u306b\u306e\u307f\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002", // JAVAWS_NO_PARAMETER_STYLE_ATTRIBUTE_NEEDED 88
    "parameterStyle\u5c5e\u6027\u306e\u5024\u306f\"wrapped\"\u307e\u305f\u306f\"bare\"\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAWS_PARAMETER_STYLE_WRAPPED_OR_BARE 89
    "DocumentWrapper\u6ce8\u91c8\u306fstyle = \"document\"\u3067use = \"literal\"\u3067documentWrapped = \"true\"\u306e\u5834\u5408\u306b\u306e\u307f\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002", // JAVAWS_NO_DOCUMENT_WRAPPER_ANNOTATION_NEEDED 90
    "\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u30fb\u30ea\u30c6\u30e9\u30eb\u64cd\u4f5c\u306e\u307f\u304c\u6298\u8fd4\u3057\u306e\u30b9\u30bf\u30a4\u30eb\u306b\u3067\u304d\u307e\u3059\u3002", // JAVAWS_WRAPPED_ONLY_FOR_DOC_LIT 91
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9{0}\u306f\u30e1\u30bd\u30c3\u30c9\u3092\u5ba3\u8a00\u3057\u307e\u305b\u3093\u3002", // JAVAWS_NO_METHODS_ON_SERVICE_INTERFACE 92
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9{0}\u306f\u30d1\u30c3\u30b1\u30fc\u30b8\u3067\u5ba3\u8a00\u3055\u308c\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAWS_SERVICE_INTERFACE_MUST_BE_IN_PACKAGE 93
    "\u516c\u958b\u3059\u308bJava\u30af\u30e9\u30b9\u307e\u305f\u306f\u30b9\u30c6\u30fc\u30c8\u30ec\u30b9\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3EJB\u3092\u9078\u629e\u3057\u307e\u3059\u3002", // JAVAWS_NULL_CLASS_NOT_ALLOWED 94
    "\u540d\u524d{0}\u306f\u6709\u52b9\u306aJava\u30af\u30e9\u30b9\u540d\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", // JAVAWS_CLASS_NAME_INVALID 95
    "\u30af\u30e9\u30b9{0}\u306b\u306f\u30b3\u30f3\u30d1\u30a4\u30eb\u30fb\u30a8\u30e9\u30fc\u304c\u3042\u308a\u3001\u30e1\u30bd\u30c3\u30c9\u306e\u6709\u52b9\u6027\u3092\u7279\u5b9a\u3067\u304d\u307e\u305b\u3093\u3002", /* JAVAWS_SEI_COMPILATION_ERROR 96 */
    "Web\u30b5\u30fc\u30d3\u30b9\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306f\u3001Web\u30b5\u30fc\u30d3\u30b9\u3068\u3057\u3066\u516c\u958b\u3055\u308c\u308b\u524d\u306b\u30b9\u30c6\u30fc\u30c8\u30ec\u30b9\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3EJB{0}\u306b\u4f5c\u6210\u3055\u308c\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAWS_EJB_BUT_NO_WS_INTERFACE 97
    "\u64cd\u4f5c{0}\u306f\u3001\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0{1}\u3067\u30d0\u30a4\u30f3\u30c9\u3055\u308c\u305f\u3001\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u30fb\u30e9\u30c3\u30d7\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", // JAVAWS_OPERATION_NOT_DOC_LIT_WRAPPED_BOUND 98
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u540d\u306f\u6709\u52b9\u306a\u30d1\u30c3\u30b1\u30fc\u30b8\u4fee\u98fe\u30af\u30e9\u30b9\u540d\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", // JAVAWS_INVALID_SEI_NAME 99
    "{0}\u306e\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306f\u69cb\u6587\u30a8\u30e9\u30fc\u3092\u542b\u307f\u307e\u3059\u3002", // JAVAWS_MAPPING_FILE_ERROR 100
    "\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb{0}\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002", // JAVAWS_MAPPING_FILE_DOESNT_EXIST 101
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u540c\u671f\u5316", // JAVAWS_SEI_SYNC 102
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u3067\u5b9a\u6570\u304c\u5b9a\u7fa9\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAWS_CONSTANTS_NOT_ALLOWED_ON_SEI 103
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u3067java.rmi.Remote\u3092\u5b9f\u88c5\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAWS_SEI_MUST_IMPLEMENT_REMOTE 104
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306f\u30af\u30e9\u30b9\u3067\u306f\u306a\u304f\u3001\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u3068\u3057\u3066\u5ba3\u8a00\u3055\u308c\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAWS_SEI_MUST_BE_INTERFACE 105
    "/EJB-{0}", // JAVAWS_EJB_CONTEXT_ROOT 106
    "\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7{1}\u306e\u5b9f\u88c5\u30af\u30e9\u30b9{0}\u306b\u306f\u89e3\u6790\u30a8\u30e9\u30fc\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002", // JAVAWS_CLASS_OF_PORT_TYPE_HAS_ERRORS 107
    "\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7{1}\u306e\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9{0}\u306b\u306f\u89e3\u6790\u30a8\u30e9\u30fc\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002", // JAVAWS_SEI_OF_PORT_TYPE_HAS_ERRORS 108
    "WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306f\u6b21\u306e\u30a8\u30e9\u30fc\u3092\u542b\u307f\u307e\u3059: {0}",  // JAVAWS_CANNOT_USE_WSDL 109
    "\u6ce8\u91c8{0}\u306f\u3001\u8aa4\u3063\u3066\u76f8\u4e92\u6392\u4ed6\u7684\u6ce8\u91c8\u3068\u4e00\u7dd2\u306b\u4f7f\u7528\u3055\u308c\u3066\u3044\u307e\u3059\u3002", // JAVAWS_INVALID_MX_ANNOTATION 110
    "\u30cf\u30f3\u30c9\u30e9\u30fb\u30c1\u30a7\u30fc\u30f3\u306e\u30d5\u30a1\u30a4\u30eb\u30fb\u30d1\u30b9{0}\u304c\u30d5\u30a1\u30a4\u30eb\u3092\u6307\u3057\u3066\u3044\u307e\u305b\u3093\u3002", // JAVAWS_HANDLER_CHAIN_FILE_POINTER_INVALID 111
    "\u30cf\u30f3\u30c9\u30e9\u30fb\u30c1\u30a7\u30fc\u30f3\u306e\u30d5\u30a1\u30a4\u30eb\u30fb\u30d1\u30b9{0}\u304c\u6709\u52b9\u306aXML\u30d5\u30a1\u30a4\u30eb\u3092\u6307\u3057\u3066\u3044\u307e\u305b\u3093\u3002", //JAVAWS_HANDLER_CHAIN_FILE_NOT_VALID_XML
    "{0}\u3068\u3044\u3046\u540d\u524d\u306e\u30cf\u30f3\u30c9\u30e9\u30fb\u30c1\u30a7\u30fc\u30f3\u304c\u30cf\u30f3\u30c9\u30e9\u30fb\u30c1\u30a7\u30fc\u30f3\u30fb\u30d5\u30a1\u30a4\u30eb\u306b\u5b58\u5728\u3057\u307e\u305b\u3093\u3002", //JAVAWS_HANDLER_CHAIN_NOT_FOUND 
    "\u540d\u524d{0}\u306f\u3001\u30cf\u30f3\u30c9\u30e9\u306e\u6709\u52b9\u306a\u540d\u524d\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", //JAVAWS_HANDLER_INVALID_NAME
    "\u540d\u524d{0}\u306f\u6709\u52b9\u306a\u30af\u30e9\u30b9\u540d\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002",  //JAVAWS_HANDLER_INVALID_CLASS_NAME
    "\u30cf\u30f3\u30c9\u30e9\u30fb\u30af\u30e9\u30b9{0}\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002", //JAVAWS_HANDLER_CLASS_NOT_FOUND
    "initParams\u5024\u30ea\u30b9\u30c8\u306e\u66f8\u5f0f\u304c\u7121\u52b9\u3067\u3059\u3002",  //JAVAWS_HANDLER_PARAMS_IN_WRONG_FORMAT
    "\u30d8\u30c3\u30c0\u30fc\u5024\u30ea\u30b9\u30c8\u306e\u66f8\u5f0f\u304c\u7121\u52b9\u3067\u3059\u3002", //JAVAWS_HANDLER_HEADERS_IN_WRONG_FORMAT
    "\u30ed\u30fc\u30eb\u5024\u30ea\u30b9\u30c8\u306e\u66f8\u5f0f\u304c\u7121\u52b9\u3067\u3059", //JAVAWS_HANDLER_ROLES_IN_WRONG_FORMAT
    "\u8907\u6570\u306e\u30cf\u30f3\u30c9\u30e9\u304c\u540d\u524d{0}\u3092\u4f7f\u7528\u3057\u3066\u3044\u307e\u3059\u3002", //JAVAWS_HANDLER_NAME_USED_TWICE
    "\u30af\u30e9\u30b9{0}\u306f\u3001\u6ce8\u91c8\u3092\u4ed8\u3051\u308b\u305f\u3081\u306b\u306fpublic outer\u30af\u30e9\u30b9\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", //JAVAWS_CLASS_NOT_OUTER_CLASS
    "\u30af\u30e9\u30b9{0}\u306f\u3001\u6ce8\u91c8\u3092\u4ed8\u3051\u308b\u305f\u3081\u306b\u306f\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30b3\u30f3\u30b9\u30c8\u30e9\u30af\u30bf\u304c\u5fc5\u8981\u3067\u3059\u3002", //JAVAWS_CLASS_MUST_HAVE_DEFAULT_CTR
    "\u30af\u30e9\u30b9{0}\u306b\u6ce8\u91c8\u3092\u4ed8\u3051\u308b\u306b\u306f\u3001\u30d5\u30a1\u30a4\u30ca\u30e9\u30a4\u30b6\u3092\u6301\u305f\u305b\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002", //JAVAWS_CLASS_MUST_NOT_HAVE_FINALIZER
    "\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9{0}\u306f\u3001\u6ce8\u91c8\u3092\u4ed8\u3051\u308b\u305f\u3081\u306b\u306fpublic outer\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",//JAVAWS_SEI_NOT_OUTER_SEI
    "\u6ce8\u91c8{0}\u306f\u3001\u30b5\u30fc\u30d3\u30b9\u5b9f\u88c5\u30af\u30e9\u30b9\u306b\u4ed8\u3051\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002", //JAVAWS_MISPLACED_ANNOTATION_ON_IMPL
    "\u6ce8\u91c8{0}\u306f\u3001\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306b\u4ed8\u3051\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002", //JAVAWS_MISPLACED_ANNOTATION_ON_SEI
    "\u30af\u30e9\u30b9{0}\u306f\u3001\u3059\u3067\u306b\u30b5\u30fc\u30d3\u30b9{2}\u306e\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7{1}\u306e\u5b9f\u88c5\u3068\u3057\u3066\u4f7f\u7528\u3055\u308c\u3066\u3044\u307e\u3059\u3002", //JAVAWS_CLASS_USED_IN_ANOTHER_SERVICE 
    "\u6ce8\u91c8\u306f\u7121\u8996\u3055\u308c\u307e\u3059", // JAVAWS_WRONG_RUNTIME_VERSION_FOR_ANNOTATIONS_TITLE 128
    "\u30b5\u30fc\u30d3\u30b9\u306f\u3001Java\u30d0\u30fc\u30b8\u30e7\u30f31.5\u69cb\u6587\u3092\u4f7f\u7528\u3057\u305f\u6ce8\u91c8\u3067\u8a18\u8ff0\u3055\u308c\u3066\u3044\u307e\u3059\u3002JDeveloper\u306f\u73fe\u5728Java\u30d0\u30fc\u30b8\u30e7\u30f3{0}\u3067\u52d5\u4f5c\u3057\u3066\u3044\u307e\u3059\u3002\u6ce8\u91c8\u306f\u7121\u8996\u3055\u308c\u307e\u3059\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", // JAVAWS_WRONG_RUNTIME_VERSION_FOR_ANNOTATIONS 129
    "\u30af\u30e9\u30b9{0}\u306f\u3001Web\u30b5\u30fc\u30d3\u30b9\u3067\u5024\u30bf\u30a4\u30d7\u3068\u3057\u3066\u4f7f\u7528\u3059\u308b\u306b\u306f\u9069\u3057\u3066\u3044\u307e\u305b\u3093\u3002", // JAVAWS_INVALID_DEPENDENT_VALUE_TYPE 130
    "\u6b21\u306e\u30af\u30e9\u30b9\u306f\u3001Web\u30b5\u30fc\u30d3\u30b9\u3067\u5024\u30bf\u30a4\u30d7\u3068\u3057\u3066\u4f7f\u7528\u3059\u308b\u306b\u306f\u9069\u3057\u3066\u3044\u307e\u305b\u3093:\n\n{0}", // JAVAWS_INVALID_DEPENDENT_VALUE_TYPES 131
    // BaseOpDialog
    "\u6f14\u7b97\u5b50{0}:", /* BASEOP_OPERATION_LABEL 132 */
    "\u7d50\u679c",  /* BASEOP_RETURN_PART_NAME         133 */
    "{0}\u30ec\u30b9\u30dd\u30f3\u30b9", // BASEOP_RESPONSE_MESSAGE 134
    "\u540d\u524d{0}\u306f\u64cd\u4f5c\u540d\u3068\u3057\u3066\u6709\u52b9\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", // BASEOP_INVALID_NAME 135
    "\u30bf\u30a4\u30d7{0}\u306e\u30d8\u30c3\u30c0\u30fc\u306f\u3059\u3067\u306b\u64cd\u4f5c\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u3068\u95a2\u9023\u4ed8\u3051\u3089\u308c\u3066\u3044\u307e\u3059\u3002", // BASEOP_HEADER_ALREADY_USED 136
    "\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u306e1\u3064\u4ee5\u4e0a\u306e\u64cd\u4f5c\u306e\u540d\u524d\u304c{0}\u306b\u306a\u3063\u3066\u3044\u307e\u3059\u3002",// BASEOP_OPERATIONS_WITH_SAME_NAME 137
    // JavaOpWizard            
    "\u30e1\u30bd\u30c3\u30c9\u540d{0}\u304c\u7121\u52b9\u3067\u3059\u3002",  // JAVAOP_INVALID_METHOD_NAME 138
    "\u4e88\u671f\u3057\u306a\u3044\u5834\u6240\u306e\u30b7\u30b0\u30cd\u30c1\u30e3\u306b\u30b7\u30f3\u30dc\u30eb{0}\u304c\u8868\u793a\u3055\u308c\u307e\u3059\u3002", // JAVAOP_SYNTAX_ERROR 139
    "\u30d1\u30e9\u30e1\u30fc\u30bf{1}\u306e\u30bf\u30a4\u30d7{0}\u304c\u5b58\u5728\u3057\u307e\u305b\u3093\u3002", // JAVAOP_PARAMETER_TYPE_NOT_FOUND 140 
    "\u30d1\u30e9\u30e1\u30fc\u30bf\u30fb\u30bf\u30a4\u30d7{0}\u304c\u7121\u52b9\u3067\u3059\u3002", // JAVAOP_INVALID_PARAMETER_TYPE 141
    "\u30d1\u30e9\u30e1\u30fc\u30bf\u540d{0}\u304c\u7121\u52b9\u3067\u3059\u3002", // JAVAOP_INVALID_PARAMETER_NAME 142
    "\u623b\u308a\u30bf\u30a4\u30d7{0}\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002",// JAVAOP_RETURN_TYPE_NOT_FOUND 143
    "\u623b\u308a\u30bf\u30a4\u30d7{0}\u306f\u7121\u52b9\u3067\u3059\u3002", // JAVAOP_INVALID_RETURN_TYPE 144 
    "\u4f8b\u5916\u30af\u30e9\u30b9{0}\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002", // JAVAOP_EXCEPTION_CLASS_NOT_FOUND 145 
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30e1\u30bd\u30c3\u30c9\u306fjava.lang.RuntimeException\u3092\u30b9\u30ed\u30fc\u3067\u304d\u307e\u305b\u3093\u3002", //JAVAOP_RUNTIME_EXCEPTION_NOT_ALLOWED 146,
    "\u4f8b\u5916{0}\u306fjava.lang.RuntimeException\u306e\u30b5\u30d6\u30af\u30e9\u30b9\u3067\u3001\u30b5\u30fc\u30d3\u30b9\u30fb\u30e1\u30bd\u30c3\u30c9\u304b\u3089\u30b9\u30ed\u30fc\u3067\u304d\u307e\u305b\u3093\u3002", //JAVAOP_RUNTIME_EXCEPTION_SUBCLASS_NOT_ALLOWED 147
    "\u30b7\u30b0\u30cd\u30c1\u30e3\u306f\u5b8c\u5168\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", // JAVAOP_SIGNATURE_NOT_COMPLETE 148
    "\u6ce8\u91c8{0}\u306b\u306f\u69cb\u6587\u30a8\u30e9\u30fc\u304c\u3042\u308a\u307e\u3059\u3002", //JAVAOP_ANNOTATION_SYNTAX_ERROR 149
    "\u30d1\u30e9\u30e1\u30fc\u30bf{1}\u306f\u6ce8\u91c8{0}\u3067\u8a8d\u8b58\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", //JAVAOP_ANNOTATION_UNKNOWN_PARAMETER 150
    "\u6ce8\u91c8{0}\u306f\u8907\u6570\u56de\u8868\u793a\u3055\u308c\u307e\u3059\u3002", // JAVAOP_DUPLICATE_ANNOTATION 151
    "\u4e00\u65b9\u5411\u30aa\u30d7\u30b7\u30e7\u30f3\u306e\u5024\u306f\"true\"\u307e\u305f\u306f\"false\"\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAOP_ONE_WAY_IS_BOOLEAN    152
    "\u4e00\u65b9\u5411\u30aa\u30d7\u30b7\u30e7\u30f3\u306f\u30e1\u30bd\u30c3\u30c9\u306e\u623b\u308a\u30bf\u30a4\u30d7\u304cvoid\u306e\u5834\u5408\u306e\u307f\u6307\u5b9a\u3067\u304d\u307e\u3059\u3002", // JAVAOP_RETURN_TYPE_NOT_VOID 153
    "\u30e1\u30bd\u30c3\u30c9{0}\u306e\u623b\u308a\u30bf\u30a4\u30d7{1}\u306fXML\u306b\u30b7\u30ea\u30a2\u30e9\u30a4\u30ba\u3067\u304d\u307e\u305b\u3093\u3002\u30ab\u30b9\u30bf\u30e0\u30fb\u30b7\u30ea\u30a2\u30e9\u30a4\u30b6\u306f\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", //JAVAOP_UNSERIALIZABLE_RETURN_TYPE 154
    "\u30bf\u30a4\u30d7{1}\u306e\u30d1\u30e9\u30e1\u30fc\u30bf{0}\u306fXML\u306b\u30b7\u30ea\u30a2\u30e9\u30a4\u30ba\u3067\u304d\u307e\u305b\u3093\u3002\u30ab\u30b9\u30bf\u30e0\u30fb\u30b7\u30ea\u30a2\u30e9\u30a4\u30b6\u306f\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", //JAVAOP_UNSERIALIZABLE_PARAMETER 155
    "\u30bf\u30a4\u30d7{0}\u306fXML\u306b\u30b7\u30ea\u30a2\u30e9\u30a4\u30ba\u3067\u304d\u307e\u305b\u3093\u3002\u30ab\u30b9\u30bf\u30e0\u30fb\u30b7\u30ea\u30a2\u30e9\u30a4\u30b6\u306f\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", //JAVAOP_UNSERIALIZABLE_TYPE 156
    "\u8907\u6570\u306e\u30c7\u30a3\u30e1\u30f3\u30b7\u30e7\u30f3\u914d\u5217\u306fRPC-\u30a8\u30f3\u30b3\u30fc\u30c9Web\u30b5\u30fc\u30d3\u30b9\u306b\u306e\u307f\u516c\u958b\u3067\u304d\u307e\u3059\u3002", //JAVAOP_MULTIPLE_DIMENSION_ARRAY 157
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306e\u30e1\u30bd\u30c3\u30c9{0}\u306fjava.rmi.RemoteException\u3092\u30b9\u30ed\u30fc\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", //JAVAOP_SEI_METHOD_MUST_THROW_REMOTE_EXCEPTION 158
    "\u30e1\u30bd\u30c3\u30c9{0}\u306b\u3088\u308a\u30b9\u30ed\u30fc\u3055\u308c\u305f\u4f8b\u5916\u30af\u30e9\u30b9{1}\u306fXML\u306b\u30b7\u30ea\u30a2\u30e9\u30a4\u30ba\u3067\u304d\u307e\u305b\u3093\u3002\u30ab\u30b9\u30bf\u30e0\u30fb\u30b7\u30ea\u30a2\u30e9\u30a4\u30b6\u306f\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", //JAVAOP_EXCEPTION_NEEDS_CUSTOM_SERIALIZER 159
    "\u30e1\u30bd\u30c3\u30c9{0}\u306b\u30b9\u30ed\u30fc\u3055\u308c\u305f\u4f8b\u5916\u306b\u306f\u3001Web\u30b5\u30fc\u30d3\u30b9\u3067\u306f\u4f7f\u7528\u3067\u304d\u306a\u3044\u30bf\u30a4\u30d7{1}\u306e\u30e1\u30f3\u30d0\u30fc\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002", //JAVAOP_SEI_METHOD_REFERENCES_BAD_TYPE 160
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u30af\u30e9\u30b9\u30d1\u30b9\u306b\u30af\u30e9\u30b9{0}\u306f\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002", // JAVAOP_NOT_IN_CLASS_PATH 161
    "\u4f8b\u5916{1}\u306f\u30e9\u30f3\u30bf\u30a4\u30e0\u4f8b\u5916\u3067\u3001\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306e\u30e1\u30bd\u30c3\u30c9{0}\u306b\u3088\u308a\u306b\u30b9\u30ed\u30fc\u3067\u304d\u307e\u305b\u3093\u3002", //JAVAOP_SEI_METHOD_MUST_NOT_THROW_RUNTIME_EXCEPTION 162
    "\u30e1\u30bd\u30c3\u30c9{0}\u306f\u3001\u30d1\u30e9\u30e1\u30fc\u30bf\u30fb\u30e9\u30c3\u30d4\u30f3\u30b0\u306a\u3057\u306e\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u30fb\u30ea\u30c6\u30e9\u30eb\u30fb\u30b5\u30fc\u30d3\u30b9\u3067\u516c\u958b\u3055\u308c\u308b\u305f\u3081\u306b\u5165\u529b\u30d1\u30e9\u30e1\u30fc\u30bf\u304c1\u3064\u3060\u3051\u5fc5\u8981\u3067\u3059\u3002", // JAVAOP_MULTIPLE_PARTS_IN_DOC_LITERAL 163
    "\u5225\u306eJava\u30bf\u30a4\u30d7\u306f{0}\u3068\u540c\u3058\u30bf\u30a4\u30d7\u306b\u30de\u30c3\u30d7\u3057\u307e\u3059\u3002", // JAVAOP_DUPLICATE_TYPE_NAME 164
    "\u30db\u30eb\u30c0\u30fc\u30fb\u30bf\u30a4\u30d7{0}\u306f\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u30fb\u30ea\u30c6\u30e9\u30eb\u30fb\u30b5\u30fc\u30d3\u30b9\u306eSOAP\u672c\u4f53\u90e8\u5206\u306b\u30de\u30c3\u30d7\u3059\u308b\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAOP_HOLDER_NOT_SUPPORTED 165
    "\u30d1\u30e9\u30e1\u30fc\u30bf{0}\u306f\u3001\u30db\u30eb\u30c0\u30fc\u30fb\u30bf\u30a4\u30d7\u306b\u30de\u30c3\u30d7\u3055\u308c\u308b\u5fc5\u8981\u304c\u3042\u308bOUT\u307e\u305f\u306fIN/OUT\u306eWSDL\u90e8\u5206\u306b\u30de\u30c3\u30d7\u3057\u307e\u3059\u3002", // JAVAOP_HOLDER_REQUIRED 166
    "\u30bf\u30a4\u30d7{0}\u306f1\u3064\u4ee5\u4e0a\u306e\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u3092\u5b9f\u88c5\u3057\u3001\u305d\u306e\u305f\u3081\u30d1\u30e9\u30e1\u30fc\u30bf\u3068\u3057\u3066\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAOP_TYPE_MUST_IMPLEMENT_ONE_INTERFACE 167
    "\u30bf\u30a4\u30d7{0}\u306fjava.rmi.Remote\u3092\u5b9f\u88c5\u3059\u308b\u305f\u3081\u3001\u30d1\u30e9\u30e1\u30fc\u30bf\u3068\u3057\u3066\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAOP_TYPE_MUST_NOT_IMPLEMENT_REMOTE 168
    "public\u3067\u306a\u3044\u30e1\u30bd\u30c3\u30c9{0}\u306fWeb\u30b5\u30fc\u30d3\u30b9\u3067\u516c\u958b\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAOP_METHOD_NOT_PUBLIC 169
    "static\u30e1\u30bd\u30c3\u30c9{0}\u306fweb\u30b5\u30fc\u30d3\u30b9\u3067\u516c\u958b\u3067\u304d\u307e\u305b\u3093\u3002", // JAVAOP_METHOD_IS_STATIC 170
    "ParamPart\u6ce8\u91c8\u304c\u898b\u3064\u304b\u308a\u3001\u4f4d\u7f6e\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002", // JAVAOP_NO_POSITION_GIVEN_FOR_WEB_PARAM 171
    "\u30e1\u30bd\u30c3\u30c9\u306b\u5b9a\u7fa9\u3055\u308c\u305fParamPart\u6ce8\u91c8\u306b\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u305f\u3081\u3001\u30e1\u30bd\u30c3\u30c9\u306e\u4f4d\u7f6e{0}\u306b\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u5b58\u5728\u3057\u307e\u305b\u3093\u3002", // JAVAOP_NO_PARAM_AT_POSITION 172
    "\u30d1\u30e9\u30e1\u30fc\u30bf\u30fb\u30e2\u30fc\u30c9\u306fIN\u3001OUT\u307e\u305f\u306fINOUT\u306b\u306e\u307f\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002", //JAVAOP_MODE_NOT_RECOGNISED 173
    "\u30d8\u30c3\u30c0\u30fc\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u5024\u306f\"true\"\u307e\u305f\u306f\"false\"\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",//JAVAOP_SOAP_HEADER_IS_BOOLEAN 174 
    "\u30e1\u30bd\u30c3\u30c9{0}: ", // JAVAOP_ANNOTATION_ERROR_PREFIX 175
    "\u64cd\u4f5c{0}\u306f\u3001\u30af\u30e9\u30b9{2}\u3067\u30aa\u30fc\u30d0\u30fc\u30ed\u30fc\u30c9\u3055\u308c\u305f\u30e1\u30bd\u30c3\u30c9{1}\u304b\u3089\u4f5c\u6210\u3055\u308c\u307e\u3059\u3002\u30aa\u30fc\u30d0\u30fc\u30ed\u30fc\u30c9\u3055\u308c\u305f\u30e1\u30bd\u30c3\u30c91\u3064\u306e\u307f\u3092\u6ce8\u91c8\u3067\u8a18\u8ff0\u3055\u308c\u305fWeb\u30b5\u30fc\u30d3\u30b9\u3067\u516c\u958b\u3067\u304d\u307e\u3059\u3002", // JAVAOP_CREATED_FROM_OVERLOADED_METHOD 176
    "\u6f14\u7b97\u5b50{0}[ {1} ]", // JAVAOP_DISPLAY_FORMAT  177 
    "\u30d1\u30e9\u30e1\u30fc\u30bf\u30fb\u30e2\u30fc\u30c9OUT\u306f\u3001RPC-\u30b9\u30bf\u30a4\u30eb\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u5185\u307e\u305f\u306f\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u30d8\u30c3\u30c0\u30fc\u306b\u30de\u30c3\u30d7\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u306e\u307f\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002", // JAVAOP_OUT_MODE_ONLY_FOR_RPC_AND_HEADERS 178 
    "\u30d1\u30e9\u30e1\u30fc\u30bf\u30fb\u30e2\u30fc\u30c9INOUT\u306f\u3001RPC-\u30b9\u30bf\u30a4\u30eb\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u5185\u307e\u305f\u306f\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u30d8\u30c3\u30c0\u30fc\u306b\u30de\u30c3\u30d7\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u306e\u307f\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002", // JAVAOP_INOUT_MODE_ONLY_FOR_RPC_AND_HEADERS 179
    "\u64cd\u4f5c{0}\u306f\u3001\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u30fb\u30d9\u30a2\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u3067\u4f7f\u7528\u3055\u308c\u308b\u3068\u304dSOAP\u672c\u4f53\u306e\u4e00\u90e8\u3068\u3057\u30661\u3064\u3060\u3051\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u4fdd\u6301\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\u4ed6\u306e\u3059\u3079\u3066\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u30d8\u30c3\u30c0\u30fc\u306b\u30de\u30c3\u30d7\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JAVAOP_DOC_BARE_CAN_HAVE_ONLY_ONE_PARAM_IN_BODY 180
   // PropertyGroup - ModelArb Ids 181, 182
    "PropertyGroup\u306f\u3059\u3067\u306b1\u3064\u306ePropertyGroupOwner\u306b\u9069\u7528\u3055\u308c\u3066\u3044\u307e\u3059\u3002", // PROPG_GROUP_ALREADY_APPLIED 181
    "PropertyGroup\u306f\u3059\u3067\u306b\u540d\u524d{0}\u3068\u95a2\u9023\u3065\u3051\u3089\u308c\u3066\u3044\u307e\u3059\u3002", // PROPG_NAME_ALREADY_TAKEN 182
    // WSProxyWizard 183 
    "Web\u30b5\u30fc\u30d3\u30b9\u30fb\u30d7\u30ed\u30ad\u30b7\u306f\u7de8\u96c6\u3055\u308c\u3066\u3044\u307e\u305b\u3093", // PROXY_MODEL_NOT_EDITED 183
    "\u751f\u6210\u304c\u4e2d\u65ad\u3055\u308c\u307e\u3057\u305f\u3002", // PROXY_GEN_ABORTED_MESSAGE               184 
    // WSDL2Java - Message Id 185 
    "\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u3001\u30c7\u30fc\u30bf\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u306e\u751f\u6210\u3082\u9078\u629e\u3055\u308c\u305f\u3068\u304d\u306e\u307f\u30a2\u30f3\u30e9\u30c3\u30d7\u3067\u304d\u307e\u3059\u3002", // WSDL2JAVA_UNWRAP_ONLY_WHEN_DATA_BINDING          185 
   
    // WSGenWizard - Id 186, 187, 188, 189 
    "\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30d1\u30c3\u30b1\u30fc\u30b8\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", // WSDL2JAVA_CLASS_PACKAGE_NOT_SPECIFIED 186 
    "\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30d1\u30c3\u30b1\u30fc\u30b8\u540d{0}\u306f\u7121\u52b9\u3067\u3059\u3002", // WSDL2JAVA_CLASS_PACKAGE_NAME_INVALID     187 
    "\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u30bf\u30a4\u30d7\u30fb\u30d1\u30c3\u30b1\u30fc\u30b8\u540d\u306f\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", // WSDL2JAVA_VALUE_TYPE_PACKAGE_NOT_SPECIFIED 188 
    "\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u30bf\u30a4\u30d7\u30fb\u30d1\u30c3\u30b1\u30fc\u30b8\u540d\u306f{0}\u306f\u7121\u52b9\u3067\u3059\u3002", // WSDL2JAVA_VALUE_TYPE_PACKAGE_NAME_INVALID  189 
    // JA extension
    "{0}Element", // SOAPBD_REQUEST_ELEMENT_SUFFIX         190
    "{0}ResponseElement", // SOAPBD_RESPONSE_ELEMENT_SUFFIX 191
    "{0}Response", // SOAPBD_RESPONSE_TYPE_SUFFIX  192
    "\u30d1\u30e9\u30e1\u30fc\u30bf", // SOAPBD_PARAMETERS 193
    "/oracle/jdevimpl/webservices/images/webServiceIcon.png", // SERVICE_ICON  194
    "/oracle/jdevimpl/webservices/images/WebServiceProxyIcon.gif", //PROXY_ICON 195
    "/oracle/jdevimpl/webservices/images/JMSWebServiceIcon.gif", // JMS_SERVICE_ICON 196
    "/oracle/jdevimpl/webservices/images/PLSQLWebServiceIcon.gif",  // PLSQL_SERVICE_ICON 197   
    // 198 - 210  jmsgen
    "Java\u30d1\u30c3\u30b1\u30fc\u30b8\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002Java\u30d1\u30c3\u30b1\u30fc\u30b8\u540d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002", // JMSWS_PACKAGE_VALIDATION_ERROR 198 
    "Java\u30d1\u30c3\u30b1\u30fc\u30b8\u540d\u304c\u7121\u52b9\u3067\u3059\u3002\u6709\u52b9\u306aJava\u30d1\u30c3\u30b1\u30fc\u30b8\u8b58\u5225\u5b50\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", //JMSWS_PACKAGE_INVALID_ERROR                                                                        199 
    "JMS\u9001\u4fe1\u30b3\u30cd\u30af\u30b7\u30e7\u30f3\u30fb\u30d5\u30a1\u30af\u30c8\u30ea\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059", //JMSWS_SEND_CONNECTION_FACTORY_VALIDATION_ERROR 200
    "JMS\u9001\u4fe1\u5b9b\u5148\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059", // JMSWS_SEND_DESTINATION_ERROR                 201 
    "JMS\u53d7\u4fe1\u30b3\u30cd\u30af\u30b7\u30e7\u30f3\u30fb\u30d5\u30a1\u30af\u30c8\u30ea\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059", //JMSWS_RECEIVE_CONNECTION_FACTORY_VALIDATION_ERROR 202               
    "JMS\u53d7\u4fe1\u5b9b\u5148\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059", // JMSWS_RECEIVE_DESTINATION_ERROR                 203 
    "JMS\u5fdc\u7b54\u30b3\u30cd\u30af\u30b7\u30e7\u30f3\u30fb\u30d5\u30a1\u30af\u30c8\u30ea\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059", //JMSWS_REPLY_TO_CONNECTION_FACTORY_VALIDATION_ERROR 204              
    "JMS\u5fdc\u7b54\u5b9b\u5148\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059", // JMSWS_REPLY_TO_DESTINATION_ERROR                 205
    "JMS\u5fdc\u7b54\u30b3\u30cd\u30af\u30b7\u30e7\u30f3\u30fb\u30d5\u30a1\u30af\u30c8\u30ea\u306f\u9001\u4fe1\u30b3\u30cd\u30af\u30b7\u30e7\u30f3\u30fb\u30d5\u30a1\u30af\u30c8\u30ea\u3068\u540c\u3058\u30d5\u30a1\u30af\u30c8\u30ea\u306b\u306f\u3067\u304d\u307e\u305b\u3093\u3002", //JMSWS_REPLY_TO_DIFFERENT_CONNECTION_FACTORY_VALIDATION_ERROR 206 
    "JMS\u5fdc\u7b54\u306e\u5b9b\u5148\u306f\u3001\u9001\u4fe1\u306e\u5b9b\u5148\u3068\u540c\u3058\u5b9b\u5148\u306b\u306f\u3067\u304d\u307e\u305b\u3093\u3002", // JMSWS_REPLY_TO_DIFFERENT_DESTINATION_ERROR            207 
    "JMS Web\u30b5\u30fc\u30d3\u30b9\u3092\u751f\u6210\u3067\u304d\u307e\u305b\u3093\u3002\n\n\u516c\u958b\u53ef\u80fd\u3068\u3059\u308b\u30b5\u30fc\u30d3\u30b9\u306b\u306f\u5c11\u306a\u304f\u3068\u3082\u9001\u4fe1\u64cd\u4f5c\u3068\u53d7\u4fe1\u64cd\u4f5c\u306e\u3069\u3061\u3089\u304b\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JMSWS_MUST_SPECIFY_JMS_SERVICE_ERROR                  208 
    "\u30c8\u30d4\u30c3\u30af\u6c38\u7d9a\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u540d\u306f1\u3064\u4ee5\u4e0a\u306e\u4e0d\u9069\u5207\u306a\u6587\u5b57\u3092\u542b\u307f\u307e\u3059\u3002\n\n\u6b21\u306e\u6587\u5b57\u306f\u30c8\u30d4\u30c3\u30af\u6c38\u7d9a\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u540d\u306b\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093:\n\n'&' '<'", //JMSWS_DURABLE_SUBSCRIPTION_NAME_ILLEGAL_ERROR 209 
    "\u300c\u5b58\u7d9a\u6642\u9593\u300d\u30d5\u30a3\u30fc\u30eb\u30c9\u304c\u7bc4\u56f2\u5916\u3067\u3059\u3002\u5024\u306f0\u304b\u30892147483647\u306e\u7bc4\u56f2\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // JMSWS_EXPIRATION_OUT_OF_RANGE 210
    // 211 - 220 : PLSQL Java gen
    "\u30d7\u30ed\u30b0\u30e9\u30e0\u30fb\u30e6\u30cb\u30c3\u30c8\u304c\u9078\u629e\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002Web\u30b5\u30fc\u30d3\u30b9\u3068\u3057\u3066\u516c\u958b\u3059\u308b1\u3064\u4ee5\u4e0a\u306e\u30d7\u30ed\u30b0\u30e9\u30e0\u30fb\u30e6\u30cb\u30c3\u30c8\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002", // PLSQL_NO_PROGRAM_UNITS_SELECTED 211
    "Java\u30d1\u30c3\u30b1\u30fc\u30b8\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\u751f\u6210\u3055\u308c\u308bJava\u30d5\u30a1\u30a4\u30eb\u306eJava\u30d1\u30c3\u30b1\u30fc\u30b8\u540d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002", // PLSQL_NO_JAVA_PACKAGE_SPECIFIED                              212 
    "Java\u30d1\u30c3\u30b1\u30fc\u30b8\u540d\u304c\u7121\u52b9\u3067\u3059\u3002\u6709\u52b9\u306aJava\u30d1\u30c3\u30b1\u30fc\u30b8\u8b58\u5225\u5b50\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", //  PLSQL_PACKAGE_INVALID_ERROR                                 213 
    "\u516c\u958b\u3059\u308b\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30d1\u30c3\u30b1\u30fc\u30b8\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u304b\u3089\u3001Web\u30b5\u30fc\u30d3\u30b9\u3068\u3057\u3066\u516c\u958b\u3059\u308b\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30d1\u30c3\u30b1\u30fc\u30b8\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002", // PLSQL_NO_DB_PACKAGE_CHOSEN  214 
    "\u9078\u629e\u3057\u305f\u30d1\u30c3\u30b1\u30fc\u30b8\u306f\u7121\u52b9\u306a\u30d1\u30c3\u30b1\u30fc\u30b8\u3068\u3057\u3066\u30ea\u30b9\u30c8\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3067\u30d1\u30c3\u30b1\u30fc\u30b8\u3092\u518d\u30b3\u30f3\u30d1\u30a4\u30eb\u3057\u3066\u30b3\u30f3\u30d1\u30a4\u30eb\u30fb\u30a8\u30e9\u30fc\u3092\u4fee\u6b63\u3057\u3001\u518d\u8a66\u884c\u3057\u3066\u304f\u3060\u3055\u3044\u3002",// PLSQL_DB_PACKAGE_INVALID                                    215 
    "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u306b\u30a2\u30af\u30bb\u30b9\u3059\u308b\u969b\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",// PLSQL_CONNECTION_ERROR 216       
    "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u304c\u6307\u5b9a\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002", // PLSQL_NO_CONNECTION_SUPPLIED 217
    "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\"{0}\"\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002\n\n\u30ca\u30d3\u30b2\u30fc\u30bf\u306e\u300c\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u300d\u30ce\u30fc\u30c9\u3067\u3001\"{0}\"\u3068\u3044\u3046\u540d\u524d\u306e\u63a5\u7d9a\u304c\u958b\u304b\u308c\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002", // PLSQL_CONNECTION_NOT_FOUND 218
    "\u300cSQL\u304a\u3088\u3073PL/SQL\u30c7\u30fc\u30bf\u578b\u304b\u3089Java\u3078\u306e\u30de\u30c3\u30d4\u30f3\u30b0\u300d\u30d5\u30a3\u30fc\u30eb\u30c9\u304c\u7121\u52b9\u3067\u3059\u3002'addtypemap='\u3067\u59cb\u307e\u308a\u3001<sql opaque type>:<java wrapper class>\u306e\u66f8\u5f0f\u306e\u5024\u3067\u7d42\u308f\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // PLSQL_JAVA_TYPE_MAP_STRING_START_INVALID                219
    "\u300cSQL\u304a\u3088\u3073PL/SQL\u30e6\u30fc\u30b6\u30fc\u30fb\u30bf\u30a4\u30d7\u30fb\u30de\u30c3\u30d7\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3\u300d\u30d5\u30a3\u30fc\u30eb\u30c9\u304c\u7121\u52b9\u3067\u3059\u3002'addtypemap='\u3067\u59cb\u307e\u308a\u3001<plsql type>:<java>:<sql type>:<sql2plsql>:<plsql2sql>\u306e\u66f8\u5f0f\u306e\u5024\u3067\u7d42\u308f\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // PLSQL_USER_TYPE_MAP_STRING_START_INVALID         220
    // 221 - 241   :  WSRM 
    "\u78ba\u8a8d\u9593\u9694\u306f\u6b63\u306e\u6570\u5024\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // WSRM_ACK_INTERVAL_POSITIVE 221
    "\u6700\u5927\u30e1\u30c3\u30bb\u30fc\u30b8\u683c\u7d0d\u671f\u9593\u306f\u3001\u6b63\u306e\u6570\u5024\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // WSRM_MAX_AGE_POSITIVE 222
    "\u9806\u5e8f\u4ed8\u3051\u9593\u9694\u306f\u3001\u6b63\u306e\u6570\u5024\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",// WSRM_ORDERING_INTERVAL_POSITIVE 223
    "\u30af\u30ea\u30fc\u30f3\u30a2\u30c3\u30d7\u9593\u9694\u306f\u3001\u6b63\u306e\u6570\u5024\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // WSRM_CLEANUP_INTERVAL_POSITIVE 224
    "\u78ba\u8a8d\u9650\u754c\u5024\u306f\u8ca0\u306e\u6570\u5024\u306b\u306f\u3067\u304d\u307e\u305b\u3093\u3002", // WSRM_ACK_LIMIT_NOT_NEGATIVE 225
    "\u30e1\u30c3\u30bb\u30fc\u30b8\u30fb\u30ea\u30dd\u30b8\u30c8\u30ea\u306b\u5834\u6240\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", // WSRM_MESSAGE_STORE_NOT_DEFINED 226
    "\u30b9\u30bf\u30f3\u30c9\u30a2\u30ed\u30fc\u30f3\u30fb\u30ea\u30b9\u30ca\u30fc\u30fb\u30dd\u30fc\u30c8\u756a\u53f7\u306f\u3001\u6b63\u306e\u6570\u5024\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // WSRM_LISTENER_PORT_POSITIVE 227
    "\u6295\u7968\u9593\u9694\u306f\u3001\u6b63\u306e\u6570\u5024\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // WSRM_POLL_INTERVAL_POSITIVE 228
    "\u518d\u8a66\u884c\u9593\u9694\u306f\u3001\u6b63\u306e\u6570\u5024\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059",// WSRM_RETRY_INTERVAL_POSITIVE 229
    "\u518d\u8a66\u884c\u9650\u5ea6\u306f\u8ca0\u306e\u6570\u5024\u306b\u306f\u3067\u304d\u307e\u305b\u3093\u3002", // WSRM_RETRY_LIMIT_NOT_NEGATIVE 230
    "\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30ea\u30dd\u30b8\u30c8\u30ea\u8a73\u7d30\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", // WSRM_NO_REPOSITORY 231
    "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30bf\u30a4\u30d7\u304cJDBC\u306e\u3068\u304d\u3001\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30ea\u30dd\u30b8\u30c8\u30ea\u540d\u306f\u5fc5\u9808\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", // WSRM_REPOS_NAME_NOT_NEEDED_FOR_JDBC 232
    "\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u3068\u304d\u3001\u4ed6\u306e\u63a5\u7d9a\u30d7\u30ed\u30d1\u30c6\u30a3\u306f\u6307\u5b9a\u3067\u304d\u307e\u305b\u3093\u3002", // WSRM_DATASOURCE_IS_ENOUGH 233
    "\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30ea\u30dd\u30b8\u30c8\u30ea\u306b\u63a5\u7d9a\u30c9\u30e9\u30a4\u30d0\u30fb\u30af\u30e9\u30b9\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", // WSRM_NO_CONNECTION_DRIVER 234
    "\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30ea\u30dd\u30b8\u30c8\u30ea\u306b\u63a5\u7d9a\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", // WSRM_NO_CONNECTION_PASSWORD 235
    "\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30ea\u30dd\u30b8\u30c8\u30ea\u306bJDBC\u63a5\u7d9aURL\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", // WSRM_NO_CONNECTION_URL 236 
    "\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30ea\u30dd\u30b8\u30c8\u30ea\u306b\u63a5\u7d9a\u30e6\u30fc\u30b6\u30fc\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", // WSRM_NO_CONNECTION_USERNAME 237
    "\u6709\u52b9\u671f\u9593\u306f\u3001\u6b63\u306e\u6570\u5024\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", //WSRM_EXPIRY_POSITIVE 238
    "1\u3064\u4ee5\u4e0a\u306e\u30b0\u30eb\u30fc\u30d7\u6700\u5927\u30a2\u30a4\u30c9\u30eb\u6642\u9593\u304a\u3088\u3073\u30b0\u30eb\u30fc\u30d7\u6709\u52b9\u671f\u9593\u304c\u3001\u6b63\u306e\u6570\u5024\u3067\u6307\u5b9a\u3055\u308c\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",// WSRM_NEED_ONE_GROUP_PROPERTY 239
    "\u8fd4\u4fe1\u30d1\u30bf\u30fc\u30f3\u304c\u30b3\u30fc\u30eb\u30d0\u30c3\u30af\u306e\u3068\u304d\u3001\u8fd4\u4fe1\u5148URL\u306f\u5fc5\u9808\u3067\u3059\u3002", // WSRM_CALLBACK_NEEDS_VALID_URL 240
    "\u30b3\u30fc\u30eb\u30d0\u30c3\u30af\u8fd4\u4fe1\u5148URL{0}\u306f\u7121\u52b9\u3067\u3059\u3002", // WSRM_INVALID_REPLY_URL         241
    // 242-249 : WSM Logging
    "\u30ed\u30ae\u30f3\u30b0\u5c5e\u6027\u540d{0}\u306f\u3001\u64cd\u4f5c{1}\u3067\u8907\u6570\u56de\u4f7f\u7528\u3055\u308c\u3066\u3044\u307e\u3059\u3002",//WSM_LOG_DUPLICATE_ATTR_NAME 242
    "\u64cd\u4f5c{0}\u306e1\u3064\u4ee5\u4e0a\u306e\u30ed\u30ae\u30f3\u30b0\u5c5e\u6027\u306b\u540d\u524d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", //WSM_LOG_UNNAMED_ATTRIBUTES 243
    "\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9\u63a5\u982d\u8f9e{0}\u306f\u7121\u52b9\u306aXML\u540d\u3067\u3059\u3002", //WSM_LOG_INVALID_NS_PREFIX 244
    "\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9{0}\u304c\u63a5\u982d\u8f9e\u306a\u3057\u3067\u5ba3\u8a00\u3055\u308c\u3066\u3044\u307e\u3059\u3002", //WSM_LOG_NS_WITHOUT_PREFIX 245
    "\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9\u63a5\u982d\u8f9e{0}\u306f\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9\u3092\u53c2\u7167\u3057\u307e\u305b\u3093\u3002", // WSM_LOG_PREFIX_WITHOUT_NS 246
    "{0}\u306f\u7121\u52b9\u306aURI\u3067\u3059\u3002",//WSM_LOG_INVALID_NS_URI 247
    "\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9\u5ba3\u8a00\u306e\u30ea\u30b9\u30c8\u306b\u306f\u7a7a\u767d\u30a8\u30f3\u30c8\u30ea\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002",//WSM_LOG_BLANK_NS 248
    "\u64cd\u4f5c{1}\u306e\u30ed\u30ae\u30f3\u30b0\u5c5e\u6027{0}\u306b\u306fXPath\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", //WSM_LOG_ATTR_WITH_NO_XPATH 249
    // JavaWS - JWS Jdev related extensions
    "WSDL\u304a\u3088\u3073\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u518d\u751f\u6210\u306e\u78ba\u8a8d", //JAVAWS_MAPPING_AND_WSDL_WILL_BE_OVERWRITTEN_TITLE
    "\u30b5\u30fc\u30d3\u30b9\u306e\u30bd\u30fc\u30b9\u30fb\u30af\u30e9\u30b9\u306e\u6ce8\u91c8\u304c\u3001\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u304a\u3088\u3073WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306e\u518d\u751f\u6210\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002\u3053\u308c\u3089\u306e\u30d5\u30a1\u30a4\u30eb\u306b\u52a0\u3048\u305f\u5909\u66f4\u306f\u5931\u308f\u308c\u307e\u3059\u3002\n\n\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", //JAVAWS_MAPPING_AND_WSDL_WILL_BE_OVERWRITTEN
    "WSDL\u518d\u751f\u6210\u306e\u78ba\u8a8d", //JAVAWS_WSDL_WILL_BE_OVERWRITTEN_TITLE
    "\u30b5\u30fc\u30d3\u30b9\u306e\u30bd\u30fc\u30b9\u30fb\u30af\u30e9\u30b9\u304a\u3088\u3073\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u304cWSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306e\u518d\u751f\u6210\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306b\u52a0\u3048\u305f\u5909\u66f4\u306f\u5931\u308f\u308c\u307e\u3059\u3002\n\n\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", //JAVAWS_WSDL_WILL_BE_OVERWRITTEN
    "ContextPath\u306e\u7121\u8996\u306e\u78ba\u8a8d", //JAVAWS_CUSTOM_CONTEXT_ROOT_WILL_BE_IGNORED_TITLE
    "\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u6ce8\u91c8\u306econtextPath\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306fJDeveloper\u306b\u3088\u308a\u7121\u8996\u3055\u308c\u3001\u30b5\u30fc\u30d3\u30b9\u3078\u306e\u30a2\u30af\u30bb\u30b9\u3092\u53ef\u80fd\u306b\u3059\u308b\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30eb\u30fc\u30c8\u306f\u3001\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u30eb\u30fc\u30c8\u3068\u306a\u308a\u307e\u3059\u3002WebServices.deploy\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u7de8\u96c6\u306b\u3088\u308a\u3001\u751f\u6210\u5f8c\u306b\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30eb\u30fc\u30c8\u3092\u5909\u66f4\u3067\u304d\u307e\u3059\u3002\n\n\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", //JAVAWS_CUSTOM_CONTEXT_ROOT_WILL_BE_IGNORED
    "WSDL\u306e\u4e0a\u66f8\u304d\u306e\u78ba\u8a8d", //JAVAWS_OLD_WSDL_WILL_BE_OVERWRITTEN_TITLE
    "WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u304c\u3001\u65b0\u898f\u30b5\u30fc\u30d3\u30b9\u306eWSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u304c\u30b3\u30d4\u30fc\u3055\u308c\u308b\u5834\u6240\u306b\u5b58\u5728\u3057\u307e\u3059\u3002\n\n\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", //JAVAWS_OLD_WSDL_WILL_BE_OVERWRITTEN
    "\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u4e0a\u66f8\u304d\u306e\u78ba\u8a8d", //JAVAWS_OLD_MAPPING_FILE_WILL_BE_OVERWRITTEN_TITLE
    "\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u304c\u3001\u65b0\u898f\u30b5\u30fc\u30d3\u30b9\u306e\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u304c\u30b3\u30d4\u30fc\u3055\u308c\u308b\u5834\u6240\u306b\u5b58\u5728\u3057\u307e\u3059\u3002\n\n\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", //JAVAWS_OLD_MAPPING_FILE_WILL_BE_OVERWRITTEN
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306e\u4e0a\u66f8\u304d\u306e\u78ba\u8a8d",//JAVAWS_OLD_SEI_WILL_BE_OVERWRITTEN_TITLE
    "\u540d\u524d{0}\u306e\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u3001\u65b0\u898f\u30b5\u30fc\u30d3\u30b9\u306e\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306b\u4e0a\u66f8\u304d\u3055\u308c\u307e\u3059\u3002\n\n\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002",//JAVAWS_OLD_SEI_WILL_BE_OVERWRITTEN
    "\u30bd\u30fc\u30b9\u30fb\u30d5\u30a1\u30a4\u30eb\u518d\u751f\u6210\u306e\u78ba\u8a8d", //JAVAWS_ANNOTATIONS_WILL_BE_REMOVED_TITLE
    "\u30b5\u30fc\u30d3\u30b9\u306e\u30bd\u30fc\u30b9\u30fb\u30d5\u30a1\u30a4\u30eb\u306fWeb\u30b5\u30fc\u30d3\u30b9\u6ce8\u91c8\u3092\u542b\u307f\u307e\u3059\u3002WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u304a\u3088\u3073\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u304b\u3089\u30b5\u30fc\u30d3\u30b9\u3092\u518d\u751f\u6210\u3059\u308b\u3053\u3068\u306b\u3088\u308a\u3001\u6ce8\u91c8\u306f\u95a2\u4fc2\u3057\u306a\u304f\u306a\u308a\u524a\u9664\u3055\u308c\u307e\u3059\u3002\n\n\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", //JAVAWS_ANNOTATIONS_WILL_BE_REMOVED
    "WSDL\u3067\u540d\u524d\u3092\u5909\u66f4\u3055\u308c\u305f\u30b5\u30fc\u30d3\u30b9", //JAVAWS_SERVICE_RENAMED_IN_WSDL_TITLE
    "\u30b5\u30fc\u30d3\u30b9{1}\u304c\u6700\u5f8c\u306b\u751f\u6210\u3055\u308c\u3066\u304b\u3089\u3001WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306e\u540d\u524d\u304c{0}\u306b\u5909\u66f4\u3055\u308c\u307e\u3057\u305f\u3002\u3053\u306e\u5909\u66f4\u306f\u751f\u6210\u304c\u5b8c\u4e86\u3059\u308b\u3068\u30ca\u30d3\u30b2\u30fc\u30bf\u306b\u53cd\u6620\u3055\u308c\u307e\u3059\u3002\n\n\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", //JAVAWS_SERVICE_RENAMED_IN_WSDL_KNOWN_NAME
    "\u30b5\u30fc\u30d3\u30b9{0}\u304c\u6700\u5f8c\u306b\u751f\u6210\u3055\u308c\u3066\u304b\u3089\u3001WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306e\u540d\u524d\u304c\u5909\u66f4\u3055\u308c\u307e\u3057\u305f\u3002\u6b21\u306e\u30b5\u30fc\u30d3\u30b9\u540d\u304cWSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306b\u898b\u3064\u304b\u308a\u307e\u3057\u305f\u3002\u30b5\u30fc\u30d3\u30b9\u306e\u6b63\u3057\u3044\u65b0\u898f\u306e\u540d\u524d\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u3053\u306e\u5909\u66f4\u306f\u751f\u6210\u304c\u5b8c\u4e86\u3059\u308b\u3068\u30ca\u30d3\u30b2\u30fc\u30bf\u306b\u53cd\u6620\u3055\u308c\u307e\u3059\u3002", //JAVAWS_SERVICE_RENAMED_IN_WSDL_UNKNOWN_NAME
    "\u30b5\u30fc\u30d3\u30b9\u540d(&S):",//JAVAWS_RENAMED_SERVICE_NAME_PROMPT
    "\u30d7\u30ed\u30ad\u30b7\u306e\u518d\u751f\u6210",//REGENERATE_PROXY_TITLE
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e{0}\u306b\u306f\u30d7\u30ed\u30ad\u30b7\u304c\u3059\u3067\u306b\u5b58\u5728\u3057\u3001\u751f\u6210\u3092\u7d9a\u884c\u3059\u308b\u3068\u524d\u306b\u751f\u6210\u3055\u308c\u305f\u30d5\u30a1\u30a4\u30eb\u3092\u4e0a\u66f8\u304d\u3057\u307e\u3059\u3002\n\n\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002",//REGENERATE_PROXY_CHECK
    "\u5171\u6709\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9",//SHARED_SEI_TITLE
    "\u30b5\u30fc\u30d3\u30b9\u30fb\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9{0}\u306f\u30d7\u30ed\u30ad\u30b7\u3068Web\u30b5\u30fc\u30d3\u30b9{1}\u306b\u3088\u3063\u3066\u5171\u6709\u3055\u308c\u307e\u3059\u304c\u3001\u3053\u306eWeb\u30b5\u30fc\u30d3\u30b9\u306f\u540c\u3058\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u4e00\u90e8\u3067\u3059\u3002\u4eca\u5f8c\u3053\u306e\u30b5\u30fc\u30d3\u30b9\u3092\u5909\u66f4\u3059\u308b\u3068\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u304c\u5909\u66f4\u3055\u308c\u3066\u3001\u30d7\u30ed\u30ad\u30b7\u3067\u30b3\u30f3\u30d1\u30a4\u30eb\u30fb\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3059\u308b\u3053\u3068\u304c\u3042\u308a\u307e\u3059\u3002\n\n\u3053\u306e\u554f\u984c\u3092\u56de\u907f\u3059\u308b\u306b\u306f\u3001\u30d7\u30ed\u30ad\u30b7\u3092\u30b5\u30fc\u30d3\u30b9\u3068\u5225\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u4f5c\u6210\u3059\u308b\u3053\u3068\u3092\u63a8\u5968\u3057\u307e\u3059\u3002\n\n\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002",//SHARED_SEI_CHECK

    /**
     * Constants for WSIF binding properties page
     */
    "\u30af\u30e9\u30b9{0}\u306e\u30dd\u30fc\u30c8\u306f\u30af\u30e9\u30b9{1}\u306e\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u3092\u516c\u958b\u3067\u304d\u307e\u305b\u3093\u3002",// PORT_CANNOT_EXPOSE_THIS_BINDING
    "WSIF EJB\u30dd\u30fc\u30c8\u306fEJB\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u306e\u307f\u516c\u958b\u3067\u304d\u307e\u3059\u3002",  // PORT_WSIF_EJB_MUST_EXPOSE_EJB_PORT_TYPE
    "WSIF Java\u30dd\u30fc\u30c8\u306f\u3001Java\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u306e\u307f\u516c\u958b\u3067\u304d\u307e\u3059\u3002",// PORT_WSIF_JAVA_MUST_EXPOSE_JAVA_PORT_TYPE
    "WSIF PL/SQL\u30dd\u30fc\u30c8\u306f\u3001PL/SQL\u30dd\u30fc\u30c8\u30fb\u30bf\u30a4\u30d7\u306e\u307f\u516c\u958b\u3067\u304d\u307e\u3059\u3002",// PORT_WSIF_PLSQL_MUST_EXPOSE_PLSQL_PORT_TYPE
    "WSIF Java\u30dd\u30fc\u30c8\u306e\u30af\u30e9\u30b9\u30fb\u30ed\u30fc\u30c0\u30fc\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3\u306f\u6709\u52b9\u306a\u30af\u30e9\u30b9\u540d\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // PORT_WSIF_CLASSLOADER_MUST_BE_VALID_CLASS_NAME
    "WSIF EJB\u30dd\u30fc\u30c8\u306e\u521d\u671f\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u30fb\u30d5\u30a1\u30af\u30c8\u30ea\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3\u306f\u6709\u52b9\u306a\u30af\u30e9\u30b9\u540d\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // PORT_WSIF_INIT_CTX_FAC_MUST_BE_VALID_CLASS_NAME
    "EJB\u306eJNDI\u540d\u306fWSIF EJB\u30dd\u30fc\u30c8\u3067\u6307\u5b9a\u3055\u308c\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // PORT_WSIF_JNDI_NAME_MUST_BE_SUPPLIED
    "JNDI\u30d7\u30ed\u30d0\u30a4\u30c0URL\u306fWSIF EJB\u30dd\u30fc\u30c8\u3067\u6307\u5b9a\u3055\u308c\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" // PORT_WSIF_JNDI_PROVIDER_URL_MUST_BE_SUPPLIED
  };

  // ModelArb class, loaded lazily by name
  private static Class modelArbClass;
  /**
   * Runs once, during class initialization, after contents is filled, because the array
   * initializer comes earlier in the text. So if loading calls getContents on an instance of this
   * class from inside this block, it already sees the array. The block assigns resources, a blank
   * final declared below; Java accepts the assignment here and requires exactly one assignment on
   * every path. A NoClassDefFoundError from loadClassForName leaves this block, initialization
   * fails, and later use of this class fails too.
   */
  static
  {
    // The field has no initializer and nothing runs before this line to set it, so here it is null
    // and loadClassForName always runs. Class.forName loads and initializes ModelArb at this
    // point.
    modelArbClass = modelArbClass != null ? modelArbClass :
      loadClassForName("oracle.jdeveloper.webservices.model.res.ModelArb");
    // The bundle is keyed on ModelArb's fully qualified name,
    // oracle.jdeveloper.webservices.model.res.ModelArb, not on this class's own name.
    String bname = modelArbClass.getName();

    modelArbClass = modelArbClass != null ? modelArbClass :
      loadClassForName("oracle.jdeveloper.webservices.model.res.ModelArb");
    // The loader is the one that defined ModelArb, which Class.forName reached starting from the
    // loader of this class; getBundle searches through it.
    ClassLoader cl = modelArbClass.getClassLoader();
    // A result that is not an ArrayResourceBundle makes the cast throw ClassCastException, which
    // leaves the static initializer wrapped in ExceptionInInitializerError. A null result passes
    // the cast and is stored, and then every static lookup fails with NullPointerException.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(bname, cl);
  }

  /**
   * Bundle loaded for ModelArb so lookups 
   * can be static.
   */
  private static final ArrayResourceBundle resources;




  /**
   * Formats the string with the given ID using the given arguments.
   */
  public static String format(int id, Object[] args1)
  {
    // Passes the array through unchanged; element 0 is meant for {0}, element 1 for {1}, and so
    // on. No entry in contents uses a placeholder above {2}, so the fixed overloads cover every
    // entry; this one suits arguments already collected in an array.
    return resources.formatImpl(id, args1);
  }

  /**
   * Formats the string with the given ID using the given argument.
   */
  public static String format(int id, Object arg1)
  {
    // Matches entries with a single {0}, such as WS_DUPLICATE_OP_NAME (8) or the prefix entry
    // JAVAOP_ANNOTATION_ERROR_PREFIX (175).
    return resources.formatImpl(id, arg1);
  }

  /**
   * Formats the string with the given ID using the given arguments.
   */
  public static String format(int id, Object arg1, Object arg2)
  {
    // Matches entries with {0} and {1}, such as WS_PORT_NOT_FOUND (12). For entries whose text
    // shows {1} first, such as JAVAOP_PARAMETER_TYPE_NOT_FOUND (140), arg1 still goes with {0}.
    return resources.formatImpl(id, arg1, arg2);
  }

  /**
   * Formats the string with the given ID using the given arguments.
   */
  public static String format(int id, Object arg1, Object arg2, Object arg3)
  {
    // Only four entries use {2}: IDs 81, 83, 127 and 176. In 127 and 176 the text shows the order
    // {0}, {2}, {1}, but arg3 still belongs to {2}.
    return resources.formatImpl(id, arg1, arg2, arg3);
  }


  /* Lookup for icon */
  public static Icon getIcon(int id)
  {
    // Of this class's entries, only IDs 194 to 197 hold image resource paths; every other ID holds
    // message text.
    return resources.getIconImpl(id);
  }

  /* Lookup for image */
  public static Image getImage(int id)
  {
    // Pairs with the same four resource-path IDs, 194 to 197, as getIcon.
    return resources.getImageImpl(id);
  }

  /**
   * Gets class for class name or throws NoClassDefFoundError
   * if class name not found.
   */
  static Class loadClassForName(String name)
  {
    // The one-argument Class.forName resolves the name through the loader that defined this class
    // and initializes the class it finds.
    try 
    {
      // The name must be fully qualified; the static initializer passes the ModelArb class in this
      // same package.
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // The static initializer cannot let a checked exception escape, so the checked
      // ClassNotFoundException becomes an unchecked Error that carries its message text.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
