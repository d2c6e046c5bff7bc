// Stand-in for the IDE's editor pane: a Swing text pane with highlight layers for plug-ins.
package oracle.javatools.editor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;

import oracle.javatools.editor.highlight.HighlightLayer;

public class BasicEditorPane extends JEditorPane
{
  private final List<HighlightLayer> layers = new ArrayList<HighlightLayer>();

  public synchronized HighlightLayer createHighlightLayer()
  {
    HighlightLayer layer = new HighlightLayer();
    layers.add(layer);
    return layer;
  }

  public synchronized void destroyHighlightLayer(HighlightLayer layer)
  {
    layers.remove(layer);
  }

  /** The number of lines of the document. */
  public int getLineCount()
  {
    return getDocument().getDefaultRootElement().getElementCount();
  }
}
