// Stand-in for the IDE host's history list: the recent entries of one named field (combo box), newest first.
package oracle.ide.util;

import java.util.Vector;

import javax.swing.JComboBox;

public class HistoryList
{
  private final Vector<String> history = new Vector<String>();

  /** The entries, newest first; a combo box may be built over this vector. */
  public Vector<String> getHistory()
  {
    return history;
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
}
