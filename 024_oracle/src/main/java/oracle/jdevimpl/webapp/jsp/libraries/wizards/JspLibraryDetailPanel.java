package oracle.jdevimpl.webapp.jsp.libraries.wizards;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.library.ListWrapper;
import oracle.jdeveloper.resource.TagArb;

/**
 * The right side of the JSP library page: the fields of one library (TLD file, version, URI,
 * name, prefix, the class libraries it needs, whether its tags run in the visual editor).
 * getLibrary gives the shown library as edited, as a new library.
 */
final class JspLibraryDetailPanel extends JPanel
{
  private final JTextField _tldField = new JTextField();
  private final JTextField _versionField = new JTextField();
  private final JTextField _uriField = new JTextField();
  private final JTextField _nameField = new JTextField();
  private final JTextField _prefixField = new JTextField();
  private final JTextField _librariesField = new JTextField();
  private final JCheckBox _runInEditorBox =
    new JCheckBox(StringUtils.stripMnemonic(TagArb.getString(TagArb.RUN_IN_JSP_EDITOR)));
  private ListWrapper[] _lists;
  private JspLibrary _library;

  JspLibraryDetailPanel()
  {
    super(new GridBagLayout());
    int row = 0;
    row = addRow(row, 6, _tldField);
    row = addRow(row, 7, _versionField);
    row = addRow(row, 9, _uriField);
    row = addRow(row, 10, _nameField);
    row = addRow(row, 11, _prefixField);
    row = addRow(row, 56, _librariesField);
    add(_runInEditorBox, new GridBagConstraints(0, row, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    // the TLD, the version and the URI are those of the descriptor
    _tldField.setEditable(false);
    _versionField.setEditable(false);
    _uriField.setEditable(false);
    setLibrary(null, false);
  }

  private int addRow(int row, int labelIndex, JTextField field)
  {
    String text = TagArb.getString(labelIndex);
    JLabel label = new JLabel(StringUtils.stripMnemonic(text));
    label.setLabelFor(field);
    add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
    add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    return row + 1;
  }

  /** The dialog's class library lists (the libraries a JSP library names are looked up there). */
  void initPanel(ListWrapper[] lists)
  {
    _lists = lists;
  }

  void setLibrary(JspLibrary library, boolean readOnly)
  {
    setLibrary(library, readOnly, !readOnly);
  }

  /** Shows library (none: the fields are emptied and disabled). */
  void setLibrary(JspLibrary library, boolean readOnly, boolean nameEditable)
  {
    _library = library;
    _tldField.setText(library == null ? "" : library.getTldURL());
    _versionField.setText(library == null ? "" : library.getVersion());
    _uriField.setText(library == null ? "" : library.getURI());
    _nameField.setText(library == null ? "" : library.getName());
    _prefixField.setText(library == null ? "" : library.getPrefix());
    _librariesField.setText(library == null ? "" : library.getLibraries());
    _runInEditorBox.setSelected(library != null && library.getRunInEditor());
    boolean editable = library != null && !readOnly;
    _nameField.setEditable(editable && nameEditable);
    _prefixField.setEditable(editable);
    _librariesField.setEditable(editable);
    _runInEditorBox.setEnabled(editable);
  }

  /**
   * A copy of the shown library with the edited name, prefix, class libraries and run-in-editor
   * choice.
   * @throws IllegalStateException (its message for the user) when the prefix is empty
   */
  JspLibrary getLibrary()
  {
    if (_library == null)
      return null;
    String prefix = _prefixField.getText().trim();
    if (prefix.length() == 0)
      throw new IllegalStateException(TagArb.getString(TagArb.PREFIX_IS_EMPTY));
    JspLibrary library = new JspLibrary(_library);
    String name = _nameField.getText().trim();
    if (name.length() > 0)
      library.setName(name);
    library.setPrefix(prefix);
    String libraries = _librariesField.getText().trim();
    library.setLibraries(libraries.length() == 0 ? null : libraries);
    library.setRunInEditor(_runInEditorBox.isSelected());
    return library;
  }
}
