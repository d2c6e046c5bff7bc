// Stand-in for the IDE's grid-bag constraints: the AWT GridBagConstraints under the name the UI designer writes.
package oracle.jdeveloper.layout;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagConstraints2 extends GridBagConstraints
{
  public GridBagConstraints2(int gridx, int gridy, int gridwidth, int gridheight, double weightx,
                             double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady)
  {
    super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady);
  }
}
