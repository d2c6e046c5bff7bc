package oracle.jdevimpl.webdav.tool.connection;

/**
 * Enabling / Disabling Defacto buttons base on user actions.
 */
public interface ConnectionListener
{
  /**
   * Called with true when Finish may be enabled, and with false otherwise.
   */
  public void canFinish(boolean enabled);
}
