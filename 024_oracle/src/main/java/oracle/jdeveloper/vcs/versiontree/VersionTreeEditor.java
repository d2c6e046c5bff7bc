package oracle.jdeveloper.vcs.versiontree;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import oracle.ide.editor.Editor;
import oracle.ide.model.Node;
import oracle.javatools.dialogs.MessagePanel;

/**
 * The version tree editor of a node: the handler that accepts the node (VersionTreeAddin's
 * registered handlers) gives its versionable resource, shown here; a handler reporting a bad
 * state explains the problem in a message panel instead.
 */
public class VersionTreeEditor extends Editor
{
  private final JPanel m_gui = new JPanel(new BorderLayout());

  public void open()
  {
    m_gui.removeAll();
    Node node = getContext().getNode();
    VersionTreeHandler handler = VersionTreeAddin.getHandler(getContext());
    MessagePanel message = new MessagePanel();
    if (handler == null)
    {
      message.setMessageText("No version tree is available for " + node.getShortLabel() + ".");
    }
    else if (handler.isHandlingContext(node) == VersionTreeHandler.NOT_HANDLED_BAD_STATE)
    {
      message.setMessageType(1);
      handler.customizeBadStateMessage(message, node);
    }
    else
    {
      message.setMessage(handler.getVersionableResource(node));
    }
    m_gui.add(message, BorderLayout.NORTH);
  }

  public Component getGUI()
  {
    return m_gui;
  }
}
