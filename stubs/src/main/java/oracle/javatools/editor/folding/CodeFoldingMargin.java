// Stand-in for the IDE's code editor folding: the margin beside an editor pane that shows and toggles its folding blocks (the pane shows a folded block's lines still).
package oracle.javatools.editor.folding;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import oracle.javatools.editor.BasicEditorPane;

public class CodeFoldingMargin extends JComponent
{
  private CodeFoldingModel model;

  public CodeFoldingMargin(CodeFoldingModel model)
  {
    this.model = model;
  }

  public CodeFoldingModel getModel()
  {
    return model;
  }

  public void setModel(CodeFoldingModel model)
  {
    this.model = model;
  }

  public void setExpansionState(FoldingBlock block, boolean expanded)
  {
    block.setExpanded(expanded);
  }

  /** Expands every block that holds offset, so the text there shows. */
  public void expandEnclosingBlocks(int offset)
  {
    if (model == null)
      return;
    model.readLock();
    try
    {
      if (model.getRoot() instanceof FoldingBlock)
        expandEnclosing((FoldingBlock) model.getRoot(), offset);
    }
    finally
    {
      model.readUnlock();
    }
  }

  private static final int BOX = 9;

  private BasicEditorPane editorPane;
  private CodeFoldingProvider provider;

  /**
   * Shows the blocks beside pane's lines (a box with - on an unfolded block's first line, + on a folded
   * one's); a click on a box folds or unfolds its block, a right-click shows provider's menu.
   */
  void attach(BasicEditorPane pane, CodeFoldingProvider provider)
  {
    editorPane = pane;
    this.provider = provider;
    pane.addComponentListener(new ComponentAdapter()
    {
      public void componentResized(ComponentEvent e)
      {
        revalidate();
        repaint();
      }
    });
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        if (e.isPopupTrigger())
          showMenu(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        if (e.isPopupTrigger())
          showMenu(e);
      }

      public void mouseClicked(MouseEvent e)
      {
        FoldingBlock block = model == null ? null : blockAt(e.getY());
        if (SwingUtilities.isLeftMouseButton(e) && block != null)
        {
          setExpansionState(block, !block.isExpanded());
          repaint();
        }
      }
    });
  }

  private void showMenu(MouseEvent e)
  {
    JPopupMenu menu = provider.getPopupMenu();
    // its commands work on the editor showing the pane
    menu.putClientProperty(oracle.ide.controller.IdeAction.CONTEXT_PROPERTY, oracle.ide.ceditor.CodeEditor.getContext(editorPane));
    menu.show(this, e.getX(), e.getY());
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(BOX + 5, editorPane == null ? 0 : editorPane.getHeight());
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (model == null || editorPane == null)
      return;
    model.readLock();
    try
    {
      if (model.getRoot() instanceof FoldingBlock)
        paintBlocks(g, (FoldingBlock) model.getRoot());
    }
    finally
    {
      model.readUnlock();
    }
  }

  // the boxes of the blocks shown (those in a folded block are not), an unfolded one's line down to its end
  private void paintBlocks(Graphics g, FoldingBlock parent)
  {
    for (Iterator it = parent.getChildren(); it.hasNext(); )
    {
      FoldingBlock block = (FoldingBlock) it.next();
      Rectangle start = lineOf(block.getStartOffset());
      Rectangle end = lineOf(block.getEndOffset());
      if (start == null)
        continue;
      int x = 2;
      int y = start.y + (start.height - BOX) / 2;
      g.setColor(editorPane.getBackground()); // over the line of the block around it
      g.fillRect(x, y, BOX - 1, BOX - 1);
      g.setColor(Color.GRAY);
      g.drawRect(x, y, BOX - 1, BOX - 1);
      g.drawLine(x + 2, y + BOX / 2, x + BOX - 3, y + BOX / 2);
      if (!block.isExpanded())
        g.drawLine(x + BOX / 2, y + 2, x + BOX / 2, y + BOX - 3);
      else
      {
        if (end != null && end.y > start.y)
        {
          int endY = end.y + end.height / 2;
          g.drawLine(x + BOX / 2, y + BOX, x + BOX / 2, endY);
          g.drawLine(x + BOX / 2, endY, x + BOX - 1, endY);
        }
        paintBlocks(g, block);
      }
    }
  }

  /** The block shown whose first line is at y, or null. */
  private FoldingBlock blockAt(int y)
  {
    model.readLock();
    try
    {
      return model.getRoot() instanceof FoldingBlock ? blockAt((FoldingBlock) model.getRoot(), y) : null;
    }
    finally
    {
      model.readUnlock();
    }
  }

  private FoldingBlock blockAt(FoldingBlock parent, int y)
  {
    for (Iterator it = parent.getChildren(); it.hasNext(); )
    {
      FoldingBlock block = (FoldingBlock) it.next();
      Rectangle start = lineOf(block.getStartOffset());
      if (start != null && y >= start.y && y < start.y + start.height)
        return block;
      FoldingBlock inner = block.isExpanded() ? blockAt(block, y) : null;
      if (inner != null)
        return inner;
    }
    return null;
  }

  private Rectangle lineOf(int offset)
  {
    try
    {
      java.awt.geom.Rectangle2D r = editorPane.modelToView2D(Math.min(offset, editorPane.getDocument().getLength()));
      return r == null ? null : r.getBounds();
    }
    catch (BadLocationException e)
    {
      return null;
    }
  }

  private void expandEnclosing(FoldingBlock block, int offset)
  {
    for (Iterator it = block.getChildren(); it.hasNext(); )
    {
      FoldingBlock child = (FoldingBlock) it.next();
      if (child.getStartOffset() < offset && offset < child.getEndOffset())
      {
        child.setExpanded(true);
        expandEnclosing(child, offset);
      }
    }
  }
}
