package oracle.jdevimpl.webapp.model.css;

import java.io.IOException;
import java.io.StringReader;

import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclarationImpl;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleRule;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleSheet;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;
import oracle.jdevimpl.webapp.model.css.sacimpl.SacConditionFactory;
import oracle.jdevimpl.webapp.model.css.sacimpl.SacSelectorFactory;
import oracle.jdevimpl.webapp.model.producer.ResourceProducer;
import oracle.jdevimpl.webapp.parser.css.ParserFactory;

import org.w3c.css.sac.AttributeCondition;
import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CombinatorCondition;
import org.w3c.css.sac.Condition;
import org.w3c.css.sac.ConditionFactory;
import org.w3c.css.sac.ConditionalSelector;
import org.w3c.css.sac.DescendantSelector;
import org.w3c.css.sac.ElementSelector;
import org.w3c.css.sac.LangCondition;
import org.w3c.css.sac.Selector;
import org.w3c.css.sac.SelectorFactory;
import org.w3c.css.sac.SiblingSelector;
import org.w3c.css.sac.SimpleSelector;
import org.w3c.css.sac.DocumentHandler;
import org.w3c.css.sac.InputSource;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.css.sac.SACMediaList;
import org.w3c.css.sac.SelectorList;

/**
 * The SAC handler that turns what the CSS parser reads into the CSS model: each property
 * declaration becomes a value of a property of the CSS level being built for. A property the level
 * does not know, or a value the property does not take, is refused with a CSSException (the
 * parser reports it to its error handler).
 */
public class SacDocumentBuilder
  implements DocumentHandler
{
  /** The builder of whole style sheets (see buildStyleSheet). */
  public static final SacDocumentBuilder INSTANCE = new SacDocumentBuilder();

  protected SacDocumentBuilder()
  {
  }

  /**
   * Reads source into styleSheet: each rule of the source becomes a style rule of the sheet (one
   * for each selector of its selector list), with the declarations the sheet's CSS level takes.
   */
  public synchronized void buildStyleSheet(OCSSStyleSheet styleSheet, InputSource source)
    throws CSSException, IOException
  {
    currentStyleSheet = styleSheet;
    try
    {
      getParser().parseStyleSheet(source);
    }
    finally
    {
      currentStyleSheet = null;
      currentDeclaration = null;
    }
  }

  /** Reads the text of styleSheet's resource producer into it. */
  public void buildStyleSheet(OCSSStyleSheet styleSheet) throws CSSException, IOException
  {
    ResourceProducer producer = styleSheet.getResourceProducer();
    String text = producer == null ? null : producer.getResourceText();
    if (text == null)
      throw new IOException("No style sheet text: " + styleSheet.getHref());
    InputSource source = new InputSource(new StringReader(text));
    if (styleSheet.getHref() != null)
      source.setURI(styleSheet.getHref());
    buildStyleSheet(styleSheet, source);
  }

  /**
   * With this set, a shorthand declaration is added as the declarations of its members.
   */
  public void setUnwindShorthandValues(boolean unwind)
  {
    unwindShorthandValues = unwind;
  }

  /**
   * The parser, made on first use, reporting to this handler.
   */
  protected ExtendedParser getParser()
  {
    if (parser == null)
    {
      try
      {
        parser = ParserFactory.getFactory().makeExtendedParser();
      }
      catch (Exception e)
      {
        throw new CSSException(e);
      }
      parser.setDocumentHandler(this);
      parser.setTargetNamespace(getNamespaceID());
    }
    return parser;
  }

  /**
   * The identifier of the CSS level the properties are looked up in.
   */
  protected String getCSSVersion()
  {
    return CSSOptions.getOptions().getEditingMetadata().getNamespace();
  }

  /**
   * The namespace the parsed style sheet must be written for (null: any).
   */
  protected String getNamespaceID()
  {
    return null;
  }

  protected void addProperty(OCSSStyleDeclaration styleDecl, Property property, OCSSValue value,
                             boolean important)
  {
    if (styleDecl != null)
      styleDecl.addDecl(styleDecl.createDeclaration(property, value, important));
  }

  public void property(String name, LexicalUnit value, boolean important)
    throws CSSException
  {
    CSSMetadata level = CSSOptions.findMetadata(getCSSVersion());
    if (level == null)
      level = CSSOptions.getOptions().getEditingMetadata();
    PropertyImpl property = level.getPropertyFromName(name);
    if (property == null)
      throw new CSSException("Unknown property: " + name);
    OCSSValue v = property.parseValue(value);
    if (unwindShorthandValues && property instanceof ShorthandProperty &&
        v instanceof OCSSValueList)
    {
      PropertyImpl[] members = ((ShorthandProperty)property).getProperties();
      OCSSValueList values = (OCSSValueList)v;
      for (int i = 0; i < members.length && i < values.getLength(); i++)
        addProperty(currentDeclaration, members[i], values.getProperty(i), important);
    }
    else
    {
      addProperty(currentDeclaration, property, v, important);
    }
  }

  public void startDocument(InputSource source) throws CSSException
  {
  }

  public void endDocument(InputSource source) throws CSSException
  {
  }

  public void comment(String text) throws CSSException
  {
  }

  public void ignorableAtRule(String atRule) throws CSSException
  {
  }

  public void namespaceDeclaration(String prefix, String uri) throws CSSException
  {
  }

  public void importStyle(String uri, SACMediaList media, String defaultNamespaceURI)
    throws CSSException
  {
  }

  public void startMedia(SACMediaList media) throws CSSException
  {
  }

  public void endMedia(SACMediaList media) throws CSSException
  {
  }

  public void startPage(String name, String pseudoPage) throws CSSException
  {
  }

  public void endPage(String name, String pseudoPage) throws CSSException
  {
  }

  public void startFontFace() throws CSSException
  {
  }

  public void endFontFace() throws CSSException
  {
  }

  public void startSelector(SelectorList selectors) throws CSSException
  {
    if (currentStyleSheet != null)
      currentDeclaration = new OCSSStyleDeclarationImpl(currentStyleSheet.getTargetCSSVersion());
  }

  public void endSelector(SelectorList selectors) throws CSSException
  {
    if (currentStyleSheet == null || currentDeclaration == null)
      return;
    for (int i = 0; i < selectors.getLength(); i++)
    {
      Selector selector = toContentSelector(selectors.item(i));
      // a selector the CSS model has no match for makes no rule
      if (selector != null)
        currentStyleSheet.addRule(new OCSSStyleRule(currentStyleSheet, (ContentSelector)selector,
                                                    currentDeclaration));
    }
    currentDeclaration = null;
  }

  /**
   * The CSS model's selector (made by its SAC factories, matching page content) for a selector the
   * parser made; null for a kind it does not match.
   */
  private static Selector toContentSelector(Selector s)
  {
    SelectorFactory f = SacSelectorFactory.INSTANCE;
    switch (s.getSelectorType())
    {
      case Selector.SAC_ANY_NODE_SELECTOR:
        return f.createAnyNodeSelector();
      case Selector.SAC_ELEMENT_NODE_SELECTOR:
        return f.createElementSelector(((ElementSelector)s).getNamespaceURI(),
                                       ((ElementSelector)s).getLocalName());
      case Selector.SAC_PSEUDO_ELEMENT_SELECTOR:
        return f.createPseudoElementSelector(((ElementSelector)s).getNamespaceURI(),
                                             ((ElementSelector)s).getLocalName());
      case Selector.SAC_CONDITIONAL_SELECTOR:
      {
        ConditionalSelector cs = (ConditionalSelector)s;
        Selector simple = toContentSelector(cs.getSimpleSelector());
        Condition condition = toContentCondition(cs.getCondition());
        return simple == null || condition == null ? null :
               f.createConditionalSelector((SimpleSelector)simple, condition);
      }
      case Selector.SAC_DESCENDANT_SELECTOR:
      case Selector.SAC_CHILD_SELECTOR:
      {
        DescendantSelector ds = (DescendantSelector)s;
        Selector ancestor = toContentSelector(ds.getAncestorSelector());
        Selector simple = toContentSelector(ds.getSimpleSelector());
        if (ancestor == null || simple == null)
          return null;
        return s.getSelectorType() == Selector.SAC_CHILD_SELECTOR ?
               f.createChildSelector(ancestor, (SimpleSelector)simple) :
               f.createDescendantSelector(ancestor, (SimpleSelector)simple);
      }
      case Selector.SAC_DIRECT_ADJACENT_SELECTOR:
      {
        SiblingSelector ss = (SiblingSelector)s;
        Selector sibling = toContentSelector(ss.getSelector());
        Selector adjacent = toContentSelector(ss.getSiblingSelector());
        return sibling == null || adjacent == null ? null :
               f.createDirectAdjacentSelector(ss.getNodeType(), sibling, (SimpleSelector)adjacent);
      }
      default:
        return null;
    }
  }

  private static Condition toContentCondition(Condition c)
  {
    ConditionFactory f = SacConditionFactory.INSTANCE;
    switch (c.getConditionType())
    {
      case Condition.SAC_AND_CONDITION:
      {
        Condition first = toContentCondition(((CombinatorCondition)c).getFirstCondition());
        Condition second = toContentCondition(((CombinatorCondition)c).getSecondCondition());
        return first == null || second == null ? null : f.createAndCondition(first, second);
      }
      case Condition.SAC_CLASS_CONDITION:
        return f.createClassCondition(((AttributeCondition)c).getNamespaceURI(),
                                      ((AttributeCondition)c).getValue());
      case Condition.SAC_ID_CONDITION:
        return f.createIdCondition(((AttributeCondition)c).getValue());
      case Condition.SAC_PSEUDO_CLASS_CONDITION:
        return f.createPseudoClassCondition(((AttributeCondition)c).getNamespaceURI(),
                                            ((AttributeCondition)c).getValue());
      case Condition.SAC_ATTRIBUTE_CONDITION:
      case Condition.SAC_ONE_OF_ATTRIBUTE_CONDITION:
      case Condition.SAC_BEGIN_HYPHEN_ATTRIBUTE_CONDITION:
      {
        AttributeCondition a = (AttributeCondition)c;
        if (c.getConditionType() == Condition.SAC_ONE_OF_ATTRIBUTE_CONDITION)
          return f.createOneOfAttributeCondition(a.getLocalName(), a.getNamespaceURI(),
                                                 a.getSpecified(), a.getValue());
        if (c.getConditionType() == Condition.SAC_BEGIN_HYPHEN_ATTRIBUTE_CONDITION)
          return f.createBeginHyphenAttributeCondition(a.getLocalName(), a.getNamespaceURI(),
                                                       a.getSpecified(), a.getValue());
        return f.createAttributeCondition(a.getLocalName(), a.getNamespaceURI(),
                                          a.getSpecified(), a.getValue());
      }
      case Condition.SAC_LANG_CONDITION:
        return f.createLangCondition(((LangCondition)c).getLang());
      default:
        return null;
    }
  }

  /**
   * The declaration properties are added to; subclasses building one declaration put them into
   * their own.
   */
  private OCSSStyleDeclaration currentDeclaration;
  /** The sheet buildStyleSheet is reading into. */
  private OCSSStyleSheet currentStyleSheet;
  private ExtendedParser parser;
  private boolean unwindShorthandValues;
}
