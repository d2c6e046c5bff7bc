/*
 * Builds a fresh CSS style sheet that makes normally hidden markup visible in the designer:
 * scripts, HTML and JSP comments, named anchors, hidden inputs and line breaks. getInvisibleStyle
 * creates the sheet, optionally imports the author sheet, then calls the add*Rule helpers once for
 * each enabled option, appending rules in a fixed order. Every selector the helpers build is an
 * element selector joined with a "proxy" pseudo-class condition in the sheet's target namespace,
 * plus an optional extra condition. The overloads without a Condition pass null, which means no
 * extra condition. Icon URIs are resolved as class resources relative to a class that is looked up
 * once and cached in a static field.
 */
package oracle.jdevimpl.webapp.editor;

import oracle.jdevimpl.webapp.common.InvisibleElementsOptions;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.css.ActiveProperties;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.ContentSelector;
import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSImportRule;
import oracle.jdevimpl.webapp.model.css.dom.OCSSImportRuleImpl;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclarationImpl;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleRule;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleSheet;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedConditionFactory;
import oracle.jdevimpl.webapp.model.css.sacimpl.SacConditionFactory;
import oracle.jdevimpl.webapp.model.css.sacimpl.SacSelectorFactory;
import oracle.jdevimpl.webapp.model.producer.ResourceFileResourceProducer;

import org.w3c.css.sac.AttributeCondition;
import org.w3c.css.sac.Condition;
import org.w3c.css.sac.ConditionalSelector;
import org.w3c.css.sac.DescendantSelector;
import org.w3c.css.sac.ElementSelector;
import org.w3c.css.sac.SelectorFactory;
import org.w3c.css.sac.SimpleSelector;
import org.w3c.dom.css.CSSPrimitiveValue;

/**
 * @hidden InvisibleElementsUtil creates the style sheet to show invisible elements.
 */
public class InvisibleElementsUtil
{
  /**
   * Returns a style sheet for showing invisible elements. The targetCSSLevel will affect the CSS dialect
   * which is used in the returned style sheet. The options parameter works as a filter; the author style
   * sheet, if given, is imported into the returned style sheet.
   *
   * @param targetCSSLevel - the target CSS level
   * @param options - the invisible elements options
   * @param authorStyleSheet - the author style sheet to add
   * @return the invisible elements style sheet
   */
  public static synchronized OCSSStyleSheet getInvisibleStyle(String targetCSSLevel, InvisibleElementsOptions options,
                                                              OCSSStyleSheet authorStyleSheet)
  {
    // A new scratch sheet is made on every call, so each caller gets its own rules and repeated
    // calls never add rules to an earlier result.
    OCSSStyleSheet invisibleStyleSheet = OCSSStyleSheet.createScratchStyleSheet("Invisible elements style",
                                                                                targetCSSLevel);
    // The element and pseudo-element selectors built below take this namespace, and
    // createProxyContentCondition uses the same URI literal, so the selectors and the proxy
    // condition share one namespace.
    invisibleStyleSheet.setTargetNamespace("http://www.oracle.com/ns/jdev/unknown");
    // Both factories are chosen by the version the sheet reports, so the selectors and conditions
    // match the sheet's own CSS dialect.
    SelectorFactory sacSelectorFactory = SacSelectorFactory.getFactory(invisibleStyleSheet.getTargetCSSVersion());
    ExtendedConditionFactory sacConditionFactory = SacConditionFactory.getFactory(invisibleStyleSheet.getTargetCSSVersion());

    // The import is added before any generated rule, which keeps it at the head of the sheet,
    // where CSS requires import rules to appear.
    if (authorStyleSheet != null)
    {
      // Import the authorStyleSheet at the beginning of the style sheet, for the screen medium
      OCSSImportRule importedUserStyle = new OCSSImportRuleImpl(invisibleStyleSheet, authorStyleSheet);
      importedUserStyle.setMedia("screen");
      invisibleStyleSheet.addRule(importedUserStyle);
    }

    // Scripts get three rules in turn: the proxied script element is shown inline, a script icon
    // is placed before it, and its children are set to display none.
    if (options.getShowScripts())
    {
      addDisplayRule(KeywordConstants.V_INLINE, HtmlMetadataKeys.SCRIPT_EL_NAME, invisibleStyleSheet,
                     sacSelectorFactory, sacConditionFactory);
      addImageBeforeRule("/oracle/jdeveloper/palette/images/script.png", HtmlMetadataKeys.SCRIPT_EL_NAME,
                         invisibleStyleSheet, sacSelectorFactory, sacConditionFactory);
      addHideContentRule(HtmlMetadataKeys.SCRIPT_EL_NAME, invisibleStyleSheet, sacSelectorFactory, sacConditionFactory);
    }

    // HTML comments ("#comment") and JSP comments ("jspComment") each get the same inline display
    // and comment icon; no hide-content rule is added for them.
    if (options.getShowComments())
    {
      addDisplayRule(KeywordConstants.V_INLINE, "#comment", invisibleStyleSheet,
                     sacSelectorFactory, sacConditionFactory);
      addDisplayRule(KeywordConstants.V_INLINE, "jspComment", invisibleStyleSheet,
                     sacSelectorFactory, sacConditionFactory);
      addImageBeforeRule("/oracle/jdevimpl/webapp/common/images/comment.gif", "#comment",
                         invisibleStyleSheet, sacSelectorFactory, sacConditionFactory);
      addImageBeforeRule("/oracle/jdevimpl/webapp/common/images/comment.gif", "jspComment",
                         invisibleStyleSheet, sacSelectorFactory, sacConditionFactory);
    }

    if (options.getShowAnchors())
    {
      // named anchors are displayed inline
      Condition nameAttrCond = sacConditionFactory.createAttributeCondition(
        "name", null, false, null);
      // The display rule's condition is the name attribute joined with a structural condition from
      // the factory. The image rule below uses the name condition alone, so it can match anchors
      // that the display rule does not.
      nameAttrCond = sacConditionFactory.createAndCondition(nameAttrCond, sacConditionFactory.createStructuralCondition(
        (short) 2, 0, 0, true, false));
      addDisplayRule(KeywordConstants.V_INLINE, HtmlMetadataKeys.A_EL_NAME, nameAttrCond, invisibleStyleSheet,
                     sacSelectorFactory, sacConditionFactory);

      // named anchors get an anchor image before them
      nameAttrCond = sacConditionFactory.createAttributeCondition("name", null, false, null);
      // A new name condition is passed here, because nameAttrCond now holds the combined condition
      // built for the display rule.
      addImageBeforeRule("/oracle/jdeveloper/resource/images/anchor.png", HtmlMetadataKeys.A_EL_NAME,
                         nameAttrCond, invisibleStyleSheet, sacSelectorFactory, sacConditionFactory);
    }

    if (options.getShowHiddenControls())
    {
      // Only input elements whose type attribute has the value "hidden" are matched by both rules
      // in this branch.
      AttributeCondition hiddenTypeAttrCond = sacConditionFactory.createAttributeCondition(
        "type", null, true, "hidden");
      addDisplayRule(KeywordConstants.V_INLINE, HtmlMetadataKeys.INPUT_EL_NAME, hiddenTypeAttrCond,
                     invisibleStyleSheet, sacSelectorFactory, sacConditionFactory);

      // A separate condition object is built for the image rule instead of reusing the one already
      // passed to the display rule.
      hiddenTypeAttrCond = sacConditionFactory.createAttributeCondition("type", null, true,
                                                                        "hidden");
      addImageBeforeRule("/oracle/jdeveloper/palette/images/hidden.png", HtmlMetadataKeys.INPUT_EL_NAME,
                         hiddenTypeAttrCond, invisibleStyleSheet, sacSelectorFactory, sacConditionFactory);
    }

    if (options.getShowLineBreaks())
    {
      // The content list holds the break icon followed by a string containing a newline character,
      // and both become the generated content placed before br elements.
      OCSSValueList contentValue = new OCSSValueList();

      contentValue.add(createURIValue("/oracle/jdeveloper/palette/images/break.png"));
      contentValue.add(new OCSSPrimitiveValue("\n", CSSPrimitiveValue.CSS_STRING));
      addContentBeforeRule(contentValue, HtmlMetadataKeys.BR_EL_NAME, invisibleStyleSheet, sacSelectorFactory,
                           sacConditionFactory);
    }

    // Option branches that are off add nothing, so with every option off and no author sheet the
    // returned sheet has no rules.
    return invisibleStyleSheet;
  }

  /**
   * Delegates with a null condition, so the selector is just the tag plus the proxy condition.
   */
  private static void addDisplayRule(KeywordValue displayTypeValue, String tagName, OCSSStyleSheet styleSheet,
                                     SelectorFactory sacSelectorFactory,
                                     ExtendedConditionFactory sacConditionFactory)
  {
    addDisplayRule(displayTypeValue, tagName, null, styleSheet, sacSelectorFactory, sacConditionFactory);
  }

  /**
   * Adds a rule that sets display to the given keyword for the proxied tag. When a condition is
   * given, it is joined after the proxy condition, for example a:proxy with the name condition.
   */
  private static void addDisplayRule(KeywordValue displayTypeValue, String tagName, Condition condition,
                                     OCSSStyleSheet styleSheet, SelectorFactory sacSelectorFactory,
                                     ExtendedConditionFactory sacConditionFactory)
  {
    String targetCSSVersion = styleSheet.getTargetCSSVersion();
    // Property metadata is looked up for the sheet's target CSS version, so DISPLAY_PROPERTY is
    // the display property of that dialect.
    ActiveProperties activeProperties = ActiveProperties.getActiveProperties(CSSOptions.findMetadata(targetCSSVersion));
    PropertyDecl propDecl = new PropertyDecl(activeProperties.DISPLAY_PROPERTY, displayTypeValue, true);
    OCSSStyleDeclarationImpl declaration = new OCSSStyleDeclarationImpl(targetCSSVersion);
    declaration.addDecl(propDecl);

    SimpleSelector elSelector = sacSelectorFactory.createElementSelector(styleSheet.getTargetNamespace(), tagName);
    Condition proxyContentCond = createProxyContentCondition(sacConditionFactory);
    if (condition != null)
      proxyContentCond = sacConditionFactory.createAndCondition(proxyContentCond, condition);
    ConditionalSelector proxyElSelector = sacSelectorFactory.createConditionalSelector(elSelector, proxyContentCond);
    OCSSStyleRule styleRule = new OCSSStyleRule(styleSheet, (ContentSelector)proxyElSelector, declaration);
    styleSheet.addRule(styleRule);
  }

  /**
   * Adds a rule whose selector is the proxied element followed by a child selector matching any
   * node. The children of a proxied element of that tag thus get display none, while the element
   * itself keeps whatever display other rules give it.
   */
  private static void addHideContentRule(String tagName, OCSSStyleSheet styleSheet, SelectorFactory sacSelectorFactory,
                                         ExtendedConditionFactory sacConditionFactory)
  {
    String targetCSSVersion = styleSheet.getTargetCSSVersion();
    ActiveProperties activeProperties = ActiveProperties.getActiveProperties(CSSOptions.findMetadata(targetCSSVersion));
    PropertyDecl propDecl = new PropertyDecl(activeProperties.DISPLAY_PROPERTY, KeywordConstants.V_NONE);
    OCSSStyleDeclarationImpl declaration = new OCSSStyleDeclarationImpl(targetCSSVersion);
    declaration.addDecl(propDecl);

    ElementSelector elSelector = sacSelectorFactory.createElementSelector(styleSheet.getTargetNamespace(), tagName);
    AttributeCondition proxyContentCond = createProxyContentCondition(sacConditionFactory);
    ConditionalSelector proxyElSelector = sacSelectorFactory.createConditionalSelector(elSelector, proxyContentCond);
    SimpleSelector allSelector = sacSelectorFactory.createAnyNodeSelector();
    DescendantSelector allChildrenSelector = sacSelectorFactory.createChildSelector(proxyElSelector,
                                                                                    allSelector);
    OCSSStyleRule styleRule = new OCSSStyleRule(styleSheet, (ContentSelector)allChildrenSelector, declaration);
    styleSheet.addRule(styleRule);
  }

  /**
   * Delegates with a null condition, so only the proxy condition restricts the tag.
   */
  private static void addImageBeforeRule(String imageURI, String tagName, OCSSStyleSheet styleSheet,
                                         SelectorFactory sacSelectorFactory,
                                         ExtendedConditionFactory sacConditionFactory)
  {
    addImageBeforeRule(imageURI, tagName, null, styleSheet, sacSelectorFactory, sacConditionFactory);
  }

  /**
   * Wraps the single image URI in a value list, which becomes the content value for the before
   * pseudo-element.
   */
  private static void addImageBeforeRule(String imageURI, String tagName, Condition condition,
                                         OCSSStyleSheet styleSheet, SelectorFactory sacSelectorFactory,
                                         ExtendedConditionFactory sacConditionFactory)
  {
    OCSSValueList valueList = new OCSSValueList();

    valueList.add(createURIValue(imageURI));
    addContentBeforeRule(valueList, tagName, condition, styleSheet, sacSelectorFactory, sacConditionFactory);
  }

  /**
   * Delegates with a null condition, so only the proxy condition restricts the tag.
   */
  private static void addContentBeforeRule(OCSSValue contentValue, String tagName, OCSSStyleSheet styleSheet,
                                           SelectorFactory sacSelectorFactory,
                                           ExtendedConditionFactory sacConditionFactory)
  {
    addContentBeforeRule(contentValue, tagName, null, styleSheet, sacSelectorFactory, sacConditionFactory);
  }

  /**
   * Adds a rule that sets the content property on the "before" pseudo-element of the proxied tag,
   * with the optional condition joined after the proxy condition as in addDisplayRule.
   */
  private static void addContentBeforeRule(OCSSValue contentValue, String tagName, Condition condition,
                                           OCSSStyleSheet styleSheet, SelectorFactory sacSelectorFactory,
                                           ExtendedConditionFactory sacConditionFactory)
  {
    String targetCSSVersion = styleSheet.getTargetCSSVersion();
    ActiveProperties activeProperties = ActiveProperties.getActiveProperties(CSSOptions.findMetadata(styleSheet.getTargetCSSVersion()));
    PropertyDecl propDecl = new PropertyDecl(activeProperties.CONTENT_PROPERTY, contentValue);
    OCSSStyleDeclaration declaration = new OCSSStyleDeclarationImpl(targetCSSVersion);
    declaration.addDecl(propDecl);

    SimpleSelector elSelector = sacSelectorFactory.createElementSelector(styleSheet.getTargetNamespace(), tagName);
    Condition proxyContentCond = createProxyContentCondition(sacConditionFactory);
    if (condition != null)
      proxyContentCond = sacConditionFactory.createAndCondition(proxyContentCond, condition);
    ConditionalSelector proxyElSelector = sacSelectorFactory.createConditionalSelector(elSelector, proxyContentCond);
    // The pseudo-element is joined to the proxied element through the factory's child selector,
    // and the result is cast to ContentSelector for the style rule.
    ElementSelector beforePseudoSelector = sacSelectorFactory.createPseudoElementSelector(styleSheet.getTargetNamespace(),
                                                                                      "before");
    ContentSelector contentSelector = (ContentSelector)sacSelectorFactory.createChildSelector(proxyElSelector,
                                                                                              beforePseudoSelector);
    OCSSStyleRule styleRule = new OCSSStyleRule(styleSheet, contentSelector, declaration);
    styleSheet.addRule(styleRule);
  }

  /**
   * Creates a URI value and gives it a resource producer built on a class, so the path is resolved
   * as a classpath resource rather than against the document being edited.
   */
  private static OCSSValue createURIValue(String resourceLocation)
  {
    OCSSPrimitiveValue value = new OCSSPrimitiveValue(resourceLocation, CSSPrimitiveValue.CSS_URI);
    
    // The class is looked up on first use and then reused. This method is reached only from
    // getInvisibleStyle, which holds the class lock, so the check and the store run on one thread
    // at a time.
    Class resourceClass = cachedPrimitiveValueClass;
    if (resourceClass == null)
    {
      resourceClass = loadClass("oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue");
      cachedPrimitiveValueClass = resourceClass;
    }
    value.setBaseResourceProducer(new ResourceFileResourceProducer(resourceClass, ""));
    return value;
  }

  /**
   * The proxy pseudo-class uses the same namespace URI as the target namespace set in
   * getInvisibleStyle.
   */
  private static AttributeCondition createProxyContentCondition(ExtendedConditionFactory sacConditionFactory)
  {
    return sacConditionFactory.createPseudoClassCondition("http://www.oracle.com/ns/jdev/unknown",
                                                          "proxy");
  }

  /**
   * Loads a class by name, reporting a missing class as a NoClassDefFoundError.
   */
  static Class loadClass(String className)
  {
    // Package-visible helper that looks up a class by name for callers that should not have to
    // handle the checked exception.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // A missing class is rethrown as an unchecked error that carries only the original message,
      // so callers need no throws clause.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Null until createURIValue first runs, then holds the class used to resolve every icon
   * resource.
   */
  private static Class cachedPrimitiveValueClass;
}
