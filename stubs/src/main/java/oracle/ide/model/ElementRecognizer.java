// Stand-in for the IDE host's element recognizer: makes the element a URL names, when it knows the URL.
package oracle.ide.model;

import java.net.URL;

public abstract class ElementRecognizer
{
  /** The element the URL names, or null when this recognizer does not know it. */
  public abstract Element create(URL url);
}
