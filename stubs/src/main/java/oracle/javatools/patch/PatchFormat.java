// Stand-in for the patch library's writer: a patch model as unified-diff text.
package oracle.javatools.patch;

public class PatchFormat
{
  private String encoding = "UTF-8";

  public void setEncoding(String encoding)
  {
    this.encoding = encoding;
  }

  public String getEncoding()
  {
    return encoding;
  }

  /** The entries one after another, each with its "---"/"+++" header and hunks. */
  public String format(PatchModel model)
  {
    StringBuilder out = new StringBuilder();
    for (PatchEntry entry : model.getEntries())
      for (String line : entry.getUnifiedDiff())
        out.append(line).append('\n');
    return out.toString();
  }
}
