package oracle.aurora.namespace.shell;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.StringRefAddr;

/**
 * Usage:  BindURL name url [options]
 * Arguments:
 *      name            fully qualified name
 *      url             url to bind
 * Options:
 * -grant  -g             Grant schema(s), comma delimited
 * -recursiveGrant -rg -rG Recursive grant
 * -rebind                Rebind object if it already exists
 */
public class BindURL extends ToolImpl {

  private String  className     = "java.net.URL"; 
  private String  factoryName   = "oracle.aurora.namespace.shell.BindURLFactory"; 
  private String  factoryLocation = null; // no location

  private Name      objectName;
  private Vector addrs = new Vector();  // addrs for object's Reference
  private boolean rebind        = false;
  private String[] grants;
  private boolean  recursiveGrant = false;
  
  public BindURL  ()
  {
  }

  public void invoke() throws ToolsException {
   BindReference bindRef = new BindReference(objectName, rebind, 
					 className, factoryName,
					 factoryLocation, addrs, false, grants, recursiveGrant);
   bindRef.initializeFrom(this);
   bindRef.invoke();
  }
  
  protected void parseArgs(String[] argv) throws ToolsException {

    int i;

    // Both the name and the url positional arguments are required before any option.
    if (argv.length < 2)
      error(this.usage());
    
    // name
    try {
        objectName = PARSER.parse(argv[0]);
    } catch (NamingException e) {
        throw new ToolsException("Unable to parse name: " + argv[0]);
    }
    
    //url
    i = 1;

    try {  // check for a well formed url
      String urlString = argv[i++];
      // The URL is built only to reject malformed text and is then discarded; the reference keeps
      // the original string.
      new URL(urlString);
      addrs.addElement(new StringRefAddr("url", urlString));
    } catch (MalformedURLException e) {
      // argv[1] is the same token as urlString, because i started at 1.
      throw new ToolsException("MalformedURLException: url(" + argv[1] + ")");
    }
    
    // Options start at index 2, right after the url.
    for ( ; i < argv.length; i++) {
      if (argv[i].equals("-rebind")) {
        rebind = true;
      } else if (
          argv[i].equals("-rg") ||
          argv[i].equals("-rG") ||
          argv[i].equals("-recursiveGrant")) {
        i++;
        if (i == argv.length)
          fail0("MISSING_GRANT_SCHEMAS");
        grants = parseCommaDelimited(argv[i]);
        // A later -g replaces these schemas but leaves recursiveGrant set.
        recursiveGrant = true;
      } else if (argv[i].equalsIgnoreCase("-g") ||
                 argv[i].equalsIgnoreCase("-grant")) {
        // grant(s)
        i++;
        if (i == argv.length)
          fail0("MISSING_GRANT_SCHEMAS");
        grants = parseCommaDelimited(argv[i]);

      } else
        break;
      }
    if (i < argv.length)
      error(this.usage());
  }
}
