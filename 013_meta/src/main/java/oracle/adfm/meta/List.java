package oracle.adfm.meta;

/**
 * The typed view of the element bound by ListImpl.
 */
public interface List extends oracle.adfm.meta.ListBindingType
{
}
