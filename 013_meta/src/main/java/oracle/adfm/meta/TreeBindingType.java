package oracle.adfm.meta;

/**
 * The typed view of the element bound by TreeBindingTypeImpl.
 */
public interface TreeBindingType
{
  public void setDiscrValue(boolean value);
  public boolean isDiscrValue();
  public void setDefName(String value);
  public String getDefName();
  public java.util.List getNodeDefinition();
}
