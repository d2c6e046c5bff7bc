package oracle.system.model.base;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;

/**
 * Each getter finds an instance by its name in this module's data model. The string must match
 * that name exactly, so renaming an instance there also means changing it here.
 */
public class AppModuleBaseImpl extends ApplicationModuleImpl {
    /**This is the default constructor
     */
    public AppModuleBaseImpl() {
    }


    /**Container's getter for DiakokView1
     */
    public DiakokViewImpl getDiakokView1() {
        // The cast assumes the DiakokView1 instance is built on DiakokViewImpl. Any other class
        // there makes this getter throw ClassCastException.
        return (DiakokViewImpl)findViewObject("DiakokView1");
    }

    /**Container's getter for DolgozokView1
     */
    public DolgozokViewImpl getDolgozokView1() {
        return (DolgozokViewImpl)findViewObject("DolgozokView1");
    }

    /**Container's getter for ElBizonyitvanyView1
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView1() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView1");
    }

    /**Container's getter for IskolaView1
     */
    public IskolaViewImpl getIskolaView1() {
        return (IskolaViewImpl)findViewObject("IskolaView1");
    }

    /**Container's getter for OsztalyView1
     */
    public OsztalyViewImpl getOsztalyView1() {
        return (OsztalyViewImpl)findViewObject("OsztalyView1");
    }

    /**Container's getter for RendView1
     */
    public RendViewImpl getRendView1() {
        return (RendViewImpl)findViewObject("RendView1");
    }

    /**Container's getter for SzakkorView1
     */
    public SzakkorViewImpl getSzakkorView1() {
        return (SzakkorViewImpl)findViewObject("SzakkorView1");
    }

    /**Container's getter for TargyakView1
     */
    public TargyakViewImpl getTargyakView1() {
        return (TargyakViewImpl)findViewObject("TargyakView1");
    }

    /**Container's getter for VizsgaView1
     */
    public VizsgaViewImpl getVizsgaView1() {
        return (VizsgaViewImpl)findViewObject("VizsgaView1");
    }

    /**Container's getter for ElBizonyitvanyView2
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView2() {
        // ElBizonyitvanyView2 through ElBizonyitvanyView7 are separate instances of the same view
        // class. Each keeps its own query state and current row, so the numbered getters cannot
        // stand in for one another.
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView2");
    }

    /**Container's getter for ElBizonyitvanyView3
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView3() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView3");
    }

    /**Container's getter for ElBizonyitvanyView4
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView4() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView4");
    }

    /**Container's getter for DiakokView2
     */
    public DiakokViewImpl getDiakokView2() {
        // DiakokView2 and DiakokView3 are likewise independent of DiakokView1. Rows navigated in
        // one do not move the current row of the others.
        return (DiakokViewImpl)findViewObject("DiakokView2");
    }

    /**Container's getter for DolgozokView2
     */
    public DolgozokViewImpl getDolgozokView2() {
        return (DolgozokViewImpl)findViewObject("DolgozokView2");
    }

    /**Container's getter for ElBizonyitvanyView5
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView5() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView5");
    }

    /**Container's getter for DiakokView3
     */
    public DiakokViewImpl getDiakokView3() {
        return (DiakokViewImpl)findViewObject("DiakokView3");
    }

    /**Container's getter for ElBizonyitvanyView6
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView6() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView6");
    }

    /**Container's getter for OsztalyView2
     */
    public OsztalyViewImpl getOsztalyView2() {
        // The same holds for the numbered Osztaly, Rend, Szakkor, Targyak, Vizsga and Dolgozok
        // instances.
        return (OsztalyViewImpl)findViewObject("OsztalyView2");
    }

    /**Container's getter for OsztalyView3
     */
    public OsztalyViewImpl getOsztalyView3() {
        return (OsztalyViewImpl)findViewObject("OsztalyView3");
    }

    /**Container's getter for RendView2
     */
    public RendViewImpl getRendView2() {
        return (RendViewImpl)findViewObject("RendView2");
    }

    /**Container's getter for SzakkorView2
     */
    public SzakkorViewImpl getSzakkorView2() {
        return (SzakkorViewImpl)findViewObject("SzakkorView2");
    }

    /**Container's getter for ElBizonyitvanyView7
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView7() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView7");
    }

    /**Container's getter for TargyakView2
     */
    public TargyakViewImpl getTargyakView2() {
        return (TargyakViewImpl)findViewObject("TargyakView2");
    }

    /**Container's getter for TargyakView3
     */
    public TargyakViewImpl getTargyakView3() {
        return (TargyakViewImpl)findViewObject("TargyakView3");
    }

    /**Container's getter for VizsgaView2
     */
    public VizsgaViewImpl getVizsgaView2() {
        return (VizsgaViewImpl)findViewObject("VizsgaView2");
    }

    /**Container's getter for VizsgaView3
     */
    public VizsgaViewImpl getVizsgaView3() {
        return (VizsgaViewImpl)findViewObject("VizsgaView3");
    }

    /**Container's getter for ElBizonyitvanyDiakokFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyDiakokFk1Link1() {
        // View link getters return the base ViewLinkImpl type, so callers get no typed accessors
        // from them. The name string must match the link instance in the data model.
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyDiakokFk1Link1");
    }

    /**Container's getter for ElBizonyitvanyDolgozokFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyDolgozokFk1Link1");
    }

    /**Container's getter for ElBizonyitvanyDolgozokFk2Link1
     */
    public ViewLinkImpl getElBizonyitvanyDolgozokFk2Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyDolgozokFk2Link1");
    }

    /**Container's getter for DiakokIskolaFk1Link1
     */
    public ViewLinkImpl getDiakokIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("DiakokIskolaFk1Link1");
    }

    /**Container's getter for DolgozokIskolaFk1Link1
     */
    public ViewLinkImpl getDolgozokIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("DolgozokIskolaFk1Link1");
    }

    /**Container's getter for ElBizonyitvanyIskolaFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyIskolaFk1Link1");
    }

    /**Container's getter for DiakokOsztalyFk1Link1
     */
    public ViewLinkImpl getDiakokOsztalyFk1Link1() {
        return (ViewLinkImpl)findViewLink("DiakokOsztalyFk1Link1");
    }

    /**Container's getter for ElBizonyitvanyOsztalyFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyOsztalyFk1Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyOsztalyFk1Link1");
    }

    /**Container's getter for OsztalyDolgozokFk1Link1
     */
    public ViewLinkImpl getOsztalyDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("OsztalyDolgozokFk1Link1");
    }

    /**Container's getter for OsztalyIskolaFk1Link1
     */
    public ViewLinkImpl getOsztalyIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("OsztalyIskolaFk1Link1");
    }

    /**Container's getter for RendDolgozokFk1Link1
     */
    public ViewLinkImpl getRendDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("RendDolgozokFk1Link1");
    }

    /**Container's getter for SzakkorDolgozokFk1Link1
     */
    public ViewLinkImpl getSzakkorDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("SzakkorDolgozokFk1Link1");
    }

    /**Container's getter for ElBizonyitvanyTargyFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyTargyFk1Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyTargyFk1Link1");
    }

    /**Container's getter for TargyakDolgozokFk1Link1
     */
    public ViewLinkImpl getTargyakDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("TargyakDolgozokFk1Link1");
    }

    /**Container's getter for TargyakDolgozokFk2Link1
     */
    public ViewLinkImpl getTargyakDolgozokFk2Link1() {
        return (ViewLinkImpl)findViewLink("TargyakDolgozokFk2Link1");
    }

    /**Container's getter for VizsgaDiakokFk1Link1
     */
    public ViewLinkImpl getVizsgaDiakokFk1Link1() {
        return (ViewLinkImpl)findViewLink("VizsgaDiakokFk1Link1");
    }

    /**Container's getter for VizsgaTargyakFk1Link1
     */
    public ViewLinkImpl getVizsgaTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("VizsgaTargyakFk1Link1");
    }

    /**
     * Tester driver for application module.
     */
    public static void main(String[] args) {
        // Starts the interactive tester. The configuration name must be one defined for this
        // package.
        launchTester("oracle.system.model.base", /* package name */
                     "AppModuleBaseLocal" /* Configuration Name */);
    }
}
