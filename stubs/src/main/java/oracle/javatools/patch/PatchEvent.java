// Stand-in for the patch library's event: a step of applying a patch, the file(s) it names and the progress made (0 to 1).
package oracle.javatools.patch;

import java.util.EventObject;

public class PatchEvent extends EventObject
{
  private final String firstFilePath;
  private final String secondFilePath;
  private final double progress;

  public PatchEvent(Object source, String firstFilePath, String secondFilePath, double progress)
  {
    super(source);
    this.firstFilePath = firstFilePath;
    this.secondFilePath = secondFilePath;
    this.progress = progress;
  }

  public String getFirstFilePath() { return firstFilePath; }
  public String getSecondFilePath() { return secondFilePath; }
  public double getProgress() { return progress; }
}
