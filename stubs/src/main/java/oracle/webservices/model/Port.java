// Stand-in for the vendor web-service stack's port (oracle.webservices.model.Port).
package oracle.webservices.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class Port extends Extensible
{
  private final Service mService;
  private final QName mName;
  private final QName mBinding;
  private final List<Operation> mOperations = new ArrayList<Operation>();

  Port(Service service, QName name, QName binding)
  {
    mService = service;
    mName = name;
    mBinding = binding;
  }

  public Service getService()
  {
    return mService;
  }

  public QName getName()
  {
    return mName;
  }

  public QName getBinding()
  {
    return mBinding;
  }

  public Operation[] getOperations()
  {
    return mOperations.toArray(new Operation[0]);
  }

  public Operation addOperation(String name, String inputName, String outputName)
  {
    Operation op = new Operation(this, name, inputName, outputName);
    mOperations.add(op);
    return op;
  }
}
