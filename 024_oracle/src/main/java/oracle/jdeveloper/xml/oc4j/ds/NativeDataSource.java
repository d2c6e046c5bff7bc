package oracle.jdeveloper.xml.oc4j.ds;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface NativeDataSource extends BaseDataSource
{
  public ElementList getProperties();
  public Property createProperty();
  public String getDataSourceClass();
  public void setDataSourceClass(String value);
  public String getJndiName();
  public void setJndiName(String value);
  public String getUser();
  public void setUser(String value);
  public String getPassword();
  public void setPassword(String value);
  public Integer getLoginTimeout();
  public void setLoginTimeout(Integer value);
  public String getUrl();
  public void setUrl(String value);
}
