package oracle.toplink.addin.liaison.domwrappers;

import oracle.jdeveloper.ejb.EjbModuleEngine;

/**
 * Top-level wrapper that keeps its module engine so edits made through it can be committed.
 */
public abstract class RootDomWrapper
    extends DomWrapper {
    // Each RootDomWrapper has a link back to its EjbModuleEngine,
    // that way it can commit changes when needed
    private EjbModuleEngine moduleEngine;
    
    protected RootDomWrapper() {
        super();
    }
    
    protected RootDomWrapper(EjbModuleEngine moduleEngine){
        super();
        this.moduleEngine = moduleEngine;
    }
    
    protected EjbModuleEngine getModuleEngine(){
        return moduleEngine;
    }
    
    /**
     * Needs the engine passed to the constructor; the no-argument constructor leaves it unset.
     */
    public void commitChanges(){
        this.moduleEngine.commitTrans();
    }

} /* end class RootDomWrapper */
