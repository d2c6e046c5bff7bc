/*
 * Builds CSS style declarations for an element's style attribute, collects the class names used by
 * a document's stylesheets, and computes the effective CSS values a node would get under a given
 * class. The overloads that take an XmlModel or XmlContext hold the model's read lock for their
 * whole body and release it in a finally block, so every early return unlocks. The overloads that
 * take an ONode do the same work without locking. The CSS version always comes from the global
 * editing options, whatever context is passed.
 */
package oracle.jdevimpl.webapp.model.css.dom;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import oracle.bali.xml.gui.base.binding.JSFELDatabindingHandler;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.DatabindingHandler;
import oracle.ide.Context;
import oracle.jdevimpl.webapp.model.content.DocumentInfo;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.InternalNode;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.xml.XDocumentSupport;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CSSValuesAssigner;
import oracle.jdevimpl.webapp.model.css.DocumentStylesManager;
import oracle.jdevimpl.webapp.model.css.html.HtmlCSSManager;

import org.w3c.css.sac.AttributeCondition;
import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CSSParseException;
import org.w3c.css.sac.CombinatorCondition;
import org.w3c.css.sac.Condition;
import org.w3c.css.sac.ConditionalSelector;
import org.w3c.css.sac.DescendantSelector;
import org.w3c.css.sac.Selector;
import org.w3c.css.sac.SiblingSelector;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility methods for the css.dom classes.
 */
public class DocumentUtils
{
  /**
   * Resolves the attribute's metadata key and asks its databinding handler whether the current
   * value is databound; if so, returns a declaration that keeps EL expressions as text, otherwise
   * the plain declaration. On the databound path, parse exceptions from setCssText are not caught
   * here, unlike in the two-argument overload.
   */
  public static OCSSStyleDeclaration getStyleDeclaration(XmlModel model, Element element,
                                                         String styleAttrName)
  {
    model.acquireReadLock();
    try {
      XmlKey xmlKey = model.getNodeXmlKey(element);
      XmlKey attrKey = DerivedXmlKey.createAttributeKey(model.getContext().getGrammarResolver(),
                                                        xmlKey, styleAttrName);
      DatabindingHandler handler =
                               model.getXmlMetadataResolver().getDatabindingHandler(attrKey);
      String elStart = null;
      if (handler != null) {
        String styleValue = element.getAttributeNS(null, styleAttrName);
        boolean isDDA =
                      handler.isDatabound(model.getContext(), attrKey, null,
                                          element, styleValue);
        // Both conditions are needed; a databound answer with a null value takes the plain path.
        if (isDDA && styleValue != null) {
          elStart = "${";
          // The JSF handler uses "#{" and any other handler "${"; DataboundCSSStyleDeclaration
          // scans for this prefix to skip over expressions.
          if (handler instanceof JSFELDatabindingHandler) {
            elStart = "#{";
          }
          OCSSStyleDeclaration decl =
                                    new DataboundCSSStyleDeclaration(element,
                                                                     styleAttrName,
                                                                     elStart,
                                 getCSSVersion(model.getContext()).getNamespace());
          decl.setCssText(element.getAttributeNS(null, styleAttrName));
          return decl;
        }
      }
      // Reached when there is no handler or the value is not databound.
      return getStyleDeclaration(element, styleAttrName);
    }
    finally {
      model.releaseReadLock();
    }
  }


  /**
   * CSSParseException and CSSException from parsing are swallowed, so a malformed attribute still
   * yields a declaration object instead of an exception. The subclass catch must come before
   * CSSException or it would not compile.
   */
  public static OCSSStyleDeclaration getStyleDeclaration(Element element, String styleAttrName)
  {
    OCSSStyleDeclaration decl = new DomCSSStyleDeclarationImpl(element, styleAttrName,
                                             getCSSVersion(null).getNamespace());

    try {
      decl.setCssText(element.getAttributeNS(null, styleAttrName));
    }
    catch (CSSParseException cssExc) {
      // Do nothing
    }
    catch (CSSException cssExc) {
      // Do nothing
    }
    return decl;
  }

  /**
   * Collects the class names used by the rules of the stylesheets
   * of the document belonging to the given context.
   *
   * @param context
   * @param domNode
   * @return Collection of Strings as classes information
   */
  public static Collection getUsedClasses(XmlContext context, Node domNode)
  {
    context.getModel().acquireReadLock();
    try {
      Document doc = context.getModel().getDocument();
      if (doc == null) {
        return Collections.EMPTY_LIST;
      }
      // DocumentInfoManager needs an IDE context; if none can be made, no classes are reported.
      Context ideContext = JDevXmlContext.createContext((JDevXmlContext)context);
      if (ideContext == null) {
        return Collections.EMPTY_LIST;
      }
      try {
        DocumentInfo docInfo =
        DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(ideContext);
        // scan the stylesheets for classes
        Iterator styles = docInfo.getDocument().getStyleSheetList();
        if (styles == null) {
          return Collections.EMPTY_LIST;
        }

        // A HashSet removes duplicates when several rules or stylesheets use the same class.
        Collection classes = new HashSet();
        while (styles.hasNext()) {
          OCSSStyleSheet style = (OCSSStyleSheet) styles.next();
          collectClasses(style, classes);
        }
        return classes;
      }
      catch (IllegalArgumentException ex) {
        return Collections.EMPTY_LIST;
      }
    }
    finally {
      context.getModel().releaseReadLock();
    }
  }

  /**
   * Same stylesheet scan as the XmlContext overload, starting from the node's own document and
   * taking no lock.
   */
  public static Collection getUsedClasses(ONode node)
  {
    ODocument doc = node.getDocument();
    if (doc == null) {
      return Collections.EMPTY_LIST;
    }
    Iterator styles = doc.getStyleSheetList();
    if (styles == null) {
      return Collections.EMPTY_LIST;
    }

    Collection classes = new HashSet();
    while (styles.hasNext()) {
      OCSSStyleSheet style = (OCSSStyleSheet) styles.next();
      collectClasses(style, classes);
    }

    return classes;
  }

  /**
   * Retrieve the CSSValues for the effective properties
   * on a valid ONode instance that resolve out of the specified
   * classSelectorName.
   *
   * @param xmlContext
   * @param domNode
   * @param classSelectorName
   * @return the resolved CSSValues, empty if none are available
   */
  public static CSSValues getClassProperties(XmlContext xmlContext, Node domNode,
                                             String classSelectorName)
  {
    xmlContext.getModel().acquireReadLock();
    try {
      Document doc = xmlContext.getModel().getDocument();
      if (doc == null) {
        return new CSSValues(getCSSVersion(xmlContext));
      }
      // Every failure path below returns an empty CSSValues rather than null.
      Context ideContext = JDevXmlContext.createContext((JDevXmlContext)xmlContext);
      if (ideContext == null) {
        return new CSSValues(getCSSVersion(xmlContext));
      }
      try {
        DocumentInfo docInfo =
        DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(ideContext);

        // Needs to be in our ONode API format, check for the type
        if (docInfo.getDocument() instanceof XDocumentSupport) {
          // The document info is activated before the DOM node is mapped to its ONode.
          docInfo.activate();
          ONode controlNode =
                            ((XDocumentSupport)docInfo.getDocument()).getONodeForDomNode(domNode);

          if (controlNode != null) {
            return getClassProperties(controlNode, classSelectorName);
          }
        }
        // Get to here, no CSSValues are available
        return new CSSValues(getCSSVersion(xmlContext));
      }
      catch (IllegalArgumentException ex) {
        return new CSSValues(getCSSVersion(xmlContext));
      }
    }
    finally {
      xmlContext.getModel().releaseReadLock();
    }
  }

  /**
   * Styles a clone instead of the node itself, so the real node's class attribute is never
   * changed.
   */
  private static CSSValues getClassProperties(ONode node, String classSelectorName)
  {
    ODocument doc = node.getDocument();
    if (doc == null) {
      return new CSSValues( getCSSVersion(null) );
    }
    // Calculate the properties
    DocumentStylesManager manager = doc.getStylesManager();
    HtmlCSSManager cssmanager = new HtmlCSSManager();
    CSSValuesAssigner assigner = cssmanager.getCSSValuesAssigner(manager, manager.getMedia());

    // Create the clone with the on-the-fly classSelectorName.
    ONode cloneNode = (ONode)node.clone(-1);
    // Replaces the whole class attribute; for example an original "a b" becomes just
    // classSelectorName on the clone.
    cloneNode.setAttribute("class", classSelectorName);//NOTRANS
    InternalNode internalClone;
    if (cloneNode instanceof InternalNode) {
      internalClone = (InternalNode) cloneNode;
    }
    else {
      internalClone = null;
    }
    // Attach the clone to the ODocument while its values are computed
    if (internalClone != null && doc instanceof GenericDocument) {

      internalClone.setDocument((GenericDocument)doc);
    }
    CSSValues values = assigner.createCSSValues(cloneNode, null);
    if (internalClone != null) {
      // Detaches the clone again once its values are computed.
      internalClone.setDocument(null);
    }
    return values;
  }

  private static void collectClasses(OCSSStyleSheet styleSheet, Collection classes)
  {
    Iterator rules = styleSheet.getRules();
    while (rules.hasNext()) {
      OCSSRule rule = (OCSSRule)rules.next();
      collectClasses(rule, classes);
    }
  }

  private static void collectClasses(OCSSRule rule, Collection classes)
  {
    // Only style, import and media rules are handled; any other rule type adds nothing.
    switch (rule.getType()) {
      case 1: // style rule
        OCSSStyleRule styleRule = (OCSSStyleRule)rule;
        collectClasses(styleRule, classes);
        break;
      case 3: // import rule
        OCSSImportRule importRule = (OCSSImportRule)rule;
        // Import rules are followed into the imported stylesheet, so its classes count as used.
        collectClasses(importRule.getOStyleSheet(), classes);
        break;
      case 4: // media rule
        OCSSMediaRule mediaRule = (OCSSMediaRule)rule;
        Iterator mediaRules = mediaRule.getRules();
        // A media rule with no rule iterator contributes nothing.
        if (mediaRules != null) {
          while (mediaRules.hasNext()) {
            OCSSRule oRule = (OCSSRule)mediaRules.next();
            collectClasses(oRule, classes);
          }
        }
        break;
    }
  }

  /**
   * At most one class name is taken per rule. For "div.a .b" the rightmost part ".b" is checked
   * first and yields "b", so "a" is not collected.
   */
  private static void collectClasses(OCSSStyleRule styleRule,
                                     Collection classes)
  {
    Selector selector = styleRule.getSelector();
    String className = getClassName(selector);
    if (className != null) {
      classes.add(className);
    }
  }

  /**
   * Searches depth-first and returns the first class found, or null when the selector has none.
   */
  public static String getClassName(Selector selector)
  {
    switch (selector.getSelectorType()) {
      // The condition is checked before the simple selector it qualifies.
      case Selector.SAC_CONDITIONAL_SELECTOR:
        ConditionalSelector cond = (ConditionalSelector)selector;
        String className = getClassName(cond.getCondition());
        if (className == null) {
          className = getClassName(cond.getSimpleSelector());
        }
        return className;
      // Child and descendant selectors share the DescendantSelector type; the right-hand simple
      // selector is checked before the ancestor.
      case Selector.SAC_CHILD_SELECTOR:
      case Selector.SAC_DESCENDANT_SELECTOR:
        DescendantSelector desc = (DescendantSelector)selector;
        className = getClassName(desc.getSimpleSelector());
        if (className == null) {
          className = getClassName(desc.getAncestorSelector());
        }
        return className;
      // The selector itself is checked before its sibling selector.
      case Selector.SAC_DIRECT_ADJACENT_SELECTOR:
        SiblingSelector sibl = (SiblingSelector)selector;
        className = getClassName(sibl.getSelector());
        if (className == null) {
          className = getClassName(sibl.getSiblingSelector());
        }
        return className;
      // These selector types carry no class condition.
      case Selector.SAC_ANY_NODE_SELECTOR:
      case Selector.SAC_ELEMENT_NODE_SELECTOR:
      case Selector.SAC_PSEUDO_ELEMENT_SELECTOR:
        return null;
    }

    // fall through -- a selector we don't understand!
    return null;
  }

  /**
   * For AND and OR combinations, the first condition wins; ".a.b" is an AND of two class
   * conditions and yields "a".
   */
  public static String getClassName(Condition condition)
  {
    switch (condition.getConditionType()) {
      case Condition.SAC_AND_CONDITION:
      case Condition.SAC_OR_CONDITION:
        CombinatorCondition comb = (CombinatorCondition)condition;
        String className = getClassName(comb.getFirstCondition());
        if (className == null) {
          className = getClassName(comb.getSecondCondition());
        }
        return className;
      case Condition.SAC_ID_CONDITION:
        return null;
      case Condition.SAC_CLASS_CONDITION:
        // A class condition's value is the class name without the leading dot.
        return ((AttributeCondition)condition).getValue();
    }

    // fall through -- a condition we don't understand!
    return null;
  }
  
  /**
   * The xmlContext parameter is not used; the metadata is always the current editing version from
   * CSSOptions.
   */
  private static CSSMetadata getCSSVersion(XmlContext xmlContext) {

    CSSOptions options = CSSOptions.getOptions();
    return options.getEditingMetadata();
  }

}
