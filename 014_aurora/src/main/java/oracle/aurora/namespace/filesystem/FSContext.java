package oracle.aurora.namespace.filesystem;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

/**
 * A JNDI context over a directory of the file system. Names are '/'-separated paths relative to
 * the directory.
 */
public interface FSContext extends Context {

  /**
   * The parser shared by all file system contexts.
   */
  NameParser parser = new NameParser() {
    public Name parse(String name) throws NamingException {
      return new CompositeName(name);
    }
  };
}
