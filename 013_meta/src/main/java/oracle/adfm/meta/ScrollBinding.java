package oracle.adfm.meta;

/**
 * The typed view of the element bound by ScrollBindingImpl.
 */
public interface ScrollBinding extends oracle.adfm.meta.ScrollBindingType
{
}
