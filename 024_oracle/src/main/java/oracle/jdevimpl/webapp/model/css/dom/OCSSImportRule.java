package oracle.jdevimpl.webapp.model.css.dom;

/**
 * An @import rule of a style sheet: the style sheet it brings in.
 */
public abstract class OCSSImportRule
  extends OCSSRule
{
  protected OCSSImportRule(OCSSStyleSheet parent)
  {
    super(parent);
  }

  public short getType()
  {
    return IMPORT_RULE;
  }

  /** The imported style sheet, or null when it could not be read. */
  public abstract OCSSStyleSheet getOStyleSheet();

  /** The media the import is for, as a comma-separated list; null for all media. */
  public void setMedia(String media)
  {
    this.media = media;
  }

  public String getMediaText()
  {
    return media;
  }

  private String media;
}
