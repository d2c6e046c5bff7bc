// Stand-in for the IDE host's dynamic explorer registration: an explorer offered for an element when its weight says it fits (NaN: not at all).
package oracle.ide.explorer;

import javax.swing.Icon;

import oracle.ide.model.Element;

public interface ExplorerInfo
{
  Class getExplorerType();

  String getExplorerCaption();

  Icon getExplorerIcon();

  /** How well the explorer fits element; NaN when it does not. */
  float getExplorerWeight(Element element);
}
