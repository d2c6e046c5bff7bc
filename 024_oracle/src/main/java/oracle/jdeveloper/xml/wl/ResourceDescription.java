package oracle.jdeveloper.xml.wl;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ResourceDescription
{
  public String getResRefName();
  public void setResRefName(String value);
  public String getJndiName();
  public void setJndiName(String value);
}
