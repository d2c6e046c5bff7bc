/*
 * Rows live in a DefaultTableModel whose column headers are the constructor's name and value
 * strings. The add button runs addParameter, which picks a first-column name not yet in
 * getParameters by appending a numeric suffix, appends the row, selects it and commits any open
 * edit. The remove button deletes the selected row and reselects the last one. After either
 * button, _sendple notifies property listeners, which are held in a lazily created
 * PropertyChangeSupport.
 */
package oracle.jdeveloper.palette.wizard;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Two-column table of name/value rows with add and remove buttons. The header texts also seed
 * default cell text, and each registered property change listener is told of each button action.
 */
public final class NameValueTable extends JPanel 
  implements ActionListener {
  
  private JLabel _servletParamLbl;
  private JButton _addParamBtn;
  private JButton _removeParamBtn ;
  private JScrollPane _jScrollPane1;
  private ArrayList _paramList;
  private JLabel requiredLbl;
  private GridBagLayout gridBagLayout1;
  private DefaultTableModel _model;
  private JTable _paramTbl;
  /**
   * Header text of the first column and base for generated names; _value plays the same role for
   * the second column.
   */
  private String _name;
  private String _value;
  private PropertyChangeSupport _plSupport;
  
  
  
  void initFields() {
    _servletParamLbl = new JLabel("Options:");
    _addParamBtn = new JButton();
    _removeParamBtn = new JButton();
    _jScrollPane1 = new JScrollPane();
    _paramList = new ArrayList();
    requiredLbl = new JLabel();
    gridBagLayout1 = new GridBagLayout();
    _model = null;
    _paramTbl = null;
    _name = null;
    _value = null;
    
  }
  
  /**
   * The model and table are built here, not in initFields, because their headers come from the
   * arguments, and jbInit needs the table to install its column editors.
   */
  public NameValueTable(String name, String value) {
    
    initFields();
    _name = name;
    _value = value;
    
    String[] headers = {name, value};
    _model = new DefaultTableModel(headers, 0);
    _paramTbl = new JTable(_model);
    _paramTbl.setRowSelectionAllowed(true);
    _paramTbl.setColumnSelectionAllowed(true);
    _paramTbl.getTableHeader().setToolTipText(name+"-"+value+" Table");
    
    
    try {
        jbInit();
    } catch (Exception e) { }
  }
  
  private void jbInit() throws Exception  {
    ResourceUtils.resButton(_addParamBtn, WizardsArb.getString(123));
    ResourceUtils.resButton(_removeParamBtn, WizardsArb.getString(124));
    validateName(_paramTbl.getColumnModel().getColumn(0));
    validateValue(_paramTbl.getColumnModel().getColumn(1));
    requiredLbl.setText(WizardsArb.getString(130));
    _addParamBtn.addActionListener(this);
    _removeParamBtn.addActionListener(this);
    setLayout(gridBagLayout1);
    add(_servletParamLbl, 
        new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    add(_addParamBtn, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 30, 0));
    add(_removeParamBtn, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 30, 0));
    add(_jScrollPane1,  new GridBagConstraints(0, 2, 3, 1, 1.0, 1.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    _jScrollPane1.getViewport().add(_paramTbl, null);
    add(requiredLbl,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    setPreferredSize(new Dimension(300, 300));
    // Remove starts disabled because the table starts empty; add and remove keep it in step with
    // the row count.
    _removeParamBtn.setEnabled(false);
    
  }
  
  /**
   * Installs an editor for the name column that turns a blank or whitespace-only entry into the
   * header text plus the selected row index, e.g. header "Name" and a blank edit on row 2 give
   * "Name2".
   */
  private void validateName(TableColumn typeColumn) {
    JTextField field = new JTextField();
    DefaultCellEditor editor = new DefaultCellEditor(field) {
      public Object getCellEditorValue() {
        String text = field.getText();
        if(text.trim().length() == 0) {
          return _name + _paramTbl.getSelectedRow();
        }
        return text;
      }
    };
    typeColumn.setCellEditor(editor);
  }
  
  /**
   * Same rule for the value column, with the value header as the base.
   */
  private void validateValue(TableColumn typeColumn) {
    JTextField field = new JTextField();
    DefaultCellEditor editor = new DefaultCellEditor(field) {
                public Object getCellEditorValue() {
                    String text = field.getText();
                   if(text.trim().length() == 0) {
                       return _value + _paramTbl.getSelectedRow();
                   }
                      return text;
                }
            };
    typeColumn.setCellEditor(editor);
  }
  
  /**
   * With no selection nothing is removed, but the button state and selection are still refreshed;
   * when rows remain the last row is selected, e.g. removing row 0 of 3 selects row 1.
   */
  public void removeParameter() {
    int row = _paramTbl.getSelectedRow();

    if (row != -1) {
      
      _model.removeRow(row);
    }
    int rowCount = _paramTbl.getRowCount();
    if(rowCount == 0) {
      _removeParamBtn.setEnabled(false);
    } else {
      _removeParamBtn.setEnabled(true);
      _paramTbl.setRowSelectionInterval(rowCount-1, rowCount-1);
    }
  }
  
  /**
   * The first candidate is the bare header text; each clash in the first column raises the suffix,
   * starting from the current row count, and the scan repeats until a full pass finds no clash.
   * Example: with one row named "Name", the suffix goes from 1 to 2 and the new row is
   * Name2/Value2. Values are renamed alongside but never checked.
   */
  public void addParameter() {
    int row = _paramTbl.getRowCount();
    
    String name = _name;
    String value = _value;
    
    //go through all the parameters and make sure this unique
    //to make sure that name and params are unique, in case user does not set them
    ArrayList list = getParameters();
    
    int suffix = row;
    while(true) {
      boolean con = true;
      for(int i  = 0; i < list.size(); i++) {
        Object[] o = (Object[])list.get(i);
        String n = (String)o[0];
        if(name.equals(n)) {
          suffix++;
          name = _name + suffix;
          value = _value + suffix;
          con = false;
        }
      }
      if(con) {
        break;
      }
    }
    
    
    row = _paramTbl.getRowCount();
    Object[] newEmpty = {name, value};
    _model.addRow(newEmpty);
    _paramTbl.setRowSelectionInterval(row, row);
    // Ends any open cell edit so its text is written to the model through the column editors
    // above.
    commitChanges();
    _paramTbl.requestFocusInWindow();
    _paramTbl.changeSelection(row, 0, true, true);
    _removeParamBtn.setEnabled(true);
    
  }
  
  /**
   * Adds the given pair as is: no uniqueness check, no commit of open edits and no listener event.
   */
  public void addParameter(String name, String value) {
    int rowCount = _paramTbl.getRowCount();
    Object[] newEmpty = {name, value};
    _model.addRow(newEmpty);
    _paramTbl.setRowSelectionInterval(rowCount, rowCount);
    _removeParamBtn.setEnabled(true);
  }
  
  /**
   * Builds a new list of two-element arrays, name then value, read from the model row by row;
   * replacing entries in these arrays does not change the table.
   */
  public ArrayList getParameters() {
    int rows = _paramTbl.getRowCount();
    ArrayList list = new ArrayList();
    for(int i = 0; i < rows; i++) {
      Object[] paramObj = new Object[2];
      for(int j = 0; j < 2; j ++) {
        Object obj = _model.getValueAt(i, j);
        paramObj[j] = obj;
      }
      list.add(paramObj);
    }
    
    return list;
  }
  
  public boolean canContinue() {
    return false;
  }
  
  
  public void actionPerformed(ActionEvent e) {
    if(e.getSource() == _addParamBtn) {
      addParameter();
      _sendple();
    } else if(e.getSource() == _removeParamBtn) {
      removeParameter();
      _sendple();
    }
    
  }
  
  /**
   * Old and new values are both null, which PropertyChangeSupport never treats as unchanged, so
   * each button action reaches every listener; nothing is sent before the first listener is added.
   */
  private void _sendple() {
    if(_plSupport != null) {
      _plSupport.firePropertyChange(new PropertyChangeEvent(this, "actionPerformed", null, null));
    }
  }
  
  /**
   * stopCellEditing makes the column editor store its value, so a blank edit becomes its generated
   * default.
   */
  public void commitChanges() {
    if((_paramTbl != null) && (_paramTbl.getCellEditor() !=null)) 
       _paramTbl.getCellEditor().stopCellEditing();
  }
  
  
  
  public JTable getTable() {
    return _paramTbl;
  }
  
  /**
   * Every registered listener is kept. Because this overrides the component's method, every
   * registration lands in this panel's own listener list.
   */
  public void addPropertyChangeListener(PropertyChangeListener l) {
    if (_plSupport == null) {
      _plSupport = new PropertyChangeSupport(this);
    }
    _plSupport.addPropertyChangeListener(l);
  }
  
  /**
   * Removes only the given listener.
   */
  public void removePropertyChangeListener(PropertyChangeListener l) {
     // Before any listener has been added the support object does not exist, so the call does
     // nothing.
     if (_plSupport != null) {
       _plSupport.removePropertyChangeListener(l);
     }
  }
  
}
