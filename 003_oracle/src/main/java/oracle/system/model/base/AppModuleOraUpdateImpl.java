package oracle.system.model.base;

import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Application module holding only the OraView1 instance, with its own tester configuration.
 */
public class AppModuleOraUpdateImpl extends ApplicationModuleImpl {
    /**This is the default constructor
     */
    public AppModuleOraUpdateImpl() {
    }

    /**Container's getter for OraView1
     */
    public OraViewImpl getOraView1() {
        return (OraViewImpl)findViewObject("OraView1");
    }

    /**
     * Tester driver for application module.
     */
    public static void main(String[] args) {
        launchTester("oracle.system.model.base", /* package name */
                     "AppModuleOraUpdateLocal" /* Configuration Name */);
    }
}
