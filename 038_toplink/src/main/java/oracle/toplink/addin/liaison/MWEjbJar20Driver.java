/*
 * Driver for EJB 2.0 projects, which JDeveloperFacade also picks for "2_1" versions. It wraps the
 * project's EJB module engine, reports isEjb20 as true, resolves attributes through
 * ejb20AttributeNamed and passes relation updates to the wrapper.
 */
package oracle.toplink.addin.liaison;

import java.util.List;

import oracle.toplink.addin.liaison.domwrappers.EjbJar20Wrapper;
import oracle.toplink.addin.liaison.domwrappers.EjbJarWrapper;
import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

public class MWEjbJar20Driver extends MWEjbJarDriver {

    public MWEjbJar20Driver(JDeveloperFacade jdevFacade) {
        super(jdevFacade);
    }
    
    protected EjbJarWrapper buildWrapper() {
        // Runs inside the base constructor after jdevFacade is assigned, so getJdevFacade is
        // already usable.
        return new EjbJar20Wrapper(getJdevFacade().getEjbModuleEngine());
    }
    
    protected boolean isEjb20() {
        return true;
    }

    public MWClassAttribute getDescriptorAttributeNamed(MWEjbDescriptor descriptor, String attributeName) {
        return descriptor.getMWClass().ejb20AttributeNamed(attributeName);
    }

    public void updateEjbRelationsFrom(List mwEjbRelations) {
        ((EjbJar20Wrapper) getEjbJar()).updateEjbRelationsFrom(mwEjbRelations);
    }

}
