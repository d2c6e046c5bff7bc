/*
 * Describes one reflected method: its exception, parameter and return types are read from the
 * Method on each call and turned into external types through the base class's helpers, which go
 * through the declaring class.
 */
package oracle.toplink.workbench.external.meta.classloader;

import java.lang.reflect.Method;

import oracle.toplink.workbench.external.meta.ExternalMethod;
import oracle.toplink.workbench.external.meta.ExternalType;

/**
 * A method of a {@link DefaultExternalClass}, described through reflection.
 */
final class DefaultExternalMethod
    extends DefaultExternalMember
    implements ExternalMethod
{
    DefaultExternalMethod(Method method, DefaultExternalClass declaringExternalClass) {
        super(method, declaringExternalClass);
    }

    public ExternalType[] getExceptionTypes() {
        return this.buildTypeArray(this.getMethod().getExceptionTypes());
    }

    public ExternalType[] getParameterTypes() {
        return this.buildTypeArray(this.getMethod().getParameterTypes());
    }

    public ExternalType getReturnType() {
        return this.externalTypeFor(this.getMethod().getReturnType());
    }

    /**
     * The constructor only accepts a Method, so this cast always holds.
     */
    private Method getMethod() {
        return (Method) this.member;
    }
}
