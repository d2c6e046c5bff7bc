package oracle.system.model.diak;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;

/**
 * Application module that hands out its view object and view link instances by name. Each string
 * passed below must match the instance name in the module definition exactly. A mismatch is not
 * caught at compile time and only shows up when the getter is called.
 */
public class AppModuleDiakUImpl extends ApplicationModuleImpl {
    /**
     * This is the default constructor.
     */
    public AppModuleDiakUImpl() {
    }


    /**
     * Container's getter for DiakokView1.
     * @return DiakokView1
     */
    public DiakokViewImpl getDiakokView1() {
        return (DiakokViewImpl)findViewObject("DiakokView1");
    }

    /**
     * Container's getter for DolgozokView1.
     * @return DolgozokView1
     */
    public DolgozokViewImpl getDolgozokView1() {
        return (DolgozokViewImpl)findViewObject("DolgozokView1");
    }

    /**
     * Container's getter for IskolaView1.
     * @return IskolaView1
     */
    public IskolaViewImpl getIskolaView1() {
        return (IskolaViewImpl)findViewObject("IskolaView1");
    }

    /**
     * Container's getter for DiakokView2.
     * @return DiakokView2
     */
    public DiakokViewImpl getDiakokView2() {
        // Second instance of the same view class, looked up under its own name. Its rows and
        // current-row position are kept apart from those of DiakokView1.
        return (DiakokViewImpl)findViewObject("DiakokView2");
    }

    /**
     * Container's getter for DolgozokView2.
     * @return DolgozokView2
     */
    public DolgozokViewImpl getDolgozokView2() {
        return (DolgozokViewImpl)findViewObject("DolgozokView2");
    }

    /**
     * Container's getter for DiakokIskolaFk1Link1.
     * @return DiakokIskolaFk1Link1
     */
    public ViewLinkImpl getDiakokIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("DiakokIskolaFk1Link1");
    }

    /**
     * Container's getter for DolgozokIskolaFk1Link1.
     * @return DolgozokIskolaFk1Link1
     */
    public ViewLinkImpl getDolgozokIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("DolgozokIskolaFk1Link1");
    }

    /**
     * Sample main for debugging Business Components code using the tester.
     */
    public static void main(String[] args) {
        // The first argument is the package and the second the configuration name. Both must match
        // the module's configuration for the tester to start.
        launchTester("oracle.system.model.diak", "AppModuleDiakULocal");
    }
}
