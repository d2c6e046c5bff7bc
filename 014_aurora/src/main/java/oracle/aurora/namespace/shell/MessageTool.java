package oracle.aurora.namespace.shell;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base for shell tools. Message ids are looked up first in a bundle named after the subclass's
 * package, then in the default shell bundle.
 */
public class MessageTool {

    /**
     * The bundle currently in use; loaded lazily by getBundle().
     */
    private ResourceBundle bundle = null;

    /**
     * Name of the bundle looked up in the package of the tool.
     */
    public static final String LOCAL_BUNDLE_NAME = "Message";

    /**
     * Name of the default bundle.
     */
    public static final String DEFAULT_MESSAGE_BUNDLE = "oracle.aurora.namespace.shell.Message";

    //
    // All bundles are shared by all the tools.
    //
    private static final java.util.Hashtable toolsBundles = new java.util.Hashtable();

    /**
     * Returns the description of this command.
     */
    public String description() throws ToolsException {
	// The key is the runtime class name plus ".description", so each subclass has its own entry.
	// For example, Rm looks up "oracle.aurora.namespace.shell.Rm.description".
	return msg(getClass().getName() + ".description");
    }

    /**
     * Creates the correct error format for usage.
     */
    protected void error(String msg) throws ToolsException {
	throw new ToolsException(msg);
    }

    /**
     * Makes sure a message can be used to display an error. If there is no
     * matching string in the bundle, a predefined default message will be
     * returned.
     * 
     * @parm String message to be looked up
     * @return nothing
     */
    protected void fail0(String message0) throws ToolsException {
	String message = msg(message0, null);
	throw new ToolsException(message);
    }

    /**
     * Makes sure a message can be used to display an error. If there is no
     * matching string in the bundle, a predefined default message will be
     * returned.
     * 
     * @parm String message to be looked up
     * @parm String additional string to be used as argument
     * @return nothing
     */
    protected void fail1(String message1, String arg0) throws ToolsException {
	// A null argument becomes the text "null", so every placeholder gets an object.
	Object args[] = { arg0 != null ? arg0 : "null" };
	String message = msg(message1, args);
	throw new ToolsException(message);
    }

    /**
     * Makes sure a message can be used to display an error. If there is no
     * matching string in the bundle, a predefined default message will be
     * returned.
     * 
     * @parm String message to be looked up
     * @parm String additional string to use as first argument
     * @parm String additional string to use as second argument
     * @return nothing
     */
    protected void fail2(String message2, String arg0, String arg1)
	    throws ToolsException {
	Object args[] = { arg0 != null ? arg0 : "null",
		arg1 != null ? arg1 : "null" };
	String message = msg(message2, args);
	throw new ToolsException(message);
    }

    /**
     * Makes sure a message can be used to display an error. If there is no
     * matching string in the bundle, a predefined default message will be
     * returned.
     * 
     * @parm String message to be looked up
     * @parm String additional string to use as first argument
     * @parm String additional string to use as second argument
     * @parm String additional string to use as third argument
     * @return nothing
     */
    protected void fail3(String message3, String arg0, String arg1, String arg2)
	    throws ToolsException {
	Object args[] = { arg0 != null ? arg0 : "null",
		arg1 != null ? arg1 : "null", arg2 != null ? arg2 : "null" };
	String message = msg(message3, args);
	throw new ToolsException(message);
    }

    /**
     * Returns the currently used bundle.
     */
    protected ResourceBundle getBundle() throws ToolsException {
	// Resolved once per instance: whichever bundle is found first is kept for the life of this
	// object.
	if (bundle == null) {
	    // get private (tool) bundle
	    try {
		// Any failure to load the package bundle, not only a missing one, falls through to the
		// default bundle.
		bundle = getBundle(getBundleName());
	    } catch (Exception e) {
		// get default system bundle
		try {
		    bundle = getBundle(DEFAULT_MESSAGE_BUNDLE);
		} catch (Exception e2) {
		    // No such bundle;
		    throw new ToolsException("Tools default bundle '"
			    + DEFAULT_MESSAGE_BUNDLE + "' is missing.");
		}
	    }
	}
	return bundle;
    }

    /**
     * Returns a bundle for the specified name, or throws an exception if not
     * found.
     */
    private ResourceBundle getBundle(String name) throws Exception {
	ResourceBundle b;

	// The cache is shared by all tools and keyed by bundle name. ResourceBundle.getBundle throws
	// before put on a miss, so misses are never cached and are retried on the next lookup.
	if ((b = (ResourceBundle) toolsBundles.get(name)) == null) {
	    b = ResourceBundle.getBundle(name);
	    toolsBundles.put(name, b);
	}

	return b;
    }

    /**
     * Returns the bundle name used to display messages.
     */
    protected String getBundleName() throws ToolsException {
	//
	// The default bundle name changes depending on what command we're in.
	//
	int pkgPos = getClass().getName().lastIndexOf('.');

	// For oracle.aurora.namespace.shell.Rm the prefix ends at the last '.', giving
	// "oracle.aurora.namespace.shell.Message". For a class with no package, lastIndexOf returns -1
	// and the name is just "Message".
	return getClass().getName().substring(0, pkgPos + 1)
		+ LOCAL_BUNDLE_NAME;
    }

    /**
     * Makes sure a message can be used to display an error. If there is no
     * matching string in the bundle, a predefined default message will be
     * returned.
     * 
     * @parm String message to be looked up
     * @return the formatted message, or "No Message Found" if no bundle is
     *         available
     */
    protected String getMessage(String id) {
	// Never throws. If no bundle can be loaded, the reason goes to standard output and a fixed
	// placeholder text is returned. A missing key is already handled by msg.
	try {
	    return msg(id, null);
	} catch (ToolsException e) {
	    System.out.println(e.getMessage());
	    return "No Message Found";
	}
    }

    /**
     * Makes sure a message can be used to display an error. If there is no
     * matching string in the bundle, a predefined default message will be
     * returned.
     * 
     * @parm String message to be looked up
     * @parm String additional string to be used as argument
     * @return the formatted message
     */
    protected String getMessage1(String id, String arg0) {
	Object args[] = { arg0 != null ? arg0 : "null" };
	try {
	    return msg(id, args);
	} catch (ToolsException e) {
	    System.out.println(e.getMessage());
	    return "No Message Found";
	}
    }

    /**
     * Makes sure a message can be used to display an error. If there is no
     * matching string in the bundle, a predefined default message will be
     * returned.
     * 
     * @parm String message to be looked up
     * @parm String additional string to use as first argument
     * @parm String additional string to use as second argument
     * @return the formatted message
     */
    protected String getMessage2(String id, String arg0, String arg1) {
	Object args[] = { arg0 != null ? arg0 : "null",
		arg1 != null ? arg1 : "null" };
	try {
	    return msg(id, args);
	} catch (ToolsException e) {
	    System.out.println(e.getMessage());
	    return "No Message Found";
	}
    }

    /**
     * Makes sure a message can be used to display an error. If there is no
     * matching string in the bundle, a predefined default message will be
     * returned.
     * 
     * @parm String message to be looked up
     * @parm String additional string to use as first argument
     * @parm String additional string to use as second argument
     * @parm String additional string to use as third argument
     * @return the formatted message
     */
    protected String getMessage3(String id, String arg0, String arg1, String arg2) {
	Object args[] = { arg0 != null ? arg0 : "null",
		arg1 != null ? arg1 : "null", arg2 != null ? arg2 : "null" };
	try {
	    return msg(id, args);
	} catch (ToolsException e) {
	    System.out.println(e.getMessage());
	    return "No Message Found";
	}
    }

    String get_property(String name) throws ToolsException {
	// Unlike msg, a missing key surfaces here as MissingResourceException.
	return getBundle().getString(name);
    }

    /**
     * Returns the help
     */
    public String help() throws ToolsException {
	return msg(getClass().getName() + ".help");
    }

    /**
     * Creates the correct format for message display. Every reference will run
     * through this method.
     */
    protected String msg(String id) throws ToolsException {
	return msg(id, null);
    }

    /**
     * Creates the correct format for message display. Every reference will run
     * through this method.
     */
    protected String msg(String id, Object args[]) throws ToolsException {
	// A missing key is not an error: a readable text made of the key and arguments is returned
	// instead. A failure to load a bundle still propagates as ToolsException.
	try {
	    //
	    // Search in private bundle.
	    //
	    return MessageFormat.format(getBundle().getString(id), args);
	} catch (MissingResourceException mre) {
	    // Two arguments produce "Message [key] <reason> from <bundle class>: {a} {b}".
	    String msg = "Message [" + mre.getKey() + "] " + mre.getMessage()
		    + " from " + mre.getClassName();
	    if (args != null) {
		//
		// Add the arguments to the message.
		//
		msg += ":";
		for (int i = 0; i < args.length; i++)
		    msg += " {" + args[i] + "}";
		return msg;
	    } else {
		return msg;
	    }
	}
    }

    /**
     * Returns the usage
     */
    public String usage() throws ToolsException {
	return msg(getClass().getName() + ".usage");
    }

    /**
     * Returns the version
     */
    public String version() throws ToolsException {
	return msg(getClass().getName() + ".version");
    }
}
