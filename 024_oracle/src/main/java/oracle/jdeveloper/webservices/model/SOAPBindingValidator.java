package oracle.jdeveloper.webservices.model;

import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.java.JavaOperation;
import oracle.jdeveloper.webservices.model.java.JavaPortType;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * Extends the validator of the parent class (<code>Binding</code>)
 * to validate document/literal nonwrapped bindings.
 */
public class SOAPBindingValidator extends BindingValidator
{
    /**
     * Returns validation errors for a Java SOAP binding object.
     *
     * @param model Model to validate.
     * @param properties Properties to validate.
     * @param exclude Flag indicating whether the properties are to be excluded
     *                or included in the validation process.
     * @param validators List of errors keyed by the out-of-sync property.
     * @return list of Java SOAP binding errors.
     */
    protected List getValidationErrors(CoreHashStructureModel model,
                                       String[] properties, boolean exclude,
                                       Map validators)
    {
        List errors = super.getValidationErrors(model, properties,
                                                exclude, validators);
        SOAPBinding bdg = (SOAPBinding)model;
        // Only document-style, non-wrapped bindings on a Java port type are checked, using the
        // binding-wide defaults rather than per-operation style. Each operation must carry exactly
        // one header fewer than its Java parameters. A method with 3 parameters needs 2 headers,
        // and one with no parameters is always reported.
        if (bdg.getDefaultStyle() == SOAPBinding.STYLE_DOCUMENT &&
            !bdg.isDefaultDocumentWrapped() &&
            bdg.getPortType() instanceof JavaPortType) {
            List opBds = bdg.getOperationBindings();
            for (int i = 0; i < opBds.size(); i++) {
                // The casts assume every operation binding is a SOAPOperationBinding and every
                // operation a JavaOperation.
                SOAPOperationBinding opBd = (SOAPOperationBinding)opBds.get(i);
                JavaOperation op = (JavaOperation)opBd.getOperation();
                int numParams = op.getJavaParameters().size();
                int numHeaders = opBd.getHeaders().size();
                if (numHeaders != numParams - 1) {
                    errors.add(ModelArb.format(ModelArb.JAVAOP_DOC_BARE_CAN_HAVE_ONLY_ONE_PARAM_IN_BODY,
                                               op.getName()));
                }
            }
            return errors;
        }
        else {
            return errors;
        }
    }
}
