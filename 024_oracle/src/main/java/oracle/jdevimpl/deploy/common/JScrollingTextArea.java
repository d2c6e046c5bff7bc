package oracle.jdevimpl.deploy.common;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A read-only text (generated SQL, a preview) in a scrolling pane.
 */
public class JScrollingTextArea extends JScrollPane
{
  private final JTextArea _textArea;

  public JScrollingTextArea(String text)
  {
    _textArea = new JTextArea(text);
    _textArea.setEditable(false);
    _textArea.setCaretPosition(0);
    setViewportView(_textArea);
  }
}
