/*
 * Groups the style sheet's import nodes under one tree row, listed in the order add was called;
 * release has each child drop its text marks, then empties the list.
 */
package oracle.jdevimpl.webapp.css.explorer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.DefaultElement;

/**
 * The group of the style sheet's @import rules.
 */
public class CSSImportsNode
  extends DefaultElement
{
  public CSSImportsNode(CSSExplorer explorer)
  {
    this.explorer = explorer;
  }

  void add(CSSImportNode node)
  {
    imports.add(node);
  }

  public boolean hasChildren()
  {
    return !imports.isEmpty();
  }

  public boolean mayHaveChildren()
  {
    // Answers true even when no import was added; hasChildren reports whether any exist.
    return true;
  }

  public Iterator getChildren()
  {
    return imports.iterator();
  }

  public String getShortLabel()
  {
    return "Imports";
  }

  public void release()
  {
    for (int i = 0; i < imports.size(); i++)
      ((CSSImportNode)imports.get(i)).release();
    imports.clear();
  }

  private final CSSExplorer explorer;
  private final List imports = new ArrayList();
}
