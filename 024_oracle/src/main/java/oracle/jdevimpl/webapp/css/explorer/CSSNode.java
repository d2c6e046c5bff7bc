/*
 * Root explorer element for one CSS document that owns up to three lazily created group nodes:
 * errors, imports and selectors. Each group is shown as a child only while it has content. A parse
 * is bracketed by startDocument, which creates the child list, and endDocument, which reconciles
 * that list with the groups and then expands the selectors group. update uses the child list
 * without a null check, so startDocument must run before endDocument.
 */
package oracle.jdevimpl.webapp.css.explorer;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.explorer.TNode;
import oracle.ide.model.DefaultElement;

public class CSSNode extends DefaultElement
{
  private CSSExplorer explorer;
  private CSSErrorsNode errorsNode;
  private CSSImportsNode importsNode;
  private CSSSelectorsNode selectorsNode;

  private ArrayList children;

  public CSSNode(CSSExplorer explorer)
  {
    this.explorer = explorer;
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    // Before startDocument this returns null rather than an empty iterator.
    return children == null ? null : children.iterator();
  }

  public void release()
  {
    if (errorsNode != null)
      errorsNode.release();

    if (importsNode != null)
      importsNode.release();

    if (selectorsNode != null)
      selectorsNode.release();
  }

  public void startDocument()
  {
    if (children == null)
      children = new ArrayList();
  }

  public void endDocument()
  {
    // update runs first so that a newly added selectors group is already in the tree when expand
    // looks up its tree node.
    update();
    expand();
  }

  public CSSErrorsNode getErrorsNode()
  {
    if (errorsNode == null)
    {
      errorsNode = new CSSErrorsNode(explorer);
    }
    
    return errorsNode;
  }

  public CSSImportsNode getImportsNode()
  {
    if (importsNode == null)
    {
      importsNode = new CSSImportsNode(explorer);
    }

    return importsNode;
  }

  public CSSSelectorsNode getSelectorsNode()
  {
    if (selectorsNode == null)
    {
      selectorsNode = new CSSSelectorsNode(explorer);
    }

    return selectorsNode;
  }

  protected void expand()
  {
    if (selectorsNode != null)
    {
      TNode tNode = explorer.findTNode(selectorsNode);
      if (tNode != null)
        explorer.expand(tNode, true);
    }
  }

  private void update()
  {
    boolean changed = false;
    // Insert position for the groups that must lead the list. On an empty list with errors present
    // and imports non-empty, errors go to 0, imports to 1, and selectors is appended at 2.
    int index = 0;

    if (errorsNode != null)
    {
      if (errorsNode.hasErrors())
      {
        if (!children.contains(errorsNode))
        {
          children.add(index++, errorsNode);
          changed = true;
        }
      }
      else if (children.contains(errorsNode))
      {
        children.remove(errorsNode);
        changed = true;
      }
    }

    if (importsNode != null)
    {
      if (!importsNode.hasChildren())
      {
        if (children.contains(importsNode))
        {
          changed = true;
          children.remove(importsNode);
        }
      }
      else if (!children.contains(importsNode))
      {
        changed = true;
        children.add(index++, importsNode);
      }
    }

    if (selectorsNode != null)
    {
      // The selectors group is shown whenever it exists, even with no selectors, and is never
      // removed here.
      if (!children.contains(selectorsNode))
      {
        changed = true;
        children.add(selectorsNode);
      }
    }

    // The explorer tree is refreshed only when the child list actually changed.
    if (changed)
    {
      TNode theNode = explorer.findTNode(this);
      if (theNode != null)
        explorer.refresh(theNode);
    }
  }
}
