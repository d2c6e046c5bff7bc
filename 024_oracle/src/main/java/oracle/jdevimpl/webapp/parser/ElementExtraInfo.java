package oracle.jdevimpl.webapp.parser;

/**
 * Flags the parser keeps on an element beside its markup: whether the element was inserted
 * implicitly in HTML, or explicitly in HTML or JSP, and other flags by id.
 */
public interface ElementExtraInfo
{
  public void setImplicitlyInsertedInHTMLContext();

  public void setExplicitlyInsertedInHTMLContext();

  public void setExplicitlyInsertedInJSPContext();

  public void setFlag(short flagId);

  public void unsetFlag(short flagId);

  public boolean getFlag(short flagId);

  /**
   * Unsets every flag.
   */
  public void reset();
}
