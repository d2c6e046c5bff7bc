package oracle.jdeveloper.offlinedb.panels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.dt.ui.DBObjectSourcePicker;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectTargetPicker;

/**
 * Picker filters out SchemaObjects already added to list of objects to be generated
 */
class GenerateSourcePicker extends DBObjectSourcePicker
{
  private SchemaObjectTargetPicker m_to;


  /**
     Constructor
     @param pro provider associated with current database
     @param to SchemaObjectTargetPicker returned from SelectDBObjectsPanel
               to retrieve list of currently selected objects
  */
  public GenerateSourcePicker(DBObjectProvider pro, SchemaObjectTargetPicker to)
  {
    super(pro, false, true);
    m_to = to;
  }


  /**
     Populates list of available objects (excluding previously selected)
     @param schemaObjects all available objects
     @return array of schema objects filtered and sorted, excluding previously selected
  */
  protected SchemaObject[] filterAndSort(SchemaObject[] schemaObjects)
  {
    // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would reject
    // remove.
    Collection objs = new ArrayList(Arrays.asList(schemaObjects));
    // Without a target picker nothing is excluded.
    int toRemove = (m_to == null) ? 0 : m_to.getListModel().getSize();
    if (toRemove > 0)
    {
      for (int i = 0; i < toRemove; ++i)
      {
        SchemaObjectDescriptor desc = (SchemaObjectDescriptor)m_to.getListModel().getElementAt(i);
        // Removal relies on equals between the unwrapped target object and the provider's objects.
        // An entry that fails to unwrap is skipped, so its object stays available.
        try
        {
          SchemaObject obj = desc.unwrapDescriptor(getProvider());
          if (objs.contains(obj))
            objs.remove(obj);
        }
        catch (DBException dbe) // ignore it
        {}
      }
    }

    // Only the remaining objects reach the parent's filtering and sorting.
    SchemaObject[] sorted = super.filterAndSort((SchemaObject[])objs.toArray(new SchemaObject[objs.size()]));
    return sorted;
  }
}
