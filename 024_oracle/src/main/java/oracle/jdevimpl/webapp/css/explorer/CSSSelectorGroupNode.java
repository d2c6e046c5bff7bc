package oracle.jdevimpl.webapp.css.explorer;

import oracle.javatools.buffer.OffsetMark;

/**
 * A node of the CSS structure standing for a group of selectors that share one rule
 * (h1, h2 { ... }). The CSS add-in attaches its context menu to this type.
 */
public class CSSSelectorGroupNode
  extends CSSExplorerNode
{
  public CSSSelectorGroupNode(CSSExplorer explorer, OffsetMark startOffset, OffsetMark endOffset)
  {
    super(explorer, startOffset, endOffset);
  }
}
