// Stand-in for the IDE host's multi-line label: wrapped, read-only text that looks like a label.
package oracle.ide.controls;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class JMultiLineLabel extends JTextArea
{
  public JMultiLineLabel()
  {
    this("");
  }

  public JMultiLineLabel(String text)
  {
    super(text);
    setEditable(false);
    setFocusable(false);
    setLineWrap(true);
    setWrapStyleWord(true);
    setOpaque(false);
    setFont(UIManager.getFont("Label.font"));
  }

  /** Keeps room for at least rows lines of text. */
  public void setMinimumRows(int rows)
  {
    setRows(rows);
  }
}
