/*
 * Adapts a reflective Constructor to ExternalConstructor. The DefaultExternalMember superclass
 * keeps the member and the declaring external class. Exception and parameter types are converted
 * through its buildTypeArray.
 */
package oracle.toplink.workbench.external.meta.classloader;

import java.lang.reflect.Constructor;

import oracle.toplink.workbench.external.meta.ExternalConstructor;
import oracle.toplink.workbench.external.meta.ExternalType;

final class DefaultExternalConstructor
    extends DefaultExternalMember
    implements ExternalConstructor
{

    DefaultExternalConstructor(Constructor constructor, DefaultExternalClass declaringExternalClass) {
        super(constructor, declaringExternalClass);
    }

    public ExternalType[] getExceptionTypes() {
        return this.buildTypeArray(this.getConstructor().getExceptionTypes());
    }

    public ExternalType[] getParameterTypes() {
        return this.buildTypeArray(this.getConstructor().getParameterTypes());
    }

    private Constructor getConstructor() {
        // This cast holds because the only constructor passes a Constructor as the member.
        return (Constructor) this.member;
    }

}
