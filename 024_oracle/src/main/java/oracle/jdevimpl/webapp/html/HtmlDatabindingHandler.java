/*
 * Toggles an HTML attribute between a plain value and a databound expression, and builds and
 * splits such expressions. setDatabound first checks that it has an attribute key and an element
 * owner. When binding, it wraps the current or default value, declares the JSTL core namespace in
 * the document and writes the validated result. When unbinding, it unwraps and trims the value and
 * writes it back, or removes the attribute when nothing meaningful is left. getDataboundExpression
 * and parseExpression are inverses over a dotted path, both keyed on the character from
 * getExpressionChar.
 */
package oracle.jdevimpl.webapp.html;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.JavaTypeManager;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.DatabindingHandler;
import oracle.jdevimpl.webapp.jsp.JspPrefixFixer;
import oracle.jdevimpl.webapp.jsp.JspXmlModel;
import oracle.jdevimpl.webapp.jsp.el.HTMLAttributeSpecialCaseUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * @todo do expressions need full treatment in here?
 * @todo do they need to be passed through each node?
 * @todo expressions should be unwrapped as soon as possible
 * and rewrapped only for final rendering.
 */
public class HtmlDatabindingHandler implements DatabindingHandler
{

  /**
   * Default expression start character, returned by getExpressionChar and so used by both
   * getDataboundExpression and parseExpression.
   */
  private static final char _CHAR = '$';

  /**
   * A true flag binds the attribute and false unbinds it. In either case a value that fails
   * validation against the attribute's simple type raises IllegalArgumentException naming the
   * attribute's local name and the value, and the attribute is not written.
   */
  public void setDatabound(XmlContext ctxt, XmlKey key, Node node,
                           Node owner, boolean flag)
  {
    if (key.getNodeType() != Node.ATTRIBUTE_NODE)
    {
      throw new IllegalArgumentException("can only databind attribute nodes");
    }
    if (owner.getNodeType() != Node.ELEMENT_NODE)
    {
      throw new IllegalArgumentException("owner needs to be an element");
    }
    Element ownerElement = (Element)owner;
    Attr attr = (Attr)node;
    XmlMetadataResolver mdResolver =
      ctxt.getModel().getXmlMetadataResolver();
    // node may be null when the attribute is not yet present; sValue is then null, and the binding
    // branch falls back to the grammar default.
    String sValue = (attr != null) ? attr.getValue() : null;
    if (flag) // wants to be bound
    {
      SimpleType modifiedType =
        mdResolver.getModifiedSimpleType(attr, key, sValue);
      boolean isString = false;
      try
      {
        // isString becomes true only when the type maps to a Java class assignable to String; if
        // the mapping throws GrammarException, the value is handled as non-String.
        Class cls = JavaTypeManager.getInstance().getJavaClass(modifiedType);
        isString = (cls != null) &&
          ((stringClass != null) ? stringClass :
           (stringClass = loadClass("java.lang.String"))).
          isAssignableFrom(cls);
      } catch (GrammarException ge) {
      }
      // Example: an empty String-typed attribute with no grammar default becomes "", which the
      // next step turns into the quoted literal ''; a non-String one with no default becomes
      // {null}.
      if ("".equals(sValue) || (sValue == null))
      {
        sValue = _getDefaultValue(ctxt, key);
        // if it's meant to be a String, set it to an empty String
        if (isString && (sValue == null))
        {
         sValue = "";
        }
        
      }
      // a missing non-String value becomes "{null}", an empty one is quoted
      sValue = (!isString && ((sValue == null))) ?
        "{null}" : 
        (sValue.length() != 0) ? sValue : "'" + sValue + "'";
      XmlModel model = ctxt.getModel();
      Document doc = model.getDocument();

      // The namespace is declared on the document unless gatherPrefixData already found a prefix
      // mapped to it, so repeated binding adds no duplicate declaration.
      String jstlCoreNS =
        XmlDomUtils.getJstlCoreNamespace(doc,
                                         "http://java.sun.com/jstl/core");
      JspPrefixFixer fixer =
        ((JspXmlModel)ctxt.getModel()).getJspPrefixFixer();
      HashMap nsToPrefix = new HashMap();
      HashSet usedPrefixes = new HashSet();
      fixer.gatherPrefixData(doc.getDocumentElement(), nsToPrefix,
                             usedPrefixes);
      if (!nsToPrefix.containsKey(jstlCoreNS))
      {
        fixer.addNamespace(jstlCoreNS, doc, null, nsToPrefix, usedPrefixes);
      }
      sValue = HTMLAttributeSpecialCaseUtils.wrapExpression(sValue);
      // getModifiedSimpleType takes the value as an argument, so the type is resolved again for
      // the wrapped expression before it is validated.
      modifiedType =
        mdResolver.getModifiedSimpleType(attr, key, sValue);
      try
      {
        modifiedType.validateValue(sValue);
      }
      catch (Exception e)
      {
        MessageFormat msgFormat =
          new MessageFormat("Could not databind attribute {0} " +
                            "to value {1}.");
        throw new IllegalArgumentException(msgFormat.format(new Object[]
          { key.getLocalName(), sValue }));
      }
      // The attribute is written only after validation succeeds, so a rejected value never reaches
      // the DOM.
      DomUtils.setAttribute((Element)owner, key.getNamespace(),
                            key.getLocalName(), sValue);
    }
    else // not databound
    {
      // Unbinding strips the expression wrapper and surrounding whitespace before choosing between
      // removal and rewrite.
      sValue = HTMLAttributeSpecialCaseUtils.unwrapExpression(sValue);
      sValue = sValue.trim();
      // empty or null-like values remove the attribute altogether
      if ("".equals(sValue) ||
          "'null'".equals(sValue) | "''".equals(sValue))
      {
        // An attribute whose unwrapped value is empty, 'null' or '' is removed rather than stored
        // as an empty literal.
        ownerElement.removeAttributeNS(key.getNamespace(),
                                       key.getLocalName());
      }
      else
      {
        SimpleType modifiedType =
          mdResolver.getModifiedSimpleType(attr, key, sValue);
        try
        {
          modifiedType.validateValue(sValue);
        }
        catch (Exception e)
        {
          MessageFormat msgFormat =
            new MessageFormat("Could not remove databinding " +
                              "on attribute {0} to value {1}.");
          throw new IllegalArgumentException(msgFormat.format(new Object[]
            { key.getLocalName(), sValue }));
        }
        DomUtils.setAttribute((Element)owner, key.getNamespace(),
                              key.getLocalName(), sValue);
      }
    }
  }

  /**
   * Non-String values, null included, are never databound; strings are judged by
   * HTMLAttributeSpecialCaseUtils.isExpression alone.
   */
  public boolean isDatabound(XmlContext ctxt, XmlKey key, Node node,
                             Node owner, Object val)
  {
    if (!(val instanceof String))
    {
      return false;
    }
    return HTMLAttributeSpecialCaseUtils.isExpression(val.toString());
  }

  /**
   * Joins the list items with dots inside the prefix character and braces; the trailing dot after
   * the last item is overwritten by the closing brace.
   */
  public String getDataboundExpression(XmlContext ctxt, XmlKey key,
                                       Node node, Node owner, List list)
  {
    char prefix = getExpressionChar();
    String base = prefix + "{";
    StringBuffer retVal = new StringBuffer();
    retVal.append(base);
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      retVal.append(iter.next());
      retVal.append('.');
    }
    // Example: [bean, name] gives "${bean.name." before this line and "${bean.name}" after it.
    retVal.setCharAt(retVal.length()-1,'}');
    return retVal.toString();
  }

  /**
   * Reverses getDataboundExpression: it strips a leading prefix character, a leading '{' and a
   * trailing '}', each only if present, then splits on dots. Example: "${bean.name}" gives [bean,
   * name], and "bean" gives [bean].
   */
  public List parseExpression(XmlContext ctxt, XmlKey key, Node node,
                              Node owner, Object val)
  {
    String sVal = val.toString();
    char prefix = getExpressionChar();
    if (sVal.indexOf(prefix) == 0)
    {
      sVal = sVal.substring(1);
    }
    prefix = '{';
    if (sVal.indexOf(prefix) == 0)
    {
      sVal = sVal.substring(1);
    }
    prefix = '}';
    // The closing brace is dropped only when the first '}' in the string is also its last
    // character.
    if (sVal.length() > 0 && sVal.indexOf(prefix) == sVal.length()-1)
    {
      sVal = sVal.substring(0,sVal.length()-1);
    }
    // Arrays.asList returns a fixed-size view over the split array, so callers cannot add or
    // remove items.
    String[] result = sVal.split("\\.");
    return Arrays.asList(result);
  }

  /**
   * @return the prefix character used for starting an expression.
   */
  protected char getExpressionChar()
  {
    return _CHAR;
  }

  /**
   * Removes only the first occurrence of substr. Example: ("abcd", "bc") keeps "a" plus "d",
   * giving "ad"; ("abcd", "cd") matches at the end, so only "ab" is kept; a string without substr
   * comes back unchanged.
   */
  private static String _removeSubstring(String str, String substr)
  {
    String dstr = str;
    int i = dstr.indexOf(substr);
    int ilen = substr.length();
    if (i != -1)
    {
      if (i == 0)
      {
        dstr = dstr.substring(ilen);
      }
      else
      {
        str = dstr.substring(0, i);
        if (i != (dstr.length() - ilen))
        {
          str += dstr.substring(i + ilen);
        }
        dstr = str;
      }
    }
    return dstr;
  }

  /**
   * Returns the grammar's default for the attribute, or null when the key does not resolve to an
   * AttributeDef.
   */
  private String _getDefaultValue(XmlContext context, XmlKey attrKey)
  {

    String retVal = null;
    XmlMetadataResolver resolver =
      context.getModel().getXmlMetadataResolver();
    GrammarComponent comp = resolver.getGrammarComponent(attrKey);
    if (comp instanceof AttributeDef)
    {
      retVal = ((AttributeDef)comp).getDefaultValue();
    }
    return retVal;
  }

  /**
   * Filled lazily by setDatabound on first use and reused on later calls.
   */
  private static Class stringClass;

  /**
   * Turns a ClassNotFoundException into a NoClassDefFoundError carrying the same message, so
   * callers need no checked-exception handling.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
