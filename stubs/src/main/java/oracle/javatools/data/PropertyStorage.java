// Stand-in for the IDE's property-storage interface: an object (project, workspace, IDE) that keeps its settings in a HashStructure.
package oracle.javatools.data;

public interface PropertyStorage
{
  HashStructure getProperties();
}
