/*
 * Carries the inputs of a push-down refactoring: the source class description, the receiving
 * classes, and the methods and fields being pushed. Alongside the methods it holds a boolean array
 * that isMethodAbstract queries by index. All arguments are stored as given and returned by
 * reference.
 */
package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.ClassDescription;
import oracle.jdeveloper.refactoring.model.FieldDescription;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.resource.RefactoringArb;

public class PushDownCriteria extends AbstractSearchCriteria
    {
    private ClassDescription _classDescription;
    private ClassDescription[] _pushedClasses;
    private MethodDescription[] _pushedMethods;
    /**
     * Read only by index in isMethodAbstract; its length is not checked against _pushedMethods.
     */
    private boolean[] _abstractMethods;
    private FieldDescription[] _pushedFields;
    
    public PushDownCriteria(ClassDescription classDescription,
        ClassDescription[] pushedClasses, MethodDescription[] pushedMethods, boolean[] abstractMethods,
        FieldDescription[] pushedFields)
        {
        this._classDescription = classDescription;
        this._pushedClasses = pushedClasses;
        this._pushedMethods = pushedMethods;
        this._abstractMethods = abstractMethods;
        this._pushedFields = pushedFields;
        }
    
    public int getSearchType()
        {
        return -2147483531;
        }
    
    public String getShortTitle()
        {
        return RefactoringArb.getString(156);
        }
    
    public ClassDescription getClassDescription()
        {
        return this._classDescription;
        }
    
    
    public ClassDescription[] getPushedClasses()
        {
        return this._pushedClasses;
        }
    
    public MethodDescription[] getPushedMethods()
        {
        return this._pushedMethods;
        }
    
    public boolean isMethodAbstract(int i)
        {
        // Throws ArrayIndexOutOfBoundsException when i is outside the boolean array given at
        // construction.
        return this._abstractMethods[i];
        }
    
    public FieldDescription[] getPushedFields()
        {
        return this._pushedFields;
        }
    
    }
