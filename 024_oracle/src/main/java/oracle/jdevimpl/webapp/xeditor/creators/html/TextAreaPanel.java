/*
 * Puts a label above a 5 by 30 text area that scrolls. getInitialFocus hands callers the text
 * area, so they can put the focus there when the panel is shown.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** The text of a comment, under its label. */
final class TextAreaPanel extends JPanel
{
  private final JTextArea _data = new JTextArea(5, 30);

  TextAreaPanel(String label)
  {
    super(new BorderLayout(0, 5));
    JLabel l = new JLabel(label);
    // Links the label to the text area for mnemonics and assistive readers.
    l.setLabelFor(_data);
    add(l, BorderLayout.NORTH);
    add(new JScrollPane(_data), BorderLayout.CENTER);
  }

  String getData()
  {
    return _data.getText();
  }

  void setData(String data)
  {
    _data.setText(data);
  }

  Component getInitialFocus()
  {
    return _data;
  }
}
