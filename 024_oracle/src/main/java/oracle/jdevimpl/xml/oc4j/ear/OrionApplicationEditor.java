package oracle.jdevimpl.xml.oc4j.ear;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.ear.OrionApplication;

/**
 * Holds the orion application descriptor that its panels edit in the editor's scope.
 */
public class OrionApplicationEditor
{
  private static final String ORION_APPLICATION_KEY = "orion-application";

  public static void setOrionApplication(Namespace data, OrionApplication orionApp)
  {
    data.findAndReplace(ORION_APPLICATION_KEY, orionApp);
  }
}
