package oracle.system.model.admin;

import oracle.jbo.server.ApplicationModuleImpl;

public class AppModuleAdminTargyakUpdateImpl extends ApplicationModuleImpl {
    /**
     * This is the default constructor.
     */
    public AppModuleAdminTargyakUpdateImpl() {
    }

    /**
     * Looks up the view object instance by this exact name and casts it to Targyak1ViewImpl.
     * Renaming the instance means changing this string as well.
     */
    public Targyak1ViewImpl getTargyak1View1() {
        return (Targyak1ViewImpl) findViewObject("Targyak1View1");
    }

    /**
     * sample main for debug Runs the appmodule inv local jvm.
     */
    public static void main(String[] args) {
        // Starts the ADF tester for the named configuration in this package.
        launchTester("oracle.system.model.admin",
                     "AppModuleAdminTargyakUpdateLocal");
    }

}
