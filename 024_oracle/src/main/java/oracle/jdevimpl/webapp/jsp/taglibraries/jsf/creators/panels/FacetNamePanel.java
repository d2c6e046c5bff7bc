/*
 * Lays out one labelled text field in a single grid row and holds the facet name there. Callers
 * fill it with setFacetName, read it back with getFacetName, and give getInitialFocus the focus
 * when the page opens.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;

import org.w3c.dom.Node;

/**
 * The page of a facet's insert/edit wizard: the facet's name.
 */
public final class FacetNamePanel extends JPanel
{
  private final JTextField _nameField = new JTextField(20);

  public FacetNamePanel(JDevXmlContext xmlContext, Node node, DomPosition domPosition, boolean isCreating)
  {
    super(new GridBagLayout());
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    String label = JsfArb.getString(JsfArb.SELECT_TITLE);
    // The label shows the resource text with its mnemonic marker stripped, and its mnemonic key
    // comes from the same text; setLabelFor makes that key move focus to the field.
    JLabel nameLabel = new JLabel(StringUtils.stripMnemonic(label));
    nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
    nameLabel.setLabelFor(_nameField);
    add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    // Weight 1 and horizontal fill let the field take all the width the label leaves, and the
    // label's right inset of 5 keeps the two apart.
    add(_nameField, new GridBagConstraints(1, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                                           GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }

  /** The name typed, trimmed. */
  public String getFacetName()
  {
    // A name of only blanks reads back as an empty string.
    return _nameField.getText().trim();
  }

  public void setFacetName(String name)
  {
    // Null is shown as an empty field, so a later getFacetName returns "" and never null.
    _nameField.setText(name == null ? "" : name);
  }

  public Component getInitialFocus()
  {
    return _nameField;
  }
}
