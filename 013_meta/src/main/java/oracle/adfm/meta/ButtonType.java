package oracle.adfm.meta;

/**
 * The typed view of the element bound by ButtonTypeImpl.
 */
public interface ButtonType extends oracle.adfm.meta.ListBindingType
{
  public void setBoolVal(boolean value);
  public boolean isBoolVal();
}
