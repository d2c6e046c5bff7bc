// Stand-in for the IDE host's data container: an element holding child elements (workspaces, projects).
package oracle.ide.model;

public interface DataContainer extends Element
{
  boolean containsChild(Element child);
}
