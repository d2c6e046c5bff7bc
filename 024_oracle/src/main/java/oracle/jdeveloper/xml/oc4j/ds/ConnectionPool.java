package oracle.jdeveloper.xml.oc4j.ds;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ConnectionPool extends BaseDataSource
{
  public ConnectionFactory getConnectionFactory();
  public void setConnectionFactory(ConnectionFactory value);
  public ConnectionFactory getOrCreateConnectionFactory();
  public void setInactivityTimeout(String value);
  public String getLoginTimeout();
  public void setLoginTimeout(String value);
}
