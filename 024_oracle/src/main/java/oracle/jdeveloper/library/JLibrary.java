package oracle.jdeveloper.library;

/**
 * A Java library a project can use; it may be deployed with the project by default.
 */
public interface JLibrary extends Library
{
  Boolean getDeployedByDefault();

  void setDeployedByDefault(Boolean deployed);

  /** The library's paths for the JDK of version jdkVersion: the same for every JDK by default. */
  default JLibraryDefinition getLibraryDefinition(oracle.ide.util.VersionNumber jdkVersion)
  {
    return new JLibraryDefinition(getClassPath());
  }

  void setName(String name);

  void setLocked(boolean locked);
}
