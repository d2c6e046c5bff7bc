/*
 * Lays out a five-row form (destination list, name, class path, source path, doc path) and
 * converts library paths to editable text and back. setLibrary fills the fields from a library,
 * and the getters read them back, with each path field parsed by toPath into a new URLPath. toText
 * and toPath handle the same separator-joined format in opposite directions, so a path that is
 * shown and read back unchanged gives the same file entries. Subclasses give the label key of the
 * name row and can append their own rows through addRow.
 */
package oracle.jdevimpl.library;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.javatools.marshal.TransientMarker;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.ListWrapper;

/**
 * Edits one library: its name, the list it goes into and its class, source and doc paths (each
 * shown as file names joined by the path separator).
 */
abstract class LibraryEditPanel extends JPanel
{
  private final JLabel _listLabel = new JLabel(LibraryArb.getString(LibraryArb.LABEL_DESTINATION));
  private final JComboBox _lists = new JComboBox();
  private final JTextField _name = new JTextField(30);
  private final JTextField _classPath = new JTextField(30);
  private final JTextField _sourcePath = new JTextField(30);
  private final JTextField _docPath = new JTextField(30);
  /**
   * The grid row the next addRow call fills; it starts at 0 and goes up by one per call, so rows
   * appear in the order they are added.
   */
  private int _row;

  LibraryEditPanel(int nameLabelKey)
  {
    super(new GridBagLayout());
    addRow(_listLabel, _lists);
    addRow(new JLabel(LibraryArb.getString(nameLabelKey)), _name);
    addRow(new JLabel(LibraryArb.getString(LibraryArb.LIBRARY_PANEL_CLASSPATH)), _classPath);
    addRow(new JLabel(LibraryArb.getString(LibraryArb.LIBRARY_PANEL_SOURCEPATH)), _sourcePath);
    addRow(new JLabel(LibraryArb.getString(LibraryArb.LIBRARY_PANEL_DOCPATH)), _docPath);
  }

  /**
   * Puts the label in column 0, anchored west, and the field in column 1, where it stretches
   * horizontally and takes all spare width (weightx 1); one constraints object serves both
   * components because GridBagLayout copies the constraints on add.
   */
  protected void addRow(JComponent label, JComponent field)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = _row++;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(2, 2, 2, 2);
    add(label, c);
    c.gridx = 1;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1;
    add(field, c);
  }

  /** Shows library's values; null clears the fields. */
  void setLibrary(Library library)
  {
    _name.setText(library != null && library.getName() != null ? library.getName() : "");
    // A TransientMarker thrown while reading any of the three paths blanks all three path fields,
    // so no partly filled set is left showing; the name set above is kept.
    try
    {
      _classPath.setText(library != null ? toText(library.getClassPath()) : "");
      _sourcePath.setText(library != null ? toText(library.getSourcePath()) : "");
      _docPath.setText(library != null ? toText(library.getDocPath()) : "");
    }
    catch (TransientMarker e)
    {
      _classPath.setText("");
      _sourcePath.setText("");
      _docPath.setText("");
    }
  }

  void setLibraryLists(ListWrapper[] lists)
  {
    _lists.removeAllItems();
    for (ListWrapper l : lists)
      _lists.addItem(l);
  }

  void setLibraryList(ListWrapper list)
  {
    _lists.setSelectedItem(list);
  }

  Object getLibraryList()
  {
    return _lists.getSelectedItem();
  }

  /** Shows or hides the choice of list (shown only when a new library is made). */
  void setListsVisible(boolean visible)
  {
    _listLabel.setVisible(visible);
    _lists.setVisible(visible);
  }

  String getLibraryName()
  {
    return _name.getText();
  }

  URLPath getClassPath()
  {
    return toPath(_classPath.getText());
  }

  URLPath getSourcePath()
  {
    return toPath(_sourcePath.getText());
  }

  URLPath getDocPath()
  {
    return toPath(_docPath.getText());
  }

  static String toText(URLPath path)
  {
    StringBuilder sb = new StringBuilder();
    // A null path gives an empty string. For example, URLs for /a.jar and /b.jar give
    // "/a.jar:/b.jar" where the path separator is ':'.
    if (path != null)
      for (java.net.URL u : path.asArray())
      {
        if (sb.length() > 0)
          sb.append(File.pathSeparatorChar);
        sb.append(URLFileSystem.getPlatformPathName(u));
      }
    return sb.toString();
  }

  static URLPath toPath(String text)
  {
    URLPath path = new URLPath();
    // Splits on the platform path separator, trims each entry and skips blank ones, so "a.jar:
    // :b.jar" gives two entries and empty text gives an empty URLPath rather than null.
    for (StringTokenizer st = new StringTokenizer(text, File.pathSeparator); st.hasMoreTokens(); )
    {
      String entry = st.nextToken().trim();
      if (entry.length() > 0)
        path.add(URLFactory.newFileURL(entry));
    }
    return path;
  }
}
