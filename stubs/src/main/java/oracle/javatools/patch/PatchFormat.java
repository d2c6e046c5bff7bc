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

  /** Reads unified-diff text: an entry for each "---"/"+++" header pair ("/dev/null" names no file; git's a/ and b/ prefixes are dropped). */
  public PatchModel parse(String text) throws java.text.ParseException
  {
    String[] lines = text.split("\\r\\n|\\r|\\n", -1);
    java.util.List<PatchEntry> entries = new java.util.ArrayList<PatchEntry>();
    int offset = 0;
    for (int i = 0; i < lines.length; i++)
    {
      if (lines[i].startsWith("--- ") && i + 1 < lines.length && lines[i + 1].startsWith("+++ "))
      {
        String from = fileName(lines[i]);
        String to = fileName(lines[i + 1]);
        if (from != null && to != null && from.startsWith("a/") && to.startsWith("b/"))
        {
          from = from.substring(2);
          to = to.substring(2);
        }
        java.util.List<String> body = new java.util.ArrayList<String>();
        body.add(lines[i]);
        body.add(lines[i + 1]);
        int j = i + 2;
        for (; j < lines.length; j++)
        {
          String l = lines[j];
          if (l.startsWith("--- ") && j + 1 < lines.length && lines[j + 1].startsWith("+++ "))
            break;
          if (!(l.startsWith("@@") || l.startsWith(" ") || l.startsWith("+") || l.startsWith("-") || l.startsWith("\\") || l.isEmpty()))
            break;
          body.add(l);
        }
        PatchEntry entry = new PatchEntry(from, to, body);
        if (entry.getHunks().length == 0)
          throw new java.text.ParseException("No hunk follows the header: " + lines[i], offset);
        entries.add(entry);
        i = j - 1;
      }
      offset += lines[i].length() + 1;
    }
    if (entries.isEmpty())
      throw new java.text.ParseException("No unified-diff entries", 0);
    return new PatchModel(entries.toArray(new PatchEntry[0]));
  }

  private static String fileName(String header)
  {
    String name = header.substring(4);
    int tab = name.indexOf('\t');
    name = (tab >= 0 ? name.substring(0, tab) : name).trim();
    return name.equals("/dev/null") ? null : name;
  }
}
