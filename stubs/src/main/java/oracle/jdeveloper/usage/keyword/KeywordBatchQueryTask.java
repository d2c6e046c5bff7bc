// Stand-in for the IDE's keyword index batch query: for each of several words, the files below a root directory whose text contains it.
package oracle.jdeveloper.usage.keyword;

import java.net.URL;

public final class KeywordBatchQueryTask
{
  private final KeywordQueryTask[] queries;

  KeywordBatchQueryTask(URL root, String[] words)
  {
    queries = new KeywordQueryTask[words.length];
    for (int i = 0; i < words.length; i++)
      queries[i] = new KeywordQueryTask(root, words[i]);
  }

  /** Runs the queries. */
  public void waitUntilFinished()
  {
    for (KeywordQueryTask query : queries)
      query.waitUntilFinished();
  }

  /** The files found for each word, in the order of the words. */
  public URL[][] getBatchQueryResult()
  {
    URL[][] result = new URL[queries.length][];
    for (int i = 0; i < queries.length; i++)
      result[i] = queries[i].getQueryResult();
    return result;
  }
}
