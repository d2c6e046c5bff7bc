/*
 * Keeps a style sheet's parse errors as ErrorNode children, in the order they were added. Each
 * child is a CSSExplorerNode labeled by its message. release releases every child and empties the
 * list.
 */
package oracle.jdevimpl.webapp.css.explorer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.DefaultElement;
import oracle.javatools.buffer.OffsetMark;

/**
 * The group of the errors the parser reported in the style sheet, each at its place.
 */
public class CSSErrorsNode
  extends DefaultElement
{
  public CSSErrorsNode(CSSExplorer explorer)
  {
    this.explorer = explorer;
  }

  void add(String message, OffsetMark at)
  {
    errors.add(new ErrorNode(explorer, message, at));
  }

  public boolean hasErrors()
  {
    return !errors.isEmpty();
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    return errors.iterator();
  }

  public String getShortLabel()
  {
    return "Errors";
  }

  public void release()
  {
    // Each child is released before the list is cleared, so the next build starts with no errors.
    for (int i = 0; i < errors.size(); i++)
      ((ErrorNode)errors.get(i)).release();
    errors.clear();
  }

  /**
   * One error: its message, at the place it was found.
   */
  static class ErrorNode
    extends CSSExplorerNode
  {
    ErrorNode(CSSExplorer explorer, String message, OffsetMark at)
    {
      // The same mark is passed as both start and end, because an error has a place but no span.
      super(explorer, at, at);
      this.message = message;
    }

    public String getShortLabel()
    {
      return message;
    }

    public Icon getIcon()
    {
      return CSSExplorerArb.getIcon(9);
    }

    private final String message;
  }

  private final CSSExplorer explorer;
  private final List errors = new ArrayList();
}
