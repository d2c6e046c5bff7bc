// Stand-in for the IDE host's marker of model elements whose children are loaded when first shown.
package oracle.ide.model;

public interface LazyLoadable
{
}
