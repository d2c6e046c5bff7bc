package oracle.adfm.meta;

/**
 * The typed view of the element bound by InvokeActionImpl.
 */
public interface InvokeAction
{
}
