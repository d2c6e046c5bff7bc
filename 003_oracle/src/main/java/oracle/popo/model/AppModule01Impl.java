package oracle.popo.model;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;

/**
 * Application module exposing DiakokView1, DolgozokView1, four ElBizonyitvany view instances and
 * three view links. Each getter looks up an instance by name from the module definition.
 */
public class AppModule01Impl extends ApplicationModuleImpl {


    /**
     * This is the default constructor (do not remove).
     */
    public AppModule01Impl() {
    }

    /**
     * Container's getter for DiakokView1.
     */
    public DiakokViewImpl getDiakokView1() {
        // The string must match an instance name in the module definition. The cast fails if that
        // instance is not of class DiakokViewImpl.
        return (DiakokViewImpl)findViewObject("DiakokView1");
    }

    /**
     * Container's getter for DolgozokView1.
     */
    public DolgozokViewImpl getDolgozokView1() {
        return (DolgozokViewImpl)findViewObject("DolgozokView1");
    }


    /**
     * Container's getter for ElBizonyitvanyView1.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView1() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView1");
    }

    /**
     * Container's getter for ElBizonyitvanyView2.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView2() {
        // Views 1 to 4 are separate instances of the same class, reached only through their
        // distinct names.
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView2");
    }

    /**
     * Container's getter for ElBizonyitvanyView3.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView3() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView3");
    }

    /**
     * Container's getter for ElBizonyitvanyView4.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView4() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView4");
    }

    /**
     * Container's getter for ElBizonyitvanyDiakokFk1Link1.
     */
    public ViewLinkImpl getElBizonyitvanyDiakokFk1Link1() {
        // Looked up by instance name in the same way as view objects, so renaming the link in the
        // definition breaks this getter.
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyDiakokFk1Link1");
    }

    /**
     * Container's getter for ElBizonyitvanyDolgozokFk1Link1.
     */
    public ViewLinkImpl getElBizonyitvanyDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyDolgozokFk1Link1");
    }

    /**
     * Container's getter for ElBizonyitvanyDolgozokFk2Link1.
     */
    public ViewLinkImpl getElBizonyitvanyDolgozokFk2Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyDolgozokFk2Link1");
    }

    /**
     * Sample main for debugging Business Components code using the tester.
     */
    public static void main(String[] args) {
        // The second argument names the configuration the tester runs with.
        launchTester("oracle.popo.model", "AppModule01Local");
    }
}
