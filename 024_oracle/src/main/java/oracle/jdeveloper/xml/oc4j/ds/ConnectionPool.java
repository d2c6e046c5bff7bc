/*
 * Typed view of a connection-pool entry of the data source descriptor. As a BaseDataSource it
 * carries a name and is one of the kinds DataSources can create, next to DataSource,
 * NativeDataSource and ManagedDataSource. It holds a nested ConnectionFactory plus the pool's
 * limits, timeouts and validation settings.
 */
package oracle.jdeveloper.xml.oc4j.ds;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ConnectionPool extends BaseDataSource
{
  /**
   * The nested factory holds the factory class, user, password, login timeout, URL and properties.
   */
  public ConnectionFactory getConnectionFactory();
  public void setConnectionFactory(ConnectionFactory value);
  public ConnectionFactory getOrCreateConnectionFactory();
  public void setInactivityTimeout(String value);
  /**
   * Login timeout is a String here, while ConnectionFactory and ManagedDataSource type theirs as
   * Integer, so convert when copying between them.
   */
  public String getLoginTimeout();
  public void setLoginTimeout(String value);
  public Integer getAbandonedConnectionTimeout();
  public void setAbandonedConnectionTimeout(Integer value);
  public Integer getConnectionRetryInterval();
  public void setConnectionRetryInterval(Integer value);
  /**
   * Disable-server-connection-pooling and validate-connection are Strings, not booleans, so
   * callers pass their text form.
   */
  public String getDisableServerConnectionPooling();
  public void setDisableServerConnectionPooling(String value);
  /**
   * Inactivity timeout is String-typed, as in DataSource, unlike the Integer-typed limits and
   * intervals around it.
   */
  public String getInactivityTimeout();
  public Integer getInitialLimit();
  public void setInitialLimit(Integer value);
  public Integer getMaxConnectAttempts();
  public void setMaxConnectAttempts(Integer value);
  public Integer getMaxConnections();
  public void setMaxConnections(Integer value);
  public Integer getMinConnections();
  public void setMinConnections(Integer value);
  public Integer getNumCachedStatements();
  public void setNumCachedStatements(Integer value);
  public Integer getPropertyCheckInterval();
  public void setPropertyCheckInterval(Integer value);
  public Integer getTimeToLiveTimeout();
  public void setTimeToLiveTimeout(Integer value);
  public Integer getUsedConnectionWaitTimeout();
  public void setUsedConnectionWaitTimeout(Integer value);
  public String getValidateConnection();
  public void setValidateConnection(String value);
  public String getValidateConnectionStatement();
  public void setValidateConnectionStatement(String value);
}
