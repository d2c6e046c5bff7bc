/*
 * Edits the value of one managed property through an editable combo box whose only preset choice
 * is the text null. setProperty loads a property's value into the box while listener events are
 * suppressed. User edits reach the Listener, which writes them to the model inside a transaction
 * and turns the null choice back into a null value.
 */
package oracle.jdevimpl.webapp.faces.config.editor.managedBean;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.controls.ModelessEditorComboBox;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractFacesConfigPanel;

public class ManagedPropertyPanel extends AbstractFacesConfigPanel
{
  public ManagedPropertyPanel(FacesConfigEditor editor, ManagedProperty property)
  {
    super(editor);
    // Placing the field container at NORTH gives it its preferred height instead of stretching it
    // over the whole panel.
    Container c = UIUtils.createLabelFieldContainer();
    setLayout(new BorderLayout());
    add(BorderLayout.NORTH, c);
    ((JComponent)c).setOpaque(FacesConfigEditor.isOpaque());
    Listener listener = new Listener();

    String valueText = getTranslatedString("LABEL_VALUE_NO_MNEMONIC");
    // The mnemonic marker is removed from the shown text and registered separately as the
    // displayed mnemonic.
    JLabel valueLabel = new JLabel(StringUtils.stripMnemonic(valueText));
    valueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(valueText));
    ModelessEditorComboBox valueField = new ModelessEditorComboBox(_CHOICES);
    valueField.setEditable(true);
    valueField.addPropertyChangeListener("selectedItem", listener); 
    valueLabel.setLabelFor(valueField);
    // When the faces config is read-only the field is disabled, so no edit can reach the Listener.
    valueField.setEnabled(getFacesConfig().isMutable());
    c.add(valueLabel);
    c.add(valueField);

    _valueField = valueField;
    setProperty(property);
  }

  public void setProperty(ManagedProperty property)
  {
    if(_property != property)
    {
      _property = property;
      // The flag stays set while the item is loaded, so the selection change raised below is not
      // written back to the model. For example, a property whose value is null shows "null", and
      // having no property shows an empty string.
      _ignoreEvents = true;
      Object value = "";
      if(_property == null)
      {
        value = "";
      }
      else
      {
        if(_property.getValue() == null)
        {
          value = _CHOICES[0];
        }
        else
        {
          value = _property.getValue();
        }
      }
      _valueField.setSelectedItem(value);
      _ignoreEvents = false;
    }
  }

  public ManagedProperty getProperty()
  {
    return _property;
  }
  
  public String getHelpTopicID()
  {
    return "f1_sfconfig_managedbeans_html";
  }

  public void facesConfigChanged(FacesConfigEvent e)
  {
    // Not interested.
  }
  
  public boolean handleNodeSelectionChanged(XmlModelEvent e)
  {
    return false;
  }

  public void panelShown()
  {
    //
    // There is no menu to enable/disable.
    //
  }

  public void panelHidden()
  {
    //
    // There is no menu to enable/disable.
    //
  }

  private class Listener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      if(_ignoreEvents)
      {
        return;
      }
      Object source = e.getSource();

      // Edits are dropped when no property is bound.
      if(source == _valueField && getProperty() != null)
      {
        getFacesConfig().startTransaction(getTranslatedString("TRANS_CHANGE_VALUE"));
        String value = (String)e.getNewValue();
        // Only the exact text null maps back to a null value; any other text, including an empty
        // string, is stored as typed.
        boolean nullValue = _CHOICES[0].equals(value);
        if(nullValue)
        {
          value = null;
        }
        getProperty().setValue(value);
        getFacesConfig().commitTransaction();
      }
    }
  }


  /**
   * Index 0 is the sentinel that stands for a null value in both directions.
   */
  private static final String[] _CHOICES = new String[]{"null"};

  private boolean _ignoreEvents;
  private ManagedProperty _property;
  private ModelessEditorComboBox _valueField;
}
