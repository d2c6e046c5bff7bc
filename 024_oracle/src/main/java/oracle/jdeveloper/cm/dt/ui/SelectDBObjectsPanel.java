package oracle.jdeveloper.cm.dt.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.ide.wizard.WizardCallbacks;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * A wizard page that chooses schema objects of a provider: a schema and a name filter list the
 * available objects (the source picker); the objects moved to the selected list (the target
 * picker) are the page's result, kept in the wizard's context under SELECTED_OBJECTS as
 * SchemaObjectDescriptors. The provider comes from the context under getProviderKey().
 */
public abstract class SelectDBObjectsPanel extends DefaultTraversablePanel
{
  /** The key of the page's settings among the project's settings. */
  public static final String SETTINGS_KEY = "SelectDBObjectsPanel";
  /** The key of the chosen descriptors in the wizard's context. */
  public static final String SELECTED_OBJECTS = "SelectDBObjectsPanel.SELECTED_OBJECTS";
  /** The key of the provider in the wizard's context (unless a subclass names another). */
  public static final String PROVIDER_KEY = "DBObjectProvider";

  private DBObjectProvider m_provider;
  private final SchemaObjectTargetPicker m_to = new SchemaObjectTargetPicker();
  private final JComboBox m_schemas = new JComboBox();
  private final JTextField m_filter = new JTextField();
  private boolean m_includePublic;
  private TraversableContext m_context;
  private boolean m_guiBuilt;

  protected SelectDBObjectsPanel()
  {
    super();
  }

  /** The object types the page offers. */
  protected abstract String[] getAvailableTypes();

  /** The picker of the available objects; the plain one by default. */
  protected DBObjectSourcePicker getFromPicker()
  {
    return null;
  }

  private DBObjectSourcePicker m_defaultFrom;

  private DBObjectSourcePicker from()
  {
    DBObjectSourcePicker from = getFromPicker();
    if (from == null)
    {
      if (m_defaultFrom == null)
        m_defaultFrom = new DBObjectSourcePicker(m_provider, false, true);
      from = m_defaultFrom;
    }
    if (from.getProvider() != m_provider)
      from.setProvider(m_provider);
    return from;
  }

  protected SchemaObjectTargetPicker getToPicker()
  {
    return m_to;
  }

  protected DBObjectProvider getProvider()
  {
    return m_provider;
  }

  /** Whether the PUBLIC schema is offered among the schemas. */
  protected void setIncludePublicSchema(boolean include)
  {
    m_includePublic = include;
  }

  /** Whether a chosen object may be given another name (its descriptor's name). */
  protected boolean canRenameObjects()
  {
    return false;
  }

  /** Whether the wizard may finish on this page once objects are chosen. */
  protected boolean canFinish()
  {
    return false;
  }

  protected String getProviderKey()
  {
    return PROVIDER_KEY;
  }

  protected String getSettingsKey()
  {
    return SETTINGS_KEY;
  }

  public void onEntry(TraversableContext dataContext)
  {
    m_context = dataContext;
    DBObjectProvider provider = (DBObjectProvider) dataContext.get(getProviderKey());
    boolean changed = provider != m_provider;
    m_provider = provider;
    init(changed, dataContext);
  }

  public void onExit(TraversableContext dataContext) throws TraversalException
  {
    commit(dataContext);
  }

  /** Fills the schema list (on a new provider) and lists the available objects of the current schema. */
  protected void init(boolean providerChanged, TraversableContext dataContext)
  {
    buildGUI();
    if (providerChanged)
    {
      m_schemas.removeAllItems();
      Schema[] schemas = listSchemas();
      Schema current = null;
      String user = m_provider instanceof Database ? ((Database) m_provider).getUserName() : null;
      for (int i = 0; i < schemas.length; i++)
      {
        if (!m_includePublic && "PUBLIC".equals(schemas[i].getName()))
          continue;
        m_schemas.addItem(schemas[i]);
        if (current == null || (user != null && user.equalsIgnoreCase(schemas[i].getName())))
          current = schemas[i];
      }
      if (current != null)
        m_schemas.setSelectedItem(current);
    }
    refreshAvailable();
    checkWizardButtons();
  }

  /** Lists the available objects of the chosen schema that pass the filter. */
  public void refreshAvailable()
  {
    setupQuery(from(), (Schema) m_schemas.getSelectedItem(), m_filter.getText(), getAvailableTypes());
  }

  /** Has the picker list the schema's objects of those types whose names start with filter. */
  protected void setupQuery(DBObjectSourcePicker from, Schema schema, String filter, String[] types)
  {
    try
    {
      from.query(schema, filter, types);
    }
    catch (DBException dbe)
    {
      from.getListModel().removeAllElements();
    }
  }

  /** Chooses the schema whose objects are listed. */
  public void setSchema(Schema schema)
  {
    m_schemas.setSelectedItem(schema);
    refreshAvailable();
  }

  public void setFilter(String filter)
  {
    m_filter.setText(filter);
    refreshAvailable();
  }

  /** The available entries (of the current schema and filter). */
  public SchemaObjectDescriptor[] getAvailableObjects()
  {
    javax.swing.DefaultListModel model = from().getListModel();
    SchemaObjectDescriptor[] descs = new SchemaObjectDescriptor[model.getSize()];
    model.copyInto(descs);
    return descs;
  }

  /** Moves the entries to the selected list. */
  public void selectObjects(SchemaObjectDescriptor[] descs)
  {
    m_to.addItems(descs);
    checkWizardButtons();
  }

  public void deselectObjects(Object[] descs)
  {
    m_to.removeItems(descs);
    checkWizardButtons();
  }

  /** The chosen descriptors. */
  public Object[] getSelectedObjects()
  {
    return m_to.getItems();
  }

  /** Keeps the chosen descriptors in the wizard's context. */
  public void commit(TraversableContext dataContext) throws TraversalException
  {
    dataContext.put(SELECTED_OBJECTS, m_to.getItems());
  }

  /** Lets the wizard finish here when the page allows it and objects are chosen. */
  protected void checkWizardButtons()
  {
    WizardCallbacks callbacks = m_context == null ? null : m_context.getWizardCallbacks();
    if (callbacks != null)
    {
      boolean any = m_to.getListModel().getSize() > 0;
      callbacks.wizardEnableButtons(null, Boolean.valueOf(any), Boolean.valueOf(any && canFinish()));
    }
  }

  private Schema[] listSchemas()
  {
    try
    {
      if (m_provider instanceof Database)
        return ((Database) m_provider).listSchemas();
      if (m_provider instanceof oracle.javatools.db.AbstractDBObjectProvider)
        return ((oracle.javatools.db.AbstractDBObjectProvider) m_provider).listSchemas();
    }
    catch (DBException dbe)
    {
      // no schemas to offer
    }
    return new Schema[0];
  }

  private void buildGUI()
  {
    if (m_guiBuilt)
      return;
    m_guiBuilt = true;
    setLayout(new BorderLayout());
    JPanel top = new JPanel(new GridLayout(1, 2, 8, 0));
    top.add(labelled(CmWizardsArb.PICKER_SCHEMA, m_schemas, BorderLayout.WEST));
    top.add(labelled(CmWizardsArb.PICKER_FILTER, m_filter, BorderLayout.WEST));
    add(top, BorderLayout.NORTH);
    JPanel lists = new JPanel(new GridLayout(1, 3));
    lists.add(labelled(CmWizardsArb.PICKER_AVAILABLE, from().getList(), BorderLayout.NORTH));
    JPanel buttons = new JPanel(new GridLayout(2, 1));
    JButton add = new JButton(">");
    JButton remove = new JButton("<");
    buttons.add(add);
    buttons.add(remove);
    lists.add(buttons);
    lists.add(labelled(CmWizardsArb.PICKER_SELECTED, m_to.getList(), BorderLayout.NORTH));
    add(lists, BorderLayout.CENTER);
    add.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        selectObjects(from().getSelectedDescriptors());
      }
    });
    remove.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        deselectObjects(m_to.getList().getSelectedValues());
      }
    });
    ActionListener requery = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        refreshAvailable();
      }
    };
    m_schemas.addActionListener(requery);
    m_filter.addActionListener(requery);
  }

  /** c (a list in its scroll pane) with the label of key for it on that side, its mnemonic marked with &. */
  private static JPanel labelled(int key, Component c, String side)
  {
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, c, CmWizardsArb.getString(key));
    JPanel panel = new JPanel(new BorderLayout(4, 2));
    panel.add(label, side);
    panel.add(c instanceof JList ? new JScrollPane(c) : c, BorderLayout.CENTER);
    return panel;
  }
}
