// Stand-in for the IDE's keyword index query: the files below a root directory whose text contains a word.
package oracle.jdeveloper.usage.keyword;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public final class KeywordQueryTask
{
  private final URL root;
  private final String word;
  private URL[] result;

  KeywordQueryTask(URL root, String word)
  {
    this.root = root;
    this.word = word;
  }

  /** Runs the query: reads every file below the root. */
  public synchronized void waitUntilFinished()
  {
    if (result != null)
      return;
    List<URL> found = new ArrayList<URL>();
    try
    {
      Path dir = Paths.get(root.toURI());
      if (Files.isDirectory(dir))
      {
        try (Stream<Path> files = Files.walk(dir))
        {
          for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
          {
            String text = new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1);
            if (text.contains(word))
              found.add(p.toUri().toURL());
          }
        }
      }
    }
    catch (IOException | java.net.URISyntaxException | IllegalArgumentException e)
    {
      // a root that is no local directory holds no files
    }
    result = found.toArray(new URL[found.size()]);
  }

  /** The files found (after waitUntilFinished). */
  public synchronized URL[] getQueryResult()
  {
    waitUntilFinished();
    return result;
  }
}
