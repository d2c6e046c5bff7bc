/*
 * Lists the referenced beans of the faces configuration as a two-column table of name and class.
 * The inner model reads the configuration's referenced-bean list on every call, so row indexes
 * match that list, and getNode and removeRow use them directly. New beans come from the
 * NewReferencedBeanPanel dialog and are added inside a transaction. Four change types refresh the
 * table.
 */
package oracle.jdevimpl.webapp.faces.config.editor.referencedBean;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class ReferencedBeansPanel extends AbstractTablePanel
{
  public ReferencedBeansPanel(FacesConfigEditor editor)
  {
    super(editor);
  }

  public String getHelpTopicID()
  {
    return "f1_sfconfig_referencedbeans_html";
  }

  protected int getVisibleRowCount()
  {
    // Requests eight visible rows from the base panel.
    return 8;
  }

  protected TableModel getTableModel()
  {
    return new ReferencedBeansModel();
  }

  protected Component getDetailsPanel()
  {
    return null;
  }

  protected Node getNode(final int row)
  {
    return ((NodeHolder)getFacesConfig().getReferencedBeans().get(row)).
      getNode();
  }

  protected void removeRow(int row)
  {
    getFacesConfig().getReferencedBeans().remove(row);
  }

  protected NodeHolder addNewItem()
  {
    // A cancelled dialog returns null, which skips the transaction and is returned unchanged.
    // Otherwise the add is wrapped in a transaction labelled with the translated text.
    ReferencedBean bean = NewReferencedBeanPanel.createReferencedBean(this, getFacesConfigEditor());
    if (bean != null)
    {
      getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_REFERENCED_BEAN"));
      getFacesConfig().getReferencedBeans().add(bean);      
      getFacesConfig().commitTransaction();
    }    
    return (NodeHolder)bean;
  }

  protected void selectedRowChanged(int row)
  {
  }

  protected void handleFacesConfigChanged(final FacesConfigEvent e)
  {
    // Three change types rebuild the table structure and a fourth only rereads the data; any other
    // type leaves the table as it is.
    switch (e.getChangeType())
    {
      case 4096: //Fall through
      case 8192: //Fall through
      case 33554432:
      {
        tableStructureChanged();
        break;
      }
      case 16384:
      {
        tableDataChanged();
        break;
      } 
    }
  }
  
  protected TableCellRenderer getColumnRenderer(int column)
  {
    // Column 0 renders names through an ErrorRenderer keyed on referenced-bean-name.
    if (column == 0)
      return new ErrorRenderer(this, "referenced-bean-name");
    else
      return super.getColumnRenderer(column);
  }


  //Overrides method from AbstractTablePanel.
  protected String getChildNodeNameForGoToDeclaration()
  {
    // The class element is the child handed to the inherited go-to-declaration handling.
    return "referenced-bean-class";
  }

  //
  //Inner classes
  //
  private class ReferencedBeansModel extends AbstractTableModel
  {
    public String getColumnName(int column)
    {
      switch (column)
      {
        case _NAME_INDEX:
        {
          // Titles are translated once and then cached in the outer fields.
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
        default:
          return null;
      }
    }
    
    public Object getValueAt(int rowIndex, int columnIndex)
    {
      // The bean is looked up by row in the current list on each call, so values reflect the list
      // at that moment.
      ReferencedBean bean = (ReferencedBean)getFacesConfig().getReferencedBeans().get(rowIndex);      
      switch (columnIndex)
      {
        case _NAME_INDEX:
        {
          return bean.getReferencedBeanName();
        }        
        case _CLASS_INDEX:
        {
          return bean.getReferencedBeanClass();
        }                  
      }
      return null;
    }
    
    public int getRowCount()
    {
      // Unlike PropertiesPanel, there is no null guard here, so getFacesConfig must return a
      // configuration whenever the model is queried.
      return getFacesConfig().getReferencedBeans().size();
    }
    
    public int getColumnCount()
    {
      // Must match the two column index constants.
      return 2;
    }
  }  
  
  //
  //Instance variables
  //
  private String _name;
  private String _class;
  //
  //Static variables
  //
  private static final int _NAME_INDEX = 0;
  private static final int _CLASS_INDEX = 1;
}
