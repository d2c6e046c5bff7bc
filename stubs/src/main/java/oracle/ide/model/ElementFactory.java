// Stand-in for the IDE host's element factory: finds the element a URL names through the registered recognizers.
package oracle.ide.model;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ElementFactory
{
  private static final List<ElementRecognizer> recognizers = new CopyOnWriteArrayList<ElementRecognizer>();

  private ElementFactory()
  {
  }

  public static void addRecognizer(ElementRecognizer recognizer)
  {
    recognizers.add(recognizer);
  }

  /** The element the first recognizer that knows the URL makes, or null. */
  public static Element findOrCreate(URL url)
  {
    for (ElementRecognizer r : recognizers)
    {
      Element e = r.create(url);
      if (e != null)
        return e;
    }
    return null;
  }
}
