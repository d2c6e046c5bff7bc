package oracle.jdevimpl.webapp.model.css.dom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CSSParseException;
import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSValue;
import org.w3c.dom.css.CSSStyleDeclaration;

/**
 * The declarations of a style rule or of a style attribute: a list of property declarations read
 * from CSS text and edited property by property. After each edit the subclass is told through
 * updateText which declaration changed and how (REMOVED, INSERTED or MODIFIED), so it can write
 * the change back to where the text came from.
 */
public abstract class OCSSStyleDeclaration
  implements CSSStyleDeclaration
{
  public static final short REMOVED = 0;
  public static final short INSERTED = 1;
  public static final short MODIFIED = 2;

  protected OCSSStyleDeclaration(OCSSRule rule)
  {
    parentRule = rule;
  }

  public CSSRule getParentRule()
  {
    return parentRule;
  }

  /**
   * True while the declarations are being read from text; edits made then are not written back.
   */
  public boolean isLoading()
  {
    return loading;
  }

  protected void setLoading(boolean loading)
  {
    this.loading = loading;
  }

  public Iterator getDecls()
  {
    return decls.iterator();
  }

  public PropertyDecl[] getDeclsArray()
  {
    return (PropertyDecl[])decls.toArray(new PropertyDecl[decls.size()]);
  }

  public PropertyDecl getDecl(int index)
  {
    return (PropertyDecl)decls.get(index);
  }

  /**
   * The declaration of that property, or null.
   */
  public PropertyDecl getDeclaration(String propertyName)
  {
    int i = indexOf(propertyName);
    return i < 0 ? null : getDecl(i);
  }

  /**
   * Appends a declaration.
   */
  public boolean addDecl(PropertyDecl decl)
  {
    decls.add(decl);
    changed = true;
    updateText(decl, decls.size() - 1, INSERTED);
    return true;
  }

  /**
   * Writes back a declaration of this one whose value was changed (one not held yet is
   * appended).
   */
  public void setDecl(PropertyDecl decl)
  {
    int i = decls.size() - 1;
    while (i >= 0 && decls.get(i) != decl)
      i--;
    if (i < 0)
    {
      addDecl(decl);
      return;
    }
    changed = true;
    updateText(decl, i, MODIFIED);
  }

  /**
   * Removes the declaration of that property, if there is one.
   */
  public void removeDeclaration(String propertyName)
  {
    int i = indexOf(propertyName);
    if (i < 0)
      return;
    PropertyDecl d = (PropertyDecl)decls.remove(i);
    changed = true;
    updateText(d, i, REMOVED);
  }

  /**
   * Puts a declaration back at an index (undo and redo); the text is not updated.
   */
  public void setDecl(PropertyDecl decl, int index)
  {
    decls.add(index, decl);
    changed = true;
  }

  /**
   * Takes the declaration at an index out (undo and redo); the text is not updated.
   */
  public PropertyDecl removeDecl(int index)
  {
    changed = true;
    return (PropertyDecl)decls.remove(index);
  }

  public PropertyDecl createDeclaration(Property prop, OCSSValue value)
  {
    return new PropertyDecl(prop, value);
  }

  public PropertyDecl createDeclaration(Property prop, OCSSValue value, boolean important)
  {
    return important ? new PropertyDecl(prop, value, true) : createDeclaration(prop, value);
  }

  public int getLength()
  {
    return decls.size();
  }

  public String item(int index)
  {
    return index >= 0 && index < decls.size() ? getDecl(index).getPropertyName() : "";
  }

  public String getPropertyValue(String propertyName)
  {
    PropertyDecl d = getDeclaration(propertyName);
    return d == null ? "" : d.getValueAsString();
  }

  public CSSValue getPropertyCSSValue(String propertyName)
  {
    PropertyDecl d = getDeclaration(propertyName);
    return d == null ? null : d.getValue();
  }

  public String getPropertyPriority(String propertyName)
  {
    PropertyDecl d = getDeclaration(propertyName);
    return d != null && d.isImportant() ? "important" : "";
  }

  /**
   * Sets a property of the CSS level of this declaration; an existing declaration of it gets the
   * new value, else one is appended.
   */
  public void setProperty(String propertyName, String value, String priority)
    throws DOMException
  {
    CSSMetadata level = getMetadata();
    Property prop = level.getPropertyFromName(propertyName);
    if (prop == null)
      throw new DOMException(DOMException.SYNTAX_ERR, propertyName);
    boolean important = "important".equalsIgnoreCase(priority);
    int i = indexOf(propertyName);
    if (i >= 0)
    {
      PropertyDecl d = getDecl(i);
      d.setAsText(value, important);
      changed = true;
      updateText(d, i, MODIFIED);
    }
    else
    {
      addDecl(createDeclaration(prop, prop.parseValue(value), important));
    }
  }

  public String removeProperty(String propertyName)
    throws DOMException
  {
    String value = getPropertyValue(propertyName);
    removeDeclaration(propertyName);
    return value;
  }

  /**
   * The CSS text of the declarations: the text last read or written, or, after edits, the text
   * of the declarations.
   */
  public String getCssText()
  {
    if (ruleText == null || changed)
    {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < decls.size(); i++)
      {
        String s = decls.get(i).toString();
        if (s.length() == 0)
          continue;
        if (sb.length() > 0)
          sb.append(' ');
        sb.append(s).append(';');
      }
      return sb.toString();
    }
    return ruleText;
  }

  /**
   * Reads the declarations from CSS text; null clears them.
   */
  public void setCssText(String cssText)
    throws DOMException
  {
    decls.clear();
    ruleText = cssText;
    setLoading(true);
    try
    {
      if (cssText != null)
        populateDeclarations(cssText);
    }
    finally
    {
      setLoading(false);
    }
    changed = false;
  }

  /**
   * Parses the text; the parser's handler adds the declarations.
   */
  protected void populateDeclarations(String css)
  {
    try
    {
      getParser().parseStyleDeclaration(css);
    }
    catch (IOException e)
    {
      throw new CSSException(e);
    }
  }

  /**
   * The parser that reads declarations into this one.
   */
  protected abstract ExtendedParser getParser();

  /**
   * Tells that a declaration was inserted, removed or modified at the index.
   */
  protected abstract void updateText(PropertyDecl decl, int index, short changeType);

  /**
   * The identifier of the CSS level the properties belong to: that of the style sheet of the rule,
   * else the editing level.
   */
  protected String getCSSVersion()
  {
    if (parentRule != null && parentRule.getOParentStyleSheet() != null &&
        parentRule.getOParentStyleSheet().getTargetCSSVersion() != null)
      return parentRule.getOParentStyleSheet().getTargetCSSVersion();
    return CSSOptions.getOptions().getEditingMetadata().getNamespace();
  }

  protected void warningReported(CSSParseException exc)
  {
  }

  protected void errorReported(CSSParseException exc)
  {
  }

  protected void fatalErrorReported(CSSParseException exc)
  {
  }

  public String toString()
  {
    return getCssText();
  }

  private CSSMetadata getMetadata()
  {
    CSSMetadata level = CSSOptions.findMetadata(getCSSVersion());
    return level != null ? level : CSSOptions.getOptions().getEditingMetadata();
  }

  private int indexOf(String propertyName)
  {
    for (int i = 0; i < decls.size(); i++)
      if (getDecl(i).getPropertyName().equalsIgnoreCase(propertyName))
        return i;
    return -1;
  }

  protected String ruleText;
  protected boolean changed;

  private final OCSSRule parentRule;
  private final List decls = new ArrayList();
  private boolean loading;

  /** The declared value of the property, or null. */
  public OCSSValue getProperty(String propertyName)
  {
    PropertyDecl d = getDeclaration(propertyName);
    return d == null ? null : d.getValue();
  }

  /**
   * The declared value of the property in decl, or null: of its last declaration when last is
   * true (the one that wins), else of its first.
   */
  public static OCSSValue getProperty(OCSSStyleDeclaration decl, String propertyName, boolean last)
  {
    if (!last)
      return decl.getProperty(propertyName);
    for (int i = decl.decls.size() - 1; i >= 0; i--)
      if (decl.getDecl(i).getPropertyName().equalsIgnoreCase(propertyName))
        return decl.getDecl(i).getValue();
    return null;
  }
}
