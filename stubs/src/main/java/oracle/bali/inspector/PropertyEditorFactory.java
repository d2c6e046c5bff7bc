// Stand-in for the property inspector's editor factory: what makes the editor of a property's value (no row of the stand-in hands one).
package oracle.bali.inspector;

public interface PropertyEditorFactory
{
}
