// Stand-in for the vendor web-service stack's operation (oracle.webservices.model.Operation).
package oracle.webservices.model;

import javax.xml.namespace.QName;

public class Operation extends Extensible
{
  private final Port mPort;
  private final String mName;
  private final String mInputName;
  private final String mOutputName;

  Operation(Port port, String name, String inputName, String outputName)
  {
    mPort = port;
    mName = name;
    mInputName = inputName;
    mOutputName = outputName;
  }

  public Port getPort()
  {
    return mPort;
  }

  public String getOperationName()
  {
    return mName;
  }

  /**
   * The operation name qualified by its port's namespace.
   */
  public QName getName()
  {
    return new QName(mPort.getName().getNamespaceURI(), mName);
  }

  public String getInputName()
  {
    return mInputName;
  }

  public String getOutputName()
  {
    return mOutputName;
  }
}
