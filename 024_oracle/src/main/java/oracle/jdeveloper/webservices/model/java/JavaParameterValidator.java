/*
 * Checks a JavaParameter by passing its name and its type through validateName, then by asking the
 * owning operation whether the type can be found with the owning web service's Java manager,
 * collecting messages in a list that stays empty when all checks pass.
 */
package oracle.jdeveloper.webservices.model.java;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.res.ModelArb;

public class JavaParameterValidator extends Validator
{
    public JavaParameterValidator()
    {
        super(null);
    }

    protected List getValidationErrors(CoreHashStructureModel model, String[] properties, boolean exclude, Map validators)
    {
        List errors = new ArrayList();
        
        // properties are ignored; TARGETNAMESPACE has no constraints
        JavaParameter param = (JavaParameter) model;
        validateName(param.getName(), errors);
        validateName(param.getType(), errors);
        // The owning service is cast to JavaWebService, so this check needs the parameter to
        // belong to one.
        if (!param.getOwner().typeFound(((JavaWebService)param.getOwner().getOwningService()).getJavaManager(),param.getType()))
        {
             errors.add(ModelArb.format(ModelArb.JAVAOP_PARAMETER_TYPE_NOT_FOUND, param.getType(), param.getName()));
        }
        return errors;
    }

}
