package oracle.system.model.admin;

import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Application module that only exposes ElBizonyitvany1View1.
 */
public class AppModuleAdminUpdateBizonyitvanyUjImpl extends ApplicationModuleImpl {
    /**
     * This is the default constructor.
     */
    public AppModuleAdminUpdateBizonyitvanyUjImpl() {
    }

    /**
     * Container's getter for ElBizonyitvany1View1.
     * @return ElBizonyitvany1View1
     */
    public ElBizonyitvany1ViewImpl getElBizonyitvany1View1() {
        // Looks up the instance by this exact name. The cast fails if the instance with that name
        // is of another class.
        return (ElBizonyitvany1ViewImpl) findViewObject("ElBizonyitvany1View1");
    }

    /**
     * sample main for debug Runs the appmodule inv local jvm.
     */
    public static void main(String[] args) {
        // Starts the ADF tester for the named configuration in this package.
        launchTester("oracle.system.model.admin",
                     "AppModuleAdminUpdateBizonyitvanyUjLocal");
    }

}
