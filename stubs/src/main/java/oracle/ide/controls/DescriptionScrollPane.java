// Stand-in for the IDE host's description pane: a read-only text area in a scroll pane, labelled by a label.
package oracle.ide.controls;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DescriptionScrollPane extends JScrollPane
{
  private final JTextArea text = new JTextArea(3, 30);

  public DescriptionScrollPane()
  {
    text.setEditable(false);
    text.setLineWrap(true);
    text.setWrapStyleWord(true);
    setViewportView(text);
  }

  /** The component a label for this pane should point at. */
  public Component getLabelComponent()
  {
    return text;
  }

  public void setText(String s)
  {
    text.setText(s);
  }

  public String getText()
  {
    return text.getText();
  }
}
