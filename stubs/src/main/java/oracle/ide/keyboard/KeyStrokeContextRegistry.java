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
}
