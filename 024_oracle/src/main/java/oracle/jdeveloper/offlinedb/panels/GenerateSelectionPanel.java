package oracle.jdeveloper.offlinedb.panels;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBObjectID;
import oracle.jdeveloper.cm.dt.ui.DBObjectSourcePicker;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectTargetPicker;
import oracle.jdeveloper.cm.dt.ui.SelectDBObjectsPanel;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.SchemaObjectRegistry;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;

/**
   Generate Selection Panel
   Slightly modified form of SelectDBObjectsPanel
   Uses GenerateSourcePicker
     - provides list of objects to be generated
*/
public class GenerateSelectionPanel extends SelectDBObjectsPanel
{
  public final static String GENERATE_PREFS_KEY = "GenerateSelectionPanel";

  protected String[] getAvailableTypes()
  { return SchemaObjectRegistry.getInstance().getTypes(); }
  
  
  // using GenerateSourcePicker instead
  private GenerateSourcePicker m_from;


  /**
     Retrieves the list of DBObjectIDs from GenerateDescriptor and uses
     their underlying DBObjects to populate the 'To' list
  */
  protected void init(boolean providerChanged, TraversableContext dataContext)
  {
    // The descriptor must already be in the context under this key.
    GenerateDescriptor descriptor =
      (GenerateDescriptor)dataContext.get("oracle.jdeveloper.offlinedb.model.GenerateDescriptor.KEY"); // $NON-NLS-1$
    DBObjectID[] ids   = descriptor.getObjectIDs();
    SchemaObjectDescriptor[] descs =
      SchemaObjectDescriptor.createDescriptors(ids);
    
    // remove old elements
    SchemaObjectTargetPicker to = (SchemaObjectTargetPicker)getToPicker();
    // The target list is rebuilt from the descriptor on every init. Its IDs replace whatever the
    // list held before.
    to.getListModel().removeAllElements();
    // A null result from createDescriptors leaves the target list empty.
    if (descs != null)
    {
      for (int i = 0; i < descs.length; ++i)
        to.getListModel().addElement(descs[i]);
    }

    // do parent's work
    super.init(providerChanged, dataContext);

    // Button state reflects the freshly loaded targets.
    checkWizardButtons();
  }


  /**
     Don't rename objects on generate
  */
  protected boolean canRenameObjects()
  { return false; }


  /**
     Key for storing the panel settings
  */
  protected String getSettingsKey() { return GENERATE_PREFS_KEY; }


  /**
     Stores the IDs of the selected objects in the GenerateDescriptor
  */
  public void commit(TraversableContext dataContext)
    throws TraversalException
  {
    SchemaObjectDescriptor[] descs =
      (SchemaObjectDescriptor[])getSelectedObjects();
    // At least one object must be chosen. An empty selection blocks leaving the page before
    // anything is committed.
    if (descs == null || descs.length < 1)
      throw new TraversalException(OfflineDBArb.getString(OfflineDBArb.GENSEL_NOTHING));

    super.commit(dataContext);
    
    GenerateDescriptor descriptor =
      (GenerateDescriptor)dataContext.get("oracle.jdeveloper.offlinedb.model.GenerateDescriptor.KEY"); // $NON-NLS-1$
    // Replaces the descriptor's IDs with the current selection, in list order.
    descriptor.setObjectIDs(getIDs(descs));
  }


  /**
     Returns an array of DBObjectIDs for given array of
     SchemaObjectDescriptors
     @param descs array of SchemaObjectDescriptors
     @return array of DBObjectIDs returned from underlying DBObjects
  */
  private DBObjectID[] getIDs(SchemaObjectDescriptor[] descs)
  {
    // One ID per descriptor, in the same order, taken from each descriptor's wrapped object.
    DBObjectID[] ids = (descs == null) ? null : new DBObjectID[descs.length];
    for (int i = 0; i < ids.length && ids != null; ++i)
      ids[i] = descs[i].getObject().getID();

    return ids;
  }


  /**
     Uses its own picker to limit available objects
  */
  protected DBObjectSourcePicker getFromPicker()
  {
    // Created once, on first call, from the provider and target picker current at that moment.
    // Later calls return the same picker.
    if (m_from == null)
      m_from = new GenerateSourcePicker(getProvider(),
                                              (SchemaObjectTargetPicker)getToPicker());
    return m_from;
  }

}
