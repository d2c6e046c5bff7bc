// Stand-in for the IDE's XML editor widgets: a panel with a heading above one content component that can be swapped.
package oracle.bali.xml.gui.swing.controls;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class HeadingContainer extends JPanel
{
  private Component _content;

  public HeadingContainer(String heading)
  {
    super(new BorderLayout(0, 3));
    add(new JLabel(heading), BorderLayout.NORTH);
  }

  public void setContent(Component content)
  {
    if (_content != null)
      remove(_content);
    _content = content;
    if (content != null)
      add(content, BorderLayout.CENTER);
    revalidate();
    repaint();
  }

  public Component getContent()
  {
    return _content;
  }

  public void setHeading(String heading)
  {
    ((javax.swing.JLabel) ((BorderLayout) getLayout()).getLayoutComponent(BorderLayout.NORTH)).setText(heading);
  }

  /** A collapsed container shows its heading only. */
  public void setCollapsed(boolean collapsed)
  {
    if (_content != null)
      _content.setVisible(!collapsed);
  }
}
