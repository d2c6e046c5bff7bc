package oracle.jdeveloper.faces.model.managedBean;

/**
 * A managed bean or managed property whose value may be given as list entries.
 */
public interface ListEntriesHolder
{
  ListEntries getListEntries();
}
