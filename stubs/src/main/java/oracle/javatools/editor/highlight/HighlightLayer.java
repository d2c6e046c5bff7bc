// Stand-in for the IDE editor's highlight layer: the highlighted ranges one plug-in keeps in an editor.
package oracle.javatools.editor.highlight;

import java.util.ArrayList;
import java.util.List;

public class HighlightLayer
{
  private final List<HighlightedText> highlights = new ArrayList<HighlightedText>();

  /** The editor that paints this layer (repainted when its highlights change), or null. */
  private final java.awt.Component owner;

  public HighlightLayer(java.awt.Component owner)
  {
    this.owner = owner;
  }

  private void changed()
  {
    if (owner != null)
      owner.repaint();
  }

  public synchronized HighlightedText addHighlight(HighlightStyle style, int start, int end)
  {
    HighlightedText h = new HighlightedText(style, start, end);
    highlights.add(h);
    changed();
    return h;
  }

  public synchronized void removeHighlight(HighlightedText h)
  {
    highlights.remove(h);
    changed();
  }

  public synchronized void removeAllHighlights()
  {
    highlights.clear();
    lineHighlights.clear();
    changed();
  }

  public synchronized List<HighlightedText> getHighlights()
  {
    return new ArrayList<HighlightedText>(highlights);
  }

  // highlights of whole lines (a separator drawn along a line), by line number from 0
  private final java.util.Map<Integer, HighlightStyle> lineHighlights = new java.util.TreeMap<Integer, HighlightStyle>();

  public synchronized void addLineHighlight(HighlightStyle style, int line)
  {
    lineHighlights.put(line, style);
  }

  public synchronized java.util.Map<Integer, HighlightStyle> getLineHighlights()
  {
    return new java.util.TreeMap<Integer, HighlightStyle>(lineHighlights);
  }
}
