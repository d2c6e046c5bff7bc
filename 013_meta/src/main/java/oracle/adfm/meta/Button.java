package oracle.adfm.meta;

/**
 * The typed view of the element bound by ButtonImpl.
 */
public interface Button extends oracle.adfm.meta.ButtonType
{
}
