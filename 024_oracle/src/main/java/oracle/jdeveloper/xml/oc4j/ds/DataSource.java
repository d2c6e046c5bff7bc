/*
 * Typed view of a data-source entry of the data source descriptor. As a BaseDataSource it carries
 * a name and is made by DataSources.createDataSource. It holds the class name, driver, URL, schema
 * and credentials, several location attributes, wait and inactivity timeouts, and connection
 * limits.
 */
package oracle.jdeveloper.xml.oc4j.ds;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface DataSource extends BaseDataSource
{
  public String getDescription();
  public void setDescription(String value);
  /**
   * The list's entries and createProperty's result are this package's Property, not the car or ear
   * Property of the same simple name.
   */
  public ElementList getProperties();
  public Property createProperty();
  public String getClassName();
  public void setClassName(String value);
  public String getConnectionDriver();
  public void setConnectionDriver(String value);
  /**
   * The getters for the EJB, pooled and XA locations are declared further down, after getUsername.
   */
  public void setEjbLocation(String value);
  public void setInactivityTimeout(String value);
  public String getLocation();
  public void setLocation(String value);
  /**
   * Credentials here are username and password, whereas NativeDataSource and ManagedDataSource
   * name the account user.
   */
  public String getPassword();
  public void setPassword(String value);
  public void setPooledLocation(String value);
  public String getSchema();
  public void setSchema(String value);
  public String getUrl();
  public void setUrl(String value);
  public String getUsername();
  public void setUsername(String value);
  public void setXaLocation(String value);
  public String getEjbLocation();
  public String getXaLocation();
  public String getPooledLocation();
  public String getSourceLocation();
  public void setSourceLocation(String value);
  public String getXaSourceLocation();
  public void setXaSourceLocation(String value);
  /**
   * Wait timeout is an Integer, but the inactivity timeout is a String.
   */
  public Integer getWaitTimeout();
  public void setWaitTimeout(Integer value);
  public String getInactivityTimeout();
  public Integer getMinConnections();
  public void setMinConnections(Integer value);
  public Integer getMaxConnections();
  public void setMaxConnections(Integer value);
  public Integer getMaxConnectAttempts();
  public void setMaxConnectAttempts(Integer value);
  public Integer getConnectionRetryInterval();
  public void setConnectionRetryInterval(Integer value);
}
