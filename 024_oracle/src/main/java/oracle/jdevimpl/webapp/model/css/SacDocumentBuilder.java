package oracle.jdevimpl.webapp.model.css;

import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;
import oracle.jdevimpl.webapp.parser.css.ParserFactory;

import org.w3c.css.sac.CSSException;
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
  protected SacDocumentBuilder()
  {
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
  }

  public void endSelector(SelectorList selectors) throws CSSException
  {
  }

  /**
   * The declaration properties are added to; subclasses building one declaration put them into
   * their own.
   */
  private OCSSStyleDeclaration currentDeclaration;
  private ExtendedParser parser;
  private boolean unwindShorthandValues;
}
