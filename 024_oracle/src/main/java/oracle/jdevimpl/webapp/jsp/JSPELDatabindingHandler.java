package oracle.jdevimpl.webapp.jsp;

import java.text.MessageFormat;
import java.util.logging.Level;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.JavaTypeManager;
import oracle.bali.xml.gui.base.binding.ELDatabindingHandler;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * JSP databinding handler
 */
public class JSPELDatabindingHandler extends ELDatabindingHandler
{
  /**
   * Stays null until the first databinding that needs it, then holds the loaded String class.
   */
  private static Class stringClass;

  /**
   * Sets or removes the EL databinding of the given node.
   *
   * @param context The XmlContext.
   * @param key The nodes XmlKey.
   * @param node The node to data bind.
   * @param owner The owner node for the given node, either the current element or
   *              the parent element if the node is a simple type element.
   * @param databound boolean indicating whether the element or attribute shall
   *                  be databound.
   */
  public void setDatabound(XmlContext context, XmlKey key, Node node, 
    Node owner, boolean databound)
  {
    // Passes this handler's EL character, such as # or $, so that its expressions are written and
    // recognised.
    JSPELDatabindingHandler.setDataboundImpl(context, key, node, owner,
      databound, getExpressionChar());
  }

  /**
   * Databinds the given node or removes its databinding.
   * <p>
   * @param context  the XML context
   * @param key      the XmlKey of the node whose data binding you're checking
   * @param node     the attribute or text node under which you're checking for
   *                   data binding (null if adding to owner element)
   * @param owner    the element that will contain the data bound value
   * @param databound true if we want to databind the given node; false if
   *                  we want to remove the databinding annotation.
   * @param expressionChar character that signifies EL (like # or $)
   */
  public static void setDataboundImpl(XmlContext context, 
                                      XmlKey key,
                                      Node node,
                                      Node owner,
                                      boolean databound,
                                      char expressionChar)
  {

    // The owner must be an element; this is checked before the DOM is read or changed.
    if (owner.getNodeType() != Node.ELEMENT_NODE) 
    { 
      throw new IllegalArgumentException("owner needs to be an element");
    }

    // The key's node type decides whether an attribute or a child element is written; for any
    // other type nothing in the DOM is changed.
    boolean attribute = key.getNodeType() == Node.ATTRIBUTE_NODE;
    boolean element   = key.getNodeType() == Node.ELEMENT_NODE;
    Element e         = (Element)owner;

    XmlMetadataResolver resolver = context.getModel().getXmlMetadataResolver();

    // get the value
    String value = null;
    if (node != null)
    {
      value = _getValue(node);
    }

    if (!databound)
    {
      // we want to remove the databinding 
      // go through the EL expressions in the value and pull them out
      String startStr = expressionChar + "{";
      // Each pass rewrites the first expression, so the loop ends when none is left or the syntax
      // check breaks out. For example, "abc #{'x'}" becomes "abc x".
      while (value.indexOf(startStr) != -1)
      {
        int start = value.indexOf(startStr);
        int end = value.indexOf("}", start);
        boolean removedIt = false;
        if (start != -1 && end != -1)
        {
          if (start > end)
          {
            // the syntax is wrong.  bail.
            break;
          }

          // start + 2 skips the EL character and the '{'.
          String expression = value.substring(start + 2, end);
          // trim the expression in case there's any extra space inside
          // the "#{...}" bits.
          expression = expression.trim();

          // also trim out the quotes, if the expression is "'...'"
          if (expression.indexOf('\'') == 0 && 
              expression.lastIndexOf('\'') == (expression.length()-1))
          {
            // need to strip out quotes
            expression = expression.substring(1, expression.length()-1);

            // an expression holding only the '\0' character stands for
            // the empty string
            if (expression.length() == 1 && expression.charAt(0) == 0)
            {
              expression = "";
            }
            expression = expression.trim();
          }


          // if the expression ends up being "", but there are spaces
          // on either side of the expression, it should be removed so we
          // don't leave extraneous spaces in the file
          if (expression.length() == 0 && start > 0)
          {
            // start > 0 guarantees that start - 1 is a valid index.
            char charBeforeExpression = value.charAt(start - 1);

            // only remove the expression "#{...}" and preceding space if
            // the expression is at the end of the value text, or if the 
            // "#{...}" bit is followed by a space as well.
            // Otherwise if we're in the middle of a String, e.g. "this 
            // #{value} thing", we leave it there so we don't crop out the 
            // "#{...}" and join up the ends of the string into "thisthing".
            boolean restIsBlank = false;
            if ((end + 1) >= value.length())
            {
              // there aren't any more characters at all.
              restIsBlank = true;
            }
            else
            {
              char charAfterExpression = value.charAt(end + 1);
              restIsBlank = Character.isWhitespace(charAfterExpression);
            }
            if (Character.isWhitespace(charBeforeExpression) && restIsBlank)
            {
              // Whitespace characters are present on both sides of this empty expression
              // remove it by cropping the string.
              String newValue = value.substring(0, start-1)
                                + value.substring(end+1, value.length());
              value = newValue;
              removedIt = true;
            }
          }

          if (!removedIt)
          {
            // copy in the non-EL component and add this expression's substring.
            // We should always do this except for in the case of a valid-but-blank 
            // expression (like "   #{'\0'}  " in a string by itself).
            String newValue = value.substring(0, start)
                              + expression
                              + value.substring(end+1, value.length());
            value = newValue;
          }
        }
        else
        {
          // just let the value be.
          break;
        }
      }

      // Values "", "null" and "'null'" mean empty and remove the node;
      // any other value must be valid for the type.
      if (!"".equals(value) && !"null".equals(value) && !"'null'".equals(value))
      {
        // The literal left after stripping must be valid for the node's simple type; otherwise an
        // IllegalArgumentException names the node and the value.
        SimpleType simpleType = resolver.getModifiedSimpleType(node, key, value);
        try
        {
          simpleType.validateValue(value);
        }
        catch (Exception ex)
        {
          MessageFormat formatter = new MessageFormat("Could not remove databinding on node {0} to value {1}.");
          Object [] args = new Object[] { key.getLocalName(), value };
          throw new IllegalArgumentException(formatter.format(args));
        }
        if (attribute)
        {
          DomUtils.setAttribute(e, key.getNamespace(), key.getLocalName(), value);
        }
        else if (element)
        {
          if (node != null)
          {
            DomUtils.setTextNodeValue(node, value);
          }
          else
          {
            // With no existing child, a new element is created and inserted inside the owner; an
            // insert failure is only logged.
            Element newTextNode = e.getOwnerDocument().createElementNS(
              key.getTargetNamespace(), key.getLocalName());
            DomUtils.setTextNodeValue(newTextNode, value);
          
            DomPosition p = DomPositionFactory.inside(e);
            try
            {
              context.getModel().insertNode(newTextNode, p, false);
            }
            catch (XmlCommitException xce)
            {
              context.getLogger().log(Level.SEVERE, "couldn't insert simple type element", xce);
            }          
          }
        }
      }
      else
      {
        // we have a value that represents an empty value.
        if (attribute)
        {
          // Empty markers ("", "null", "'null'") remove the attribute or element instead of
          // writing a value.
          e.removeAttributeNS(key.getNamespace(), key.getLocalName());
        }
        else if (element)
        {
          //@todo ought to support xml:nil
          e.removeChild(node);
        }
        // else, this is an invalid simple type element. do nothing.
      }
    }
    else // databound == true
    {
      // node may be null here, when the value is added to the owner.
      SimpleType simpleType = resolver.getModifiedSimpleType(node, key, value);

      boolean isString = false; // true if the simple type maps to java.lang.String
      try
      {
        // isString is true only when the mapped Java type is String; a GrammarException leaves it
        // false.
        Class javaType = JavaTypeManager.getInstance().getJavaClass(simpleType);
        isString =
          (javaType == null ? false :
           (stringClass != null ? stringClass :
            (stringClass = loadClass("java.lang.String"))).isAssignableFrom(javaType));
      }
      catch (GrammarException ge)
      {
        // the java type could not be determined; treat as not a String.
      }

      // fall back to the default value if there is no value
      if (value == null || "".equals(value))
      {
        // The metadata default may also be null.
        value = _getDefaultValue(context, key);
        // String types get the empty string if there is no default either
        if (isString)
        {
          if (value == null)
          {
            value = "";
          }
        }
      }

      // Non-String types without a value become "#{null}"; everything else
      // gets the empty-string expression "#{'\0'}" appended.
      if (!isString && value == null)
      {
        // Example with '#': an int with no value and no default becomes "#{null}", which removal
        // turns back into "null" and then deletes the node.
        value = expressionChar+"{null}";
      }
      else
      {
        // Examples: "abc" becomes "abc#{'\0'}", and a String with no value becomes "#{'\0'}".
        // Removal strips the '\0' expression again, giving back "abc".
        value += expressionChar+"{'\0'}";
      }

      // Resolved again because the modified type may depend on the new value.
      simpleType = resolver.getModifiedSimpleType(node, key, value);

      try
      {
        simpleType.validateValue(value);
      }
      catch (Exception ex)
      {
        MessageFormat formatter = new MessageFormat("Could not databind node {0} to value {1}.");
        Object [] args = new Object[] { key.getLocalName(), value };
        throw new IllegalArgumentException(formatter.format(args));
      }

      if (attribute)
      {
        DomUtils.setAttribute(e, key.getNamespace(), key.getLocalName(), value);
      }
      else if (element)
      {
        if (node != null)
        {
          DomUtils.setTextNodeValue(node, value);
        }
        else
        {
          Element newTextNode = e.getOwnerDocument().createElementNS(
            key.getTargetNamespace(), key.getLocalName());
          DomUtils.setTextNodeValue(newTextNode, value);
        
          DomPosition p = DomPositionFactory.inside(e);
          try
          {
            context.getModel().insertNode(newTextNode, p, false);
          }
          catch (XmlCommitException xce)
          {
            context.getLogger().log(Level.SEVERE, "couldn't insert simple type element", xce);
          }          
        }
      }
    }
  }

  /**
   * Returns null for nodes that are neither attributes nor elements.
   */
  private static String _getValue(Node node)
  {
    String value = null;
    if (node.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      value = node.getNodeValue();
    }
    else if (node.getNodeType() == Node.ELEMENT_NODE)
    {
      value = DomUtils.getTextNodeValue(node);
    }
    return value;
  }

  private static String _getDefaultValue(XmlContext xmlContext, XmlKey attrKey)
  {
    XmlMetadataResolver resolver = xmlContext.getModel().getXmlMetadataResolver();
    return resolver.getDefaultValue(attrKey);
  }


  /**
   * Utility method for dynamically loading a class. A {@link
   * NoClassDefFoundError} will be thrown if the specified class cannot
   * be loaded.
   * @param className the class name
   * @return the Class
   */
  static Class loadClass(String className)
  {
    Class cls = null;
    try
    {
      cls = Class.forName(className);
    }
    catch (ClassNotFoundException noClass)
    {
      throw new NoClassDefFoundError(noClass.getMessage());
    }

    return cls;
  }
}
