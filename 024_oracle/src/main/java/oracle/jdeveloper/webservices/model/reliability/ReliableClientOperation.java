/*
 * Holds the reliable messaging settings of one proxy port operation as a property group. It keeps
 * a ReliabilityClientOperationType object, made by a shared ObjectFactory, beside the properties
 * that PropertyGroup stores. Package code reads and replaces that object through
 * getReliabilityData and setReliabilityData. Validation uses one validator, created lazily and
 * shared by every instance, that reports no errors.
 */
package oracle.jdeveloper.webservices.model.reliability;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.security.ObjectFactory;
import oracle.jdeveloper.webservices.model.security.ReliabilityClientOperationType;

/**
 * The reliable messaging settings of an operation of a proxy port (the
 * "WS_CLNT_RELIABLE_OPERATION" property group), kept as the client descriptor's reliability
 * element of the operation.
 */
public class ReliableClientOperation extends PropertyGroup
{
  public static final String GROUP_NAME = "WS_CLNT_RELIABLE_OPERATION";

  /**
   * Shared by every instance and used here only to build each instance's starting reliability
   * element.
   */
  private static final ObjectFactory s_fac = new ObjectFactory();
  /**
   * Created on the first getDefaultValidator call and reused by all instances after that.
   */
  private static Validator s_validator;

  /**
   * Field initializers run after the super constructor, so each instance gets a freshly created
   * element whichever constructor is used.
   */
  private ReliabilityClientOperationType m_reliability = s_fac.createReliabilityClientOperationType();

  public ReliableClientOperation()
  {
    super();
  }

  /**
   * The reliability element is not read from the given storage; it is the new one from the field
   * initializer until setReliabilityData replaces it.
   */
  public ReliableClientOperation(HashStructure storage)
  {
    super(storage);
  }

  /**
   * Package-private, and returns the held object itself, so changes made to it are seen by this
   * group.
   */
  ReliabilityClientOperationType getReliabilityData()
  {
    return m_reliability;
  }

  /**
   * Replaces the element with no check; passing null makes getReliabilityData return null.
   */
  void setReliabilityData(ReliabilityClientOperationType reliabilityData)
  {
    m_reliability = reliabilityData;
  }

  /**
   * The anonymous Validator returns the immutable Collections.EMPTY_LIST for any model, property
   * names, exclude flag or validator map, so this group never reports an error.
   */
  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new Validator(null)
      {
        protected List getValidationErrors(CoreHashStructureModel model, String[] properties, boolean exclude,
                                           Map validators)
        {
          return Collections.EMPTY_LIST;
        }
      };
    return s_validator;
  }
}
