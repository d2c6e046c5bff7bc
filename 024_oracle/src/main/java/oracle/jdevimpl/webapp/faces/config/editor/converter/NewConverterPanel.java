/*
 * Collects the data for a new converter in a dialog: either an ID or a for-class (the user picks
 * one with radio buttons), plus a required converter class. createConverter builds the panel, runs
 * the dialog, and on acceptance asks the faces config to create the converter from the field
 * values; it returns null if the dialog is cancelled. createNode writes the same choice as DOM
 * child elements under a given converter node. The fields are only assigned in initLayout, so that
 * method must run before createNode, the validators or _isID read them. Validation stops the
 * dialog by throwing PropertyVetoException with a translated message.
 */
package oracle.jdevimpl.webapp.faces.config.editor.converter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.controls.ClassPickerPanel;
import oracle.bali.xml.gui.swing.controls.TrimmedJTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;

import org.w3c.dom.Node;

/**
  * Panel for creating a new <converter> node.
  */
public class NewConverterPanel extends AbstractNewPanel
{
  public NewConverterPanel()
  {
  }

  public NewConverterPanel(JDevXmlContext context)
  {
    super(context);
  }
  
  protected String getHelpTopicID()
  {
    return "f1_sfconfig_converternew_html";
  }
  
  protected Node createNode(Node parentNode)
  {
    // retrieve the converter-id/converter-for-class/converter-class settings
    // and add the child nodes to the given <converter> node
    String id = _id.getText();
    String className = _class.getClassName();
    String forClass = _forClass.getClassName();
    // All three possible child elements are created in this namespace.
    String namespace = "http://java.sun.com/JSF/Configuration";

    if (_isID())
    {
      // create converter-id node and add to the <converter> node
      parentNode.appendChild(DomUtils.createNode(parentNode,
                                                 namespace, 
                                                 "converter-id", 
                                                 id));
    }
    else
    {
      // create converter-for-class node and add to the <converter> node
      parentNode.appendChild(DomUtils.createNode(parentNode,
                                                 namespace, 
                                                 "converter-for-class", 
                                                 forClass));
    }

    // create converter-class node and add to the <converter> node
    parentNode.appendChild(DomUtils.createNode(parentNode,
                                               namespace,
                                               "converter-class", 
                                               className));

    // return the <converter> node
    return parentNode;
  }
  
  public static Converter createConverter(Component parent, 
                                          FacesConfigEditor fce)
  {
    // The panel uses the editor's XML context, and its parent node is set to the faces-config node
    // before the dialog is shown.
    NewConverterPanel np = new NewConverterPanel(fce.getJDevXmlContext());
    np.setParentNode(np.getFacesConfigNode());
    
    // display the dialog, returning the converter if accepted or null
    // if the user cancels
    if (np.runDialog(parent, np))
    {
      String id = np._id.getText();
      String className = np._class.getClassName();
      String forClass = np._forClass.getClassName();

      // Both picker values are read, but only the one matching the selected mode is passed on; the
      // other value is ignored.
      return np._isID() ?
        fce.getFacesConfig().createConverterWithId(id, className) :
        fce.getFacesConfig().createConverterWithClass(forClass, className);
    }
    
    return null;
  }
  
  /**
   * Uniqueness is checked only in ID mode; a for-class value is never checked for duplicates here.
   */
  protected void validateUniqueAttributes(PropertyChangeEvent pce) 
    throws PropertyVetoException
  {
    // check converter-id
    if (_isID())
      checkUnique("converter", "converter-id", _id.getText(), "CONVERTER_ERROR_UNIQUE", pce);
  }
  
  /**
   * The checks run in order: the ID or for-class field (depending on mode), then the class. The
   * first empty field throws, so only one message appears at a time. For example, with both the ID
   * and the class empty, only CONVERTER_ERROR_ID is raised.
   */
  protected void validateRequiredAttributes(PropertyChangeEvent pce)
    throws PropertyVetoException
  {
    // check converter-id or converter-for-class
    String error;
    
    if (_isID())
    {
      if ("".equals(_id.getText()))
      {
        error = getTranslatedString("CONVERTER_ERROR_ID");
        throw new PropertyVetoException(error, pce);
      }
    }
    else
      if ("".equals(_forClass.getClassName()))
      {
        error = getTranslatedString("CONVERTER_ERROR_FOR_CLASS");
        throw new PropertyVetoException(error, pce);
      }
    
    // check converter-class
    if ("".equals(_class.getClassName()))
    {
      error = getTranslatedString("CONVERTER_ERROR_CLASS");
      throw new PropertyVetoException(error, pce);
    }
  }
  
  protected void initLayout()
  {
    // see AbstractNewPanel
    Container c = UIUtils.createLabelFieldContainer();
    setLayout(new BorderLayout());
    add("Center", c);
    
    // create a listener for enabling the appropriate field
    Listener listener = new Listener();
    
    String idText = getTranslatedString("LABEL_ID"); 
    // The translated text contains a mnemonic marker. It is stripped for the visible label and
    // turned into the button's mnemonic key code.
    JRadioButton idButton = new JRadioButton(StringUtils.stripMnemonic(idText));
    idButton.setMnemonic(StringUtils.getMnemonicKeyCode(idText));
    idButton.addItemListener(listener);
   
    JTextField idField = new TrimmedJTextField();
    // The text field has no label of its own, so its accessible name is taken from its radio
    // button.
    idField.getAccessibleContext().setAccessibleName(idButton.getText());

    String forClassText = getTranslatedString("CONVERTER_FOR_CLASS");
    JRadioButton forClassButton = new JRadioButton(StringUtils.stripMnemonic(forClassText));
    forClassButton.setMnemonic(StringUtils.getMnemonicKeyCode(forClassText));
    forClassButton.addItemListener(listener);
    
    ClassPickerPanel forClassPicker = 
      new ClassPickerPanel(getProject(),
                           FacesConfigMetadataResolver.getClassName("converter-for-class"));
    forClassPicker.getAccessibleContext().setAccessibleName(forClassButton.getText());
    
    // group the radio buttons so only one can be selected
    ButtonGroup group = new ButtonGroup();
    group.add(idButton);
    group.add(forClassButton);
    
    String classText = getTranslatedString("LABEL_CLASS");
    JLabel classLabel = new JLabel(StringUtils.stripMnemonic(classText));
    classLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(classText));
    
    ClassPickerPanel classPicker = 
      new ClassPickerPanel(getProject(),
                           FacesConfigMetadataResolver.getClassName("converter-class"));
    // Pointing the label at the picker's label component lets the class mnemonic move focus into
    // the picker.
    classLabel.setLabelFor(classPicker.getLabelComponent());
                
    c.add(idButton);
    c.add(idField);
    c.add(forClassButton);
    c.add(forClassPicker);
    c.add(classLabel);
    c.add(classPicker);
    
    // _isID, createNode, the validators and Listener all rely on these assignments.
    _idButton = idButton;
    _forClassButton = forClassButton;
    _id = idField;
    _forClass = forClassPicker;
    _class = classPicker;
    
    // mark as default
    _idButton.setSelected(true);
  }
  
  protected String getDialogTitle()
  {
    return getTranslatedString("CONVERTER_CREATE");
  }
  
  /**
   * Retrieves whether converter-id has been selected. 
   */
  private boolean _isID()
  {
    return _idButton.isSelected();
  }
  
  /**
    * Performs the actual changes to the enabled states of the id and
    * forClass fields after a radio button has been toggled.
    */
  private class Listener implements ItemListener
  {
    public void itemStateChanged(ItemEvent ie)
    {
      // Deselection events are skipped, because each toggle also fires a SELECTED event on the
      // newly chosen button, and that event alone sets both fields.
      if (ie.getStateChange() == ItemEvent.SELECTED)
      {
        // The event source decides the mode: the ID button enables the text field, while the
        // for-class button enables the picker instead.
        boolean id = (ie.getSource() == _idButton);
        
        _id.setEnabled(id);
        _forClass.setEnabled(!id);
      }
    }
  }

  private JRadioButton _idButton;
  private JRadioButton _forClassButton;
  private JTextField _id;
  private ClassPickerPanel _class;
  private ClassPickerPanel _forClass;
}
