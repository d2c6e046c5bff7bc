/*
 * Stores the user-facing message patterns, fixed labels and icon resource paths of the web service
 * model in one static Object array, and looks them up by int keys declared as constants. Each
 * constant is the position of its entry in that array, so the constant list and the array must
 * stay in the same order. A static initializer obtains a single ArrayResourceBundle from
 * BundleLoader when the class is first initialized. Each static lookup apart from getInstance
 * passes its key straight to the matching Impl method of that one instance. The array reaches the
 * superclass through the getContents override.
 */
package oracle.jdeveloper.webservices.model.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Declared final and adds no instance fields. Its own behaviour is the getContents override
 * returning the static array, plus static facade methods that forward to the single loaded
 * instance held in resources.
 */
public final class ModelArb
  extends ArrayResourceBundle
{
  /**
   * Assigned once, by the static block, with whatever BundleLoader.getBundle returns for this
   * class name. The cast means a returned bundle of any other type fails with ClassCastException
   * during class initialization, before any lookup can run. Every static method below reads this
   * field without a null check, so it relies on that initialization having completed.
   */
  private static final ArrayResourceBundle resources;


/**
 * Keys are zero-based positions in contents and match the marker comments there:
 * CMN_WSDL_NOT_AVAILABLE is 0 and selects the first string, and CMN_WSDL_WITH_NO_CONTENTS is 1 and
 * selects the second. Placing a new key between existing ones would shift every later entry, so
 * each later constant would also need its next number. These are compile-time constants, so their
 * int values are inlined into calling classes when those are compiled, and a renumbering reaches
 * them only after they are recompiled.
 */
public static final int CMN_WSDL_NOT_AVAILABLE=0;
public static final int CMN_WSDL_WITH_NO_CONTENTS=1;
public static final int CMN_NO_FILE_AT_URL=2;
/**
 * The pattern places {0} after two newlines and a space, so the reason passed in appears as its
 * own paragraph below the fixed sentence.
 */
public static final int CMN_WSDL_ERROR=3;
public static final int CMN_MAPPING_FILE_ERROR=4;
public static final int CMN_NAME_CONTAINS_INVALID_CHARACTERS=5;
/**
 * WS_ keys from here to WS_JDEV_JAVA_VERSION_TOO_OLD cover the service model: naming, the order in
 * which a WSDL document and a URI may be set, and which service owns a port type, binding or port.
 * The texts from WS_NO_URI_AFTER_WSDL to WS_NO_BINDING_AFTER_WSDL describe a one-way sequence.
 * Once a WSDL document is specified, no URI can be assigned and no port types, ports or bindings
 * can be added or removed. Once a URI is set, no WSDL document can follow it.
 */
public static final int WS_CANNOT_FAST_CREATE=6;
public static final int WS_SERVICE_NOT_EDITABLE=7;
public static final int WS_DUPLICATE_OP_NAME=8;
public static final int WS_OPERATION_NOT_FOUND=9;
public static final int WS_CANNOT_INVOKE_WIZARD=10;
public static final int WS_SERVICE_NOT_FOUND=11;
/**
 * Needs two arguments: {0} is the port name and {1} the service name, so the two-argument format
 * overload fits, with the port first. With Port1 and Svc, the message names port Port1 in service
 * Svc.
 */
public static final int WS_PORT_NOT_FOUND=12;
public static final int WS_NO_URI_AFTER_WSDL=13;
public static final int WS_NO_WSDL_AFTER_URI=14;
public static final int WS_NO_WSDL_ON_OLD_SERVICES=15;
public static final int WS_NO_PORT_TYPE_AFTER_WSDL=16;
public static final int WS_NO_PORT_AFTER_WSDL=17;
public static final int WS_NO_BINDING_AFTER_WSDL=18;
public static final int WS_DUPLICATE_PORT_TYPE_NAME=19;
public static final int WS_DUPLICATE_BINDING_NAME=20;
public static final int WS_DUPLICATE_PORT_NAME=21;
/**
 * This key and WS_PORT_TYPE_ON_DIFFERENT_SERVICE each take one name as {0}.
 * WS_PORT_AND_BINDING_ON_DIFFERENT_SERVICES takes two, with the port as {0} and the binding as
 * {1}.
 */
public static final int WS_CANNOT_BIND_UNOWNED_PORT_TYPE=22;
public static final int WS_PORT_TYPE_ON_DIFFERENT_SERVICE=23;
public static final int WS_PORT_AND_BINDING_ON_DIFFERENT_SERVICES=24;
public static final int WS_MODEL_NOT_EDITED=25;
public static final int WS_TARGET_NAMESPACE_LEFT_EMPTY=26;
public static final int WS_TYPE_NAMESPACE_LEFT_EMPTY=27;
public static final int WS_PORT_NAME_LEFT_EMPTY=28;
public static final int WS_INVALID_PORT_NAME=29;
/**
 * Despite URI in their names, the texts of this key and the next two speak of the web service
 * name: it must be present, free of invalid characters, and contain at least one character that
 * can start a Java identifier.
 */
public static final int WS_NO_URI_SPECIFIED=30;
public static final int WS_INVALID_URI=31;
public static final int WS_INVALID_URI_JAVA=32;
public static final int WS_INVALID_TNS=33;
public static final int WS_INVALID_TYPE_NS=34;
public static final int WS_INVALID_NS_URI=35;
public static final int WS_NOT_VALID_PATH=36;
public static final int WS_SERVICE_NAME_ALREADY_USED=37;
/**
 * The read-only and unwriteable keys come in singular and plural pairs. The singular form puts one
 * URL into {0}. The plural form also has only {0}, after a blank line, so several URLs must be
 * joined into one string, for instance one per line, before being passed as that single argument.
 */
public static final int WS_READ_ONLY_FILE=38;
public static final int WS_READ_ONLY_FILES=39;
public static final int WS_UNWRITEABLE_FILE=40;
public static final int WS_UNWRITEABLE_FILES=41;
/**
 * WS_GEN_ABORTED_MESSAGE and PROXY_GEN_ABORTED_MESSAGE hold identical text at separate indices, so
 * either can be reworded without affecting the other.
 */
public static final int WS_GEN_ABORTED_MESSAGE=42;
/**
 * The default-name patterns put the argument in front of a fixed suffix. With a base name Echo,
 * WS_DEFAULT_BINDING_NAME gives EchoBinding, WS_DEFAULT_PORT_NAME gives EchoPort and
 * WS_DEFAULT_SERVICE_NAME gives EchoService. WS_DEFAULT_PORT_TYPE_NAME, between them, is the plain
 * word PortType and has no {0} slot.
 */
public static final int WS_DEFAULT_BINDING_NAME=43;
public static final int WS_DEFAULT_PORT_NAME=44;
public static final int WS_DEFAULT_PORT_TYPE_NAME=45;
public static final int WS_DEFAULT_SERVICE_NAME=46;
/**
 * Per the text, all port types on one web service must be of the same kind. The keys from
 * WS_PORT_TYPE_ALREADY_ON_ANOTHER_SERVICE to WS_PORT_ALREADY_ON_ANOTHER_SERVICE state that a port
 * type, binding or port belonging to one service cannot join another; the _NOT_FOUND keys among
 * them take the missing name as {0}.
 */
public static final int WS_NO_MIXING_OF_PORT_TYPES=47;
public static final int WS_PORT_TYPE_ALREADY_ON_ANOTHER_SERVICE=48;
public static final int WS_PORT_TYPE_NOT_FOUND=49;
public static final int WS_BINDING_ALREADY_ON_ANOTHER_SERVICE=50;
public static final int WS_BINDING_NOT_FOUND=51;
public static final int WS_PORT_ALREADY_ON_ANOTHER_SERVICE=52;
/**
 * {0} is the service name. Whatever the key says about bindings, its text reports that the service
 * has no SOAP ports.
 */
public static final int WS_SERVICE_CONTAINS_NO_SOAP_BINDINGS=53;
/**
 * Takes two version strings in this order: {0} is the Java version the IDE runs under and {1} the
 * Java version of the target project. The text describes the case where the first is older than
 * the second.
 */
public static final int WS_JDEV_JAVA_VERSION_TOO_OLD=54;
/**
 * JAVAWS_ keys from here to JAVAWS_INVALID_DEPENDENT_VALUE_TYPES cover services built from Java
 * classes, EJBs and annotations, and most take a class or interface name as {0}.
 * JAVAWS_CLASS_NOT_AVAILABLE and JAVAWS_COULDNT_FIND_CLASS hold the same sentence at different
 * indices.
 */
public static final int JAVAWS_SOURCE_READ_ONLY=55;
/**
 * This key and JAVAWS_CLASS_IS_IN_COMPILED_FORM differ only in what {0} names, the endpoint
 * interface or the service class. Both describe a type found only in compiled form, which cannot
 * be updated.
 */
public static final int JAVAWS_SEI_IS_IN_COMPILED_FORM=56;
public static final int JAVAWS_CLASS_IS_IN_COMPILED_FORM=57;
public static final int JAVAWS_NO_CLASS_SELECTED=58;
public static final int JAVAWS_CLASS_NOT_AVAILABLE=59;
public static final int JAVAWS_CANNOT_MODIFY_EJB_METHODS=60;
public static final int JAVAWS_ONLY_SOURCE_RENAMABLE=61;
/**
 * In the annotation keys from here to JAVAWS_ANNOTATION_INVALID, {0} is always the annotation and
 * {1}, where present, the parameter, even where the sentence names the parameter first.
 * JAVAWS_INVALID_ANNOTATION_PARAMETER and JAVAWS_ANNOTATION_INVALID_PARAMETER_VALUE add the reason
 * as {2} and so need three arguments, while JAVAWS_ANNOTATION_INVALID puts its reason in {1}.
 */
public static final int JAVAWS_CLASS_MUST_BE_IN_PACKAGE=62;
public static final int JAVAWS_CLASS_CONTAINS_SYNTAX_ERRORS=63;
public static final int JAVAWS_INVALID_CLASS_NAME=64;
public static final int JAVAWS_COULDNT_FIND_CLASS=65;
public static final int JAVAWS_CLASS_MUST_BE_PUBLIC=66;
public static final int JAVAWS_SEI_MUST_BE_PUBLIC=67;
/**
 * Taken together, these texts allow style DOCUMENT or RPC and use ENCODED or LITERAL, but reject
 * the document-encoded pair. Only document-literal may also carry parameterStyle, whose value must
 * be wrapped or bare. DocumentWrapper additionally needs documentWrapped set to true.
 */
public static final int JAVAWS_NO_METHODS_ON_CLASS=68;
public static final int JAVAWS_CANT_PUBLISH_THIS=69;
public static final int JAVAWS_ONLY_STATELESS_EJBS=70;
public static final int JAVAWS_EJB_NOT_FOUND_NAME_UNKNOWN=71;
public static final int JAVAWS_CANT_PUBLISH_INTERFACES=72;
public static final int JAVAWS_CLASS_DOESNT_IMPLEMENT_ALL_METHODS=73;
public static final int JAVAWS_NO_METHODS_SELECTED=74;
/**
 * This key and JAVAWS_SERVICE_INTERFACE_MUST_BE_IN_PACKAGE take the interface name as {0}. They
 * match the class-side checks JAVAWS_NO_METHODS_ON_CLASS and JAVAWS_CLASS_MUST_BE_IN_PACKAGE.
 */
public static final int JAVAWS_OVERLOADED_METHOD=75;
public static final int JAVAWS_NO_TAGGED_METHODS_PUBLISHABLE=76;
public static final int JAVAWS_NO_PUBLISHABLE_METHODS_ON_CLASS=77;
public static final int JAVAWS_METHOD_NOT_FOUND=78;
public static final int JAVAWS_ANNOTATION_SYNTAX_ERROR=79;
public static final int JAVAWS_ANNOTATION_UNKNOWN_PARAMETER=80;
/**
 * {0} is the operation and {1} the binding in which that operation is not document-wrapped bound.
 */
public static final int JAVAWS_INVALID_ANNOTATION_PARAMETER=81;
public static final int JAVAWS_DUPLICATE_ANNOTATION=82;
public static final int JAVAWS_ANNOTATION_INVALID_PARAMETER_VALUE=83;
public static final int JAVAWS_ANNOTATION_INVALID=84;
public static final int JAVAWS_INVALID_STYLE_ANNOTATION=85;
/**
 * The next three texts state endpoint interface rules: no constants, it must implement
 * java.rmi.Remote, and it must be declared as an interface rather than a class.
 */
public static final int JAVAWS_INVALID_USE_ANNOTATION=86;
public static final int JAVAWS_INVALID_STYLE_USE_COMBINATION=87;
public static final int JAVAWS_NO_PARAMETER_STYLE_ATTRIBUTE_NEEDED=88;
/**
 * The entry is a path pattern, not a sentence: a slash, then EJB- and the argument, so Orders
 * yields /EJB-Orders.
 */
public static final int JAVAWS_PARAMETER_STYLE_WRAPPED_OR_BARE=89;
/**
 * Both this key and the next put the implementation class or endpoint interface in {0} and the
 * port type in {1}.
 */
public static final int JAVAWS_NO_DOCUMENT_WRAPPER_ANNOTATION_NEEDED=90;
public static final int JAVAWS_WRAPPED_ONLY_FOR_DOC_LIT=91;
/**
 * The pattern puts {0} directly after the colon with no space or newline, so any separation must
 * be at the start of the argument itself.
 */
public static final int JAVAWS_NO_METHODS_ON_SERVICE_INTERFACE=92;
public static final int JAVAWS_SERVICE_INTERFACE_MUST_BE_IN_PACKAGE=93;
/**
 * Handler keys run to JAVAWS_HANDLER_NAME_USED_TWICE. The file path keys take the path as {0}. The
 * name and class keys take the offending name. The three WRONG_FORMAT keys take no argument and
 * name the initParams, headers or roles list.
 */
public static final int JAVAWS_NULL_CLASS_NOT_ALLOWED=94;
public static final int JAVAWS_CLASS_NAME_INVALID=95;
public static final int JAVAWS_SEI_COMPILATION_ERROR=96;
public static final int JAVAWS_EJB_BUT_NO_WS_INTERFACE=97;
public static final int JAVAWS_OPERATION_NOT_DOC_LIT_WRAPPED_BOUND=98;
public static final int JAVAWS_INVALID_SEI_NAME=99;
public static final int JAVAWS_MAPPING_FILE_ERROR=100;
public static final int JAVAWS_MAPPING_FILE_DOESNT_EXIST=101;
public static final int JAVAWS_SEI_SYNC=102;
public static final int JAVAWS_CONSTANTS_NOT_ALLOWED_ON_SEI=103;
/**
 * The texts from here to JAVAWS_SEI_NOT_OUTER_SEI list preconditions for annotating: the class
 * must be a public outer class with a default constructor and no finalizer, and the endpoint
 * interface must be a public outer interface.
 */
public static final int JAVAWS_SEI_MUST_IMPLEMENT_REMOTE=104;
public static final int JAVAWS_SEI_MUST_BE_INTERFACE=105;
public static final int JAVAWS_EJB_CONTEXT_ROOT=106;
public static final int JAVAWS_CLASS_OF_PORT_TYPE_HAS_ERRORS=107;
public static final int JAVAWS_SEI_OF_PORT_TYPE_HAS_ERRORS=108;
public static final int JAVAWS_CANNOT_USE_WSDL=109;
/**
 * Three arguments in order: the class as {0}, the port type that already uses it as {1} and that
 * port type's service as {2}.
 */
public static final int JAVAWS_INVALID_MX_ANNOTATION=110;
/**
 * A _TITLE key holds a short heading, and the key after it holds the matching question. Here the
 * question takes the running Java version as {0}.
 */
public static final int JAVAWS_HANDLER_CHAIN_FILE_POINTER_INVALID=111;
public static final int JAVAWS_HANDLER_CHAIN_FILE_NOT_VALID_XML=112;
/**
 * Another singular and plural pair. The plural form takes one {0} after a blank line, so the
 * unsuitable class names must be joined into one string first.
 */
public static final int JAVAWS_HANDLER_CHAIN_NOT_FOUND=113;
public static final int JAVAWS_HANDLER_INVALID_NAME=114;
/**
 * BASEOP_OPERATION_LABEL ends in a colon with no trailing space. BASEOP_RETURN_PART_NAME is the
 * fixed word result. BASEOP_RESPONSE_MESSAGE appends Response to its argument, so getEcho gives
 * getEchoResponse; SOAPBD_RESPONSE_TYPE_SUFFIX has the same text at another index.
 */
public static final int JAVAWS_HANDLER_INVALID_CLASS_NAME=115;
public static final int JAVAWS_HANDLER_CLASS_NOT_FOUND=116;
public static final int JAVAWS_HANDLER_PARAMS_IN_WRONG_FORMAT=117;
public static final int JAVAWS_HANDLER_HEADERS_IN_WRONG_FORMAT=118;
public static final int JAVAWS_HANDLER_ROLES_IN_WRONG_FORMAT=119;
public static final int JAVAWS_HANDLER_NAME_USED_TWICE=120;
/**
 * JAVAOP_ keys from here to JAVAOP_DOC_BARE_CAN_HAVE_ONLY_ONE_PARAM_IN_BODY describe problems in
 * one method or operation signature: names, types, thrown exceptions, annotations and parameter
 * modes.
 */
public static final int JAVAWS_CLASS_NOT_OUTER_CLASS=121;
public static final int JAVAWS_CLASS_MUST_HAVE_DEFAULT_CTR=122;
/**
 * {0} is the missing type and {1} the parameter declared with it, so a parameter count of type Foo
 * is passed as Foo, then count.
 */
public static final int JAVAWS_CLASS_MUST_NOT_HAVE_FINALIZER=123;
public static final int JAVAWS_SEI_NOT_OUTER_SEI=124;
public static final int JAVAWS_MISPLACED_ANNOTATION_ON_IMPL=125;
public static final int JAVAWS_MISPLACED_ANNOTATION_ON_SEI=126;
public static final int JAVAWS_CLASS_USED_IN_ANOTHER_SERVICE=127;
public static final int JAVAWS_WRONG_RUNTIME_VERSION_FOR_ANNOTATIONS_TITLE=128;
/**
 * The pair differ in arguments. JAVAOP_RUNTIME_EXCEPTION_NOT_ALLOWED takes none and names
 * java.lang.RuntimeException itself, while the subclass key takes the exception class as {0}.
 */
public static final int JAVAWS_WRONG_RUNTIME_VERSION_FOR_ANNOTATIONS=129;
public static final int JAVAWS_INVALID_DEPENDENT_VALUE_TYPE=130;
public static final int JAVAWS_INVALID_DEPENDENT_VALUE_TYPES=131;
public static final int BASEOP_OPERATION_LABEL=132;
public static final int BASEOP_RETURN_PART_NAME=133;
public static final int BASEOP_RESPONSE_MESSAGE=134;
public static final int BASEOP_INVALID_NAME=135;
public static final int BASEOP_HEADER_ALREADY_USED=136;
/**
 * Argument order differs among these neighbours. JAVAOP_UNSERIALIZABLE_RETURN_TYPE takes the
 * method then the type, JAVAOP_UNSERIALIZABLE_PARAMETER takes the parameter then the type, and
 * JAVAOP_UNSERIALIZABLE_TYPE takes only the type.
 */
public static final int BASEOP_OPERATIONS_WITH_SAME_NAME=137;
public static final int JAVAOP_INVALID_METHOD_NAME=138;
public static final int JAVAOP_SYNTAX_ERROR=139;
public static final int JAVAOP_PARAMETER_TYPE_NOT_FOUND=140;
public static final int JAVAOP_INVALID_PARAMETER_TYPE=141;
/**
 * JAVAOP_EXCEPTION_NEEDS_CUSTOM_SERIALIZER, JAVAOP_SEI_METHOD_REFERENCES_BAD_TYPE and
 * JAVAOP_SEI_METHOD_MUST_NOT_THROW_RUNTIME_EXCEPTION all put the method in {0} and the exception
 * class or member type in {1}, even where the sentence mentions the exception first.
 */
public static final int JAVAOP_INVALID_PARAMETER_NAME=142;
public static final int JAVAOP_RETURN_TYPE_NOT_FOUND=143;
public static final int JAVAOP_INVALID_RETURN_TYPE=144;
public static final int JAVAOP_EXCEPTION_CLASS_NOT_FOUND=145;
/**
 * Both this text and JAVAOP_DOC_BARE_CAN_HAVE_ONLY_ONE_PARAM_IN_BODY say exactly one parameter may
 * go in the SOAP body without wrapping; the document-bare text adds that all others must be
 * headers.
 */
public static final int JAVAOP_RUNTIME_EXCEPTION_NOT_ALLOWED=146;
public static final int JAVAOP_RUNTIME_EXCEPTION_SUBCLASS_NOT_ALLOWED=147;
/**
 * Per these two texts, a holder type is rejected for a document-literal body part, but required
 * for a parameter whose WSDL part is OUT or IN/OUT.
 */
public static final int JAVAOP_SIGNATURE_NOT_COMPLETE=148;
public static final int JAVAOP_ANNOTATION_SYNTAX_ERROR=149;
public static final int JAVAOP_ANNOTATION_UNKNOWN_PARAMETER=150;
public static final int JAVAOP_DUPLICATE_ANNOTATION=151;
public static final int JAVAOP_ONE_WAY_IS_BOOLEAN=152;
public static final int JAVAOP_RETURN_TYPE_NOT_VOID=153;
/**
 * The ParamPart pair: the first takes no argument and reports a missing position, and the second
 * takes the position value as {0}.
 */
public static final int JAVAOP_UNSERIALIZABLE_RETURN_TYPE=154;
public static final int JAVAOP_UNSERIALIZABLE_PARAMETER=155;
public static final int JAVAOP_UNSERIALIZABLE_TYPE=156;
public static final int JAVAOP_MULTIPLE_DIMENSION_ARRAY=157;
/**
 * Ends with a colon and a trailing space, so a further message can be appended right after it.
 * Compare BASEOP_OPERATION_LABEL, which has no trailing space.
 */
public static final int JAVAOP_SEI_METHOD_MUST_THROW_REMOTE_EXCEPTION=158;
public static final int JAVAOP_EXCEPTION_NEEDS_CUSTOM_SERIALIZER=159;
/**
 * {0} is the operation name and {1} a second value shown in square brackets with a space inside
 * each bracket, e.g. Operation ping [ x ].
 */
public static final int JAVAOP_SEI_METHOD_REFERENCES_BAD_TYPE=160;
/**
 * The OUT and INOUT texts share one rule: those modes are allowed only in an RPC-style binding or
 * for a parameter mapped to a header, and JAVAOP_MODE_NOT_RECOGNISED lists the three accepted
 * modes.
 */
public static final int JAVAOP_NOT_IN_CLASS_PATH=161;
public static final int JAVAOP_SEI_METHOD_MUST_NOT_THROW_RUNTIME_EXCEPTION=162;
public static final int JAVAOP_MULTIPLE_PARTS_IN_DOC_LITERAL=163;
/**
 * Per the texts, a PropertyGroup may be applied to one owner only, and each name may be associated
 * with at most one group; the second key takes that name as {0}.
 */
public static final int JAVAOP_DUPLICATE_TYPE_NAME=164;
public static final int JAVAOP_HOLDER_NOT_SUPPORTED=165;
public static final int JAVAOP_HOLDER_REQUIRED=166;
public static final int JAVAOP_TYPE_MUST_IMPLEMENT_ONE_INTERFACE=167;
/**
 * The first text ties unwrapping of parameters to data binding generation. The package keys come
 * in not-specified and invalid pairs, with the invalid form taking the package name as {0}.
 */
public static final int JAVAOP_TYPE_MUST_NOT_IMPLEMENT_REMOTE=168;
public static final int JAVAOP_METHOD_NOT_PUBLIC=169;
public static final int JAVAOP_METHOD_IS_STATIC=170;
public static final int JAVAOP_NO_POSITION_GIVEN_FOR_WEB_PARAM=171;
public static final int JAVAOP_NO_PARAM_AT_POSITION=172;
/**
 * Suffix patterns: with an operation name echo, SOAPBD_REQUEST_ELEMENT_SUFFIX gives echoElement,
 * SOAPBD_RESPONSE_ELEMENT_SUFFIX gives echoResponseElement and SOAPBD_RESPONSE_TYPE_SUFFIX gives
 * echoResponse. SOAPBD_PARAMETERS is the fixed word parameters.
 */
public static final int JAVAOP_MODE_NOT_RECOGNISED=173;
public static final int JAVAOP_SOAP_HEADER_IS_BOOLEAN=174;
public static final int JAVAOP_ANNOTATION_ERROR_PREFIX=175;
public static final int JAVAOP_CREATED_FROM_OVERLOADED_METHOD=176;
public static final int JAVAOP_DISPLAY_FORMAT=177;
public static final int JAVAOP_OUT_MODE_ONLY_FOR_RPC_AND_HEADERS=178;
public static final int JAVAOP_INOUT_MODE_ONLY_FOR_RPC_AND_HEADERS=179;
public static final int JAVAOP_DOC_BARE_CAN_HAVE_ONLY_ONE_PARAM_IN_BODY=180;
public static final int PROPG_GROUP_ALREADY_APPLIED=181;
public static final int PROPG_NAME_ALREADY_TAKEN=182;
public static final int PROXY_MODEL_NOT_EDITED=183;
public static final int PROXY_GEN_ABORTED_MESSAGE=184;
public static final int WSDL2JAVA_UNWRAP_ONLY_WHEN_DATA_BINDING=185;
public static final int WSDL2JAVA_CLASS_PACKAGE_NOT_SPECIFIED=186;
public static final int WSDL2JAVA_CLASS_PACKAGE_NAME_INVALID=187;
public static final int WSDL2JAVA_VALUE_TYPE_PACKAGE_NOT_SPECIFIED=188;
public static final int WSDL2JAVA_VALUE_TYPE_PACKAGE_NAME_INVALID=189;
public static final int SOAPBD_REQUEST_ELEMENT_SUFFIX=190;
public static final int SOAPBD_RESPONSE_ELEMENT_SUFFIX=191;
public static final int SOAPBD_RESPONSE_TYPE_SUFFIX=192;
public static final int SOAPBD_PARAMETERS=193;

/**
 * These four keys index entries that are slash-rooted image paths rather than messages; they are
 * the keys to pass to getIcon and getImage. SERVICE_ICON and PROXY_ICON name the same PNG path,
 * and the JMS and PL/SQL keys name GIF files.
 */
public static final int SERVICE_ICON = 194;
public static final int PROXY_ICON = 195;
public static final int JMS_SERVICE_ICON = 196;
public static final int PLSQL_SERVICE_ICON = 197;

/**
 * JMSWS_ keys: send, receive and reply-to each have a connection factory message and a destination
 * message. The two REPLY_TO_DIFFERENT texts state that the reply factory and destination must not
 * equal the send ones.
 */
public static final int JMSWS_PACKAGE_VALIDATION_ERROR = 198;
public static final int JMSWS_PACKAGE_INVALID_ERROR = 199;
public static final int JMSWS_SEND_CONNECTION_FACTORY_VALIDATION_ERROR = 200;
public static final int JMSWS_SEND_DESTINATION_ERROR = 201;
public static final int JMSWS_RECEIVE_CONNECTION_FACTORY_VALIDATION_ERROR = 202;
public static final int JMSWS_RECEIVE_DESTINATION_ERROR = 203;
public static final int JMSWS_REPLY_TO_CONNECTION_FACTORY_VALIDATION_ERROR = 204;
public static final int JMSWS_REPLY_TO_DESTINATION_ERROR = 205;
public static final int JMSWS_REPLY_TO_DIFFERENT_CONNECTION_FACTORY_VALIDATION_ERROR = 206;
public static final int JMSWS_REPLY_TO_DIFFERENT_DESTINATION_ERROR = 207;
/**
 * The text requires at least one Send or Receive operation. The next key rejects the characters &
 * and < in a topic durable subscription name, and the last gives the inclusive range for
 * Expiration.
 */
public static final int JMSWS_MUST_SPECIFY_JMS_SERVICE_ERROR = 208;
public static final int JMSWS_DURABLE_SUBSCRIPTION_NAME_ILLEGAL_ERROR = 209;
public static final int JMSWS_EXPIRATION_OUT_OF_RANGE = 210;

/**
 * PLSQL_ keys cover selecting program units, naming the Java package for generated files, picking
 * a valid database package and supplying a database connection.
 */
public static final int PLSQL_NO_PROGRAM_UNITS_SELECTED = 211;
public static final int PLSQL_NO_JAVA_PACKAGE_SPECIFIED = 212;
public static final int PLSQL_PACKAGE_INVALID_ERROR = 213;
public static final int PLSQL_NO_DB_PACKAGE_CHOSEN = 214;
public static final int PLSQL_DB_PACKAGE_INVALID = 215;
public static final int PLSQL_CONNECTION_ERROR = 216;
public static final int PLSQL_NO_CONNECTION_SUPPLIED = 217;
/**
 * {0} appears twice in the text, so the single connection name argument fills both the sentence
 * and the hint after the blank line.
 */
public static final int PLSQL_CONNECTION_NOT_FOUND = 218;
/**
 * Both texts require the field to begin with addtypemap= and then a colon-separated value: two
 * parts for the Java type mappings, five for the user type map.
 */
public static final int PLSQL_JAVA_TYPE_MAP_STRING_START_INVALID = 219;
public static final int PLSQL_USER_TYPE_MAP_STRING_START_INVALID = 220;

/**
 * WSRM_ keys. The _POSITIVE texts describe a value that must be above zero, while the
 * _NOT_NEGATIVE texts for the acknowledgement and retry limits also allow zero.
 */
public static final int WSRM_ACK_INTERVAL_POSITIVE = 221;
public static final int WSRM_MAX_AGE_POSITIVE = 222;
public static final int WSRM_ORDERING_INTERVAL_POSITIVE = 223;
public static final int WSRM_CLEANUP_INTERVAL_POSITIVE = 224;
public static final int WSRM_ACK_LIMIT_NOT_NEGATIVE = 225;
public static final int WSRM_MESSAGE_STORE_NOT_DEFINED = 226;
public static final int WSRM_LISTENER_PORT_POSITIVE = 227;
public static final int WSRM_POLL_INTERVAL_POSITIVE = 228;
public static final int WSRM_RETRY_INTERVAL_POSITIVE = 229;
public static final int WSRM_RETRY_LIMIT_NOT_NEGATIVE = 230;
/**
 * The repository keys: REPOS_NAME_NOT_NEEDED_FOR_JDBC and DATASOURCE_IS_ENOUGH report settings
 * that should be left out, and each NO_CONNECTION_ key names one missing connection property.
 */
public static final int WSRM_NO_REPOSITORY = 231;
public static final int WSRM_REPOS_NAME_NOT_NEEDED_FOR_JDBC = 232;
public static final int WSRM_DATASOURCE_IS_ENOUGH = 233;
public static final int WSRM_NO_CONNECTION_DRIVER = 234;
public static final int WSRM_NO_CONNECTION_PASSWORD = 235;
public static final int WSRM_NO_CONNECTION_URL = 236;
public static final int WSRM_NO_CONNECTION_USERNAME = 237;
public static final int WSRM_EXPIRY_POSITIVE = 238;
/**
 * Satisfied when either group maximum idle time or group expiry time is positive. The two keys
 * after it require a reply-to URL for the callback pattern, with the invalid URL as {0}.
 */
public static final int WSRM_NEED_ONE_GROUP_PROPERTY = 239;
public static final int WSRM_CALLBACK_NEEDS_VALID_URL = 240;
public static final int WSRM_INVALID_REPLY_URL = 241;

/**
 * WSM_LOG_ keys: WSM_LOG_DUPLICATE_ATTR_NAME and WSM_LOG_ATTR_WITH_NO_XPATH take the attribute as
 * {0} and the operation as {1}. WSM_LOG_UNNAMED_ATTRIBUTES takes only the operation. The namespace
 * keys pair a prefix with a namespace and report either one missing.
 */
public static final int WSM_LOG_DUPLICATE_ATTR_NAME = 242;
public static final int WSM_LOG_UNNAMED_ATTRIBUTES = 243;
public static final int WSM_LOG_INVALID_NS_PREFIX = 244;
public static final int WSM_LOG_NS_WITHOUT_PREFIX = 245;
public static final int WSM_LOG_PREFIX_WITHOUT_NS = 246;
public static final int WSM_LOG_INVALID_NS_URI = 247;
public static final int WSM_LOG_BLANK_NS = 248;
public static final int WSM_LOG_ATTR_WITH_NO_XPATH = 249;

/**
 * Confirmation dialogs from here to JAVAWS_ANNOTATIONS_WILL_BE_REMOVED come as pairs, a _TITLE key
 * at an even index and its question at the next odd index. JAVAWS_OLD_SEI_WILL_BE_OVERWRITTEN is
 * the only question in this run that takes an argument, the interface name.
 */
public static final int JAVAWS_MAPPING_AND_WSDL_WILL_BE_OVERWRITTEN_TITLE = 250;
public static final int JAVAWS_MAPPING_AND_WSDL_WILL_BE_OVERWRITTEN = 251;
public static final int JAVAWS_WSDL_WILL_BE_OVERWRITTEN_TITLE = 252;
public static final int JAVAWS_WSDL_WILL_BE_OVERWRITTEN = 253;
public static final int JAVAWS_CUSTOM_CONTEXT_ROOT_WILL_BE_IGNORED_TITLE = 254;
public static final int JAVAWS_CUSTOM_CONTEXT_ROOT_WILL_BE_IGNORED = 255;
public static final int JAVAWS_OLD_WSDL_WILL_BE_OVERWRITTEN_TITLE = 256;
public static final int JAVAWS_OLD_WSDL_WILL_BE_OVERWRITTEN = 257;
public static final int JAVAWS_OLD_MAPPING_FILE_WILL_BE_OVERWRITTEN_TITLE = 258;
public static final int JAVAWS_OLD_MAPPING_FILE_WILL_BE_OVERWRITTEN = 259;
public static final int JAVAWS_OLD_SEI_WILL_BE_OVERWRITTEN_TITLE = 260;
public static final int JAVAWS_OLD_SEI_WILL_BE_OVERWRITTEN = 261;
public static final int JAVAWS_ANNOTATIONS_WILL_BE_REMOVED_TITLE = 262;
public static final int JAVAWS_ANNOTATIONS_WILL_BE_REMOVED = 263;
/**
 * One title is shared by two variants. The KNOWN_NAME text takes the new name as {0} and the
 * previous name as {1}, while the UNKNOWN_NAME text takes only the previous name and is followed
 * by JAVAWS_RENAMED_SERVICE_NAME_PROMPT as the label for choosing the new one.
 */
public static final int JAVAWS_SERVICE_RENAMED_IN_WSDL_TITLE = 264;
public static final int JAVAWS_SERVICE_RENAMED_IN_WSDL_KNOWN_NAME = 265;
public static final int JAVAWS_SERVICE_RENAMED_IN_WSDL_UNKNOWN_NAME = 266;
public static final int JAVAWS_RENAMED_SERVICE_NAME_PROMPT = 267;
/**
 * Title and question pairs again. REGENERATE_PROXY_CHECK takes one name as {0}; SHARED_SEI_CHECK
 * takes the endpoint interface as {0} and the web service in the same project as {1}.
 */
public static final int REGENERATE_PROXY_TITLE = 268;
public static final int REGENERATE_PROXY_CHECK = 269;
public static final int SHARED_SEI_TITLE = 270;
public static final int SHARED_SEI_CHECK = 271;

/**
 * PORT_ keys: the first takes the port class as {0} and the binding class as {1}. Each WSIF text
 * either ties a port kind to its matching port type or requires one property, a valid class name,
 * JNDI name or provider URL.
 */
public static final int PORT_CANNOT_EXPOSE_THIS_BINDING = 272;
public static final int PORT_WSIF_EJB_MUST_EXPOSE_EJB_PORT_TYPE = 273;
public static final int PORT_WSIF_JAVA_MUST_EXPOSE_JAVA_PORT_TYPE = 274;
public static final int PORT_WSIF_PLSQL_MUST_EXPOSE_PLSQL_PORT_TYPE = 275;
public static final int PORT_WSIF_CLASSLOADER_MUST_BE_VALID_CLASS_NAME = 276;
public static final int PORT_WSIF_INIT_CTX_FAC_MUST_BE_VALID_CLASS_NAME = 277;
public static final int PORT_WSIF_JNDI_NAME_MUST_BE_SUPPLIED = 278;
/**
 * The last key, 279, selects the final entry, which has no trailing comma. An entry appended after
 * it needs a comma added there, and a key past the last entry has no text in contents.
 */
public static final int PORT_WSIF_JNDI_PROVIDER_URL_MUST_BE_SUPPLIED = 279;

 /**
  * Caches this class's Class object for the static block. It starts as null and is not final
  * because the conditional expressions below assign it in place.
  */
 private static Class modelArbClass;

  static {
    // On first initialization the field still holds its default null, so the right branch calls
    // classForName with this class's own name, stores the result in the field, and the expression
    // yields that same Class.
    Class c = (modelArbClass != null) ? modelArbClass : (modelArbClass = classForName("oracle.jdeveloper.webservices.model.res.ModelArb"));
    // The fully qualified name of this class is what BundleLoader receives as the name of the
    // bundle to load.
    String bundleClass = c.getName();
    // The statement above has already stored the Class, so this conditional takes the left branch
    // and reuses it without another lookup. Its defining class loader is the one handed to
    // BundleLoader.
    ClassLoader loader = ((modelArbClass != null) ? modelArbClass : (modelArbClass = classForName("oracle.jdeveloper.webservices.model.res.ModelArb"))).getClassLoader();
    // Static blocks and static field initializers run in textual order, so this assignment happens
    // before contents below is assigned. If this statement throws, class initialization fails, and
    // by the language rules later uses of the class then raise NoClassDefFoundError.
    resources = (ArrayResourceBundle) BundleLoader.getBundle(
    bundleClass, loader);
  }

/**
 * Contents of the resource bundle, indexed by the constants above.
 */
  private static final Object[] contents = {
 /* CMN_WSDL_NOT_AVAILABLE */
 "No WSDL document has been specified.",
 /* CMN_WSDL_WITH_NO_CONTENTS */
 "The WSDL document at {0} does not contain sufficient information to create a proxy. At least one port type and a binding of the port type are required.",
 /* CMN_NO_FILE_AT_URL */
 "No file was found at URL {0}. If this is an HTTP URL, please ensure that your proxy settings allow access to the remote system.",
 /* CMN_WSDL_ERROR */
 "The WSDL document is invalid for the following reason:\n\n {0}",
 /* CMN_MAPPING_FILE_ERROR */
 "The mapping file at {0} contains errors.",
 /* CMN_NAME_CONTAINS_INVALID_CHARACTERS */
 "The name {0} contains Unicode characters which are not supported during creation of a web service. Only characters in the Basic Latin and Latin 1 Supplement Unicode blocks may be used.",
 /* WS_CANNOT_FAST_CREATE */
 "A web service cannot be created from this object. Please consult the log window for details.",
 /* WS_SERVICE_NOT_EDITABLE */
 "One or more of the component files of the service is not writable. The service cannot be edited until all of its component files are writable.",
 /* WS_DUPLICATE_OP_NAME */
 "An operation with the name {0} already exists on the port type.",
 /* WS_OPERATION_NOT_FOUND */
 "No operation named {0} exists on the port type.",
 /* WS_CANNOT_INVOKE_WIZARD */
 "Cannot Invoke Wizard",
 /* WS_SERVICE_NOT_FOUND */
 "No service named {0} exists in the WSDL document.",
 /* WS_PORT_NOT_FOUND */
 "No port named {0} exists in the service {1}.",
 /* WS_NO_URI_AFTER_WSDL */
 "A URI cannot be assigned to a service if its WSDL document has already been specified.",
 /* WS_NO_WSDL_AFTER_URI */
 "A WSDL document cannot be specified if a URI has already been assigned to a service.",
 /* WS_NO_WSDL_ON_OLD_SERVICES */
 "A WSDL document cannot be specified for services that already exist.",
 /* WS_NO_PORT_TYPE_AFTER_WSDL */
 "A port type cannot be added to or removed from a service if its WSDL document has already been specified.",
 /* WS_NO_PORT_AFTER_WSDL */
 "A port cannot be added to or removed from a service if its WSDL document has already been specified.",
 /* WS_NO_BINDING_AFTER_WSDL */
 "A binding cannot be added to or removed from a service if its WSDL document has already been specified.",
 /* WS_DUPLICATE_PORT_TYPE_NAME */
 "A port type with the name {0} already exists on the service.",
 /* WS_DUPLICATE_BINDING_NAME */
 "A binding with the name {0} already exists on the service.",
 /* WS_DUPLICATE_PORT_NAME */
 "A port with the name {0} already exists on the service.",
 /* WS_CANNOT_BIND_UNOWNED_PORT_TYPE */
 "A binding cannot be created for the port type {0}, which is not part of a service.",
 /* WS_PORT_TYPE_ON_DIFFERENT_SERVICE */
 "A binding cannot be added for the port type {0}, which is on a different service to the binding.",
 /* WS_PORT_AND_BINDING_ON_DIFFERENT_SERVICES */
 "Port {0} cannot expose binding {1}, which is on a different service.",
 /* WS_MODEL_NOT_EDITED */
 "Model is not being edited",
 /* WS_TARGET_NAMESPACE_LEFT_EMPTY */
 "You must specify a target namespace.",
 /* WS_TYPE_NAMESPACE_LEFT_EMPTY */
 "You must specify a type namespace.",
 /* WS_PORT_NAME_LEFT_EMPTY */
 "A port name must be supplied.",
 /* WS_INVALID_PORT_NAME */
 "The port name {0} is invalid.",
 /* WS_NO_URI_SPECIFIED */
 "Provide a unique name for the web service.",
 /* WS_INVALID_URI */
 "The web service name contains invalid characters.",
 /* WS_INVALID_URI_JAVA */
 "The web service name must contain at least one character that is capable of being used to start a Java identifier.",
 /* WS_INVALID_TNS */
 "The target namespace contains invalid characters.",
 /* WS_INVALID_TYPE_NS */
 "The type namespace contains invalid characters.",
 /* WS_INVALID_NS_URI */
 "The namespace URI {0} contains invalid characters.",
 /* WS_NOT_VALID_PATH */
 "The supplied value is not a valid path.",
 /* WS_SERVICE_NAME_ALREADY_USED */
 "The name of this web service is already used by another web service in this project.",
 /* WS_READ_ONLY_FILE */
 "The file at URL {0} cannot be modified.",
 /* WS_READ_ONLY_FILES */
 "Files at the following URLs cannot be modified:\n\n{0}",
 /* WS_UNWRITEABLE_FILE */
 "The file at URL {0} contains errors and cannot be updated.",
 /* WS_UNWRITEABLE_FILES */
 "Files at the following URLs contain errors and cannot be updated:\n\n{0}",
 /* WS_GEN_ABORTED_MESSAGE */
 "Generation aborted.",
 /* WS_DEFAULT_BINDING_NAME */
 "{0}Binding",
 /* WS_DEFAULT_PORT_NAME */
 "{0}Port",
 /* WS_DEFAULT_PORT_TYPE_NAME */
 "PortType",
 /* WS_DEFAULT_SERVICE_NAME */
 "{0}Service",
 /* WS_NO_MIXING_OF_PORT_TYPES */
 "All port types on a web service must be of the same type.",
 /* WS_PORT_TYPE_ALREADY_ON_ANOTHER_SERVICE */
 "Port type {0} already belongs to a service, and cannot be added to another service.",
 /* WS_PORT_TYPE_NOT_FOUND */
 "No port type named {0} exists on the service.",
 /* WS_BINDING_ALREADY_ON_ANOTHER_SERVICE */
 "Binding {0} already belongs to a service, and cannot be added to another service.",
 /* WS_BINDING_NOT_FOUND */
 "No binding named {0} exists on the service.",
 /* WS_PORT_ALREADY_ON_ANOTHER_SERVICE */
 "Port {0} already belongs to a service, and cannot be added to another service.",
 /* WS_SERVICE_CONTAINS_NO_SOAP_BINDINGS */
 "Service {0} contains no SOAP ports and cannot be used.",
 /* WS_JDEV_JAVA_VERSION_TOO_OLD */
 "JDeveloper is running under Java version {0}, but the target project of the service uses Java version {1}.\n\nFor a J2EE 1.4 (JAX-RPC) service to be created, JDeveloper must not be running with a version of Java earlier than that used by the target project.",
 /* JAVAWS_SOURCE_READ_ONLY */
 "A service based on Java source cannot be created or modified while the file is read-only.",
 /* JAVAWS_SEI_IS_IN_COMPILED_FORM */
 "The service endpoint interface {0} has been found in compiled form only, and cannot be updated.",
 /* JAVAWS_CLASS_IS_IN_COMPILED_FORM */
 "The service class {0} has been found in compiled form only, and cannot be updated.",
 /* JAVAWS_NO_CLASS_SELECTED */
 "A class has not been selected for this web service to expose.",
 /* JAVAWS_CLASS_NOT_AVAILABLE */
 "The class {0} could not be found.",
 /* JAVAWS_CANNOT_MODIFY_EJB_METHODS */
 "The set of methods exposed by an EJB web service cannot be modified.",
 /* JAVAWS_ONLY_SOURCE_RENAMABLE */
 "Only services created from Java source can have operations modified.",
 /* JAVAWS_CLASS_MUST_BE_IN_PACKAGE */
 "The class {0} must be in a package before it can be published as a web service.",
 /* JAVAWS_CLASS_CONTAINS_SYNTAX_ERRORS */
 "The class {0} contains syntax errors.",
 /* JAVAWS_INVALID_CLASS_NAME */
 "The class name {0} is invalid.",
 /* JAVAWS_COULDNT_FIND_CLASS */
 "The class {0} could not be found.",
 /* JAVAWS_CLASS_MUST_BE_PUBLIC */
 "The class {0} must be public.",
 /* JAVAWS_SEI_MUST_BE_PUBLIC */
 "The service endpoint interface {0} must be public.",
 /* JAVAWS_NO_METHODS_ON_CLASS */
 "The class {0} does not contain any methods.",
 /* JAVAWS_CANT_PUBLISH_THIS */
 "Oracle JDeveloper 10g currently does not provide facilities for publishing:\n\n   Business Components for Java\n   Servlets\n\ndirectly as web services. You can however, publish Java classes and EJBs as web services using this wizard. Application Modules can be published as web services by choosing the remote node from the Application Module editor and selecting \"J2EE Web Service\" as one of the Remotable Application Module configurations to be supported.",
 /* JAVAWS_ONLY_STATELESS_EJBS */
 "Only stateless session EJBs can be published.",
 /* JAVAWS_EJB_NOT_FOUND_NAME_UNKNOWN */
 "The EJB exposed by the service could not be found in the target project.",
 /* JAVAWS_CANT_PUBLISH_INTERFACES */
 "Interfaces cannot be directly published as web services.",
 /* JAVAWS_CLASS_DOESNT_IMPLEMENT_ALL_METHODS */
 "The service class {0} does not implement all methods on the endpoint interface {1}.",
 /* JAVAWS_NO_METHODS_SELECTED */
 "No methods were selected. Select one or more methods to publish as a web service.",
 /* JAVAWS_OVERLOADED_METHOD */
 "Method {0}: Overloaded methods cannot be published in a web service.",
 /* JAVAWS_NO_TAGGED_METHODS_PUBLISHABLE */
 "None of the public methods in this class that contain annotations can be published in a web service.",
 /* JAVAWS_NO_PUBLISHABLE_METHODS_ON_CLASS */
 "Class {0} does not contain any public methods publishable in a web service.",
 /* JAVAWS_METHOD_NOT_FOUND */
 "Method {0}: No matching method can be found on class {1}, and a new method cannot be added because the class is not available in source form.",
 /* JAVAWS_ANNOTATION_SYNTAX_ERROR */
 "The syntax of annotation {0} is incorrect.",
 /* JAVAWS_ANNOTATION_UNKNOWN_PARAMETER */
 "A parameter named {1} is not applicable to annotation {0}.",
 /* JAVAWS_INVALID_ANNOTATION_PARAMETER */
 "The value of parameter {1} on annotation {0} is invalid: {2}",
 /* JAVAWS_DUPLICATE_ANNOTATION */
 "The annotation {0} can appear at most once in a comment block.",
 /* JAVAWS_ANNOTATION_INVALID_PARAMETER_VALUE */
 "Parameter {1} on annotation {0} is invalid: {2}",
 /* JAVAWS_ANNOTATION_INVALID */
 "Annotation {0} is invalid: {1}",
 /* JAVAWS_INVALID_STYLE_ANNOTATION */
 "The value of the style attribute must be DOCUMENT or RPC.",
 /* JAVAWS_INVALID_USE_ANNOTATION */
 "The value of the use attribute must be ENCODED or LITERAL.",
 /* JAVAWS_INVALID_STYLE_USE_COMBINATION */
 "The use ENCODED is not available with the style DOCUMENT.",
 /* JAVAWS_NO_PARAMETER_STYLE_ATTRIBUTE_NEEDED */
 "The parameterStyle attribute can only be used when style = \"document\" and use = \"literal\".",
 /* JAVAWS_PARAMETER_STYLE_WRAPPED_OR_BARE */
 "The value of the parameterStyle attribute must be \"wrapped\" or \"bare\".",
 /* JAVAWS_NO_DOCUMENT_WRAPPER_ANNOTATION_NEEDED */
 "The DocumentWrapper annotation can only be used when style = \"document\", use = \"literal\" and documentWrapped = \"true\".",
 /* JAVAWS_WRAPPED_ONLY_FOR_DOC_LIT */
 "Only document-literal operations can be of wrapped style.",
 /* JAVAWS_NO_METHODS_ON_SERVICE_INTERFACE */
 "The service interface {0} declares no methods.",
 /* JAVAWS_SERVICE_INTERFACE_MUST_BE_IN_PACKAGE */
 "The service interface {0} must be declared in a package.",
 /* JAVAWS_NULL_CLASS_NOT_ALLOWED */
 "Select a Java class or Stateless Session EJB to be exposed.",
 /* JAVAWS_CLASS_NAME_INVALID */
 "The name {0} is not a valid Java class name.",
 /* JAVAWS_SEI_COMPILATION_ERROR */
 "The class {0} contains compilation errors which mean the validity of methods could not be determined.",
 /* JAVAWS_EJB_BUT_NO_WS_INTERFACE */
 "A web service interface must be created for the stateless session EJB {0} before it can be exposed as a web service.",
 /* JAVAWS_OPERATION_NOT_DOC_LIT_WRAPPED_BOUND */
 "The operation {0} is not document-wrapped bound in binding {1}.",
 /* JAVAWS_INVALID_SEI_NAME */
 "The service endpoint interface name is not a valid, package-qualified class name.",
 /* JAVAWS_MAPPING_FILE_ERROR */
 "The mapping file at {0} contains syntax errors.",
 /* JAVAWS_MAPPING_FILE_DOESNT_EXIST */
 "The mapping file {0} does not exist.",
 /* JAVAWS_SEI_SYNC */
 "Service Interface Synchronization",
 /* JAVAWS_CONSTANTS_NOT_ALLOWED_ON_SEI */
 "Constants must not be defined on the service endpoint interface.",
 /* JAVAWS_SEI_MUST_IMPLEMENT_REMOTE */
 "The service endpoint interface must implement java.rmi.Remote.",
 /* JAVAWS_SEI_MUST_BE_INTERFACE */
 "The service endpoint interface must be declared as an interface and not a class.",
 /* JAVAWS_EJB_CONTEXT_ROOT */
 "/EJB-{0}",
 /* JAVAWS_CLASS_OF_PORT_TYPE_HAS_ERRORS */
 "The implementation class {0} of port type {1} contains parse errors.",
 /* JAVAWS_SEI_OF_PORT_TYPE_HAS_ERRORS */
 "The service endpoint interface {0} of port type {1} contains parse errors.",
 /* JAVAWS_CANNOT_USE_WSDL */
 "The WSDL document contains the following errors:{0}",
 /* JAVAWS_INVALID_MX_ANNOTATION */
 
 "The annotation {0} is being incorrectly used alongside mutually-exclusive annotations.",
 
			/* JAVAWS_HANDLER_CHAIN_FILE_POINTER_INVALID */
			"The file path {0} of the handler chain does not point to a file.",
			/* JAVAWS_HANDLER_CHAIN_FILE_NOT_VALID_XML */
			"The file path {0} of the handler chain does not point to a valid XML file.",
			/* JAVAWS_HANDLER_CHAIN_NOT_FOUND */
			"A handler chain named {0} does not exist in the handler chain file.",
			/* JAVAWS_HANDLER_INVALID_NAME */
			"The name {0} is not a valid name for a handler.",
			/* JAVAWS_HANDLER_INVALID_CLASS_NAME */
			"The name {0} is not a valid class name.",
			/* JAVAWS_HANDLER_CLASS_NOT_FOUND */
			"Handler class {0} could not be found.",
			/* JAVAWS_HANDLER_PARAMS_IN_WRONG_FORMAT */
			"The initParams value list is not in the correct format.",
			/* JAVAWS_HANDLER_HEADERS_IN_WRONG_FORMAT */
			"The headers value list is not in the correct format.",
			/* JAVAWS_HANDLER_ROLES_IN_WRONG_FORMAT */
			"The roles value list is not in the correct format.",
			/* JAVAWS_HANDLER_NAME_USED_TWICE */
			"The name {0} is used by more than one handler.",
			/* JAVAWS_CLASS_NOT_OUTER_CLASS */
			"The class {0} must be a public outer class in order to be annotated.",
			/* JAVAWS_CLASS_MUST_HAVE_DEFAULT_CTR */
			"The class {0} must have a default constructor in order to be annotated.",
			/* JAVAWS_CLASS_MUST_NOT_HAVE_FINALIZER */
			"The class {0} must not have a finalizer in order to be annotated.",
			/* JAVAWS_SEI_NOT_OUTER_SEI */
			"The endpoint interface {0} must be a public outer interface in order to be annotated.",
			/* JAVAWS_MISPLACED_ANNOTATION_ON_IMPL */
			"The annotation {0} should not appear on the service implementation class.",
			/* JAVAWS_MISPLACED_ANNOTATION_ON_SEI */
			"The annotation {0} should not appear on the service endpoint interface.",
			/* JAVAWS_CLASS_USED_IN_ANOTHER_SERVICE */
			"The class {0} is already used as the implementation of port type {1} of service {2}.",
			/* JAVAWS_WRONG_RUNTIME_VERSION_FOR_ANNOTATIONS_TITLE */
			"Annotations Will Be Ignored",
			/* JAVAWS_WRONG_RUNTIME_VERSION_FOR_ANNOTATIONS */
			"The service is described by annotations which use Java version 1.5 syntax. JDeveloper is currently running under Java version {0}. Annotations will be ignored. Do you wish to continue?",
			/* JAVAWS_INVALID_DEPENDENT_VALUE_TYPE */
			"The class {0} is unsuitable for use as a value type in a web service.",
			/* JAVAWS_INVALID_DEPENDENT_VALUE_TYPES */
			"The classes below are unsuitable for use as value types in a web service:\n\n{0}",
			/* BASEOP_OPERATION_LABEL */
			"Operation {0}:",
			/* BASEOP_RETURN_PART_NAME	 */ "result",
			/* BASEOP_RESPONSE_MESSAGE */ "{0}Response",
			/* BASEOP_INVALID_NAME */
			"The name {0} is not valid as an operation name.",
			/* BASEOP_HEADER_ALREADY_USED */
			"A header of type {0} is already associated with the operation binding.",
			/* BASEOP_OPERATIONS_WITH_SAME_NAME */
			"More than one operation on the port type has the name {0}.",
			/* JAVAOP_INVALID_METHOD_NAME */
			"The method name {0} is invalid.",
			/* JAVAOP_SYNTAX_ERROR */
			"The symbol {0} appears in the signature at an unexpected location.",
			/* JAVAOP_PARAMETER_TYPE_NOT_FOUND */
			"The type {0} of parameter {1} does not exist.",
			/* JAVAOP_INVALID_PARAMETER_TYPE */
			"The parameter type {0} is invalid.",
			/* JAVAOP_INVALID_PARAMETER_NAME */
			"The parameter name {0} is invalid.",
			/* JAVAOP_RETURN_TYPE_NOT_FOUND */
			"The return type {0} does not exist.",
			/* JAVAOP_INVALID_RETURN_TYPE */
			"The return type {0} is invalid.",
			/* JAVAOP_EXCEPTION_CLASS_NOT_FOUND */
			"The exception class {0} does not exist.",
			/* JAVAOP_RUNTIME_EXCEPTION_NOT_ALLOWED */
			"Service methods must not throw java.lang.RuntimeException.",
			/* JAVAOP_RUNTIME_EXCEPTION_SUBCLASS_NOT_ALLOWED */
			"The exception {0} is a subclass of java.lang.RuntimeException, which must not be thrown by service methods.",
			/* JAVAOP_SIGNATURE_NOT_COMPLETE */
			"The signature is not complete.",
			/* JAVAOP_ANNOTATION_SYNTAX_ERROR */
			"The annotation {0} contains syntax errors.",
			/* JAVAOP_ANNOTATION_UNKNOWN_PARAMETER */
			"The parameter {1} is not recognized on annotation {0}.",
			/* JAVAOP_DUPLICATE_ANNOTATION */
			"The annotation {0} appears more than once.",
			/* JAVAOP_ONE_WAY_IS_BOOLEAN */
			"The value of the one-way option must be \"true\" or \"false\".",
			/* JAVAOP_RETURN_TYPE_NOT_VOID */
			"The one-way option can only be specified if the return type of the method is void.",
			/* JAVAOP_UNSERIALIZABLE_RETURN_TYPE */
			"The return type {1} of method {0} cannot be serialized into XML, and no custom serializer has been defined for it.",
			/* JAVAOP_UNSERIALIZABLE_PARAMETER */
			"The parameter {0} of type {1} cannot be serialized into XML, and no custom serializer has been defined for it.",
			/* JAVAOP_UNSERIALIZABLE_TYPE */
			"The type {0} cannot be serialized into XML, and no custom serializer has been defined for it.",
			/* JAVAOP_MULTIPLE_DIMENSION_ARRAY */
			"Multiple dimension arrays can only be published in an RPC-encoded web service.",
			/* JAVAOP_SEI_METHOD_MUST_THROW_REMOTE_EXCEPTION */
			"Method {0} in the service endpoint interface must throw java.rmi.RemoteException.",
			/* JAVAOP_EXCEPTION_NEEDS_CUSTOM_SERIALIZER */
			"The exception class {1} thrown by method {0} cannot be serialized into XML, and no custom serializer has been defined for it.",
			/* JAVAOP_SEI_METHOD_REFERENCES_BAD_TYPE */
			"An exception thrown by method {0} contains a member of type {1}, which cannot be used in a web service.",
			/* JAVAOP_NOT_IN_CLASS_PATH */
			"The class {0} cannot be found in the project's classpath.",
			/* JAVAOP_SEI_METHOD_MUST_NOT_THROW_RUNTIME_EXCEPTION */
			"The exception {1} is a runtime exception, and must not be thrown by method {0} in a service endpoint interface.",
			/* JAVAOP_MULTIPLE_PARTS_IN_DOC_LITERAL */
			"Method {0} must have exactly one input parameter to be exposed in a document-literal service without parameter wrapping.",
			/* JAVAOP_DUPLICATE_TYPE_NAME */ "Another Java type maps to the same type as {0}.", /* JAVAOP_HOLDER_NOT_SUPPORTED */
			"The holder type {0} cannot be used for a parameter that maps to a SOAP body part in a document-literal service.",
			/* JAVAOP_HOLDER_REQUIRED */
			"Parameter {0} maps to a WSDL part that is OUT or IN/OUT, which must be mapped to a holder type.",
			/* JAVAOP_TYPE_MUST_IMPLEMENT_ONE_INTERFACE */
			"The type {0} implements more than one interface, and hence cannot be used as a parameter.",
			/* JAVAOP_TYPE_MUST_NOT_IMPLEMENT_REMOTE */
			"The type {0} cannot be used as a parameter, because it implements java.rmi.Remote.",
			/* JAVAOP_METHOD_NOT_PUBLIC */
			"The non-public method {0} cannot be published in a web service.",
			/* JAVAOP_METHOD_IS_STATIC */
			"The static method {0} cannot be published in a web service.",
			/* JAVAOP_NO_POSITION_GIVEN_FOR_WEB_PARAM */
			"A ParamPart annotation has been found which has no position parameter.",
			/* JAVAOP_NO_PARAM_AT_POSITION */
			"No parameter exists at position {0} in the method, as is specified in a ParamPart annotation defined on the method.",
			/* JAVAOP_MODE_NOT_RECOGNISED */
			"Parameter modes can be only IN, OUT or INOUT.",
			/* JAVAOP_SOAP_HEADER_IS_BOOLEAN */
			"The value of the header parameter must be \"true\" or \"false\".",
			/* JAVAOP_ANNOTATION_ERROR_PREFIX */
			"Method {0}: ",
			/* JAVAOP_CREATED_FROM_OVERLOADED_METHOD */
			"Operation {0} is created from a method {1} that is overloaded on class {2}. Only one overloaded method can be published in a web service described by annotations.",
			/* JAVAOP_DISPLAY_FORMAT */ "Operation {0} [ {1} ]",
			/* JAVAOP_OUT_MODE_ONLY_FOR_RPC_AND_HEADERS */
			"Parameter mode OUT can only be used in an RPC-style binding, or where the parameter has been mapped to a header.",
			/* JAVAOP_INOUT_MODE_ONLY_FOR_RPC_AND_HEADERS */
			"Parameter mode INOUT can only be used in an RPC-style binding, or where the parameter has been mapped to a header.",
			/* JAVAOP_DOC_BARE_CAN_HAVE_ONLY_ONE_PARAM_IN_BODY */
			"Operation {0} must have exactly one parameter as part of the SOAP body when used with a document-bare binding. All other parameters must be mapped to headers.",
/* PROPG_GROUP_ALREADY_APPLIED */
"The PropertyGroup has already been applied to one PropertyGroupOwner.",
/* PROPG_NAME_ALREADY_TAKEN */
"A PropertyGroup has already been associated with the name {0}.",
/* PROXY_MODEL_NOT_EDITED */
"WebServiceProxy is not being edited",
/* PROXY_GEN_ABORTED_MESSAGE */
"Generation aborted.",
/* WSDL2JAVA_UNWRAP_ONLY_WHEN_DATA_BINDING */
"Parameters can only be unwrapped when generation of a data binding has also been selected.",
/* WSDL2JAVA_CLASS_PACKAGE_NOT_SPECIFIED */
"A default package name has not been specified.",
/* WSDL2JAVA_CLASS_PACKAGE_NAME_INVALID */
"The default package name {0} is not valid.",
/* WSDL2JAVA_VALUE_TYPE_PACKAGE_NOT_SPECIFIED */
"A default value types package name has not been specified.",
/* WSDL2JAVA_VALUE_TYPE_PACKAGE_NAME_INVALID */
"The default value types package name {0} is not valid.",
/* SOAPBD_REQUEST_ELEMENT_SUFFIX */
"{0}Element",
/* SOAPBD_RESPONSE_ELEMENT_SUFFIX */
"{0}ResponseElement",
/* SOAPBD_RESPONSE_TYPE_SUFFIX */
"{0}Response",
/* SOAPBD_PARAMETERS */
"parameters",
/* SERVICE_ICON */
"/oracle/jdevimpl/icons/images/j2ee/webServiceIcon.png", 
/* PROXY_ICON */
"/oracle/jdevimpl/icons/images/j2ee/webServiceIcon.png", 
/* JMS_SERVICE_ICON */
"/oracle/jdevimpl/icons/images/j2ee/JMSWebServiceIcon.gif", 
/* PLSQL_SERVICE_ICON */
"/oracle/jdevimpl/icons/images/j2ee/PLSQLWebServiceIcon.gif", 
/* JMSWS_PACKAGE_VALIDATION_ERROR */
"No java package is specified. Provide a java package name.", 
/* JMSWS_PACKAGE_INVALID_ERROR */
"The Java package name is invalid. User must provide a valid Java package identifier.", 
/* JMSWS_SEND_CONNECTION_FACTORY_VALIDATION_ERROR */
"User must provide a JMS send connection factory", 
/* JMSWS_SEND_DESTINATION_ERROR */
"User must provide a JMS send destination", 
/* JMSWS_RECEIVE_CONNECTION_FACTORY_VALIDATION_ERROR */
"User must provide a JMS receive connection factory", 
/* JMSWS_RECEIVE_DESTINATION_ERROR */
"User must provide a JMS recieve destination", 
/* JMSWS_REPLY_TO_CONNECTION_FACTORY_VALIDATION_ERROR */
"User must provide a JMS reply connection factory", 
/* JMSWS_REPLY_TO_DESTINATION_ERROR */
"User must provide a JMS reply destination", 
/* JMSWS_REPLY_TO_DIFFERENT_CONNECTION_FACTORY_VALIDATION_ERROR */
"JMS reply connection factory cannot be the same as the send connection factory.", 
/* JMSWS_REPLY_TO_DIFFERENT_DESTINATION_ERROR */
"JMS reply destination cannot be the same as the send destination.", 
/* JMSWS_MUST_SPECIFY_JMS_SERVICE_ERROR */
"The JMS web service cannot be generated.\n\nThere must be at least either a Send or a Receive operation defined for the service to be publishable.", 
/* JMSWS_DURABLE_SUBSCRIPTION_NAME_ILLEGAL_ERROR */
"The topic durable subscription name contains one or more illegal characters.\n\nThe following characters cannot be used in a topic durable subscription name:\n\n'&' '<'", 
/* JMSWS_EXPIRATION_OUT_OF_RANGE */
"The Expiration field is out of range. The value must fall between 0 and 2147483647 inclusive.", 
/* PLSQL_NO_PROGRAM_UNITS_SELECTED */
"No program units were selected. Select one or more program units to publish as a web service.",
/* PLSQL_NO_JAVA_PACKAGE_SPECIFIED */
"No Java package is specified. Provide a java package name for generated Java files.",
/* PLSQL_PACKAGE_INVALID_ERROR */
"The Java package name is invalid. User must provide a valid Java package identifier.",
/* PLSQL_NO_DB_PACKAGE_CHOSEN */
"No database package has been chosen to publish. Choose a database package from a database connection to publish as a web service.",
/* PLSQL_DB_PACKAGE_INVALID */
"The package you have chosen is listed as being invalid. Recompile the package in the database, correct any compilation errors, and then try again.",
/* PLSQL_CONNECTION_ERROR */
"An error occurred while accessing a database connection.",
/* PLSQL_NO_CONNECTION_SUPPLIED */
"A database connection was not specified.",
/* PLSQL_CONNECTION_NOT_FOUND */
"The database connection \"{0}\" could not be found.\n\nCheck that a connection named \"{0}\" is open in the Database Connections node of the navigator.",
/* PLSQL_JAVA_TYPE_MAP_STRING_START_INVALID */
"The SQL and PL/SQL Datatype to Java Mappings field is invalid. It must begin with 'addtypemap=' and end with a value in the format: <sql opaque type>:<java wrapper class>.",
/* PLSQL_USER_TYPE_MAP_STRING_START_INVALID */
"The SQL and PL/SQL User Type Map Options field is invalid. It must begin with 'addtypemap=' and end with a value in the format: <plsql type>:<java>:<sql type>:<sql2plsql>:<plsql2sql>.",
/* WSRM_ACK_INTERVAL_POSITIVE */
"The acknowledgement interval must be a positive number.",
/* WSRM_MAX_AGE_POSITIVE */
"The maximum message store age must be a positive number.",
/* WSRM_ORDERING_INTERVAL_POSITIVE */
"The ordering interval must be a positive number.",
/* WSRM_CLEANUP_INTERVAL_POSITIVE */
"The cleanup interval must be a positive number.",
/* WSRM_ACK_LIMIT_NOT_NEGATIVE */
"The acknowledgement limit must be a non-negative number.",
/* WSRM_MESSAGE_STORE_NOT_DEFINED */
"No location has been given for the message repository.",
/* WSRM_LISTENER_PORT_POSITIVE */
"The standalone listener port number must be positive.",
/* WSRM_POLL_INTERVAL_POSITIVE */
"The poll interval must be a positive number.",
/* WSRM_RETRY_INTERVAL_POSITIVE */
"The retry interval must be a positive number.",
/* WSRM_RETRY_LIMIT_NOT_NEGATIVE */
"The retry limit must be a non-negative number.",
/* WSRM_NO_REPOSITORY */
"No client repository details have be supplied.",
/* WSRM_REPOS_NAME_NOT_NEEDED_FOR_JDBC */
"A client repository name is not needed when the repository type is JDBC.",
/* WSRM_DATASOURCE_IS_ENOUGH */
"No other connection properties should be supplied when a data source name is given.",
/* WSRM_NO_CONNECTION_DRIVER */
"A connection driver class has not been specified for the client repository.",
/* WSRM_NO_CONNECTION_PASSWORD */
"A connection password has not been specified for the client repository.",
/* WSRM_NO_CONNECTION_URL */
"A JDBC connection URL has not been specified for the client repository.",
/* WSRM_NO_CONNECTION_USERNAME */
"A connection username has not been specified for the client repository.",
/* WSRM_EXPIRY_POSITIVE */
"The expiry time must be a positive number.",
/* WSRM_NEED_ONE_GROUP_PROPERTY */
"At least one of group maximum idle time and group expiry time must be set to a positive number.",
/* WSRM_CALLBACK_NEEDS_VALID_URL */
"A reply-to URL is required when the reply pattern is callback.",
/* WSRM_INVALID_REPLY_URL */
"The callback reply-to URL {0} is invalid.",
/* WSM_LOG_DUPLICATE_ATTR_NAME */
"Logging attribute name {0} is used more than once on operation {1}.",
/* WSM_LOG_UNNAMED_ATTRIBUTES */
"One or more logging attributes on operation {0} have not been given names.",
/* WSM_LOG_INVALID_NS_PREFIX */
"Namespace prefix {0} is not a valid XML name.",
/* WSM_LOG_NS_WITHOUT_PREFIX */
"Namespace {0} has been declared without a prefix.",
/* WSM_LOG_PREFIX_WITHOUT_NS */
"Namespace prefix {0} does not refer to a namespace.",
/* WSM_LOG_INVALID_NS_URI */
"{0} is not a valid URI.",
/* WSM_LOG_BLANK_NS */
"The list of namespace declarations contains a blank entry.",
/* WSM_LOG_ATTR_WITH_NO_XPATH */
"Logging attribute {0} on operation {1} has no XPath defined.",
/* JAVAWS_MAPPING_AND_WSDL_WILL_BE_OVERWRITTEN_TITLE */
"Confirm Regenerate WSDL and Mapping File",
/* JAVAWS_MAPPING_AND_WSDL_WILL_BE_OVERWRITTEN */
"The annotations on the source class of the service will be used to regenerate the mapping file and WSDL document. Any changes you have made to these files will be lost.\n\nDo you want to continue?",
/* JAVAWS_WSDL_WILL_BE_OVERWRITTEN_TITLE */
"Confirm Regenerate WSDL",
/* JAVAWS_WSDL_WILL_BE_OVERWRITTEN */
"The source class and mapping file of the service will be used to regenerate the WSDL document. Any changes you have made to the WSDL document will be lost.\n\nDo you want to continue?",
/* JAVAWS_CUSTOM_CONTEXT_ROOT_WILL_BE_IGNORED_TITLE */
"Confirm Ignore ContextPath",
/* JAVAWS_CUSTOM_CONTEXT_ROOT_WILL_BE_IGNORED */
"The contextPath component of the Deployment annotation will be ignored by JDeveloper, and the context root giving access to the service will be that of the project. You can modify the context root after generation by editing the WebServices.deploy deployment profile.\n\nDo you want to continue?",
/* JAVAWS_OLD_WSDL_WILL_BE_OVERWRITTEN_TITLE */
"Confirm Overwrite WSDL",
/* JAVAWS_OLD_WSDL_WILL_BE_OVERWRITTEN */
"A WSDL document already exists at the location that the WSDL document of the new service will be copied to.\n\nDo you want to continue?",
/* JAVAWS_OLD_MAPPING_FILE_WILL_BE_OVERWRITTEN_TITLE */
"Confirm Overwrite Mapping File",
/* JAVAWS_OLD_MAPPING_FILE_WILL_BE_OVERWRITTEN */
"A mapping file already exists at the location that the mapping file of the new service will be copied to.\n\nDo you want to continue?",
/* JAVAWS_OLD_SEI_WILL_BE_OVERWRITTEN_TITLE */
"Confirm Overwrite Service Endpoint Interface",
/* JAVAWS_OLD_SEI_WILL_BE_OVERWRITTEN */
"An interface named {0} already exists and will be overwritten by the service endpoint interface for the new service.\n\nDo you want to continue?",
/* JAVAWS_ANNOTATIONS_WILL_BE_REMOVED_TITLE */
"Confirm Regenerate Source File",
/* JAVAWS_ANNOTATIONS_WILL_BE_REMOVED */
"The source file of the service contains web service annotations. By regenerating the service from a WSDL document and mapping file, the annotations will no longer be relevant and will be removed.\n\nDo you want to continue?",
/* JAVAWS_SERVICE_RENAMED_IN_WSDL_TITLE */
"Service Renamed in WSDL",
/* JAVAWS_SERVICE_RENAMED_IN_WSDL_KNOWN_NAME */
"Since the service {1} was last generated, its name in the WSDL document has changed to {0}. This change will be reflected in the navigator once generation is complete.\n\nDo you want to continue?",
/* JAVAWS_SERVICE_RENAMED_IN_WSDL_UNKNOWN_NAME */
"Since the service {0} was last generated, its name in the WSDL document has changed. The following service names were found in the WSDL document. Please select the correct new name of the service. This change will be reflected in the navigator once generation is complete.",
/* JAVAWS_RENAMED_SERVICE_NAME_PROMPT */
"&Service Name:",
/* REGENERATE_PROXY_TITLE */
"Regenerate Proxy", 
/* REGENERATE_PROXY_CHECK */
"A proxy already exists for {0} in the project, and continuing with generation will overwrite files generated previously.\n\nDo you wish to continue?",
/* SHARED_SEI_TITLE */
"Shared Service Endpoint Interface",
/* SHARED_SEI_CHECK */
"The service endpoint interface {0} will be shared by the proxy and the web service {1}, which is part of the same project. Subsequent changes to the service may change the endpoint interface and cause compilation errors in the proxy.\n\nTo avoid this problem, you are recommended to create the proxy in a different project from the service.\n\nDo you wish to continue?",
/* PORT_CANNOT_EXPOSE_THIS_BINDING */
"A port of class {0} cannot expose a binding of class {1}.",
/* PORT_WSIF_EJB_MUST_EXPOSE_EJB_PORT_TYPE */
"A WSIF EJB port can only expose an EJB port type.",
/* PORT_WSIF_JAVA_MUST_EXPOSE_JAVA_PORT_TYPE */
"A WSIF Java port can only expose a Java port type.",
/* PORT_WSIF_PLSQL_MUST_EXPOSE_PLSQL_PORT_TYPE */
"A WSIF PL/SQL port can only expose a PL/SQL port type.",
/* PORT_WSIF_CLASSLOADER_MUST_BE_VALID_CLASS_NAME */
"The class loader property of a WSIF Java port must be a valid class name.",
/* PORT_WSIF_INIT_CTX_FAC_MUST_BE_VALID_CLASS_NAME */
"The initial context factory property of a WSIF EJB port must be a valid class name.",
/* PORT_WSIF_JNDI_NAME_MUST_BE_SUPPLIED */
"The JNDI name of the EJB must be supplied on a WSIF EJB port.",
/* PORT_WSIF_JNDI_PROVIDER_URL_MUST_BE_SUPPLIED */
"The JNDI provider URL must be supplied for a WSIF EJB port."
};


  /**
   * Returns the shared bundle itself, the same object on each call, for code that needs an
   * ArrayResourceBundle rather than these static helpers.
   */
  public static final ArrayResourceBundle getInstance() {
    // Reading resources here triggers class initialization on first use, so the bundle is always
    // loaded before it is returned.
    return resources;
  }

  /**
   * Fetches the entry for one of the constants above as a String. The key goes unchanged to
   * getStringImpl on the shared bundle, and only positions 0 to 279 have entries in contents.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  /**
   * Forwards the key unchanged to getCharImpl on the shared bundle. The key indexes the same
   * contents array as getString does.
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  /**
   * Forwards the key unchanged to getIntegerImpl on the shared bundle, with the same indexing as
   * the other lookups.
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * Overrides the superclass hook and returns the static array itself, not a copy. Every instance
   * therefore shares one array, and a change to any element would show in every lookup.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Takes the arguments already collected in an array, given in placeholder index order, with
   * element 0 for {0}. It suits any pattern, whatever its number of slots.
   */
  public static String format(int key, Object[] parameters) {
    return resources.formatImpl(key, parameters);
  }

  /**
   * One-argument overload for patterns with only {0}, such as WS_DEFAULT_PORT_NAME or
   * PLSQL_CONNECTION_NOT_FOUND, whose {0} occurs twice.
   */
  public static String format(int key, Object obj0) {
    return resources.formatImpl(key, obj0);
  }

  /**
   * obj0 is for {0} and obj1 for {1}, whatever order they appear in the sentence. For
   * JAVAOP_SEI_METHOD_MUST_NOT_THROW_RUNTIME_EXCEPTION, pass the method name first and the
   * exception second, even though the text names the exception first.
   */
  public static String format(int key, Object obj0, Object obj1) {
    return resources.formatImpl(key, obj0, obj1);
  }

  /**
   * Fits patterns that reach {2}, such as JAVAWS_INVALID_ANNOTATION_PARAMETER (annotation,
   * parameter, reason) and JAVAWS_CLASS_USED_IN_ANOTHER_SERVICE (class, port type, service).
   */
  public static String format(int key, Object obj0, Object obj1, Object obj2) {
    return resources.formatImpl(key, obj0, obj1, obj2);
  }

  /**
   * Forwards the key to getIconImpl. The matching entries are the image paths at SERVICE_ICON
   * through PLSQL_SERVICE_ICON, not message texts.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  /**
   * Forwards the key to getImageImpl, using the same icon keys and path entries as getIcon.
   */
  public static Image getImage(int key){
    return resources.getImageImpl(key);
  }


  /**
   * Loads a class by name, rethrowing a missing class as
   * NoClassDefFoundError.
   */
  static Class classForName(String s) {
    // Static initializers may not throw checked exceptions, so the checked ClassNotFoundException
    // from Class.forName is turned into an unchecked Error here.
    try {
      // Class.forName uses the caller's class loader. The static block passes this class's own
      // name, so the lookup finds the class already being initialized.
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      // The new error is built from the message text alone. An Error thrown from a static
      // initializer propagates as is rather than wrapped in ExceptionInInitializerError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
