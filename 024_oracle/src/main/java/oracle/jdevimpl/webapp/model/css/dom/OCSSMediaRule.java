package oracle.jdevimpl.webapp.model.css.dom;

import java.util.Iterator;

import org.w3c.dom.stylesheets.MediaList;

/**
 * An @media rule of a style sheet: the rules that apply for its media only.
 */
public abstract class OCSSMediaRule
  extends OCSSRule
{
  protected OCSSMediaRule(OCSSStyleSheet parent)
  {
    super(parent);
  }

  public short getType()
  {
    return MEDIA_RULE;
  }

  /** The media the rules apply for. */
  public abstract MediaList getMedia();

  /** The rules (OCSSRule) inside, in source order; may be null. */
  public abstract Iterator getRules();
}
