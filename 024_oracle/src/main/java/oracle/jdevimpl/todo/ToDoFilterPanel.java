package oracle.jdevimpl.todo;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.ide.controls.ButtonsLayoutManager;
import oracle.ide.controls.WholeNumberField;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.controls.nicetable.NiceTableCellRenderer;
import oracle.jdevimpl.resource.ToDoArb;

/**
 * Listens for vetoable changes only so that runDialog, which registers this panel on its dialog,
 * can block the dialog from closing while data is incomplete.
 */
final class ToDoFilterPanel
  extends DefaultTraversablePanel
  implements VetoableChangeListener
{
  /**
   * Set only by onEntry and read by onExit, so onExit depends on onEntry having run first;
   * runDialog works on its own copy and never sets this field.
   */
  private ToDoOptions  _options;

  // this is associated w/ _filterTable
  private ToDoFilterTableModel  _filterTableModel;
  private NiceTable             _filterTable;
  private JLabel                _filterTableLbl;
  private JButton               _addFilterButton;
  private JButton               _removeFilterButton;

  private JPanel  _filterButtonPanel;

  /**
   * References to the model's columns 0, 1 and 2, taken in jbInit once the table model is
   * installed.
   */
  private TableColumn  _attributeColumn;
  private TableColumn  _operandColumn;
  private TableColumn  _testValueColumn;

  // JTables will call the toString() method on objects returned by getValueAt()
  // unless a CellRenderer is attached, so it's not that hard to implement
  // localized strings.
  private TranslateableComboBoxItem[] _attributeDataModel;
  /**
   * Full operand list used by the operand column's renderer, and as the operand editor's starting
   * items before it narrows them per row.
   */
  private TranslateableComboBoxItem[] _allOperandsDataModel;

  // ------------------------------------------ private inner classes
  private final class CBoxCellRenderer
    extends NiceTableCellRenderer
  {
    private JComboBox  _comboBox;
    private TranslateableComboBoxItem[] _items;

    /**
     * Renders a stored integer id as the localized name of the matching item in the array, using
     * the label inherited from NiceTableCellRenderer.
     */
    public CBoxCellRenderer(TranslateableComboBoxItem[] items)
    {
      super();

      _comboBox = new JComboBox(items);
      _items = items;

      _comboBox.setEnabled(true);
      _comboBox.setEditable(false);
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
      // The default rendering is computed first, so colours and selection state come from the base
      // renderer even when the text is replaced.
      Component c = super.getTableCellRendererComponent(table, value, isSelected,
                                                        hasFocus, row, column);
      int selItem = 0;
      if (value != null)
      {
        // show the translated name for the stored id
        selItem = ((Integer)value).intValue();
        // Lookup goes by id, not by array index, because the attribute array skips id 1. For
        // example, id 2 sits at index 1.
        TranslateableComboBoxItem currItem = getSelectedItem(_items, selItem);
        this.setText(currItem.toString());
        return this;
      }
      return c;
    }
  }

  /**
   * Combo editor for the attribute and operand columns; a double click is needed to start editing.
   */
  private final class CBoxCellEditor
    extends DefaultCellEditor
  {
    private TranslateableComboBoxItem[] _items;

    public CBoxCellEditor(TranslateableComboBoxItem[] items)
    {
      super(new JComboBox(items));
      super.setClickCountToStart(2);

      _items = items;
      ((JComboBox)super.getComponent()).setEditable(false);
    }

    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column)
    {
      // A null stored id gives no editor component for that cell.
      if (value == null)
      {
        return null;
      }

      if (column == 1)
      {
        // find allowable options for this column
        JComboBox box = (JComboBox)super.getComponent();
        // The operand choices depend on the row's attribute in column 0, so the combo model and
        // _items are rebuilt on each operand edit; later id lookups then search only the operators
        // allowed for that attribute.
        Integer columnInt = (Integer)_filterTable.getValueAt(row, 0);

        _items = ToDoFilter.getOperatorsForColumn(columnInt);

        DefaultComboBoxModel model = new DefaultComboBoxModel(_items);
        box.setModel(model);
      }

      JComboBox box = (JComboBox)super.getComponent();
      TranslateableComboBoxItem currItem = getSelectedItem(_items, ((Integer)value).intValue());
      // When the stored id is not among the current items, for example an operand left over from
      // another attribute, the first entry is selected instead.
      if (currItem == null)
      {
        box.setSelectedIndex(0);
      }
      else
      {
        box.setSelectedItem(currItem);
      }
      return box;
    }

    public boolean stopCellEditing()
    {
      // when the attribute changes to one of a different type, the operand
      // and the test value have to be reset.
      int _column = _filterTable.getEditingColumn();
      // Only an edit of the attribute column, column 0, needs this check. The old id is read from
      // the table before super.stopCellEditing commits the new one.
      int _row = _filterTable.getEditingRow();
      if (_column == 0)
      {
        TranslateableComboBoxItem newItem = (TranslateableComboBoxItem)getCellEditorValue();
        int newColumn = newItem.getId();
        int oldColumn = ((Integer)_filterTable.getValueAt(_row, _column)).intValue();

        if (newColumn != oldColumn)
        {
          // have we changed data types?
          Class origClass = ToDoTableModel.getClassForColumn(oldColumn);
          Class newClass = ToDoTableModel.getClassForColumn(newColumn);

          // The reset happens only when the value class changes. Two attributes with the same
          // class keep their operand and test value, while a change to an attribute of another
          // class sets operand to the first allowed operator and clears column 2.
          if (origClass != newClass)
          {
            // reset the operand and clear the test value
            TranslateableComboBoxItem[] newOperands = ToDoFilter.getOperatorsForColumn(newColumn);
            _filterTable.setValueAt(newOperands[0], _row, 1);
            _filterTable.setValueAt(null, _row, 2);
          }
        }
      }

      return super.stopCellEditing();
    }
  }

  // renderer whose component depends on the row's attribute
  private final class TestValueCellRenderer
    extends NiceTableCellRenderer
  {
    /**
     * One component per kind of test value is built once and reused for every cell.
     * getTableCellRendererComponent chooses among them by attribute id.
     */
    private JComboBox _combobox;
    private JCheckBox _checkbox;
    private WholeNumberField _wholeNumberField;
    private DateEditor _dateEditor;

    void initFields()
    {
      _checkbox = new JCheckBox();
      _wholeNumberField = new WholeNumberField(4);
      _dateEditor = new DateEditor();
    }

    public TestValueCellRenderer(ToDoPriority[] priorities)
    {
      super();

      this.initFields();

      _combobox = new JComboBox(priorities);
      _combobox.setEnabled(true);
      _combobox.setEditable(false);

      _checkbox.setEnabled(true);
      // Left non-opaque, so the checkbox does not paint its own background.
      _checkbox.setOpaque(false);
      _checkbox.setBorderPaintedFlat(true);

      _dateEditor.setDateFormat(ToDoAddin.getSimpleDateFormat());
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
      Component c = super.getTableCellRendererComponent(table, value, isSelected,
                                                        hasFocus, row, column);
      // A null test value falls back to the default empty rendering.
      if (value == null)
        return c;

      Integer attributeInt = (Integer)table.getModel().getValueAt(row, 0);
      int attributeCol = attributeInt == null ? 0 : attributeInt.intValue();
      Component rendererComp = null;

      // The mapping is by attribute id: 0 is a Boolean checkbox, 3 a priority combo, 6 and 7 whole
      // numbers, 8 a date, and any other id plain text. TestValueCellEditor must stay in step with
      // this mapping.
      switch (attributeCol)
      {
      case 0:
        Boolean done = (Boolean)table.getModel().getValueAt(row,column);
        if (done == null)
        {
          done = Boolean.TRUE;
          // A missing Boolean for attribute 0 is written back into the model as TRUE while
          // painting, which changes the data, not just the display.
          table.getModel().setValueAt(done, row, column);
        }
        _checkbox.setSelected(done.booleanValue());
        rendererComp = _checkbox;
        break;
      case 3:
        _combobox.setSelectedItem(value);
        rendererComp = _combobox;
        break;
      case 6:
      case 7:
        if (value == null)
          _wholeNumberField.setValue(0);
        else
          _wholeNumberField.setValue(((Integer)value).intValue());
        rendererComp = _wholeNumberField;
        break;
      case 8:
        if (value == null)
          _dateEditor.setDate(null);
        else
          _dateEditor.setDate((Date)value);

        rendererComp = _dateEditor;
        break;
      default:
        if (value == null)
          this.setValue(null);
        else
          this.setValue(value.toString());
        rendererComp = c;
        break;
      }

      // Colours are copied from the base rendering so that selected rows keep their highlight
      // whichever component is returned.
      rendererComp.setForeground(c.getForeground());
      rendererComp.setBackground(c.getBackground());
      return rendererComp;
    }
  }

  /**
   * Editor for the test-value column. Its three switches (getTableCellEditorComponent,
   * getCellEditorValue and getComponent) all key on the editing row's attribute id and must list
   * the same cases.
   */
  private final class TestValueCellEditor
    extends AbstractCellEditor
    implements TableCellEditor
  {
    private ToDoPriority[] _priorities;
    private JComboBox _comboBox;
    private JCheckBox _checkBox;
    private JTextField _textField;
    private WholeNumberField _wholeNumberField;
    private DateEditor _dateEditor;

    void initFields()
    {
      _checkBox = new JCheckBox();
      _textField = new JTextField();
      _wholeNumberField = new WholeNumberField(4);
      _dateEditor = new DateEditor();
    }

    public TestValueCellEditor(ToDoPriority[] priorities)
    {
      this.initFields();

      _comboBox = new JComboBox(priorities);
      _comboBox.setEditable(false);
      _priorities = priorities;

      _checkBox.setBorderPaintedFlat(true);

      _dateEditor.setDateFormat(ToDoAddin.getSimpleDateFormat());
    }

    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column)
    {
      Component editorComp = null;
      // The attribute id is read from column 0 of the row being edited; a null there would fail
      // the cast-unbox.
      int attributeCol = ((Integer)_filterTable.getValueAt(row, 0)).intValue();
      switch (attributeCol)
      {
      case 0:
        // For checkbox, priority and number attributes, a null value is replaced in column 2 with
        // a default (FALSE, the first priority, or 0), so the row holds a value as soon as editing
        // starts.
        if (value == null)
        {
          _checkBox.setSelected(false);
          _filterTable.setValueAt(Boolean.FALSE, row, 2);
        }
        else
        {
          Boolean boolVal = (Boolean)value;
          _checkBox.setSelected(boolVal.booleanValue());
        }
        editorComp = _checkBox;
        break;
      case 3:
        if (value == null)
        {

          ToDoPriority item = _priorities[0];
          _comboBox.setSelectedItem(item);
          _filterTable.setValueAt(item, row, 2);
        }
        else
        {
          ToDoPriority currVal = (ToDoPriority)value;
          ToDoPriority currItem = null;
          // Priorities are matched by getId rather than by identity, so a stored priority object
          // that is not one of the array's instances still selects the right entry. With no match
          // the combo keeps its previous selection.
          for (int i = 0; i < _priorities.length; i++)
          {
            currItem = _priorities[i];
            if (currItem.getId() == currVal.getId())
            {
              _comboBox.setSelectedItem(currItem);
              break;
            }
          }
        }
        editorComp = _comboBox;
        break;
      case 6:
      case 7:
        if (value == null)
        {
          _wholeNumberField.setValue(0);
          _filterTable.setValueAt(new Integer(0), row, 2);
        }
        else
          _wholeNumberField.setValue(((Integer)value).intValue());
        editorComp = _wholeNumberField;
        break;
      // Dates get no default: a null date stays null and is only accepted under operand 8 or 9.
      case 8:
        if (value == null)
          _dateEditor.setDate(null);
        else
          _dateEditor.setDate((Date)value);

        editorComp = _dateEditor;
        break;
      default:
        if (value == null)
          _textField.setText(null);
        else
        {
          String strVal = value.toString();
          _textField.setText(strVal);
        }
        editorComp = _textField;
        break;
      }

      return editorComp;
    }

    public boolean stopCellEditing()
    {
      // a null value is only accepted for operands 8 and 9
      Object obj = this.getCellEditorValue();
      // The operand is read from column 1 of the editing row. Returning false below leaves the
      // editor open after the error dialog so the user can supply a value.
      int operand = ((Integer)_filterTable.getValueAt(_filterTable.getEditingRow(), 1)).intValue();
      // Blank text from the text field is an empty string, not null, so it passes here and is
      // caught later by _validateData.
      if (obj == null && (operand != 8 &&
                          operand != 9))
      {
        JOptionPane.showMessageDialog(_filterTable, oracle.jdevimpl.resource.ToDoArb.getString(116),
                                      oracle.jdevimpl.resource.ToDoArb.getString(83),
                                      JOptionPane.ERROR_MESSAGE);
        return false;
      }

      return super.stopCellEditing();
    }

    public Object getCellEditorValue()
    {
      int attributeCol = ((Integer)_filterTable.getValueAt(_filterTable.getEditingRow(), 0)).intValue();

      // Ids 2, 4, 5 and 9 read the text field, which getTableCellEditorComponent uses for every id
      // outside 0, 3, 6, 7 and 8. Any other id, including 1, returns null, which stopCellEditing
      // rejects unless the operand is 8 or 9.
      switch(attributeCol)
      {
      case 0:
        return Boolean.valueOf(_checkBox.isSelected());
      case 2:
      case 4:
      case 5:
      case 9:
        return _textField.getText();
      case 3:
        return _comboBox.getSelectedItem();
      case 6:
      case 7:
        // The whole number field's int is boxed so the model receives an Integer, matching what
        // the renderer casts back.
        return new Integer(_wholeNumberField.getValue());
      case 8:
        return _dateEditor.getDate();
      default:
        return null;
      }
    }

    /**
     * Returns the component that matches the editing row's attribute, with the same mapping as
     * getCellEditorValue.
     */
    public Component getComponent()
    {
      int attributeCol = ((Integer)_filterTable.getValueAt(_filterTable.getEditingRow(), 0)).intValue();
      switch (attributeCol)
      {
      case 0:
        return _checkBox;
      case 2:
      case 4:
      case 5:
      case 9:
        return _textField;
      case 3:
        return _comboBox;
      case 6:
      case 7:
        return _wholeNumberField;
      case 8:
        return _dateEditor;
      default:
        return null;
      }
    }
  }

  void initFields()
  {
    _filterTableModel = new ToDoFilterTableModel();
    _filterTable = new NiceTable();
    _filterTableLbl = new JLabel();
    _addFilterButton = new JButton();
    _removeFilterButton = new JButton();
  }

  public ToDoFilterPanel()
  {
    // Fields must exist before jbInit wires them. An exception from jbInit is only printed, which
    // can leave the panel partly built.
    this.initFields();

    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }


  public void onEntry(TraversableContext tc)
  {
    _options = (ToDoOptions)tc.find("ToDoOptions");
    _filterTableModel.setList(_options.getFilterList());
  }

  public void onExit(TraversableContext tc)
    throws TraversalException
  {
    // Leaving the page is refused with the same message text that the editor and the dialog veto
    // show.
    if (!_validateData())
    {
      throw new TraversalException(oracle.jdevimpl.resource.ToDoArb.getString(116));
    }
    // The edited list is written back and the options are put into the context again, so later
    // pages see the changes.
    _options.setFilterList(_filterTableModel.getList());
    tc.put("ToDoOptions", _options);
  }

  public boolean runDialog()
  {
    IdeSettings settings = Ide.getSettings();
    // The settings' options are copied, so a cancelled dialog leaves the stored settings
    // untouched.
    ToDoOptions opts  = (ToDoOptions)settings.getData("ToDoOptions");

    ToDoOptions copyOpts = (ToDoOptions)opts.copyTo(null);

    Namespace namespace = new Namespace();
    namespace.put("ToDoOptions", copyOpts);
    // The table is loaded from the copy here, because onEntry is not called on this path.
    _filterTableModel.setList(copyOpts.getFilterList());
    JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(this,
                                                                 null,
                                                                 oracle.jdevimpl.resource.ToDoArb.getString(102));
    dlg.setDefaultButton(1);
    // Registering this panel routes dialog closing through vetoableChange, so _validateData runs
    // before the dialog can close.
    dlg.addVetoableChangeListener(this);

    if (WizardLauncher.runDialog(dlg))
    {
      // success!
      ToDoOptions finalOpts = copyOpts;
      // The final list from the table model replaces the copy's filter list before the copy is
      // stored in the client setting. The method returns true only on this path, and false when
      // the dialog is not confirmed.
      finalOpts.setFilterList(_filterTableModel.getList());

      ClientSetting.findOrCreate("oracle.jdeveloper").putData("ToDoOptions",
                                                              finalOpts);

      return true;
    }

    return false;
  }

  public void vetoableChange(PropertyChangeEvent evt)
      throws PropertyVetoException
  {
    // Only dialog-closing events are checked; other property changes pass without validation.
    if (JEWTDialog.isDialogClosingEvent( evt ) )
    {
      if (!_validateData())
      {
        JOptionPane.showMessageDialog(this, oracle.jdevimpl.resource.ToDoArb.getString(116),
                                      oracle.jdevimpl.resource.ToDoArb.getString(83),
                                      JOptionPane.ERROR_MESSAGE);
        // keep the dialog open until the data is complete
        throw new PropertyVetoException("no", evt);
      }
    }
  }

  private void jbInit() throws Exception
  {
    // The help ID is set along with the GridBag layout that the add calls below rely on.
    super.setLayout(new GridBagLayout());
    super.setHelpID("f1_idetaskfilters_html");
    // filter table...
    _filterTable.setModel(_filterTableModel);

    // build the datamodels associated with the columns
    this._createAttributeDataModel();
    // The item arrays are built first because the combo renderers and editors created below take
    // them in their constructors.
    this._createAllOperandsDataModel();

    // cell renderers, cell editors, cellrenderers and cell editors...
    TableColumnModel tabColModel = _filterTable.getColumnModel();
    // The column model is read after the table model is installed, so indexes 0 to 2 refer to the
    // attribute, operand and test-value columns.
    _attributeColumn = tabColModel.getColumn(0);
    _operandColumn = tabColModel.getColumn(1);
    _testValueColumn = tabColModel.getColumn(2);

    // combobox column
    CBoxCellEditor attrCellEditor = new CBoxCellEditor(_attributeDataModel);
    // The attribute column's renderer and editor share one item array, so both show the same
    // localized names.
    CBoxCellRenderer attrCellRenderer = new CBoxCellRenderer(_attributeDataModel);
    _attributeColumn.setCellRenderer(attrCellRenderer);
    _attributeColumn.setCellEditor(attrCellEditor);

    // combobox column
    _operandColumn.setCellRenderer(new CBoxCellRenderer(_allOperandsDataModel));
    _operandColumn.setCellEditor(new CBoxCellEditor(_allOperandsDataModel));

    // test value column
    _testValueColumn.setCellRenderer(new TestValueCellRenderer(ToDoAddin.getPriorities()));
    _testValueColumn.setCellEditor(new TestValueCellEditor(ToDoAddin.getPriorities()));

    this._createButtonsAndLabels();


    GridBagConstraints constr = new GridBagConstraints(0, 0, 1, 1, 1, 0,
                                                       GridBagConstraints.WEST,
                                                       GridBagConstraints.HORIZONTAL,
                                                       new Insets(0, 0, 5, 0), 0, 0);
    // stretch in x direction, less in y direction
    constr.weighty = 0;
    super.add(_filterTableLbl, constr);
    // The table starts at grid row 1, directly under the label.
    constr.gridy++;

    // filter table
    constr.gridheight = 4;
    // The table spans grid rows 1 to 4 and takes all spare vertical space (weighty 1). The buttons
    // then go in row 5 and stay at their preferred size.
    constr.gridwidth = 4;
    constr.weighty = 1;
    constr.fill = GridBagConstraints.BOTH;
    super.add(_filterTable.getScrollPaneForTable(), constr);

    // filter buttons
    constr.gridy = 5;
    // The button row is centred with 10-pixel insets above and below and does not grow with the
    // panel.
    constr.gridheight = 1;
    constr.gridwidth = 4;
    constr.weighty = 0;
    constr.anchor = GridBagConstraints.CENTER;
    constr.fill = GridBagConstraints.NONE;
    constr.insets = new java.awt.Insets(10, 0, 10, 0);
    super.add(_filterButtonPanel, constr);
  }

  private void _createButtonsAndLabels()
  {
    // button/label combos for the filter box
    _removeFilterButton.setEnabled(false);

    // The remove button starts disabled and is enabled by this selection listener, which needs a
    // selected row and a non-empty model.
    ListSelectionModel filterSelModel = _filterTable.getSelectionModel();
    filterSelModel.addListSelectionListener(new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
        {
          // wait until the selection has settled before doing work
          if (!e.getValueIsAdjusting())
          {
            int selRow = _filterTable.getSelectedRow();
            boolean enable = false;

            if ( (selRow > -1) && (_filterTable.getModel().getRowCount() > 0))
              enable = true;

            _removeFilterButton.setEnabled(enable);
          }
        }
      });

    // The label text comes from the resource bundle and is attached to the filter table.
    ResourceUtils.resLabel(_filterTableLbl, _filterTable, oracle.jdevimpl.resource.ToDoArb.getString(88));

    ButtonsLayoutManager buttonMgr = new ButtonsLayoutManager();
    buttonMgr.setGap(5);
    // The button panel is created here, so this method must run before jbInit adds
    // _filterButtonPanel to the layout.
    _filterButtonPanel = new JPanel(buttonMgr);

    ResourceUtils.resButton(_addFilterButton, oracle.jdevimpl.resource.ToDoArb.getString(89));
    _filterButtonPanel.add(_addFilterButton, new Integer(2));
    _addFilterButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _addFilterButton_actionPerformed(e);
        }
      });

    ResourceUtils.resButton(_removeFilterButton, oracle.jdevimpl.resource.ToDoArb.getString(90));
    _filterButtonPanel.add(_removeFilterButton, new Integer(0));
    _removeFilterButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _removeFilterButton_actionPerformed(e);
        }
      });
  }

  private void _createAttributeDataModel()
  {
    // build an array of localized column names...avoid gaps in the array
    int arraySize = 9;
    // The array is sized 9 for ids 0 to 9 minus the skipped id 1. The array index equals the id
    // only for id 0; for example, id 5 lands at index 4.
    TranslateableComboBoxItem[] items = new TranslateableComboBoxItem[arraySize];
    int insertLocation = 0;
    TranslateableComboBoxItem item = null;

    // columns 0-9, skipping column 1
    for (int i = 0; i < 10; i++)
    {
      // Id 1 is left out of the attribute choices, so the editors never see it as an attribute.
      if (i != 1)
      {
        item = new TranslateableComboBoxItem(oracle.jdevimpl.todo.ToDoTableModel.getTranslatedColumnName(i), i);
        items[insertLocation] = item;
        insertLocation++;
      }
    }

    _attributeDataModel = items;
  }

  private void _createAllOperandsDataModel()
  {
    _allOperandsDataModel = ToDoFilter.getAllOperands();
  }

  private void _addFilterButton_actionPerformed(ActionEvent e)
  {
    // A new row uses attribute 0 with operand 0 and test value TRUE, which matches the checkbox
    // kind that attribute 0 uses in the test-value column.
    ToDoFilter filter = new ToDoFilter(0,
                                       0,
                                       Boolean.TRUE);

    _filterTableModel.addRow(filter);

    // set focus to the table, so the removeFilter button will intelligently
    // update...
    _filterTable.requestFocusInWindow();
    // The new row is appended last, so the row count minus one is its index. For example, with 3
    // rows after adding, row 2 is selected.
    int addedRow = _filterTableModel.getRowCount();
    _filterTable.setRowSelectionInterval(addedRow - 1, addedRow - 1);
  }

  private void _removeFilterButton_actionPerformed(ActionEvent e)
  {
    // get selected rows
    int[] selRows = _filterTable.getSelectedRows();

    // delete them from the bottom-up so the remaining indexes stay valid
    if (selRows != null)
    {
      // Removal runs backwards over the selected row indexes, so earlier indexes are not shifted
      // by later removals.
      for (int i = selRows.length - 1; i > -1; i--)
      {
        _filterTableModel.removeRow(selRows[i]);
      }
    }

    _filterTable.requestFocusInWindow();
    // select a newly focused row
    int newPos = selRows[0] - 1;
    // The row just above the first removed row is selected. For example, removing rows 2 and 3
    // selects row 1. When row 0 was removed, the new row 0 is selected if any rows remain.
    if (newPos > -1)
      _filterTable.setRowSelectionInterval(newPos, newPos);
    else if (_filterTable.getRowCount() > 0)
      _filterTable.setRowSelectionInterval(0,0);
  }

  /**
   * Linear search by id. It returns null when the array is null or no item has that id, and
   * callers must handle that.
   */
  private static TranslateableComboBoxItem getSelectedItem(
      TranslateableComboBoxItem[] items, int id)
  {
    if (items == null)
      return null;

    for (int i = 0; i < items.length; i++)
    {
      if (items[i].getId() == id)
        return items[i];
    }

    return null;
  }

  // ensure all necessary data has been provided by the user before
  // permitting user to exit task filter panel
  private boolean _validateData()
  {

    // NOTE - if the user has a cell edit pending, you must get rid of it
    // before you save off the table model.
    int editCol = _filterTable.getEditingColumn();
    // A pending edit is stopped first so the typed value reaches the model. The test-value editor
    // can refuse to stop on a null value, in which case its value does not reach the model.
    if (editCol != -1)
    {
      _filterTable.getCellEditor().stopCellEditing();
    }

    // An empty table passes. Otherwise rows are scanned in order and the first row with a missing
    // value ends the scan with false.
    int numRows = _filterTableModel.getRowCount();
    boolean returnVal = true;
    for (int i = 0; i < numRows; i++)
    {
      // generalized for ANY data type
      Object dataObj = _filterTableModel.getValueAt(i, 2);
      int operand = ((Integer)_filterTableModel.getValueAt(i, 1)).intValue();

      // unless the operand is 8 or 9, the data better not be null
      boolean dataNull = (dataObj == null);

      // strings that are blank also need to be nulled_out
      if ( (dataObj instanceof String) && (((String)dataObj).length() == 0))
      {
        // An empty string counts as missing. For example, operand 8 with "" passes, while operand
        // 0 with "" fails.
        dataNull = true;
      }

      if (dataNull)
      {
        if (operand != 8 &&
            operand != 9)
        {
          returnVal = false;
          break;
        }
      }
    }
    return returnVal;
  }
}
