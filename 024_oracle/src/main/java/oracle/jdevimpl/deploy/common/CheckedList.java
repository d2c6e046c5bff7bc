/*
 * Keeps a Swing list whose model holds Item records, each pairing a caller's value with its
 * display text and a mutable checked flag, all drawn by one shared check-box renderer. Mouse
 * clicks inside a cell and the space key both go through toggle, which flips the flag and
 * repaints. Callers fill the list with clear and add, then read the result back with
 * getCheckedValues. A separate static helper walks a directory tree into a map of relative paths
 * to file URLs.
 */
package oracle.jdevimpl.deploy.common;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * A list of the file-group pages whose items each carry a check box, toggled by a click or the
 * space bar.
 */
class CheckedList extends JList
{
  /**
   * Owned by this list and set as its model in the constructor; every element is an Item, which
   * the getters cast without a check.
   */
  private final DefaultListModel _model = new DefaultListModel();

  CheckedList()
  {
    setModel(_model);
    setCellRenderer(new CheckRenderer());
    addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        int index = locationToIndex(e.getPoint());
        // locationToIndex returns the nearest row even for a click below the last one, so the
        // bounds test keeps clicks in empty space from toggling that row.
        if (index >= 0 && getCellBounds(index, index).contains(e.getPoint()))
          toggle(index);
      }
    });
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        // With no selection getSelectedIndex is -1, which toggle ignores.
        if (e.getKeyCode() == KeyEvent.VK_SPACE)
          toggle(getSelectedIndex());
      }
    });
  }

  void clear()
  {
    _model.clear();
  }

  void add(Object value, String text, boolean checked)
  {
    _model.addElement(new Item(value, text, checked));
  }

  int getItemCount()
  {
    return _model.size();
  }

  Object getValue(int index)
  {
    return ((Item) _model.get(index)).value;
  }

  boolean isChecked(int index)
  {
    return ((Item) _model.get(index)).checked;
  }

  void setChecked(int index, boolean checked)
  {
    ((Item) _model.get(index)).checked = checked;
    // The flag lives in the Item, not in the model, so the model fires no change event; repaint is
    // what makes the box redraw.
    repaint();
  }

  void toggle(int index)
  {
    // Out-of-range indexes, including -1 from an empty selection, are ignored rather than thrown.
    if (index >= 0 && index < _model.size())
      setChecked(index, !isChecked(index));
  }

  /** The values of the checked items, in list order. */
  List getCheckedValues()
  {
    List values = new ArrayList();
    for (int i = 0; i < _model.size(); i++)
      if (isChecked(i))
        values.add(getValue(i));
    return values;
  }

  /** Puts each file under dir (recursively) into files, keyed by its path relative to dir. */
  static void listFiles(URL dir, Map files)
  {
    // A null or non-directory URL leaves files untouched.
    if (dir != null && URLFileSystem.isDirectory(dir))
      listFiles(new File(URLFileSystem.getPlatformPathName(dir)), "", files);
  }

  private static void listFiles(File dir, String prefix, Map files)
  {
    File[] children = dir.listFiles();
    // File.listFiles returns null for an unreadable directory or an I/O error, so such a branch is
    // skipped silently.
    if (children == null)
      return;
    // Sorting by File's natural order makes the walk, and so which file is met first, repeatable.
    Arrays.sort(children);
    for (int i = 0; i < children.length; i++)
    {
      String path = prefix + children[i].getName();
      // Directory names gain a trailing slash, so a file b.txt inside lib is keyed "lib/b.txt"; an
      // existing key is kept, so entries put in before the call win over files found here.
      if (children[i].isDirectory())
        listFiles(children[i], path + "/", files);
      else if (!files.containsKey(path))
        files.put(path, URLFactory.newFileURL(children[i]));
    }
  }

  private static final class Item
  {
    final Object value;
    final String text;
    boolean checked;

    Item(Object value, String text, boolean checked)
    {
      this.value = value;
      this.text = text;
      this.checked = checked;
    }
  }

  private static final class CheckRenderer extends JCheckBox implements ListCellRenderer
  {
    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus)
    {
      Item item = (Item) value;
      setText(item.text);
      setSelected(item.checked);
      // One JCheckBox is reused for every row, so each property that varies per row must be reset
      // here on every call.
      setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
      return this;
    }
  }
}
