package oracle.jdeveloper.runner;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Japanese variant of the run manager messages. The _ja suffix is the ResourceBundle naming
 * convention for the Japanese locale. Entries are addressed by int id rather than by string key,
 * and the class is final, so no subclass can replace the table.
 */
public final class RunMgrArb_ja extends ArrayResourceBundle {

    /**
     * The bundle is looked up under the base class name RunMgrArb, with that class's loader, and
     * not under this class's own name. So every static accessor below reads whichever bundle that
     * lookup returns, which need not be the contents table of this class. The result is cast to
     * ArrayResourceBundle. If the lookup returns any other kind of bundle, the cast throws during
     * static initialization, the first use of this class fails with ExceptionInInitializerError,
     * and later uses fail with NoClassDefFoundError. Static fields are initialized in textual
     * order, so while this call runs, contents (declared at the end of the class) is still null.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(RunMgrArb.class.getName(), 
                 RunMgrArb.class.getClassLoader());

    /**
     * Ids are positions in the contents table and run without gaps from 0 to 98. They are
     * compile-time constants, so Java copies their values into each class that uses them when that
     * class is compiled. After renumbering, callers that are not recompiled keep selecting the old
     * positions. A new message takes id 99, and its text is appended as the last entry of
     * contents.
     */
    public static final int RUN_CONFIGURATION_DEFAULT_NAME=0;
    public static final int RUN_CONFIGURATION_CUSTOM_NAME=1;
    public static final int STARTER_ERROR_NOT_EXIST=2;
    public static final int STARTER_ERROR_NOT_RUNNABLE=3;
    /**
     * STARTER_CHECKING_DEFAULT and the warning after it both take two arguments, the target {0}
     * and the default target {1}. Their id order matters to callers that pick one or the other by
     * constant.
     */
    public static final int STARTER_CHECKING_DEFAULT=4;
    public static final int STARTER_WARNING_CONTEXT_NODE_NOT_RUNNABLE=5;
    public static final int STARTER_ERROR_COMPILER_BUSY=6;
    public static final int COMPILER_ERRORS_TITLE=7;
    public static final int COMPILER_ERRORS_MESSAGE=8;
    public static final int CANT_FIND_SOURCE_TITLE=9;
    /**
     * The three CANT_FIND_SOURCE_MESSAGE entries are separate texts, not parts of one message. _1
     * takes a package {0} and a file name {1}, _2 takes a file name {0}, and _3 takes a class name
     * {0}.
     */
    public static final int CANT_FIND_SOURCE_MESSAGE_1=10;
    public static final int CANT_FIND_SOURCE_MESSAGE_2=11;
    public static final int CANT_FIND_SOURCE_MESSAGE_3=12;
    public static final int CANT_FIND_SOURCE_LOOKED_IN_PROJECT=13;
    /**
     * The four radio texts from here, and REMOTE_CONNECT_SAVE_CHECKBOX, end in a marker written as
     * an ampersand and a letter in parentheses. The marker is stored as part of the text itself.
     */
    public static final int CANT_FIND_SOURCE_RADIO_PROJECT=14;
    public static final int CANT_FIND_SOURCE_RADIO_URL_CHOOSER=15;
    public static final int CANT_FIND_SOURCE_RADIO_GENERATE_STUB=16;
    public static final int CANT_FIND_SOURCE_RADIO_DONT_ASK=17;
    /**
     * FIND_SOURCE_TITLE_1 takes a package {0} and a file name {1}, following the same argument
     * order as CANT_FIND_SOURCE_MESSAGE_1. FIND_SOURCE_TITLE_2 takes only a file name.
     */
    public static final int FIND_SOURCE_TITLE_1=18;
    public static final int FIND_SOURCE_TITLE_2=19;
    /**
     * REMOTE_CONNECT_LABEL is just "{0}:", so all of its wording comes from the argument.
     */
    public static final int REMOTE_CONNECT_LABEL=20;
    public static final int REMOTE_CONNECT_SAVE_CHECKBOX=21;
    /**
     * STARTING_OC4J_USING_PORTS takes three arguments in the order HTTP, RMI, JMS.
     * REVERTING_PORTS_TO uses the same order.
     */
    public static final int STARTING_OC4J_USING_PORTS=22;
    /**
     * Each of the five conflict lines from here takes one argument, the port that the service is
     * moved to.
     */
    public static final int HTTP_PORT_CONFLICT_DETECTED=23;
    public static final int RMI_PORT_CONFLICT_DETECTED=24;
    public static final int JMS_PORT_CONFLICT_DETECTED=25;
    public static final int IIOP_PORT_CONFLICT_DETECTED=26;
    public static final int IIOP_SSL_PORT_CONFLICT_DETECTED=27;
    /**
     * The dialog text and title for the port conflict are separate entries from the per-port log
     * lines above them.
     */
    public static final int PORT_CONFLICT_DETECTED_EXPLANATION=28;
    public static final int PORT_CONFLICT_DETECTED_DIALOG_TITLE=29;
    public static final int OC4J_STARTUP_CANCELED_BY_USER=30;
    public static final int REVERTING_PORTS_TO=31;
    /**
     * REVERTING_IIOP_PORTS_TO takes two arguments, the IIOP port {0} followed by the IIOP-SSL port
     * {1}.
     */
    public static final int REVERTING_IIOP_PORTS_TO=32;
    public static final int STARTING_OC4J_ALERT=33;
    /**
     * In J2EE_NAME_COLLISION_LOG_WARNING, and in both J2EE_WEBAPP_NAME_COLLISION entries, the {0}
     * placeholder sits between single quotes that are written twice (''). Keep that form when
     * editing these texts.
     */
    public static final int J2EE_NAME_COLLISION_LOG_WARNING=34;
    public static final int J2EE_NAME_COLLISION_LOG_DETAILS_1=35;
    public static final int J2EE_NAME_COLLISION_LOG_DETAILS_2=36;
    /**
     * J2EE_NAME_COLLISION_MESSAGE takes no arguments; the affected projects are listed through the
     * log entries above it.
     */
    public static final int J2EE_NAME_COLLISION_MESSAGE=37;
    public static final int J2EE_NAME_COLLISION_DIALOG_TITLE=38;
    public static final int J2EE_NAME_COLLISION_STARTUP_CANCELED=39;
    public static final int J2EE_WEBAPP_NAME_COLLISION_1=40;
    public static final int J2EE_WEBAPP_NAME_COLLISION_2=41;
    public static final int UNABLE_TO_OBTAIN_PASSWORD_FROM_PRINCIPALS_XML=42;
    /**
     * MESG_URI_STRING takes the URI string as {0}.
     */
    public static final int MESG_URI_STRING=43;
    public static final int STATUS_EMBEDDED_SERVER_STARTED=44;
    public static final int STATUS_EMBEDDED_SERVER_FAILED_TO_START=45;
    public static final int LOG_EMBEDDED_SERVER_FAILED_TO_START=46;
    /**
     * OC4J_STARTER_NAME holds the literal text OC4J, unchanged in this table.
     */
    public static final int OC4J_STARTER_NAME=47;
    public static final int OC4J_STARTER_DISPLAYABLE=48;
    public static final int OC4J_EXISTING_INSTANCE_STILL_TERMINATING=49;
    public static final int OC4J_CHOOSE_SERVER_INSTALL_PROMPT=50;
    public static final int OC4J_DISPLAY_NAME_IN_RUN_MANAGER=51;
    public static final int OC4J_UNABLE_TO_FIND_SERVER_JAR=52;
    public static final int OC4J_AUTO_SHUTDOWN=53;
    public static final int OC4J_SHUTDOWN_REQUESTED=54;
    public static final int OC4J_WAITING_FOR_OC4J_TO_STARTUP=55;
    /**
     * OC4J_USE_THE_FOLLOWING_URL has no placeholder. OC4J_TARGET_URL_ERR is only a prefix followed
     * by {0}, so the URL is passed to that entry.
     */
    public static final int OC4J_UNABLE_TO_BROWSE_AUTOMATICALLY=56;
    public static final int OC4J_USE_THE_FOLLOWING_URL=57;
    public static final int OC4J_TARGET_URL_ERR=58;
    public static final int OC4J_TARGET_URL_MESG=59;
    public static final int OC4J_WEB_APP_RUNNER_LOADING_STATUS_MESSAGE=60;
    /**
     * OC4J_ERROR_CREATING_RUNNER_HTML takes the error detail as {0}.
     */
    public static final int OC4J_ERROR_CREATING_RUNNER_HTML=61;
    public static final int OC4J_HTTP_PORT_STILL_NOT_READY=62;

    /**
     * Each starter error from here takes the target as {0}. The two servlet-class entries and
     * OC4J_SERVLET_STARTER_ERROR_NOT_SERVLET also take a class name as {1}.
     * OC4J_STARTER_ERROR_MISSING_WEBXML takes the HTML root directory as {1}.
     */
    public static final int OC4J_EJB_STARTER_ERROR_MISSING_EJB_JAR_XML=63;
    public static final int OC4J_SERVLET_STARTER_ERROR_SERVLET_CLASS_NOT_PUBLIC=64;
    public static final int OC4J_SERVLET_STARTER_ERROR_SERVLET_CLASS_ABSTRACT=65;
    public static final int OC4J_SERVLET_STARTER_ERROR_NOT_SERVLET=66;
    public static final int OC4J_SERVLET_STARTER_ERROR_NO_SERVLET_MAPPING=67;
    public static final int OC4J_STARTER_ERROR_FILE_IN_JAR=68;
    public static final int OC4J_STARTER_ERROR_FILE_NOT_IN_HTML_ROOT=69;
    public static final int OC4J_STARTER_ERROR_FILE_IN_DATABASE=70;
    public static final int OC4J_STARTER_ERROR_MISSING_WEBXML=71;
    public static final int OC4J_STARTER_ERROR_WEBXML_FOOTER=72;
    public static final int OC4J_ADDING_WEB_XML=73;

    /**
     * OC4J_SOAP_DD_READ_ERROR takes the descriptor as {0}. The three SOAP entries after it take no
     * arguments.
     */
    public static final int OC4J_SOAP_DD_READ_ERROR=74;
    public static final int OC4J_SOAP_SERVICE_XML_UPDATE_FAILURE=75;
    public static final int OC4J_SOAP_APP_XML_UPDATE_FAILURE=76;
    public static final int OC4J_SOAP_UNPACKING_FAILURE=77;

    /**
     * Some entries from here start with a newline, and OC4J_CHECKING_EJB_LOOKUPS_FAILED contains
     * one in the middle, so their output spans more than one line.
     */
    public static final int OC4J_CHECKING_EJB_LOOKUPS_SKIPPED_DUE_TO_TIMEOUT=78;
    public static final int OC4J_CHECKING_EJB_LOOKUPS_STARTING=79;
    public static final int OC4J_CHECKING_EJB_LOOKUPS_SUCCESSFUL=80;
    public static final int OC4J_CHECKING_EJB_LOOKUPS_FAILED=81;
    /**
     * OC4J_CHECKING_EJB_LOOKUPS_WARNING_EJB_JAR_NOT_SEARCHED takes the error as {0} and the EJB
     * JAR as {1}. The entry after it takes the EJB as {0} and the error as {1}.
     */
    public static final int OC4J_CHECKING_EJB_LOOKUPS_WARNING_EJB_JAR_NOT_SEARCHED=82;
    public static final int OC4J_CHECKING_EJB_LOOKUPS_WARNING_EJB_NOT_FOUND=83;
    public static final int OC4J_CHECKING_EJB_LOOKUPS_ERROR_LOOKUP_FAILED_INITIAL_CONTEXT=84;
    public static final int OC4J_CHECKING_EJB_LOOKUPS_UNEXPECTED_ERROR=85;

    public static final int OC4J_APP_AVAILABLE_AT=86;
    /**
     * OC4J_STARTUP_TIME takes the elapsed startup time as {0}.
     */
    public static final int OC4J_STARTUP_TIME=87;

    public static final int OC4J_WARNING_TIMEOUT_WAITING_FOR_STARTUP=88;
    public static final int OC4J_CHECK_HTTP_PROXY_SETTINGS=89;
    public static final int OC4J_WARNING_UNKNOWN_HOST_EXCEPTION=90;
    public static final int OC4J_ATTEMPTING_TO_LAUNCH_BROWSER_ANYWAY=91;

    /**
     * EMBEDDED_SERVER_PREFERENCES_MENU_ITEM also carries the parenthesized ampersand marker. The
     * two entries after it are a message and a title used as a pair.
     */
    public static final int EMBEDDED_SERVER_PREFERENCES_MENU_ITEM=92;
    public static final int EMBEDDED_SERVER_ALREADY_RUNNING_MESSAGE=93;
    public static final int EMBEDDED_SERVER_ALREADY_RUNNING_TITLE=94;

    public static final int READY_MESSAGE_RECEIVED=95;
    /**
     * ZOMBIE_DETECTED_MESSAGE and ZOMBIE_DETECTED_TITLE form a message and title pair; neither
     * takes arguments.
     */
    public static final int ZOMBIE_DETECTED_MESSAGE=96;
    public static final int ZOMBIE_DETECTED_TITLE=97;
    public static final int WARNING_USER_CANCELLED_STARTUP=98;

    /**
     * Returns the bundle loaded once during class initialization. Every call returns that same
     * object, which is not necessarily an instance of this class.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Reads the id from the shared bundle, not from this instance's table. The id should be one of
     * the constants above, from 0 to 98.
     */
    public static String getString(int id) {
        return resources.getStringImpl(id);
    }

    /**
     * Uses the same id space as getString. Every entry in this class's own table is a String.
     */
    public static char getChar(int id) {
        return resources.getCharImpl(id);
    }

    /**
     * Uses the same id space as getString. Every entry in this class's own table is a String.
     */
    public static Integer getInteger(int id) {
        return resources.getIntegerImpl(id);
    }

    /**
     * Returns this instance's own table, where each entry's position is its id. Entry 0 is
     * selected by RUN_CONFIGURATION_DEFAULT_NAME and entry 98 by WARNING_USER_CANCELLED_STARTUP,
     * so the table holds 99 entries. The table order must match the constants exactly. Inserting
     * or removing an entry moves every later message onto the wrong id, and an id past the end has
     * no entry at all. Every entry here is a String, and several hold numbered placeholders such
     * as {0} and {1} that take the arguments passed to the format methods.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Array form for any number of arguments; the overloads below cover one, two and three.
     * Arguments are matched to {0}, {1}, {2} by position, so the array needs at least as many
     * elements as the entry has distinct placeholders.
     */
    public static String format(int id, Object[] arguments) {
        return resources.formatImpl(id, arguments);
    }

    /**
     * Suits entries with only {0}, such as the five port conflict lines or OC4J_TARGET_URL_MESG.
     */
    public static String format(int id, Object argument) {
        return resources.formatImpl(id, argument);
    }

    /**
     * Suits two-placeholder entries. For STARTER_CHECKING_DEFAULT, argument1 is the target named
     * in {0} and argument2 is the default target named in {1}.
     */
    public static String format(int id, Object argument1, Object argument2) {
        return resources.formatImpl(id, argument1, argument2);
    }

    /**
     * Suits the three-port entries. For STARTING_OC4J_USING_PORTS with 8080, 1099 and 5000, the
     * text reads HTTP=8080, RMI=1099, JMS=5000.
     */
    public static String format(int id, Object argument1, Object argument2, Object argument3) {
        return resources.formatImpl(id, argument1, argument2, argument3);
    }


    // Messages indexed by position; the index constants above select entries.
    private static final Object[] contents = new Object[] {
                                  "\u30C7\u30D5\u30A9\u30EB\u30C8" /* Default */, 
                "\u30AB\u30B9\u30BF\u30E0" /* Custom */, 
                              "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u5B58\u5728\u3057\u306A\u3044\u305F\u3081\u3001\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" /* The target {0} could not be run because it no longer exists. */, 
                              "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u5B9F\u884C\u53EF\u80FD\u3067\u306F\u306A\u3044\u305F\u3081\u3001\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" /* The target {0} could not be run because it is not runnable. */, 
                              "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u5B9F\u884C\u53EF\u80FD\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u5B9F\u884C\u30BF\u30FC\u30B2\u30C3\u30C8{1}\u304C\u5B9F\u884C\u53EF\u80FD\u304B\u3069\u3046\u304B\u78BA\u8A8D\u3057\u307E\u3059\u3002" /* Target {0} is not runnable -- checking whether default runnable target {1} is runnable */, 
                              "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u5B9F\u884C\u53EF\u80FD\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30BF\u30FC\u30B2\u30C3\u30C8{1}\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002" /* Target {0} is not runnable -- using default runnable target {1}. */, 
                               "\u30B3\u30F3\u30D1\u30A4\u30E9\u304C\u30D3\u30B8\u30FC\u306E\u3068\u304D\u306F\u30D7\u30ED\u30BB\u30B9\u3092\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" /* Unable to start process because compiler is busy. */, 
                                   "\u30B3\u30F3\u30D1\u30A4\u30E9\u30FB\u30A8\u30E9\u30FC" /* Compiler Errors */, 
                              "\u30B3\u30F3\u30D1\u30A4\u30E9\u3067\u30A8\u30E9\u30FC\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F\u3002\u7D9A\u884C\u3057\u307E\u3059\u304B\u3002" /* Errors were found by compiler.  Continue? */, 
                               "\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093" /* Cannot find source file */, 
                              "\u30D1\u30C3\u30B1\u30FC\u30B8{0}\u306E\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u3001\u30D5\u30A1\u30A4\u30EB\u540D{1}\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002" /* Cannot find source file for package {0} with filename {1}. */, 
                              "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002" /* Cannot find a source file named {0}. */, 
                              "{0}\u3068\u3044\u3046\u30AF\u30E9\u30B9\u306E\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002" /* Cannot find a source file for a class named {0}. */, 
                              "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8{0}\u306F\u691C\u7D22\u6E08\u3067\u3059\u3002" /* The project {0} has been searched. */, 
                                 "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u5185\u306E\u30D5\u30A1\u30A4\u30EB\u3092\u691C\u7D22(&P)" /* Search for File in Project */, 
                         "\u300C\u30D5\u30A1\u30A4\u30EB\u3092\u958B\u304F\u300D\u30C0\u30A4\u30A2\u30ED\u30B0\u3092\u4F7F\u7528\u3057\u3066\u30D5\u30A1\u30A4\u30EB\u3092\u691C\u7D22(&O)" /* Look for File using Open File Dialog */, 
                            "\u30AF\u30E9\u30B9\u306E\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u30FB\u30B9\u30BF\u30D6\u3092\u751F\u6210(&G)" /* Generate a Source File Stub for the Class */, 
                      "\u3053\u306E\u30D5\u30A1\u30A4\u30EB\u306B\u3064\u3044\u3066\u306F\u4ECA\u5F8C\u78BA\u8A8D\u3057\u306A\u3044(&A)" /* Do not ask about this file again */, 
                   "\u30D1\u30C3\u30B1\u30FC\u30B8{0}\u3001\u30D5\u30A1\u30A4\u30EB\u540D{1}\u306E\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u691C\u7D22" /* Searching for Source File for Package {0}, File Name {1} */, 
                            "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u691C\u7D22" /* Searching for Source file named {0} */, 
                                           "{0}:", 
        "\u30C7\u30D0\u30C3\u30AC\u306B\u63A5\u7D9A\u3059\u308B\u524D\u306B\u30C0\u30A4\u30A2\u30ED\u30B0\u30FB\u30DC\u30C3\u30AF\u30B9\u3092\u8868\u793A\u3057\u306A\u3044(&S)" /* Do not show this dialog again before connecting to debugger */, 
               "[\u6B21\u306E\u30DD\u30FC\u30C8\u3092\u4F7F\u7528\u3057\u3066OC4J\u3092\u8D77\u52D5: HTTP={0}\u3001RMI={1}\u3001JMS={2}\u3002]", 
"****  HTTP\u30DD\u30FC\u30C8\u306E\u7AF6\u5408\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002HTTP\u30DD\u30FC\u30C8\u306F\u30DD\u30FC\u30C8{0}\u306B\u518D\u5272\u5F53\u3066\u3055\u308C\u307E\u3059\u3002", 
"****  RMI\u30DD\u30FC\u30C8\u306E\u7AF6\u5408\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002RMI\u30DD\u30FC\u30C8\u306F\u30DD\u30FC\u30C8{0}\u306B\u518D\u5272\u5F53\u3066\u3055\u308C\u307E\u3059\u3002", 
"****  JMS\u30DD\u30FC\u30C8\u306E\u7AF6\u5408\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002JMS\u30DD\u30FC\u30C8\u306F\u30DD\u30FC\u30C8{0}\u306B\u518D\u5272\u5F53\u3066\u3055\u308C\u307E\u3059\u3002", 
"****  IIOP\u30DD\u30FC\u30C8\u306E\u7AF6\u5408\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002IIOP\u30DD\u30FC\u30C8\u306F\u30DD\u30FC\u30C8{0}\u306B\u518D\u5272\u5F53\u3066\u3055\u308C\u307E\u3059\u3002", 
"****  IIOP SSL\u30DD\u30FC\u30C8\u306E\u7AF6\u5408\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F\u3002IIOP SSL\u30DD\u30FC\u30C8\u306F\u30DD\u30FC\u30C8{0}\u306B\u518D\u5272\u5F53\u3066\u3055\u308C\u307E\u3059\u3002", 
"\u30DD\u30FC\u30C8\u306E\u7AF6\u5408\u304C\u691C\u51FA\u3055\u308C\u3001\u5F71\u97FF\u306E\u3042\u308B\u30DD\u30FC\u30C8\u304C\u81EA\u52D5\u7684\u306B\u4F7F\u7528\u53EF\u80FD\u306A\u30DD\u30FC\u30C8\u306B\u518D\u5272\u5F53\u3066\u3055\u308C\u307E\u3057\u305F\u3002\u8A73\u7D30\u306F\u30ED\u30B0\u30FB\u30A6\u30A3\u30F3\u30C9\u30A6\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC\u306F\u3001\u65B0\u3057\u3044\u30DD\u30FC\u30C8\u5272\u5F53\u3066\u3092\u4F7F\u7528\u3057\u3066\u8D77\u52D5\u3057\u307E\u3059\u3002\u7D9A\u884C\u3059\u308B\u5834\u5408\u306F\u300COK\u300D\u3001\u30DD\u30FC\u30C8\u5272\u5F53\u3066\u3092\u5143\u306E\u5024\u306B\u623B\u3059\u5834\u5408\u306F\u300C\u53D6\u6D88\u300D\u3092\u62BC\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u53D6\u308A\u6D88\u3057\u305F\u5834\u5408\u3001OC4J\u30B5\u30FC\u30D0\u30FC\u306F\u8D77\u52D5\u3055\u308C\u307E\u305B\u3093\u3002", 
                         "\u30DD\u30FC\u30C8\u306E\u7AF6\u5408\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F" /* Port Conflict Detected */, 
                                  "****  OC4J\u306E\u8D77\u52D5\u306F\u30E6\u30FC\u30B6\u30FC\u306B\u3088\u308A\u53D6\u308A\u6D88\u3055\u308C\u307E\u3057\u305F\u3002" /* ****  OC4J Startup Canceled by User. */, 
                                  "****  \u30DD\u30FC\u30C8\u5272\u5F53\u3066\u3092\u6B21\u306E\u5024\u306B\u623B\u3059: HTTP={0}\u3001RMI={1}\u3001JMS={2}\u3002", 
                                          "****  IIOP\u30DD\u30FC\u30C8\u5272\u5F53\u3066\u3092\u6B21\u306E\u5024\u306B\u623B\u3059: IIOP={0}\u3001IIOP-SSL={1}\u3002", 
                                         "OC4J\u57CB\u8FBC\u307F\u30B5\u30FC\u30D0\u30FC\u8B66\u544A" /* OC4J Embedded Server Warning */, 
"****  \u8B66\u544A: \u6B21\u306EJ2EE\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306B\u306F\u3001\u305D\u308C\u305E\u308C''{0}''\u3068\u3044\u3046\u540D\u524D\u306E\u51FA\u529B\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u304C\u3042\u308A\u307E\u3059:", 
"****  \u8B66\u544A: \u51FA\u529B\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u540D\u306E\u91CD\u8907\u306F\u3001\u73FE\u5728\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u306EOC4J\u3067\u306F\u554F\u984C\u306E\u539F\u56E0\u3068\u306A\u308B\u5834\u5408\u304C\u3042\u308A\u307E\u3059\u3002", 
"**** \u8B66\u544A: JDeveloper\u306E\u30EA\u30EA\u30FC\u30B9\u30FB\u30CE\u30FC\u30C8\u3067\u3001\u8A73\u7D30(2591173)\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
"\u73FE\u5728\u306E\u30EF\u30FC\u30AF\u30B9\u30DA\u30FC\u30B9\u5185\u306E\u3044\u304F\u3064\u304B\u306EJ2EE\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306F\u3001\u51FA\u529B\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u540D\u304C\u91CD\u8907\u3057\u3066\u304A\u308A\u3001\u3053\u308C\u306F\u73FE\u5728\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u306EOC4J\u3067\u306F\u554F\u984C\u306E\u539F\u56E0\u3068\u306A\u308B\u3053\u3068\u304C\u308F\u304B\u3063\u3066\u3044\u307E\u3059\u3002\u3053\u306E\u554F\u984C\u3092\u56DE\u907F\u3059\u308B\u305F\u3081\u306B\u3001\u51FA\u529B\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u540D\u3092\u5909\u66F4\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u8A72\u5F53\u3059\u308B\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306E\u30EA\u30B9\u30C8\u306F\u30ED\u30B0\u30FB\u30A6\u30A3\u30F3\u30C9\u30A6\u3092\u53C2\u7167\u3057\u3001\u8A73\u7D30\u306A\u8AAC\u660E\u306F\u300C\u30D8\u30EB\u30D7\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC\u306E\u8D77\u52D5\u3092\u7D9A\u884C\u3057\u307E\u3059\u304B\u3002" 
                                                                          /* Several J2EE projects in the current workspace have output directories with identical names.  These projects are known to cause problems with the current version of OC4J.  To avoid this problem, change the output directories used by these projects.  For a full list of all the affected projects, see the log window.  Detailed instructions can be obtained by clicking the 'Help' button.  Would you like to continue starting up the embedded OC4J server? */ , 
                                   "\u57CB\u8FBC\u307FOC4J\u3067\u306E\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u540D\u306E\u91CD\u8907" /* Identical Directory Names Found in Embedded OC4J */, 
                      "\u57CB\u8FBC\u307FOC4J\u306E\u8D77\u52D5\u304C\u53D6\u308A\u6D88\u3055\u308C\u307E\u3057\u305F\u3002" /* Starting Embedded OC4J has been canceled. */, 
          "****  \u8B66\u544A: \u73FE\u5728\u306E\u30EF\u30FC\u30AF\u30B9\u30DA\u30FC\u30B9\u306B\u3042\u308B\u8907\u6570\u306E\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u3067\u540C\u3058J2EE Web\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u540D''{0}''\u3092\u4F7F\u7528\u3057\u3066\u3044\u307E\u3059\u3002", 
"****  OC4J\u3067\u306F\u5404Web\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u3054\u3068\u306B\u7570\u306A\u308B\u540D\u524D\u304C\u5FC5\u8981\u3067\u3059\u3002Web\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u540D\u304C''{0}''\u3067\u3042\u308B\u6700\u5F8C\u306B\u30C7\u30D7\u30ED\u30A4\u3055\u308C\u305F\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306E\u307F\u304C\u57CB\u8FBC\u307FOC4J\u3067\u5B9F\u884C\u3055\u308C\u307E\u3059\u3002", 
                                "****  principals.xml\u304B\u3089\u30D1\u30B9\u30EF\u30FC\u30C9\u3092\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093\u3002\u30C7\u30D5\u30A9\u30EB\u30C8\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002", 
                                     "URI\u306E\u6587\u5B57\u5217\u306F\u6B21\u306E\u3068\u304A\u308A\u3067\u3059: {0}", 
                                      "\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC\u3092\u8D77\u52D5\u3057\u307E\u3057\u305F\u3002" /* Embedded OC4J Server was started. */, 
                            "\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC\u306E\u8D77\u52D5\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" /* Embedded OC4J Server failed to start. */, 
                             "####  \u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC\u3092\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002", 
                                                   "OC4J", 
                                   "\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC\u5185" /* Runs within Embedded OC4J Server */, 
                                       "\u524D\u306E\u57CB\u8FBC\u307FOC4J\u30D7\u30ED\u30BB\u30B9\u304C\u7D42\u4E86\u3057\u3066\u304B\u3089\u65B0\u898F\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u8D77\u52D5\u3057\u3066\u304F\u3060\u3055\u3044\u3002" /* Please launch a new instance after the previous embedded OC4J process is terminated. */, 
                 "\u5B9F\u884C/\u30C7\u30D0\u30C3\u30B0\u7528\u306B\u4F7F\u7528\u3059\u308BOC4J\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3092\u9078\u629E\u3057\u307E\u3059\u3002" /* Choose the OC4J installation to use for running/debugging. */, 
                                               "\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC" /* Embedded OC4J Server */, 
                  "oc4j.jar\u307E\u305F\u306Forion.jar\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002" /* oc4j.jar or orion.jar not found. */, 
    "[\u30B5\u30FC\u30D0\u30FC\u306E\u4ED6\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u304C\u307E\u3060\u52D5\u4F5C\u4E2D\u3067\u3059\u3002JDeveloper\u306F\u30B7\u30E3\u30C3\u30C8\u30C0\u30A6\u30F3\u3057\u3066\u304B\u3089\u30B5\u30FC\u30D0\u30FC\u3092\u518D\u8D77\u52D5\u3057\u307E\u3059\u3002]" /* [Another instance of the server is still operational. JDeveloper will shutdown and then restart the server.] */, 
                                            "[\u30B5\u30FC\u30D0\u30FC\u306E\u30B7\u30E3\u30C3\u30C8\u30C0\u30A6\u30F3\u30FB\u30EA\u30AF\u30A8\u30B9\u30C8\u3092\u9001\u4FE1\u4E2D...]" /* [Sending shutdown request to server...] */, 
                                       "[\u30B5\u30FC\u30D0\u30FC\u306E\u521D\u671F\u5316\u51E6\u7406\u4E2D...]" /* [Server is starting up...] */, 
                                    "****  \u30D6\u30E9\u30A6\u30B6\u3092\u81EA\u52D5\u3067\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" /* ****  Unable to launch browser automatically. */, 
"****  OC4J\u521D\u671F\u5316\u5B8C\u4E86\u5F8C\u3001\u30D6\u30E9\u30A6\u30B6\u3067\u6B21\u306EURL\u3092\u4F7F\u7528:", 
                                                    "****    {0}", 
                                        "\u30BF\u30FC\u30B2\u30C3\u30C8URL -- {0}" /* Target URL -- {0} */, 
                                            "\u30ED\u30FC\u30C9\u4E2D..." /* Loading... */, 
                                         "WebAppRunner.html\u306E\u4F5C\u6210\u30A8\u30E9\u30FC: {0}" /* Error creating WebAppRunner.html: {0} */, 
"****  15\u79D2\u7D4C\u904E\u3057\u307E\u3057\u305F\u304C\u3001\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC\u4E0A\u306EHTTP\u30DD\u30FC\u30C8\u306F\u307E\u3060\u6E96\u5099\u304C\u3067\u304D\u3066\u3044\u307E\u305B\u3093\u3002", 
                           "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306E\u30BD\u30FC\u30B9\u30D1\u30B9\u306Bejb-jar.xml\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u3089\u306A\u3044\u305F\u3081\u3001\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u3092\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" /* Cannot run target {0} because there is no ejb-jar.xml file in the project source path. */, 
  "\u30B5\u30FC\u30D6\u30EC\u30C3\u30C8\u30FB\u30AF\u30E9\u30B9{1}\u306Fpublic\u3067\u306A\u3044\u305F\u3081\u3001\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u30B5\u30FC\u30D6\u30EC\u30C3\u30C8\u3068\u3057\u3066\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" /* Cannot run target {0} as a servlet since servlet class {1} is not public. */, 
 "\u30B5\u30FC\u30D6\u30EC\u30C3\u30C8\u30FB\u30AF\u30E9\u30B9{1}\u306Fabstract\u3067\u3042\u308B\u305F\u3081\u3001\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u30B5\u30FC\u30D6\u30EC\u30C3\u30C8\u3068\u3057\u3066\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" /* Cannot run target {0} as a servlet since servlet class {1} is defined as abstract. */, 
"\u30AF\u30E9\u30B9{1}\u306Fjavax.servlet.GenericServlet\u3092\u62E1\u5F35\u3057\u306A\u3044\u305F\u3081\u3001\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u30B5\u30FC\u30D6\u30EC\u30C3\u30C8\u3068\u3057\u3066\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" /* Cannot run target {0} as a servlet since class {1} does not extend javax.servlet.GenericServlet. */, 
 "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u3092\u30B5\u30FC\u30D6\u30EC\u30C3\u30C8\u3068\u3057\u3066\u958B\u59CB\u3067\u304D\u307E\u305B\u3093\u3002\u7406\u7531\u306F\u3001web.xml\u306B\u3053\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u30B5\u30FC\u30D6\u30EC\u30C3\u30C8\u30FB\u30DE\u30C3\u30D4\u30F3\u30B0\u304C\u542B\u307E\u308C\u306A\u3044\u305F\u3081\u3067\u3059\u3002" /* Cannot run target {0} as a servlet since there is no servlet-mapping for the target in your web.xml. */, 
                     "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u3001JAR\u307E\u305F\u306FZip\u30D5\u30A1\u30A4\u30EB\u5185\u306B\u3042\u308B\u305F\u3081\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" /* The target {0} could not be run because it is located within a JAR or Zip file. */, 
"Web\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u3001\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306EHTML\u30EB\u30FC\u30C8\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u5185\u306B\u306A\u3044\u305F\u3081\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" /* The Web target {0} could not be run because it is not located within your project's HTML root directory. */, 
                                      "\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u5185\u306B\u3042\u308B\u305F\u3081\u3001\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3002" /* The target {0} could not be run because it is located within the database. */, 
"web.xml\u30D5\u30A1\u30A4\u30EB\u304C\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306EHTML\u30EB\u30FC\u30C8\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u306B\u898B\u3064\u304B\u3089\u306A\u3044\u305F\u3081\u3001\u30BF\u30FC\u30B2\u30C3\u30C8{0}\u306F\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093: {1}\u3002" /* The target {0} could not be run because its web.xml file was not found in the project's HTML root directory: {1}. */, 
                                  "web.xml\u30D5\u30A1\u30A4\u30EB\u306FOC4J\u30B5\u30FC\u30D0\u30FC\u4E0A\u3067\u5B9F\u884C\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" /* The web.xml file must be onto the OC4J server to run. */, 
                                    "web.xml\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u3092\u5B9F\u884C\u3059\u308B\u306B\u306Fweb.xml\u30D5\u30A1\u30A4\u30EB\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002" /* A web.xml file was not found.  Creating a web.xml file for running your project. */, 
    "SOAP\u30B5\u30FC\u30D3\u30B9\u30FB\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF{0}\u306F\u3001\u8AAD\u53D6\u308A\u3067\u304D\u307E\u305B\u3093\u3002SOAP\u30B5\u30FC\u30D3\u30B9\u306F\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC\u3067\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002" /* The SOAP Service Deployment Descriptor {0} cannot be read. It will not be available in the embedded OC4J server. */, 
                "SOAP\u30EB\u30FC\u30BF\u30FC\u306Eservices.xml\u30D5\u30A1\u30A4\u30EB\u3092\u5909\u66F4\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC\u3067\u4F7F\u7528\u3067\u304D\u308BSOAP\u30B5\u30FC\u30D3\u30B9\u304C\u3042\u308A\u307E\u305B\u3093\u3002" /* The SOAP router's services.xml file could not be modified.  There are no SOAP services available in the embedded OC4J server. */, 
                    "SOAP\u30EB\u30FC\u30BF\u30FC\u306E\u30AF\u30E9\u30B9\u30D1\u30B9\u3092\u66F4\u65B0\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u3044\u304F\u3064\u304B\u306ESOAP\u30B5\u30FC\u30D3\u30B9\u306F\u3001\u4F9D\u5B58\u3059\u308B\u30AF\u30E9\u30B9\u304C\u5B58\u5728\u3057\u306A\u3044\u305F\u3081\u5931\u6557\u3059\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002" /* The SOAP router's classpath could not be updated.  Some SOAP services may fail because dependent classes were not available. */, 
                             "SOAP EAR\u30D5\u30A1\u30A4\u30EB\u3092\u89E3\u51CD\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC\u3067\u4F7F\u7528\u3067\u304D\u308BSOAP\u30B5\u30FC\u30D3\u30B9\u306F\u3042\u308A\u307E\u305B\u3093\u3002" /* The SOAP EAR file could not be unpacked.  There are no SOAP services available in the embedded OC4J server. */, 
"\n****  \u8B66\u544A: JDev\u3067\u306EOC4J\u306E\u8D77\u52D5\u304C\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8\u3057\u305F\u305F\u3081\u3001EJB\u304C\u6B63\u5E38\u306B\u30C7\u30D7\u30ED\u30A4\u3055\u308C\u305F\u304B\u3069\u3046\u304B\u306E\u78BA\u8A8D\u306F\u30B9\u30AD\u30C3\u30D7\u3055\u308C\u307E\u3059\u3002", 
                            "\nEJB\u304C\u57CB\u8FBC\u307FOC4J\u306B\u6B63\u5E38\u306B\u30C7\u30D7\u30ED\u30A4\u3055\u308C\u305F\u304B\u3069\u3046\u304B\u3092\u78BA\u8A8D\u4E2D...", 
                         "EJB\u306F\u3059\u3079\u3066\u6B63\u5E38\u306B\u30C7\u30D7\u30ED\u30A4\u3055\u308C\u307E\u3057\u305F\u3002", 
"****  \u8B66\u544A: EJB\u306F\u4E00\u90E8\u6B63\u5E38\u306B\u30C7\u30D7\u30ED\u30A4\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002EJB\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306F\u30C6\u30B9\u30C8\u4E2D\u306B\u5931\u6557\u3059\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002\n****  EJB\u30D9\u30EA\u30D5\u30A1\u30A4\u30A2\u3092\u4F7F\u7528\u3057\u3001ejb-jar.xml\u3092\u53F3\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u300C\u30A8\u30F3\u30BF\u30FC\u30D7\u30E9\u30A4\u30BABean\u306E\u691C\u8A3C\u300D\u3092\u9078\u629E\u3057\u3001EJB\u30E2\u30B8\u30E5\u30FC\u30EB\u306E\u30A8\u30E9\u30FC\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
"****  \u8B66\u544A: EJBS\u306E\u691C\u7D22\u306E\u969B\u306B\u30A8\u30E9\u30FC\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F({0}): EJB JAR {1}\u306F\u691C\u7D22\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002", 
"****  \u8B66\u544A: EJB {0}\u306FInitialContext\u691C\u7D22\u3067\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u30A8\u30E9\u30FC\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F: {1}\u3002", 
  "####  \u30A8\u30E9\u30FC : InitialContext\u306E\u4F5C\u6210\u4E2D\u306B\u6B21\u306E\u4F8B\u5916\u304C\u767A\u751F\u3057\u305F\u305F\u3081\u3001EJB\u304C\u6B63\u5E38\u306B\u30C7\u30D7\u30ED\u30A4\u3055\u308C\u305F\u304B\u3069\u3046\u304B\u306E\u78BA\u8A8D\u306F\u884C\u308F\u308C\u307E\u305B\u3093\u3067\u3057\u305F:", 
          "#### \u30A8\u30E9\u30FC : \u6B21\u306E\u4E88\u671F\u3057\u306A\u3044\u4F8B\u5916\u304C\u767A\u751F\u3057\u305F\u305F\u3081\u3001EJB\u304C\u6B63\u5E38\u306B\u30C7\u30D7\u30ED\u30A4\u3055\u308C\u305F\u304B\u3069\u3046\u304B\u306E\u78BA\u8A8D\u306F\u4E2D\u65AD\u3055\u308C\u307E\u3057\u305F:", 
                          "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306B\u306F\u6B21\u306E\u5834\u6240\u3067\u30A2\u30AF\u30BB\u30B9\u3067\u304D\u307E\u3059:", 
                            "\u57CB\u8FBC\u307FOC4J\u8D77\u52D5\u6642\u9593: {0}\u30DF\u30EA\u79D2\u3002", 
                                      "****  \u8B66\u544A: JDeveloper\u3067\u306EOC4J\u306E\u8D77\u52D5\u306F\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8\u3057\u307E\u3057\u305F\u3002", 
                   "****  \u300CIDE\u8A2D\u5B9A\u300D\u30C0\u30A4\u30A2\u30ED\u30B0\u3067 HTTP\u30D7\u30ED\u30AD\u30B7\u30FB\u30B5\u30FC\u30D0\u30FC\u8A2D\u5B9A\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
"****  \u8B66\u544A: JDeveloper\u306F\u3001\u57CB\u8FBC\u307F\u30B5\u30FC\u30D0\u30FC\u306Eping\u4E2D\u306BUnknownHostException\u3092\u53D7\u3051\u53D6\u308A\u307E\u3057\u305F\u3002", 
                             "****  \u30D6\u30E9\u30A6\u30B6\u3092\u8D77\u52D5\u4E2D...", 
                            "\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC\u306E\u8A2D\u5B9A(&B)...", 
"\u57CB\u8FBC\u307F\u30B5\u30FC\u30D0\u30FC\u306F\u73FE\u5728\u5B9F\u884C\u4E2D\u3067\u3042\u308B\u305F\u3081\u3001\u7BA1\u7406\u30C0\u30A4\u30A2\u30ED\u30B0\u306B\u306F\u73FE\u5728\u5B9F\u884C\u4E2D\u306E\u30EF\u30FC\u30AF\u30B9\u30DA\u30FC\u30B9\u306E\u8A2D\u5B9A\u304C\u8868\u793A\u3055\u308C\u3066\u3044\u307E\u3059\u3002\u5909\u66F4\u3092\u884C\u3046\u3068\u73FE\u5728\u5B9F\u884C\u4E2D\u306E\u30B5\u30FC\u30D0\u30FC\u306B\u5F71\u97FF\u3059\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002\u7D9A\u884C\u3057\u307E\u3059\u304B\u3002", 
                        "\u73FE\u5728\u5B9F\u884C\u4E2D\u306E\u57CB\u8FBC\u307FOC4J\u30B5\u30FC\u30D0\u30FC", 
                              "Oc4jNotifier\u304B\u3089\u6E96\u5099\u5B8C\u4E86\u30E1\u30C3\u30BB\u30FC\u30B8\u3092\u53D7\u4FE1\u3057\u307E\u3057\u305F\u3002", 
"\u65E2\u5B58\u306E\u57CB\u8FBC\u307FOC4J\u30D7\u30ED\u30BB\u30B9\u304C\u5B9F\u884C\u3055\u308C\u3066\u3044\u307E\u3059\u3002JDeveloper\u306E\u3053\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u306B\u3088\u3063\u3066\u8D77\u52D5\u3055\u308C\u305F\u30D7\u30ED\u30BB\u30B9\u3067\u306F\u306A\u3044\u305F\u3081\u3001JDeveloper\u3067\u306F\u3053\u306E\u30D7\u30ED\u30BB\u30B9\u3092\u81EA\u52D5\u7684\u306B\u7D42\u4E86\u3067\u304D\u307E\u305B\u3093\u3002\u7D9A\u884C\u3059\u308B\u524D\u306B\u65E2\u5B58\u306EOC4J\u30D7\u30ED\u30BB\u30B9\u3092\u7D42\u4E86\u3059\u308B\u3053\u3068\u3092\u304A\u85A6\u3081\u3057\u307E\u3059\u3002\u30B5\u30FC\u30D0\u30FC\u306E\u8D77\u52D5\u3092\u7D99\u7D9A\u3057\u307E\u3059\u304B\u3002" /* An embedded OC4J process is already running.  JDeveloper will not be able to terminate this process automatically since it was not launched using this instance of JDeveloper.  It is recommended that you terminate the existing OC4J process before continuing.  Continue starting the server? */, 
                              "\u5B64\u7ACB\u3057\u305F\u57CB\u8FBC\u307FOC4J\u30D7\u30ED\u30BB\u30B9\u304C\u691C\u51FA\u3055\u308C\u307E\u3057\u305F", 
                                 "**** \u30E6\u30FC\u30B6\u30FC\u306B\u3088\u3063\u3066\u30B5\u30FC\u30D0\u30FC\u306E\u8D77\u52D5\u304C\u53D6\u308A\u6D88\u3055\u308C\u307E\u3057\u305F\u3002" /* **** User Canceled Server Startup. */ };
}
