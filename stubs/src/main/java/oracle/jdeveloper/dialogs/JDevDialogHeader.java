// Stand-in for the IDE's dialog header: a title band with a description above a dialog's content, its lines wrapped to the dialog's width.
package oracle.jdeveloper.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class JDevDialogHeader extends JPanel
{
  private final JTextArea description = new JTextArea();

  public JDevDialogHeader()
  {
    super(new BorderLayout());
    setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    // read like a label, its line breaks kept and its lines wrapped at words
    description.setEditable(false);
    description.setFocusable(false);
    description.setOpaque(false);
    description.setFont(UIManager.getFont("Label.font"));
    description.setForeground(UIManager.getColor("Label.foreground"));
    description.setLineWrap(true);
    description.setWrapStyleWord(true);
    add(description, BorderLayout.CENTER);
  }

  public void setHeaderDescription(String text)
  {
    description.setText(text);
  }

  public String getHeaderDescription()
  {
    return description.getText();
  }

  private final JLabel title = new JLabel();

  /**
   * As wide as the dialog it heads (before the dialog is sized: as its other parts need) or as the title;
   * as high as the title and the description wrapped to that width.
   */
  public Dimension getPreferredSize()
  {
    Container parent = getParent();
    if (parent == null)
      return super.getPreferredSize();
    Insets around = parent.getInsets();
    int width = parent.getWidth() - around.left - around.right;
    if (parent.getWidth() == 0)
      for (Component c : parent.getComponents())
        if (c != this)
          width = Math.max(width, c.getPreferredSize().width);
    Insets insets = getInsets();
    width = Math.max(width - insets.left - insets.right, title.getPreferredSize().width);
    if (width <= 0)
      return super.getPreferredSize();
    description.setSize(width, description.getHeight() > 0 ? description.getHeight() : Short.MAX_VALUE);
    return new Dimension(width + insets.left + insets.right, super.getPreferredSize().height);
  }

  public void setHeaderTitle(String text)
  {
    title.setText(text);
    if (title.getParent() == null)
      add(title, BorderLayout.NORTH);
  }
}
