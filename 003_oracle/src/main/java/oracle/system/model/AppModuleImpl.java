package oracle.system.model;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;

/**
 * Application module whose getters return the view object and view link instances declared for it,
 * looked up by name. The shown getters keep no reference and look the instance up again on each
 * call. Each string must stay equal to the instance name in the module's definition. Renaming only
 * one side compiles fine and fails only when the getter runs.
 */
public class AppModuleImpl extends ApplicationModuleImpl {
    /**
     * This is the default constructor.
     */
    public AppModuleImpl() {
    }

    /**Container's getter for DiakokView1.
     */
    public DiakokViewImpl getDiakokView1() {
        // The cast assumes the instance named DiakokView1 uses DiakokViewImpl as its class. If the
        // definition gives that instance another view object class, this line throws
        // ClassCastException.
        return (DiakokViewImpl)findViewObject("DiakokView1");
    }

    /**Container's getter for DolgozokView1.
     */
    public DolgozokViewImpl getDolgozokView1() {
        return (DolgozokViewImpl)findViewObject("DolgozokView1");
    }

    /**Container's getter for ElBizonyitvanyView1.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView1() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView1");
    }

    /**Container's getter for FormSchedulerView1.
     */
    public FormSchedulerViewImpl getFormSchedulerView1() {
        return (FormSchedulerViewImpl)findViewObject("FormSchedulerView1");
    }

    /**Container's getter for IskolaView1.
     */
    public IskolaViewImpl getIskolaView1() {
        return (IskolaViewImpl)findViewObject("IskolaView1");
    }

    /**Container's getter for OraView1.
     */
    public OraViewImpl getOraView1() {
        return (OraViewImpl)findViewObject("OraView1");
    }

    /**Container's getter for OsztalyView1.
     */
    public OsztalyViewImpl getOsztalyView1() {
        return (OsztalyViewImpl)findViewObject("OsztalyView1");
    }

    /**Container's getter for OsztalyzatView1.
     */
    public OsztalyzatViewImpl getOsztalyzatView1() {
        return (OsztalyzatViewImpl)findViewObject("OsztalyzatView1");
    }

    /**Container's getter for PlanTableView1.
     */
    public PlanTableViewImpl getPlanTableView1() {
        return (PlanTableViewImpl)findViewObject("PlanTableView1");
    }

    /**Container's getter for RendView1.
     */
    public RendViewImpl getRendView1() {
        return (RendViewImpl)findViewObject("RendView1");
    }

    /**Container's getter for SchoolNamesView1.
     */
    public SchoolNamesViewImpl getSchoolNamesView1() {
        return (SchoolNamesViewImpl)findViewObject("SchoolNamesView1");
    }

    /**Container's getter for SzakkorView1.
     */
    public SzakkorViewImpl getSzakkorView1() {
        return (SzakkorViewImpl)findViewObject("SzakkorView1");
    }

    /**Container's getter for TargyakView1.
     */
    public TargyakViewImpl getTargyakView1() {
        return (TargyakViewImpl)findViewObject("TargyakView1");
    }

    /**Container's getter for VizsgaView1.
     */
    public VizsgaViewImpl getVizsgaView1() {
        return (VizsgaViewImpl)findViewObject("VizsgaView1");
    }

    /**Container's getter for ElBizonyitvanyView2.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView2() {
        // ElBizonyitvanyView1 to ElBizonyitvanyView7 are separate instances of one view object
        // class. Each has its own query, rows and current row, so moving through one leaves the
        // others where they were. The same holds for the numbered Diakok, Dolgozok, Ora, Osztaly,
        // Osztalyzat, Rend, Szakkor, Targyak and Vizsga instances.
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView2");
    }

    /**Container's getter for ElBizonyitvanyView3.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView3() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView3");
    }

    /**Container's getter for ElBizonyitvanyView4.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView4() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView4");
    }

    /**Container's getter for DolgozokView2.
     */
    public DolgozokViewImpl getDolgozokView2() {
        return (DolgozokViewImpl)findViewObject("DolgozokView2");
    }

    /**Container's getter for ElBizonyitvanyView5.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView5() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView5");
    }

    /**Container's getter for DiakokView2.
     */
    public DiakokViewImpl getDiakokView2() {
        return (DiakokViewImpl)findViewObject("DiakokView2");
    }

    /**Container's getter for OraView2.
     */
    public OraViewImpl getOraView2() {
        return (OraViewImpl)findViewObject("OraView2");
    }

    /**Container's getter for OraView3.
     */
    public OraViewImpl getOraView3() {
        return (OraViewImpl)findViewObject("OraView3");
    }

    /**Container's getter for OraView4.
     */
    public OraViewImpl getOraView4() {
        return (OraViewImpl)findViewObject("OraView4");
    }

    /**Container's getter for OraView5.
     */
    public OraViewImpl getOraView5() {
        return (OraViewImpl)findViewObject("OraView5");
    }

    /**Container's getter for OraView6.
     */
    public OraViewImpl getOraView6() {
        return (OraViewImpl)findViewObject("OraView6");
    }

    /**Container's getter for ElBizonyitvanyView6.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView6() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView6");
    }

    /**Container's getter for DiakokView3.
     */
    public DiakokViewImpl getDiakokView3() {
        return (DiakokViewImpl)findViewObject("DiakokView3");
    }

    /**Container's getter for OsztalyView2.
     */
    public OsztalyViewImpl getOsztalyView2() {
        return (OsztalyViewImpl)findViewObject("OsztalyView2");
    }

    /**Container's getter for OsztalyView3.
     */
    public OsztalyViewImpl getOsztalyView3() {
        return (OsztalyViewImpl)findViewObject("OsztalyView3");
    }

    /**Container's getter for ElBizonyitvanyView7.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView7() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView7");
    }

    /**Container's getter for OsztalyzatView2.
     */
    public OsztalyzatViewImpl getOsztalyzatView2() {
        return (OsztalyzatViewImpl)findViewObject("OsztalyzatView2");
    }

    /**Container's getter for OsztalyzatView3.
     */
    public OsztalyzatViewImpl getOsztalyzatView3() {
        return (OsztalyzatViewImpl)findViewObject("OsztalyzatView3");
    }

    /**Container's getter for RendView2.
     */
    public RendViewImpl getRendView2() {
        return (RendViewImpl)findViewObject("RendView2");
    }

    /**Container's getter for RendView3.
     */
    public RendViewImpl getRendView3() {
        return (RendViewImpl)findViewObject("RendView3");
    }

    /**Container's getter for RendView4.
     */
    public RendViewImpl getRendView4() {
        return (RendViewImpl)findViewObject("RendView4");
    }

    /**Container's getter for SzakkorView2.
     */
    public SzakkorViewImpl getSzakkorView2() {
        return (SzakkorViewImpl)findViewObject("SzakkorView2");
    }

    /**Container's getter for RendView5.
     */
    public RendViewImpl getRendView5() {
        return (RendViewImpl)findViewObject("RendView5");
    }

    /**Container's getter for OsztalyzatView4.
     */
    public OsztalyzatViewImpl getOsztalyzatView4() {
        return (OsztalyzatViewImpl)findViewObject("OsztalyzatView4");
    }

    /**Container's getter for OraView7.
     */
    public OraViewImpl getOraView7() {
        return (OraViewImpl)findViewObject("OraView7");
    }

    /**Container's getter for TargyakView2.
     */
    public TargyakViewImpl getTargyakView2() {
        return (TargyakViewImpl)findViewObject("TargyakView2");
    }

    /**Container's getter for TargyakView3.
     */
    public TargyakViewImpl getTargyakView3() {
        return (TargyakViewImpl)findViewObject("TargyakView3");
    }

    /**Container's getter for TargyakView4.
     */
    public TargyakViewImpl getTargyakView4() {
        return (TargyakViewImpl)findViewObject("TargyakView4");
    }

    /**Container's getter for VizsgaView2.
     */
    public VizsgaViewImpl getVizsgaView2() {
        return (VizsgaViewImpl)findViewObject("VizsgaView2");
    }

    /**Container's getter for VizsgaView3.
     */
    public VizsgaViewImpl getVizsgaView3() {
        return (VizsgaViewImpl)findViewObject("VizsgaView3");
    }

    /**Container's getter for ElBizonyitvanyDiakokFk1Link1.
     */
    public ViewLinkImpl getElBizonyitvanyDiakokFk1Link1() {
        // View links are fetched by instance name in the same way, and the cast expects a
        // ViewLinkImpl. Pairs such as OraDolgozokFk1Link1 and OraDolgozokFk2Link1 are distinct
        // instances, so each getter has to keep its own name.
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyDiakokFk1Link1");
    }

    /**Container's getter for ElBizonyitvanyDolgozokFk1Link1.
     */
    public ViewLinkImpl getElBizonyitvanyDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyDolgozokFk1Link1");
    }

    /**Container's getter for ElBizonyitvanyDolgozokFk2Link1.
     */
    public ViewLinkImpl getElBizonyitvanyDolgozokFk2Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyDolgozokFk2Link1");
    }

    /**Container's getter for DolgozokIskolaFk1Link1.
     */
    public ViewLinkImpl getDolgozokIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("DolgozokIskolaFk1Link1");
    }

    /**Container's getter for ElBizonyitvanyIskolaFk1Link1.
     */
    public ViewLinkImpl getElBizonyitvanyIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyIskolaFk1Link1");
    }

    /**Container's getter for DiakokIskolaFk1Link1.
     */
    public ViewLinkImpl getDiakokIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("DiakokIskolaFk1Link1");
    }

    /**Container's getter for OraDolgozokFk1Link1.
     */
    public ViewLinkImpl getOraDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("OraDolgozokFk1Link1");
    }

    /**Container's getter for OraDolgozokFk2Link1.
     */
    public ViewLinkImpl getOraDolgozokFk2Link1() {
        return (ViewLinkImpl)findViewLink("OraDolgozokFk2Link1");
    }

    /**Container's getter for OraIskolaFk1Link1.
     */
    public ViewLinkImpl getOraIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("OraIskolaFk1Link1");
    }

    /**Container's getter for OraOsztalyFk1Link1.
     */
    public ViewLinkImpl getOraOsztalyFk1Link1() {
        return (ViewLinkImpl)findViewLink("OraOsztalyFk1Link1");
    }

    /**Container's getter for OraOsztalyFk2Link1.
     */
    public ViewLinkImpl getOraOsztalyFk2Link1() {
        return (ViewLinkImpl)findViewLink("OraOsztalyFk2Link1");
    }

    /**Container's getter for ElBizonyitvanyOsztalyFk1Link1.
     */
    public ViewLinkImpl getElBizonyitvanyOsztalyFk1Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyOsztalyFk1Link1");
    }

    /**Container's getter for DiakokOsztalyFk1Link1.
     */
    public ViewLinkImpl getDiakokOsztalyFk1Link1() {
        return (ViewLinkImpl)findViewLink("DiakokOsztalyFk1Link1");
    }

    /**Container's getter for OsztalyDolgozokFk1Link1.
     */
    public ViewLinkImpl getOsztalyDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("OsztalyDolgozokFk1Link1");
    }

    /**Container's getter for OsztalyIskolaFk1Link1.
     */
    public ViewLinkImpl getOsztalyIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("OsztalyIskolaFk1Link1");
    }

    /**Container's getter for ElBizonyitvanyOsztalyzatFk1Link1.
     */
    public ViewLinkImpl getElBizonyitvanyOsztalyzatFk1Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyOsztalyzatFk1Link1");
    }

    /**Container's getter for OsztalyzatDiakokFk1Link1.
     */
    public ViewLinkImpl getOsztalyzatDiakokFk1Link1() {
        return (ViewLinkImpl)findViewLink("OsztalyzatDiakokFk1Link1");
    }

    /**Container's getter for OsztalyzatDolgozokFk1Link1.
     */
    public ViewLinkImpl getOsztalyzatDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("OsztalyzatDolgozokFk1Link1");
    }

    /**Container's getter for RendDolgozokFk1Link1.
     */
    public ViewLinkImpl getRendDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("RendDolgozokFk1Link1");
    }

    /**Container's getter for RendIskolaFk1Link1.
     */
    public ViewLinkImpl getRendIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("RendIskolaFk1Link1");
    }

    /**Container's getter for RendOsztalyFk1Link1.
     */
    public ViewLinkImpl getRendOsztalyFk1Link1() {
        return (ViewLinkImpl)findViewLink("RendOsztalyFk1Link1");
    }

    /**Container's getter for SzakkorDolgozokFk1Link1.
     */
    public ViewLinkImpl getSzakkorDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("SzakkorDolgozokFk1Link1");
    }

    /**Container's getter for RendTargyakFk1Link1.
     */
    public ViewLinkImpl getRendTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("RendTargyakFk1Link1");
    }

    /**Container's getter for OsztalyzatTargyakFk1Link1.
     */
    public ViewLinkImpl getOsztalyzatTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("OsztalyzatTargyakFk1Link1");
    }

    /**Container's getter for OraTargyakFk1Link1.
     */
    public ViewLinkImpl getOraTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("OraTargyakFk1Link1");
    }

    /**Container's getter for TargyakDolgozokFk1Link1.
     */
    public ViewLinkImpl getTargyakDolgozokFk1Link1() {
        return (ViewLinkImpl)findViewLink("TargyakDolgozokFk1Link1");
    }

    /**Container's getter for TargyakDolgozokFk2Link1.
     */
    public ViewLinkImpl getTargyakDolgozokFk2Link1() {
        return (ViewLinkImpl)findViewLink("TargyakDolgozokFk2Link1");
    }

    /**Container's getter for TargyakIskolaFk3Link1.
     */
    public ViewLinkImpl getTargyakIskolaFk3Link1() {
        return (ViewLinkImpl)findViewLink("TargyakIskolaFk3Link1");
    }

    /**Container's getter for VizsgaDiakokFk1Link1.
     */
    public ViewLinkImpl getVizsgaDiakokFk1Link1() {
        return (ViewLinkImpl)findViewLink("VizsgaDiakokFk1Link1");
    }

    /**Container's getter for VizsgaTargyakFk1Link1.
     */
    public ViewLinkImpl getVizsgaTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("VizsgaTargyakFk1Link1");
    }

    /**Container's getter for VwDOsztalyokView1.
     */
    public VwDOsztalyokViewImpl getVwDOsztalyokView1() {
        // Uses the same lookup pattern. The cast requires the VwDOsztalyokView1 instance to be
        // built on VwDOsztalyokViewImpl.
        return (VwDOsztalyokViewImpl)findViewObject("VwDOsztalyokView1");
    }

    /**
     * Tester scaffold.
     */
    public static void main(String[] args) {
        // Starts the interactive tester for this module. The first argument is the package holding
        // the module and the second names the configuration the module is run with.
        launchTester("oracle.system.model",
                     "AppModuleLocal");
    }
}
