package oracle.jdevimpl.webapp.css.explorer;

import javax.swing.Icon;

import oracle.javatools.buffer.OffsetMark;

/**
 * An @import of the style sheet, shown by the URI it imports.
 */
public class CSSImportNode
  extends CSSExplorerNode
{
  CSSImportNode(CSSExplorer explorer, String uri, OffsetMark startOffset, OffsetMark endOffset)
  {
    super(explorer, startOffset, endOffset);
    this.uri = uri;
  }

  public String getShortLabel()
  {
    return uri;
  }

  public Icon getIcon()
  {
    return CSSExplorerArb.getIcon(8);
  }

  private final String uri;
}
