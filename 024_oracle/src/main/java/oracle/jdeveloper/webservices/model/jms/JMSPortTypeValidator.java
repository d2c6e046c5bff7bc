/*
 * Validates a JMSPortType, adding one rule to the inherited port type checks: the port type must
 * hold at least one operation. The constructor registers the property keys this validator covers.
 * getValidationErrors starts from the base class's error list and appends a localized message when
 * the must-have-operation key is selected and the operation list is empty.
 */
package oracle.jdeveloper.webservices.model.jms;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PortTypeValidator;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * Validator for JMSPortType.
 */
public class JMSPortTypeValidator extends PortTypeValidator {

  /**
   * Constructs a JMSPortTypeValidator instance that validates the operation
   * and explicit JMS property header properties of a JMSPortType.
   */
  public JMSPortTypeValidator () {
   super(new String []{JMSPortType.PT_MUST_HAVE_OPERATION, JMSPortType.PT_EXPLICIT_JMS_PROPERTY_HEADER});
  }

  protected List getValidationErrors(CoreHashStructureModel model,
                                     String[] properties,
                                     boolean exclude,
                                     Map validators) {
    List errors = super.getValidationErrors(model, properties, exclude, validators);
    Iterator toValidate = getPropertiesToValidate(properties, exclude);
    JMSPortType jpt = (JMSPortType)model;

    while (toValidate.hasNext()) {
      String prop = (String)toValidate.next();
      if (prop.equals(JMSPortType.PT_MUST_HAVE_OPERATION)) {
        // For example, calling setSendOperation(null) and then setReceiveOperation(null) on a port
        // type leaves no operations, so one error is added.
        if (jpt.getOperations().isEmpty()) { //no operation
          errors.add(ModelArb.getString(ModelArb.JMSWS_MUST_SPECIFY_JMS_SERVICE_ERROR));
        }
      }
    }
    return errors;
  }
}
