package oracle.jdeveloper.xml.wl.war;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface SessionParam
{
  public String getParamName();
  public void setParamName(String value);
  public String getParamValue();
  public void setParamValue(String value);
}
