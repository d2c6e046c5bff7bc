package oracle.jdeveloper.el;

/**
 * Restricts the properties the EL builder offers. When a filter is given, the builder's tree
 * shows the variable providers' properties only, leaving out the extra tree node providers.
 */
public interface PropertyFilter
{
}
