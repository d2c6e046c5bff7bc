// Stand-in for the IDE host's process runner: told when a started process ends.
package oracle.ide.runner;

public interface RunProcessListener
{
  void processFinished(int exitCode);
}
