/*
 * Describes a field by wrapping its parsed JavaField. On top of the member accessors inherited
 * from MemberDescription, it adds the field's type name and a "Class.field" short name.
 */
package oracle.jdeveloper.refactoring.model;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;

public class FieldDescription extends MemberDescription {
    public FieldDescription(JavaField javaField) {
        super(javaField);
    }

    public final String getType() {
        JavaField javaField = getJavaField();
        // A null resolved type means the parser could not resolve the field's type; the fallback
        // below keeps the result non-null.
        JavaType type = javaField.getResolvedType();

        String qualifiedName;

        if (type != null) {
            qualifiedName = type.getQualifiedName();
        } else {
            // return Object.  The parser couldn't resolve the field's type.
            qualifiedName = "java.lang.Object";
        }

        return qualifiedName;
    }

    public String getShortName() {
        // Uses the simple class name, so field bar in class p.Foo gives "Foo.bar".
        return new StringBuffer()
                .append(getClassName())
                .append(".")
                .append(getMemberName())
                .toString();
    }


    public JavaField getJavaField(JavaProvider jp) {
        return getJavaField();
    }        
    
    public JavaField getJavaField() {
        // The cast holds because the only constructor accepts a JavaField.
        return (JavaField)getJavaMember();
    }
}
