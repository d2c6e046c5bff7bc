/*
 * Parses a fully qualified name plus mail options, then binds at that name a naming reference
 * whose class is javax.mail.Session and whose factory is BindMailSessionFactory. The sender, user
 * and host values travel in the reference as string addresses typed "mailFrom", "mailUser" and
 * "mailHost". parseArgs has to fill objectName, addrs, rebind and the grant fields before invoke
 * runs, because invoke hands all of them to a BindReference.
 */
package oracle.aurora.namespace.shell;

import java.util.Vector;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.StringRefAddr;

/**

 * Usage:  BindMailSession name [options]

 * Arguments:

 *      name            fully qualified name

 * Options:

 * -mailFrom -mf          email address of sender

 * -mailUser -mu          mail user name

 * -mailHost -mh          name of mail server

 * -grant  -g             Grant schema(s), comma delimited

 * -recursiveGrant -rg -rG Recursive grant

 * -rebind                Rebind object if it already exists 

 */
public class BindMailSession extends ToolImpl {

  /**
   * The reference stores only these class and factory names and has no factory location.
   */
  private String  className     = "javax.mail.Session"; 
  private String  factoryName   = "oracle.aurora.namespace.shell.BindMailSessionFactory"; 
  private String  factoryLocation = null; // no location

  
  private Name      objectName;

  private String mailFrom = null;
  private String mailUser = null;
  private String mailHost = null;
  /**
   * Each -mf, -mu or -mh option appends one address, so a repeated option leaves two addresses of
   * the same type in the reference.
   */
  private Vector addrs = new Vector();  // addrs for MailSession Reference
  private boolean rebind        = false;
  /**
   * Null unless -g or -rg is given, and a later grant option replaces an earlier one.
   */
  private String[] grants;
  private boolean  recursiveGrant = false;
  
  public BindMailSession  ()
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

    // Seven tokens is the name plus three option-value pairs, for example "/x -mf a -mu b -mh c";
    // anything shorter reports usage.
    if (argv.length < 7)
      error(this.usage());
    
    // name
    try {
        objectName = PARSER.parse(argv[0]);
    } catch (NamingException e) {
        throw new ToolsException("Unable to parse name: " + argv[0]);
    }
    
    // Each value option advances i past its value. A token that matches no option breaks the loop
    // with i still inside argv, so "/x -mf a -mu b -mh c -foo" stops at i=7 and reports usage.
    for (i = 1; i < argv.length; i++) {
      if (argv[i].equals("-mailFrom") ||
          argv[i].equals("-mf")) {
        i++;
        // After the increment, i equals the array length only when the flag was the last token and
        // has no value.
        if (i == argv.length)
          fail0("MISSING_MAILFROM");
        mailFrom = argv[i];
	addrs.addElement(new StringRefAddr("mailFrom", mailFrom));
      } else if (argv[i].equals("-mailUser") ||
          argv[i].equals("-mu")) {
        i++;
        if (i == argv.length)
          fail0("MISSING_MAILUSER");
        mailUser = argv[i];
	addrs.addElement(new StringRefAddr("mailUser", mailUser));
      } else if (argv[i].equals("-mailHost") ||
          argv[i].equals("-mh")) {
        i++;
        if (i == argv.length)
          fail0("MISSING_MAILHOST");
        mailHost = argv[i];
	addrs.addElement(new StringRefAddr("mailHost", mailHost));
      } else if (argv[i].equals("-rebind")) {
        rebind = true;
      } else if (
        argv[i].equals("-rg") ||
        argv[i].equals("-rG") ||
        argv[i].equals("-recursiveGrant")) {
        i++;
        if (i == argv.length)
          fail0("MISSING_GRANT_SCHEMAS");
        grants = parseCommaDelimited(argv[i]);
        // -rg also sets recursiveGrant, and a later -g replaces the schemas but leaves that flag
        // true.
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
