package oracle.toplink.workbench.external.meta.classloader;

import java.lang.reflect.Field;

import oracle.toplink.workbench.external.meta.ExternalField;
import oracle.toplink.workbench.external.meta.ExternalType;

final class DefaultExternalField
    extends DefaultExternalMember
    implements ExternalField
{

    DefaultExternalField(Field field, DefaultExternalClass declaringExternalClass) {
        super(field, declaringExternalClass);
    }

    public ExternalType getType() {
        return this.externalTypeFor(this.getField().getType());
    }

    /**
     * Besides the member flag, a field counts as synthetic when its type is java.lang.Class and
     * its name begins with the declaring class name plus ".class$", e.g. "com.foo.Bar.class$".
     */
    public boolean isSynthetic() {
        // first check the member itself
        if (super.isSynthetic()) {
            return true;
        }

        // then check for a compiler-generated Class literal field
        String name = this.getType().getName();

        // see if the field is a non-Class field
        if (! name.equals(Class.class.getName())) {
            return false;
        }

        // see if the field does not correspond to a Class literal in the source
        // (no other non-synthetic field can be named "class$....")
        if (this.getName().startsWith(this.getDeclaringClass().getName() + ".class$")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * The cast relies on the constructor handing a Field to the base class as its member.
     */
    private Field getField() {
        return (Field) this.member;
    }

}
