package oracle.adfm.meta;

/**
 * The typed view of the element bound by VariableIteratorTypeImpl.
 */
public interface VariableIteratorType extends oracle.adfm.meta.ExecutableType
{
  public java.util.List getVariable();
  public java.util.List getVariableUsage();
}
