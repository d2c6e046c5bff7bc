package oracle.jdeveloper.webservices.model.jms;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.OperationBinding;
import oracle.jdeveloper.webservices.model.WebServiceValidator;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * Validator for JMSWebService.
 */
public class JMSWebServiceValidator extends WebServiceValidator {

  /**
   * Constructs a JMSWebServiceValidator instance that validates the package property of a
   * JMSWebService.
   */
  public JMSWebServiceValidator() {
    // Only the PACKAGE property is registered with the base validator.
    super(new String []{JMSWebService.PACKAGE});
  }

  /**
   * Returns a list of validation errors for the properties that are to be validated.
   *
   * @param model web service which needs validation.
   * @param properties properties to validate or not validate
   * @param exclude properties parameter indicates properties to validate
   * or not
   * @param validators list of external validators
   *
   * @return List of evaluation messages
   */
  protected List getValidationErrors(CoreHashStructureModel model,
                                     String[] properties,
                                     boolean exclude,
                                     Map validators) {
    List errors = super.getValidationErrors(model, properties, exclude, validators);
    Iterator toValidate = getPropertiesToValidate(properties, exclude);
    JMSWebService jws = (JMSWebService)model;

    while (toValidate.hasNext()) {
      String prop = (String)toValidate.next();
      if (prop.equals(JMSWebService.PACKAGE)) {
        // The checks run in order, so a package yields at most one of these three outcomes.
        // getPackage first fills in the project default, so null occurs only when that default is
        // null.
        if (jws.getPackage() == null || jws.getPackage().length() == 0) {
          errors.add(ModelArb.getString(ModelArb.JMSWS_PACKAGE_VALIDATION_ERROR));
        }
        else if (!IdeUtil.isPackageIdentifier(jws.getPackage())) {
          errors.add(ModelArb.getString(ModelArb.JMSWS_PACKAGE_INVALID_ERROR));
        }
        else {
          validateName(jws.getPackage(), errors);
        }
      }
    }
    return errors;
  }

  protected List validateOperationBinding(OperationBinding opBinding) {
    // Operation bindings of JMS services are never reported as invalid.
    return Collections.EMPTY_LIST;
  }
}
