package oracle.jdevimpl.uieditor.uicanvas;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import oracle.ide.model.Element;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.uieditor.AbstractCanvas;
import oracle.jdeveloper.uieditor.uicanvas.UIModel;
import oracle.jdevimpl.uieditor.CursorManager;

/**
 * The canvas of a UI model: shows the live components of the model's root (for a window, its
 * content) and selects the node of the component clicked on.
 */
public class UICanvas extends AbstractCanvas
{
  private final JPanel gui = new JPanel(new BorderLayout());
  private Component shown;

  {
    gui.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        select(e.getPoint());
      }
    });
  }

  public Component getGUI()
  {
    return gui;
  }

  /** While shown, the editor's cursor follows the palette (a crosshair while a tool is chosen). */
  public void stateChanged(int state)
  {
    if (owner() == null)
      return;
    if (state == ENTERED)
      CursorManager.getInstance().registerView(owner());
    else if (state == EXITED)
      CursorManager.getInstance().unregisterView(owner());
  }

  public void setModel(CmtModel model)
  {
    super.setModel(model);
    gui.removeAll();
    shown = null;
    CmtModelNode root = (model != null) ? model.getRoot() : null;
    Object live = (root instanceof ModelNode) ? ((ModelNode) root).getLiveComponent() : null;
    if (live instanceof Window && live instanceof RootPaneContainer)
      live = ((RootPaneContainer) live).getContentPane();
    if (live instanceof Component && !(live instanceof Window))
    {
      shown = (Component) live;
      gui.add(shown, BorderLayout.CENTER);
    }
    gui.revalidate();
    gui.repaint();
  }

  /** Selects, in the model's source, the node of the deepest component at the point of the canvas. */
  void select(Point p)
  {
    CmtModel model = getModel();
    if (shown == null || !(model instanceof UIModel))
      return;
    Point q = SwingUtilities.convertPoint(gui, p, shown);
    Component hit = (shown instanceof Container) ? SwingUtilities.getDeepestComponentAt(shown, q.x, q.y) : shown;
    CmtModelNode node = findNode((ModelNode) model.getRoot(), hit);
    if (node != null)
      ((UIModel) model).getComponentSource().getSelectionModel().setSelection(new Element[] { node });
  }

  /** The node of the component or of its nearest ancestor that has one. */
  static ModelNode findNode(ModelNode root, Component c)
  {
    for (; c != null; c = c.getParent())
    {
      for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements(); )
      {
        ModelNode n = (ModelNode) e.nextElement();
        Object live = n.getLiveComponent();
        if (live == c || (live instanceof RootPaneContainer && ((RootPaneContainer) live).getContentPane() == c))
          return n;
      }
    }
    return null;
  }
}
