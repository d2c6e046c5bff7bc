/*
 * Validates a PL/SQL web service with the general web-service rules, except that operation
 * bindings are never checked.
 */
package oracle.jdeveloper.webservices.model.plsql;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.OperationBinding;
import oracle.jdeveloper.webservices.model.WebServiceValidator;

/**
 * validator for PL/SQL web service model.
 */
public class PLSQLWebServiceValidator extends WebServiceValidator {
    protected List getValidationErrors(CoreHashStructureModel model,
                                       String[] properties,
                                       boolean exclude,
                                       Map validators) {   
        return super.getValidationErrors(model, properties, exclude, validators);
    }
    
    /**
     * Returning the shared empty list means no binding ever contributes an error; callers must not
     * add to it, because Collections.EMPTY_LIST is immutable.
     */
    protected List validateOperationBinding(OperationBinding opBinding) {
        // operation bindings are not checked for PL/SQL services
        
        return Collections.EMPTY_LIST;
    }    
}
