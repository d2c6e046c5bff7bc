/*
 * Shows every managed bean of the faces config in a three-column table of name, class and scope,
 * with a collapsible details area below it. The table model reads the config's managed-bean list
 * on each call, and row indexes map straight onto that list. Selecting a row resolves the bean's
 * class through ManagedBeanUtils.getBeanType. The result picks a list-entries, map-entries or
 * managed-properties editor, which is shown inside one shared HeadingContainer. The collapsed
 * state of that container is held in a static flag, so every instance opens the way the user last
 * left it.
 */
package oracle.jdevimpl.webapp.faces.config.editor.managedBean;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.gui.swing.controls.HeadingContainer;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.share.TransactionToken;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class ManagedBeansPanel 
  extends AbstractTablePanel
{
  public ManagedBeansPanel(FacesConfigEditor editor)
  {
    super(editor);
  }

  public String getHelpTopicID()
  {
    return "f1_sfconfig_managedbeans_html";
  }

  /**
   * Creates, configures, and returns an instance of the table model used by 
   * this panel.
   */
  protected TableModel getTableModel()
  {
    return new ManagedBeansModel();
  }

  protected int getVisibleRowCount()
  {
    return 8;
  }
  
  /**
   * The container is built once per panel. It starts from the static collapsed flag, and the
   * shared listener copies later toggles back into that flag.
   */
  protected Component getDetailsPanel()
  {
    if(_properties == null)
    {
      HeadingContainer managedProperties = 
        new HeadingContainer(getTranslatedString("HEADING_MANAGED_PROPERTIES"));
      managedProperties.setCollapsed(_sPropertiesCollapsed);
      managedProperties.addPropertyChangeListener(_getCollapsedListener());
      _properties = managedProperties;
    }
    return _properties;
  }

  /**
   * The row is used directly as an index into getManagedBeans(), the same list ManagedBeansModel
   * reads, so table rows and DOM nodes stay aligned.
   */
  protected Node getNode(int row)
  {
    return ((NodeHolder)getFacesConfig().getManagedBeans().get(row)).getNode();
  }

  protected void removeRow(int row)
  {
    getFacesConfig().getManagedBeans().remove(row);
  }

  protected NodeHolder addNewItem()
  {
    // The token is created and claimed before the transaction starts, then installed in the XML
    // context and handed to the creation dialog so that work done there belongs to this token.
    TransactionToken token = getFacesConfigEditor().getJDevXmlContext().createTransactionToken();
    token.setOwnerIfUnset(this);
    getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_MANAGED_BEAN"));
    getFacesConfigEditor().getJDevXmlContext().setTransactionToken(token);
    ManagedBean mb = NewManagedBeanPanel.createManagedBean(this, getFacesConfigEditor(), token);
    // A null bean means the dialog produced nothing, and the method then returns null.
    if(mb != null)
    {
      getFacesConfig().getManagedBeans().add(mb);
    }
    // The commit runs whether or not a bean was added, so the transaction opened above is always
    // closed; dispatch is told whether anything was added.
    getFacesConfig().commitTransaction();
    token.dispatch(this, mb != null);
    return (NodeHolder)mb;
  }

  /**
   * Each selection re-points one of three lazily built detail editors at the selected bean instead
   * of creating a new editor. Row -1 shows a no-selection label.
   */
  protected void selectedRowChanged(int row)
  {
    if(_properties == null)
    {
      //
      // this.getDetailsPanel() may not have been called yet.
      //
      return;
    }
    if(row == -1)
    {
      _properties.setHeading(getTranslatedString("HEADING_MANAGED_PROPERTIES"));
      _properties.setContent(new JLabel(getTranslatedString("MANAGED_BEAN_NO_SELECTION")));
    }
    else
    {
      ManagedBean mb = (ManagedBean)getFacesConfig().getManagedBeans().get(row);
      // The cache is rebuilt lazily after handleFacesConfigChanged discards it, so bean types are
      // looked up again after the config changes.
      if(_classCache == null)
      {
        _classCache = new HashMap();
      }
      int type = ManagedBeanUtils.getBeanType(getProject(), _classCache, mb.getManagedBeanClass());
      // Only results 2 and 1 get the list and map editors. Any other value, including unexpected
      // ones, falls through to the managed-properties editor.
      switch(type)
      {
        case 2 :
          if(_listEntriesPanel == null)
          {
            _listEntriesPanel = new ListEntriesPanel(getFacesConfigEditor(), null);
          }
    _listEntriesPanel.setListEntriesHolder(mb);
          _properties.setHeading(getTranslatedString("HEADING_LIST_ENTRIES"));
          _properties.setContent(_listEntriesPanel);
          break;
       case 1 :
          if(_mapEntriesPanel == null)
          {
            _mapEntriesPanel = new MapEntriesPanel(getFacesConfigEditor(), null);
          }
    _mapEntriesPanel.setMapEntriesHolder(mb);
          _properties.setHeading(getTranslatedString("HEADING_MAP_ENTRIES"));
          _properties.setContent(_mapEntriesPanel);
          break;
       default:
         if(_managedPropertiesPanel == null)
         {
           _managedPropertiesPanel = new ManagedPropertiesPanel(getFacesConfigEditor(), null);
         }
         _managedPropertiesPanel.setBean(mb);
         _properties.setHeading(getTranslatedString("HEADING_MANAGED_PROPERTIES"));
         _properties.setContent(_managedPropertiesPanel);
         break;
      }
    
    }
  }

  /**
   * Three change types trigger a full structure refresh, and 16384 only refreshes the data. All
   * four drop the class cache, while any other change type leaves both the table and the cache as
   * they are.
   */
  protected void handleFacesConfigChanged(FacesConfigEvent e)
  {
    switch(e.getChangeType())
    {
      case 4096 :
      case 8192 :
      case 33554432 :
        tableStructureChanged();
        _classCache = null;
        break;
        
      case 16384 :
        tableDataChanged();
        _classCache = null;
        break;

      default:
        break;
    }
  }
  
  /**
   * Only the name column gets an ErrorRenderer, which is tied to the managed-bean-name element;
   * the other columns use the base renderer.
   */
  protected TableCellRenderer getColumnRenderer(int column)
  {
    if(column == 0)
    {
      return new ErrorRenderer(this, "managed-bean-name");
    }
    return super.getColumnRenderer(column);
  }

  /**
   * The base class is asked first. Otherwise the event goes to whichever detail editor is
   * currently shown, but only when that content is an AbstractFacesConfigPanel.
   */
  public boolean handleNodeSelectionChanged(XmlModelEvent e)
  {
    if(super.handleNodeSelectionChanged(e))
    {
      return true;
    }
    //
    // If one of the detail panels was able to handle this notification and
    // is now being shown, hand off the responsibility of dealing with the
    // notification to them.
    //
    if(_properties.getContent() instanceof AbstractFacesConfigPanel)
    {
      if(((AbstractFacesConfigPanel)_properties.getContent()).handleNodeSelectionChanged(e))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Go-to-declaration follows the bean's managed-bean-class child element.
   */
  protected String getChildNodeNameForGoToDeclaration()
  {
    return "managed-bean-class";
  }

  /**
   * Holds no copy of the data: the row count and every cell are read from the faces config on each
   * call.
   */
  private class ManagedBeansModel 
    extends AbstractTableModel
  {

    /**
     * Each header is translated on first request and cached in the outer panel's fields. Columns
     * outside 0 to 2 get null.
     */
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
        case 2:
          if(_scope == null)
          {
            _scope = getTranslatedString("COLUMN_SCOPE");
          }
          return _scope;
        default:
          return null;
      }
    }

    public Object getValueAt(int row, int column)
    {
      ManagedBean bean = (ManagedBean)getFacesConfig().getManagedBeans().get(row);
      switch(column)
      {
        case 0:
          return bean.getManagedBeanName();
        case 1:
          return bean.getManagedBeanClass();
        case 2:
          return bean.getManagedBeanScope();
        default:
          return null;
      }
    }

    public int getRowCount()
    {
      return getFacesConfig().getManagedBeans().size();
    }

    public int getColumnCount()
    {
      return 3;
    }
  }

  //
  // Remember whether or not the managed properties details area is 
  // collapsed, so that by default whenever it is shown it will honor that.
  //
  private static PropertyChangeListener _getCollapsedListener()
  {
    // One listener is created lazily and shared by every instance. Any new value other than
    // Boolean.TRUE, null included, marks the area as expanded.
    if(_sPropertiesCollapsedListener == null)
    {
      _sPropertiesCollapsedListener = 
        new PropertyChangeListener()
        {
          public void propertyChange(PropertyChangeEvent e)
          {
            _sPropertiesCollapsed = Boolean.TRUE.equals(e.getNewValue());
          }
        };
    }
    return _sPropertiesCollapsedListener;
  }

  // Is the properties details area collapsed?
  private static boolean _sPropertiesCollapsed = true;

    /**
     * Lookup cache passed to ManagedBeanUtils.getBeanType. It is created on the first selection
     * and set to null on the handled config changes.
     */
    private HashMap _classCache;
    private static PropertyChangeListener _sPropertiesCollapsedListener;

  private String _name;
  private String _class;
  private String _scope;

  private static final int _NAME_INDEX = 0;
  private static final int _CLASS_INDEX = 1;
  private static final int _SCOPE_INDEX = 2;
  

  //
  // It's possible for more than one panel to try to show up inside managed
  // properties details panel, so it gets it's own dummy container
  // (HeadingContainer), and the "details panel" is set to either the
  // properties panel or the no selection panel by changing that particular
  // container.  This is mainly so that we can keep the name of
  // the panel up to date.
  //
  private HeadingContainer _properties;
  /**
   * Created on first use and then reused for every later selection of a matching bean type.
   */
  private MapEntriesPanel _mapEntriesPanel;
  private ListEntriesPanel _listEntriesPanel;
  private ManagedPropertiesPanel _managedPropertiesPanel;
}
