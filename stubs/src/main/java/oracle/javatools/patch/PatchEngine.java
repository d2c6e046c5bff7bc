// Stand-in for the patch library's engine: the patch that turns one side into the other, by line diff (java-diff-utils).
package oracle.javatools.patch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.github.difflib.DiffUtils;
import com.github.difflib.UnifiedDiffUtils;
import com.github.difflib.patch.Patch;

public class PatchEngine
{
  private final PatchContributor target;

  public PatchEngine(PatchContributor target)
  {
    this.target = target;
  }

  /** The patch from source to the engine's target: no entry when their texts have the same lines. */
  public PatchModel createModel(PatchContributor source, PatchCreateOptions options) throws java.io.IOException
  {
    PatchIndexFile from = source.getIndexFile();
    PatchIndexFile to = target.getIndexFile();
    List<String> a = lines(from != null ? from.getText() : "");
    List<String> b = lines(to != null ? to.getText() : "");
    Patch<String> patch = options != null && options.isIgnoreWhitespace()
      ? DiffUtils.diff(a, b, (x, y) -> x.replaceAll("\\s+", "").equals(y.replaceAll("\\s+", "")))
      : DiffUtils.diff(a, b);
    if (patch.getDeltas().isEmpty())
      return new PatchModel(new PatchEntry[0]);
    String oldName = source.getName() + (from != null ? "\t" + from.getHeaderLabel() : "");
    String newName = target.getName() + (to != null ? "\t" + to.getHeaderLabel() : "");
    List<String> diff = UnifiedDiffUtils.generateUnifiedDiff(oldName, newName, a, patch, 3);
    return new PatchModel(new PatchEntry[] { new PatchEntry(source.getName(), target.getName(), diff) });
  }

  static List<String> lines(String text)
  {
    if (text.isEmpty())
      return new ArrayList<String>();
    String[] parts = text.split("\\r\\n|\\r|\\n", -1);
    int n = text.endsWith("\n") || text.endsWith("\r") ? parts.length - 1 : parts.length;
    return new ArrayList<String>(Arrays.asList(parts).subList(0, n));
  }

  private final List<PatchListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<PatchListener>();

  public void addPatchListener(PatchListener listener)
  {
    listeners.add(listener);
  }

  public void removePatchListener(PatchListener listener)
  {
    listeners.remove(listener);
  }

  /** The same patch the other way round: each entry's files swapped, added lines removed and removed lines added. */
  public PatchModel reverseModel(PatchModel model, PatchMatchOptions options)
  {
    PatchEntry[] entries = model.getEntries();
    PatchEntry[] reversed = new PatchEntry[entries.length];
    for (int i = 0; i < entries.length; i++)
    {
      PatchHunk[] hunks = entries[i].getHunks();
      PatchHunk[] r = new PatchHunk[hunks.length];
      for (int h = 0; h < hunks.length; h++)
        r[h] = hunks[h].reverse();
      reversed[i] = new PatchEntry(entries[i].getToFile(), entries[i].getFromFile(), r);
    }
    return new PatchModel(reversed);
  }

  /**
   * Finds where each hunk's from-side stands in the engine's files: at its recorded line, or up to the
   * options' fuzz factor lines away (following the offset of the hunk before). An added file's entry
   * matches when the file is missing, any other entry when its file exists and one of its hunks matched.
   */
  public PatchContext matchModel(PatchModel model, PatchMatchOptions options) throws java.io.IOException
  {
    PatchMatchOptions o = options != null ? options : new PatchMatchOptions();
    PatchContext context = new PatchContext();
    for (PatchEntry entry : model.getEntries())
    {
      PatchIndexFile file = indexFile(entry);
      boolean exists = file.getFile().isFile() || file.getTextBuffer() != null;
      PatchHunk[] hunks = entry.getHunks();
      if (entry.getFromFile() == null || entry.getToFile() == null)
      {
        for (PatchHunk hunk : hunks)
          context.setHunkMatchLine(hunk, 0);
        context.setEntryMatched(entry, entry.getFromFile() == null ? !exists || file.getText().isEmpty() : exists);
        continue;
      }
      boolean matched = false;
      if (exists)
      {
        List<String> lines = lines(file.getText());
        int offset = 0;
        for (PatchHunk hunk : hunks)
        {
          List<String> from = hunk.side(true);
          int expected = hunk.getFromFileLineCount() == 0 ? hunk.getFromFileLineNumber() : hunk.getFromFileLineNumber() - 1;
          int line = -1;
          for (int d = 0; d <= o.getMaximumFuzzFactor() && line < 0; d++)
          {
            if (matchesAt(lines, from, expected + offset - d, o))
              line = expected + offset - d;
            else if (d > 0 && matchesAt(lines, from, expected + offset + d, o))
              line = expected + offset + d;
          }
          context.setHunkMatchLine(hunk, line);
          if (line >= 0)
          {
            offset = line - expected;
            matched = true;
          }
        }
      }
      context.setEntryMatched(entry, matched);
    }
    return context;
  }

  /**
   * Applies the entries the context matched: removes the files of removed entries, creates added
   * ones, and in the others replaces each matched hunk's from-side by its to-side (the file's text
   * buffer changes, then the file is saved), telling the listeners of each step.
   */
  public void applyModel(PatchModel model, PatchContext context, PatchApplyOptions options) throws java.io.IOException
  {
    PatchEntry[] entries = model.getEntries();
    fire("patchApplyStarted", new PatchEvent(this, null, null, 0));
    for (int i = 0; i < entries.length; i++)
    {
      PatchEntry entry = entries[i];
      if (!context.isEntryMatched(entry))
        continue;
      PatchIndexFile file = indexFile(entry);
      String path = file.getFile().getPath();
      if (entry.getToFile() == null)
      {
        fire(file.delete() ? "patchFileDeleted" : "patchFileDeleteFailed", new PatchEvent(this, path, null, 0));
      }
      else
      {
        String newText;
        if (entry.getFromFile() == null)
        {
          if (!file.createNewFile())
          {
            fire("patchFileCreateFailed", new PatchEvent(this, path, null, 0));
            continue;
          }
          fire("patchFileCreated", new PatchEvent(this, path, null, 0));
          List<String> out = new ArrayList<String>();
          for (PatchHunk hunk : entry.getHunks())
            out.addAll(hunk.side(false));
          newText = join(out, true);
        }
        else
        {
          String text = file.getText();
          List<String> lines = lines(text);
          PatchHunk[] hunks = entry.getHunks();
          Arrays.sort(hunks, (a, b) -> context.getHunkMatchLine(b) - context.getHunkMatchLine(a));
          for (PatchHunk hunk : hunks)
          {
            int at = context.getHunkMatchLine(hunk);
            if (at < 0)
              continue;
            List<String> from = hunk.side(true);
            lines.subList(at, at + from.size()).clear();
            lines.addAll(at, hunk.side(false));
          }
          newText = join(lines, text.isEmpty() || text.endsWith("\n") || text.endsWith("\r"));
          if (options != null && options.isCreateBackup())
          {
            String backup = file.getFile().getName() + ".orig";
            fire(file.createBackup(backup) ? "patchFileBackedUp" : "patchFileBackupFailed",
                 new PatchEvent(this, path, new java.io.File(file.getFile().getParentFile(), backup).getPath(), 0));
          }
        }
        fire("patchBufferChanging", new PatchEvent(this, path, null, 0));
        oracle.javatools.buffer.TextBuffer buffer = file.getTextBuffer();
        if (buffer == null)
        {
          buffer = oracle.javatools.buffer.TextBufferFactory.createArrayTextBuffer();
          file.setTextBuffer(buffer);
        }
        buffer.remove(0, buffer.getLength());
        buffer.insert(0, newText.toCharArray());
        fire(file.saveTextBuffer() ? "patchFileSaved" : "patchFileSaveFailed", new PatchEvent(this, path, null, 0));
      }
      fire("patchProgressUpdated", new PatchEvent(this, path, null, (i + 1) / (double) entries.length));
    }
    fire("patchApplyFinished", new PatchEvent(this, null, null, 1));
  }

  private PatchIndexFile indexFile(PatchEntry entry)
  {
    return target.constructIndexFile(entry.getFromFile() != null ? entry.getFromFile() : entry.getToFile());
  }

  private static boolean matchesAt(List<String> lines, List<String> from, int at, PatchMatchOptions o)
  {
    if (at < 0 || at + from.size() > lines.size())
      return false;
    for (int i = 0; i < from.size(); i++)
    {
      String a = lines.get(at + i), b = from.get(i);
      if (o.isIgnoreWhitespace() ? !a.replaceAll("\\s+", "").equals(b.replaceAll("\\s+", "")) : !a.equals(b))
        return false;
    }
    return true;
  }

  private static String join(List<String> lines, boolean finalNewline)
  {
    String text = String.join("\n", lines);
    return finalNewline && !lines.isEmpty() ? text + "\n" : text;
  }

  private void fire(String step, PatchEvent e)
  {
    for (PatchListener l : listeners)
    {
      switch (step)
      {
        case "patchApplyStarted": l.patchApplyStarted(e); break;
        case "patchFileCreated": l.patchFileCreated(e); break;
        case "patchFileCreateFailed": l.patchFileCreateFailed(e); break;
        case "patchFileDeleted": l.patchFileDeleted(e); break;
        case "patchFileDeleteFailed": l.patchFileDeleteFailed(e); break;
        case "patchFileBackedUp": l.patchFileBackedUp(e); break;
        case "patchFileBackupFailed": l.patchFileBackupFailed(e); break;
        case "patchBufferChanging": l.patchBufferChanging(e); break;
        case "patchFileSaved": l.patchFileSaved(e); break;
        case "patchFileSaveFailed": l.patchFileSaveFailed(e); break;
        case "patchApplyFinished": l.patchApplyFinished(e); break;
        default: l.patchProgressUpdated(e);
      }
    }
  }
}
