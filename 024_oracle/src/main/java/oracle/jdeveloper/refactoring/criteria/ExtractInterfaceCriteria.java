/*
 * Holds the inputs of an extract-interface refactoring: the source class description, the target
 * package and interface name, the already chosen interfaces, and the methods and fields to move.
 * The constructor turns each selected SourceMethod and SourceFieldVariable into a
 * MethodDescription or FieldDescription. getSelectedMethods and getSelectedFields resolve those
 * descriptions back into source elements through a JavaProvider supplied at call time. Selected
 * interfaces are kept as JavaType objects and returned directly.
 */
package oracle.jdeveloper.refactoring.criteria;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.ClassDescription;
import oracle.jdeveloper.refactoring.model.FieldDescription;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.resource.RefactoringArb;

public class ExtractInterfaceCriteria extends AbstractSearchCriteria
    {
    private ClassDescription _sourceClassDescription;
    private String _pkgName;
    private String _interfaceName;
    private MethodDescription[] _methodDescriptions;
    private FieldDescription[] _fieldDescriptions;
    /**
     * Final reference stored as passed; getSelectedInterfaces and getExtractedInterfaceNames both
     * read it.
     */
    private final JavaType[] _selectedInterfaces;
    
    public ExtractInterfaceCriteria(ClassDescription sourceClassDescription, String pkgName, String interfaceName,
        JavaType[] selectedInterfaces,
        SourceMethod[] selectedMethods, SourceFieldVariable[] selectedFields)
        {
        this._sourceClassDescription = sourceClassDescription;
        this._pkgName = pkgName;
        this._interfaceName = interfaceName;
        this._selectedInterfaces = selectedInterfaces;
        // The description arrays are sized from the inputs, so both selection arrays must be
        // non-null; empty arrays yield empty descriptions.
        this._methodDescriptions = new MethodDescription[selectedMethods.length];
        for(int i = 0; i < selectedMethods.length; i++ )
            {
            SourceMethod selectedMethod = selectedMethods[i];
            this._methodDescriptions[i] = new MethodDescription(selectedMethod);
            }
        this._fieldDescriptions = new FieldDescription[selectedFields.length];
        for(int i = 0; i < selectedFields.length; i++ )
            {
            SourceFieldVariable selectedField = selectedFields[i];
            this._fieldDescriptions[i] = new FieldDescription(selectedField);
            }
        }
    
    public String getShortTitle()
      {
      return RefactoringArb.getString(80);
      }
    
    public int getSearchType()
        {
        return -2147483534;
        }
    
    public ClassDescription getSourceClassDescription()
        {
        return this._sourceClassDescription;
        }
    
    public String[] getExtractedInterfaceNames()
        {
        // Produces one qualified name per selected interface, in the same order; an empty
        // selection gives an empty array.
        String[] ret = new String[this._selectedInterfaces.length];
        for(int i = 0; i < this._selectedInterfaces.length; i++ )
            {
            JavaType selectedInterface = this._selectedInterfaces[i];
            ret[i] = selectedInterface.getQualifiedName();
            }
        return ret;
        }
    
    
    /**
     * The provider argument is not used; the stored array itself is returned, so the caller shares
     * it with this object.
     */
    public JavaType[] getSelectedInterfaces(JavaProvider javaProvider)
        {
        return this._selectedInterfaces;
        }

    public SourceMethod[] getSelectedMethods(JavaProvider javaProvider)
        {
        SourceMethod[] ret = new SourceMethod[this._methodDescriptions.length];
        for(int i = 0; i < this._methodDescriptions.length; i++ )
            {
            MethodDescription methodDescription = this._methodDescriptions[i];
            // Each description is resolved against the given provider, and the element is cast to
            // SourceMethod, so the resolved method must come from source.
            JavaMethod javaMethod = methodDescription.getJavaMethod(javaProvider);
            ret[i] = (SourceMethod)javaMethod.getSourceElement();
            }
        return ret;
        }
        
    public SourceFieldVariable[] getSelectedFields(JavaProvider javaProvider)
        {
        SourceFieldVariable[] ret = new SourceFieldVariable[this._fieldDescriptions.length];
        for(int i = 0; i < this._fieldDescriptions.length; i++ )
            {
            FieldDescription fieldDescription = this._fieldDescriptions[i];
            JavaField javaField = fieldDescription.getJavaField(javaProvider);
            // Same resolution as getSelectedMethods, applied to fields; the output keeps the
            // construction order.
            ret[i] = (SourceFieldVariable)javaField.getSourceElement();
            }
        return ret;
        }

    public String getPkgName()
        {
        return this._pkgName;
        }

    public String getInterfaceName()
        {
        return this._interfaceName;
        }
    
    /**
     * Returns the stored array itself, so edits made by the caller change this criteria.
     */
    public FieldDescription[] getFieldDescriptions()
        {
        return this._fieldDescriptions;
        }
    
    public MethodDescription[] getMethodDescriptions()
        {
        return this._methodDescriptions;
        }

    }
