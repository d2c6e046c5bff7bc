/*
 * Creates a history node through NodeFactory for a wrapped file URL, then checks its closeable
 * attribute, that markDirty(true) leaves it clean, and that the factory hands back the same
 * instance until the node is closed.
 */
package oracle.jdeveloper.vcs.versionhistory;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;

import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;

import org.junit.jupiter.api.Test;

/** The node a file's version history is shown in: closeable, never dirty, gone from the cache once closed. */
class VersionHistoryNodeTest
{
  @Test
  void historyNodeIsCloseableNeverDirtyAndUncachedWhenClosed() throws Exception
  {
    URL history = VersionHistoryURLHelper.newHistoryURL(new URL("file:/work/a/Versioned.java"));
    Node node = NodeFactory.findOrCreate(VersionHistoryNode.class, history);
    assertTrue(node.getAttributes().isSet(ElementAttributes.CLOSEABLE));
    node.markDirty(true);
    // markDirty(true) was just called, yet the node still reports itself clean.
    assertFalse(node.isDirty());
    assertSame(node, NodeFactory.findOrCreate(VersionHistoryNode.class, history));
    node.close();
    // After close, findOrCreate builds a new instance, so the closed node is no longer in the
    // factory's cache.
    assertNotSame(node, NodeFactory.findOrCreate(VersionHistoryNode.class, history));
  }
}
