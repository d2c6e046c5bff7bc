package oracle.jdevimpl.webapp.css.explorer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.DefaultElement;
import oracle.javatools.buffer.OffsetMark;

/**
 * The group of the style sheet's selectors, one node a selector in source order (a rule with
 * several selectors gives several nodes).
 */
public class CSSSelectorsNode
  extends DefaultElement
{
  public CSSSelectorsNode(CSSExplorer explorer)
  {
    this.explorer = explorer;
  }

  /**
   * Where a selector stands: its text, and the rule (from its '{') it selects for.
   */
  public static class SelectorWithPosition
  {
    public SelectorWithPosition(OffsetMark startOffset, OffsetMark endOffset, OffsetMark ruleOffset)
    {
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.ruleOffset = ruleOffset;
    }

    final OffsetMark startOffset;
    final OffsetMark endOffset;
    final OffsetMark ruleOffset;
  }

  void add(CSSSelectorNode selector)
  {
    selectors.add(selector);
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    return selectors.iterator();
  }

  public String getShortLabel()
  {
    return "Selectors";
  }

  public void release()
  {
    for (int i = 0; i < selectors.size(); i++)
      ((CSSSelectorNode)selectors.get(i)).release();
    selectors.clear();
  }

  private final CSSExplorer explorer;
  private final List selectors = new ArrayList();
}
