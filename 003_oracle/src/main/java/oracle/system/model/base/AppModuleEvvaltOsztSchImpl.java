package oracle.system.model.base;

import oracle.jbo.server.ApplicationModuleImpl;

/**
 * A separate application module holding its own EvvaltasView1, Osztaly1View1 and SchoolNamesView1
 * instances.
 */
public class AppModuleEvvaltOsztSchImpl extends ApplicationModuleImpl {
    /**This is the default constructor
     */
    public AppModuleEvvaltOsztSchImpl() {
    }


    /**Container's getter for EvvaltasView1
     */
    public EvvaltasViewImpl getEvvaltasView1() {
        return (EvvaltasViewImpl)findViewObject("EvvaltasView1");
    }

    /**Container's getter for Osztaly1View1
     */
    public Osztaly1ViewImpl getOsztaly1View1() {
        return (Osztaly1ViewImpl)findViewObject("Osztaly1View1");
    }

    /**Container's getter for SchoolNamesView1
     */
    public SchoolNamesViewImpl getSchoolNamesView1() {
        return (SchoolNamesViewImpl)findViewObject("SchoolNamesView1");
    }

    /**
     * Tester driver for application module.
     */
    public static void main(String[] args) {
        // Must name a configuration defined for this package.
        launchTester("oracle.system.model.base", /* package name */
                     "AppModuleEvvaltOsztSchLocal" /* Configuration Name */);
    }
}
