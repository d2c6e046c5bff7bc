package oracle.jdeveloper.cm.dt.browser;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

import oracle.ide.explorer.IconOverlay;
import oracle.ide.explorer.IconOverlayCache;
import oracle.ide.explorer.IconOverlayTracker;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.DatabaseConnectionNode;
import oracle.jdeveloper.cm.dt.browser.jdbc.DatabaseNode;

/**
 * The "overlay" client for controlled JDBC nodes.
 */
public final class JdbcNodeOverlayClient
{
  /**
   * Passed as the third argument to the base tracker's constructor.
   */
  private final static int        OVERLAY_BATCH_SIZE   = 10;
  
  private final static String   INFO_TYPE_ID = "jdbcNodeInfoType";

  private static IconOverlayTracker _tracker             = null;

  /**
   * Returns the JDBC node overlay registry.
   * 
   * @return The overlay registry.
   */
  public final static IconOverlayTracker getTracker()
  {
    // Creates the tracker on first use, so this never returns null.
    initializeOverlays();
    return _tracker;
  }

  /**
   * Private constructor to prevent instantiation of this class.
   */
  private JdbcNodeOverlayClient()
  {
  }

  /**
   * Initialize the information tracker and register info.
   */
  synchronized static void initializeOverlays()
  {
    // Synchronized so concurrent callers share a single tracker.
    if (_tracker == null)
    {
      _tracker = new NodeOverlayTracker();
    }
  }  
  
  // ==========================================================================
  // ========== PRIVATE CLASSES ===============================================
  // ==========================================================================
  
  /**
   * Overlay tracker for database nodes, connection nodes and browser folders.
   */
  private final static class NodeOverlayTracker extends IconOverlayTracker
  {
    /**
     * One shared overlay instance per kind, reused for every node that needs it.
     */
    private final static Object INVALID_OVERLAY_INFORMATION = new IconOverlay(ConnectionArb.getIcon(ConnectionArb.INVALID_OVERLAY), null, null);
    private final static Object FILTER_OVERLAY_INFORMATION  = new IconOverlay(ConnectionArb.getIcon(ConnectionArb.FILTER_OVERLAY),  null, null);
    private final static Object PUB_SYN_OVERLAY_INFORMATION = new IconOverlay(ConnectionArb.getIcon(ConnectionArb.PUB_SYN_OVERLAY), null, null);
    
    /**
     * Create the overlay tracker for JDBC nodes
     */
    private NodeOverlayTracker()
    {
      super(INFO_TYPE_ID, IconOverlayCache.getInstance(), OVERLAY_BATCH_SIZE);
    }

    /**
     * Return TRUE if we handle overlays for this Element
     */
    protected boolean isControlled(Element e)
    {
      // Connection nodes count as controlled, but getOverlays always gives them a null overlay.
      return(e instanceof DatabaseNode ||
        e instanceof DatabaseConnectionNode ||
        e instanceof CBBaseFolder);
    }

    /**
     * Create overlays based on model
     */
    protected IconOverlay[] getOverlays(Element[] elements)
    {
      // One entry per element, in the same order. A null entry means no overlay, so the result
      // length always equals elements.length.
      Collection overlays = new ArrayList(elements.length);
      for (int i=0; i<elements.length; i++)
      {
        Object o = elements[i];
        Object overlay = null;
        if (o instanceof DatabaseNode)
        {
          DatabaseNode node = (DatabaseNode)o;
          
          // Show invalid DB Object overlay if it is invalid
          if (!node.isValid())
          {
            // An invalid object gets only the invalid overlay, even if it is a public synonym.
            overlay = INVALID_OVERLAY_INFORMATION;  
          }
          else if ("SYNONYM".equals(node.getObjectType()))
          {
            // Show public overlay if it's a public synonym.
            Node realNode = node.getNode();
            // The schema comes from the URL of the underlying node, not from this browser node.
            URL url = realNode.getURL();
            String schema = CmUtil.getSchema(url);
            if ("PUBLIC".equals(schema))
            {
              overlay = PUB_SYN_OVERLAY_INFORMATION;
            }
          }
        }
        else if (o instanceof CBBaseFolder)
        {
          CBBaseFolder folder = ((CBBaseFolder)o);
          
          // Show overlay only if folder has been filtered.
          if (folder.isFiltered())
            overlay = FILTER_OVERLAY_INFORMATION;
        }
        
        overlays.add(overlay);
      }
      return((IconOverlay[])overlays.toArray(new IconOverlay[0]));
    }
  }
}
