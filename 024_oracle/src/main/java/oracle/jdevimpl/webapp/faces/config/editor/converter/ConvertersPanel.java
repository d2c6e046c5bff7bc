/*
 * Shows the faces configuration's converters as a three-column table (ID, for-class, class), with
 * a details area below it that shows the attributes and properties of the selected converter.
 * Every table row is an index into the live list returned by getFacesConfig().getConverters(), and
 * the model, getNode, removeRow and selectedRowChanged all read that list directly. Selection
 * changes only update the details once getDetailsPanel has built and stored the two heading
 * containers. New converters come from the NewConverterPanel dialog and are added inside a
 * transaction. Faces config change events then refresh either the table structure or just its
 * data.
 */
package oracle.jdevimpl.webapp.faces.config.editor.converter;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.gui.swing.controls.HeadingContainer;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.attribute.AttributesPanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.editor.property.PropertiesPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.converter.ConverterImpl;

import org.w3c.dom.Node;

/**
  * Main panel for displaying converters.
  */
public class ConvertersPanel extends AbstractTablePanel
{
  public ConvertersPanel(FacesConfigEditor fce)
  {
    super(fce);
  }
  
  public String getHelpTopicID()
  {
    return "f1_sfconfig_converters_html";
  }
  
  protected TableModel getTableModel()
  {
    return new ConvertersModel();
  }
  
  protected Component getDetailsPanel()
  {
    // see AbstractTablePanel
    // the details panel for the converter table panel is a vertical
    // row of heading containers in a JPanel. Each container holds
    // either a <code>JLabel</code> or the appropriate panel
    JPanel panel = new JPanel(new BorderLayout(5, 15));
    // The details panel copies this panel's opacity so its background matches the table panel.
    panel.setOpaque(isOpaque());

    HeadingContainer attributes = 
      new HeadingContainer(getTranslatedString("HEADING_ATTRIBUTES"));
    HeadingContainer properties = 
      new HeadingContainer(getTranslatedString("HEADING_PROPERTIES"));
    
    panel.add("North",  attributes);
    panel.add("Center", properties);
    
    // These containers are stored so that selectedRowChanged and handleNodeSelectionChanged can
    // swap their content later; both methods depend on this method having run.
    _attributes = attributes;
    _properties = properties;

    return panel;
  }
  
  protected Node getNode(int row)
  {
    // The row index is used directly as the index into the converter list, and each element is
    // cast to NodeHolder to reach its DOM node.
    return ((NodeHolder) getFacesConfig().getConverters().get(row)).getNode();
  }

  protected void removeRow(int row)
  {
    getFacesConfig().getConverters().remove(row);
  }
  
  protected NodeHolder addNewItem()
  {
    // A cancelled dialog gives null, so nothing is added and null is returned to the caller.
    Converter c = NewConverterPanel.createConverter(this, getFacesConfigEditor());
    
    if (c != null)
    {
      // The add happens between startTransaction and commitTransaction, under a translated label.
      getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_CONVERTER"));
      getFacesConfig().getConverters().add(c);
      getFacesConfig().commitTransaction();
    }
    
    return (NodeHolder) c;
  }
  
  protected void selectedRowChanged(int row)
  {
    // Until getDetailsPanel has created the containers, there is nothing to update.
    if (_properties == null) return;
    
    // A row of -1 means nothing is selected, and both sections then show the same placeholder
    // label.
    if (row == -1)
    {
      String noComponents = getTranslatedString("CONVERTER_NO_SELECTION");
      _properties.setContent(new JLabel(noComponents));
      _attributes.setContent(new JLabel(noComponents));
    }
    else
    {
      ConverterImpl c = (ConverterImpl) getFacesConfig().getConverters().get(row);
      
      // Each detail panel is created once and reused for every later selection; only the holder it
      // points to changes.
      if (_propertiesPanel == null)
        _propertiesPanel = new PropertiesPanel(getFacesConfigEditor(), null);
      
      _propertiesPanel.setPropertyHolder(c);
      _properties.setContent(_propertiesPanel);
      
      if (_attributesPanel == null)
        _attributesPanel = new AttributesPanel(getFacesConfigEditor(), null);
      
      _attributesPanel.setAttributeHolder(c);
      _attributes.setContent(_attributesPanel);
    }
  }
  
  protected void handleFacesConfigChanged(FacesConfigEvent e)
  {
    // Three change codes trigger a full structure rebuild, one triggers only a data refresh, and
    // all other codes are ignored.
    switch (e.getChangeType())
    {
      case 512:
      case 1024:
      case 33554432:
        tableStructureChanged();
        break;

      case 2048:
        tableDataChanged();
        break;
    }
  }
  
  protected TableCellRenderer getColumnRenderer(int column)
  {
    // Only the ID column gets an ErrorRenderer, keyed to the converter-id element; other columns
    // use the inherited renderer.
    return (column == _ID_INDEX) ?
             // error renderer for ID column
             new ErrorRenderer(this, "converter-id") :
             // default renderer for other columns
             super.getColumnRenderer(column);
  }
  
  protected String getChildNodeNameForGoToDeclaration()
  {
    return "converter-class";
  }
  
  public boolean handleNodeSelectionChanged(XmlModelEvent xme)
  {
    // The table's own handling is tried first. A detail section is only asked when its content is
    // a real panel, since a placeholder JLabel cannot match.
    if (super.handleNodeSelectionChanged(xme))
      return true;

    // check the propertiesPanel for matches first, then the attributesPanel
    if ((_properties.getContent() instanceof AbstractFacesConfigPanel) &&
        ((AbstractFacesConfigPanel) _properties.getContent()).handleNodeSelectionChanged(xme))
      return true;
    
    if ((_attributes.getContent() instanceof AbstractFacesConfigPanel) &&
        ((AbstractFacesConfigPanel) _attributes.getContent()).handleNodeSelectionChanged(xme))
      return true;
    
    return false;
  }
  
  private class ConvertersModel extends AbstractTableModel
  {
    /**
     * Each header is translated on first request and cached in a field, so later calls skip the
     * lookup.
     */
    public String getColumnName(    int column)
    {
      switch (column)
      {
        case _ID_INDEX:
          if (_id == null)
            _id = getTranslatedString("COLUMN_ID");
          
          return _id;
          
        case _FOR_CLASS_INDEX:
          if (_forClass == null)
            _forClass = getTranslatedString("COLUMN_FOR_CLASS");
          
          return _forClass;

        case _CLASS_INDEX:
          if (_class == null)
            _class = getTranslatedString("COLUMN_CLASS");
          
          return _class;
          
        default:
          return null;
      }
    }
    
    public Object getValueAt(int row, int column)
    {
      // The model keeps no copy of the data, so each cell is read straight from the current
      // converter list at that row.
      Converter c = (Converter) getFacesConfig().getConverters().get(row);
      
      switch (column)
      {
        case _ID_INDEX:
          return c.getConverterID();
          
        case _FOR_CLASS_INDEX:
          return c.getConverterForClass();
          
        case _CLASS_INDEX:
          return c.getConverterClass();
          
        default:
          return null;
      }
    }
    
    public int getRowCount()
    {
      return getFacesConfig().getConverters().size();
    }
    
    public int getColumnCount()
    {
      // Must stay in step with the three column index constants below.
      return 3;
    }
  }
  
  private HeadingContainer _attributes;
  private HeadingContainer _properties;
  
  private AttributesPanel  _attributesPanel;
  private PropertiesPanel  _propertiesPanel;
  
  private String           _id;
  private String           _class;
  private String           _forClass;
  
  /**
   * Column order: ID first, then for-class, then class.
   */
  private static final int _ID_INDEX         = 0;
  private static final int _FOR_CLASS_INDEX  = 1;
  private static final int _CLASS_INDEX      = 2;
}
