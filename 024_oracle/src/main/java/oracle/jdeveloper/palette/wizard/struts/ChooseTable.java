/*
 * Builds a panel for entering c:when tests as a two-column table of attribute and value, with add
 * and remove buttons. Each new row holds the attribute text (by default "test") in a column that
 * mouse clicks cannot edit, plus an empty value edited through an expression-language text field.
 * Adding, removing and validating all first stop any active cell edit, so typed text reaches the
 * model before rows change. Callers read the rows back through getParameters (value only) or
 * getNodeNWhenTests (both columns), and canContinue reports whether every value is non-blank.
 */
package oracle.jdeveloper.palette.wizard.struts;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.el.ELTextField;
import oracle.jdeveloper.el.ELType;
import oracle.jdevimpl.resource.WizardsArb;

public final class ChooseTable extends JPanel implements ActionListener 
{
  private javax.swing.JLabel _servletParamLbl;
  private javax.swing.JButton _addParamBtn;
  private javax.swing.JButton _removeParamBtn;
  private javax.swing.JScrollPane _jScrollPane1;
  private javax.swing.JLabel requiredLbl;
  private GridBagLayout gridBagLayout1;
  
  /**
   * Backing model with the columns Attribute and Value; it starts with zero rows, and rows are
   * added and removed only through it.
   */
  private DefaultTableModel _model;
  private final JTable m_WhenClausesTable;
  private String _name;
  private String _value;
  private final Context _context;
  private final Object  _location;  
  
  void initFields()
  {
    _servletParamLbl = new JLabel( "Add multiple c:when tags below." );
    _addParamBtn = new javax.swing.JButton();
    _removeParamBtn = new javax.swing.JButton();
    _jScrollPane1 = new javax.swing.JScrollPane();
    requiredLbl = new javax.swing.JLabel();
    gridBagLayout1 = new GridBagLayout();
    _model = null;
    _name = null;
    _value = null;
  }
  
  public ChooseTable(Context context, Object location) 
  {
    initFields();
    _context = context;
    _location = location;

    String[] headers={"Attribute" , "Value"};
    _model = new javax.swing.table.DefaultTableModel(headers, 0);
    m_WhenClausesTable = 
      new JTable(_model)
      {
        // Keeps an active editor open while a column is resized and copies its current text into
        // the model first, so what was typed is not lost on repaint.
        public void columnMarginChanged(ChangeEvent e) 
        {
          if((isEditing()) && (getCellEditor() != null))
          {
            Object value = getCellEditor().getCellEditorValue();
            setValueAt(value,getEditingRow(), getEditingColumn());
          }
          this.resizeAndRepaint();
        }
      
        // A new editor is built for each edit. Column 0 gets a read-only field whose click count
        // of 1000 keeps mouse clicks from starting an edit; every other column gets the expression
        // field from getTextField.
        public TableCellEditor getCellEditor(int row, int column) 
        {
          if (column == 0) 
          {
            javax.swing.JTextField f = new javax.swing.JTextField();
            f.setEditable(false);
            DefaultCellEditor ce = new DefaultCellEditor(f);
            ce.setClickCountToStart(1000);
            return ce;
          }
          else
          {
            return getTextField();
          }
        }
      };          
    
   DefaultCellEditor dce = (DefaultCellEditor)m_WhenClausesTable.getDefaultEditor(Object.class);
   dce.setClickCountToStart(0);
   m_WhenClausesTable.setRowHeight(20);
   m_WhenClausesTable.setRowSelectionAllowed(false);
   m_WhenClausesTable.setColumnSelectionAllowed(true);
   m_WhenClausesTable.getTableHeader().setToolTipText("c:choose tag");
   // Enter in the value column of the last row adds another row, so tests can be typed one after
   // another. Consuming the event keeps the table's own Enter binding from moving the selection.
   m_WhenClausesTable.addKeyListener(new KeyAdapter()
   {
     public void keyPressed(KeyEvent e)
     {
       if ( e.getKeyCode() == KeyEvent.VK_ENTER
           && m_WhenClausesTable.getSelectedColumn() == 1
           && m_WhenClausesTable.getSelectedRow() == m_WhenClausesTable.getRowCount() - 1 )         
       {
         // Simulate hitting the add button
         _addParamBtn.doClick();
         e.consume();
       }
     }
   });
   try 
   {
      jbInit();
   } 
   catch (Exception e) 
   {
   }
  }
  
  private void jbInit() throws Exception 
  {

    ResourceUtils.resButton(_addParamBtn, WizardsArb.getString(123));
    ResourceUtils.resButton(_removeParamBtn, WizardsArb.getString(124));
    requiredLbl.setText(WizardsArb.getString(130));
  
    _addParamBtn.addActionListener(this);
    _removeParamBtn.addActionListener(this);
    
    setLayout(gridBagLayout1);   

    // Label on row 0, the table's scroll pane on row 2 taking all extra space, and the two buttons
    // on row 3, each padded 30 pixels wider.
    add(_servletParamLbl, new java.awt.GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    add(_addParamBtn, new java.awt.GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 30, 0));
    
    add(_removeParamBtn, new java.awt.GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 30, 0));
    
    
    add(_jScrollPane1, new java.awt.GridBagConstraints(0, 2, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    
    
    _jScrollPane1.getViewport().add(m_WhenClausesTable, null);
    // Sets the preferred size of the panel.
    setPreferredSize(new java.awt.Dimension(300, 300));
    
    // Initialize remove button since there are no rows to start with.
    _removeParamBtn.setEnabled(false);
 
    // Runs after the constructor's selection settings and turns off both row and column selection
    // modes; getSelectedRow and getSelectedColumn still read the selection that changeSelection
    // and setRowSelectionInterval set.
    m_WhenClausesTable.setCellSelectionEnabled(false);
  }


  /**
   * A blank or whitespace-only entry is stored as typed, so canContinue rejects it.
   */
  private TableCellEditor getTextField()
  {
    ELTextField field = new ELTextField (_context, _location, ELType.JSP);
    DefaultCellEditor editor = new DefaultCellEditor(field) 
    {
      public Object getCellEditorValue()
      {
        return field.getText();
      }
    };  
    return editor;
  }
  

    
  private void validateValue(TableColumn typeColumn)
  {
    JTextField field = new JTextField();
    DefaultCellEditor editor = new DefaultCellEditor(field)
    {
      public Object getCellEditorValue()
      {
        String text  = field.getText();
        if (text.trim().length() == 0)
        {
          return (_value + m_WhenClausesTable.getSelectedRow());
        }
        else
          return(text);
      }
    };
    editor.setClickCountToStart(1);
    typeColumn.setCellEditor(editor);
  }
  

  /**
   * Commits the edit first, so the editor does not write into a row that is removed or shifted.
   * Afterwards the last row is selected, not the neighbour: removing row 0 of three leaves two
   * rows with row 1 selected. With no selection nothing is removed, but the last row is still
   * selected.
   */
  public void removeParameter()
  {
    commitChanges();

    int row = m_WhenClausesTable.getSelectedRow();
        if (row != -1)
          _model.removeRow(row);

        int rowCount = m_WhenClausesTable.getRowCount();
        if (rowCount == 0) 
          _removeParamBtn.setEnabled(false);
        else 
        {
            _removeParamBtn.setEnabled(true);
            m_WhenClausesTable.setRowSelectionInterval(rowCount - 1, rowCount - 1);
        }
    }
  
  public void addParameter(String test)
  {
    addParameter(test, "", true);
  }
  public void addParameter(Object test, String value, boolean activateEditor) 
  {       
       commitChanges();
        
       // The row count before the add is the index of the new row: with two rows, the new one
       // lands at index 2.
       int rowCount = m_WhenClausesTable.getRowCount();
       Object[] newEmpty = new Object[2];
        
       newEmpty[0] = test;
       newEmpty[1] = value;

       _model.addRow(newEmpty);

       _removeParamBtn.setEnabled(true);
       m_WhenClausesTable.setRowSelectionInterval(rowCount, rowCount);
       
       int row = m_WhenClausesTable.getRowCount();

       m_WhenClausesTable.requestFocusInWindow();
       // Focuses the table and moves the selection to the value cell of the new row.
       m_WhenClausesTable.changeSelection(row -1, 1,true, true);
  }
    
  /**
   * @return An ArrayList with one item per table row. Each item is a
   * String[1] object holding the value column of that row.
   */

  public ArrayList getParameters() 
  {
    // Column 1 must hold Strings, or the cast fails. The inner loop runs only for j equal to 1, so
    // the rows ("test", "x > 1") give a list holding {"x > 1"}.
    int rows = m_WhenClausesTable.getRowCount();
          
    ArrayList list = new ArrayList(); 
    for (int i=0; i<rows; i++) 
    {
      String[] paramObj = new String[1];
      for(int j = 1; j<2;j++)
      {
        String obj = (String)_model.getValueAt(i,j);
        paramObj[0] = obj;
      }
      list.add(paramObj);
    }  
    return list;
  }
  
  /**
   * Unlike getParameters, returns both columns of each row as {attribute, value}, in table order,
   * and does not commit an active edit first.
   */
  public List getNodeNWhenTests()
  {
    List li = new ArrayList();
    int rows = m_WhenClausesTable.getRowCount();
    for (int i=0; i<rows; i++) 
    {
      Object[] paramObj = new Object[2];
      paramObj[0] = _model.getValueAt(i,0);
      paramObj[1] = _model.getValueAt(i,1);
      li.add(paramObj);
    } 
    return li;
  }
    
  public boolean canContinue() 
  {
    // Commits first, so a value still in the editor is checked. An empty table passes, and any row
    // whose value is blank after trimming fails.
    commitChanges();
    
    for (Iterator iter = getParameters().iterator(); iter.hasNext();) 
    {
      String[] o = (String[]) iter.next();
     
      if (o[0].trim().length() == 0) 
        return false;
    }
    return true;
  }

  public void actionPerformed(ActionEvent e) 
  {
    if (e.getSource() == _addParamBtn) 
    {        
      // A row is added only once every existing value is filled in. Otherwise the user is told,
      // and the value cell of the selected row gets focus again.
      if (canContinue()) 
        addParameter();      
      else 
      {
        MessageDialog.error(this, "Test value required.", "Empty Attribute Value", null);
        m_WhenClausesTable.requestFocusInWindow();
        int row = m_WhenClausesTable.getSelectedRow();
        m_WhenClausesTable.changeSelection(row,1,true, true);
      }
    } 
    else if (e.getSource() == _removeParamBtn) 
      removeParameter();    
  }
  
  public void addParameter()
  {
    addParameter("test");
  }  
 
  
  /**
   * stopCellEditing hands the editor's value to the model. If the editor refuses to stop, editing
   * goes on and nothing is written.
   */
  public void commitChanges()
  {
    if ( m_WhenClausesTable != null && m_WhenClausesTable.getCellEditor() != null)
    {
      m_WhenClausesTable.getCellEditor().stopCellEditing();
    }
  }
  
  public JTable getTable()
  {
    return m_WhenClausesTable;
  }
}
