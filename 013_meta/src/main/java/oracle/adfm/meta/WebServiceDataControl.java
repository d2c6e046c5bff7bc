package oracle.adfm.meta;

/**
 * The typed view of the element bound by WebServiceDataControlImpl.
 */
public interface WebServiceDataControl
{
}
