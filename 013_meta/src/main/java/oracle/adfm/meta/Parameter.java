package oracle.adfm.meta;

/**
 * The typed view of the element bound by ParameterImpl.
 */
public interface Parameter extends oracle.adfm.meta.ParameterValueType
{
}
