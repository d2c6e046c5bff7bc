package oracle.jdeveloper.xml.wl.ejb.cmp;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface QueryMethod
{
  public String getMethodName();
  public void setMethodName(String value);
  public MethodParams getMethodParams();
  public void setMethodParams(MethodParams value);
  public MethodParams createMethodParams();
}
