/*
 * Shows an AttributeHolder's attributes as a four-column table (name, class, default value,
 * suggested value) and supplies the hooks the table panel base class calls to map rows to DOM
 * nodes, add and remove rows, and choose renderers. Row data is read from the holder's attribute
 * list on every table query, so the model keeps no copy of its own. New rows come from
 * NewAttributePanel's dialog and are appended inside a faces-config transaction. The holder and
 * each of its attributes are cast to NodeHolder wherever a node is needed.
 */
package oracle.jdevimpl.webapp.faces.config.editor.attribute;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * This panel lists the attributes.
 */
public class AttributesPanel extends AbstractTablePanel
{
  //-------------------------------------------------------------------------
  //   INSTANCE VARIABLES
  //-------------------------------------------------------------------------

  // the AttributeHolder
  private AttributeHolder _attributeHolder;
  /**
   * Translated column headers, each null until getColumnName first asks for its column and then
   * looked up only once.
   */
  private String _name;
  private String _class;
  private String _default;
  private String _suggested;
  /**
   * Column indices shared by getColumnName and getValueAt; they must stay within 0 to 3 to match
   * getColumnCount's 4.
   */
  private static final int _NAME_INDEX    = 0;
  private static final int _CLASS_INDEX   = 1;
  private static final int _DEFAULT_INDEX = 2;
  private static final int _SUGGESTED_INDEX = 3;

  //-------------------------------------------------------------------------
  //   CONSTRUCTOR
  //-------------------------------------------------------------------------
  public AttributesPanel(FacesConfigEditor editor,
                         AttributeHolder holder)
  {
    super(editor);
    // The field starts null, so any non-null holder passes the identity check in the setter and
    // refreshes the table.
    setAttributeHolder(holder);
  }

  //-------------------------------------------------------------------------
  //   PUBLIC METHODS
  //-------------------------------------------------------------------------

  /**
   * Sets the AttributeHolder.
   */
  public void setAttributeHolder(AttributeHolder holder)
  {
    // Identity comparison: passing the same holder again does nothing, even if its attribute list
    // has changed.
    if (_attributeHolder != holder)
    {
      _attributeHolder = holder;
      tableDataChanged();
    }
  }

  /**
   * Gets the AttributeHolder.
   */
  public AttributeHolder getAttributeHolder()
  {
    return _attributeHolder;
  }
  
  //-------------------------------------------------------------------------
  //   PROTECTED METHODS
  //-------------------------------------------------------------------------

  //-------------------------------------------------------------------------
  // abstract AbstractTablePanel methods...

  protected Node getParentNode()
  {
    // The holder must also be a NodeHolder, or this cast throws ClassCastException.
    return ((NodeHolder)_attributeHolder).getNode();
  }
  
  protected TableModel getTableModel()
  {
    // A fresh model on each call is enough, because it reads everything through the outer panel's
    // holder.
    return new AttributesModel();
  }

  protected Component getDetailsPanel()
  {
    // no details panel
    return null;
  }

  protected Node getNode(int row)
  {
    // The row number indexes the holder's attribute list, in the same order getValueAt uses.
    return ((NodeHolder)_attributeHolder.getAttributes().get(row)).getNode();
  }

  protected void removeRow(int row)
  {
    // Removes by list index, so the row must match the attribute list order shown in the table.
    _attributeHolder.getAttributes().remove(row);
  }

  protected NodeHolder addNewItem()
  {
    // The dialog returns null when it is not accepted; in that case nothing is added and null is
    // returned.
    Attribute attr =
      NewAttributePanel.createAttribute(this, getFacesConfigEditor(),
                                        this._attributeHolder);    
    if (attr != null)
    {
      // The add is bracketed by a start and a commit of a transaction labelled with a translated
      // string.
      getFacesConfig().startTransaction(
        getTranslatedString("TRANS_ADD_ATTRIBUTE"));
  
      _attributeHolder.getAttributes().add(attr);
  
      getFacesConfig().commitTransaction();
    }
    
    // Casting null is allowed, so a declined dialog yields null here.
    return (NodeHolder)attr;

  }

  protected void selectedRowChanged(int row)
  {
    // nothing to do
  }

  public void handleFacesConfigChanged(FacesConfigEvent e)
  {
    switch (e.getChangeType())
    {
      // Only this change type rebuilds the table structure; all other change types are ignored.
      case 33554432:
        tableStructureChanged();
        break;
    }
  }

  protected TableCellRenderer getColumnRenderer(int column)
  {
    // The name column gets an ErrorRenderer keyed to "attribute-name"; every other column uses the
    // base class renderer.
    return (column == 0)
      ? new ErrorRenderer(this, "attribute-name")
      : super.getColumnRenderer(column);
  }

  protected String getChildNodeNameForGoToDeclaration()
  {
    return "attribute-class";
  }

  //-------------------------------------------------------------------------
  //   PRIVATE CLASSES
  //-------------------------------------------------------------------------
  private class AttributesModel extends AbstractTableModel
  {
    public String getColumnName(int column)
    {
      switch (column)
      {
        case _NAME_INDEX:
          if (_name == null)
            _name = getTranslatedString("COLUMN_NAME");
          return _name;
        case _CLASS_INDEX:
          if (_class == null)
            _class = getTranslatedString("COLUMN_CLASS");
          return _class;
        case _DEFAULT_INDEX:
          if (_default == null)
            _default = getTranslatedString("COLUMN_DEFAULT");
          return _default;
        case _SUGGESTED_INDEX:
          if (_suggested == null)
            _suggested = getTranslatedString("COLUMN_SUGGESTED");
          return _suggested;
      }
      return null;
    }
    
    public Object getValueAt(int row, int column)
    {
      // The row must be below getRowCount; the list element is cast to Attribute.
      Attribute attr = (Attribute)_attributeHolder.getAttributes().get(row);
      switch (column)
      {
        case _NAME_INDEX:
          return attr.getAttributeName();
        case _CLASS_INDEX:
          return attr.getAttributeClass();
        case _DEFAULT_INDEX:
          return attr.getDefaultValue();
        case _SUGGESTED_INDEX:
          return attr.getSuggestedValue();
      }
      return null;
    }
    
    public int getRowCount()
    { 
      // A null holder gives zero rows, so the table stays empty and getValueAt is not reached
      // until a holder is set.
      return _attributeHolder == null ? 0 :
        _attributeHolder.getAttributes().size();    
    }
    
    public int getColumnCount()
    {
      return 4;
    }
  } 
}
