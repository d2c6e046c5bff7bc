package oracle.adfm.meta;

/**
 * The typed view of the element bound by GraphImpl.
 */
public interface Graph extends oracle.adfm.meta.GraphBindingType
{
}
