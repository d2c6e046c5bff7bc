package oracle.jdeveloper.webservices.model.java;

import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.JavaDependentPortType;
import oracle.jdeveloper.webservices.model.Operation;

/**
 * The port type of a web service implemented by a Java class (or an EJB):
 * its operations are public methods of the class.
 */
public abstract class JavaPortType extends JavaDependentPortType
{
  private static final String PT_CLASS = "PT_CLASS";

  protected JavaPortType()
  {
    super();
  }

  protected JavaPortType(QName name)
  {
    super(name);
  }

  protected JavaPortType(HashStructure storage)
  {
    super(storage);
  }

  /**
   * The qualified name of the class implementing the port type.
   */
  public String getClassName()
  {
    return m_storage.getString(PT_CLASS);
  }

  public void setClassName(String className)
  {
    m_storage.putString(PT_CLASS, className);
    objectChanged(oracle.jdeveloper.webservices.model.WebService.CHG_PROP_CHANGE);
  }

  /**
   * Operations of a Java port type are JavaOperations.
   */
  protected Operation newOperation(HashStructure storage)
  {
    return new JavaOperation(storage);
  }
}
