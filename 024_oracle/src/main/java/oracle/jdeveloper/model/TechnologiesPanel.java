package oracle.jdeveloper.model;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.share.datatransfer.ObjectTransferable;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.ide.controls.DescriptionScrollPane;
import oracle.ide.model.Project;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.resource.TechArb;

/**
 * Panel for specifying the technology scope of a project.
 * */
public final class TechnologiesPanel extends ProjectSettingsTraversablePanel
{
  /**
  * Key used to get the technology scope being maintained by this panel from
  * TraversableContext.getDesignTimeObject().
  */
  public static final String TECHNOLOGY_SCOPE_DATA_KEY =
                               "technologyScope";

  private static final String HELP_ID = "f1_idedprojsettechnologyscopedpp_html";

  private DefaultListModel _fromModel;
  private DefaultListModel _toModel;
  private GridBagLayout _layout;
  private JLabel _fromLabel;
  private JList _fromList;
  private JLabel _toLabel;
  private JList _toList;
  private Shuttle _technologiesShuttle;
  private JLabel _descriptionLabel;
  private DescriptionScrollPane _descriptionScrollPane;
  private ListPicker _fromPicker;
  private ListPicker _toPicker;
  private TechnologyScope _scope;

  void initComponents()
  {
    _fromModel = new DefaultListModel();
    _toModel = new DefaultListModel();
    _layout = new GridBagLayout();
    _fromLabel = new JLabel();
    _fromList = new JList();
    _toLabel = new JLabel();
    _toList = new JList();
    _technologiesShuttle = new Shuttle();
    _descriptionLabel = new JLabel();
    _descriptionScrollPane = new DescriptionScrollPane();
    _fromPicker = new ListPicker(_fromList);
    _toPicker = new ListPicker(_toList);
  }

  /**
   * This key holds the same string as TECHNOLOGY_SCOPE_DATA_KEY but is declared separately.
   */
  private static final String[] PROPERTY_KEYS = {
    "technologyScope"};

  public TechnologiesPanel()
  {
    super();
    // initComponents must run first, because every step below uses the fields it creates.
    initComponents();
    setHelpID(HELP_ID);

    // Create the event adapter.
    EventAdapter eventAdapter = new EventAdapter();

    // Register for events.
    _fromList.addFocusListener(eventAdapter);
    // Both lists report focus and selection changes, so the description follows whichever list was
    // used last.
    _fromList.addListSelectionListener(eventAdapter);
    _toList.addFocusListener(eventAdapter);
    _toList.addListSelectionListener(eventAdapter);
    _technologiesShuttle.addShuttleListener(eventAdapter);

    // Configure the lists to use their default models.
    _fromList.setModel(_fromModel);
    _fromList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    _fromPicker.setItemsSorted(true);
    _toList.setModel(_toModel);
    _toList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    _toPicker.setItemsSorted(true);

    // Set up  component labels, including by accessibility attributes.
    ResourceUtils.resLabel(_fromLabel, _fromList, TechArb.getString(TechArb.AVAILABLE_TECHNOLOGIES_LABEL));
    ResourceUtils.resLabel(_toLabel, _toList, TechArb.getString(TechArb.SELECTED_TECHNOLOGIES_LABEL));
    ResourceUtils.resLabel(_descriptionLabel, _descriptionScrollPane.getLabelComponent(), TechArb.getString(TechArb.TECHNOLOGY_DESCRIPTION_LABEL));

    // Create the list headers.
    Border headerLabelBorder = BorderFactory.createEmptyBorder(0, 0, 2, 0);
    _fromLabel.setBorder(headerLabelBorder);
    _toLabel.setBorder(headerLabelBorder);

    // Populate the shuttle with its components and pickers.
    _technologiesShuttle.add(_fromLabel, "FromHeader");
    _technologiesShuttle.setFromPicker(_fromPicker);
    _technologiesShuttle.add(_toLabel, "ToHeader");
    _technologiesShuttle.setToPicker(_toPicker);

    // Set the panel's layout manager.
    setLayout(_layout);

    // Add the components to the panel.
    add(_technologiesShuttle,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.8, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH,
                               new Insets(0, 0, 0, 0), 0, 0));

    add(_descriptionLabel,
        new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(10, 0, 2, 0), 0, 0));

    // Extra vertical space is split 0.8 to the shuttle and 0.2 to the description. The label row
    // between them has weight 0.0 and keeps its height.
    add(_descriptionScrollPane,
        new GridBagConstraints(0, 2, 1, 1, 1.0, 0.2, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH,
                               new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Called when the panel is entered.
   * If a TechnologyScope exists as an object in the TraversableContext, then that value is initially used.  Otherwise,
   * the technology scope configured in the project's property data is used.
   */
  public void onProjectPanelEntry(final TraversableContext tc)
  {
    // Try to get the active TechnologyScope object from the TraversableContext.
    TechnologyScope scope = getTechnologyScopeFromContext(tc);

    // The scope is copied, so moves in the shuttle change only this copy. The context's scope
    // stays as it was until onExit writes _scope back. If the user never leaves the panel through
    // onExit, nothing is stored.
    _scope = new TechnologyScope(scope); // working copy

    // Populate the lists.
    populateModels(_scope);
  }

  /**
   * Called when the panel is exited; stores the user's selections.
   */
  public void onExit(final TraversableContext tc)
  {
    // Get the current project technologies.
    TechId[] projectTechnologies = _scope.toArray();

    // Check visibility of the selection and empty the configuration if none of its members is visible
    boolean visible = false;
    for (int i = 0; i < projectTechnologies.length; i++)
    {
      TechId techId = projectTechnologies[i];
      if (techId.isVisible())
      {
        visible = true;
        break;
      }
    }

    // A scope that holds only hidden technologies is stored as empty. If at least one visible
    // technology is chosen, the hidden ones are kept as they are.
    if (!visible)
    {
      _scope.clear();
    }

    // put the changed settings into the traversable context
    putTechnologyScopeToContext(tc, _scope);
  }

  /**
   * Return the data key used for this panel.
   * @return String the TechnologyScopeConfiguration data key
   */
  public String getDataKey()
  {
    // The panel's data is stored under the configuration's key, not under
    // TECHNOLOGY_SCOPE_DATA_KEY.
    return TechnologyScopeConfiguration.DATA_KEY;
  }

  /**
   * Return the property keys for this panel.
   * @return String[] the property keys
   */
  public String[] getPropertyKeys()
  {
    return PROPERTY_KEYS;
  }

  /**
  * Returns the TechnologyScope object stored in the TraversableContext
  * that this panel maintains.  If that property does not exist, then
  * this methods checks for project data to see if a Technology Configuration
  * exists and if so, returns that data.  Otherwise, <code>null</code>
  * is returned.
  * @param tc The TraversableContext from which to read data.
  * @return A TechnologyScope object (we don't need a clone at this point)
  * for this panel.
  */
  private TechnologyScope getTechnologyScopeFromContext(
    TraversableContext tc)
  {
    TechnologyScope scope =
      (TechnologyScope)tc.getDesignTimeObject(TECHNOLOGY_SCOPE_DATA_KEY);

    // A design-time object in the context takes precedence over project data. It is returned as
    // is, and onProjectPanelEntry makes the copy.
    if (scope != null)
     return scope;

    PropertyStorage propertyData = null;
    // When the context holds "PropertyData", that storage is used. Otherwise the Project itself
    // serves as the PropertyStorage. If neither is present, the method returns null.
    if (tc.find("PropertyData") != null)
      propertyData = this.getPropertyData(tc);
    else
      propertyData = (Project)tc.find("Project");

    if (propertyData != null)
    {
      TechnologyScopeConfiguration techScopeConfiguration =
        TechnologyScopeConfiguration.getInstance(propertyData);

      return techScopeConfiguration.getTechnologyScope();
    }
    return null;
  }

  /**
  * Puts the given TechnologyScope into the given TraversableContext.
  * If the context holds a TechnologyScope design time object, that object
  * is replaced; otherwise the scope is set on the TechnologyScopeConfiguration
  * of the context's property data.
  * @param tc The TraversableContext into which to put the state.
  * @param scope The TechnologyScope to put into the TraversableContext.
  */
  private void putTechnologyScopeToContext(
    TraversableContext tc, TechnologyScope scope)
  {
    // first check to see if this is a wizard context...
    if (tc.getDesignTimeObject(TECHNOLOGY_SCOPE_DATA_KEY) != null)
    {
      // The design-time object is replaced only when one is already present. Otherwise the scope
      // goes to the configuration in the property data.
      tc.putDesignTimeObject(TECHNOLOGY_SCOPE_DATA_KEY, scope);
      return;
    }

    // Unlike the read path, there is no fallback to the "Project" entry here, so the context must
    // yield property data.
    PropertyStorage propertyData = getPropertyData(tc);

    // get the TechnologyScopeConfiguration for the target JProject
    TechnologyScopeConfiguration techScopeConfiguration =
      TechnologyScopeConfiguration.getInstance(propertyData);

    techScopeConfiguration.setTechnologyScope(scope);
  }

  private void populateModels(final TechnologyScope scope)
  {
    // Get the technology registry.
    TechnologyRegistry techReg = TechnologyRegistry.getInstance();

    // Get its visible technologies and sort them.
    TechId[] technologies = techReg.getVisibleTechIds();
    // The sort relies on the natural ordering of TechId. Both lists are rebuilt in this sorted
    // order.
    Arrays.sort(technologies);

    // Populate the source model with all visible Technologies.
    _fromModel.clear();
    _fromModel.ensureCapacity(technologies.length);
    for (int i = 0; i < technologies.length; i++)
    {
      TechId techId = technologies[i];
      _fromModel.addElement(techId);
    }

    // Remove those Technologies in the technology set from the source model.
    TechId[] projectTechnologies = scope.toArray();
    Arrays.sort(projectTechnologies);
    // Both models are rebuilt from scratch on every call. The shuttle's own item moves are
    // overwritten, so _scope is the only source of truth for list contents.
    _toModel.clear();
    _toModel.ensureCapacity(projectTechnologies.length);
    for (int i = 0; i < projectTechnologies.length; i++)
    {
      // Items in the technology set can be visible or hidden; only visible
      // ones are moved to the destination list
      TechId techId = projectTechnologies[i];
      // A scope member that is hidden, or that is not in the registry's visible list, never
      // reaches the destination list. It still stays in _scope, so it survives the round trip
      // unless onExit clears the whole scope.
      if (techId.isVisible() && _fromModel.contains(techId))
      {
        _fromModel.removeElement(techId);
        _toModel.addElement(techId);
      }
    }

    // After each rebuild, both lists scroll back to the top.
    _fromList.ensureIndexIsVisible(0);
    _toList.ensureIndexIsVisible(0);
  }

  private final class EventAdapter
    implements ShuttleListener, ListSelectionListener,
               FocusListener
  {
    /**
     * The <code>TechId</code> object <code>Class</code> object.
     */
    private static Class techIdClass;

    /**
     * Called when a list gains input focus.
     * @param event The focus event.
     */
    public void focusGained(final FocusEvent event)
    {
      // The cast holds because only the two JLists are registered as focus and selection sources.
      updateDescription((JList) event.getSource());
    }

    /**
     * Called when a list loses input focus.
     * @param event The focus event.
     */
    public void focusLost(final FocusEvent event)
    {
    }

    /**
     * Called when the user changes the selection in the list.
     * @param event The list selection event.
     */
    public void valueChanged(final ListSelectionEvent event)
    {
      // Update the description panel to reflect the new selected item.
      updateDescription((JList) event.getSource());
    }

    /**
     * Called when the user moves an item from the source list to the
     * destination list.
     * @param event The shuttle event.
     */
    public void shuttleItemsMoved(final ShuttleEvent event)
    {
      // Iterate over the moved items.
      Transferable[] items = event.getItems();
      // Items that yield no TechId are skipped silently. After the loop both lists are regenerated
      // from _scope.
      for (int i = 0; i < items.length; i++)
      {
        // Extract the technology ID.
        TechId techId = extractTechId(items[i]);

        // If we got one, set its selected (included) state.
        if (techId != null)
          _scope.add(techId);
      }

      // Re-populate the lists models to reflect the new techId set.
      populateModels(_scope);
    }

    /**
     * Called when the user moves an item from the destination list to the
     * source list.
     * @param event The shuttle event.
     */
    public void shuttleItemsRemoved(final ShuttleEvent event)
    {
      // Iterate over the removed items.
      Transferable[] items = event.getItems();
      // Removing a technology that is not in _scope has no visible effect, because the lists are
      // rebuilt from _scope afterwards.
      for (int i = 0; i < items.length; i++)
      {
        // Extract the technology ID.
        TechId techId = extractTechId(items[i]);

        // If we got one, clear its selected (included) state.
        if (techId != null)
          _scope.remove(techId);
      }

      // Re-populate the lists models to reflect the new technology set.
      populateModels(_scope);
    }

    /**
     * Called when the user moves an item up or down within the same list.
     * @param event The shuttle event.
     */
    public void shuttleItemsReordered(final ShuttleEvent event)
    {
    }

    /**
     * This method is called to update the description panel with the
     * <code>TechId</code> object that is currently selected in the specified
     * list.
     * @param list The list.
     */
    private void updateDescription(final JList list)
    {
      // If we have a selected value, update the description.
      TechId techId = (TechId)list.getSelectedValue();

      // With several items selected, getSelectedValue returns the one at the lowest index. With
      // nothing selected, the description is cleared.
      if (techId != null)
      {
        _descriptionScrollPane.setText(techId.getDescription());
      }

      else
      {
        _descriptionScrollPane.setText(null);
      }
    }

    /**
     * Extracts a <code>TechId</code> instance from the specified
     * <code>Transferable</code>.
     * @param t The <code>Transferable</code>.
     * @return The <code>TechId</code> instance or <code>null</code> if none was
     * found.
     */
    private TechId extractTechId(final Transferable t)
    {
      if (t instanceof ObjectTransferable)
      {
        ObjectTransferable item = (ObjectTransferable) t;
        // The TechId class is looked up by name on first use and then cached in techIdClass.
        DataFlavor flavor =
          TransferUtils.getDataFlavor(techIdClass != null ? techIdClass
            : (techIdClass = loadClass("oracle.ide.model.TechId")));

        // Any failure to read the transfer data yields null, and callers skip the item.
        try
        {
          return (TechId) item.getTransferData(flavor);
        }
        catch (Exception ex)
        {
        }
      }

      return null;
    }

    /**
     * Loads the named class with <code>Class.forName</code>.
     * @param s The class name.
     */
    static Class loadClass(final String s)
    {
      try
      {
        return Class.forName(s);
      }
      catch (final ClassNotFoundException e)
      {
        // A missing class is rethrown as an unchecked NoClassDefFoundError, so callers need not
        // declare it.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }
}
