// Stand-in for the vendor web-service stack's service model (oracle.webservices.model.Model).
package oracle.webservices.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * The services of a web service description.
 */
public class Model
{
  private final List<Service> mServices = new ArrayList<Service>();

  /**
   * The named service; a null name gives the first service.
   */
  public Service getService(QName name)
  {
    for (Service s : mServices)
      if (name == null || name.equals(s.getName()))
        return s;
    return null;
  }

  public Service[] getServices()
  {
    return mServices.toArray(new Service[0]);
  }

  public void addService(Service service)
  {
    mServices.add(service);
  }
}
