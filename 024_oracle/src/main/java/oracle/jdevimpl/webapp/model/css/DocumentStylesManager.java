package oracle.jdevimpl.webapp.model.css;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;

/**
 * Keeps the styles of one web-page document (the style sheets it links or embeds, the media they
 * apply to); each kind of page has its own.
 */
public abstract class DocumentStylesManager
{
  private final ODocument _mDocument;

  protected DocumentStylesManager(ODocument document)
  {
    _mDocument = document;
  }

  public ODocument getDocument()
  {
    return _mDocument;
  }

  private String _mMedia = "screen";

  /** The medium the page is shown for ("screen" unless set): the style rules for it apply. */
  public String getMedia()
  {
    return _mMedia;
  }
}
