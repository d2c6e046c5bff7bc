/*
 * Describes a safe-delete search for a single field. It wraps a FieldDescription and exposes the
 * field's class, name and type to the search. It also builds display titles, which format a
 * resource-bundle message with the full name that getFullFieldName assembles from the parsed field
 * and its owning class.
 */
package oracle.jdeveloper.refactoring.criteria;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.FieldDescription;
import oracle.jdeveloper.resource.RefactoringArb;

/**
 * The search criteria for a safe delete field search.
 */
public class SafeDeleteFieldCriteria extends AbstractSearchCriteria {

    public SafeDeleteFieldCriteria(FieldDescription fieldDescription) {
        _fieldDescription = fieldDescription;
    }

    public FieldDescription getFieldDescription() {
        return _fieldDescription;
    }

    /* (non-Javadoc)
    * @see oracle.jdeveloper.refactoring.model.AbstractSearchCriteria#getSearchType()
    */
    public int getSearchType() {
        // Returns a fixed search type constant that does not depend on the described field.
        return -2147483536;
    }
    
    private String getFullFieldName() {

        JavaField javaField = _fieldDescription.getJavaField();
        JavaClass owningClass = javaField.getOwningClass();
        String className = owningClass.getName();
        String fieldName = javaField.getName();

        String fullFieldName;

        // The test uses the owning class's simple name, but the non-empty branch appends the
        // qualified name. Class p.Foo with field bar gives "p.Foo.bar", while an owning class
        // whose simple name is empty gives just "bar".
        if (className.length() == 0) {
            fullFieldName = fieldName;
        } else {
            fullFieldName =
                new StringBuffer()
                    .append(owningClass.getQualifiedName())
                    .append(".")
                    .append(fieldName).toString();
        }

        return fullFieldName;
    }

    /* (non-Javadoc)
    * @see oracle.jdeveloper.refactoring.model.AbstractSearchCriteria#getShortTitle()
    */
    public String getShortTitle() {
        
        String shortName = getFullFieldName();
        // The pattern under key 124 receives the full field name as argument {0}, so the short and
        // long titles are built from the same string.
        return MessageFormat.format(RefactoringArb.getString(124), shortName);
    }

    /* (non-Javadoc)
     * @see oracle.jdeveloper.refactoring.model.AbstractSearchCriteria#getClassName()
     */
    public String getClassName() {
        return _fieldDescription.getFqClassName();
    }

    /**
     * Get Field Name
     * @return String
     */
    public String getFieldName() {
        // Simple field name taken from the wrapped member, with no class prefix.
        return _fieldDescription.getMemberName();
    }
    
    /**
     * Get the long title.
     * @return long title.
     */
    public String getLongTitle() {
        String fullName = getFullFieldName();
        return MessageFormat.format(RefactoringArb.getString(122), fullName);
    }
    
    public String getFieldType() {
        // Qualified type name of the field, or java.lang.Object when the parser could not resolve
        // the type.
        return _fieldDescription.getType();
    }
    
    private FieldDescription _fieldDescription;
}
