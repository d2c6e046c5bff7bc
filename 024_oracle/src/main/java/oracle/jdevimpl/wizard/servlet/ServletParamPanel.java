package oracle.jdevimpl.wizard.servlet;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * This panel collects the parameters of the servlet
 */
final class ServletParamPanel extends JPanel {
  /** The label inside the parameter panel */
  private JLabel _servletParamLbl;
  /** The button to add a row to the parameter table */
  private JButton _addParamBtn;
  /** The button to remove a row to the parameter table */
  private JButton _removeParamBtn;
  /** A scroll pane for the table */
  private JScrollPane _jScrollPane1;
  /** The headers to use for this table */
  private String[] _headers;
  /** The internal model used in the table */
  private DefaultTableModel _model;
  /** The table that stores the information of the parameters */
  private JTable _paramTbl;
  /** The list of the parameters collected from the user */
  private ArrayList _paramList;
  private JLabel requiredLbl;
  private GridBagLayout gridBagLayout1;
  /**
   * Only initFields and the two validate installers set this to true. The name editors set it to
   * false on an empty or invalid entry, and validateTable returns it when there are no duplicate
   * names.
   */
  private boolean _canContinue;

  /**
   *  This method initializes all the GUI fields
   */
  void initFields() {
    _servletParamLbl = new JLabel(WizardsArb.getString(122));
    _addParamBtn = new JButton();
    _removeParamBtn = new JButton();
    _jScrollPane1 = new JScrollPane();
    // This column order is the order of the Object[5] built by getParameters, which ServletMethods
    // reads by index.
    _headers = new String[] {"Name*", "Type*", "Variable*", "Desc", "Default"};
    _model = new DefaultTableModel(_headers, 0);
    _paramTbl = new JTable(_model);
    _paramList = new ArrayList();
    requiredLbl = new JLabel();
    gridBagLayout1 = new GridBagLayout();
    _canContinue = true;
  }


  /**
   *  This creates a new instance of the ServletParamPanel class
   */
  public ServletParamPanel() {
    initFields();
    try {
      jbInit();
    } catch (Exception e) {
    }
  }


  /**
   *  This method initializes the gui for the ServletParamPanel
   *
   *@exception  Exception
   */
  private void jbInit() throws Exception {
    ResourceUtils.resButton(_addParamBtn, WizardsArb.getString(123));
    ResourceUtils.resButton(_removeParamBtn, WizardsArb.getString(124));
    // Columns 0, 1 and 2 are name, type and variable, and each gets its own editor.
    setUpTypeColumn(_paramTbl.getColumnModel().getColumn(1));
    validateParam(_paramTbl.getColumnModel().getColumn(0));
    validateVar(_paramTbl.getColumnModel().getColumn(2));
    requiredLbl.setText(WizardsArb.getString(130));
    _addParamBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addParamBtn_actionPerformed(e);
      }
    });
    _removeParamBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        removeParamBtn_actionPerformed(e);
      }
    });
    setLayout(gridBagLayout1);
    add(_servletParamLbl,
        new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(5, 5, 5, 0),
                               0, 0));
    add(_addParamBtn,
        new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(5, 5, 7, 5),
                               0, 0));
    add(_removeParamBtn,
        new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(5, 5, 7, 0),
                               0, 0));
    // Only the table has weighty 1.0, so extra height goes to the table.
    add(_jScrollPane1,
        new GridBagConstraints(0, 2, 4, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH, new Insets(0, 5, 0, 25),
                               0, 0));
    _jScrollPane1.getViewport().add(_paramTbl, null);
    add(requiredLbl,
        new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                               GridBagConstraints.NONE, new Insets(0, 116, 0,
                                  25), 0, 0));
    setPreferredSize(new Dimension(300, 300));
    _removeParamBtn.setEnabled(false);
  }
  
  /**
   *  This method adds a row to the parameter table
   *
   *@param  e  The event that triggered this method
   */
  void addParamBtn_actionPerformed(ActionEvent e) {
    // The row count before adding is the new row's index. For example, with 2 rows the new row is
    // param2/var2 of type String at index 2, and it is then selected.
    int rowCount = _paramTbl.getRowCount();
    String params = "param" + rowCount;
    String var = "var" + rowCount;
    Object[] newEmpty = {params, "String", var, "", ""};
    _model.addRow(newEmpty);
    _paramTbl.setRowSelectionInterval(rowCount, rowCount);
    _removeParamBtn.setEnabled(true);
    validateTable();
  }


  /**
   *  This method gets the type column and changes the cell editor to a combobox
   *
   *@param  typeColumn  The column holding the parameter types
   */
  public void setUpTypeColumn(TableColumn typeColumn) {
    // These strings must match the types handled in ServletMethods, which turns "hex int" into
    // int.
    String[] items = { "String", "boolean", "int", "hex int", "short", "long",
        "float", "double" };
    JComboBox typeBox = new JComboBox(items);
    typeBox.setSelectedIndex(0);
    DefaultCellEditor boxEditor = new DefaultCellEditor(typeBox);
    typeColumn.setCellEditor(boxEditor);
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    renderer.setToolTipText(WizardsArb.getString(129));
    typeColumn.setCellRenderer(renderer);
    // A TableColumn has no header renderer of its own unless one is set, so this is often null;
    // the instanceof test covers that.
    TableCellRenderer headerRenderer = typeColumn.getHeaderRenderer();
    if (headerRenderer instanceof DefaultTableCellRenderer) {
      ((DefaultTableCellRenderer) headerRenderer).setToolTipText(WizardsArb.getString(129));
    }
  }


  /**
   *  Installs an editor on the column that checks the parameter names
   */
  private void validateParam(TableColumn typeColumn) {
    _canContinue = true;
    JTextField field = new JTextField();
    DefaultCellEditor editor = new DefaultCellEditor(field) {

      /**
       *  Returns the edited name, or a default name if it is empty or invalid
       *
       *@return    The cellEditorValue value
       */
      public Object getCellEditorValue() {
        String text = field.getText();
        if (text.trim().length() == 0) {
          _canContinue = false;
          // The fallback name uses the selected row index, e.g. row 3 gives "param3".
          return "param" + _paramTbl.getSelectedRow();
        }
        if (!JotNames.isValidIdentifier(text)) {
          _canContinue = false;
          MessageDialog.error(_paramTbl,
                              WizardsArb.getString(149),
                              WizardsArb.getString(148),
                              null);
          return "param" + _paramTbl.getSelectedRow();
        }
        return text;
      }
    };
    // One click starts editing; a text field editor otherwise needs two.
    editor.setClickCountToStart(1);
    typeColumn.setCellEditor(editor);
  }


  /**
   *  Installs an editor on the column that checks the variable names
   */
  private void validateVar(TableColumn typeColumn) {
    _canContinue = true;
    JTextField field = new JTextField();
    DefaultCellEditor editor = new DefaultCellEditor(field) {

      /**
       *  Returns the edited name, or a default name if it is empty or invalid
       *
       *@return    The cellEditorValue value
       */
      public Object getCellEditorValue() {
        String text = field.getText();
        if (text.trim().length() == 0) {
          _canContinue = false;
          return "var" + _paramTbl.getSelectedRow();
        }
        if (!JotNames.isValidIdentifier(text)) {
          _canContinue = false;
          MessageDialog.error(_paramTbl,
                              WizardsArb.getString(151),
                              WizardsArb.getString(150),
                              null);
          return "var" + _paramTbl.getSelectedRow();
        }
        return text;
      }
    };
    editor.setClickCountToStart(1);
    typeColumn.setCellEditor(editor);
  }


  /**
   *  This method removes a row to the parameter table
   *
   *@param  e  The event that triggered this method
   */
  void removeParamBtn_actionPerformed(ActionEvent e) {
    int row = _paramTbl.getSelectedRow();
    if (row != -1) {
      // Commits any edit in progress before the row is removed, so the editor does not write into
      // a row whose index has shifted.
      if (getTable().getCellEditor() != null) {
        getTable().getCellEditor().stopCellEditing();
      }
      _model.removeRow(row);
    }
    
    int rowCount = _paramTbl.getRowCount();
    if (rowCount == 0) {
      _removeParamBtn.setEnabled(false);
    } else {
      _removeParamBtn.setEnabled(true);
      // After a removal the last row is selected, not the neighbour of the removed row.
      _paramTbl.setRowSelectionInterval(rowCount - 1, rowCount - 1);
    }
    validateTable();
  }


  /**
   *  This method gets the meta data for each row in the parameter table
   *
   *@return    The parameters value
   */
  protected ArrayList getParameters() {
    int rows = _paramTbl.getRowCount();
    _paramList.clear();
    for (int i = 0; i < rows; i++) {
      // _paramList is cleared first, so each call holds only the rows currently in the table.
      Object[] paramObj = new Object[5];
      for (int j = 0; j < 5; j++) {
        Object obj = _model.getValueAt(i, j);
        paramObj[j] = obj;
      }
      _paramList.add(paramObj);
    }
    return _paramList;
  }


  /**
   *  This method returns the primary table this panel has
   *
   *@return    The table value
   */
  public JTable getTable() {
    return _paramTbl;
  }
  
  public boolean canContinue() {
    return false;
  }
  
  final boolean validateTable() {
    // Stops editing so that a pending value passes through its editor and is counted below.
    if (getTable().getCellEditor() != null ) {
      getTable().getCellEditor().stopCellEditing();
    }
    int rows = _paramTbl.getRowCount();
    ArrayList list = new ArrayList();
    for (int i = 0; i < rows; i++) {
      String var = (String)_model.getValueAt(i, 2);
      // Variable names are compared with equals. The first duplicate shows an error and returns
      // false without checking further rows.
      if (list.contains(var)) {
        MessageDialog.error(this, "Cannot have duplicate variable names.", "Servlet Error", null);
        return false;
      }
      list.add(var);
    }
    return _canContinue;
  }
}
