/*
 * Lists the managed properties of one bean, set through setBean, in a name and class table, with a
 * details area that changes with the selection. When a property declares no class, its type is
 * worked out from the bean class and the property name; otherwise the declared class is used. The
 * result chooses a list-entries, map-entries or single-property editor. Each editor is built
 * lazily and re-pointed at the selected property.
 */
package oracle.jdevimpl.webapp.faces.config.editor.managedBean;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import oracle.bali.xml.gui.swing.controls.HeadingContainer;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class ManagedPropertiesPanel extends AbstractTablePanel
{
  public ManagedPropertiesPanel(FacesConfigEditor editor, ManagedBean bean)
  {
    super(editor);
    setBean(bean);
  }

  /**
   * The check compares identity, so passing the current bean again does nothing. A new bean
   * refreshes the table and resets the details to the no-selection label, because the old
   * selection belonged to the previous bean.
   */
  public void setBean(ManagedBean bean)
  {
    if(_bean != bean)
    {
      _bean = bean;
      tableDataChanged();
      if(_details != null)
      {
        _details.setHeading(getTranslatedString("HEADING_MANAGED_PROPERTY"));
        _details.setContent(new JLabel(getTranslatedString("MANAGED_PROPERTY_NO_SELECTION")));
      }
    }
  }

  public ManagedBean getBean()
  {
    return _bean;
  }

  protected int getVisibleRowCount()
  {
    return 6;
  }

  /**
   * The parent node is the DOM node of the current bean.
   */
  protected Node getParentNode()
  {
    return ((NodeHolder)_bean).getNode();
  }

  protected javax.swing.table.TableModel getTableModel()
  {
    return new ManagedPropertiesModel();
  }

  protected org.w3c.dom.Node getNode(int row)
  {
    return ((NodeHolder)_bean.getManagedProperties().get(row)).getNode();
  }

  protected void removeRow(int row)
  {
    _bean.getManagedProperties().remove(row);
  }

  /**
   * The dialog runs before any transaction, and a transaction is opened only when it returns a
   * property. A cancel leaves the model untouched and returns null.
   */
  protected NodeHolder addNewItem()
  {
    ManagedProperty mp = NewManagedPropertyPanel.createManagedProperty(this, getFacesConfigEditor(), _bean);
    if(mp != null)
    {
      getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_MANAGED_PROPERTY"));
      _bean.getManagedProperties().add(mp);
      getFacesConfig().commitTransaction();
    }
    return (NodeHolder)mp;
  }

  protected Component getDetailsPanel()
  {
    if(_details == null)
    {
      _details = new HeadingContainer(getTranslatedString("HEADING_MANAGED_PROPERTY"));
    }
    return _details;
  }

  /**
   * Row -1 restores the default heading and the no-selection label. Any other row is read from the
   * current bean's property list in table order.
   */
  protected void selectedRowChanged(int row)
  {
    if(_details == null)
    {
      //
      // this.getDetailsPanel() may not have been called yet.
      //
      return;
    }

    if(row == -1)
    {
      _details.setHeading(getTranslatedString("HEADING_MANAGED_PROPERTY"));
      _details.setContent(new JLabel(getTranslatedString("MANAGED_PROPERTY_NO_SELECTION")));
    }
    else
    {
      ManagedProperty mp = (ManagedProperty)getBean().getManagedProperties().get(row);
      if(_classCache == null)
      {
        _classCache = new HashMap();
      }
      // With no property-class, the type comes from the bean class plus the property name; for
      // example, a property with no declared class is looked up on the bean's class. A declared
      // property-class is used directly.
      int type = 
        (mp.getPropertyClass() == null) ?
          ManagedBeanUtils.getBeanType(getProject(), _classCache, getBean().getManagedBeanClass(), mp.getPropertyName()) : 
          ManagedBeanUtils.getBeanType(getProject(), _classCache, mp.getPropertyClass());
      // Results 2 and 1 choose the list and map editors; any other value shows the plain value
      // editor.
      switch(type)
      {
        case 2 : {
          if(_listEntriesPanel == null)
          {
            _listEntriesPanel = new ListEntriesPanel(getFacesConfigEditor(), null);
          }
          _listEntriesPanel.setListEntriesHolder(mp);
          _details.setHeading(getTranslatedString("HEADING_LIST_ENTRIES"));
          _details.setContent(_listEntriesPanel);
          break;
        }
        case 1: {
          if(_mapEntriesPanel == null)
          {
            _mapEntriesPanel = new MapEntriesPanel(getFacesConfigEditor(), null);
          }
          _mapEntriesPanel.setMapEntriesHolder(mp);
          _details.setHeading(getTranslatedString("HEADING_MAP_ENTRIES"));
          _details.setContent(_mapEntriesPanel);
          break;
        }
        default:
        {
          if(_managedPropertyPanel == null)
          {
            _managedPropertyPanel = new ManagedPropertyPanel(getFacesConfigEditor(), null);
          }
          _managedPropertyPanel.setProperty(mp);
          _details.setHeading(getTranslatedString("HEADING_MANAGED_PROPERTY"));
          _details.setContent(_managedPropertyPanel);
          break;
        }
      }

    }
  }

  //
  // Not interested.
  //
  protected void handleFacesConfigChanged(FacesConfigEvent e)
  {
  }

  /**
   * The name column is rendered with an ErrorRenderer tied to the property-name element.
   */
  protected javax.swing.table.TableCellRenderer getColumnRenderer(int column)
  {
    if(column == 0)
    {
      return new ErrorRenderer(this, "property-name");
    }
    return super.getColumnRenderer(column);
  }

  /**
   * Go-to-declaration jumps to the property-class child element.
   */
  protected String getChildNodeNameForGoToDeclaration()
  {
    return "property-class";
  }

  /**
   * Reads the current bean on every call. getRowCount returns 0 while no bean is set, so the table
   * shows empty before setBean gets a non-null bean.
   */
  private class ManagedPropertiesModel 
    extends AbstractTableModel
  {
    public String getColumnName(int column)
    {
      switch(column)
      {          
        case 0:
          if(_name == null)
          {
            _name = getTranslatedString("COLUMN_NAME");
          }
          return _name;
        case 1:
          if(_class == null)
          {
            _class = getTranslatedString("COLUMN_CLASS");
          }
          return _class;
        default:
          return null;
      }
    }

    public Object getValueAt(int row, int column)
    {
      ManagedProperty property = (ManagedProperty)_bean.getManagedProperties().get(row);
      switch(column)
      {
        case 0:
          return property.getPropertyName();
        case 1:
          return property.getPropertyClass();
        default:
          return null;
      }
    }

    public int getRowCount()
    {
      return (_bean == null) ? 0 : _bean.getManagedProperties().size();
    }

    public int getColumnCount()
    {
      return 2;
    }
  }



  private String _name;
  private String _class;

  private static final int _NAME_INDEX = 0;
  private static final int _CLASS_INDEX = 1;


  private HeadingContainer _details;
  private ManagedBean _bean;
  /**
   * Lookup cache passed to ManagedBeanUtils.getBeanType, created on the first non-empty selection.
   */
  private HashMap _classCache;
  private MapEntriesPanel _mapEntriesPanel;
  private ListEntriesPanel _listEntriesPanel;
  private ManagedPropertyPanel _managedPropertyPanel;
}
