/*
 * Validates a proxy port by running the inherited property-group validation and then checking the
 * selected properties. For OPERATIONS it validates each operation and gathers every message from
 * each failure, and for NAME it checks the port name.
 */
package oracle.jdeveloper.webservices.model.proxy;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PropertyGroupOwnerValidator;
import oracle.jdeveloper.webservices.model.WebServiceException;

/**
 * Validator for proxy ports that validate proxy ports and proxy operations
 */
public class ProxyPortValidator extends PropertyGroupOwnerValidator
{
    /**
    * Creates a ProxyPortValidator instance
    */
    public ProxyPortValidator()
    {
        super(new String[] { "OPERATIONS" });
    }

    /**
     * @inheritDoc
     */
    protected List getValidationErrors(CoreHashStructureModel model,
        String[] properties, boolean exclude, Map validators)
    {
        // Base-class errors come first, and the port-specific errors are appended to the same
        // list.
        List errors = super.getValidationErrors(model, properties, exclude,
                validators);

        Iterator i = getPropertiesToValidate(properties, exclude);
        ProxyPort pp = (ProxyPort) model;

        for (; i.hasNext();) {
            String prop = (String) i.next();

            if (prop.equals("OPERATIONS")) {
                List operations = pp.getOperations();

                for (int j = 0; j < operations.size(); ++j) {
                    ProxyOperation next = (ProxyOperation) operations.get(j);

                    // Each operation receives the same properties and exclude flag; one failing
                    // operation does not stop the rest, and every message of its exception is
                    // appended.
                    try {
                        next.validate(properties, exclude);
                    } catch (WebServiceException ex) {
                        String[] msgs = ex.getAllMessages();

                        for (int k = 0; k < msgs.length; ++k) {
                            errors.add(msgs[k]);
                        }
                    }
                }
            } else if (prop.equals("NAME")) {
                validateName(pp.getName(), errors);
            }
        }

        return errors;
    }
}
