package oracle.jdeveloper.library;

/**
 * A Java library a project can use; it may be deployed with the project by default.
 */
public interface JLibrary extends Library
{
  Boolean getDeployedByDefault();

  void setDeployedByDefault(Boolean deployed);
}
