package oracle.jdevimpl.webapp.parser;

import org.xml.sax.Locator;

/**
 * A name a declaration uses before it may be declared (a notation an entity names), to be looked
 * up when the DTD is read; the checks are chained, newest first. It is the locator of the place
 * the name was used at.
 */
class NameCheck
  implements Locator
{
  final NameCheck next;
  final String name;
  /**
   * What the name must be declared as (12: a notation).
   */
  final int type;
  final String systemId;
  final String publicId;
  final int line;
  final int column;

  NameCheck(NameCheck next, String name, XMLReader reader, int type)
  {
    this.next = next;
    this.name = name;
    this.type = type;
    systemId = reader.getSystemId();
    publicId = reader.getPublicId();
    line = reader.getLineNumber();
    column = reader.getColumnNumber();
  }

  public String getPublicId()
  {
    return publicId;
  }

  public String getSystemId()
  {
    return systemId;
  }

  public int getLineNumber()
  {
    return line;
  }

  public int getColumnNumber()
  {
    return column;
  }
}
