/*
 * Shows the properties of one PropertyHolder as a four-column table of name, class, default value
 * and suggested value, with one row per entry of the holder's property list. The inner model reads
 * that list on every call, so the row numbers passed to getNode and removeRow are direct indexes
 * into it. New rows come from the NewPropertyPanel dialog and are added inside a transaction on
 * the faces configuration. Replacing the holder, or one kind of configuration change, refreshes
 * the table.
 */
package oracle.jdevimpl.webapp.faces.config.editor.property;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.w3c.dom.Node;

public class PropertiesPanel extends AbstractTablePanel
{
  public PropertiesPanel(FacesConfigEditor editor, PropertyHolder holder)
  {
    super(editor);

    setPropertyHolder(holder);
  }

  /**
   * The reference comparison skips the refresh when the same holder is set again. A different
   * holder, including null, triggers tableDataChanged so the rows are read again.
   */
  public void setPropertyHolder(PropertyHolder holder)
  {
    if (_holder != holder)
    {
      _holder = holder;
      tableDataChanged();
    }
  }

  public PropertyHolder getPropertyHolder()
  {
    return _holder;
  }

  protected Node getParentNode()
  {
    // The cast requires the holder to also be a NodeHolder.
    return ((NodeHolder)_holder).getNode();
  }

  protected TableModel getTableModel()
  {
    return new PropertiesModel();
  }

  protected Component getDetailsPanel()
  {
    return null;
  }

  protected Node getNode(final int row)
  {
    // Each list entry must be a NodeHolder, and row must be a valid index into the holder's list.
    return ((NodeHolder)_holder.getProperties().get(row)).
      getNode();
  }

  protected void removeRow(int row)
  {
    _holder.getProperties().remove(row);
  }

  protected NodeHolder addNewItem()
  {
    // A cancelled dialog gives null, which skips the transaction and is returned as null, since
    // casting null succeeds. A confirmed property is added between startTransaction and
    // commitTransaction, so the add is recorded under the translated label.
    Property p = NewPropertyPanel.createProperty(this,
                                                 getFacesConfigEditor(), _holder);
    if (p != null)
    {
      getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_PROPERTY"));
      _holder.getProperties().add(p);
      getFacesConfig().commitTransaction();
    }    
    return (NodeHolder)p;
  }

  protected void selectedRowChanged(int row)
  {
  }

  protected void handleFacesConfigChanged(final FacesConfigEvent e)
  {
    // Only the single listed change type is handled, by rebuilding the table structure; every
    // other type is ignored.
    switch (e.getChangeType())
    {
      case 33554432:
      {
        tableStructureChanged();
        break;
      }
    }
  }
  
  protected TableCellRenderer getColumnRenderer(int column)
  {
    // Column 0 shows names through an ErrorRenderer keyed on property-name; the other columns use
    // the inherited renderer.
    if (column == 0)
      return new ErrorRenderer(this, "property-name");
    else
      return super.getColumnRenderer(column);
  }

  //Overrides method from AbstractTablePanel.
  protected String getChildNodeNameForGoToDeclaration()
  {
    // The class element is the child handed to the inherited go-to-declaration handling.
    return "property-class";
  }

  //
  //Inner classes
  //
  private class PropertiesModel extends AbstractTableModel
  {
    public String getColumnName(int column)
    {
      switch (column)
      {
        case _NAME_INDEX:
        {
          // Column titles are translated on first request and cached in the outer instance fields,
          // so later calls reuse the same string.
          if (_name == null)
            _name = getTranslatedString("COLUMN_NAME");
          return _name;
        }        
        case _CLASS_INDEX:
        {
          if (_class == null)
            _class = getTranslatedString("COLUMN_CLASS");
          return _class;
        }        
        case _DEFAULT_INDEX:
        {
          if (_default == null)
            _default = getTranslatedString("COLUMN_DEFAULT");
          return _default;
        }           
        case _SUGGESTED_INDEX:
        {
          if (_suggested == null)
            _suggested = getTranslatedString("COLUMN_SUGGESTED");
          return _suggested;
        }           
        // Any column outside 0 to 3 has no title.
        default:
          return null;
      }
    }
    
    public Object getValueAt(int rowIndex, int columnIndex)
    {
      // Each call reads the holder's current list, so the values shown reflect the list at the
      // time of the call.
      Property p = (Property)_holder.getProperties().get(rowIndex);
      switch (columnIndex)
      {
        case _NAME_INDEX:
        {
          return p.getPropertyName();
        }        
        case _CLASS_INDEX:
        {
          return p.getPropertyClass();
        }        
        case _DEFAULT_INDEX:
        {
          return p.getDefaultValue();
        }          
        case _SUGGESTED_INDEX:
        {
          return p.getSuggestedValue();
        }                    
      }
      return null;
    }
    
    public int getRowCount()
    {
      // A null holder yields an empty table instead of failing.
      return (_holder == null) ? 0 : _holder.getProperties().size();
    }
    
    public int getColumnCount()
    {
      // Must match the four column index constants below.
      return 4;
    }
  }

  //
  //Controls
  //
  private PropertyHolder _holder;
  //
  //Instance variables
  //
  private String _name;
  private String _class;
  private String _default;
  private String _suggested;
  //
  //Static variables
  //
  private static final int _NAME_INDEX = 0;
  private static final int _CLASS_INDEX = 1;
  private static final int _DEFAULT_INDEX = 2;
  private static final int _SUGGESTED_INDEX = 3;
}
