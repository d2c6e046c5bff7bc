package oracle.adfm.meta;

/**
 * The typed view of the element bound by BuiltinOperationTypeImpl.
 */
public interface BuiltinOperationType
{
  public void setId(String value);
  public String getId();
}
