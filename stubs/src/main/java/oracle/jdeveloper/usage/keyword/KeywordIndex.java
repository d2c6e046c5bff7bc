// Stand-in for the IDE's keyword index: which files below a root directory contain a word (found by reading the files).
package oracle.jdeveloper.usage.keyword;

import java.net.URL;

public final class KeywordIndex
{
  private final URL root;

  private KeywordIndex(URL root)
  {
    this.root = root;
  }

  /** The index of the files below root. */
  public static KeywordIndex getKeywordIndex(URL root)
  {
    return new KeywordIndex(root);
  }

  /** A query for the files that contain word. */
  public KeywordQueryTask getQueryTask(String word)
  {
    return new KeywordQueryTask(root, word);
  }

  /** A query for the files that contain each of words. */
  public KeywordBatchQueryTask getBatchQueryTask(String[] words)
  {
    return new KeywordBatchQueryTask(root, words);
  }
}
