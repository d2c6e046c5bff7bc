package oracle.jdeveloper.vcs.migrate;

import oracle.ide.runner.RunProcess;

/**
 * Watches the output of a version control process as RunnerOutputTask reads it: each complete
 * line is dispatched as event 2 (with the line), and each time the monitor's pattern appears in
 * the output as event 1 (no line).
 */
public interface VCSStreamMonitor
{
  /** The text whose appearance in the output is reported, or null for none. */
  String getPattern();

  void dispatchEvent(int event, String line, RunProcess process) throws Exception;
}
