// Stand-in for the data-view beans' data listener: told when the user pivots, drills or pages a view.
package oracle.dss.dataView;

import java.util.EventListener;

public interface DataListener extends EventListener
{
  void viewPivotRequested(PivotEvent e);

  void viewDrillRequested(DrillEvent e);

  void viewPageRequested(PageEvent e);
}
