package oracle.system.model.admin;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;

/**
 * Application module holding several numbered instances of the same view classes, along with the
 * view links between them. Every getter looks its object up by a literal name, so renaming an
 * instance or link in the module means changing the matching string here.
 */
public class AppModuleAdminUpdateImpl extends ApplicationModuleImpl {
    /**
     * This is the default constructor.
     */
    public AppModuleAdminUpdateImpl() {
    }

    /**
     * Each view getter casts the found instance to a specific view class. If the instance
     * registered under that name is of another class, the call throws ClassCastException.
     */
    public DiakokViewImpl getDiakokView1() {
        return (DiakokViewImpl) findViewObject("DiakokView1");
    }

    public DolgozokViewImpl getDolgozokView1() {
        return (DolgozokViewImpl) findViewObject("DolgozokView1");
    }

    public ElBizonyitvanyViewImpl getElBizonyitvanyView1() {
        return (ElBizonyitvanyViewImpl) findViewObject("ElBizonyitvanyView1");
    }

    public IskolaViewImpl getIskolaView1() {
        return (IskolaViewImpl) findViewObject("IskolaView1");
    }

    public OraViewImpl getOraView1() {
        return (OraViewImpl) findViewObject("OraView1");
    }

    public OsztalyViewImpl getOsztalyView1() {
        return (OsztalyViewImpl) findViewObject("OsztalyView1");
    }

    public RendViewImpl getRendView1() {
        return (RendViewImpl) findViewObject("RendView1");
    }

    public SzakkorViewImpl getSzakkorView1() {
        return (SzakkorViewImpl) findViewObject("SzakkorView1");
    }

    public TargyakViewImpl getTargyakView1() {
        return (TargyakViewImpl) findViewObject("TargyakView1");
    }

    public VizsgaViewImpl getVizsgaView1() {
        return (VizsgaViewImpl) findViewObject("VizsgaView1");
    }

    /**
     * Container's getter for ElBizonyitvanyView2.
     * @return ElBizonyitvanyView2
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView2() {
        // ElBizonyitvanyView1 through ElBizonyitvanyView7 are separate instances of one class.
        // Each keeps its own rows and its own current row, so getting the wrong number returns
        // different data, not an alias.
        return (ElBizonyitvanyViewImpl) findViewObject("ElBizonyitvanyView2");
    }

    /**
     * Container's getter for ElBizonyitvanyView3.
     * @return ElBizonyitvanyView3
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView3() {
        return (ElBizonyitvanyViewImpl) findViewObject("ElBizonyitvanyView3");
    }

    /**
     * Container's getter for ElBizonyitvanyView4.
     * @return ElBizonyitvanyView4
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView4() {
        return (ElBizonyitvanyViewImpl) findViewObject("ElBizonyitvanyView4");
    }

    /**
     * Container's getter for ElBizonyitvanyView5.
     * @return ElBizonyitvanyView5
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView5() {
        return (ElBizonyitvanyViewImpl) findViewObject("ElBizonyitvanyView5");
    }

    /**
     * Container's getter for DolgozokView2.
     * @return DolgozokView2
     */
    public DolgozokViewImpl getDolgozokView2() {
        return (DolgozokViewImpl) findViewObject("DolgozokView2");
    }

    /**
     * Container's getter for DiakokView2.
     * @return DiakokView2
     */
    public DiakokViewImpl getDiakokView2() {
        return (DiakokViewImpl) findViewObject("DiakokView2");
    }

    /**
     * Container's getter for OraView2.
     * @return OraView2
     */
    public OraViewImpl getOraView2() {
        // OraView1 through OraView7 are likewise distinct instances of OraViewImpl, each with its
        // own rows and current row.
        return (OraViewImpl) findViewObject("OraView2");
    }

    /**
     * Container's getter for OraView3.
     * @return OraView3
     */
    public OraViewImpl getOraView3() {
        return (OraViewImpl) findViewObject("OraView3");
    }

    /**
     * Container's getter for OraView4.
     * @return OraView4
     */
    public OraViewImpl getOraView4() {
        return (OraViewImpl) findViewObject("OraView4");
    }

    /**
     * Container's getter for OraView5.
     * @return OraView5
     */
    public OraViewImpl getOraView5() {
        return (OraViewImpl) findViewObject("OraView5");
    }

    /**
     * Container's getter for OraView6.
     * @return OraView6
     */
    public OraViewImpl getOraView6() {
        return (OraViewImpl) findViewObject("OraView6");
    }

    /**
     * Container's getter for ElBizonyitvanyView6.
     * @return ElBizonyitvanyView6
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView6() {
        return (ElBizonyitvanyViewImpl) findViewObject("ElBizonyitvanyView6");
    }

    /**
     * Container's getter for DiakokView3.
     * @return DiakokView3
     */
    public DiakokViewImpl getDiakokView3() {
        // DiakokView1 to DiakokView3, OsztalyView1 to OsztalyView3, TargyakView1 to TargyakView3
        // and VizsgaView1 to VizsgaView3 are numbered sets of separate instances in the same way.
        return (DiakokViewImpl) findViewObject("DiakokView3");
    }

    /**
     * Container's getter for OsztalyView2.
     * @return OsztalyView2
     */
    public OsztalyViewImpl getOsztalyView2() {
        return (OsztalyViewImpl) findViewObject("OsztalyView2");
    }

    /**
     * Container's getter for OsztalyView3.
     * @return OsztalyView3
     */
    public OsztalyViewImpl getOsztalyView3() {
        return (OsztalyViewImpl) findViewObject("OsztalyView3");
    }

    /**
     * Container's getter for RendView2.
     * @return RendView2
     */
    public RendViewImpl getRendView2() {
        return (RendViewImpl) findViewObject("RendView2");
    }

    /**
     * Container's getter for SzakkorView2.
     * @return SzakkorView2
     */
    public SzakkorViewImpl getSzakkorView2() {
        return (SzakkorViewImpl) findViewObject("SzakkorView2");
    }

    /**
     * Container's getter for OraView7.
     * @return OraView7
     */
    public OraViewImpl getOraView7() {
        return (OraViewImpl) findViewObject("OraView7");
    }

    /**
     * Container's getter for ElBizonyitvanyView7.
     * @return ElBizonyitvanyView7
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView7() {
        return (ElBizonyitvanyViewImpl) findViewObject("ElBizonyitvanyView7");
    }

    /**
     * Container's getter for TargyakView2.
     * @return TargyakView2
     */
    public TargyakViewImpl getTargyakView2() {
        return (TargyakViewImpl) findViewObject("TargyakView2");
    }

    /**
     * Container's getter for TargyakView3.
     * @return TargyakView3
     */
    public TargyakViewImpl getTargyakView3() {
        return (TargyakViewImpl) findViewObject("TargyakView3");
    }

    /**
     * Container's getter for VizsgaView2.
     * @return VizsgaView2
     */
    public VizsgaViewImpl getVizsgaView2() {
        return (VizsgaViewImpl) findViewObject("VizsgaView2");
    }

    /**
     * Container's getter for VizsgaView3.
     * @return VizsgaView3
     */
    public VizsgaViewImpl getVizsgaView3() {
        return (VizsgaViewImpl) findViewObject("VizsgaView3");
    }

    /**
     * Container's getter for ElBizonyitvanyDiakokFk1Link1.
     * @return ElBizonyitvanyDiakokFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyDiakokFk1Link1() {
        // View links are found with findViewLink and returned as the general ViewLinkImpl type, so
        // the only cast here is to that base class.
        return (ViewLinkImpl) findViewLink("ElBizonyitvanyDiakokFk1Link1");
    }

    /**
     * Container's getter for ElBizonyitvanyDolgozokFk1Link1.
     * @return ElBizonyitvanyDolgozokFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyDolgozokFk1Link1() {
        return (ViewLinkImpl) findViewLink("ElBizonyitvanyDolgozokFk1Link1");
    }

    /**
     * Container's getter for ElBizonyitvanyDolgozokFk2Link1.
     * @return ElBizonyitvanyDolgozokFk2Link1
     */
    public ViewLinkImpl getElBizonyitvanyDolgozokFk2Link1() {
        // The Fk1 and Fk2 links between the same pair of views are two different links. Choose the
        // one you need by its exact name; they cannot be swapped.
        return (ViewLinkImpl) findViewLink("ElBizonyitvanyDolgozokFk2Link1");
    }

    /**
     * Container's getter for ElBizonyitvanyIskolaFk1Link1.
     * @return ElBizonyitvanyIskolaFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyIskolaFk1Link1() {
        return (ViewLinkImpl) findViewLink("ElBizonyitvanyIskolaFk1Link1");
    }

    /**
     * Container's getter for DolgozokIskolaFk1Link1.
     * @return DolgozokIskolaFk1Link1
     */
    public ViewLinkImpl getDolgozokIskolaFk1Link1() {
        return (ViewLinkImpl) findViewLink("DolgozokIskolaFk1Link1");
    }

    /**
     * Container's getter for DiakokIskolaFk1Link1.
     * @return DiakokIskolaFk1Link1
     */
    public ViewLinkImpl getDiakokIskolaFk1Link1() {
        return (ViewLinkImpl) findViewLink("DiakokIskolaFk1Link1");
    }

    /**
     * Container's getter for OraDolgozokFk1Link1.
     * @return OraDolgozokFk1Link1
     */
    public ViewLinkImpl getOraDolgozokFk1Link1() {
        return (ViewLinkImpl) findViewLink("OraDolgozokFk1Link1");
    }

    /**
     * Container's getter for OraDolgozokFk2Link1.
     * @return OraDolgozokFk2Link1
     */
    public ViewLinkImpl getOraDolgozokFk2Link1() {
        // OraDolgozokFk1Link1 and OraDolgozokFk2Link1 are likewise two separate links between the
        // same pair of views.
        return (ViewLinkImpl) findViewLink("OraDolgozokFk2Link1");
    }

    /**
     * Container's getter for OraIskolaFk1Link1.
     * @return OraIskolaFk1Link1
     */
    public ViewLinkImpl getOraIskolaFk1Link1() {
        return (ViewLinkImpl) findViewLink("OraIskolaFk1Link1");
    }

    /**
     * Container's getter for OraOsztalyFk1Link1.
     * @return OraOsztalyFk1Link1
     */
    public ViewLinkImpl getOraOsztalyFk1Link1() {
        return (ViewLinkImpl) findViewLink("OraOsztalyFk1Link1");
    }

    /**
     * Container's getter for OraOsztalyFk2Link1.
     * @return OraOsztalyFk2Link1
     */
    public ViewLinkImpl getOraOsztalyFk2Link1() {
        // OraOsztalyFk1Link1 and OraOsztalyFk2Link1 are also two different links, each looked up
        // by its own name.
        return (ViewLinkImpl) findViewLink("OraOsztalyFk2Link1");
    }

    /**
     * Container's getter for ElBizonyitvanyOsztalyFk1Link1.
     * @return ElBizonyitvanyOsztalyFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyOsztalyFk1Link1() {
        return (ViewLinkImpl) findViewLink("ElBizonyitvanyOsztalyFk1Link1");
    }

    /**
     * Container's getter for DiakokOsztalyFk1Link1.
     * @return DiakokOsztalyFk1Link1
     */
    public ViewLinkImpl getDiakokOsztalyFk1Link1() {
        return (ViewLinkImpl) findViewLink("DiakokOsztalyFk1Link1");
    }

    /**
     * Container's getter for OsztalyDolgozokFk1Link1.
     * @return OsztalyDolgozokFk1Link1
     */
    public ViewLinkImpl getOsztalyDolgozokFk1Link1() {
        return (ViewLinkImpl) findViewLink("OsztalyDolgozokFk1Link1");
    }

    /**
     * Container's getter for OsztalyIskolaFk1Link1.
     * @return OsztalyIskolaFk1Link1
     */
    public ViewLinkImpl getOsztalyIskolaFk1Link1() {
        return (ViewLinkImpl) findViewLink("OsztalyIskolaFk1Link1");
    }

    /**
     * Container's getter for RendDolgozokFk1Link1.
     * @return RendDolgozokFk1Link1
     */
    public ViewLinkImpl getRendDolgozokFk1Link1() {
        return (ViewLinkImpl) findViewLink("RendDolgozokFk1Link1");
    }

    /**
     * Container's getter for SzakkorDolgozokFk1Link1.
     * @return SzakkorDolgozokFk1Link1
     */
    public ViewLinkImpl getSzakkorDolgozokFk1Link1() {
        return (ViewLinkImpl) findViewLink("SzakkorDolgozokFk1Link1");
    }

    /**
     * Container's getter for OraTargyakFk1Link1.
     * @return OraTargyakFk1Link1
     */
    public ViewLinkImpl getOraTargyakFk1Link1() {
        return (ViewLinkImpl) findViewLink("OraTargyakFk1Link1");
    }

    /**
     * Container's getter for ElBizonyitvanyTargyFk1Link1.
     * @return ElBizonyitvanyTargyFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyTargyFk1Link1() {
        return (ViewLinkImpl) findViewLink("ElBizonyitvanyTargyFk1Link1");
    }

    /**
     * Container's getter for TargyakDolgozokFk1Link1.
     * @return TargyakDolgozokFk1Link1
     */
    public ViewLinkImpl getTargyakDolgozokFk1Link1() {
        return (ViewLinkImpl) findViewLink("TargyakDolgozokFk1Link1");
    }

    /**
     * Container's getter for TargyakDolgozokFk2Link1.
     * @return TargyakDolgozokFk2Link1
     */
    public ViewLinkImpl getTargyakDolgozokFk2Link1() {
        // Like the other Fk1 and Fk2 pairs, this link is not the same object as
        // TargyakDolgozokFk1Link1.
        return (ViewLinkImpl) findViewLink("TargyakDolgozokFk2Link1");
    }

    /**
     * Container's getter for VizsgaDiakokFk1Link1.
     * @return VizsgaDiakokFk1Link1
     */
    public ViewLinkImpl getVizsgaDiakokFk1Link1() {
        return (ViewLinkImpl) findViewLink("VizsgaDiakokFk1Link1");
    }

    /**
     * Container's getter for VizsgaTargyakFk1Link1.
     * @return VizsgaTargyakFk1Link1
     */
    public ViewLinkImpl getVizsgaTargyakFk1Link1() {
        return (ViewLinkImpl) findViewLink("VizsgaTargyakFk1Link1");
    }

    /**
     * sample main for debug Runs the appmodule inv local jvm.
     */
    public static void main(String[] args) {
        // Starts the ADF tester for the named configuration in this package.
        launchTester("oracle.system.model.admin", "AppModuleAdminUpdateLocal");
    }

}
