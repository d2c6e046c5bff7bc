package oracle.jdevimpl.webapp.faces.config.editor.base;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.message.XmlModelMessage;
import oracle.bali.xml.model.message.XmlModelMessageLog;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.util.XmlCustomizeAction;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.controls.nicetable.NiceTableModel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * Abstract base class for editor panels that include a table (tabular data),
 * including a button bar for operations performed on the table.
 */
public abstract class AbstractTablePanel extends AbstractFacesConfigPanel
{
  /**
   * Creates a table panel.
   *
   * param editor - the editor.
   */
  public AbstractTablePanel(FacesConfigEditor editor)
  {
    super (editor);
    
    setOpaque (FacesConfigEditor.isOpaque());
    
    // create the table and attach an instance of our internal event listener
    Listener listener = new Listener();
    TableModel tableModel = getTableModel ();

    // The model is wrapped in TableModelProxy so NiceTable gets a NiceTableModel with left
    // alignment and collator sorting; _getTableModel unwraps it again through getBaseModel.
    NiceTable table = new NiceTable(new TableModelProxy(tableModel))
    {
      @Override
      public boolean isFocusable()
      {
        // An empty table refuses focus, so keyboard traversal skips it until it has at least one
        // row.
        return getModel().getRowCount() > 0;
      }

      @Override
      public void setSortColumn(int modelColumn, boolean isSortAscending)
      {
        // _ignoreEvents = true to suppress selection updates while the sort
        // resets the selection interval
        _ignoreEvents = true;
        // While the flag is set, Listener.valueChanged ignores the selection events the sort
        // produces, so the model selection and subclass are not updated mid-sort.
        super.setSortColumn(modelColumn, isSortAscending);
        _ignoreEvents = false;
      }

      @Override
      protected void processFocusEvent(FocusEvent focusEvent)
      {
        // On focus gain the button states, the XmlModel selection and selectedRowChanged are
        // refreshed from the current row, even though the selection itself has not changed.
        super.processFocusEvent(focusEvent);
        if (focusEvent.getID() == FocusEvent.FOCUS_GAINED)
        {
          _updateSelection();
        }
      }
      
    };
    
    table.setSorted(true); 


    KeyStroke deleteKS = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
    table.getInputMap().put(deleteKS, _DELETE);
    table.getActionMap().put(_DELETE, new DeleteAction());

    KeyStroke insertKS = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0);
    table.getInputMap().put(insertKS, _INSERT);
    table.getActionMap().put(_INSERT, new InsertAction());
    
    // set custom column renderers
    TableColumnModel cm = table.getColumnModel ();
    
    // getColumnRenderer runs inside this constructor, before subclass field initializers, so
    // overrides must not rely on subclass fields.
    for (int i = 0; i < cm.getColumnCount (); i++)
    {
      TableCellRenderer r = getColumnRenderer (i);
      if (r!=null)
        cm.getColumn (i).setCellRenderer(r);
    }
        
    // table setup
    table.setOpaque(FacesConfigEditor.isOpaque());
    table.setDragEnabled(false);
    // The height fits getVisibleRowCount rows; with a 16 pixel row height and the default 6 rows
    // the viewport is 300 x 96.
    table.setPreferredScrollableViewportSize (new Dimension(300, table.getRowHeight() * getVisibleRowCount ()));
    table.getSelectionModel ().setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
    table.getSelectionModel ().addListSelectionListener (listener);
    table.getTableHeader ().setReorderingAllowed (false);
    table.addMouseListener (listener);
    
    // addition of scroll pane and button bar
    setLayout(new BorderLayout(5,5));
    JScrollPane scrollPane = table.getScrollPaneForTable();
    add (BorderLayout.CENTER, scrollPane);

    scrollPane.getViewport().setOpaque(FacesConfigEditor.isOpaque());
    scrollPane.setOpaque(FacesConfigEditor.isOpaque());

    // Adds the button bar only if modifications are allowed
    if (editor.getFacesConfig().isMutable())
    {
      ButtonBar buttonBar = new ButtonBar (1);
      String message = getTranslatedString ("NEW_LABEL");
      JButton newButton = new JButton (StringUtils.stripMnemonic (message));
      newButton.addActionListener (listener);
      
      message = getTranslatedString ("DELETE_LABEL");
      JButton deleteButton = new JButton (StringUtils.stripMnemonic (message));
      deleteButton.addActionListener (listener);
      // Delete and Edit start disabled; _updateSelection enables them only while a row is
      // selected.
      deleteButton.setEnabled (false);
      
      message = getTranslatedString ("EDIT_LABEL");
      JButton editButton = new JButton (StringUtils.stripMnemonic (message));
      editButton.addActionListener (listener);
      editButton.setEnabled (false);
      
      buttonBar.add (newButton);
      buttonBar.add (deleteButton);
      buttonBar.add (editButton);
      buttonBar.setAlignment (1);
       
      add(BorderLayout.EAST, buttonBar);
   
      _newButton = newButton;
      _editButton = editButton;
      _deleteButton = deleteButton;
    }

    Component header = getHeaderPanel ();
    
    if (header != null)
    {
      JPanel headerPanel = new JPanel (new BorderLayout (5, 5));
      headerPanel.setOpaque(FacesConfigEditor.isOpaque());
      headerPanel.setBorder(new EmptyBorder (10, 0, 0, 0));
      add (BorderLayout.NORTH, headerPanel);
      headerPanel.add(BorderLayout.NORTH, header);
    }
    
    Component details = getDetailsPanel ();
    
    if (details != null)
    {
      JPanel detailsPanel = new JPanel (new BorderLayout (5, 5));
      detailsPanel.setOpaque(FacesConfigEditor.isOpaque());
      detailsPanel.setBorder(new EmptyBorder (10, 10, 0, 10));
      add (BorderLayout.SOUTH, detailsPanel);
      detailsPanel.add(BorderLayout.NORTH, details);
    }
    
    // assign table to instance variable
    _table = table;
  }


  /**
   * Returns the table model.
   *
   * @return the table model.
   */
  protected abstract TableModel getTableModel();


  /**
   * Returns the node associated with the row
   *
   * @param row - the row
   * @return the node or null.
   */
  protected abstract Node getNode(int row);


  /**
   * Removes the row.
   *
   * @param row - the row
   */
  protected abstract void removeRow(int row);


  /**
   * Adds a new item to the panel's table.
   *
   * @return the new node or null.
   */
  protected abstract NodeHolder addNewItem();


  /**
   * Invoked when the selected row changes.
   *
   * @param row - the row or -1.
   */
  protected abstract void selectedRowChanged(int row);


  /**
   * Invoked when a FacesConfigEvent occurs.
   * Override in subclasses.
   */
  protected abstract void handleFacesConfigChanged(FacesConfigEvent e);


  /**
   * Should only be called from the constructor. Contents are invoked during the
   * initialization process. Clients should return a custom renderer for the
   * specified column and leave it up to the base class to attach the renderer to
   * the table. If no renderer is supplied, null should be returned and the table
   * will use the default class based rendering.
   *
   * @param column Column index
   * @return TableCellRenderer The renderer
   */
  protected TableCellRenderer getColumnRenderer(int column)
  {
      return null;
  }


  /**
   * Returns the number of visible rows.
   *
   * @return int
   */
  protected int getVisibleRowCount()
  {
    return 6;
  }


  /**
   * Returns additional panel to be placed on the top area of the component.
   *
   * @return Component the panel or null
   */
  protected Component getHeaderPanel()
  {
    return null;
  }


  /**
   * Returns additional panel to be placed on the bottom area of the component.
   *
   * @return Component the panel or null
   */
  protected Component getDetailsPanel()
  {
    return null;
  }


  protected void tableStructureChanged()
  {
    // Only an AbstractTableModel can be told to refresh; any other model gets no notification
    // here.
    if (_getTableModel() instanceof AbstractTableModel)
      ((AbstractTableModel)_getTableModel()).fireTableDataChanged();
  }


  protected void tableDataChanged()
  {
    if (_getTableModel() instanceof AbstractTableModel)
      ((AbstractTableModel)_getTableModel()).fireTableDataChanged();
  }

  /**
   * Returns the name of the child node of a row's node that is used to
   * resolve the declaration in the Go To Declaration popup menu of the
   * table. When null, no Go To Declaration menu item is offered.
   * 
   * @return the child node name or null.
   */
  protected String getChildNodeNameForGoToDeclaration()
  {
    return null;
  }

  /**
   * Returns the message for the first error message found for a panel's node
   * and attribute. Returns null if no error message is found.
   * 
   * @param row the row in the table
   * @param attribute the attribute
   * @return the message or null.
   */
  protected String getErrorMessage(int row, String attribute)
  {
    return _checkRow(row, attribute, true);
  }

  /**
   * Returns the message for the first warning message found for a panel's node
   * and attribute. Returns null if no warning message is found.
   * 
   * @param row - the row in the table
   * @param attribute - the attribute
   * @return the message or null.
   */
  protected String getWarningMessage(int row, String attribute)
  {
    return _checkRow(row, attribute, false);
  }



  /**
   * Returns the underlying table model.
   *
   * @return the model.
   */
  private TableModel _getTableModel()
  {
      // Returns the subclass model, not the proxy the table holds.
      return ((TableModelProxy)_table.getBaseModel()).getProxy();
  }
  
  /**
   * Returns the short description of the first error (forError true) or warning (false) logged on
   * the named child of the row's node, or null if there is none.
   */
  private String _checkRow(int row, String attribute, boolean forError)
  {
    // the message log is read under the model's read lock
    XmlModel model = getModel();
    model.acquireReadLock();
    try
    {
      XmlModelMessageLog messageLog = getModel().getCurrentMessageLog();
      Node panelNode = getNode(row);
      // The attribute is looked up as a child element in the JSF configuration namespace.
      Node node = DomUtils.getNamedChild(panelNode,
                                         "http://java.sun.com/JSF/Configuration",
                                         attribute);
  
      List messages = messageLog.getNodeMessageList(node);
  
      if (messages != null)
      {
        Iterator iter = messages.iterator();
  
        while (iter.hasNext())
        {
          XmlModelMessage message = (XmlModelMessage)iter.next();
  
          if (forError && message.isError())
            return message.getShortDescription();
  
          if (!forError && message.isWarning())
            return message.getShortDescription();
        }
      }
      return null;
    }
    finally 
    {
      model.releaseReadLock();
    }
  }

  private void _updateModelSelection(Node node)
  {
    // ensure we are triggering this from a showing panel
    // this is to ensure that we dont massively trigger while painting the tables
    if (isShowing())
            updateModelSelection(node);
  }

  private void _editRow(int row)
  {
      if (row != -1)
      {
          XmlCustomizeAction customizeAction = new XmlCustomizeAction();
          customizeAction.setModel(getModel());
          customizeAction.setEnabled(true);
          // The row's node is passed as the event source, so the customize action works on that
          // node.
          customizeAction.actionPerformed(new ActionEvent(getNode(row), ActionEvent.ACTION_PERFORMED, ""));
      }
  }

  /**
   * The selected model row is read before the subclass handles the event, because that handling
   * may add or remove rows.
   */
  public void facesConfigChanged(FacesConfigEvent e)
  {
    int row = _getSelectedRow();
    int ctr = row;

    handleFacesConfigChanged(e);

    // If rows were removed, the selection is clamped to the last row; with row 4 selected and 4
    // rows left, row 3 is selected. An empty table gives -1.
    if (ctr >= _table.getRowCount())
      row = _table.getRowCount() - 1;

    if (row != -1)
    {
      row = _table.convertRowToViewIndex(row);
      _table.setRowSelectionInterval (row, row);
      _table.scrollRectToVisible(_table.getCellRect(row, 0, true));
    }
    else
    {
      // With no rows left, the model selection is cleared and the subclass is told nothing is
      // selected.
      _updateModelSelection(null);
      selectedRowChanged(-1);
    }
  }


  public boolean handleNodeSelectionChanged(XmlModelEvent e)
  {
    Selection selection = e.getModel().getSelection ();

    for (int loop = 0; loop < _table.getRowCount (); loop++)
    {
      Node node = getNode(loop);

      // Only nodes from the event's document are compared with the selection.
      if (node.getOwnerDocument() == e.getModel().getDocument())
      {
        if (selection.contains (node))
        {
          // getNode works on model rows, but the selection interval needs a view row under the
          // current sort.
          int index = _table.convertRowToViewIndex (loop);
          _table.setRowSelectionInterval (index, index);
          
          return true;
        }
      }
    }
    
    return false;
  }

  public void panelShown()
  {
    if (_table.getRowCount() > 0)
    {
      if (_getSelectedRow() == -1)
      {
        // Selecting the first row fires valueChanged, which then updates the model selection and
        // buttons.
        _table.getSelectionModel().setSelectionInterval(0, 0);
      }
      else
      {
        _updateModelSelection(getNode(_getSelectedRow()));
      }
    }
    else
    {
        _updateModelSelection(null);
        selectedRowChanged(-1);
    }
  }

  public void panelHidden()
  {
  }
  
  private void _newItem()
  {
    NodeHolder nodeHolder = addNewItem();
    
    if (nodeHolder != null)
    {
      updateModelSelection(nodeHolder.getNode());
    }
  }
 
  private void _deleteItem()
  {
    // Without buttons the faces config is not mutable, so nothing is deleted.
    if (_deleteButton == null)
      return;
    // Focus is read before the row is removed, since removing it may move focus off the button.
    boolean focus = _deleteButton.hasFocus();
    int row = _getSelectedRow();
    
    if (row != -1)
    {
      // The removal runs inside its own transaction so it is undone as one step.
      getFacesConfig ().startTransaction(getTranslatedString ("TRANS_DELETE"));
      removeRow(row);
      getFacesConfig ().commitTransaction ();
    }

    // The row above the deleted one is chosen next; deleting row 3 selects row 2, and deleting row
    // 0 selects the new row 0.
    int ctr = row - 1;
    
    if (ctr < 0)
      ctr = 0;
        
    int count = _table.getRowCount ();
    
    if (ctr < count)
    {
      updateModelSelection (getNode(ctr));                                           
    }
    
    if (count == 0 && focus)
    {
      // With no rows left the table cannot take focus and Delete is disabled, so focus moves to
      // New.
      _newButton.requestFocus();
    }
   
  }
  
  private int _getSelectedRow ()
  {
    int row = _table.getSelectedRow ();
    // Returns a model index, or -1 when nothing is selected.
    return (row == -1) ? -1 : _table.convertRowToModelIndex(row);
  }

  
  private void _updateSelection()
  {
    int row = _getSelectedRow();
    
    // An empty table always counts as no selection, whatever the selection model reports.
    if (_table.getRowCount() == 0)
      row = -1;
        
    boolean delete = row != -1;
    
    if (_editButton != null)
      _editButton.setEnabled(delete);

    if (_deleteButton != null)
      _deleteButton.setEnabled(delete);
    
    // ensure that the XmlModel selection is also updated 
    if (row == -1)
    {
        _updateModelSelection(null);
    }
    else
    {
        _updateModelSelection(getNode(row));
    } 

    selectedRowChanged(row);
  }


  private class InsertAction extends AbstractAction
  {
    public InsertAction()
    {
      putValue(AbstractAction.NAME, "New...");
    }

    public void actionPerformed(ActionEvent e)
    {
      _newItem();
    }
  }


  private class DeleteAction extends AbstractAction
  {
    public DeleteAction()
    {
      putValue(AbstractAction.NAME, "Delete");
    }

    public void actionPerformed(ActionEvent e)
    {
      _deleteItem();
    }
  }


  private class Listener extends MouseAdapter implements ActionListener, ListSelectionListener 
  {
    public void valueChanged(ListSelectionEvent e)
    {
      // Events that are still adjusting, or that arrive during a sort, are skipped.
      if (!_ignoreEvents && !e.getValueIsAdjusting())
      {
        _updateSelection ();
      }
    }
      
    public void actionPerformed(ActionEvent e)
    {
      if (_editButton == e.getSource())
      {
        _editRow( _getSelectedRow());
      }
      else if (_deleteButton == e.getSource())
      {
          _deleteItem();
      }
      else if (_newButton == e.getSource())
      {
          _newItem();
      }
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        // Double-click editing is offered only when the config is mutable and the click hits a
        // row.
        if (e.getClickCount() == 2 && getFacesConfig().isMutable())
        {
            int row = _table.rowAtPoint(e.getPoint());
            if (row != -1)
            {
                row = _table.convertRowToModelIndex(row);
                _editRow(row);
            }
        }
    }
    
    @Override
    public void mousePressed(MouseEvent e)
    {
      if (e.isPopupTrigger() && getFacesConfig().isMutable())
      {
        int row = _table.rowAtPoint(e.getPoint());
  
        if (row != -1)
        {
          // The row under the pointer is selected first so the Go To Declaration action reads that
          // row.
          _table.getSelectionModel().setSelectionInterval(row, row);
          List menuItems = Collections.emptyList();
          if (getChildNodeNameForGoToDeclaration() != null)
          {
            // The menu item is created once and reused on later popups.
            if (_menu == null)
              _menu = new JMenuItem(new GoToDeclarationAction ());
            
            // now, update the state
            _menu.setEnabled(_menu.getAction().isEnabled());
            menuItems = Collections.singletonList(_menu);
          }
          getFacesConfigEditor().showContextMenu(e, menuItems);
        }
      }
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent)
    {
      // Platforms differ on whether press or release is the popup trigger, so both are handled the
      // same way.
      if (mouseEvent.isPopupTrigger() && getFacesConfig().isMutable())
      {
        int row = _table.rowAtPoint(mouseEvent.getPoint());
  
        if (row != -1)
        {
          _table.getSelectionModel().setSelectionInterval(row, row);
          List menuItems = Collections.emptyList();
          if (getChildNodeNameForGoToDeclaration() != null)
          {
            if (_menu == null)
              _menu = new JMenuItem(new GoToDeclarationAction ());
            
            // now, update the state
            _menu.setEnabled(_menu.getAction().isEnabled());
            menuItems = Collections.singletonList(_menu);
          }
          getFacesConfigEditor().showContextMenu(mouseEvent, menuItems);
        }
      }
    }
  }    

  /**
   * Keys linking the Delete and Insert keystrokes to their actions in the table's maps.
   */
  private static final String _DELETE = "delete";
  private static final String _INSERT = "insert";

  private AbstractButton _editButton;
  private AbstractButton _newButton;
  private AbstractButton _deleteButton;
  private NiceTable _table;
  private boolean _ignoreEvents;
  private JMenuItem _menu;

  /**
   * Passes all TableModel calls to the wrapped model and adds fixed NiceTable column settings.
   */
  private class TableModelProxy implements NiceTableModel, TableModel
  {
    private TableModel _proxy;

    public TableModelProxy (TableModel proxy)
    {
      _proxy = proxy;
    }
    
    public TableModel getProxy ()
    {
      return _proxy;
    }
    
    public int getColumnAlignment(int column)
    {
      return SwingConstants.LEFT;
    }

    public Comparator getColumnSortComparator(int column)
    {
      // Every column sorts with a locale-sensitive collator for the default locale.
      return Collator.getInstance();
    }

    public int getColumnCount()
    {
      return getProxy ().getColumnCount();
    }

    public int getRowCount()
    {
      return getProxy ().getRowCount();
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
      return getProxy ().getValueAt(rowIndex, columnIndex);
    }

    public Class getColumnClass(int columnIndex)
    {
      return getProxy ().getColumnClass(columnIndex);
    }

    public String getColumnName(int columnIndex)
    {
      return getProxy ().getColumnName(columnIndex);
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
      return getProxy ().isCellEditable(rowIndex, columnIndex);
    }

    public void addTableModelListener(TableModelListener l)
    {
      getProxy ().addTableModelListener(l);
    }

    public void removeTableModelListener(TableModelListener l)
    {
      getProxy ().removeTableModelListener(l);
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
      getProxy ().setValueAt(aValue, rowIndex, columnIndex);
    }  
  }    

  
  @SuppressWarnings("serial")
  private class GoToDeclarationAction extends AbstractAction
  {
    public GoToDeclarationAction()
    {
      String message = FacesConfigEditor.getTranslatedString("GOTO_DECLARATION");
      putValue("Name", StringUtils.stripMnemonic(message));
      putValue("MnemonicKey", new Integer(StringUtils.getMnemonicKeyCode(message)));
    }

    /**
     * Recomputed on each call under the model's read lock; it is false when there is no target
     * node or no RefInfo for it.
     */
    public boolean isEnabled()
    {
      XmlContext xmlContext = getFacesConfigEditor().getJDevXmlContext();
      XmlModel model = xmlContext.getModel();
      model.acquireReadLock();
      try
      {
         // Get the target node from the current selected row
         Node node = _getNodeForGoToDeclaration();
         RefInfo ri = _getRefInfo(model, node);
         return ri == null ? false : ri.canGoToDeclaration(xmlContext, node);
      }
      finally
      {
          model.releaseReadLock();
      }
    }

    public void actionPerformed(ActionEvent e)
    {
     // Call goToDeclaration on the target node
     XmlContext xmlContext = getFacesConfigEditor().getJDevXmlContext();
     XmlModel model = xmlContext.getModel();
     model.acquireReadLock();
     try
     {
       // Get the target node from the current selected row
       Node node = _getNodeForGoToDeclaration();
       RefInfo ri = _getRefInfo(model, node);
       if (ri != null)
         ri.goToDeclaration(xmlContext, node);
     }
     finally
     {
       model.releaseReadLock();
     }
    }
  }

  /**
   * Returns null when no child name is configured, no row is selected, or the row has no node.
   */
  private Node _getNodeForGoToDeclaration()
  {     
    String childNodeName = getChildNodeNameForGoToDeclaration();
    if (childNodeName == null)
      return null;
    
     int i = _getSelectedRow();
     if (i == -1)
       return null;
     
     Node nodeTmp = getNode(i);
     if (nodeTmp == null)
       return null;     
     // The child holding the reference is looked up in the JSF configuration namespace.
     return DomUtils.getNamedChild(nodeTmp, 
                                        "http://java.sun.com/JSF/Configuration", 
                                        childNodeName);
  }

  private static RefInfo _getRefInfo(XmlModel model, Node node)
  {
    // A null node yields no RefInfo, so callers treat it as having no declaration.
    if (node == null)
      return null;

    return model.getXmlMetadataResolver().getRefInfo(node);
  }
}
