package oracle.jdevimpl.uieditor.uicanvas;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import oracle.ide.model.Element;
import oracle.ide.view.View;
import oracle.ide.view.ViewSelectionEvent;
import oracle.ide.view.ViewSelectionListener;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.jdeveloper.uieditor.UIManager;
import oracle.jdeveloper.uieditor.uicanvas.BoxEffects;
import oracle.jdeveloper.uieditor.uicanvas.InnerAssistant;
import oracle.jdeveloper.uieditor.uicanvas.SelectNib;
import oracle.jdeveloper.uieditor.uicanvas.SelectionEffects;
import oracle.jdeveloper.uieditor.uicanvas.UIModel;
import oracle.jdevimpl.uieditor.CursorManager;
import oracle.jdevimpl.uieditor.UIEditorAddin;

/**
 * The canvas of a UI model: shows the live components of the model's root (for a window, its
 * content); over them a layer takes the clicks (the node of the component clicked on is
 * selected) and shows the nibs around the selected components.
 */
public class UICanvas extends oracle.jdeveloper.uieditor.uicanvas.UICanvas implements ViewSelectionListener
{
  /** Half a nib: nibs are centered on the corners and edge middles of the selection. */
  private static final int NIB_OFFSET = 3;

  private final JLayeredPane gui = new JLayeredPane()
  {
    public void doLayout()
    {
      for (Component c : getComponents())
        c.setBounds(0, 0, getWidth(), getHeight());
    }
  };
  private final JPanel form = new JPanel(new BorderLayout());
  private final JPanel contentPane = new JPanel(new XYLayout());
  private final UISelectionEffects selectionEffects = new UISelectionEffects(this);
  private final Boxes boxEffects = new Boxes();
  private Component shown;

  {
    contentPane.setOpaque(false);
    gui.add(form, JLayeredPane.DEFAULT_LAYER);
    gui.add(contentPane, JLayeredPane.PALETTE_LAYER);
    contentPane.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        if (selectionEffects.hitTest(e.getPoint()) == null)
          select(e.getPoint());
      }
    });
  }

  /** The outlines: bordered panels on the feedback layer. */
  private final class Boxes implements BoxEffects
  {
    private final List boxes = new ArrayList();

    public void show(int index, Point location, Dimension size, int style)
    {
      while (boxes.size() <= index)
      {
        JPanel box = new JPanel();
        box.setOpaque(false);
        boxes.add(box);
      }
      JPanel box = (JPanel) boxes.get(index);
      box.setBorder(BorderFactory.createLineBorder(Color.black, Math.max(style, 1)));
      Rectangle r = new Rectangle(location, size);
      if (r.width < 0)
      {
        r.x += r.width;
        r.width = -r.width;
      }
      if (r.height < 0)
      {
        r.y += r.height;
        r.height = -r.height;
      }
      contentPane.add(box, new XYConstraints(r.x, r.y, r.width, r.height), 0);
      box.setVisible(true);
      contentPane.revalidate();
    }

    public void hideAll()
    {
      for (Object box : boxes)
        ((JPanel) box).setVisible(false);
    }
  }

  public Component getGUI()
  {
    return gui;
  }

  /** The feedback layer, over the form. */
  public Container getContentPane()
  {
    return contentPane;
  }

  public SelectionEffects getSelectionEffects()
  {
    return selectionEffects;
  }

  public BoxEffects getBoxEffects()
  {
    return boxEffects;
  }

  /** The canvas follows the selection of its editor. */
  public void setOwner(View owner)
  {
    if (owner() != null)
      owner().removeViewSelectionListener(this);
    super.setOwner(owner);
    if (owner != null)
      owner.addViewSelectionListener(this);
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
    form.removeAll();
    selectionEffects.hideAll();
    boxEffects.hideAll();
    shown = null;
    CmtModelNode root = (model != null) ? model.getRoot() : null;
    Object live = (root instanceof ModelNode) ? ((ModelNode) root).getLiveComponent() : null;
    if (live instanceof Window && live instanceof RootPaneContainer)
      live = ((RootPaneContainer) live).getContentPane();
    if (live instanceof Component && !(live instanceof Window))
    {
      shown = (Component) live;
      form.add(shown, BorderLayout.CENTER);
    }
    gui.revalidate();
    gui.repaint();
  }

  public void viewSelectionChanged(ViewSelectionEvent e)
  {
    showSelection((owner() != null) ? owner().getSelection() : null);
    updateToolbar();
  }

  /**
   * Puts eight nibs around each selected component of this canvas's model: on its corners and
   * the middles of its edges, each with the layout assistant of the component's container.
   */
  void showSelection(Element[] selection)
  {
    selectionEffects.hideAll();
    List selected = new ArrayList();
    for (int i = 0; selection != null && i < selection.length; i++)
    {
      if (selection[i] instanceof ModelNode && ((ModelNode) selection[i]).getCmtModel() == getModel()
          && ((ModelNode) selection[i]).getLiveComponent() instanceof Component
          && shown != null && SwingUtilities.isDescendingFrom((Component) ((ModelNode) selection[i]).getLiveComponent(), shown))
        selected.add(selection[i]);
    }
    SelectNib[] nibs = selectionEffects.getSelectNibs(8 * selected.size());
    for (int i = 0; i < selected.size(); i++)
    {
      ModelNode node = (ModelNode) selected.get(i);
      Component c = (Component) node.getLiveComponent();
      Container parent = c.getParent();
      Rectangle r = SwingUtilities.convertRectangle(parent, c.getBounds(), contentPane);
      Point parentLocation = SwingUtilities.convertPoint(parent, 0, 0, contentPane);
      String layout = (parent.getLayout() != null) ? parent.getLayout().getClass().getName() : "null";
      // a container that lays its children out itself has its assistant by its own class
      if (UIManager.getLayoutAssistant(parent.getClass().getName()) instanceof InnerAssistant)
        layout = parent.getClass().getName();
      int[][] places = {
        { SelectNib.NORTH_WEST, r.x, r.y }, { SelectNib.NORTH_EAST, r.x + r.width, r.y },
        { SelectNib.SOUTH_WEST, r.x, r.y + r.height }, { SelectNib.SOUTH_EAST, r.x + r.width, r.y + r.height },
        { SelectNib.NORTH, r.x + r.width / 2, r.y }, { SelectNib.WEST, r.x, r.y + r.height / 2 },
        { SelectNib.EAST, r.x + r.width, r.y + r.height / 2 }, { SelectNib.SOUTH, r.x + r.width / 2, r.y + r.height } };
      for (int j = 0; j < places.length; j++)
      {
        SelectNib nib = nibs[8 * i + j];
        nib.type = places[j][0];
        nib.target = node;
        nib.setRectangleLocation(r.getLocation());
        nib.setRectangleDimension(r.getSize());
        nib.parentLocation = parentLocation;
        nib.setLayoutAssistant(UIEditorAddin.getLayoutAssistant(layout));
        selectionEffects.moveNib(nib, places[j][1] - NIB_OFFSET, places[j][2] - NIB_OFFSET);
        nib.setVisible(true);
      }
    }
    contentPane.revalidate();
    contentPane.repaint();
  }

  /** The canvas's commands (next, previous, build, drill), asked through the editor's controller. */
  public oracle.ide.controller.Controller getController()
  {
    return UIController.getInstance();
  }

  private oracle.ide.controls.Toolbar toolbar;

  /** The canvas's tool bar, shown above it in the editor: its four commands. */
  public oracle.ide.controls.Toolbar getToolbar()
  {
    if (toolbar == null)
    {
      toolbar = new oracle.ide.controls.Toolbar();
      int[][] commands = { { oracle.jdeveloper.uieditor.uicanvas.LayoutConstants.PREV_CMD_ID, Res.PREV, Res.PREV_MNEMONIC },
                           { oracle.jdeveloper.uieditor.uicanvas.LayoutConstants.NEXT_CMD_ID, Res.NEXT, Res.NEXT_MNEMONIC },
                           { oracle.jdeveloper.uieditor.uicanvas.LayoutConstants.BUILD_CMD_ID, Res.BUILD, Res.BUILD_MNEMONIC },
                           { oracle.jdeveloper.uieditor.uicanvas.LayoutConstants.DRILL_CMD_ID, Res.DRILL, Res.DRILL_MNEMONIC } };
      for (int i = 0; i < commands.length; i++)
      {
        oracle.ide.controller.IdeAction action =
          oracle.ide.controller.IdeAction.get(commands[i][0], null, Res.format(commands[i][1], "---"), null,
                                              Integer.valueOf(Res.getString(commands[i][2]).charAt(0)),
                                              (javax.swing.Icon) null, null, true);
        action.addController(UIController.getInstance());
        toolbar.add(action);
      }
      updateToolbar();
    }
    return toolbar;
  }

  /** The tool bar's commands act in the editor's context: the editor as view, with its selection. */
  private void updateToolbar()
  {
    View editor = owner();
    if (toolbar == null || editor == null)
      return;
    oracle.ide.Context context = (editor.getContext() != null) ? new oracle.ide.Context(editor.getContext()) : new oracle.ide.Context();
    context.setView(editor);
    context.setSelection(editor.getSelection());
    toolbar.putClientProperty(oracle.ide.controller.IdeAction.CONTEXT_PROPERTY, context);
    Component[] buttons = toolbar.getComponents();
    for (int i = 0; i < buttons.length; i++)
    {
      if (buttons[i] instanceof javax.swing.AbstractButton
          && ((javax.swing.AbstractButton) buttons[i]).getAction() instanceof oracle.ide.controller.IdeAction)
        ((oracle.ide.controller.IdeAction) ((javax.swing.AbstractButton) buttons[i]).getAction()).updateAction(context);
    }
  }

  public oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant getLayoutAssistant(CmtModelNode container)
  {
    Object live = (container != null && container.getSubcomponent() != null)
      ? container.getSubcomponent().getLiveInstance() : null;
    if (!(live instanceof Container))
      return null;
    String layout = (((Container) live).getLayout() != null) ? ((Container) live).getLayout().getClass().getName() : "null";
    // a container that lays its children out itself has its assistant by its own class
    if (UIManager.getLayoutAssistant(live.getClass().getName()) instanceof InnerAssistant)
      layout = live.getClass().getName();
    return UIEditorAddin.getLayoutAssistant(layout);
  }

  /** Selects, in the model's source, the node of the deepest component at the point of the feedback layer. */
  void select(Point p)
  {
    CmtModel model = getModel();
    if (shown == null || !(model instanceof UIModel))
      return;
    Point q = SwingUtilities.convertPoint(contentPane, p, shown);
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
