package oracle.jdevimpl.webapp.util;

// class Debug
//
// Contains definitions of debugging constants used to control whether or not
// certain debug statements are executed, and helpers that write debug
// messages to System.err.
public class Debug extends RuntimeException
{
    // .....................................................................
    // Constructors & Destructors
    // .....................................................................

    // enforce the assertion defined by the given boolean value, throwing
    // an exception constructed from the given message string when the
    // specified condition fails to hold
    public static void ensure(boolean condition, String message)
	throws Debug
    {
	// Debug is a RuntimeException, so callers need no throws clause and a failed check unwinds
	// like any unchecked exception.
	if(!condition)
	    throw new Debug(message);
    }
    // enforce the assertion that the given object reference is not null
    public static void ensure(Object object, String message)
	throws Debug
    {
	// A null reference fails the check and throws Debug with the given message.
	ensure(object != null, message);
    }

    /**
     * Private constructors: instances are created only by ensure.
     */
    private Debug()
    {
	;	// DISABLE
    }
    private Debug(String message)
    {
	super(message);
    }

    // .....................................................................
    // Configuration Constants
    // .....................................................................

    // whether or not to enable profiling in addition to debugging
    // (System.property driven)
    public static final String PROFILE_PROPERTY_NAME =
	"jdev.webapp.profile";
    public static final String DEFAULT_PROFILE_PROPERTY =
	"false";
    /**
     * Read once when the class initializes, so setting the property later has no effect.
     * Boolean.valueOf gives true only for "true" in any case; any other text is false.
     */
    public static final String PROFILE_PROPERTY =
	System.getProperty(PROFILE_PROPERTY_NAME, DEFAULT_PROFILE_PROPERTY);
    public static final String DEBUG_PROPERTY_NAME =
	"jdev.webapp.debug";
    public static final String DEFAULT_DEBUG_PROPERTY =
	"false";
    /**
     * DEBUG must stay above the fine-grained flags that read it, since static fields initialize in
     * textual order.
     */
    public static final String DEBUG_PROPERTY =
	System.getProperty(DEBUG_PROPERTY_NAME, DEFAULT_DEBUG_PROPERTY);	
    // master indicator whether or not to invoke DEBUG statements
    // for implementation debugging
    public static final boolean DEBUG =
	Boolean.valueOf(DEBUG_PROPERTY).booleanValue();
    /**
     * PROFILE does not depend on DEBUG; its own property alone turns it on.
     */
    public static final boolean PROFILE =
	Boolean.valueOf(PROFILE_PROPERTY).booleanValue();
    // whether or not to enable asserts
    // (System.property driven)
    public static final String ASSERT_PROPERTY_NAME =
	"jdev.webapp.assert";
    public static final String DEFAULT_ASSERT_PROPERTY =
	"false";
    public static final String ASSERT_PROPERTY =
	System.getProperty(ASSERT_PROPERTY_NAME, DEFAULT_ASSERT_PROPERTY);
    /**
     * ASSERT does not depend on DEBUG either, and ensure does not consult it.
     */
    public static final boolean ASSERT =
	Boolean.valueOf(ASSERT_PROPERTY).booleanValue();

    // .....................................................................
    //
    //  Fine grained debug flags - controlled by system properties and
    //  master debug property.
    //
    // .....................................................................
    
    // dump debug representation of views
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.debug.dump=true
    public static final String DEBUG_DUMP_PROPERTY_NAME = "jdev.webapp.debug.dump";
    public static final String DEBUG_DUMP_DEFAULT_PROPERTY = "false";    
    public static final String DEBUG_DUMP_PROPERTY = System.getProperty(DEBUG_DUMP_PROPERTY_NAME, DEBUG_DUMP_DEFAULT_PROPERTY);
    /**
     * Each fine-grained flag needs the master DEBUG property as well as its own.
     */
    public static final boolean DEBUG_DUMP = DEBUG && Boolean.valueOf(DEBUG_DUMP_PROPERTY).booleanValue();

    // dump debug representation to System.err
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.view.dump=true    
    public static final String DEBUG_VIEW_DUMP_PROPERTY_NAME = "jdev.webapp.view.dump";
    public static final String DEBUG_VIEW_DUMP_DEFAULT_PROPERTY = "false";    
    public static final String DEBUG_VIEW_DUMP_PROPERTY = System.getProperty(DEBUG_VIEW_DUMP_PROPERTY_NAME, DEBUG_VIEW_DUMP_DEFAULT_PROPERTY);
    public static final boolean DEBUG_VIEW_DUMP = DEBUG && Boolean.valueOf(DEBUG_VIEW_DUMP_PROPERTY).booleanValue();

    // dump debug representation to System.err
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.generated.dump=true    
    public static final String DEBUG_GENERATED_DUMP_PROPERTY_NAME = "jdev.webapp.generated.dump";
    public static final String DEBUG_GENERATED_DUMP_DEFAULT_PROPERTY = "false";    
    public static final String DEBUG_GENERATED_DUMP_PROPERTY = System.getProperty(DEBUG_GENERATED_DUMP_PROPERTY_NAME, DEBUG_GENERATED_DUMP_DEFAULT_PROPERTY);
    public static final boolean DEBUG_GENERATED_DUMP = DEBUG && Boolean.valueOf(DEBUG_GENERATED_DUMP_PROPERTY).booleanValue();

    // DEBUG_TRACE is true iff DEBUG=true && jdev.webapp.debug.trace=true    
    // controls a large amount of messages to System.err, when on.
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.debug.trace=true    
    public static final String DEBUG_TRACE_PROPERTY_NAME = "jdev.webapp.debug.trace";
    public static final String DEBUG_TRACE_DEFAULT_PROPERTY = "false";    
    public static final String DEBUG_TRACE_PROPERTY = System.getProperty(DEBUG_TRACE_PROPERTY_NAME, DEBUG_TRACE_DEFAULT_PROPERTY);
    /**
     * DEBUG_TRACE must stay above EVENT_TRACE and SELECTION_TRACE, which read it.
     */
    public static final boolean DEBUG_TRACE = DEBUG && Boolean.valueOf(DEBUG_TRACE_PROPERTY).booleanValue();

    // produce debug trace messages when events occur    
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.debug.trace=true -J-Djdev.webapp.debug.trace.events=true    
    public static final String EVENT_TRACE_PROPERTY_NAME = "jdev.webapp.debug.trace.events";
    public static final String EVENT_TRACE_DEFAULT_PROPERTY = "false";    
    public static final String EVENT_TRACE_PROPERTY = System.getProperty(EVENT_TRACE_PROPERTY_NAME, EVENT_TRACE_DEFAULT_PROPERTY);
    /**
     * Needs three properties set to true: jdev.webapp.debug, jdev.webapp.debug.trace and this one,
     * because DEBUG_TRACE already includes DEBUG.
     */
    public static final boolean EVENT_TRACE = DEBUG_TRACE && Boolean.valueOf(EVENT_TRACE_PROPERTY).booleanValue();

    // produce debug trace messages for the selection    
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.debug.trace=true -J-Djdev.webapp.debug.trace.selection=true    
    public static final String SELECTION_TRACE_PROPERTY_NAME = "jdev.webapp.debug.trace.selection";
    public static final String SELECTION_TRACE_DEFAULT_PROPERTY = "false";    
    public static final String SELECTION_TRACE_PROPERTY = System.getProperty(SELECTION_TRACE_PROPERTY_NAME, SELECTION_TRACE_DEFAULT_PROPERTY);
    public static final boolean SELECTION_TRACE = DEBUG_TRACE && Boolean.valueOf(SELECTION_TRACE_PROPERTY).booleanValue();

    // produce debug messages & diagnostics from the html parser
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.debug.parser=true    
    public static final String DEBUG_PARSER_PROPERTY_NAME = "jdev.webapp.debug.parser";
    public static final String DEBUG_PARSER_DEFAULT_PROPERTY = "false";
    public static final String DEBUG_PARSER_PROPERTY = System.getProperty(DEBUG_PARSER_PROPERTY_NAME, DEBUG_PARSER_DEFAULT_PROPERTY);    
    public static final boolean DEBUG_PARSER = DEBUG && Boolean.valueOf(DEBUG_PARSER_PROPERTY).booleanValue();

    // activate the extra design time features to manipulate the tree.
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.debug.design_time=true    
    public static final String DEBUG_DESIGN_TIME_PROPERTY_NAME = "jdev.webapp.debug.design_time";
    public static final String DEBUG_DESIGN_TIME_DEFAULT_PROPERTY = "false";    
    public static final String DEBUG_DESIGN_TIME_PROPERTY = System.getProperty(DEBUG_DESIGN_TIME_PROPERTY_NAME, DEBUG_DESIGN_TIME_DEFAULT_PROPERTY);
    public static final boolean DEBUG_DESIGN_TIME = DEBUG && Boolean.valueOf(DEBUG_DESIGN_TIME_PROPERTY).booleanValue();

    // activate the extra debugging features for content definitions.
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.debug.content=true    
    public static final String DEBUG_CONTENT_PROPERTY_NAME = "jdev.webapp.debug.content";
    public static final String DEBUG_CONTENT_DEFAULT_PROPERTY = "false";    
    public static final String DEBUG_CONTENT_PROPERTY = System.getProperty(DEBUG_CONTENT_PROPERTY_NAME, DEBUG_CONTENT_DEFAULT_PROPERTY);
    public static final boolean DEBUG_CONTENT = DEBUG && Boolean.valueOf(DEBUG_CONTENT_PROPERTY).booleanValue();

    // activate the extra debugging features for CSS.
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.debug.css=true    
    public static final String DEBUG_CSS_PROPERTY_NAME = "jdev.webapp.debug.css";
    public static final String DEBUG_CSS_DEFAULT_PROPERTY = "false";    
    public static final String DEBUG_CSS_PROPERTY = System.getProperty(DEBUG_CSS_PROPERTY_NAME, DEBUG_CSS_DEFAULT_PROPERTY);
    public static final boolean DEBUG_CSS = DEBUG && Boolean.valueOf(DEBUG_CSS_PROPERTY).booleanValue();

    // activate the viewer specific features
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.debug.viewer=true
    public static final String DEBUG_VIEWER_PROPERTY_NAME = "jdev.webapp.debug.viewer";
    public static final String DEBUG_VIEWER_DEFAULT_PROPERTY = "false";    
    public static final String DEBUG_VIEWER_PROPERTY = System.getProperty(DEBUG_VIEWER_PROPERTY_NAME, DEBUG_VIEWER_DEFAULT_PROPERTY);
    public static final boolean DEBUG_VIEWER = DEBUG && Boolean.valueOf(DEBUG_VIEWER_PROPERTY).booleanValue();
    
    // enable the dual structure tree    
    // jdev -J-Djdev.webapp.debug=true -J-Djdev.webapp.structure.dual=true    
    public static final String DUAL_TREE_PROPERTY_NAME = "jdev.webapp.structure.dual";
    public static final String DUAL_TREE_DEFAULT_PROPERTY = "false";    
    public static final String DUAL_TREE_PROPERTY = System.getProperty(DUAL_TREE_PROPERTY_NAME, DUAL_TREE_DEFAULT_PROPERTY);
    /**
     * Gated by DEBUG as well; without jdev.webapp.debug=true it stays false whatever its own
     * property says.
     */
    public static final boolean DUAL_TREE = DEBUG && Boolean.valueOf(DUAL_TREE_PROPERTY).booleanValue();

    // .....................................................................
    // Public Methods
    // .....................................................................

    public static void writeHeaderLine(String class_name,String method_name)
    {
        // Examples: ("Foo","bar") prints "* * Foo.bar:", (null,"bar") prints "* * bar:", and both
        // null prints "* * " with no colon.
        String line = "* * ";
    
        if ((class_name != null) || (method_name != null))
        {
            if (class_name != null)
            {
                line += class_name;
    
                if (method_name != null)
                    line += ".";
            }
            if (method_name != null)
                line += method_name;
    
            line += ":";
        }
        System.err.println(line);
    }
    
    public static void writeMessageLine(
        String class_name,String method_name,String message )
    {
        writeMessage(class_name,method_name,message);
        System.err.println("");
    }
    
    public static void writeMessage(
        String class_name,String method_name,String message )
    {
        writeHeaderLine(class_name,method_name);
        // No newline after the message; the *Line variants add it.
        System.err.print("    " + message);
    }
    
    public static void writeMessageLine(
        String class_or_method_name,String message )
    {
        // The single name is passed as method_name, so no dot is printed before it.
        writeMessageLine(null,class_or_method_name,message);
    }
    
    public static void writeMessage(
        String class_or_method_name,String message )
    {
        writeMessage(null,class_or_method_name,message);
    }
    public static void writeMessageLine(String message)
    {
        writeMessageLine(null,null,message);
    }
    public static void writeMessage(String message)
    {
        writeMessage(null,null,message);
    }
    public static void writeErrorLine(String class_name,String method_name,String message)
    {
        writeError(class_name,method_name,message);
        System.err.println("");
    }
    public static void writeError(String class_name,String method_name,String message)
    {
        // Starts a fresh line even after write or writeMessage left one open. The result reads "*
        // * ERROR * * Foo.bar:", then the indented message on the next line.
        System.err.print("\n* * ERROR ");
        writeMessage(class_name,method_name,message);
    }
    public static void writeErrorLine(String class_or_method_name,String message)
    {
        writeErrorLine(null,class_or_method_name,message);
    }
    public static void writeError(String class_or_method_name,String message)
    {
        writeError(null,class_or_method_name,message);
    }
    public static void writeErrorLine(String message)
    {
        writeErrorLine(null,null,message);
    }
    public static void writeError(String message)
    {
        writeError(null,null,message);
    }

    public static void writeLine(String message)
    {
        write(message);
        System.err.println("");
    }
    public static void write(String message)
    {
        // Same four-space indent as message bodies, but with no header line.
        System.err.print("    " + message);
    }
}
