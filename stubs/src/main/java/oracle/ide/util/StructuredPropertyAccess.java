// Stand-in for the IDE host's structured properties interface: named settings with child nodes, as kept for a view between sessions (DefaultStructuredPropertyAccess holds them).
package oracle.ide.util;

public interface StructuredPropertyAccess
{
}
