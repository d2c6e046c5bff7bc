package oracle.toplink.addin.wizard.mapcreation;

import oracle.toplink.addin.application.TopLinkProjectContext;

/**
 * An interface used to notify interested parties of the creation of a TopLink
 * map.
 * 
 */
    public interface TopLinkMapCreationMonitor {
        /**
         * Called after the map is created and, if requested, its editor opened; the argument is
         * the new map's project context.
         */
        public void topLinkMapCreated(TopLinkProjectContext context);
    }
