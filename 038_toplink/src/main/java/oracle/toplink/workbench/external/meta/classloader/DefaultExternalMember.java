/*
 * Wraps a reflected field, constructor or method so it answers the external member questions:
 * name, modifiers and synthetic flag come straight from the reflected member, while every type it
 * mentions becomes an external type through the declaring external class, one conversion path
 * shared by all subclasses.
 */
package oracle.toplink.workbench.external.meta.classloader;

import java.lang.reflect.Member;

import oracle.toplink.workbench.external.meta.ExternalMember;
import oracle.toplink.workbench.external.meta.ExternalType;

/**
 * A field, constructor or method of a {@link DefaultExternalClass}, described
 * through reflection.
 */
abstract class DefaultExternalMember
    implements ExternalMember
{
    /**
     * Kept protected so a subclass can cast it to its own reflected kind, as the method subclass
     * does.
     */
    protected final Member member;
    private final DefaultExternalClass declaringExternalClass;

    DefaultExternalMember(Member member, DefaultExternalClass declaringExternalClass) {
        super();
        this.member = member;
        this.declaringExternalClass = declaringExternalClass;
    }

    public ExternalType getDeclaringClass() {
        return this.externalTypeFor(this.member.getDeclaringClass());
    }

    public int getModifiers() {
        return this.member.getModifiers();
    }

    public String getName() {
        return this.member.getName();
    }

    public boolean isSynthetic() {
        return this.member.isSynthetic();
    }

    /**
     * Fills from the end down, yet each result keeps the position of its class.
     */
    ExternalType[] buildTypeArray(Class[] classes) {
        ExternalType[] externalTypes = new ExternalType[classes.length];
        for (int i = classes.length; i-- > 0;) {
            externalTypes[i] = this.externalTypeFor(classes[i]);
        }
        return externalTypes;
    }

    ExternalType externalTypeFor(Class javaClass) {
        return this.declaringExternalClass.externalTypeFor(javaClass);
    }

    public String toString() {
        return this.member.toString();
    }
}
