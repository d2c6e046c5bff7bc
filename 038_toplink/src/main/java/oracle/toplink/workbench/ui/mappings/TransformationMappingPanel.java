/*
 * Shows and edits a transformation mapping through an indirection panel, a chooser for the method
 * that builds the attribute from a database row, and a table of field/method pairs with Add and
 * Remove buttons. populate() passes the mapping to the indirection panel, fills the chooser with
 * the descriptor class's methods whose parameters fit a row-or-record signature, and then rebinds
 * and refreshes the pair table. The shared populating flag is raised while widgets are filled, so
 * actionPerformed ignores the events those widgets fire. Cell edits go through
 * TransformationMappingTableModel. Add and remove change the mapping directly and then fire table
 * events.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableColumnModel;

import oracle.toplink.uitools.AccessibleTitledPanel2;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.cell.ComboBoxCell;
import oracle.toplink.workbench.model.mappings.MWFieldMethodPair;
import oracle.toplink.workbench.model.mappings.MWTransformationMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWTypeDeclaration;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.MWTableColumn;
import oracle.toplink.workbench.ui.tools.SelectionColumnCellRenderer;
import oracle.toplink.workbench.ui.tools.SortedTableHeaderLabel;
import oracle.toplink.workbench.ui.tools.TableView;

public class TransformationMappingPanel extends MappedMappingPanel {

  private IndirectionPanel indirectionPanel;
  /**
   * Candidate methods come from populateDatabaseRowToObject; actionPerformed writes the selection
   * back to the mapping as its fields-to-attribute method.
   */
  private ListChooser rowToAttributeMethodChooser;
  private TableView attributeToFieldAssociationTableView;
  private ComboBoxCell dbFieldComboBox;
  /**
   * Renderer and editor are separate ComboBoxCell instances; only the editor gets the choices
   * model, and only the renderer's combo box is disabled and given a tooltip in
   * populateAssociationTable.
   */
  private ComboBoxCell dbFieldComboBoxRenderer;
  /**
   * Holds the database field choices; its contents are replaced each time populateAssociationTable
   * runs.
   */
  private DefaultListModel dbFieldComboBoxModel;
  private ComboBoxCell methodComboBox;
  private ComboBoxCell methodComboBoxRenderer;
  /**
   * Holds every method of the descriptor class, sorted, and is replaced on each populate.
   */
  private DefaultListModel methodComboBoxModel;
  private JButton removeAttributeToFieldAssociationButton;
  private JButton addAttributeToFieldAssociationButton;
  // Lazily loaded on first use in populateDatabaseRowToObject()
  private static Class databaseRowClass;
  private static Class databaseRecordClass;
  private static Class recordClass;
  private static Class xmlRecordClass;
  private static Class sessionClass;
  private static Class publicSessionClass;

  protected class AddAssociationAction implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      addAssociation();
    }
  }

  /**
   * Keeps the Remove button's enabled state in step with the table selection.
   */
  protected class ListSelectionHandler implements ListSelectionListener
  {
    public void valueChanged(ListSelectionEvent e)
    {
      updateRemoveAssociationButton();
    }
  }

  protected class RemoveAssociationAction implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      removeSelectedAssociations();
    }
  }

  /**
   * Returns at once while populating, so setData on the chooser during populate does not write the
   * old selection back into the mapping. The superclass handles its own sources first. The flag is
   * then raised around the write, so events the mapping change triggers do not re-enter.
   */
  public void actionPerformed(ActionEvent e) {

    if (populating)
    {
            return;
    }
    super.actionPerformed(e);
    populating = true;

    // Only chooser events are handled here; any other source is left to the superclass.
    if (e.getSource() == rowToAttributeMethodChooser) {
      getTransformationMapping().setFieldsToAttributeMethod((MWMethod)rowToAttributeMethodChooser.getSelectedItem());
    }

    populating = false;
  }

  /**
   * Cancels any cell edit first, which discards an uncommitted value instead of applying it while
   * the rows change. It then appends a default pair and fires an event for the new last row: with
   * three pairs after the add, that is row index 2.
   */
  private void addAssociation()
  {
    if (attributeToFieldAssociationTableView.getTable().isEditing())
    {
      attributeToFieldAssociationTableView.getTable().getCellEditor().cancelCellEditing();
    }
    MWFieldMethodPair pair = getTransformationMapping().createDefaultFieldMethodPair();
    getTransformationMapping().addAttributeToFieldsMethod(pair);
    attributeToFieldAssociationTableView.getModel().fireTableModelEvent(
      getTransformationMapping().getFieldMethodPairsCount() - 1, 1);
  }

  protected JTable getAssociationTable()
  {
    return attributeToFieldAssociationTableView.getTable();
  }

  protected MWTransformationMapping getTransformationMapping()
  {
    return (MWTransformationMapping)getMapping();
  }

  public String getTopicID()
  {
    return "mapping.transformation";
  }

  /**
   * The column model is built first and handed to the view before the table model. The selection
   * listener on the JTable drives the Remove button.
   */
  private void initializeAssociationTable()
  {
    DefaultTableColumnModel headerModel = new DefaultTableColumnModel();
    initializeAssociationTableColumnModel(headerModel);

    attributeToFieldAssociationTableView = new TableView();
    attributeToFieldAssociationTableView.setColumnModel( headerModel);
    attributeToFieldAssociationTableView.setModel( new TransformationMappingTableModel());

    JTable table = attributeToFieldAssociationTableView.getTable();
    table.getSelectionModel().addListSelectionListener( new ListSelectionHandler());
  }

  /**
   * Column 0 is a fixed 20-pixel marker column that cannot be resized or reordered, and the model
   * returns null for it. Columns 1 and 2 use the model's field and method constants, each with a
   * combo box renderer and a separate combo box editor.
   */
  private void initializeAssociationTableColumnModel(
    DefaultTableColumnModel headerModel)
  {
    MWTableColumn column;
    SortedTableHeaderLabel headerRenderer = new SortedTableHeaderLabel();

    column = new MWTableColumn(0);
    column.setOrderAllowed(false);
    column.setHeaderRenderer(headerRenderer);
    column.setCellRenderer(new SelectionColumnCellRenderer(
      IconLibrary.getIconLibrary().getIcon("table.reference")));
    column.setHeaderValue( " ");
    column.setMinWidth( 20);
    column.setPreferredWidth( 20);
    column.setMaxWidth(20);
    column.setResizable(false);
    headerModel.addColumn(column);

    // database field column
    column = new MWTableColumn(TransformationMappingTableModel.DATABASE_FIELD_COLUMN);

    // This renderer gets no list model of its own; it only displays the current value through the
    // displayable adapter.
    dbFieldComboBoxRenderer = new ComboBoxCell();
    dbFieldComboBoxRenderer.setCellRendererAdapter(
      DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
    column.setCellRenderer(dbFieldComboBoxRenderer);

    dbFieldComboBoxModel = new DefaultListModel();
    // The editor's list comes from dbFieldComboBoxModel, so the field choices appear only while a
    // cell is being edited.
    dbFieldComboBox = new ComboBoxCell();
    dbFieldComboBox.setModel( dbFieldComboBoxModel);
    dbFieldComboBox.setCellRendererAdapter(
      DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
    column.setCellEditor(dbFieldComboBox);

    column.setHeaderRenderer(headerRenderer);
    column.setHeaderValue(resourceBundle.getString("databaseField"));
    column.setMinWidth(120);
    column.setPreferredWidth(120);
    headerModel.addColumn(column);

    // method column
    column = new MWTableColumn(TransformationMappingTableModel.METHOD_COLUMN);

    methodComboBoxRenderer = new ComboBoxCell();
    methodComboBoxRenderer.setCellRendererAdapter(
      DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
    column.setCellRenderer(methodComboBoxRenderer);

    methodComboBoxModel = new DefaultListModel();
    methodComboBox = new ComboBoxCell();
    methodComboBox.setModel( methodComboBoxModel);
    methodComboBox.setCellRendererAdapter(
      DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
    column.setCellEditor(methodComboBox);

    column.setHeaderRenderer(headerRenderer);
    column.setHeaderValue(resourceBundle.getString("method"));
    column.setMinWidth(120);
    column.setPreferredWidth(120);
    headerModel.addColumn(column);
  }

  /**
   * Initialize the general panel of this tab.
   */
  protected void initializeGeneralPanel()
  {
    // Rows are added below the superclass's rows through incrementGridBagVerticalSize. One
    // constraints object is reused for every add, so each block resets all of its fields.
    super.initializeGeneralPanel();
    getGeneralPanel().setTopicID("mapping.transformation");

    GridBagConstraints constraints = new GridBagConstraints();

    indirectionPanel = new IndirectionPanel();
    constraints.gridx = 0;
    constraints.gridy = incrementGridBagVerticalSize();
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 0.0;
    constraints.weighty = 0.0;
    constraints.fill = GridBagConstraints.NONE;
    constraints.anchor = GridBagConstraints.LINE_START;
    constraints.insets = new Insets(5, 5, 0, 0);
    getGeneralPanel().add(indirectionPanel, constraints);

    // The panel itself listens for chooser events, and its actionPerformed stores the chosen
    // method in the mapping.
    rowToAttributeMethodChooser = new ListChooser();
    rowToAttributeMethodChooser.setLabelText(resourceBundle.getString("databaseRowObjectMethod"));
    rowToAttributeMethodChooser.setLabelMnemonic(resourceBundle.getMnemonic("databaseRowObjectMethod"));
    rowToAttributeMethodChooser.setTitle(resourceBundle.getTitle("chooseADatabaseRowObjectMethod"));
    rowToAttributeMethodChooser.setInputLabelText(resourceBundle.getString("methodName"));
    rowToAttributeMethodChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("methodName"));
    rowToAttributeMethodChooser.setListLabelText(resourceBundle.getString("methods"));
    rowToAttributeMethodChooser.setListLabelMnemonic(resourceBundle.getMnemonic("methods"));
    rowToAttributeMethodChooser.addActionListener(this);
    rowToAttributeMethodChooser.setNonExistingObjectAllowed(true);
    rowToAttributeMethodChooser.setCellRendererAdapter(
      DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);

    constraints.gridx = 0;
    constraints.gridy = incrementGridBagVerticalSize();
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0;
    constraints.weighty = 0.0;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.insets = new Insets(10, 0, 0, 0);
    getGeneralPanel().add(rowToAttributeMethodChooser, constraints);

    // The holder uses its own grid: label at (0,0), table at (0,1) spanning two rows, Add at
    // (1,1), and Remove at (1,2) anchored to the top so it sits directly under Add.
    JPanel tableHolderPanel = new AccessibleTitledPanel2(new GridBagLayout());
    constraints.gridx = 0;
    constraints.gridy = incrementGridBagVerticalSize();
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.insets = new Insets(10, 0, 0, 0);
    getGeneralPanel().add(tableHolderPanel, constraints);

    JLabel label = new JLabel(resourceBundle.getString("objectFieldMethods"));
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 0.0;
    constraints.weighty = 0.0;
    constraints.fill = GridBagConstraints.NONE;
    constraints.anchor = GridBagConstraints.LINE_START;
    constraints.insets = new Insets(0, 0, 0, 0);
    tableHolderPanel.add( label, constraints);

    initializeAssociationTable();
    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.gridwidth = 1;
    constraints.gridheight = 2;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.insets = new Insets(1, 0, 0, 0);
    tableHolderPanel.add(attributeToFieldAssociationTableView, constraints);

    // Binds the label to the table so the label's text and mnemonic refer to the table.
    label.setLabelFor(attributeToFieldAssociationTableView.getTable());

    addAttributeToFieldAssociationButton = new JButton(resourceBundle.getString("add"));
    addAttributeToFieldAssociationButton.setMnemonic(resourceBundle.getMnemonic("add"));
    addAttributeToFieldAssociationButton.addActionListener(new AddAssociationAction());
    addAttributeToFieldAssociationButton.setEnabled(true);
    constraints.gridx = 1;
    constraints.gridy = 1;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 0.0;
    constraints.weighty = 0.0;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.insets = new Insets(1, 5, 0, 0);
    tableHolderPanel.add(addAttributeToFieldAssociationButton, constraints);

    removeAttributeToFieldAssociationButton = new JButton(resourceBundle.getString("remove"));
    removeAttributeToFieldAssociationButton.setMnemonic(resourceBundle.getMnemonic("remove"));
    removeAttributeToFieldAssociationButton.addActionListener(new RemoveAssociationAction());
    // Starts disabled because nothing is selected yet; updateRemoveAssociationButton turns it on
    // once a row is selected.
    removeAttributeToFieldAssociationButton.setEnabled(false);
    constraints.gridx = 1;
    constraints.gridy = 2;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 0.0;
    constraints.weighty = 0.0;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.PAGE_START;
    constraints.insets = new Insets(5, 5, 0, 0);
    tableHolderPanel.add(removeAttributeToFieldAssociationButton, constraints);
  }

  /**
   * Order matters: the superclass populates first, then the indirection panel, the method chooser,
   * and finally the pair table.
   */
  protected void populate() {
    super.populate();
    indirectionPanel.setMapping(getTransformationMapping());
    populateDatabaseRowToObject();
    populateAssociationTable();
  }

  /**
   * Runs with populating raised. It cancels any open edit so a stale editor value is not committed
   * against the newly bound mapping.
   */
  private void populateAssociationTable()
  {
    populating = true;

    if (getAssociationTable().isEditing())
    {
      getAssociationTable().getCellEditor().cancelCellEditing();
    }

    // Rebinding the model object makes the row count and cell values follow the current mapping's
    // pairs.
    attributeToFieldAssociationTableView.getModel().setModelObject(getTransformationMapping());

    // In an aggregate descriptor the field column is shown disabled with an explanatory tooltip,
    // which matches the model's isCellEditable refusing that column; otherwise the tooltip is
    // cleared to null.
    dbFieldComboBoxRenderer.getComboBox().setEnabled(!getTransformationMapping().isInAggregateDescriptor());
    String toolTipText = null;
    if(getTransformationMapping().isInAggregateDescriptor())
    {
      toolTipText = resourceBundle.getToolTipText("fieldIsSetWhenYouMapToThis");
    }
    dbFieldComboBoxRenderer.getComboBox().setToolTipText(toolTipText);

    dbFieldComboBoxModel.replace(getTransformationMapping().getFieldChoices(), null);

    List methods = CollectionTools.list(getTransformationMapping().getMappingDescriptor().
      getMWClass().allMethods());
    // Collections.sort uses the methods' natural ordering, so MWMethod elements must be mutually
    // comparable or this throws ClassCastException.
    Collections.sort(methods);
    methodComboBoxModel.replace(methods, null);

    populating = false;
  }

  /**
   * Keeps only descriptor-class methods with an accepted signature. One parameter must be
   * DatabaseRow or DatabaseRecord. Two parameters need a first of Record, DatabaseRecord,
   * XMLRecord or DatabaseRow and a second of either Session type. For example,
   * build(DatabaseRecord, Session) is kept, while build(Record) alone and any method with zero or
   * three parameters are dropped.
   */
  private void populateDatabaseRowToObject()
  {
    populating = true;

    Vector fields = new Vector();

    MWClass bldrClass = getMapping().getDescriptor().getMWClass();
    Iterator iter = bldrClass.allMethods();
    while (iter.hasNext()) {
      MWMethod method = (MWMethod)iter.next();
      // Check that the only param is a DatabaseRow or DatabaseRecord
      if (method.parameterTypeDeclarationsSize() == 1)
      {
        // Types are compared by fully qualified name. The classes are loaded only to read their
        // names, so an absent class ends in NoClassDefFoundError from loadClass.
        String typeName = method.getParameterTypeDeclaration(0).getType().getName();
        // Reads the static cache first and loads the class only if it is still null, storing it so
        // later calls skip the lookup.
        Class rowType = databaseRowClass;
        if (rowType == null)
        {
          rowType = TransformationMappingPanel.loadClass("oracle.toplink.publicinterface.DatabaseRow");
          databaseRowClass = rowType;
        }
        if ( typeName.equals( rowType.getName())) {
          fields.add(method);
          continue;
        }
        Class databaseRecordType = databaseRecordClass;
        if (databaseRecordType == null)
        {
          databaseRecordType = TransformationMappingPanel.loadClass("oracle.toplink.sessions.DatabaseRecord");
          databaseRecordClass = databaseRecordType;
        }
        if(typeName.equals(databaseRecordType.getName()))
        {
          fields.add(method);
          continue;
        }

      }
      else if (method.parameterTypeDeclarationsSize() == 2)
      {
        MWTypeDeclaration type1 = method.getParameterTypeDeclaration(0);
        String typeName = type1.getType().getName();
        String secondTypeName = method.getParameterTypeDeclaration(1).getType().getName();
        Class recordType = recordClass;
        if (recordType == null)
        {
          recordType = TransformationMappingPanel.loadClass("oracle.toplink.sessions.Record");
          recordClass = recordType;
        }
        // The nested negative tests fall through to the session check when the first type matches
        // any of the four; if none matches, the method is skipped by continue.
        if(!typeName.equals(recordType.getName()))
        {
          Class databaseRecordType = databaseRecordClass;
          if (databaseRecordType == null)
          {
            databaseRecordType = TransformationMappingPanel.loadClass("oracle.toplink.sessions.DatabaseRecord");
            databaseRecordClass = databaseRecordType;
          }
          if(!typeName.equals(databaseRecordType.getName()))
          {
            Class xmlRecordType = xmlRecordClass;
            if (xmlRecordType == null)
            {
              xmlRecordType = TransformationMappingPanel.loadClass("oracle.toplink.ox.record.XMLRecord");
              xmlRecordClass = xmlRecordType;
            }
            if(!typeName.equals(xmlRecordType.getName()))
            {
              Class rowType = databaseRowClass;
              if (rowType == null)
              {
                rowType = TransformationMappingPanel.loadClass("oracle.toplink.publicinterface.DatabaseRow");
                databaseRowClass = rowType;
              }
              if(!typeName.equals(rowType.getName())) continue;
            }
          }
        }
        Class sessionType = sessionClass;
        if (sessionType == null)
        {
          sessionType = TransformationMappingPanel.loadClass("oracle.toplink.sessions.Session");
          sessionClass = sessionType;
        }
        // The second parameter must name one of the two Session types, or the method is skipped.
        if(!secondTypeName.equals(sessionType.getName()))
        {
          Class publicSessionType = publicSessionClass;
          if (publicSessionType == null)
          {
            publicSessionType = TransformationMappingPanel.loadClass("oracle.toplink.publicinterface.Session");
            publicSessionClass = publicSessionType;
          }
          if(!secondTypeName.equals(publicSessionType.getName())) continue;
        }

        fields.add(method);
      }
    }

    // The mapping's current method is passed as the selection. Because populating is still raised,
    // the action event this may fire is ignored.
    MWMethod method = getTransformationMapping().getFieldsToAttributeMethod();

    rowToAttributeMethodChooser.setData(fields, method);

    populating = false;
  }

  /**
   * Cancels any open edit, then removes the selected pairs and refreshes every row.
   */
  private void removeSelectedAssociations()
  {
    if (attributeToFieldAssociationTableView.getTable().isEditing())
    {
      attributeToFieldAssociationTableView.getTable().getCellEditor().cancelCellEditing();
    }
    MWFieldMethodPair fieldMethodPair;

    int[] selectedRows = attributeToFieldAssociationTableView.getSelectedRows();

    // Walks the selected rows from last to first so the remaining indices stay valid. With rows 1
    // and 3 selected, it removes 3 and then 1; in ascending order, the pair at 3 would have
    // shifted to 2 after removing 1.
    for (int index = selectedRows.length; --index >= 0;)
    {
      fieldMethodPair = getTransformationMapping().getFieldMethodPair(selectedRows[index]);
      getTransformationMapping().removeAttributeToFieldsMethod(fieldMethodPair);
    }
    // After removal, sends an update spanning rows 0 to the new count minus one, with column -1,
    // then repaints.
    attributeToFieldAssociationTableView.getModel().fireTableModelEvent(0,
      getTransformationMapping().getFieldMethodPairsCount() - 1, -1,
      TableModelEvent.UPDATE);
    attributeToFieldAssociationTableView.repaint();
  }
  /**
   * Has no effect in this class; the field column's enabled state is set in
   * populateAssociationTable from isInAggregateDescriptor.
   */
  protected void setDatabaseFieldChoicesEnabled(boolean b)
  {
  }
  private void updateRemoveAssociationButton()
  {
    // Enabled exactly when at least one row is selected.
    removeAttributeToFieldAssociationButton.setEnabled( attributeToFieldAssociationTableView.getTable().getSelectedRowCount() > 0);
  }

     /**
      * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an Error, so callers need
      * no throws clause and a missing class propagates unchecked.
      */
     static Class loadClass(String className) {
        try{
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
