package oracle.jdevimpl.cm.dt.cnpanels;

/**
 * A connection page's entry that cannot be accepted; the message says what is wrong.
 */
public class ConnectionPanelException extends oracle.ide.panels.TraversalException
{
  public ConnectionPanelException(String message)
  {
    super(message);
  }
}
