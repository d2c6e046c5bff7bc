/*
 * Builds the subtree of one variable provider on demand. When this node is expanded, it asks the
 * provider for its variables, using the root's context, location and EL type. When a variable node
 * is expanded, it asks the provider for the properties under its token path, and this nests to any
 * depth. Each node keeps the tokens that name it, from the variable down; on insert, ELManager
 * turns them into the path text. The inner nodes share the outer instance's root and provider.
 * Objects that are not Displayable are wrapped so they show by toString.
 */
package oracle.jdeveloper.el.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.VariableProvider;

/**
 * The node of one variable provider in the EL providers tree: its children are the variables the
 * provider offers in the tree's context, and theirs the properties of each variable.
 */
class VariableProviderTreeNode
  extends AbstractELProvidersTreeNode
{
  VariableProviderTreeNode(RootTreeNode root, VariableProvider provider)
  {
    super(root, provider);
    m_Root = root;
    m_Provider = provider;
  }

  protected Vector lazilyGetChildren()
  {
    Vector result = new Vector();
    // Context, location and type are read from the root on each expansion, not stored when the
    // node is built.
    Iterator variables = m_Provider.getVariables(m_Root.getContext(), m_Root.getLocation(),
                                                 m_Root.getType()).iterator();
    while (variables.hasNext())
    {
      Object variable = variables.next();
      // A variable's token list holds just its own name. singletonList is immutable, so child
      // nodes copy it before adding to it.
      result.add(new VariableTreeNode(this, variable,
                                      Collections.singletonList(nameOf(variable))));
    }
    return result;
  }

  public String toString()
  {
    return m_Provider.getShortLabel();
  }

  /**
   * This name is both the node's token and its text in the inserted expression: a Displayable's
   * short label, otherwise toString.
   */
  private static String nameOf(Object variable)
  {
    return variable instanceof Displayable ? ((Displayable)variable).getShortLabel()
                                           : variable.toString();
  }

  /**
   * A variable, or a property of one: the tokens name it from the variable on.
   */
  private class VariableTreeNode
    extends AbstractELProvidersTreeNode
  {
    VariableTreeNode(TreeNode parent, Object variable, List tokens)
    {
      super(parent, displayableOf(variable));
      m_Tokens = tokens;
    }

    protected Vector lazilyGetChildren()
    {
      Vector result = new Vector();
      Iterator properties = m_Provider.getProperties(m_Root.getContext(), m_Root.getLocation(),
                                                     m_Root.getType(), m_Tokens).iterator();
      while (properties.hasNext())
      {
        Object property = properties.next();
        // Each child gets a copy one token longer than its parent's, so siblings never share a
        // list. For example, variable "a" gives ["a"] and its property "b" gives ["a","b"].
        List tokens = new ArrayList(m_Tokens);
        tokens.add(nameOf(property));
        result.add(new VariableTreeNode(this, property, tokens));
      }
      return result;
    }

    /**
     * Any variable or property node can be inserted, whatever the context, location or EL type.
     */
    public boolean canInsert(Context context, Object location, ELType elType)
    {
      return true;
    }

    /**
     * Inserts the expression of this variable or property at the caret: within an expression
     * only its path, else a whole expression.
     */
    public void doInsert(Context context, Object location, ELType elType,
                         boolean editingBodyOfExpression, String expressionStart,
                         JTextComponent elTextComponent)
    {
      String path = ELManager.getELManager().getExpression(m_Tokens);
      // When the body of an expression is being edited, only the path is inserted. Otherwise the
      // path is wrapped, e.g. expressionStart "#{" gives "#{" + path + "}".
      String text = editingBodyOfExpression ? path : expressionStart + path + "}";
      try
      {
        // The text goes in at the caret through the document, so any selected text stays in place.
        elTextComponent.getDocument().insertString(elTextComponent.getCaretPosition(), text, null);
      }
      catch (BadLocationException e)
      {
      }
    }

    public String toString()
    {
      // The label is the last token, i.e. the node's own name.
      return (String)m_Tokens.get(m_Tokens.size() - 1);
    }

    private final List m_Tokens;
  }

  /**
   * The wrapper takes its short and long labels and its tool tip from toString, and has no icon.
   */
  private static Displayable displayableOf(final Object o)
  {
    if (o instanceof Displayable)
      return (Displayable)o;
    return new Displayable()
    {
      public String getShortLabel() { return o.toString(); }
      public String getLongLabel() { return o.toString(); }
      public Icon getIcon() { return null; }
      public String getToolTipText() { return o.toString(); }
      public String toString() { return o.toString(); }
    };
  }

  private final RootTreeNode m_Root;
  private final VariableProvider m_Provider;
}
