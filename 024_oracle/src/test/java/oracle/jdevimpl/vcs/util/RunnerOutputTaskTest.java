/*
 * Feeds a fixed byte stream to a RunnerOutputTask with one VCSStreamMonitor and calls run on the
 * current thread. The monitor records lines by event code, and the checks expect each of the three
 * lines with CR LF and LF both ending a line, one other event for the stream's single line
 * containing 'conflict', and getOutput holding the raw text.
 */
package oracle.jdevimpl.vcs.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.runner.RunProcess;
import oracle.jdeveloper.vcs.migrate.VCSStreamMonitor;

import org.junit.jupiter.api.Test;

/** A version control process's output read line by line: each line and each sight of a pattern reach the monitors. */
class RunnerOutputTaskTest
{
  @Test
  void linesAndPatternsReachTheMonitors()
  {
    final List<String> lines = new ArrayList<String>();
    // A one-element array so the anonymous monitor can count across calls.
    final int[] errors = new int[1];
    VCSStreamMonitor monitor = new VCSStreamMonitor()
    {
      public String getPattern()
      {
        return "conflict";
      }

      public void dispatchEvent(int event, String line, RunProcess process)
      {
        // Lines arrive with event code 2 and are recorded; any other code is counted, and the
        // assertions require exactly one.
        if (event == 2)
          lines.add(line);
        else
          errors[0]++;
      }
    };
    RunnerOutputTask task = new RunnerOutputTask(null, List.of(monitor),
      new ByteArrayInputStream("U a.txt\r\nC b.txt conflict\nM c.txt\n".getBytes()));
    task.run();

    assertEquals(List.of("U a.txt", "C b.txt conflict", "M c.txt"), lines);
    assertEquals(1, errors[0]);
    // The output keeps the unsplit text with its line ends, so '\r\n' survives here even though
    // the lines given to the monitor lack it.
    assertEquals("U a.txt\r\nC b.txt conflict\nM c.txt\n", task.getOutput());
    assertNull(task.getException());
  }
}
