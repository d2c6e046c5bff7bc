/*
 * Application module that exposes one view object instance by name. Its main starts the framework
 * tester against the AppModule1Local configuration.
 */
package oracle.proba.model;

import oracle.jbo.server.ApplicationModuleImpl;

public class AppModule1Impl extends ApplicationModuleImpl {
    /**This is the default constructor (do not remove).
     */
    public AppModule1Impl() {
    }

    
    public IskolaViewImpl getIskolaView1() {
        return (IskolaViewImpl)findViewObject("IskolaView1");
    }

    public static void main(String[] args) {
        launchTester("oracle.proba.model", "AppModule1Local");
    }

}
