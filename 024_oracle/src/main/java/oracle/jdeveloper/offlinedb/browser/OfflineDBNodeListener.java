package oracle.jdeveloper.offlinedb.browser;

import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

/**
 * Listener that provides notifications for events that are relevent to offline db
 *
 */
public class OfflineDBNodeListener extends NodeListener {

  public void nodeOpened(NodeEvent nodeEvent) {
    nodeEvent.getNodeURL();
  }

  /**
   * Called when a node is reverted. Looks up every offline db provider that covers that node.
   */
  public void nodeReverted(NodeEvent nodeEvent) {
    // user reverted a node.  we only care if it's part of ours.
    Node node = nodeEvent.getNode();
    OfflineDBObjectProvider[] providers = OfflineDBObjectProvider.getDBObjectProviders(node);
    for (int i =0; i < providers.length; i++) {
      // we need this provider to tell us if we need to
      // re-read the db from disk and tell the browser
    }
    
  }
}
