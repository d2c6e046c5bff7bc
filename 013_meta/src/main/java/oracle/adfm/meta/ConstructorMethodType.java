package oracle.adfm.meta;

/**
 * The typed view of the element bound by ConstructorMethodTypeImpl.
 */
public interface ConstructorMethodType extends oracle.adfm.meta.MethodAccessorType
{
  public void setHidden(boolean value);
  public boolean isHidden();
}
