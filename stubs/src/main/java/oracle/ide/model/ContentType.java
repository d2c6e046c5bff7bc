// Stand-in for the IDE host's content type: a named kind of document content (text, binary, ...).
package oracle.ide.model;

public final class ContentType
{
  public static final ContentType TEXT = new ContentType("text");
  public static final ContentType BINARY = new ContentType("binary");

  private final String name;

  public ContentType(String name)
  {
    this.name = name;
  }

  public String toString()
  {
    return name;
  }
}
