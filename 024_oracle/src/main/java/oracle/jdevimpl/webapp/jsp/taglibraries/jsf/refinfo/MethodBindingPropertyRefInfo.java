/*
 * Describes the method named by a JSF "#{...}" expression for reference tracking. The factory
 * resolves all tokens but the last as an EL property and succeeds only when that property's type
 * is a class the project's JavaManager can find; that type becomes the owning class. The last
 * token is the method name, which getMethodName reads and setMethodName rewrites, while return and
 * parameter types come from the MethodBinding supplied at creation.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.refinfo;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.java.MethodJavaInfo;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.Property;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;

public class MethodBindingPropertyRefInfo extends MethodJavaInfo
{
  private final String        m_FullyQualifiedClassName;
  private final MethodBinding m_MethodBinding;
  
  /**
   * Returns null when the text is not wrapped in "#{" and "}", has a single token, names no
   * resolvable property, or the property type is unknown; any exception also ends in null.
   */
  public static MethodBindingPropertyRefInfo getMethodBindingPropertyRefInfo(String el, MethodBinding methodBinding, JDevXmlContext xmlContext)
  {
    
    try
    {
      if (el.startsWith("#{") && el.endsWith("}"))
      {
        String expression = el.substring(2, el.length() - 1);
        
        ELManager elmgr = ELManager.getELManager();
        
        List tokens = elmgr.tokenizeExpression(expression);
        
        // Copied so the last token can be dropped without altering the list the tokenizer
        // returned.
        tokens = new ArrayList(tokens);
        
        final int len = tokens.size();
        
        if (len > 1)
        {
          // Dropping the method token leaves the object path, so that is what gets resolved as the
          // property.
          tokens.remove(len - 1);
          
          Property property = elmgr.getProperty(xmlContext.createContext(), null, ELType.JSF, tokens);
          
          if (null != property)
          {
            final JavaManager javaManager = JavaManager.getJavaManager(xmlContext.getProject());

            final String className = property.getType();
            
            if (null != className)
            {
              JavaClass javaClass = javaManager.getClass(className);
              
              if (null != javaClass)
              {
                return new MethodBindingPropertyRefInfo(className, methodBinding);
              }
            }
          }
        }
      }
    }
    catch (Exception e)
    {
    }
    
    return null;
  }
  
  /**
   * Strips the two leading and one trailing characters, assuming the "#{...}" form, and returns
   * the last token as the method name.
   */
  public String getMethodName(org.w3c.dom.Node refNode)
  {
    String value = refNode.getNodeValue();
    
    String expression = value.substring(2, value.length() - 1);
    
    List tokens = ELManager.getELManager().tokenizeExpression(expression);
    
    return (String)tokens.get(tokens.size() - 1);
  }
  
  /**
   * Replaces only the last token and rebuilds the expression through ELManager, re-wrapped in "#{"
   * and "}"; oldMethodName is not consulted.
   */
  public void setMethodName(org.w3c.dom.Node refNode, String oldMethodName, String newMethodName)
  {
    String value = refNode.getNodeValue();
    
    String expression = value.substring(2, value.length() - 1);
    
    List tokens = ELManager.getELManager().tokenizeExpression(expression);
    
    tokens = new ArrayList(tokens);
    
    String oldName = (String)tokens.remove(tokens.size() - 1);
    
   
    tokens.add(newMethodName);
    
    String newExpression = "#{" + ELManager.getELManager().getExpression(tokens) + "}";
    
    refNode.setNodeValue(newExpression);
  }
  
  public String getMethodReturnType(XmlContext context, org.w3c.dom.Node refNode)
  {
    return m_MethodBinding.getReturnType();
  }
  
  /**
   * Takes element 0 of each inner array, so a binding with two parameters yields a two-element
   * array of those first entries.
   */
  public String[] getMethodParameters(XmlContext context, org.w3c.dom.Node refNode)
  {
    String[][] parameters = m_MethodBinding.getParameters();
    
    String[] ret = new String[parameters.length];
    
    for (int i = 0; i < parameters.length; i++)
    {
      ret[i] = parameters[i][0];
    }
    
    return ret;
  }
  
  public String getFullyQualifiedClassName(org.w3c.dom.Node refNode)
  {
    return m_FullyQualifiedClassName;
  }
  
  /**
   * The class comes from the resolved property type, so a class rename is not written back into
   * the expression.
   */
  public void setFullyQualifiedClassName(org.w3c.dom.Node refNode, String oldClassName, String newClassName)
  {
    // Intentionally does nothing.
  }
  
  public int getErrorLevel()
  {
    return 2;
  }
  
  /**
   * Private, so instances come only from the factory after the class has been resolved.
   */
  private MethodBindingPropertyRefInfo(String fullyQualifiedClassName, MethodBinding methodBinding)
  {
    m_FullyQualifiedClassName = fullyQualifiedClassName;
    m_MethodBinding = methodBinding;
  }
}
