// Stand-in for the IDE host's content type: whether a file's content is text or binary.
package oracle.ide.model;

public final class ContentType
{
  public static final ContentType TEXT = new ContentType("text");
  public static final ContentType BINARY = new ContentType("binary");

  private final String name;

  private ContentType(String name)
  {
    this.name = name;
  }

  public String toString()
  {
    return name;
  }
}
