package oracle.adfm.meta;

/**
 * An executable of a page definition.
 */
public interface ExecutableType
{
}
