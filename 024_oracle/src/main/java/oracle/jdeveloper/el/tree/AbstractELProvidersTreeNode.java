package oracle.jdeveloper.el.tree;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.jdeveloper.el.ELType;

/**
 * Tree node whose children are fetched once, on first query, and then sorted by label. The sorted
 * list is cached for the life of the node and is never reloaded.
 */
public abstract class AbstractELProvidersTreeNode implements TreeNode
{
  protected AbstractELProvidersTreeNode(final TreeNode parent, final Displayable displayable)
  {
    m_Parent = parent;
    m_Displayable = displayable;
  }

  public final Displayable getDisplayable()
  {
    return m_Displayable;
  }

  /**
   * Answer whether the receiving node can be inserted in the EL text component
   *
   * @param context    the context
   * @param location   the contextual location
   * @param elType     the EL type
   * @return a flag indicating if the insertion is possible
   */
  public boolean canInsert( Context context, Object location, ELType elType )
  {
    return false;
  }

  /**
   * Insert the receiving node in the EL text component
   *
   * @param context                   the context
   * @param location                  the contextual location
   * @param elType                    the EL type
   * @param editingBodyOfExpression   whether the caret is inside an expression
   * @param expressionStart           the start of the expression
   * @param elTextComponent           the EL text component
   */
  public void doInsert( Context context, Object location, ELType elType,
                        boolean editingBodyOfExpression,
                        String expressionStart, JTextComponent elTextComponent )
  {
  }

  /**
   * Called at most once per node. The returned Vector is sorted in place and kept as the child
   * list, so it must not be null.
   */
  protected abstract Vector lazilyGetChildren();

  public final TreeNode getChildAt(final int childIndex)
  {
    loadChildrenIfNecessary();
    return (TreeNode)m_Children.get(childIndex);
  }

  public final int getChildCount()
  {
    loadChildrenIfNecessary();
    return m_Children.size();
  }

  public final TreeNode getParent()
  {
    return m_Parent;
  }

  public final int getIndex(final TreeNode node)
  {
    loadChildrenIfNecessary();
    return m_Children.indexOf(node);
  }

  /**
   * Always true, even when the loaded list is empty; isLeaf is what decides leaf status.
   */
  public final boolean getAllowsChildren()
  {
    return true;
  }

  public final boolean isLeaf()
  {
    loadChildrenIfNecessary();
    return m_Children.isEmpty();
  }

  public final Enumeration children()
  {
    loadChildrenIfNecessary();
    return m_Children.elements();
  }

  /**
   * Every child accessor goes through here, so counts, indices and enumeration all see the same
   * sorted list.
   */
  private void loadChildrenIfNecessary()
  {
    if (m_Children == null)
    {
      m_Children = lazilyGetChildren();
      Comparator comparator = new Comparator()
      {
        public int compare(Object o1, Object o2)
        {
          // The sort key is the short label when a displayable is present, otherwise toString.
          // compareTo is case-sensitive, so "Zeta" sorts before "alpha".
          String s1 = o1.toString(), s2 = o2.toString();
          if (o1 instanceof AbstractELProvidersTreeNode)
          {
            Displayable d = (( AbstractELProvidersTreeNode)o1).getDisplayable();
            if (d != null)
              s1 = d.getShortLabel();
          }
          if (o2 instanceof AbstractELProvidersTreeNode)
          {
            Displayable d = (( AbstractELProvidersTreeNode)o2).getDisplayable();
            if (d != null)
              s2 = d.getShortLabel();
          }
          return s1.compareTo(s2);
        }

        public boolean equals( Object o)
        {
          return o == this;
        }
      };
      Collections.sort(m_Children, comparator);
    }
  }

  private Vector m_Children;
  private final TreeNode m_Parent;
  private final Displayable m_Displayable;
}
