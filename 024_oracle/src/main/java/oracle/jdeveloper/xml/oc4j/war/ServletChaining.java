package oracle.jdeveloper.xml.oc4j.war;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ServletChaining
{
  public String getMimeType();
  public void setMimeType(String value);
  public String getServletName();
  public void setServletName(String value);
}
