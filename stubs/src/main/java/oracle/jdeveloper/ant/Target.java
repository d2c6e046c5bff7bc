// Stand-in for the IDE's Ant API: a target of a build file.
package oracle.jdeveloper.ant;

public interface Target
{
  String getName();

  String getDescription();

  /** Whether the build file names it as its default target. */
  default boolean isDefault()
  {
    return false;
  }
}
