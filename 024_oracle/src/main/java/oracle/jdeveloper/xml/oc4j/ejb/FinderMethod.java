package oracle.jdeveloper.xml.oc4j.ejb;

import oracle.jdeveloper.xml.j2ee.ejb.Method;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface FinderMethod
{
  public Method getMethod();
  public void setMethod(Method value);
  public Method createMethod();
  public Method getOrCreateMethod();
  public String getPartial();
  public void setPartial(String value);
  public String getQuery();
  public void setQuery(String value);
  public String getLazyLoading();
  public void setLazyLoading(String value);
  public String getPrefetchSize();
  public void setPrefetchSize(String value);
}
