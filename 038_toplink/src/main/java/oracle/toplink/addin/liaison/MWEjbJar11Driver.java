/*
 * Driver for EJB 1.1 projects. It builds no EJB-jar wrapper, so getEjbJar returns null. It reports
 * isEjb11 as true and finds descriptor attributes with the class's plain attributeNamed lookup.
 */
package oracle.toplink.addin.liaison;

import oracle.toplink.addin.liaison.domwrappers.EjbJarWrapper;
import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

public class MWEjbJar11Driver extends MWEjbJarDriver {

    public MWEjbJar11Driver(JDeveloperFacade jdevFacade) {
        super(jdevFacade);
    }
    
    protected EjbJarWrapper buildWrapper() {
        return null;
    }
    
    protected boolean isEjb11() {
        return true;
    }

    public MWClassAttribute getDescriptorAttributeNamed(MWEjbDescriptor descriptor, String attributeName) {
        return descriptor.getMWClass().attributeNamed(attributeName);
    }
}
