package oracle.adfm.meta;

/**
 * The typed view of the element bound by VariableUsageImpl.
 */
public interface VariableUsage extends oracle.adfm.meta.VariableUsageType
{
}
