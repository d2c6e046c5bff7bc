/*
 * Groups the five core TopLink facade method builders under one localized label for the session
 * facade generator. The constructor keeps the session configuration path, the session name and the
 * bean's SessionEngine. getMethodBuilders passes them on to a fresh set of builders on each call.
 */
package oracle.toplink.addin.ejb.facade;

import java.util.ArrayList;
import java.util.List;

import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdevimpl.ejb.facade.EntityBuilder;

/**
 * Builds the core TopLink session facade methods.
 */
public class CoreFacadeBuilder implements EntityBuilder {
    private SessionEngine sessionEngine;
    private String sessionXMLPath;
    private String sessionName;

    /**
     * The three values are stored as given; no null check is made here.
     */
    public CoreFacadeBuilder(String sessionXMLPath, String sessionName, SessionEngine sessionEngine) {
        this.sessionEngine = sessionEngine;
        this.sessionXMLPath = sessionXMLPath; 
        this.sessionName = sessionName;
    }

    public String getLabel() {
        // The label text comes from the coreFacadeMethodsTitle key in the facade bundles.
        return Resources.getResourceBundle().getString("coreFacadeMethodsTitle");
    }

    /**
     * Returns a new list on each call, in a fixed order: session factory method first, then merge,
     * persist, refresh and remove. Only the factory builder receives the XML path and session
     * name; the other four get only the engine.
     */
    public List getMethodBuilders() {
        List coreMethods = new ArrayList(5);

        coreMethods.add(new SessionFactoryMethodBuilder(sessionXMLPath, sessionName, sessionEngine));
        coreMethods.add(new CoreMergeMethodBuilder(sessionEngine));
        coreMethods.add(new CorePersistMethodBuilder(sessionEngine));
        coreMethods.add(new CoreRefreshMethodBuilder(sessionEngine));
        coreMethods.add(new CoreRemoveMethodBuilder(sessionEngine));

        return coreMethods;
    }
}
