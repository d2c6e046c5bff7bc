// Stand-in for the vendor web-service stack's extensible model element (oracle.webservices.model): extensions by type.
package oracle.webservices.model;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A model element that carries extensions, one per extension type.
 */
public abstract class Extensible
{
  private final Map<QName, Object> mExtensions = new LinkedHashMap<QName, Object>();

  public Object getExtension(QName type)
  {
    return mExtensions.get(type);
  }

  public void addExtension(QName type, Object extension)
  {
    mExtensions.put(type, extension);
  }

  public Map<QName, Object> getExtensions()
  {
    return mExtensions;
  }
}
