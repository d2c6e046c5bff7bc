package oracle.system.model.enter;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;

/**
 * Application module for the enter package. Each getter looks up a child instance by the name
 * declared in the module definition. The string must match that name exactly, and the cast must
 * match the class configured for that instance, or the call fails at runtime. The result is never
 * cached, so every call repeats the lookup.
 */
public class AppModuleEnterUImpl extends ApplicationModuleImpl {
    /**
     * This is the default constructor.
     */
    public AppModuleEnterUImpl() {
    }

    /**
     * Container's getter for DiakokView1.
     * @return DiakokView1
     */
    public DiakokViewImpl getDiakokView1() {
        // DiakokView1 to DiakokView3 are separate instances of one class. Each keeps its own
        // query, rows and current row, so moving the current row in one does not move the others.
        return (DiakokViewImpl) findViewObject("DiakokView1");
    }

    /**
     * Container's getter for DolgozokView1.
     * @return DolgozokView1
     */
    public DolgozokViewImpl getDolgozokView1() {
        return (DolgozokViewImpl) findViewObject("DolgozokView1");
    }

    /**
     * Container's getter for ElBizonyitvanyView1.
     * @return ElBizonyitvanyView1
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView1() {
        // ElBizonyitvanyView1 to ElBizonyitvanyView7 all share ElBizonyitvanyViewImpl. Callers
        // must pick the numbered instance whose rows they mean, because the cast alone does not
        // tell them apart.
        return (ElBizonyitvanyViewImpl) findViewObject("ElBizonyitvanyView1");
    }

    /**
     * Container's getter for IskolaView1.
     * @return IskolaView1
     */
    public IskolaViewImpl getIskolaView1() {
        return (IskolaViewImpl) findViewObject("IskolaView1");
    }

    /**
     * Container's getter for OraView1.
     * @return OraView1
     */
    public OraViewImpl getOraView1() {
        // OraView1 to OraView7 share one class in the same way. The number in the name is the only
        // thing that selects the instance.
        return (OraViewImpl) findViewObject("OraView1");
    }

    /**
     * Container's getter for OsztalyView1.
     * @return OsztalyView1
     */
    public OsztalyViewImpl getOsztalyView1() {
        return (OsztalyViewImpl) findViewObject("OsztalyView1");
    }

    /**
     * Container's getter for OsztalyzatView1.
     * @return OsztalyzatView1
     */
    public OsztalyzatViewImpl getOsztalyzatView1() {
        return (OsztalyzatViewImpl) findViewObject("OsztalyzatView1");
    }

    /**
     * Container's getter for RendView1.
     * @return RendView1
     */
    public RendViewImpl getRendView1() {
        return (RendViewImpl) findViewObject("RendView1");
    }

    /**
     * Container's getter for SzakkorView1.
     * @return SzakkorView1
     */
    public SzakkorViewImpl getSzakkorView1() {
        return (SzakkorViewImpl) findViewObject("SzakkorView1");
    }

    /**
     * Container's getter for TargyakView1.
     * @return TargyakView1
     */
    public TargyakViewImpl getTargyakView1() {
        return (TargyakViewImpl) findViewObject("TargyakView1");
    }

    /**
     * Container's getter for VizsgaView1.
     * @return VizsgaView1
     */
    public VizsgaViewImpl getVizsgaView1() {
        // A caller that needs the same view many times, for example inside a loop, can keep the
        // returned instance instead of looking it up on each pass.
        return (VizsgaViewImpl) findViewObject("VizsgaView1");
    }

    /**
     * Container's getter for ElBizonyitvanyView2.
     * @return ElBizonyitvanyView2
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView2() {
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
     * Container's getter for DiakokView2.
     * @return DiakokView2
     */
    public DiakokViewImpl getDiakokView2() {
        return (DiakokViewImpl) findViewObject("DiakokView2");
    }

    /**
     * Container's getter for DolgozokView2.
     * @return DolgozokView2
     */
    public DolgozokViewImpl getDolgozokView2() {
        return (DolgozokViewImpl) findViewObject("DolgozokView2");
    }

    /**
     * Container's getter for ElBizonyitvanyView5.
     * @return ElBizonyitvanyView5
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView5() {
        return (ElBizonyitvanyViewImpl) findViewObject("ElBizonyitvanyView5");
    }

    /**
     * Container's getter for OraView2.
     * @return OraView2
     */
    public OraViewImpl getOraView2() {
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
     * Container's getter for DiakokView3.
     * @return DiakokView3
     */
    public DiakokViewImpl getDiakokView3() {
        return (DiakokViewImpl) findViewObject("DiakokView3");
    }

    /**
     * Container's getter for ElBizonyitvanyView6.
     * @return ElBizonyitvanyView6
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView6() {
        return (ElBizonyitvanyViewImpl) findViewObject("ElBizonyitvanyView6");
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
     * Container's getter for ElBizonyitvanyView7.
     * @return ElBizonyitvanyView7
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView7() {
        return (ElBizonyitvanyViewImpl) findViewObject("ElBizonyitvanyView7");
    }

    /**
     * Container's getter for OsztalyzatView2.
     * @return OsztalyzatView2
     */
    public OsztalyzatViewImpl getOsztalyzatView2() {
        return (OsztalyzatViewImpl) findViewObject("OsztalyzatView2");
    }

    /**
     * Container's getter for OsztalyzatView3.
     * @return OsztalyzatView3
     */
    public OsztalyzatViewImpl getOsztalyzatView3() {
        return (OsztalyzatViewImpl) findViewObject("OsztalyzatView3");
    }

    /**
     * Container's getter for RendView2.
     * @return RendView2
     */
    public RendViewImpl getRendView2() {
        return (RendViewImpl) findViewObject("RendView2");
    }

    /**
     * Container's getter for RendView3.
     * @return RendView3
     */
    public RendViewImpl getRendView3() {
        return (RendViewImpl) findViewObject("RendView3");
    }

    /**
     * Container's getter for RendView4.
     * @return RendView4
     */
    public RendViewImpl getRendView4() {
        return (RendViewImpl) findViewObject("RendView4");
    }

    /**
     * Container's getter for SzakkorView2.
     * @return SzakkorView2
     */
    public SzakkorViewImpl getSzakkorView2() {
        return (SzakkorViewImpl) findViewObject("SzakkorView2");
    }

    /**
     * Container's getter for OsztalyzatView4.
     * @return OsztalyzatView4
     */
    public OsztalyzatViewImpl getOsztalyzatView4() {
        return (OsztalyzatViewImpl) findViewObject("OsztalyzatView4");
    }

    /**
     * Container's getter for RendView5.
     * @return RendView5
     */
    public RendViewImpl getRendView5() {
        return (RendViewImpl) findViewObject("RendView5");
    }

    /**
     * Container's getter for OraView7.
     * @return OraView7
     */
    public OraViewImpl getOraView7() {
        return (OraViewImpl) findViewObject("OraView7");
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
     * Container's getter for TargyakView4.
     * @return TargyakView4
     */
    public TargyakViewImpl getTargyakView4() {
        return (TargyakViewImpl) findViewObject("TargyakView4");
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
        // View link getters return the link instance by the name declared in the module. The cast
        // is to the generic ViewLinkImpl, so it succeeds for any link class.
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
        return (ViewLinkImpl) findViewLink("ElBizonyitvanyDolgozokFk2Link1");
    }

    /**
     * Container's getter for DiakokIskolaFk1Link1.
     * @return DiakokIskolaFk1Link1
     */
    public ViewLinkImpl getDiakokIskolaFk1Link1() {
        return (ViewLinkImpl) findViewLink("DiakokIskolaFk1Link1");
    }

    /**
     * Container's getter for DolgozokIskolaFk1Link1.
     * @return DolgozokIskolaFk1Link1
     */
    public ViewLinkImpl getDolgozokIskolaFk1Link1() {
        return (ViewLinkImpl) findViewLink("DolgozokIskolaFk1Link1");
    }

    /**
     * Container's getter for ElBizonyitvanyIskolaFk1Link1.
     * @return ElBizonyitvanyIskolaFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyIskolaFk1Link1() {
        return (ViewLinkImpl) findViewLink("ElBizonyitvanyIskolaFk1Link1");
    }

    /**
     * Container's getter for OraDolgozokFk1Link1.
     * @return OraDolgozokFk1Link1
     */
    public ViewLinkImpl getOraDolgozokFk1Link1() {
        // OraDolgozokFk1Link1 and OraDolgozokFk2Link1 both join Ora and Dolgozok rows, but through
        // two different foreign keys. DolgozokImpl exposes them as getOra and getOra1.
        return (ViewLinkImpl) findViewLink("OraDolgozokFk1Link1");
    }

    /**
     * Container's getter for OraDolgozokFk2Link1.
     * @return OraDolgozokFk2Link1
     */
    public ViewLinkImpl getOraDolgozokFk2Link1() {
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
     * Container's getter for DiakokOsztalyFk1Link1.
     * @return DiakokOsztalyFk1Link1
     */
    public ViewLinkImpl getDiakokOsztalyFk1Link1() {
        return (ViewLinkImpl) findViewLink("DiakokOsztalyFk1Link1");
    }

    /**
     * Container's getter for ElBizonyitvanyOsztalyFk1Link1.
     * @return ElBizonyitvanyOsztalyFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyOsztalyFk1Link1() {
        return (ViewLinkImpl) findViewLink("ElBizonyitvanyOsztalyFk1Link1");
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
        return (ViewLinkImpl) findViewLink("OraOsztalyFk2Link1");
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
     * Container's getter for ElBizonyitvanyOsztalyzatFk1Link1.
     * @return ElBizonyitvanyOsztalyzatFk1Link1
     */
    public ViewLinkImpl getElBizonyitvanyOsztalyzatFk1Link1() {
        return (ViewLinkImpl) findViewLink("ElBizonyitvanyOsztalyzatFk1Link1");
    }

    /**
     * Container's getter for OsztalyzatDiakokFk1Link1.
     * @return OsztalyzatDiakokFk1Link1
     */
    public ViewLinkImpl getOsztalyzatDiakokFk1Link1() {
        return (ViewLinkImpl) findViewLink("OsztalyzatDiakokFk1Link1");
    }

    /**
     * Container's getter for OsztalyzatDolgozokFk1Link1.
     * @return OsztalyzatDolgozokFk1Link1
     */
    public ViewLinkImpl getOsztalyzatDolgozokFk1Link1() {
        return (ViewLinkImpl) findViewLink("OsztalyzatDolgozokFk1Link1");
    }

    /**
     * Container's getter for RendDolgozokFk1Link1.
     * @return RendDolgozokFk1Link1
     */
    public ViewLinkImpl getRendDolgozokFk1Link1() {
        return (ViewLinkImpl) findViewLink("RendDolgozokFk1Link1");
    }

    /**
     * Container's getter for RendIskolaFk1Link1.
     * @return RendIskolaFk1Link1
     */
    public ViewLinkImpl getRendIskolaFk1Link1() {
        return (ViewLinkImpl) findViewLink("RendIskolaFk1Link1");
    }

    /**
     * Container's getter for RendOsztalyFk1Link1.
     * @return RendOsztalyFk1Link1
     */
    public ViewLinkImpl getRendOsztalyFk1Link1() {
        return (ViewLinkImpl) findViewLink("RendOsztalyFk1Link1");
    }

    /**
     * Container's getter for SzakkorDolgozokFk1Link1.
     * @return SzakkorDolgozokFk1Link1
     */
    public ViewLinkImpl getSzakkorDolgozokFk1Link1() {
        return (ViewLinkImpl) findViewLink("SzakkorDolgozokFk1Link1");
    }

    /**
     * Container's getter for OsztalyzatTargyakFk1Link1.
     * @return OsztalyzatTargyakFk1Link1
     */
    public ViewLinkImpl getOsztalyzatTargyakFk1Link1() {
        return (ViewLinkImpl) findViewLink("OsztalyzatTargyakFk1Link1");
    }

    /**
     * Container's getter for RendTargyakFk1Link1.
     * @return RendTargyakFk1Link1
     */
    public ViewLinkImpl getRendTargyakFk1Link1() {
        return (ViewLinkImpl) findViewLink("RendTargyakFk1Link1");
    }

    /**
     * Container's getter for OraTargyakFk1Link1.
     * @return OraTargyakFk1Link1
     */
    public ViewLinkImpl getOraTargyakFk1Link1() {
        return (ViewLinkImpl) findViewLink("OraTargyakFk1Link1");
    }

    /**
     * Container's getter for TargyakDolgozokFk1Link1.
     * @return TargyakDolgozokFk1Link1
     */
    public ViewLinkImpl getTargyakDolgozokFk1Link1() {
        // TargyakDolgozokFk1Link1 and TargyakDolgozokFk2Link1 are likewise two distinct keys
        // between the same pair of views.
        return (ViewLinkImpl) findViewLink("TargyakDolgozokFk1Link1");
    }

    /**
     * Container's getter for TargyakDolgozokFk2Link1.
     * @return TargyakDolgozokFk2Link1
     */
    public ViewLinkImpl getTargyakDolgozokFk2Link1() {
        return (ViewLinkImpl) findViewLink("TargyakDolgozokFk2Link1");
    }

    /**
     * Container's getter for TargyakIskolaFk3Link1.
     * @return TargyakIskolaFk3Link1
     */
    public ViewLinkImpl getTargyakIskolaFk3Link1() {
        return (ViewLinkImpl) findViewLink("TargyakIskolaFk3Link1");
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
     * Sample main for debugging Business Components code using the tester.
     */
    public static void main(String[] args) {
        // Takes the package and a configuration name. "AppModuleEnterULocal" must name a
        // configuration defined for this module. Nothing in the module itself calls this method.
        launchTester("oracle.system.model.enter", "AppModuleEnterULocal");
    }
}
