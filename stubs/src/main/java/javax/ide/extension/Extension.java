// Stand-in for the JSR-198 extension description: an extension known by its id.
package javax.ide.extension;

public class Extension
{
  private final String id;

  public Extension(String id)
  {
    this.id = id;
  }

  /** The extension's name: its id. */
  public String getName()
  {
    return id;
  }

  public String getID()
  {
    return id;
  }

  private String version = "";

  /** The extension id at version. */
  public Extension(String id, String version)
  {
    this(id);
    this.version = version;
  }

  /** The version (its text; empty when not known). */
  public String getVersion()
  {
    return version;
  }
}
