/*
 * A leaf in the EL picker tree for one tag-library function, which inserts a call to that function
 * into a text component at a JSP location. The method name comes from the function signature and
 * is qualified with the prefix the page binds to the parent library's URI. Only the argument
 * separators are kept, so the user fills in the arguments. A new EL expression is opened unless
 * the caret already sits inside one, and the caret is then placed just after the opening
 * parenthesis.
 */
package oracle.jdevimpl.webapp.jsp.functions;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeNode;

import oracle.bali.xml.util.NamespaceUtils;
import oracle.ide.Context;
import oracle.ide.model.DefaultDisplayable;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.tree.AbstractELProvidersTreeNode;
import oracle.jdeveloper.xml.j2ee.tld.Function;
import oracle.jdevimpl.webapp.jsp.el.JspLocation;

public class FunctionsTreeNode extends AbstractELProvidersTreeNode
{
  public FunctionsTreeNode(TreeNode parent, Function function)
  {
    super(parent, new InternalDisplayable(function));
    m_Function = function;
  }
  
  public boolean canInsert(Context context, Object location, ELType elType)
  {
    return location instanceof JspLocation;
  }

  public void doInsert(Context context, Object location, ELType elType, boolean isBeginExpression, String startExpr, JTextComponent jtxtCom)
  {
    // The name lies between the first space and the following '('. For example, "java.lang.String
    // upper(java.lang.String)" gives "upper".
    String function = m_Function.getFunctionSignature();
    int ind = function.indexOf(' ');
    int lbDelimIndex = function.indexOf('(', ind);
    String methodName = function.substring(ind, lbDelimIndex).trim();
    String jspFunctionNamespacePrefix = null;
    // Find out the namespace prefix currently being used for this jsp function
    JspLocation jspLocation = ((JspLocation)location);
    Map currentNamespacesMap = NamespaceUtils.getPrefixesInScope(jspLocation.getNode());
    // The cast requires the parent node to be a LibraryFunctionsTreeNode.
    String uri = ((LibraryFunctionsTreeNode)getParent()).getJspLibrary().getURI();
    Iterator nsMapIterator = currentNamespacesMap.entrySet().iterator();
    while (nsMapIterator.hasNext()) 
    {
      Map.Entry nsMapEntry = (Map.Entry)nsMapIterator.next();
      // The first non-empty prefix bound to the URI, in map iteration order, wins. If only an
      // empty prefix matches, the name is inserted unqualified.
      if (nsMapEntry.getValue().equals(uri)) 
      {
        // Only a non-empty prefix is used to qualify the jsp function
        String namespacePrefix = (String)nsMapEntry.getKey();
        if (namespacePrefix.length() != 0)
        {
          jspFunctionNamespacePrefix = namespacePrefix + ":";
          break;
        }
      }
    }
    StringBuffer insertedText =  new StringBuffer();
    if (jspFunctionNamespacePrefix != null) 
    {
      insertedText.append(jspFunctionNamespacePrefix);
    }
    insertedText.append(methodName);
    insertedText.append('(');
    int cursorPosition = insertedText.length();
    // Argument types are dropped and only whitespace and commas are kept, so "(int, int)" becomes
    // "(, )".
    for (int i = lbDelimIndex + 1; i < function.length(); i++)
    {
      char ch = function.charAt(i);
      if (Character.isWhitespace(ch) || ch == ',')
      {
        insertedText.append(ch);
      }
    }
    insertedText.append(')');
    // This is now the distance from the end back to just after '('. For example, "fn:upper(,)"
    // minus "fn:upper(" gives 11 - 9 = 2.
    cursorPosition = insertedText.length() - cursorPosition;
    String insertStr = insertedText.toString();
    try
    {
      int caretPos = jtxtCom.getSelectionStart();
      String txt = jtxtCom.getText(0, caretPos);
      boolean existingEL = isBeginExpression;
      // Without the caller's hint, the caret counts as inside an expression when the last
      // startExpr before it comes after the last '}', or when there is no '}' at all.
      if (!existingEL) 
      {
        int ind1 = txt.lastIndexOf(startExpr);
        if (ind1 != -1)
        {
          int ind2 = txt.lastIndexOf("}");
          if (ind2 < ind1) 
          {
            existingEL = true;
          }
        }
      }
      
      if (!existingEL) 
      {
        insertStr = startExpr + insertStr + "}";
        // The added closing brace lies past the caret target, so the distance grows by one.
        cursorPosition++;
      }
      else 
      {
        int len = txt.length();
        if (len > 0) 
        {
          if (!Character.isWhitespace(txt.charAt(len - 1))) 
          {
            // Inside an expression, a space separates the call from a preceding non-space
            // character; this does not change the distance from the end.
            insertStr = ' ' + insertStr;
          }
        }
      }
    }
    catch (BadLocationException ble)
    {
    }
    // If reading the text fails, the call is inserted as built, without EL wrapping.
    jtxtCom.replaceSelection(insertStr);
    // After replacement the caret sits at the end of the inserted text, and stepping back by the
    // distance puts it right after '('.
    int pos = jtxtCom.getSelectionEnd() - cursorPosition;
    jtxtCom.setSelectionStart(pos);
    jtxtCom.setSelectionEnd(pos);
    jtxtCom.requestFocus();
  }

  protected Vector lazilyGetChildren()
  {
    // A function entry never has children.
    return new Vector();
  }

  private final Function m_Function;
  
  private static final class InternalDisplayable extends DefaultDisplayable 
  {
    public InternalDisplayable(Function function)
    {
      m_Function = function;
    }

    public Icon getIcon() 
    {
      return null; 
    }

    public String getShortLabel()
    {
      String ret = m_Function.getDisplayName();
      if (ret == null)
      {
        // Falls back to the raw signature when the function has no display name.
        ret = m_Function.getFunctionSignature();
      }
      return ret;
    }
    
    private final Function m_Function;    
  }
}
