/*
 * Carries the inputs of an extract-superclass refactoring: descriptions of the new superclass and
 * of the subclass it is extracted from, plus the interfaces, methods and fields involved. The
 * constructor stores every argument unchanged, and each getter returns the stored reference, so
 * the arrays are shared with the caller. The short title is a fixed resource string.
 */
package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.ClassDescription;
import oracle.jdeveloper.refactoring.model.FieldDescription;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.resource.RefactoringArb;

public class ExtractSuperclassCriteria extends AbstractSearchCriteria
    {
    private ClassDescription _superclassDescription;
    private ClassDescription _subClassDescription;
    private MethodDescription[] _methodDescriptions;
    private FieldDescription[] _fieldDescriptions;
    /**
     * Interfaces are held as ClassDescription objects, the same type used for the two classes.
     */
    private ClassDescription[] _interfaceDescriptions;
    
    public ExtractSuperclassCriteria(ClassDescription superclassDescription, ClassDescription subClassDescription, 
        ClassDescription[] interfaceDescriptions, MethodDescription[] methodDescriptions, FieldDescription[] fieldDescriptions)
        {
        // No copying or null checks are done; the arrays passed in are the ones later returned.
        this._fieldDescriptions = fieldDescriptions;
        this._interfaceDescriptions = interfaceDescriptions;
        this._methodDescriptions = methodDescriptions;
        this._subClassDescription = subClassDescription;
        this._superclassDescription = superclassDescription;
        }

    public int getSearchType()
        {
        return -2147483533;
        }
                    
    public String getShortTitle()
      {
      return RefactoringArb.getString(157);
      }

    public ClassDescription getSuperclassDescription()
        {
        return this._superclassDescription;
        }
    
    public ClassDescription getSubClassDescription()
        {
        return this._subClassDescription;
        }
    
    public MethodDescription[] getMethodDescriptions()
        {
        return this._methodDescriptions;
        }

    public FieldDescription[] getFieldDescriptions()
        {
        return this._fieldDescriptions;
        }

    public ClassDescription[] getInterfaceDescriptions()
        {
        return this._interfaceDescriptions;
        }
    }
