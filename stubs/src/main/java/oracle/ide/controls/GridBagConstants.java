// Stand-in for the IDE host's grid-bag constants: the anchor and fill values of GridBagConstraints under short names, for classes that lay out with GridBagLayout.
package oracle.ide.controls;

import java.awt.GridBagConstraints;

public interface GridBagConstants
{
  int NONE = GridBagConstraints.NONE;
  int BOTH = GridBagConstraints.BOTH;
  int HORIZONTAL = GridBagConstraints.HORIZONTAL;
  int VERTICAL = GridBagConstraints.VERTICAL;
  int WEST = GridBagConstraints.WEST;
  int NORTHWEST = GridBagConstraints.NORTHWEST;
}
