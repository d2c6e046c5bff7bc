package oracle.jdeveloper.faces.model.managedBean;

/**
 * A managed bean or managed property whose value may be given as map entries.
 */
public interface MapEntriesHolder
{
  MapEntries getMapEntries();
}
