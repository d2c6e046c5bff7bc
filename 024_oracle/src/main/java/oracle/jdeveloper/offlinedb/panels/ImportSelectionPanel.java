package oracle.jdeveloper.offlinedb.panels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.ui.DBObjectSourcePicker;
import oracle.jdeveloper.cm.dt.ui.SelectDBObjectsPanel;
import oracle.jdeveloper.offlinedb.SchemaObjectRegistry;

/**
   Slightly modified form of SelectDBObjectsPanel
   Uses DBObjectSourcePicker
     - adds support for canFinish() and renaming objects
*/
public class ImportSelectionPanel extends SelectDBObjectsPanel
{
  /**
   * Registry types, narrowed to those the target provider lists, in registry order. Until init
   * sets the target provider, the full registry list is returned.
   */
  protected String[] getAvailableTypes()
  {
    String[] types = SchemaObjectRegistry.getInstance().getTypes();
    if (m_targetProvider != null)
    {
      Collection supported =
        Arrays.asList(m_targetProvider.listObjectTypes());
      Collection filter = new ArrayList();
      for (int i = 0; i < types.length; ++i)
      {
        if (supported.contains(types[i]))
          filter.add(types[i]);
      }
      types = (String[])filter.toArray(new String[filter.size()]);
    }
    return types;
  }
  private Schema m_publicSchema;
  private DBObjectSourcePicker m_from;
  private DBObjectProvider m_targetProvider;


  /**
     Creates the source picker
  */
  protected DBObjectSourcePicker getFromPicker()
  {
    if (m_from == null)
      m_from = new DBObjectSourcePicker(getProvider(), false, false);
    return m_from;
  }


  /**
     Allows move and rename objects
  */
  protected boolean canRenameObjects()
  { return true; }


  /**
     Allows finish in wizard
  */
  protected boolean canFinish()
  { return true; }


  /**
     Unique key to retrieve provider
  */
  protected String getProviderKey()
  { return ImportConnectionPanel.CHOSEN_DATABASE; }


  /**
     Stores the target provider and resets the selection when the
     source provider has changed
  */
  protected void init(boolean providerChanged,
                      TraversableContext dataContext)
  {
    // Set before the parent's init runs, so the parent's work sees the current target.
    m_targetProvider = (DBObjectProvider)
      dataContext.get("TargetDBObjectProvider"); // $NON-NLS-1$
    // Check to see if the import source provider has changed.
    // If so, deselect all currently selected objects from old provider
    if (providerChanged)
    {
      // The public schema is offered only for Oracle sources. Selections from the previous source
      // are dropped because they belong to a different provider.
      setIncludePublicSchema(getProvider() instanceof OracleDatabase);
      getToPicker().removeAllSelectableItems();
    }

    super.init(providerChanged, dataContext);
  }


  /**
     Only synonyms in public schema
     @param from picker to be queried
     @param schema schema to query
     @param filter name filter
     @param types array of types to query
  */
  protected void setupQuery(DBObjectSourcePicker from, Schema schema,
                            String filter, String[] types)
  {
    // Schema is matched by identity. For the public schema only synonyms are queried; if synonyms
    // were not requested, the query gets no types at all.
    if (m_publicSchema != null && schema == m_publicSchema)
    {
      if (Arrays.asList(types).contains("SYNONYM")) // $NON-NLS-1$
        types = new String[] {"SYNONYM"}; // $NON-NLS-1$
      else 
        types = new String[]{};
    }
    super.setupQuery(from, schema, filter, types);
  }
}
