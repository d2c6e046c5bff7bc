package oracle.aurora.namespace.shell;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;

/**
 * A tool's working directory in the session namespace: names are parsed as typed and resolved
 * against it (a name starting with '/' from the root).
 */
public class WorkingDirectory {

  private final Context dir;

  public WorkingDirectory(Context dir) {
    this.dir = dir;
  }

  public Context getContext() {
    return dir;
  }

  public Name parse(String name) throws NamingException {
    return ToolImpl.PARSER.parse(name);
  }

  /**
   * The context holding the last component of name.
   */
  public Context lookupParent(Name name) throws NamingException {
    if (name.size() <= 1)
      return dir;
    return (Context) dir.lookup(name.getPrefix(name.size() - 1));
  }

  /**
   * The last component of name.
   */
  public Name last(Name name) {
    return name.getSuffix(name.size() - 1);
  }
}
