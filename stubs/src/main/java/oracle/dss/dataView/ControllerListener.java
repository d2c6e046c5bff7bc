// Stand-in for the data-view beans' controller listener: told when a component of a view is selected or resized.
package oracle.dss.dataView;

import java.util.EventListener;

public interface ControllerListener extends EventListener
{
  void componentSelected(ControllerEvent e);

  void componentSized(ControllerEvent e);
}
