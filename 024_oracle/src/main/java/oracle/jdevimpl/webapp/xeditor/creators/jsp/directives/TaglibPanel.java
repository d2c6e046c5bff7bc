package oracle.jdevimpl.webapp.xeditor.creators.jsp.directives;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.palette.wizard.FieldsPanel;

/**
 * A taglib directive: the library by URI (one of the project's libraries, or typed) or by tag
 * directory, and the prefix. Choosing a library whose prefix field is still empty fills in the
 * library's own prefix.
 */
final class TaglibPanel extends FieldsPanel
{
  private final JspLibrary[] _libraries;
  private final JRadioButton _byURI = new JRadioButton("URI", true);
  private final JRadioButton _byTagDir = new JRadioButton("Tag Directory");
  private final JComboBox _uri = new JComboBox();
  private final JTextField _tagDir = new JTextField();
  private final JTextField _prefix;

  TaglibPanel(JspLibrary[] libraries)
  {
    _libraries = libraries == null ? new JspLibrary[0] : libraries;
    ButtonGroup group = new ButtonGroup();
    group.add(_byURI);
    group.add(_byTagDir);
    for (int i = 0; i < _libraries.length; i++)
      _uri.addItem(_libraries[i].getURI());
    _uri.setEditable(true);
    _uri.setSelectedItem("");
    addRow(null, _byURI);
    addRow("URI:", _uri);
    addRow(null, _byTagDir);
    addRow("Tag Directory:", _tagDir);
    _prefix = addField("Prefix:");
    _uri.addActionListener(e -> {
      String prefix = prefixOf(getURI());
      if (prefix != null && _prefix.getText().trim().length() == 0)
        _prefix.setText(prefix);
    });
  }

  /** The prefix the library of uri suggests; null for no known library. */
  private String prefixOf(String uri)
  {
    for (int i = 0; i < _libraries.length; i++)
      if (_libraries[i].getURI() != null && _libraries[i].getURI().equals(uri))
        return _libraries[i].getPrefix();
    return null;
  }

  boolean isURISelected()
  {
    return _byURI.isSelected();
  }

  String getURI()
  {
    Object uri = _uri.getEditor().getItem();
    return uri == null ? null : uri.toString();
  }

  void setURI(String uri)
  {
    _byURI.setSelected(true);
    _uri.setSelectedItem(uri);
  }

  String getTagDir()
  {
    return _tagDir.getText();
  }

  void setTagDir(String tagDir)
  {
    _byTagDir.setSelected(true);
    _tagDir.setText(tagDir);
  }

  String getPrefix()
  {
    return _prefix.getText();
  }

  void setPrefix(String prefix)
  {
    _prefix.setText(prefix);
  }

  JComponent getPrefixComponent()
  {
    return _prefix;
  }
}
