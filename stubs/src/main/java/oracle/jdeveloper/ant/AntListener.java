// Stand-in for the IDE's Ant API: told when a build of a run configuration starts and ends.
package oracle.jdeveloper.ant;

public interface AntListener
{
  void buildStarted(AntRunConfiguration configuration);

  void buildFinished(AntRunConfiguration configuration);
}
