// Stand-in for the IDE host's child filter: what a tree node's children are limited to (set on the node).
package oracle.ide.explorer;

public interface ChildFilter
{
}
