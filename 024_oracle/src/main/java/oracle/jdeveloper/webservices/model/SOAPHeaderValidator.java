package oracle.jdeveloper.webservices.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Validator for SOAP headers; it reports no errors.
 */
public class SOAPHeaderValidator extends Validator
{
    /**
     * Constructs a newly allocated <code>SOAPHeaderValidator</code>.
     */
    public SOAPHeaderValidator()
    {
        // Passes null to the parent.
        super(null);
    }

    /**
     * Returns validation errors for a SOAP header object.
     *
     * @param model Model to validate.
     * @param properties Properties to validate.
     * @param exclude Flag indicating whether the properties are to be excluded
     *                or included in the validation process.
     * @param validators List of errors keyed by the out-of-sync property.
     * @return list of SOAP header errors.
     */
    protected List getValidationErrors(CoreHashStructureModel model,
                                       String[] properties, boolean exclude,
                                       Map validators)
    {
        // A fresh empty list is returned on every call, so a caller may add to it without
        // affecting other results.
        return new ArrayList();
   }
}
