// Stand-in for the IDE host's key-stroke registry: keeps the accelerator definition files add-ins name.
package oracle.ide.keyboard;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class KeyStrokeContextRegistry
{
  private final List<URL> definitionFiles = new ArrayList<URL>();

  /** Notes the accelerator file at path in loader, when there is one. */
  public void addAcceleratorDefinitionFile(ClassLoader loader, String path)
  {
    URL url = loader.getResource(path);
    if (url != null)
      definitionFiles.add(url);
  }

  private final List<KeyStrokeContext> contexts = new ArrayList<KeyStrokeContext>();

  /** Drops the accelerator file at path in loader. */
  public void removeAcceleratorDefinitionFile(ClassLoader loader, String path)
  {
    URL url = loader.getResource(path);
    if (url != null)
      definitionFiles.remove(url);
  }

  public synchronized void addContext(KeyStrokeContext context)
  {
    if (!contexts.contains(context))
      contexts.add(context);
  }

  /** The context named name, or null. */
  public synchronized KeyStrokeContext getContext(String name)
  {
    for (KeyStrokeContext c : contexts)
      if (c.getName() != null && c.getName().equals(name))
        return c;
    return null;
  }

  public synchronized void removeContext(KeyStrokeContext context)
  {
    contexts.remove(context);
  }
}
