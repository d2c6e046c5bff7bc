/*
 * Coordinator for a JDeveloper project's EJB module. It holds an EjbModuleEngine, which initialize
 * fills from EjbAppManager for the stored project or which can be set directly; update and the
 * listener methods only defer to the base class.
 */
package oracle.toplink.addin.coordinator;

import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbModuleEngine;

/**
 * EjbCoordinator. An ejbCoordinator is responsible for observing changes in the JDeveloper model that relate to an ejb app. 
 *
 */
public final class MWEjbCoordinator extends MWCoordinator {
    /**
     * Null until initialize or setEjbModuleEngine runs.
     */
    private EjbModuleEngine ejbModuleEngine;

    public MWEjbCoordinator(Project jProject) {
        super(jProject);
    }

    protected void initialize() {
        this.setEjbModuleEngine(EjbAppManager.getEjbModuleEngine(this.getJProject()));
    }

    public void update(Object observed, UpdateMessage change) {
        super.update(observed, change);
    }

    public EjbModuleEngine getEjbModuleEngine() {
        return ejbModuleEngine;
    }

    public void setEjbModuleEngine(EjbModuleEngine ejbModuleEngine) {
        this.ejbModuleEngine = ejbModuleEngine;
    }

    public void unRegisterListeners() {
        super.unRegisterListeners();
    }

    public void registerListeners() {
        super.registerListeners();
    }
}
