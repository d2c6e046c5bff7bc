package oracle.jdeveloper.usage;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.javatools.parser.util.AsyncTask;
import oracle.jdeveloper.usage.event.UsageEvent;
import oracle.jdeveloper.usage.event.UsageListener;

/**
 * A usage search run in the background: every Java source of the search (the given URLs, else
 * the sources below the manager's source path) that holds the search keyword is read; the
 * keyword's places in it (getKeywordLocations) go to performUsages, which reports the usages to
 * the listener. The listener hears of skipped files and of the end of the search.
 */
abstract class BaseQueryTaskImpl extends AsyncTask implements UsageQueryTask
{
  protected final UsageManager _manager;
  protected final UsageListener _listener;
  private final URL[] _idxURLs;

  BaseQueryTaskImpl(UsageManager manager, UsageListener listener, URL[] idxURLs)
  {
    _manager = manager;
    _listener = listener;
    _idxURLs = idxURLs;
  }

  /** False when the search has nothing sensible to look for. */
  protected abstract boolean isStartingDataValid();

  /** The word the searched-for thing is written as. */
  protected abstract String getSearchKeyword();

  /** Reports the usages among the keyword places of sourceFile. */
  protected abstract void performUsages(SourceFile sourceFile, int[] startOffsets, int[] endOffsets);

  /**
   * The places of the keyword (as an identifier, outside comments) in the text: {start offsets,
   * end offsets, and two empty arrays for places of other kinds}.
   */
  protected int[][] getKeywordLocations(ReadTextBuffer textBuffer)
  {
    String keyword = getSearchKeyword();
    JavaLexer lexer = new JavaLexer();
    lexer.setTextBuffer(textBuffer);
    lexer.setPosition(0);
    lexer.setSkipComments(true);
    LexerToken token = lexer.createLexerToken();
    int[] starts = new int[10];
    int[] ends = new int[10];
    int count = 0;
    for (int tok = lexer.lex(token); tok != JavaLexer.TK_EOF; tok = lexer.lex(token))
    {
      int st = token.getStartOffset();
      int end = token.getEndOffset();
      if (end - st == keyword.length() && keyword.equals(textBuffer.getString(st, end - st)))
      {
        starts = addIntToArray(starts, count, st);
        ends = addIntToArray(ends, count, end);
        count++;
      }
    }
    return new int[][] { trimArrayToSize(starts, count), trimArrayToSize(ends, count), new int[0], new int[0] };
  }

  protected Object runImpl()
  {
    runQuery();
    return null;
  }

  private void runQuery()
  {
    if (!isStartingDataValid())
    {
      _listener.notifyFinished(new UsageEvent(this, UsageEvent.USAGE_FAILED));
      return;
    }
    String keyword = getSearchKeyword();
    for (URL url : urlsToSearch())
    {
      if (isCancelled())
      {
        _listener.notifyFinished(new UsageEvent(this, UsageEvent.USAGE_CANCELLED));
        return;
      }
      String text;
      try
      {
        text = new String(Files.readAllBytes(new File(URLFileSystem.getPlatformPathName(url)).toPath()), StandardCharsets.UTF_8);
      }
      catch (IOException e)
      {
        _listener.notifySkipped(new UsageEvent(this, UsageEvent.USAGE_URL_SKIPPED, url));
        continue;
      }
      if (!text.contains(keyword))
        continue;
      TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
      buffer.insert(0, text.toCharArray());
      int[][] places = getKeywordLocations(buffer);
      if (places[0].length == 0)
        continue;
      SourceFile sourceFile = new SourceFile(buffer);
      sourceFile.setURL(url);
      performUsages(sourceFile, places[0], places[1]);
    }
    _listener.notifyFinished(new UsageEvent(this, UsageEvent.USAGE_FINISHED));
  }

  private List<URL> urlsToSearch()
  {
    List<URL> urls = new ArrayList<URL>();
    if (_idxURLs != null)
    {
      urls.addAll(Arrays.asList(_idxURLs));
      return urls;
    }
    URLPath sourcePath = _manager.getSourcePath();
    if (sourcePath != null)
      for (URL root : sourcePath.asArray())
        if ("file".equals(root.getProtocol()))
          collect(new File(URLFileSystem.getPlatformPathName(root)), urls);
    return urls;
  }

  private static void collect(File dir, List<URL> urls)
  {
    File[] files = dir.listFiles();
    if (files == null)
      return;
    Arrays.sort(files);
    for (File f : files)
    {
      if (f.isDirectory())
        collect(f, urls);
      else if (f.getName().endsWith(".java") || f.getName().endsWith(".sqlj"))
        urls.add(URLFactory.newFileURL(f));
    }
  }

  /** The simple name of a fully qualified class name (a nested class's own name). */
  protected static String getClassName(String fqClassName)
  {
    int i = Math.max(fqClassName.lastIndexOf('.'), fqClassName.lastIndexOf('$'));
    return fqClassName.substring(i + 1);
  }

  /** array with value at index count, grown when full. */
  protected static int[] addIntToArray(int[] array, int count, int value)
  {
    if (count >= array.length)
      array = Arrays.copyOf(array, array.length * 2 + 1);
    array[count] = value;
    return array;
  }

  protected static int[] trimArrayToSize(int[] array, int count)
  {
    return count == array.length ? array : Arrays.copyOf(array, count);
  }
}
