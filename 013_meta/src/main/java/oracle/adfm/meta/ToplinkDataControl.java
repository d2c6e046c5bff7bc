package oracle.adfm.meta;

/**
 * The typed view of the element bound by ToplinkDataControlImpl.
 */
public interface ToplinkDataControl extends oracle.adfm.meta.ToplinkDataControlType
{
}
