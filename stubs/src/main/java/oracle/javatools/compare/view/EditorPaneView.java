// Stand-in for the compare library's side-by-side view: the two texts in editor panes, stepping through the differences.
package oracle.javatools.compare.view;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.DifferenceBlock;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.compare.algorithm.text.TextCompareModel;
import oracle.javatools.editor.BasicEditorPane;

public class EditorPaneView implements CompareView, NavigableView
{
  private TextCompareModel model;
  private final BasicEditorPane first = new BasicEditorPane();
  private final BasicEditorPane second = new BasicEditorPane();
  private final JPanel panel = new JPanel(new GridLayout(1, 2));
  private int current = -1;

  public EditorPaneView(TextCompareModel model)
  {
    this.model = model;
    show(first, ContributorKind.FIRST);
    show(second, ContributorKind.SECOND);
    panel.add(new JScrollPane(first));
    panel.add(new JScrollPane(second));
    // the pane last clicked (with either button) or focused is the current one
    for (final BasicEditorPane pane : new BasicEditorPane[] { first, second })
    {
      pane.addMouseListener(new java.awt.event.MouseAdapter()
      {
        public void mousePressed(java.awt.event.MouseEvent e)
        {
          currentPane = pane;
        }
      });
      pane.addFocusListener(new java.awt.event.FocusAdapter()
      {
        public void focusGained(java.awt.event.FocusEvent e)
        {
          currentPane = pane;
        }
      });
    }
  }

  private void show(BasicEditorPane pane, ContributorKind kind)
  {
    TextBuffer buffer = ((TextCompareContributor) model.getContributor(kind)).getTextBuffer();
    pane.setText(buffer.getString(0, buffer.getLength()));
    pane.setEditable(false);
  }

  public CompareModel getModel()
  {
    return model;
  }

  public Component getComponent()
  {
    return panel;
  }

  private BasicEditorPane currentPane = second;

  /** The pane last clicked or focused, at first the second side. */
  public BasicEditorPane getCurrentEditorPane()
  {
    return currentPane;
  }

  /** Copy and select-all of the current pane, named as the host's edit items. */
  public Action[] getEditActions()
  {
    return new Action[] {
      new AbstractAction("Copy")
      {
        public void actionPerformed(ActionEvent e)
        {
          getCurrentEditorPane().copy();
        }
      },
      new AbstractAction("Select All")
      {
        public void actionPerformed(ActionEvent e)
        {
          BasicEditorPane pane = getCurrentEditorPane();
          pane.requestFocusInWindow(); // the selection shows in the focused pane
          pane.selectAll();
        }
      } };
  }

  /** The index of the difference shown now, -1 before the first. */
  public int getCurrentDifference()
  {
    return current;
  }

  public boolean hasNextDifference()
  {
    return current + 1 < model.getDifferenceCount();
  }

  public boolean hasPreviousDifference()
  {
    return current > 0;
  }

  public boolean goToNextDifference()
  {
    if (!hasNextDifference())
      return false;
    goTo(current + 1);
    return true;
  }

  public boolean goToPreviousDifference()
  {
    if (!hasPreviousDifference())
      return false;
    goTo(current - 1);
    return true;
  }

  public void goToFirstDifference()
  {
    if (model.getDifferenceCount() > 0)
      goTo(0);
  }

  public void goToLastDifference()
  {
    if (model.getDifferenceCount() > 0)
      goTo(model.getDifferenceCount() - 1);
  }

  private void goTo(int index)
  {
    current = index;
    DifferenceBlock block = model.getDifferenceBlocks()[index];
    caretToLine(first, block.getFirstStart(), block.getFirstLength());
    caretToLine(second, block.getSecondStart(), block.getSecondLength());
  }

  /** Puts the caret at the line's start and marks the difference's lines, moving the pane's one mark there. */
  private static void caretToLine(BasicEditorPane pane, int line, int length)
  {
    Element root = pane.getDocument().getDefaultRootElement();
    Element row = root.getElement(Math.min(line, root.getElementCount() - 1));
    if (row != null)
      pane.setCaretPosition(row.getStartOffset());
    Object mark = pane.getClientProperty(EditorPaneView.class);
    if (mark != null)
      pane.getHighlighter().removeHighlight(mark);
    pane.putClientProperty(EditorPaneView.class, null);
    if (row == null || length <= 0)
      return;
    int end = root.getElement(Math.min(line + length - 1, root.getElementCount() - 1)).getEndOffset();
    try
    {
      pane.putClientProperty(EditorPaneView.class, pane.getHighlighter().addHighlight(row.getStartOffset(),
        Math.min(end, pane.getDocument().getLength()), new javax.swing.text.DefaultHighlighter.DefaultHighlightPainter(MARK)));
    }
    catch (BadLocationException e)
    {
      // not reached: the offsets lie within the pane's text
    }
  }

  /** The colour of the difference gone to. */
  private static final java.awt.Color MARK = new java.awt.Color(200, 220, 255);

  public void setModel(CompareModel model)
  {
    this.model = (TextCompareModel) model;
    show(first, ContributorKind.FIRST);
    show(second, ContributorKind.SECOND);
    current = -1;
  }
}
