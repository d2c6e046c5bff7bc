package oracle.jdevimpl.webapp.inspector.propertyeditor.adorner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EventObject;
import java.util.List;
import java.util.Locale;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.table.TableCellEditor;

import oracle.bali.inspector.PropertyEditorAdapter;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemComparator;
import oracle.bali.xml.util.AttributeValueItemProvider;

/**
 *  Abstract Adapter for referencing property values (e.g. beans, images or library definitions) in a table cell.
 */
public abstract class AbstractPropertyEditorAdornerAdapter
  extends PropertyEditorAdapter
{
  //
  // Private fields
  //
  
  private TableCellEditor m_TableCellRendererEditor;
  private AttributeValueItem[] m_AdorningItems;
  
  
  /**
   * Constructs a property editor adapter using specified editor.
   *
   * @param pe Property editor to adapt
   */
  public AbstractPropertyEditorAdornerAdapter( PropertyEditor pe )
  {
    super( pe );
  }

  /**
    * Constructs a property editor adapter using specified editor
   * which will get its value mapped to specified class.
    *
    * @param pe Property editor to adapt
   * @param clazz class to which the editor value will be mapped
    */
  public AbstractPropertyEditorAdornerAdapter(PropertyEditor pe, Class clazz)
  {
    super( pe, clazz );
  }

  /**
   * Builds the combo editor on first call and reuses it afterwards. Later calls to
   * refreshAdornerItems do not rebuild it, so an editor that already exists keeps the items it was
   * created with.
   */
  public TableCellEditor getInPlaceEditor( Locale locale )
  {
    // When there are no items at all, the plain editor from the superclass is used and no combo is
    // created.
    if ( !hasAdorningItems() )
    {
      return getDefaultInPlaceEditor( locale );
    }

    if (m_TableCellRendererEditor == null)
    {
      // The JComboBox array constructor selects the first item. Clearing the selection first keeps
      // that item from being taken as the property's value.
      AdorningTableCellRendererEditorCombo ce = new AdorningTableCellRendererEditorCombo( locale, m_AdorningItems );
      // reset and resynch editor
      ce.setSelectedItem( null );
      ce.setEditable( true );
      // The selection is set only after the combo is editable, so a value that matches no item can
      // still be shown as text.
      ce.setSelectedItem( getPropertyEditor().getValue() );
      m_TableCellRendererEditor = ce;
    }

    return m_TableCellRendererEditor;
  }

  protected TableCellEditor getDefaultInPlaceEditor( Locale locale )
  {
    return super.getInPlaceEditor( locale );
  }

  /**
   * Returns a list cell renderer for the model AdornerItem.
   * Propagate call to adorner if this has a custom list cell
   * renderer for the model item.
   *
   * @param item the item the renderer is requested for
   * @return the list cell renderer for the model item
   */
  protected ListCellRenderer getCustomListCellRenderer( AttributeValueItem item )
  {
    // Returns null unless the property editor is an AttributeValueItemProvider that reports a
    // custom renderer. Null means the default item renderer is used.
    PropertyEditor pe = getPropertyEditor();
    ListCellRenderer renderer = null;
    if ( pe instanceof AttributeValueItemProvider )
    {
      AttributeValueItemProvider pea = (AttributeValueItemProvider)pe;
      if ( pea.hasCustomRenderer() )
      {
        renderer = pea.getCustomListCellRenderer( item );
      }
    }
    return renderer;
  }

  /**
   * Returns list of adorner items for the property.
   *
   * @return list of adorner items.
   */
  abstract protected ArrayList findAdorningItems();

  /**
   * Override to control how the adorner items are sorted.
   *
   * @return comparator used to sort the adorner items.
   */
  protected Comparator getAdornerComparator()
  {
    return AttributeValueItemComparator.getComparator();
  }

  /**
   * Find the adorner items and set the items on this adapter.
   * <p>
   * Combines the items returned from findAdorningItems overriden by
   * the subclass with items offered by this property editor.
   * Finally, the sorted adorner items are set on this adapter.
   */
  protected void refreshAdornerItems()
  {
    // findAdorningItems must return a non-null, modifiable list, because provider items are
    // appended to it and it is sorted in place.
    ArrayList items = findAdorningItems();
    //  items found, add to member list
    PropertyEditor pe = getPropertyEditor();
    if ( pe instanceof AttributeValueItemProvider )
    {
      AttributeValueItemProvider pea = (AttributeValueItemProvider)pe;
      List type_items = pea.getAttributeValueItems();
      // Provider items are appended after the subclass items. The sort below then orders both sets
      // together with one comparator.
      items.addAll( type_items );
    }
    //  sort if list has items
    if ( !items.isEmpty() )
    {
      Collections.sort( items, getAdornerComparator() );
    }
    // The result is never null after this call, even for an empty list. hasAdorningItems relies on
    // that.
    m_AdorningItems = (AttributeValueItem[])items.toArray( new AttributeValueItem[items.size()] );
  }

  private void findAdorningItemsIfNecessary()
  {
    if ( m_AdorningItems == null )
    {
      refreshAdornerItems();
    }
  }

  /**
   * Returns true, if model state has adorner items.
   *
   * @return true, if model state has adorner items.
   */
  protected boolean hasAdorningItems()
  {
    // Item lookup is lazy. The first call to this method runs refreshAdornerItems.
    findAdorningItemsIfNecessary();
    return m_AdorningItems.length != 0;
  }

  /**
   * Table cell editor supporting a text field with button next to it.
   * The editor delegates editing to the defualt table cell editor implementation
   * and wraps the component returned by the delegate with the menu button.
   */
  private final class AdorningTableCellRendererEditorCombo
    extends JComboBox
    implements TableCellEditor // has editor and renderer
  {
    JButton m_MenuButton;
    TableCellEditor m_DefaultTableCellEditor;
    private JTable m_Table;
    private ListCellRenderer m_ListCellRenderer;

    void init()
    {
      m_ListCellRenderer =  new DelegatingListCellRenderer();
    }

    /**
     * The delegating list cell renderer uses either the custom list cell renderer defined in the adorner
     * or a default list cell renderer.
     */
    private final class DelegatingListCellRenderer
      implements ListCellRenderer
    {
      private AdornerItemCellRenderer m_InnerCellRenderer;

      void init()
      {
        m_InnerCellRenderer =  new AdornerItemCellRenderer();
      }

      public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
      {
        ListCellRenderer renderer = null;
        if ( value instanceof AttributeValueItem )
        {
          AttributeValueItem item = (AttributeValueItem)value;
          renderer = getCustomListCellRenderer( item );
        }
        if ( renderer == null )
        {
          renderer = m_InnerCellRenderer;
        }
        return renderer.getListCellRendererComponent(list,value,index,isSelected,cellHasFocus);
      }

      private DelegatingListCellRenderer()
      {
        init();
      }
    }

    public AdorningTableCellRendererEditorCombo( Locale locale, AttributeValueItem[] items )
    {
      super( items );
      init();
      m_DefaultTableCellEditor = getDefaultInPlaceEditor( locale );
      // The combo installs itself as its own action listener. A pick from the list therefore both
      // updates the value and ends editing, through actionPerformed.
      setBorder(new EmptyBorder(0,0,0,0)); // remove default border since need room for the menu button
      // stopCellEditing is called when action is performed to support 'select and close' as well as editing.
      addActionListener( this );
    }

    public void configureEditor( ComboBoxEditor anEditor, Object anItem )
    {
      // An item object is never shown as editor text. The editor shows an empty string for it, and
      // only plain values appear as text.
      if (anItem instanceof AttributeValueItem)
      {
        anItem = "";
      }
      anEditor.setItem(anItem);
    }
    
    public Object getSelectedItem()
    {
      return super.getSelectedItem();
    }

    public void setSelectedItem( Object obj )
    {
      // Null and the empty string both clear the selection.
      if ( obj == null || "".equals(obj) )
      {
        super.setSelectedItem( null );
      }
      else if ( obj instanceof AttributeValueItem )
      {
        AttributeValueItem item = (AttributeValueItem)obj;
        try
        {
          // The combo stores the item's selected value rather than the item itself. If selectValue
          // throws, the current selection is selected again, so the value does not change.
          obj = item.selectValue();
        }
        catch ( Exception e )
        {
          obj = getSelectedItem();
        }
      }
      super.setSelectedItem( obj );
    }

    public void actionPerformed(ActionEvent e)
    {
      // super copies the editor's content into the selection first. The text field sync below then
      // reads the updated value.
      super.actionPerformed( e );
      // The text field of the default editor is kept in sync with the selected value using setText().
      JTextField tf = getEditorTextField();
      if ( tf != null )
      {
        Object v = getSelectedItem();
        // Only String selections are copied into the text field. Other values leave its text
        // unchanged.
        if ( v instanceof String )
        {
          tf.setText( v==null ? "" : v.toString() );
        }
      }
      // Stopping the delegate commits the value and closes the editor after each action.
      m_DefaultTableCellEditor.stopCellEditing();
    }

    public void updateUI()
    {
      super.updateUI();
      // update text editor border
      ComboBoxEditor ce = super.getEditor();
      if ( ce != null )
      {
        Component c = ce.getEditorComponent();
        if ( c != null && c instanceof JComponent )
        {
          ((JComponent)c).setBorder( new EmptyBorder(0,0,0,0) );
        }
      }
    }

    public ListCellRenderer getRenderer()
    {
      return m_ListCellRenderer;
    }

    //
    // TableCellEditor methods delegating to m_DefaultTableCellEditor
    //

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
      // Returns the combo itself, with the delegate's editor component placed inside it. Value,
      // edit state and listener calls all go to the delegate.
      m_Table = table;
      Component component = m_DefaultTableCellEditor.getTableCellEditorComponent( table, value, isSelected, row, column );
      wrapComponent( component );
      return this;
    }

    public Object getCellEditorValue()
    {
      return m_DefaultTableCellEditor.getCellEditorValue();
    }

    public boolean isCellEditable( EventObject eventObject )
    {
      return m_DefaultTableCellEditor.isCellEditable( eventObject );
    }

    public boolean shouldSelectCell( EventObject eventObject )
    {
      return m_DefaultTableCellEditor.shouldSelectCell( eventObject );
    }

    public boolean stopCellEditing()
    {
      return m_DefaultTableCellEditor.stopCellEditing();
    }

    public void cancelCellEditing()
    {
      m_DefaultTableCellEditor.cancelCellEditing();
    }

    public void addCellEditorListener( CellEditorListener cellEditorListener )
    {
      m_DefaultTableCellEditor.addCellEditorListener( cellEditorListener );
    }

    public void removeCellEditorListener(CellEditorListener cellEditorListener)
    {
      m_DefaultTableCellEditor.removeCellEditorListener( cellEditorListener );
    }

    private JTextField getEditorTextField()
    {
      // Returns null unless the delegate is a DefaultCellEditor whose component is a JTextField.
      if ( m_DefaultTableCellEditor instanceof DefaultCellEditor )
      {
        Component editor_text = ((DefaultCellEditor)m_DefaultTableCellEditor).getComponent();
        return (editor_text instanceof JTextField) ? (JTextField)editor_text : null;
      }
      return null;
    }

    private void wrapComponent( Component component )
    {
      // This runs on every edit. Clearing first keeps components from earlier edits from piling
      // up.
      removeAll();
      add( component,BorderLayout.CENTER );
      JTextField text = getEditorTextField();
      // The arrow button is added only when the delegate edits through a text field. It is created
      // once and reused across edits.
      if ( text != null )
      {
        if ( m_MenuButton == null )
        {
          m_MenuButton = new BasicArrowButton( SwingConstants.SOUTH,
                                               UIManager.getColor("ComboBox.buttonBackground"),
                                               UIManager.getColor("ComboBox.buttonShadow"),
                                               UIManager.getColor("ComboBox.buttonDarkShadow"),
                                               UIManager.getColor("ComboBox.buttonHighlight"));
        }
        add( m_MenuButton,BorderLayout.EAST );
      }
    }
  }

}
