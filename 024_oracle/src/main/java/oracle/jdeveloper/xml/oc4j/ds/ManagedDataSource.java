package oracle.jdeveloper.xml.oc4j.ds;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ManagedDataSource extends BaseDataSource
{
  public String getConnectionPoolName();
  public void setConnectionPoolName(String value);
  public String getJndiName();
  public void setJndiName(String value);
  public String getUser();
  public void setUser(String value);
  public String getPassword();
  public void setPassword(String value);
  public Integer getLoginTimeout();
  public void setLoginTimeout(Integer value);
  public String getTxLevel();
  public void setTxLevel(String value);
}
