/*
 * Checks that the document info manager keeps one info per page node, created on the first get and
 * found again afterwards. It also checks that marking the document stale with a rebuild callback
 * runs the callback once, however often an update is asked for.
 */
package oracle.jdevimpl.webapp.model.content;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;
import org.junit.jupiter.api.Test;

class DocumentInfoManagerTest
{
  @Test
  void eachPageNodeHasOneInfoWhoseStaleDocumentIsRebuiltOnce() throws Exception
  {
    HtmlSourceNode page = new HtmlSourceNode(new URL("file:/tmp/index.html"));
    DocumentInfoManager manager = DocumentInfoManager.getDocumentInfoManager();
    // No info exists before the first getDocumentInfo, and find does not create one.
    assertNull(manager.findDocumentInfo(page));
    DocumentInfo info = manager.getDocumentInfo(new Context(page));
    assertSame(info, manager.getDocumentInfo(new Context(page)));
    assertSame(info, manager.findDocumentInfo(page));
    assertSame(page, info.getNode());
    // A context without a node gives no info.
    assertNull(manager.getDocumentInfo(new Context()));

    AtomicInteger rebuilds = new AtomicInteger();
    info.setDocumentStale(rebuilds::incrementAndGet);
    assertTrue(info.isDocumentStale());
    info.updateDocumentIfNecessary();
    info.updateDocumentIfNecessary();
    assertFalse(info.isDocumentStale());
    assertSame(1, rebuilds.get());
  }
}
