/*
 * Shows the faces-config validators as a two-column table of id and class, with a details area for
 * the selected row's attributes and properties. The table model reads
 * getFacesConfig().getValidators() on every call, so row indexes in getNode, removeRow and
 * selectedRowChanged are positions in that list. New rows come from
 * NewValidatorPanel.createValidator and are added inside a named transaction. Faces-config change
 * events are turned into either a structure refresh or a data refresh of the table.
 */
package oracle.jdevimpl.webapp.faces.config.editor.validator;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.gui.swing.controls.HeadingContainer;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.attribute.AttributesPanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.editor.property.PropertiesPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.validator.ValidatorImpl;

import org.w3c.dom.Node;

public class ValidatorsPanel 
  extends AbstractTablePanel
{
  public ValidatorsPanel(FacesConfigEditor editor)
  {
    super(editor);
  }


  public String getHelpTopicID()
  {    
    return "f1_sfconfig_validators_html";
  }  
  
  
  protected TableModel getTableModel()
  {
    return new ValidatorsModel();
  }

  
  protected Component getDetailsPanel()
  {
    // Builds two heading containers whose contents selectedRowChanged later swaps; the fields
    // holding them stay null until this runs.
    JPanel panel = new JPanel(new BorderLayout(5, 15));
    panel.setOpaque(isOpaque()); 
    HeadingContainer attributes = 
      new HeadingContainer(getTranslatedString("HEADING_ATTRIBUTES"));
    HeadingContainer properties = 
      new HeadingContainer(getTranslatedString("HEADING_PROPERTIES"));
    panel.add(BorderLayout.NORTH, attributes);
    panel.add(BorderLayout.CENTER, properties);
    _attributes = attributes;
    _properties = properties;    
    return panel;
  }


  protected Node getNode(int index)
  { 
    // Every element of the validator list must be a NodeHolder, or this cast fails.
    return ((NodeHolder)getFacesConfig().getValidators().get(index)).getNode();  
  }


  protected void removeRow(int index)
  {
    getFacesConfig().getValidators().remove(index);    
  }


  /**
   * Returns null when the dialog was cancelled or generation failed. Otherwise the add happens in
   * a transaction labelled TRANS_ADD_VALIDATOR that is committed straight after.
   */
  protected NodeHolder addNewItem()
  {
    Validator v =
      NewValidatorPanel.createValidator(this, getFacesConfigEditor());
    if (v != null)
    {
      getFacesConfig().startTransaction(
        getTranslatedString("TRANS_ADD_VALIDATOR"));
      getFacesConfig().getValidators().add(v);
      getFacesConfig().commitTransaction();
    }
    return (NodeHolder)v;
  }


  protected void selectedRowChanged(int row)
  {
    // Selection can change before getDetailsPanel has created the containers, and then there is
    // nothing to update.
    if (_properties == null)
      return;
    // Row -1 means no selection; both containers then show the same message label.
    if (row == -1)
    {
      String noComponents = getTranslatedString("VALIDATOR_NO_SELECTION");
      _properties.setContent(new JLabel(noComponents));      
      _attributes.setContent(new JLabel(noComponents));
    }
    else
    {
      ValidatorImpl validatorImpl = 
                      (ValidatorImpl)getFacesConfig().getValidators().get(row);
      // Each detail panel is created once and reused; only its holder is switched to the selected
      // validator.
      if (_propertiesPanel == null)
      {
        _propertiesPanel = new PropertiesPanel(getFacesConfigEditor(), null);
      }
      _propertiesPanel.setPropertyHolder(validatorImpl);
      _properties.setContent(_propertiesPanel);

      if (_attributesPanel == null)
      {
        _attributesPanel = new AttributesPanel(getFacesConfigEditor(), null);
      }
      _attributesPanel.setAttributeHolder(validatorImpl);
      _attributes.setContent(_attributesPanel);
    }

  }


  protected void handleFacesConfigChanged(final FacesConfigEvent event)
  {
    // The first three change codes rebuild the table structure, the fourth only refreshes data,
    // and any other code is ignored.
    switch(event.getChangeType())
    {
      case 262144:
      case 524288:
      case 33554432:
        tableStructureChanged();
        break;
      case 1048576:
        tableDataChanged();
        break;
    }
   }

 
   protected TableCellRenderer getColumnRenderer(int column)
   {
     // Only the id column gets an ErrorRenderer tied to validator-id, and a new one is made on
     // every call; the other columns keep the inherited renderer.
     return column == _ID_INDEX 
                    ? new ErrorRenderer(this, "validator-id") 
                    : super.getColumnRenderer(column);  
   }

   
   protected String getChildNodeNameForGoToDeclaration()
   {
     // Go to declaration follows the validator-class child of the selected validator's node.
     return "validator-class";
   }
  
 /*
  * Used to display the attributes for the currently selected validator
  */
  private HeadingContainer _attributes;


 /*
  * Used to display the properties for the currently selected validator
  */
  private HeadingContainer _properties;


 /*
  * The attributes panel used to display the attributes for a given validator
  */
  private AttributesPanel _attributesPanel;


 /*
  * The properties panel used to display the properties for a given validator
  */
  private PropertiesPanel _propertiesPanel;


  private class ValidatorsModel
    extends AbstractTableModel
  {
    public String getColumnName(int index)
    {
      // Header texts are translated on first request and cached in the outer class's _id and
      // _class fields.
      switch(index)
      {
        case _ID_INDEX:
          if (_id == null)
            _id = getTranslatedString("COLUMN_ID");
          return _id;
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
      // Row r maps to element r of the faces-config validator list.
      Validator v = (Validator)getFacesConfig().getValidators().get(row);
      switch(column)
      {
        case _ID_INDEX:
          return v.getValidatorID();
        case _CLASS_INDEX:
          return v.getValidatorClass();
        default:
          return null;  
      }
    }


    public int getRowCount()
    {
      return getFacesConfig().getValidators().size();
    }


    public int getColumnCount()
    {
      // Two columns, matching _ID_INDEX and _CLASS_INDEX.
      return 2;
    }
  }


  /**
   * Cached column header texts, filled lazily by ValidatorsModel.getColumnName.
   */
  private String _id;
  private String _class;


  private static final int _ID_INDEX = 0;
  private static final int _CLASS_INDEX = 1;
}
