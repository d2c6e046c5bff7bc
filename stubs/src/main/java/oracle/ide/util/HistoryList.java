// Stand-in for the IDE host's history list: the recent entries of one named field (combo box), newest first.
package oracle.ide.util;

import java.util.Vector;

import javax.swing.JComboBox;

public class HistoryList
{
  private final Vector<String> history = new Vector<String>();
  private String name;
  private int maxSize = 10;

  public HistoryList()
  {
  }

  /** The history of the field of that name. */
  public HistoryList(String name)
  {
    this.name = name;
  }

  /** The entries, newest first (a combo box may be built from them). */
  public String[] getHistory()
  {
    return history.toArray(new String[history.size()]);
  }

  /** The most entries kept; older ones are dropped. */
  public void setMaxHistorySize(int size)
  {
    maxSize = size;
    trim();
  }

  /** Makes text the newest entry (once). */
  public void update(String text)
  {
    if (text == null || text.length() == 0)
      return;
    history.remove(text);
    history.add(0, text);
    trim();
  }

  private void trim()
  {
    while (history.size() > maxSize)
      history.remove(history.size() - 1);
  }

  /**
   * The text chosen or typed in the combo box, made the newest entry of the history (once); null
   * for empty text.
   */
  public String comboBoxGetSelectedItem(JComboBox comboBox)
  {
    Object item = comboBox.isEditable() ? comboBox.getEditor().getItem() : comboBox.getSelectedItem();
    String text = item == null ? null : item.toString();
    if (text == null || text.length() == 0)
      return null;
    history.remove(text);
    history.add(0, text);
    return text;
  }

  /** The text typed in a combo box's editor field, made the newest entry (once); null for empty text. */
  public String comboBoxGetSelectedItem(javax.swing.JTextField editor)
  {
    String text = editor.getText();
    if (text == null || text.length() == 0)
      return null;
    history.remove(text);
    history.add(0, text);
    return text;
  }

  public int getSize()
  {
    return history.size();
  }

  /** Replaces the entries with items, in their order. */
  public void fill(String[] items)
  {
    history.clear();
    for (int i = 0; i < items.length; i++)
      history.add(items[i]);
  }
}
