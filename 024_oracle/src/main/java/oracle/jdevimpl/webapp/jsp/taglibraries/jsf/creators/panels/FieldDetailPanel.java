/*
 * Edits one RowField at a time. setRowField copies the row's type, value, label, required flag and
 * message flag into Swing controls, and the listeners on those controls write the user's edits
 * back into that same row. While setRowField fills the controls, _amISetting is true so that the
 * listeners ignore the events this causes. After each row or type change, _updateFields enables
 * the controls the selected component type can use. The Advanced button opens a
 * PanelGridMultiSourceWizard and stores the validator and converter chosen there on the row.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.Context;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.el.ELTextFieldPanel;
import oracle.jdeveloper.el.ELType;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacesUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.PanelGridMultiSourceWizard;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field.FacetRowField;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field.FieldSupport;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field.RowField;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Node;

/**
 * Panel for editing row properties
 *
 */
public class FieldDetailPanel
  extends JPanel
  implements DocumentListener, ActionListener, ItemListener
{
  /**
   * Row being edited; null means nothing is selected, and _updateFields then disables every
   * control.
   */
  private RowField _rfield;
  private FieldSupport _support;
  /**
   * True only while setRowField pushes row values into the controls, so that itemStateChanged and
   * _updateUI do not write those values back into the row.
   */
  private boolean _amISetting;

  private JComboBox _type;
  /**
   * The value is shown in a label, so it is read-only here; no listener ever copies it back to the
   * row.
   */
  private JLabel _value;
  private ELTextFieldPanel _label;
  private JCheckBox _message;
  private JCheckBox _required;
  private JButton _advanced;
  private JDevXmlContext _xmlcontext;

  /**
   * Created on the first Advanced click and reused after that; dispose releases it only if it was
   * created.
   */
  private PanelGridMultiSourceWizard _advancedPanel;

  public FieldDetailPanel(JDevXmlContext context,
                          RowField rfield,
                          FieldSupport support)
  {
    super();
    try
    {
      _xmlcontext = context;
      // The order matters: jbInit creates _type, _initSupport fills its model, and only then can
      // setRowField search that model for the row's type.
      jbInit();
      _initSupport(support);
      setRowField(rfield);
    }
    catch (Exception e)
    {
      // A failure here is only printed, so the panel may be left partly built.
      e.printStackTrace();
    }
  } // FieldDetailPanel()

  public void dispose()
  {
    if (_advancedPanel != null)
      _advancedPanel.dispose();
  } // dispose()

  public void setRowField(RowField rfield)
  {
    // The same non-null row is skipped, but null passed again still runs _updateFields and keeps
    // the controls disabled.
    if (_rfield != null && _rfield == rfield)
      return;

    _rfield = rfield;

    if (_rfield != null)
    {
      try
      {
        // Raised before any control is touched; the finally block lowers it even if a row getter
        // throws.
        _amISetting = true;
        FieldSupport.ComponentSupport type = rfield.getType();
        // Select the component support that is the row's type; fall back
        // to the custom support if none matches.
        int sz = _type.getItemCount();
        boolean set = false;
        // Items are matched by identity (==), not equals, so only the exact ComponentSupport
        // instance held by the support list counts as a match.
        for (int i=0;i<sz;i++)
        {
          FieldSupport.ComponentSupport cs =
            (FieldSupport.ComponentSupport) _type.getItemAt(i);
          if (type == cs)
          {
            set = true;
            _type.setSelectedIndex(i);
            break;
          }
        }
        // A row whose type is missing from the list, for example a type created elsewhere, is
        // shown as the custom support.
        if (!set)
          _type.setSelectedItem(FieldSupport.CUSTOM_SUPPORT);

        String value = rfield.getValue();
        _value.setText(value);

        value = rfield.getLabel();
        _label.setExpression(value);

        _required.setSelected(rfield.isRequired());
        _message.setSelected(rfield.isMessage());
      }
      finally
      {
        _amISetting =false;
      }
    }
    // Runs for null rows too, so clearing the selection disables the controls.
    _updateFields();
  } // setRowField(RowField)

  private void jbInit()
  {
    setLayout(new BorderLayout());
    // Builds an IDE Context from the XML context for the EL field, so _xmlcontext must be assigned
    // before jbInit runs.
    Context ctxt = JDevXmlContext.createContext(_xmlcontext);

    JLabel valueLbl = new JLabel();
    JLabel labelLbl = new JLabel();
    JLabel typeLbl = new JLabel();
    _value = new JLabel();
    ResourceUtils.resLabel(valueLbl, _value, JsfArb.getString(JsfArb.COMPONENT_VALUE_LABEL));
    _label = new ELTextFieldPanel(ctxt, null, ELType.JSF);
    ResourceUtils.resLabel(labelLbl, _label, JsfArb.getString(JsfArb.COMPONENT_LABEL_LABEL));
    _type = new JComboBox();
    _type.setEditable(false);
    ResourceUtils.resLabel(typeLbl, _type, JsfArb.getString(JsfArb.COMPONENT_TYPE_LABEL));
    _required = new JCheckBox();
    ResourceUtils.resButton(_required, JsfArb.getString(JsfArb.COMPONENT_REQUIRED_LABEL));
    _message = new JCheckBox();
    ResourceUtils.resButton(_message, JsfArb.getString(JsfArb.COMPONENT_ASSOCIATE_MESSAGE_LABEL));
    _advanced = new JButton();
    ResourceUtils.resButton(_advanced, JsfArb.getString(JsfArb.COMPONENT_ADVANCED_LABEL));

    // Rows 0 to 2 pair a label in column 0 with a control in column 1, which has weight 1.0 and
    // takes any extra width. The check boxes and the button span both columns.
    JPanel p = new JPanel(new GridBagLayout());
    p.add(valueLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(5,5,5,5), 0, 0));
    p.add(_value, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
      new Insets(5,5,5,5), 0, 0));
      
    p.add(labelLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(5,5,5,5), 0, 0));
    p.add(_label, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
      new Insets(5,5,5,5), 0, 0));
      
    p.add(typeLbl, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(5,5,5,5), 0, 0));
    // Fill NONE keeps the type combo at its preferred width instead of stretching it.
    p.add(_type, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
      new Insets(5,5,5,5), 0, 0));
      
    p.add(_required, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
      new Insets(5,5,5,5), 0, 0));
    p.add(_message, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
      new Insets(5,5,5,5), 0, 0));
    // The larger top inset of 15 sets the Advanced button apart from the check boxes.
    p.add(_advanced, new GridBagConstraints(0, 5, 2, 1, 0.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
      new Insets(15,5,5,5), 0, 0));
    // Placed NORTH so the form keeps its preferred height at the top of the panel.
    add(p, BorderLayout.NORTH);

    // Listeners are added only after every control exists; the label edits are caught through the
    // document of the EL panel's inner text field.
    _type.addItemListener(this);
    _advanced.addActionListener(this);
    _required.addItemListener(this);
    _message.addItemListener(this);
    _label.getTextField().getDocument().addDocumentListener(this);
    setBorder(BorderFactory.createTitledBorder(JsfArb.getString(JsfArb.PANELGRID_FIELD_DETAIL_TITLE)));
  } // jbInit()

  private void _initSupport(FieldSupport support)
  {
    _support = support;
    // Set up the model and renderer.
    List ctypes = support.getComponentSupport();
    // The model holds the ComponentSupport objects themselves, so getSelectedItem returns them
    // directly and the renderer below supplies the readable text.
    DefaultComboBoxModel c = new DefaultComboBoxModel(ctypes.toArray());
    _type.setModel(c);
    _type.setRenderer(new ListCellRendererImpl());
  } // _initSupport(FieldSupport)

  // **** action listener methods *****
  public void actionPerformed(ActionEvent ae)
  {
    // Only the Advanced button reaches this method. It does nothing without a row.
    if (_rfield == null) return;

    // figure out the type of component and validator.
    FieldSupport.ComponentSupport cs =
      (FieldSupport.ComponentSupport) _type.getSelectedItem();
    // Custom support has no element to query, so no dialog is shown for it; _updateFields also
    // disables the button in that case.
    if (cs == FieldSupport.CUSTOM_SUPPORT)
      return;

     // Create the panel on demand.
    if (_advancedPanel == null)
    {
      _advancedPanel = new PanelGridMultiSourceWizard();
    }

    // use the jsp metadata resolver to find out...
    JspMetadataResolver jresolver = (JspMetadataResolver)
      _rfield.getFieldSupport().getContext().getModel()
              .getXmlMetadataResolver();
    // The element key is built from the selected type's namespace and element name, the same
    // lookup _updateFields uses to enable the button.
    XmlKey key = ImmutableXmlKey.createElementKey(cs._ns, cs._type);
    boolean validatorok = jresolver.acceptsFacesValidator(key);
    boolean converterok = jresolver.acceptsFacesConverter(key);

    _advancedPanel.enableValidator(validatorok);
    _advancedPanel.enableConverter(converterok);

    // open the dialog.
    if (_advancedPanel.invoke(_rfield.getFieldSupport().getContext(), false))
    {
      // regular validator.
      Object validator = _advancedPanel.getSelectedValidator();
      // Reached only when the dialog's invoke returned true. A selected DOM Node is stored as a
      // copy made by XmlDomUtils.cloneWithAttributes; other objects, and null, are passed to
      // setValidator as they are.
      if (validator != null)
      {
        if (validator instanceof Node)
        {
          Node vNode = (Node) validator;
          validator = XmlDomUtils.cloneWithAttributes(vNode, true);
        }
      }
      _rfield.setValidator(validator);

      // converter
      Object converter = _advancedPanel.getSelectedConverter();
      if (converter != null)
      {
        if (converter instanceof Node)
        {
          Node cNode = (Node) converter;
          converter = XmlDomUtils.cloneWithAttributes(cNode, true);
        }
      }
      // Same handling as the validator: Node copies are stored, other values are passed through
      // unchanged.
      _rfield.setConverter(converter);
    }
  } // actionPerformed(ActionEvent)

  // **** item listener methods *****
  public void itemStateChanged(ItemEvent e)
  {
    // Skips events when there is no row, and events caused by setRowField.
    if (_rfield == null || _amISetting)
      return;
    Object src = e.getSource();
    if (src == _type)
    {
      FieldSupport.ComponentSupport cs = (FieldSupport.ComponentSupport)
        _type.getSelectedItem();

      // A type change re-runs _updateFields because the required, message and Advanced controls
      // depend on the new type.
      _rfield.setType(cs);
      _updateFields();
    }
    else if (src == _required)
    {
      _rfield.setRequired(_required.isSelected());
    }
    else if (src == _message)
    {
      _rfield.setMessage(_message.isSelected());
    }
  } // itemStateChanged(ItemEvent)

  // **** document listener methods *****
  public void insertUpdate(DocumentEvent e)
  {
    _updateUI(e);
  } // insertUpdate(DocumentEvent)

  public void removeUpdate(DocumentEvent e)
  {
    _updateUI(e);
  } // removeUpdate(DocumentEvent)

  public void changedUpdate(DocumentEvent e)
  {
    _updateUI(e);
  } // changedUpdate(DocumentEvent)

  /**
   * When one of the row text field changes, update the rows data model.
   * @param e
   */
  private void _updateUI(DocumentEvent e)
  {
    if (_rfield == null || _amISetting)
      return;
    // The label field is the only document registered, but the check keeps other documents from
    // changing the label.
    if (e.getDocument() == _label.getTextField().getDocument())
    {
      // The expression is trimmed before it is stored, so "  #{x} " becomes "#{x}".
      _rfield.setLabel(_label.getExpression().trim());
    }
  } // _updateUI(DocumentEvent)

  /**
   * Manages the enablement of the fields in the panel.
   */
  private void _updateFields()
  {
    // make sure that all of the fields get the correct enablement.
    if (_rfield == null || (_rfield instanceof FacetRowField))
    {
      // make sure that everything is disabled.
      _type.setEnabled(false);
      // Facet rows can only edit their label; with no row at all, even the label is disabled.
      _required.setEnabled(false);
      _message.setEnabled(false);
      _advanced.setEnabled(false);
      // enable the label field
      if (_rfield == null)
        _label.setEnabled(false);
      else
      {
        _label.setEnabled(true);
        // Focus moves to the label because it is the only field a facet row can edit.
        _label.getTextField().requestFocus();
      }
      return;
    }

    _label.setEnabled(true);
    _type.setEnabled(true);
    // Ordinary rows start with focus on the type combo.
    _type.requestFocus();

    // now do the specific checks for the type of component.
    boolean required = false;
    boolean message = false;
    FieldSupport.ComponentSupport cs = (FieldSupport.ComponentSupport)
      _type.getSelectedItem();
    // The selection is null when the support list is empty, which leaves both check boxes
    // disabled.
    if (cs != null)
    {
      // true if it supports the required property.
      required = FacesUtils.isPropertySupported(_xmlcontext.getModel(),
                                                cs._ns, cs._type,  "required");
      // true if it supports the id property.
      message = FacesUtils.isPropertySupported(_xmlcontext.getModel(),
                                               cs._ns, cs._type,  "id");
    }

    // Required needs the type to support a "required" property; message needs it to support an
    // "id" property.
    _required.setEnabled(required);
    _message.setEnabled(message);

    // now do the searching for the validators and converters.
    boolean validatorok = false;
    boolean converterok = false;
    // Custom support is never sent to the resolver, so for it both flags stay false.
    if (cs != null && cs != FieldSupport.CUSTOM_SUPPORT)
    {
      JspMetadataResolver jresolver = (JspMetadataResolver)
        _rfield.getFieldSupport().getContext().getModel()
                .getXmlMetadataResolver();
      XmlKey key = ImmutableXmlKey.createElementKey(cs._ns, cs._type);
      validatorok = jresolver.acceptsFacesValidator(key);
      converterok = jresolver.acceptsFacesConverter(key);
    }

    // Advanced is enabled when the type accepts a validator, a converter, or both.
    if ( ! validatorok && !converterok)
      _advanced.setEnabled(false);
    else
      _advanced.setEnabled(true);
  } // _updateFields()

  /**
   * Renderer that shows the readable name of the component support.
   */
  private static class ListCellRendererImpl
    extends DefaultListCellRenderer
  {
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus)
    {
      // Shows a ComponentSupport's readable name; any other value falls through to the default
      // rendering.
      if (value instanceof FieldSupport.ComponentSupport)
      {
        FieldSupport.ComponentSupport cs = 
          (FieldSupport.ComponentSupport) value;
        String v = cs._readable;
        return super.getListCellRendererComponent(list, v, index, 
                                                  isSelected, cellHasFocus);
      }
      return super.getListCellRendererComponent(list, value, index, 
                                                isSelected, cellHasFocus);

    } // getListCellRendererComponent(..)
  } // class ListCellRendererImpl
  
} // class FieldDetailPanel
