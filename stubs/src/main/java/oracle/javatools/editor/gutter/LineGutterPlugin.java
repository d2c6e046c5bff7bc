// Stand-in for the IDE's line-number gutter: a row header beside an editor pane, one line number a text line.
package oracle.javatools.editor.gutter;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;

import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;

public class LineGutterPlugin extends JComponent implements EditorPlugin
{
  private BasicEditorPane editor;

  public void install(BasicEditorPane editor)
  {
    this.editor = editor;
  }

  public void deinstall(BasicEditorPane editor)
  {
    this.editor = null;
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    repaint();
  }

  public Dimension getPreferredSize()
  {
    FontMetrics fm = getFontMetrics(editor != null ? editor.getFont() : getFont());
    int lines = editor != null ? Math.max(1, editor.getLineCount()) : 1;
    return new Dimension(fm.stringWidth(String.valueOf(lines)) + 8, lines * fm.getHeight());
  }

  protected void paintComponent(Graphics g)
  {
    if (editor == null)
      return;
    FontMetrics fm = g.getFontMetrics(editor.getFont());
    g.setFont(editor.getFont());
    for (int i = 0; i < editor.getLineCount(); i++)
      g.drawString(String.valueOf(i + 1), 4, (i + 1) * fm.getHeight() - fm.getDescent());
  }
}
