package oracle.jdevimpl.faces;

import oracle.ide.Addin;
import oracle.ide.model.TechnologyRegistry;

/***************************************************************
 * Adds "JSF" as a sub-technology of "JSP".
 */
public class FacesAddin implements Addin {
    /**
     * Registers JSF as a sub-technology of JSP.
     */
    public void initialize() {
        // Registers the "JSF" id under the id already registered for "JSP", so JSF appears as a
        // child technology of JSP.
        TechnologyRegistry registry = TechnologyRegistry.getInstance();
        registry.registerTechnology("JSF", FacesArb.getString(FacesArb.FACES_TECH),
                                    FacesArb.getString(FacesArb.FACES_TECH_DESC),
                                    registry.getTechId("JSP"));
    }
}
