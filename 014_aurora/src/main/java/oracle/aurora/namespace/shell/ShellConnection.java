package oracle.aurora.namespace.shell;

import java.util.Hashtable;

/**
 * A shell client's connection to the session that runs its commands.
 */
public interface ShellConnection {

  /**
   * Connects with the principal, credentials and service URL of the environment.
   */
  void initialize(Hashtable environment) throws ToolsException;

  /**
   * Runs one command line in the session and prints its reply.
   */
  boolean invoke_command(String[] argv) throws ToolsException;

  void close() throws ToolsException;
}
