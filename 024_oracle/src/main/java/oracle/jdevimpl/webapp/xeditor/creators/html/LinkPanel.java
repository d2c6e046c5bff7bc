/*
 * Stacks three radio-button rows, each followed by its own input, and puts a link-text field last.
 * The radio buttons share one group, so at most one link kind is chosen at a time, and the
 * hyperlink is chosen when the panel is built. Choosing a kind does not enable or disable any
 * input, so every input stays editable. Callers ask isHyperSelected, isAnchorSelected or
 * isEmailSelected to learn which kind is chosen.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.jdeveloper.palette.wizard.FieldsPanel;

/**
 * A link: one of a hyperlink (its URL), a named anchor (its name, chosen among the page's anchors
 * or typed) or a mail link (its address), with the link's text.
 */
final class LinkPanel extends FieldsPanel
{
  private final JRadioButton _hyper = new JRadioButton("Hyperlink", true);
  private final JRadioButton _anchor = new JRadioButton("Named Anchor");
  private final JRadioButton _email = new JRadioButton("E-mail Link");
  private final JTextField _hyperlink = new JTextField();
  private final JComboBox _anchorName = new JComboBox();
  private final JTextField _emailAddress = new JTextField();
  private final JTextField _text;

  /** anchorNames: the names of the page's anchors; the last argument is no option of this panel. */
  LinkPanel(Context context, Iterator anchorNames, boolean unused)
  {
    ButtonGroup group = new ButtonGroup();
    group.add(_hyper);
    group.add(_anchor);
    group.add(_email);
    // Uses up the iterator and lists the anchor names in the order it gives them; an empty
    // iterator leaves the list empty.
    while (anchorNames.hasNext())
      _anchorName.addItem(anchorNames.next());
    // Being editable, the combo box accepts a name that is not among the page's anchors.
    _anchorName.setEditable(true);
    addRow(null, _hyper);
    addRow("URL:", _hyperlink);
    addRow(null, _anchor);
    addRow("Name:", _anchorName);
    addRow(null, _email);
    addRow("Address:", _emailAddress);
    _text = addField("Text:");
  }

  void selectHyperLink()
  {
    _hyper.setSelected(true);
  }

  void selectAnchor()
  {
    _anchor.setSelected(true);
  }

  void selectEmail()
  {
    _email.setSelected(true);
  }

  boolean isHyperSelected()
  {
    return _hyper.isSelected();
  }

  boolean isAnchorSelected()
  {
    return _anchor.isSelected();
  }

  boolean isEmailSelected()
  {
    return _email.isSelected();
  }

  String getHyperlink()
  {
    return _hyperlink.getText();
  }

  void setHyperlink(String url)
  {
    _hyperlink.setText(url);
  }

  String getAnchorName()
  {
    // Reads the editor's item instead of the selected item, so text that has been typed but not
    // yet committed with Enter still counts. The result is null when the editor holds nothing.
    Object name = _anchorName.getEditor().getItem();
    return name == null ? null : name.toString();
  }

  void setAnchorName(String name)
  {
    // On an editable combo box, a name that is not in the list is still shown.
    _anchorName.setSelectedItem(name);
  }

  String getEmail()
  {
    return _emailAddress.getText();
  }

  void setEmail(String address)
  {
    _emailAddress.setText(address);
  }

  String getText()
  {
    return _text.getText();
  }

  void setText(String text)
  {
    _text.setText(text);
  }
}
