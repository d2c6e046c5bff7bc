/*
 * Describes a safe-delete search for a single method through a MethodDescription, exposing the
 * owning class's qualified name, the method name and the parameter types. The short title formats
 * the description's short name. The long title formats the name that Util.getFullMethodName builds
 * from those three values, and each title fills a resource-bundle message pattern.
 */
package oracle.jdeveloper.refactoring.criteria;

import java.text.MessageFormat;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;

/**
 * The search criteria for a safe delete method search.
 */
public class SafeDeleteMethodCriteria extends AbstractSearchCriteria {

    public SafeDeleteMethodCriteria(MethodDescription methodDescription) {
        _methodDescription = methodDescription;
    }

    public MethodDescription getMethodDescription() {
        return _methodDescription;
    }
    
    /* (non-Javadoc)
    * @see oracle.jdeveloper.refactoring.model.AbstractSearchCriteria#getSearchType()
    */
    public int getSearchType() {
        // Returns a fixed search type constant that does not depend on the described method.
        return -2147483537;
    }

    /* (non-Javadoc)
    * @see oracle.jdeveloper.refactoring.model.AbstractSearchCriteria#getShortTitle()
    */
    public String getShortTitle() {
        
        String shortName = _methodDescription.getShortName();
        // Key 124 is the same pattern the field criteria uses for its short title, with the name
        // passed as argument {0}.
        return MessageFormat.format(RefactoringArb.getString(124), shortName);
    }

    /* (non-Javadoc)
     * @see oracle.jdeveloper.refactoring.model.AbstractSearchCriteria#getClassName()
     */
    public String getClassName() {
        return _methodDescription.getFqClassName();
    }

    /**
     * Get Method Name
     * @return String
     */
    public String getMethodName() {
        return _methodDescription.getMemberName();
    }

    public String[] getParameterTypes() {
        return _methodDescription.getParameterTypes();
    }
    
    
    public String getLongTitle() {
        String className = getClassName();
        String methodName = getMethodName();
        String[] parameterTypes = getParameterTypes();

        // The class name passed here is fully qualified, because getClassName returns the
        // description's getFqClassName.
        String fullName =
            Util.getFullMethodName(className, methodName, parameterTypes);

        String message = MessageFormat.format(
                RefactoringArb.getString(122), fullName);
        
        return message;
    }

    
    private MethodDescription _methodDescription;
}
