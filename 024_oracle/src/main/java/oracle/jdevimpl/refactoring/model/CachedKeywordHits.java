package oracle.jdevimpl.refactoring.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;

/**
 * The files under a directory whose text holds one of the keywords, kept for the length of one
 * search so that several handlers and projects read each directory once per keyword set.
 */
class CachedKeywordHits
{
  private final HashMap _hits = new HashMap();

  /** The files under entry (a directory, or a file) whose text holds any of keywords. */
  URL[] get(URL entry, String[] keywords, ProgressIndicator progressIndicator)
  {
    String key = entry + " " + Arrays.asList(keywords);
    URL[] hits = (URL[]) _hits.get(key);
    if (hits == null)
    {
      ArrayList list = new ArrayList();
      collect(entry, keywords, list);
      hits = (URL[]) list.toArray(new URL[list.size()]);
      _hits.put(key, hits);
    }
    return hits;
  }

  private static void collect(URL url, String[] keywords, ArrayList hits)
  {
    if (URLFileSystem.isDirectory(url))
    {
      URL[] children = URLFileSystem.list(url);
      for (int i = 0; children != null && i < children.length; i++)
      {
        collect(children[i], keywords, hits);
      }
      return;
    }
    try
    {
      String text = new String(java.nio.file.Files.readAllBytes(new java.io.File(url.toURI()).toPath()), "UTF-8");
      for (int i = 0; i < keywords.length; i++)
      {
        if (text.indexOf(keywords[i]) >= 0)
        {
          hits.add(url);
          return;
        }
      }
    }
    catch (Exception e)
    {
      // not a readable file: no hit
    }
  }
}
