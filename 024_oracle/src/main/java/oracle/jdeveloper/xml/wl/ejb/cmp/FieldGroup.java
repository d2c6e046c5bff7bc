package oracle.jdeveloper.xml.wl.ejb.cmp;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface FieldGroup
{
  public String getGroupName();
  public void setGroupName(String value);
  public String getCmpField();
  public void setCmpField(String value);
  public String getCmrField();
  public void setCmrField(String value);
}
