/*
 * Database connection node that reports its opening as threaded and, after each open or close done
 * by the base class, revalidates and repaints its icon overlay so the tree shows the new state.
 */
package oracle.jdeveloper.cm.dt;

import java.io.IOException;
import java.net.URL;

import oracle.ide.explorer.IconOverlayTracker;
import oracle.jdeveloper.cm.dt.browser.JdbcNodeOverlayClient;

public class DatabaseConnectionNode extends ConnectionNode 
{
  public DatabaseConnectionNode(URL url)
  {
    super(url);
  }  

  public DatabaseConnectionNode()
  {
    super();
  }

  protected boolean isOpenThreaded()
  {
    return true;
  }

  protected void openImpl()
    throws IOException
  {
    super.openImpl();
    // Refresh the icon overlay for the new state.
    _updateTracker();
  }

  protected void closeImpl()
    throws IOException
  {
    super.closeImpl();
    // Refresh the icon overlay for the new state.
    _updateTracker();
  }
  
  private void _updateTracker()
  {
    // Does nothing when the overlay client has no tracker.
    IconOverlayTracker tracker = JdbcNodeOverlayClient.getTracker();
    if (tracker != null)
    {
      tracker.validateOverlay(this);
      tracker.repaintOverlays();
    }
  }
}
