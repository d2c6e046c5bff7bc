// Stand-in for the IDE's button bar: buttons in a row or a column, aligned to one side.
package oracle.bali.ewt.button;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ButtonBar extends JPanel
{
  private int orientation = SwingConstants.HORIZONTAL;
  private int alignment = SwingConstants.LEFT;

  public ButtonBar()
  {
    layoutButtons();
  }

  // a bar of the given orientation (SwingConstants.HORIZONTAL or VERTICAL)
  public ButtonBar(int orientation)
  {
    this.orientation = orientation;
    layoutButtons();
  }

  public void setOrientation(int orientation)
  {
    this.orientation = orientation;
    layoutButtons();
  }

  public void setAlignment(int alignment)
  {
    this.alignment = alignment;
    layoutButtons();
  }

  private void layoutButtons()
  {
    if (orientation == SwingConstants.VERTICAL)
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    else
      setLayout(new FlowLayout(alignment == SwingConstants.RIGHT ? FlowLayout.RIGHT
                               : alignment == SwingConstants.CENTER ? FlowLayout.CENTER : FlowLayout.LEFT, 5, 0));
    revalidate();
  }

  public Component add(Component c)
  {
    return super.add(c);
  }
}
