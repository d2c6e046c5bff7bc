// Stand-in for the IDE's database tables picker page (oracle.jdeveloper.panels.SelectDatabaseObjectsPanel; it stands in the 024 tree, since it opens the project's database connections): a connection and schema, the schema's tables queried from the connection's metadata, and a shuttle moving them to the chosen list that the subclass fills.
package oracle.jdeveloper.panels;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.share.datatransfer.ObjectTransferable;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.JdbcConnectionWrapper;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.engine.db.DBRevEngineProps;

public abstract class SelectDatabaseObjectsPanel extends DefaultTraversablePanel
  implements ListSelectionListener
{
  /** The flavor an available table's name is read under. */
  public static final DataFlavor TABLE_FLAVOR = DataFlavor.stringFlavor;

  protected Namespace _namespace;
  protected String _currSchema;
  /** The chosen tables, as schema.table. */
  protected final Set _chosenTablesSet = new TreeSet();
  /** The table names of the last query, before filterQueriedTables. */
  protected ArrayList _queriedTablesList;

  public final DefaultListModel availableTablesModel = new DefaultListModel();
  public final JList availableTablesList = new JList(availableTablesModel);
  public final DefaultListModel chosenTablesModel = new DefaultListModel();
  public final JList chosenTablesList = new JList(chosenTablesModel);
  public final JTextField entityNameField = new JTextField(20);
  /** The page is its own shuttle: its "from" picker is the available tables list. */
  protected final SelectDatabaseObjectsPanel _shuttle = this;

  private final ListPicker _fromPicker = new ListPicker(availableTablesList);
  public final JComboBox connectionCombo = new JComboBox();
  private final JComboBox _schemaCombo = new JComboBox();
  private final JCheckBox _synonymsCheck = new JCheckBox("Synonyms");
  private final JCheckBox _snapshotsCheck = new JCheckBox("Snapshots");
  private boolean _includeEntityField;
  private boolean _built;
  private boolean _filling;

  protected SelectDatabaseObjectsPanel()
  {
    setLayout(new BorderLayout(0, 5));
    chosenTablesList.addListSelectionListener(this);
    entityNameField.setEnabled(false);
  }

  public void setIncludeEntityField(boolean include)
  {
    _includeEntityField = include;
  }

  public ListPicker getFromPicker()
  {
    return _fromPicker;
  }

  public JCheckBox getSynonymsCheck()
  {
    return _synonymsCheck;
  }

  public JCheckBox getSnapshotsCheck()
  {
    return _snapshotsCheck;
  }

  /** Whether a schema taken from the user name is upper-cased (as the database folds it). */
  protected boolean forceUppercaseSchema()
  {
    return true;
  }

  /** How the shuttle moves items; the stand-in's shuttle has one mode (the selection, either way). */
  protected int getShuttleMode()
  {
    return 0;
  }

  /** Commits an entity name being edited before the page is left. */
  protected abstract void savePendingEntityNameChanges() throws TraversalException;

  /** Adds the chosen tables (their names under TABLE_FLAVOR) to the chosen list; returns the object to select there. */
  protected abstract Object addSelectedObjects(Transferable[] selectedItems);

  /** Told of the items taken out of the chosen list. */
  protected abstract void removeSelectedObjects(Transferable[] selectedItems);

  /** The items going back to the available list, as table names. */
  protected Transferable[] convertSelectedAvailableItems(Transferable[] selectedItems)
  {
    return selectedItems;
  }

  /** Drops the queried tables already chosen. */
  protected void filterQueriedTables(ArrayList queriedTables)
  {
    for (Iterator iter = queriedTables.iterator(); iter.hasNext(); )
      if (_chosenTablesSet.contains(qualify((String) iter.next())))
        iter.remove();
  }

  private String qualify(String table)
  {
    return (_currSchema != null && _currSchema.length() > 0) ? _currSchema + "." + table : table;
  }

  /** The tables list with the moving buttons and the chosen list (a subclass may show the list alone). */
  protected JComponent getListControl()
  {
    JPanel buttons = new JPanel(new GridLayout(2, 1));
    JButton add = new JButton(">");
    add.addActionListener(e -> moveToChosen());
    JButton remove = new JButton("<");
    remove.addActionListener(e -> moveToAvailable());
    buttons.add(add);
    buttons.add(remove);
    JPanel shuttle = new JPanel(new BorderLayout(5, 0));
    shuttle.add(new JScrollPane(availableTablesList), BorderLayout.WEST);
    shuttle.add(buttons, BorderLayout.CENTER);
    shuttle.add(new JScrollPane(chosenTablesList), BorderLayout.EAST);
    return shuttle;
  }

  private void build()
  {
    JPanel top = new JPanel(new GridLayout(0, 2, 5, 5));
    top.add(new JLabel("Connection:"));
    top.add(connectionCombo);
    top.add(new JLabel("Schema:"));
    top.add(_schemaCombo);
    top.add(_synonymsCheck);
    top.add(_snapshotsCheck);
    add(top, BorderLayout.NORTH);
    add(getListControl(), BorderLayout.CENTER);
    if (_includeEntityField)
    {
      JPanel name = new JPanel(new BorderLayout(5, 0));
      name.add(new JLabel("Entity Name:"), BorderLayout.WEST);
      name.add(entityNameField, BorderLayout.CENTER);
      add(name, BorderLayout.SOUTH);
    }
    connectionCombo.addActionListener(e -> {
      if (!_filling)
        connect((String) connectionCombo.getSelectedItem());
    });
    _schemaCombo.addActionListener(e -> {
      if (!_filling)
      {
        _currSchema = (String) _schemaCombo.getSelectedItem();
        queryTables();
      }
    });
    _synonymsCheck.addActionListener(e -> queryTables());
    _snapshotsCheck.addActionListener(e -> queryTables());
    _built = true;
  }

  public void onEntry(TraversableContext tc)
  {
    _namespace = tc;
    if (!_built)
      build();
    String[] names = ConnectionManager.getInstance().getConnectionNames();
    String current = DBRevEngineProps.getCurrConnName(tc);
    if (current == null && names.length > 0)
      current = names[0];
    _filling = true;
    connectionCombo.removeAllItems();
    for (int i = 0; i < names.length; i++)
      connectionCombo.addItem(names[i]);
    connectionCombo.setSelectedItem(current);
    _filling = false;
    connect(current);
  }

  /** Opens the connection named, keeps its metadata and name in the namespace, lists its schemas and queries the tables. */
  private void connect(String connName)
  {
    DatabaseMetaData metaData = null;
    List schemas = new ArrayList();
    _currSchema = null;
    if (connName != null)
    {
      try
      {
        Connection conn = ((JdbcConnectionWrapper) ConnectionManager.getInstance().getConnection(connName)).getJdbcConnection();
        metaData = conn.getMetaData();
        try (ResultSet rs = metaData.getSchemas())
        {
          while (rs.next())
            schemas.add(rs.getString("TABLE_SCHEM"));
        }
        _currSchema = conn.getSchema();
        if (_currSchema == null && metaData.getUserName() != null)
          _currSchema = forceUppercaseSchema() ? metaData.getUserName().toUpperCase() : metaData.getUserName();
      }
      catch (Exception e)
      {
        metaData = null;
        JOptionPane.showMessageDialog(this, "Could not open connection " + connName + ": " + e.getMessage(),
                                      "Connection Error", JOptionPane.ERROR_MESSAGE);
      }
    }
    DBRevEngineProps.setCurrConnName(_namespace, metaData != null ? connName : null);
    DBRevEngineProps.setDatabaseMetaData(_namespace, metaData);
    _filling = true;
    _schemaCombo.removeAllItems();
    for (Iterator iter = schemas.iterator(); iter.hasNext(); )
      _schemaCombo.addItem(iter.next());
    _schemaCombo.setSelectedItem(_currSchema);
    _filling = false;
    queryTables();
  }

  /** The tables (views, and synonyms and snapshots when checked) of the current schema, less those filtered out. */
  protected void queryTables()
  {
    ArrayList names = new ArrayList();
    DatabaseMetaData metaData = _namespace != null ? DBRevEngineProps.getDatabaseMetaData(_namespace) : null;
    if (metaData != null)
    {
      List types = new ArrayList(Arrays.asList(new String[] { "TABLE", "VIEW" }));
      if (_synonymsCheck.isSelected())
        types.add("SYNONYM");
      if (_snapshotsCheck.isSelected())
        types.add("MATERIALIZED VIEW");
      try (ResultSet rs = metaData.getTables(null, _currSchema, "%", (String[]) types.toArray(new String[types.size()])))
      {
        while (rs.next())
          names.add(rs.getString("TABLE_NAME"));
      }
      catch (SQLException e)
      {
        names.clear();
        JOptionPane.showMessageDialog(this, "Could not list the tables of " + _currSchema + ": " + e.getMessage(),
                                      "Database Error", JOptionPane.ERROR_MESSAGE);
      }
    }
    Collections.sort(names);
    _queriedTablesList = new ArrayList(names);
    filterQueriedTables(names);
    availableTablesModel.clear();
    for (Iterator iter = names.iterator(); iter.hasNext(); )
      availableTablesModel.addElement(iter.next());
  }

  /** Moves the selected available tables to the chosen list. */
  public void moveToChosen()
  {
    Transferable[] items = _fromPicker.getSelectedItems();
    if (items.length == 0)
      return;
    Object selected = addSelectedObjects(items);
    _fromPicker.removeSelectedItems();
    if (selected != null)
      chosenTablesList.setSelectedValue(selected, true);
  }

  /** Moves the selected chosen items back to the available list. */
  public void moveToAvailable()
  {
    List values = chosenTablesList.getSelectedValuesList();
    if (values.isEmpty())
      return;
    Transferable[] items = new Transferable[values.size()];
    for (int i = 0; i < items.length; i++)
      items[i] = new ObjectTransferable(values.get(i));
    removeSelectedObjects(items);
    for (Iterator iter = values.iterator(); iter.hasNext(); )
      chosenTablesModel.removeElement(iter.next());
    Transferable[] back = convertSelectedAvailableItems(items);
    for (int i = 0; back != null && i < back.length; i++)
    {
      try
      {
        Object name = back[i].getTransferData(TABLE_FLAVOR);
        int at = 0;
        while (at < availableTablesModel.size() && ((String) availableTablesModel.get(at)).compareTo((String) name) < 0)
          at++;
        availableTablesModel.add(at, name);
      }
      catch (Exception e)
      {
        // an item that carries no table name does not go back
      }
    }
  }

  public void valueChanged(ListSelectionEvent e)
  {
  }

  /**
   * Needs a chosen table; hands on the chosen tables (DBRevEngineProps.CHOSEN_TABLES) and the
   * objects the subclass put in the chosen list (as the CMP generator's bean states).
   */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Back (direction 2) leaves the page unchecked
    if (tc.getDirection() == 2)
      return;
    savePendingEntityNameChanges();
    if (_chosenTablesSet.isEmpty())
      throw new TraversalException("Select at least one table.");
    DBRevEngineProps.setChosenTables(tc, _chosenTablesSet.toArray());
    if (!chosenTablesModel.isEmpty())
      CmpProperties.setEjbStates(tc, new ArrayList(Arrays.asList(chosenTablesModel.toArray())));
  }
}
