package oracle.aurora.namespace.shell;

import javax.naming.NamingException;

/**
 * The error a shell tool ends with; its message is what the shell shows the user.
 */
public class ToolsException extends NamingException {

  public ToolsException(String message) {
    super(message);
  }
}
