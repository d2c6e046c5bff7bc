/*
 * Shows the renderers of one render kit as a three-column table (family, type, class), with a
 * details area that shows the selected renderer's attributes and, for config versions that are
 * non-null and not VERSION_1_0, its facets. The table model reads the kit's renderer list on every
 * call, so changing the kit only needs a tableDataChanged signal. getDetailsPanel must run before
 * selection changes take effect, because _attributes stays null until then. Selecting a row swaps
 * the placeholder labels for an AttributesPanel and a FacetsPanel that are created lazily and
 * reused across rows. Config-change and node-selection events are passed on to whichever child
 * panels exist.
 */
package oracle.jdevimpl.webapp.faces.config.editor.renderer;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import oracle.bali.xml.gui.swing.controls.HeadingContainer;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.attribute.AttributesPanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.editor.facet.FacetsPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.RendererImpl;

import org.w3c.dom.Node;

public class RenderersPanel extends AbstractTablePanel {
  private HeadingContainer _attributes;
  private HeadingContainer _facets;

  private AttributesPanel _attributesPanel;
  private FacetsPanel _facetsPanel;

  /**
   * Column header strings, fetched by getColumnName on first use and cached for later calls.
   */
  private String _family;
  private String _type;
  private String _class;

  //column index
  private static final int _FAMILY_INDEX = 0;
  private static final int _TYPE_INDEX = 1;
  private static final int _CLASS_INDEX = 2;

  /**
   * The kit whose renderer list backs the table. It may be null, in which case the model reports
   * zero rows.
   */
  private RenderKit _kit;
  
  
  public RenderersPanel(FacesConfigEditor editor, RenderKit kit) {
    super(editor);
    setRenderKit(kit);
  }

  public void setRenderKit(RenderKit kit) {
    // The check is by reference, so passing the kit that is already set does nothing and does not
    // refresh the table.
    if (_kit != kit) {
      _kit = kit;
      tableDataChanged();
    }
  }
  
  public RenderKit getRenderKit() {
    return _kit;
  }
  
  protected int getVisibleRowCount() {
    return 8;
  }
  
  protected TableModel getTableModel() {
    return new RenderersModel();
  }
  
  protected Component getDetailsPanel() {
    JPanel panel = new JPanel(new BorderLayout(5, 15));
    panel.setOpaque(isOpaque()); 

    HeadingContainer attributes = 
      new HeadingContainer(getTranslatedString("HEADING_ATTRIBUTES"));
    panel.add(BorderLayout.NORTH, attributes);

    // When the version is null or equals VERSION_1_0, _facets stays null and every later facets
    // step is skipped.
    if (getFacesConfig().getVersion() != null && 
        getFacesConfig().getVersion() != FacesConfig.VERSION_1_0) {
      HeadingContainer facets = 
        new HeadingContainer(getTranslatedString("HEADING_FACETS"));
      panel.add(BorderLayout.CENTER, facets);
      _facets = facets;
    }
    
    // Until this assignment, selectedRowChanged returns early without touching the details area.
    _attributes = attributes;

    String noComponents = getTranslatedString("RENDERER_NO_SELECTION");
    _attributes.setContent(new JLabel(noComponents));
    
    if ( _facets != null )
      _facets.setContent(new JLabel(noComponents));
    
    return panel;
  }  

  protected Node getNode(int row) {
    // Table rows map directly onto positions in the kit's renderer list, and each element must be
    // a NodeHolder.
    return ((NodeHolder)getRenderKit().getRenderers().get(row)).getNode();
  }
  
  protected void removeRow(int row) {
    getRenderKit().getRenderers().remove(row);
  }
  
  protected NodeHolder addNewItem() {
    Renderer r = NewRendererPanel.createRenderer(this, 
                                                 getFacesConfigEditor(), 
                                                 getRenderKit());
    // A null result from createRenderer means nothing is added and null is returned to the caller.
    if (r != null) {
      // Wrapping the add in a named transaction records the list change as one edit.
      getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_RENDERER"));
      getRenderKit().getRenderers().add(r);
      getFacesConfig().commitTransaction();
    }

    return (NodeHolder)r;
  }  

  protected void selectedRowChanged(int row) {
    if ( _attributes == null )
      return;
  
    // A row of -1 means there is no selection, so both areas go back to the placeholder label.
    if (row == -1) {
      String noComponents = getTranslatedString("RENDERER_NO_SELECTION");
      _attributes.setContent(new JLabel(noComponents));

      if ( _facets != null )
        _facets.setContent(new JLabel(noComponents));
    }
    else {
      // Cast to RendererImpl because the same object serves as both the attribute holder and the
      // facet holder.
      RendererImpl c = 
          (RendererImpl)getRenderKit().getRenderers().get(row);

      // Created once and then retargeted on each selection, rather than rebuilt per row.
      if (_attributesPanel == null) {
        _attributesPanel = new AttributesPanel(getFacesConfigEditor(), null);
      }

      _attributesPanel.setAttributeHolder(c);
      _attributes.setContent(_attributesPanel);

      if ( _facets != null ) {
        if (_facetsPanel == null) {
          _facetsPanel = new FacetsPanel(getFacesConfigEditor(), null);
        }

        _facetsPanel.setFacetHolder(c);

        _facets.setContent(_facetsPanel);
      }
    }

  }
  
  protected void handleFacesConfigChanged(FacesConfigEvent e) {
    // Only this change type rebuilds the table structure. Every event is still passed on to the
    // child panels below.
    switch(e.getChangeType()) {
      // change type of the renderer list
      case 33554432:
        tableStructureChanged();
        break;
    }
    
    if (_attributesPanel != null) {
      _attributesPanel.handleFacesConfigChanged(e);
    }

    if (_facetsPanel != null) {
      _facetsPanel.handleFacesConfigChanged(e);
    }
  }
  
  public boolean handleNodeSelectionChanged(XmlModelEvent e) {
    // The base class is tried first, then the attributes content, then the facets content, and the
    // first true result stops the chain. This assumes getDetailsPanel has already run, since
    // _attributes is used without a check.
    if (super.handleNodeSelectionChanged(e)) {
      return true;
    }
    
    if (_attributes.getContent() instanceof AbstractFacesConfigPanel &&
      ((AbstractFacesConfigPanel)_attributes.getContent()).handleNodeSelectionChanged(e))
    {
      return true;
    }
    
    if (_facets != null &&
        _facets.getContent() instanceof AbstractFacesConfigPanel &&
        ((AbstractFacesConfigPanel)_facets.getContent()).handleNodeSelectionChanged(e))
    {
      return true;
    }
    
    return false;
  }
  
  protected String getChildNodeNameForGoToDeclaration() {
    return "renderer-class";
  }

  private class RenderersModel extends AbstractTableModel {
    
    public String getColumnName(int column) {

      switch(column) {
        case _FAMILY_INDEX:
          if (_family == null) 
            _family = getTranslatedString("COLUMN_FAMILY");
          return _family;
        case _TYPE_INDEX:
          if (_type == null) 
            _type = getTranslatedString("COLUMN_TYPE");
          return _type;
        case _CLASS_INDEX:
          if (_class == null) 
            _class = getTranslatedString("COLUMN_CLASS");
          return _class;
      }
      // Column indexes outside 0..2 get a null header.
      return null;
    }

    public Object getValueAt(int row, int column) {
      // Each cell read fetches the renderer from the kit's list again, so the table shows the
      // current list once it is notified.
      Renderer v = (Renderer)getRenderKit().getRenderers().get(row); 

      switch(column) {
        case _FAMILY_INDEX:
          return v.getComponentFamily();
        case _TYPE_INDEX:
          return v.getRendererType();
        case _CLASS_INDEX:
          return v.getRendererClass();
      }
      return null;
    }

    public int getRowCount() {
      // With no kit the row count is zero, so getValueAt is never asked for rows of a missing kit.
      return getRenderKit() == null? 0 : getRenderKit().getRenderers().size();
    }

    public int getColumnCount() {
      return 3;
    }
  }

}
