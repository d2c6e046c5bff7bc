package oracle.jdevimpl.webapp.parser;

/**
 * A reader of the text of an entity the scanner opened (the document's, or an entity's value),
 * with the ids of the entity it was read from and the reader it was opened in.
 */
public class XMLCharReader
{
  private final String text;
  private final String systemId;
  private final String publicId;
  private XMLCharReader prevReader;

  public XMLCharReader(String text, String systemId, String publicId)
  {
    this.text = text;
    this.systemId = systemId;
    this.publicId = publicId;
  }

  public String getSystemId()
  {
    return systemId;
  }

  public String getPublicId()
  {
    return publicId;
  }

  /**
   * The reader this one was opened in: reading goes on there when this one ends.
   */
  public void setPrevReader(XMLCharReader prevReader)
  {
    this.prevReader = prevReader;
  }
}
