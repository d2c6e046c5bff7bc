package oracle.adfm.meta;

/**
 * The typed view of the element bound by TreeImpl.
 */
public interface Tree extends oracle.adfm.meta.TreeBindingType
{
}
