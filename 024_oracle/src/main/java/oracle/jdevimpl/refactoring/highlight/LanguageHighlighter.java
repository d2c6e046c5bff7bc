// The base of the highlighters of one language that
// HighlightControler holds and HighlighPlugin asks, in each editor whose node they can handle.
package oracle.jdevimpl.refactoring.highlight;

import oracle.ide.Context;
import oracle.ide.model.Node;

public abstract class LanguageHighlighter
{
  private Context _context;

  /** Whether this highlighter handles the node an editor shows. */
  public abstract boolean canHighlight(Node node);

  /**
   * Highlights, through plugin, what relates to the selection (or, where startOffs equals endOffs,
   * to the element at the caret) in the editor of context.
   */
  public abstract void highlight(Context context, HighlighPlugin plugin, int startOffs, int endOffs);

  /** Called when an editor of context that this highlighter handles opens. */
  public void attach(Context context)
  {
    _context = context;
  }

  /** Called when that editor closes. */
  public void detach()
  {
    _context = null;
  }

  /** The context of the editor last attached, or null once detached. */
  protected Context getContext()
  {
    return _context;
  }
}
