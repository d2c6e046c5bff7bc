package oracle.popo.model;

import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Separate module holding only DiakokView1, independent of the instance in AppModule01Impl.
 */
public class AppModuleImpl extends ApplicationModuleImpl {


    /**
     * This is the default constructor (do not remove).
     */
    public AppModuleImpl() {
    }

    /**
     * Container's getter for DiakokView1.
     */
    public DiakokViewImpl getDiakokView1() {
        return (DiakokViewImpl)findViewObject("DiakokView1");
    }

    /**
     * Sample main for debugging Business Components code using the tester.
     */
    public static void main(String[] args) {
        // Uses the AppModuleLocal configuration, not AppModule01Local.
        launchTester("oracle.popo.model", "AppModuleLocal");
    }
}
