// Stand-in for the IDE's Ant API: a target of a build file.
package oracle.jdeveloper.ant;

public interface Target
{
  String getName();

  String getDescription();
}
