/*
 * An empty interface: it declares no constants or methods.
 */
package oracle.toplink.workbench.model.desc.ejb;

public interface MWTypeNames
{
}
