// Stand-in for the IDE host's folder: an element that holds other elements (projects, workspaces, packages).
package oracle.ide.model;

public interface Folder extends Element
{
}
