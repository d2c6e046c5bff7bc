// Stand-in for the IDE host's marker of objects the property inspector may show.
package oracle.ide.model;

public interface SupportsInspection
{
}
