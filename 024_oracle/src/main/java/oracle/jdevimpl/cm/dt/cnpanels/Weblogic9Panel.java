/*
 * Reuses Weblogic6Panel unchanged except for the default weblogic.jar location.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

class Weblogic9Panel extends Weblogic6Panel {
    
    protected String getDefaultWeblogicJarPath() {
        return "/BEA/weblogic90/server/lib/weblogic.jar";
    }
}
