package oracle.jdeveloper.webservices.model.java;

import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.JavaDependentPortType;
import oracle.jdeveloper.webservices.model.Operation;

public class JavaPortType extends JavaDependentPortType
{
  public JavaPortType() { super(); }
  public JavaPortType(QName name) { super(name); }
  public JavaPortType(HashStructure storage) { super(storage); }
  protected Operation newOperation(HashStructure storage) { return new JavaOperation(storage); }
  protected oracle.jdeveloper.webservices.model.Validator getDefaultValidator() { return null; }
}
