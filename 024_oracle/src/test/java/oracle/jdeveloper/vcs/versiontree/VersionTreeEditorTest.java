/*
 * Registers an anonymous handler that accepts one node, reports a bad state for a second and
 * declines any other. It then checks the add-in's editor weight and the message an opened editor
 * shows for each node. The handler is unregistered in finally, so the static registry is left as
 * it was.
 */
package oracle.jdeveloper.vcs.versiontree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.javatools.dialogs.MessagePanel;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;

/** A file a version system's handler accepts gets the version tree editor showing its resource; a bad state is explained. */
class VersionTreeEditorTest
{
  @Test
  void theHandlersResourceOrItsBadStateIsShown() throws Exception
  {
    // The IDE is started before any node or editor is created.
    IdeTestStart.start();
    final Node good = new TextNode(URLFactory.newFileURL(new File("/tmp/a.txt")));
    final Node bad = new TextNode(URLFactory.newFileURL(new File("/tmp/b.txt")));
    VersionTreeHandler handler = new VersionTreeHandler()
    {
      public int isHandlingContext(Node node)
      {
        // Nodes are compared by identity, and the returned code chooses both the editor weight and
        // the message shown.
        return node == good ? HANDLED : node == bad ? NOT_HANDLED_BAD_STATE : NOT_HANDLED;
      }

      public void customizeBadStateMessage(MessagePanel panel, Node node)
      {
        panel.setMessageText(node.getShortLabel() + " is not versioned");
      }

      public Object getVersionableResource(Node node)
      {
        return "1.1 -> 1.2 -> 1.3";
      }

      public String getMappedCommand(int gdcid)
      {
        return null;
      }
    };
    VersionTreeAddin.registerHandler(handler);
    try
    {
      // A handled node gets a weight of 0.4; a fresh TextNode, which the handler declines, gets
      // NaN.
      assertEquals(0.4f, new VersionTreeAddin().getEditorWeight(good));
      assertTrue(Float.isNaN(new VersionTreeAddin().getEditorWeight(new TextNode())));

      // The handled node shows the resource string; the bad one shows the text set by
      // customizeBadStateMessage, built from its short label b.txt.
      assertEquals("1.1 -> 1.2 -> 1.3", open(good).getMessageText());
      assertEquals("b.txt is not versioned", open(bad).getMessageText());
    }
    finally
    {
      VersionTreeAddin.unregisterHandler(handler);
    }
  }

  private static MessagePanel open(Node node)
  {
    VersionTreeEditor editor = new VersionTreeEditor();
    Context context = new Context();
    context.setNode(node);
    editor.setContext(context);
    editor.open();
    // The editor's GUI is a container whose first child is the message panel.
    return (MessagePanel) ((java.awt.Container) editor.getGUI()).getComponent(0);
  }
}
