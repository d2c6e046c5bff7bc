package oracle.jdeveloper.vcs.spi;

/**
 * Information about a version control extension for tools integration; by default it carries the
 * short name the IDE knows the extension by.
 */
public class VCSExtensionInformation
{
  private final String _shortLabel;

  public VCSExtensionInformation( String shortLabel )
  {
    _shortLabel = shortLabel;
  }

  public String getShortLabel()
  {
    return( _shortLabel );
  }
}
