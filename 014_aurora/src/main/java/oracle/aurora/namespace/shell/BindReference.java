/*
 * Binds a reference under a name of the session namespace and optionally widens its read and
 * execute rights. The constructor fixes every setting, and parseArgs always ends in
 * error(usage()), so callers must set wd through initialize or initializeFrom and then call
 * invoke() directly, not invoke(argv). invoke builds the reference with its addresses, finds the
 * parent context through the working directory and binds or rebinds the last name component there.
 * It then adds the grants to the new reference and, when recursive, to each directory on the path.
 * Naming failures are turned into the tool's messages.
 */
package oracle.aurora.namespace.shell;

import java.util.Enumeration;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.naming.RefAddr;

import oracle.aurora.namespace.SessionBasedContext;
import oracle.aurora.namespace.SessionBasedReference;
import oracle.aurora.rdbms.Schema;
import oracle.aurora.realm.User;

/**
 * Binds a reference (class, factory, factory location and addresses) under a name of the session
 * namespace, and grants read and execute rights on it to the given schemas; a recursive grant
 * also grants them on every directory of the name.
 */
public class BindReference extends ToolImpl {

  private Name objectName;
  private boolean rebind;
  private String className;
  private String factoryName;
  private String factoryLocation;
  private Vector addrs;
  private boolean isContext;
  private String[] grants;
  private boolean recursiveGrant;

  public BindReference(Name objectName, boolean rebind, String className,
                       String factoryName, String factoryLocation, Vector addrs,
                       boolean isContext, String[] grants, boolean recursiveGrant) {
    this.objectName = objectName;
    this.rebind = rebind;
    this.className = className;
    this.factoryName = factoryName;
    this.factoryLocation = factoryLocation;
    this.addrs = addrs;
    this.isContext = isContext;
    this.grants = grants;
    this.recursiveGrant = recursiveGrant;
  }

  /**
   * Every call fails with the usage text, so this tool cannot be run from a command line of its
   * own.
   */
  protected void parseArgs(String[] argv) throws NamingException {
    // made from its caller's command line, never from its own
    error(usage());
  }

  public void invoke() throws ToolsException {
    SessionBasedReference ref =
      new SessionBasedReference(className, factoryName, factoryLocation, isContext);
    // A null vector means the reference gets no addresses; each element is cast to RefAddr, so any
    // other type throws ClassCastException here.
    if (addrs != null)
      for (Enumeration e = addrs.elements(); e.hasMoreElements();)
        ref.add((RefAddr) e.nextElement());

    // Taken before the try so that every failure message below shows the full name, not just its
    // last component.
    String name = objectName.toString();
    try {
      // For a one-component name this is the working directory itself; otherwise the prefix is
      // looked up and cast to Context, so a prefix naming a non-context fails here.
      Context dir = wd.lookupParent(objectName);
      Name last = wd.last(objectName);
      // rebind replaces an existing binding, while bind makes an existing name end in
      // NameAlreadyBoundException and the CANNOT_CREATE_OBJECT message.
      if (rebind)
        dir.rebind(last, ref);
      else
        dir.bind(last, ref);

      // A null grants array skips all rights changes, including the recursive ones.
      if (grants != null) {
        grant(ref, grants);
        if (recursiveGrant)
          for (int i = objectName.size() - 1; i > 0; i--) {
            // The loop covers the proper prefixes only, longest first: for a/b/c it visits a/b and
            // then a, never the empty prefix or the full name, which was granted just above.
            // lookupLink does not follow a link at the final component, and prefixes that are not
            // SessionBasedContext are skipped.
            Object o = wd.getContext().lookupLink(objectName.getPrefix(i));
            if (o instanceof SessionBasedContext)
              grant(((SessionBasedContext) o).reference(), grants);
          }
      }
    } catch (NoPermissionException e) {
      // The message key depends on whether the call was a rebind or a first bind.
      fail1(rebind ? "NO_PERMISSION_TO_REPUBLISH_OBJECT" : "NO_PERMISSION_TO_CREATE_OBJECT", name);
    } catch (NameAlreadyBoundException e) {
      fail1("CANNOT_CREATE_OBJECT", name);
    } catch (ToolsException e) {
      // ToolsException is itself a NamingException, so this catch must come before the next one to
      // pass the tool's own message through unchanged.
      throw e;
    } catch (NamingException e) {
      fail2("NAMING_EXCEPTION", name, e.toString());
    }
  }

  /**
   * Adds the schemas to the read and execute rights of ref.
   */
  private static void grant(SessionBasedReference ref, String[] schemas) throws NamingException {
    ref.setReadRights(add(ref.getReadRights(), schemas));
    ref.setExecuteRights(add(ref.getExecuteRights(), schemas));
  }

  /**
   * Builds a new array: the existing users are kept in their order, then each schema not already
   * present by equals is appended. This also drops repeats inside schemas, since each added one
   * joins the vector before the next check.
   */
  private static User[] add(User[] users, String[] schemas) {
    Vector all = new Vector();
    for (int i = 0; i < users.length; i++)
      all.addElement(users[i]);
    for (int i = 0; i < schemas.length; i++) {
      User u = new Schema(schemas[i]);
      if (!all.contains(u))
        all.addElement(u);
    }
    User[] result = new User[all.size()];
    all.copyInto(result);
    return result;
  }
}
