/*
 * Wraps one EL variable or property returned by ELManager as a completion list entry. It remembers
 * the document range to replace and the token path that leads to the entry. Its display text comes
 * from either a String or a Displayable's short label. Its insertion string rebuilds the full
 * expression and adds a trailing dot so insight can continue.
 */
package oracle.jdeveloper.el.insight;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Displayable;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.jdeveloper.el.ELManager;

class VariableItem extends ListDataItem
{
  public VariableItem(Object variable, int start, int end, List tokenList)
  {
    super();

    m_Start = start;
    m_End = end;

    m_Variable = variable;
    m_TokenList = tokenList;
  }

  @Override
  public Icon getIcon()
  {
    return null;
  }

  @Override
  public String getDisplayText()
  {
    // Any object that is not a String must implement Displayable, or this cast throws
    // ClassCastException.
    return m_Variable instanceof String ? (String)m_Variable : ((Displayable)m_Variable).getShortLabel();
  }

  @Override
  public String getName()
  {
    return getDisplayText();
  }

  public final int getStart()
  {
    return m_Start;
  }
  
  public final int getEnd()
  {
    return m_End;
  }

  public String getInsertionString()
  {
    final String t = getDisplayText();
    // For example, path tokens A, B with display text C yield ELManager's expression for A, B, C
    // followed by '.', while an item with no path yields just C followed by '.'.
    if (m_TokenList != null && !m_TokenList.isEmpty())
    {
      List tokens = new ArrayList(m_TokenList);
      tokens.add(t);
      
      final String text = ELManager.getELManager().getExpression(tokens);
      return new StringBuffer().append(text).append('.').toString();
    }
    
    return new StringBuffer().append(t).append(".").toString();
  }
  
  public boolean retriggerAfterCompletion()
  {
    return true;
  }

  private final Object m_Variable;
  private final List m_TokenList;

  private final int m_Start;
  private final int m_End;
}
