// Stand-in for the vendor web-service stack's service (oracle.webservices.model.Service).
package oracle.webservices.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class Service extends Extensible
{
  private final QName mName;
  private final List<Port> mPorts = new ArrayList<Port>();

  public Service(QName name)
  {
    mName = name;
  }

  public QName getName()
  {
    return mName;
  }

  public Port[] getPorts()
  {
    return mPorts.toArray(new Port[0]);
  }

  public Port addPort(QName name, QName binding)
  {
    Port p = new Port(this, name, binding);
    mPorts.add(p);
    return p;
  }
}
