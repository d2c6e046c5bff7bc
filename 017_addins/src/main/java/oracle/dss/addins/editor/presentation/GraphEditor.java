package oracle.dss.addins.editor.presentation;

import java.awt.Component;

import oracle.dss.addins.common.AbstractObjectNode;
import oracle.ide.editor.Editor;

/**
 * The IDE editor of a graph document: its presentation editor, the graph under its tool bars.
 */
public class GraphEditor extends Editor
{
  private PresentationEditor m_editor;

  public void open()
  {
    AbstractObjectNode node = (AbstractObjectNode) getContext().getNode();
    node.ensureOpen();
    m_editor = new PresentationEditor(node, new GraphToolbarFactory());
  }

  public Component getGUI()
  {
    return m_editor;
  }

  public PresentationEditor getPresentationEditor()
  {
    return m_editor;
  }
}
