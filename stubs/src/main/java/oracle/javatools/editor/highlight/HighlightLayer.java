// Stand-in for the IDE editor's highlight layer: the highlighted ranges one plug-in keeps in an editor.
package oracle.javatools.editor.highlight;

import java.util.ArrayList;
import java.util.List;

public class HighlightLayer
{
  private final List<HighlightedText> highlights = new ArrayList<HighlightedText>();

  public synchronized HighlightedText addHighlight(HighlightStyle style, int start, int end)
  {
    HighlightedText h = new HighlightedText(style, start, end);
    highlights.add(h);
    return h;
  }

  public synchronized void removeHighlight(HighlightedText h)
  {
    highlights.remove(h);
  }

  public synchronized void removeAllHighlights()
  {
    highlights.clear();
  }

  public synchronized List<HighlightedText> getHighlights()
  {
    return new ArrayList<HighlightedText>(highlights);
  }
}
