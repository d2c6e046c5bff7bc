/*
 * Table panel listing the components of the faces config, with a type and a class column, and a
 * details area showing the attributes, properties and, for versions other than 1.0, the facets of
 * the selected row. The table model reads the live component list on every call, so row indexes
 * are list indexes. A selection change re-points reusable sub-panels at the selected
 * ComponentImpl. New rows come from the NewComponentPanel dialog and are added inside a
 * transaction. Node-selection events go first to the superclass, then to each detail panel.
 */
package oracle.jdevimpl.webapp.faces.config.editor.component;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.gui.swing.controls.HeadingContainer;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.attribute.AttributesPanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.editor.facet.FacetsPanel;
import oracle.jdevimpl.webapp.faces.config.editor.property.PropertiesPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.component.ComponentImpl;

import org.w3c.dom.Node;

/**
 * ComponentsPanel provides an interface for editing components within a
 * FacesConfig document.
 */
public class ComponentsPanel extends AbstractTablePanel
{
  public ComponentsPanel(FacesConfigEditor fce)
  {
    super(fce);
  }

  @Override
  public String getHelpTopicID()
  {
    return "f1_sfconfig_components_html";
  }

  @Override
  protected TableModel getTableModel()
  {
    return new ComponentsModel();
  }

  @Override
  protected int getVisibleRowCount()
  {
    return 8;
  }

  @Override
  protected Component getDetailsPanel()
  {
    JPanel panel = new JPanel(new BorderLayout(5, 15));

    panel.setOpaque(isOpaque());

    HeadingContainer attributes =
      new HeadingContainer(getTranslatedString("HEADING_ATTRIBUTES"));

    HeadingContainer properties =
      new HeadingContainer(getTranslatedString("HEADING_PROPERTIES"));

    panel.add(BorderLayout.NORTH, attributes);
    panel.add(BorderLayout.CENTER, properties);
    
    // Facets are shown only when a version is known and is not VERSION_1_0; otherwise _facets
    // stays null and every later facet step is skipped.
    if (getFacesConfig().getVersion() != null &&
        getFacesConfig().getVersion() != FacesConfig.VERSION_1_0)
    {
      HeadingContainer facets =
        new HeadingContainer(getTranslatedString("HEADING_FACETS"));

      panel.add(BorderLayout.SOUTH, facets);

      _facets = facets;
    }

    _attributes = attributes;
    _properties = properties;

    return panel;
  }

  @Override
  protected Node getNode(int row)
  {
    // The row index is used directly as the component list index, and the element's DOM node is
    // taken through NodeHolder.
    return ((NodeHolder)getFacesConfig().getComponents().get(row)).getNode();
  }

  @Override
  protected void removeRow(int row)
  {
    getFacesConfig().getComponents().remove(row);
  }

  @Override
  protected NodeHolder addNewItem()
  {
    oracle.jdeveloper.faces.model.component.Component comp =
      NewComponentPanel.createComponent(this, getFacesConfigEditor());

    // Null means the dialog was cancelled or class generation failed; nothing is added and null is
    // returned.
    if (comp != null)
    {
      // The addition is wrapped in a transaction labelled with translated text and committed at
      // once.
      getFacesConfig().startTransaction(
        getTranslatedString("TRANS_ADD_COMPONENT"));
      getFacesConfig().getComponents().add(comp);
      getFacesConfig().commitTransaction();
    }

    return (NodeHolder)comp;
  }

  @Override
  protected void selectedRowChanged(int row)
  {
    // Selection can change before getDetailsPanel has built the headings; in that case there is
    // nothing to fill.
    if (_properties == null)
      return;

    // -1 means no row is selected; each heading then shows the same placeholder label.
    if (row == -1)
    {
      String noComponents = getTranslatedString("COMPONENT_NO_SELECTION");

      _properties.setContent(new JLabel(noComponents));
      _attributes.setContent(new JLabel(noComponents));

      if (_facets != null)
        _facets.setContent(new JLabel(noComponents));
    }
    else
    {
      ComponentImpl c =
        (ComponentImpl)getFacesConfig().getComponents().get(row);


      // Each sub-panel is built once, on the first selection, and afterwards only pointed at the
      // newly selected component.
      if (_propertiesPanel == null)
        _propertiesPanel = new PropertiesPanel(getFacesConfigEditor(), null);

      _propertiesPanel.setPropertyHolder(c);
      _properties.setContent(_propertiesPanel);


      if (_attributesPanel == null)
        _attributesPanel = new AttributesPanel(getFacesConfigEditor(), null);

      _attributesPanel.setAttributeHolder(c);
      _attributes.setContent(_attributesPanel);


      if (_facets != null)
      {
        if (_facetsPanel == null)
          _facetsPanel = new FacetsPanel(getFacesConfigEditor(), null);

        _facetsPanel.setFacetHolder(c);
        _facets.setContent(_facetsPanel);
      }
    }
  }

  @Override
  protected void handleFacesConfigChanged(FacesConfigEvent evt)
  {
    // The change types are matched as raw values: three of them rebuild the table structure, and
    // one only refreshes the data.
    switch (evt.getChangeType())
    {
    case 64:
    case 128:
    case 33554432:

      tableStructureChanged();
      break;

    // update any cached values and repaint the table
    case 256:

      tableDataChanged();
      break;
    }
  }

  @Override
  protected TableCellRenderer getColumnRenderer(int index)
  {
    // Only the type column uses ErrorRenderer, which reports problems with the row's
    // "component-type" attribute.
    return index == _TYPE_INDEX ?
           new ErrorRenderer(this, "component-type") :
         super.getColumnRenderer(index);
  }

  @Override
  protected String getChildNodeNameForGoToDeclaration()
  {
    return "component-class";
  }
  
  public boolean handleNodeSelectionChanged(XmlModelEvent event)
  {
    if (super.handleNodeSelectionChanged(event))
      return true;
    
    // The detail panels are tried in the order properties, attributes, facets, and the first one
    // that handles the event ends the search.
    if (_properties.getContent() instanceof AbstractFacesConfigPanel &&
        ((AbstractFacesConfigPanel)_properties.getContent()).
          handleNodeSelectionChanged(event))
      return true;
    
    if (_attributes.getContent() instanceof AbstractFacesConfigPanel &&
        ((AbstractFacesConfigPanel)_attributes.getContent()).
          handleNodeSelectionChanged(event))
      return true;
    
    if (_facets != null &&
        _facets.getContent() instanceof AbstractFacesConfigPanel &&
        ((AbstractFacesConfigPanel)_facets.getContent()).
          handleNodeSelectionChanged(event))
      return true;
    
    return false;
  }

  private class ComponentsModel extends AbstractTableModel
  {
    @Override
    public String getColumnName(int index)
    {
      switch (index)
      {
      case _TYPE_INDEX:

        // Column titles are translated on first request and then cached.
        if (_type == null)
          _type = getTranslatedString("COLUMN_TYPE");

        return _type;

      case _CLASS_INDEX:

        if (_class == null)
          _class = getTranslatedString("COLUMN_CLASS");

        return _class;
      default:
        return null;
      }
    }

    public Object getValueAt(int row, int col)
    {
      // Each call fetches the component from the live list, so the cells reflect the current
      // model.
      oracle.jdeveloper.faces.model.component.Component comp =
        (oracle.jdeveloper.faces.model.component.Component)getFacesConfig().getComponents().get(row);

      switch (col)
      {
      case _TYPE_INDEX:
          return comp.getComponentType();
      case _CLASS_INDEX:
          return comp.getComponentClass();
      default:
          return null;
      }
    }

    public int getRowCount()
    {
      return getFacesConfig().getComponents().size();
    }

    public int getColumnCount()
    {
      // This matches the two indexes _TYPE_INDEX (0) and _CLASS_INDEX (1).
      return 2;
    }
  }

  private HeadingContainer _attributes;
  private HeadingContainer _properties;
  private HeadingContainer _facets;

  private AttributesPanel _attributesPanel;
  private PropertiesPanel _propertiesPanel;
  private FacetsPanel     _facetsPanel;

  private String _type;
  private String _class;

  private static final int _TYPE_INDEX  = 0;
  private static final int _CLASS_INDEX = 1;
}
