package oracle.dss.addins.editor.presentation;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import oracle.dss.addins.common.AbstractObjectNode;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.gui.ToolBar;

/**
 * Editor of a view node: the node's live view under two tool bars, the view's own tool bar and
 * the presentation tool bar whose buttons run the query, type, format and print tools on it.
 */
public class PresentationEditor extends JPanel
{
  private final AbstractObjectNode m_node;
  private final ToolBar m_dataviewToolBar;
  private final PresentationToolbar m_presentationToolbar;

  /**
   * Builds both tool bars through factory for the node's view; a factory that does not handle
   * the view leaves them out.
   */
  public PresentationEditor(AbstractObjectNode node, ToolbarFactory factory)
  {
    super(new BorderLayout());
    m_node = node;
    Dataview view = getDataview();
    m_dataviewToolBar = factory.createDataviewToolbar(view);
    m_presentationToolbar = factory.createPresentationToolbar(this, view);

    JPanel bars = new JPanel(new BorderLayout());
    if (m_presentationToolbar != null)
      bars.add(m_presentationToolbar, BorderLayout.WEST);
    if (m_dataviewToolBar != null)
      bars.add(m_dataviewToolBar, BorderLayout.CENTER);
    add(bars, BorderLayout.NORTH);
    if (view != null)
      add(view, BorderLayout.CENTER);
  }

  public AbstractObjectNode getObjectNode()
  {
    return m_node;
  }

  /** The node's live view, or null when its data is not a view. */
  public Dataview getDataview()
  {
    Object data = m_node.getData();
    return data instanceof Dataview ? (Dataview) data : null;
  }

  public ToolBar getDataviewToolBar()
  {
    return m_dataviewToolBar;
  }

  public PresentationToolbar getPresentationToolbar()
  {
    return m_presentationToolbar;
  }
}
