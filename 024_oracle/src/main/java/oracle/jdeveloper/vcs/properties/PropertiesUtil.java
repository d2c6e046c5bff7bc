package oracle.jdeveloper.vcs.properties;

import oracle.ide.Context;
import oracle.ide.model.Element;

/**
 * Helpers of the properties command and its providers.
 */
public final class PropertiesUtil
{
  private PropertiesUtil()
  {
  }

  /** The element whose properties are shown: the context's selected element, else its node. */
  public static Element getContextElement(Context context)
  {
    return context.getElement() != null ? context.getElement() : context.getNode();
  }
}
