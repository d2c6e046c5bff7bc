package oracle.adfm.meta;

/**
 * The typed view of the element bound by DataControlConfigsImpl.
 */
public interface DataControlConfigs
{
}
