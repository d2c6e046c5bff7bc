package oracle.jdeveloper.webservices.model;

import oracle.javatools.data.HashStructure;

/**
 * A port type of a web service: a named set of operations.
 */
public abstract class PortType extends SubcomponentWithQName
{
  public PortType()
  {
    super();
  }

  protected PortType(HashStructure storage)
  {
    super(storage);
  }
}
