// Stand-in for the JSR-198 extension API's recognizer of documents by file suffix (javax.ide.model.spi.SuffixRecognizer).
package javax.ide.model.spi;

import java.util.ArrayList;
import java.util.Collection;

public class SuffixRecognizer
{
  private final Collection suffixes = new ArrayList();

  /** The suffixes ("plan", no dot) of the files it recognizes; live. */
  public Collection getSuffixes()
  {
    return suffixes;
  }
}
