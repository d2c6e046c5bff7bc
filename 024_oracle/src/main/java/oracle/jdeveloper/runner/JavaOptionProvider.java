package oracle.jdeveloper.runner;

/**
 * Gives Java options for a run (JStarter.addJavaOptionProvider): e.g. an agent the run's target
 * needs; null for none.
 */
public interface JavaOptionProvider
{
  String[] getJavaOptions(JRunProcess jrunProcess);
}
