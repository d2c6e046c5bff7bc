/*
 * Implements the :lang() pseudo-class by reading the node's lang attribute through the
 * CascadingContext. It accepts the value when it equals the stored code, or begins with it
 * followed by a hyphen. Attribute nodes and nodes without the attribute never match, and the
 * comparison is case sensitive. Both match overloads run the same test, one on the editor's
 * content tree and one on DOM nodes.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelQueryUtils;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentCondition;

import org.w3c.css.sac.LangCondition;
import org.w3c.dom.Node;

class SacLangCondition
  extends ContentCondition
  implements LangCondition
{
  private static final String  LANG_ATTR = "lang";
  private String lang;

  /**
  * Constructs a new <code>SacLangCondition</code>.
  */
  SacLangCondition (String lang)
  {
    this.lang = lang;
  }

  /**
  * Return the value of <code>lang</code> 
  *
  */
  public final String getLang()
  {
    return lang;
  }

  /**
  * Returns the <code>SAC_LANG_CONDITION</code> code.
  */
  public final short getConditionType()
  {
    return SAC_LANG_CONDITION;
  }

  public final boolean match(OContent content, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    if(ModelQueryUtils.isAttributeNode(content))
    {
      return false;
    }

    ONode node = (ONode)content;
    String attrValue = context.getAttributeValue(node, LANG_ATTR, /* convertToUpperCase */ false);
    // Worked cases for lang en: en matches, and en-US matches because the next character is a
    // hyphen. eng fails the hyphen check, and fr fails startsWith.
    if (attrValue != null && attrValue.startsWith(lang))
    {
      //did we match a "startsWith" result like "jan" instead of "ja"?
      if (attrValue.length() > lang.length() &&
          attrValue.charAt(lang.length()) != '-')
      {
        return false;
      }
      return true;
    }
    else
    {
      return false;
    }
  }


  public final boolean match(Node node, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    if (node.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      return false;
    }

    String attrValue = context.getAttributeValue(node, LANG_ATTR, /* convertToUpperCase */ false);
    if (attrValue != null && attrValue.startsWith(lang))
    {
      //did we match a "startsWith" result like "jan" instead of "ja"?
      if (attrValue.length() > lang.length() &&
          attrValue.charAt(lang.length()) != '-')
      {
        return false;
      }
      return true;
    }
    else
    {
      return false;
    }
  }


  /**
   * Counts 10 toward specificity, and adds no dynamic pseudo-class flags below.
   */
  public final int getConditionSpecificity()
  {
    return 10;
  }

  public final int getDynamicPseudoClasses()
  {
    return 0;
  }

  protected int getHashCode()
  {
    return lang.hashCode();
  }

  protected final boolean equalsImpl(ContentCondition condition)
  {
    // Comparison goes through the LangCondition interface, so another implementation with an equal
    // code also compares equal from this side.
    LangCondition otherCond = (LangCondition)condition;
    return     getLang().equals(otherCond.getLang());
  }

  public String toString()
  {
    return new StringBuffer().append(":lang(").append(getLang()).append(")").toString();
  }
}
