/*
 * Dialog with a single trimmed text field for a facet name. The static createFacet builds the
 * dialog, points it at the holder's DOM node, runs it, and on success asks the holder to make a
 * Facet from the typed name. Validation vetoes an empty name or one already used by another facet.
 * createNode, the validators and createFacet all read _name, the field that initLayout assigns.
 */
package oracle.jdevimpl.webapp.faces.config.editor.facet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.controls.TrimmedJTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * Dialog for creating a new facet.
 */
public class NewFacetPanel extends AbstractNewPanel
{
  /**
   * Builds the panel without passing a JDevXmlContext to the base class.
   */
  public NewFacetPanel()
  {
  }


  public NewFacetPanel(JDevXmlContext context)
  {
    super(context);
  }

  protected String getHelpTopicID()
  {
    return "f1_sfconfig_facet_new_html";
  }

  /**
   * Appends a facet-name child holding the field's text, in the faces-config namespace, to the
   * given node and returns that same node.
   */
  protected Node createNode(Node node)
  {
    String name = _name.getText();
    String ns = "http://java.sun.com/JSF/Configuration";

    node.appendChild(DomUtils.createNode(
      node, ns, "facet-name", name));

    return(node);
  }


  public static Facet createFacet(Component parent, FacesConfigEditor fce,
    FacetHolder holder)
  {
    NewFacetPanel nap = new NewFacetPanel(fce.getJDevXmlContext());
    // The holder's DOM node becomes the dialog's parent node before the dialog runs.
    nap.setParentNode(((NodeHolder)holder).getNode());

    // When runDialog returns false, null is returned and the caller adds nothing.
    if (nap.runDialog(parent, nap))
    {
      // The name is read after the dialog closes; the holder builds the Facet, but adding it to
      // the list is left to the caller.
      String name = nap._name.getText();
      return(holder.createFacet(name));
    }
    return(null);
  }


  protected void validateRequiredAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    // An empty name vetoes the change, using the translated FACET_NAME text as the message.
    if ("".equals(_name.getText()))
    {
      String error = getTranslatedString("FACET_NAME");
      throw new PropertyVetoException(error, e);
    }
  }


  protected void validateUniqueAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    // Vetoes with FACET_ERROR_UNIQUE when another facet element already has this facet-name.
    checkUnique("facet", "facet-name", _name.getText(),
      "FACET_ERROR_UNIQUE", e);
  }


  protected void initLayout()
  {
    Container c = UIUtils.createLabelFieldContainer();

    setLayout(new BorderLayout());
    add("Center", c);

    String nameText = getTranslatedString("LABEL_NAME");
    JLabel name = new JLabel(StringUtils.stripMnemonic(nameText));
    // The mnemonic is taken from the same translated text that the label shows without it.
    name.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameText));
    JTextField nameField = new TrimmedJTextField();
    name.setLabelFor(nameField);
    c.add(name);
    c.add(nameField);
    _name = nameField;
  }


  protected String getDialogTitle()
  {
    return(getTranslatedString("FACET_CREATE"));
  }

  private JTextField _name;

}
