// Stand-in for the IDE host's button-row layout: buttons in a right-aligned row with a gap between them.
package oracle.ide.controls;

import java.awt.FlowLayout;

public class ButtonsLayoutManager extends FlowLayout
{
  public ButtonsLayoutManager()
  {
    super(FlowLayout.RIGHT);
  }

  public void setGap(int gap)
  {
    setHgap(gap);
  }
}
