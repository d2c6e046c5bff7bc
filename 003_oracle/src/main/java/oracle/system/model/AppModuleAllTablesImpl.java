/*
 * Application module that gives typed access to each view object instance and view link it holds,
 * fetching each one by its instance name through findViewObject or findViewLink. Several view
 * classes appear under more than one instance name, such as DiakokView1 to DiakokView5, and each
 * name resolves to its own instance. The getters keep no state of their own and need no particular
 * call order. main starts the framework tester against the AppModuleAllTablesLocal configuration.
 */
package oracle.system.model;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;

public class AppModuleAllTablesImpl extends ApplicationModuleImpl {
    public AppModuleAllTablesImpl() {
    }

    /**
     * Looks up the instance by name and casts it. If the module registers a different view class
     * under this name, the cast throws ClassCastException.
     */
    public DiakInfoViewImpl getDiakInfoView1() {
        return (DiakInfoViewImpl)findViewObject("DiakInfoView1");
    }

    /**
     * The string must match the instance name exactly, so renaming the instance in the module
     * means editing the literal here as well.
     */
    public DiakTargyakViewImpl getDiakTargyakView1() {
        return (DiakTargyakViewImpl)findViewObject("DiakTargyakView1");
    }

    /**
     * First of five DiakokViewImpl instances; this getter returns only the one registered as
     * DiakokView1.
     */
    public DiakokViewImpl getDiakokView1() {
        return (DiakokViewImpl)findViewObject("DiakokView1");
    }

    public DolgozokViewImpl getDolgozokView1() {
        return (DolgozokViewImpl)findViewObject("DolgozokView1");
    }

    public ElBizonyitvanyViewImpl getElBizonyitvanyView1() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView1");
    }

    public EsemenyekViewImpl getEsemenyekView1() {
        return (EsemenyekViewImpl)findViewObject("EsemenyekView1");
    }

    /**
     * The unqualified IskolaViewImpl resolves to the oracle.system.model class, not the one in
     * oracle.proba.model, because there is no import naming the other.
     */
    public IskolaViewImpl getIskolaView1() {
        return (IskolaViewImpl)findViewObject("IskolaView1");
    }

    public OraViewImpl getOraView1() {
        return (OraViewImpl)findViewObject("OraView1");
    }

    public OsztTargyakViewImpl getOsztTargyakView1() {
        return (OsztTargyakViewImpl)findViewObject("OsztTargyakView1");
    }

    public OsztalyViewImpl getOsztalyView1() {
        return (OsztalyViewImpl)findViewObject("OsztalyView1");
    }

    public OsztalyzatViewImpl getOsztalyzatView1() {
        return (OsztalyzatViewImpl)findViewObject("OsztalyzatView1");
    }

    public RendViewImpl getRendView1() {
        return (RendViewImpl)findViewObject("RendView1");
    }

    public SzabadsagViewImpl getSzabadsagView1() {
        return (SzabadsagViewImpl)findViewObject("SzabadsagView1");
    }

    public SzakkorViewImpl getSzakkorView1() {
        return (SzakkorViewImpl)findViewObject("SzakkorView1");
    }

    public TantervViewImpl getTantervView1() {
        return (TantervViewImpl)findViewObject("TantervView1");
    }

    public TargyakViewImpl getTargyakView1() {
        return (TargyakViewImpl)findViewObject("TargyakView1");
    }

    public UzenetekViewImpl getUzenetekView1() {
        return (UzenetekViewImpl)findViewObject("UzenetekView1");
    }

    public VersenyViewImpl getVersenyView1() {
        return (VersenyViewImpl)findViewObject("VersenyView1");
    }

    /**
     * VizsgaView1 and VizsgaView2 both map to VizsgaViewImpl, but each is a separate lookup.
     */
    public VizsgaViewImpl getVizsgaView1() {
        return (VizsgaViewImpl)findViewObject("VizsgaView1");
    }

    /**
     * A second instance of DiakokViewImpl, separate from DiakokView1 and selected only by its
     * name.
     */
    public DiakokViewImpl getDiakokView2() {
        return (DiakokViewImpl)findViewObject("DiakokView2");
    }

    public DiakokViewImpl getDiakokView3() {
        return (DiakokViewImpl)findViewObject("DiakokView3");
    }

    /**
     * Second OsztalyViewImpl instance, returned under its own name alongside OsztalyView1 and
     * OsztalyView3.
     */
    public OsztalyViewImpl getOsztalyView2() {
        return (OsztalyViewImpl)findViewObject("OsztalyView2");
    }

    public DiakokViewImpl getDiakokView4() {
        return (DiakokViewImpl)findViewObject("DiakokView4");
    }

    public DolgozokViewImpl getDolgozokView2() {
        return (DolgozokViewImpl)findViewObject("DolgozokView2");
    }

    public ElBizonyitvanyViewImpl getElBizonyitvanyView2() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView2");
    }

    /**
     * OraView2, OraView3 and OraView4 all use OraViewImpl, but each is a separate lookup by name.
     */
    public OraViewImpl getOraView2() {
        return (OraViewImpl)findViewObject("OraView2");
    }

    public OraViewImpl getOraView3() {
        return (OraViewImpl)findViewObject("OraView3");
    }

    public OsztalyViewImpl getOsztalyView3() {
        return (OsztalyViewImpl)findViewObject("OsztalyView3");
    }

    /**
     * RendView2 and RendView3 are further instances of the RendViewImpl class.
     */
    public RendViewImpl getRendView2() {
        return (RendViewImpl)findViewObject("RendView2");
    }

    public DiakokViewImpl getDiakokView5() {
        return (DiakokViewImpl)findViewObject("DiakokView5");
    }

    public TantervViewImpl getTantervView2() {
        return (TantervViewImpl)findViewObject("TantervView2");
    }

    public RendViewImpl getRendView3() {
        return (RendViewImpl)findViewObject("RendView3");
    }

    public DiakTargyakViewImpl getDiakTargyakView2() {
        return (DiakTargyakViewImpl)findViewObject("DiakTargyakView2");
    }

    /**
     * Third TantervViewImpl instance, looked up by its own name.
     */
    public TantervViewImpl getTantervView3() {
        return (TantervViewImpl)findViewObject("TantervView3");
    }

    public OsztalyzatViewImpl getOsztalyzatView2() {
        return (OsztalyzatViewImpl)findViewObject("OsztalyzatView2");
    }

    public OsztTargyakViewImpl getOsztTargyakView2() {
        return (OsztTargyakViewImpl)findViewObject("OsztTargyakView2");
    }

    public OraViewImpl getOraView4() {
        return (OraViewImpl)findViewObject("OraView4");
    }

    /**
     * Third ElBizonyitvanyViewImpl instance, looked up by its own name.
     */
    public ElBizonyitvanyViewImpl getElBizonyitvanyView3() {
        return (ElBizonyitvanyViewImpl)findViewObject("ElBizonyitvanyView3");
    }

    public VizsgaViewImpl getVizsgaView2() {
        return (VizsgaViewImpl)findViewObject("VizsgaView2");
    }

    /**
     * View links come back as the generic ViewLinkImpl because no subclass is cast to. The name
     * must match a link instance registered in the module.
     */
    public ViewLinkImpl getDiakokIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("DiakokIskolaFk1Link1");
    }

    public ViewLinkImpl getDiakokOsztalyFk1Link1() {
        return (ViewLinkImpl)findViewLink("DiakokOsztalyFk1Link1");
    }

    public ViewLinkImpl getOsztalyIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("OsztalyIskolaFk1Link1");
    }

    public ViewLinkImpl getDiakokDiakTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("DiakokDiakTargyakFk1Link1");
    }

    public ViewLinkImpl getDolgozokIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("DolgozokIskolaFk1Link1");
    }

    public ViewLinkImpl getElBizonyitvanyOsztalyFk1Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyOsztalyFk1Link1");
    }

    public ViewLinkImpl getOraOsztalyFk1Link1() {
        return (ViewLinkImpl)findViewLink("OraOsztalyFk1Link1");
    }

    /**
     * OraOsztalyFk2Link1 is a separate link from OraOsztalyFk1Link1 above and is fetched by its
     * own name.
     */
    public ViewLinkImpl getOraOsztalyFk2Link1() {
        return (ViewLinkImpl)findViewLink("OraOsztalyFk2Link1");
    }

    public ViewLinkImpl getOsztalyOsztTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("OsztalyOsztTargyakFk1Link1");
    }

    public ViewLinkImpl getRendOsztalyFk1Link1() {
        return (ViewLinkImpl)findViewLink("RendOsztalyFk1Link1");
    }

    public ViewLinkImpl getDiakokSzakkorFk1Link1() {
        return (ViewLinkImpl)findViewLink("DiakokSzakkorFk1Link1");
    }

    public ViewLinkImpl getTantervIskolaFk1Link1() {
        return (ViewLinkImpl)findViewLink("TantervIskolaFk1Link1");
    }

    public ViewLinkImpl getRendTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("RendTargyakFk1Link1");
    }

    public ViewLinkImpl getDiakTargyakTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("DiakTargyakTargyakFk1Link1");
    }

    public ViewLinkImpl getTantervTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("TantervTargyakFk1Link1");
    }

    public ViewLinkImpl getOsztalyzatTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("OsztalyzatTargyakFk1Link1");
    }

    public ViewLinkImpl getOsztTargyakTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("OsztTargyakTargyakFk1Link1");
    }

    public ViewLinkImpl getOraTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("OraTargyakFk1Link1");
    }

    public ViewLinkImpl getElBizonyitvanyTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("ElBizonyitvanyTargyakFk1Link1");
    }

    /**
     * Last link getter. Each further link instance needs its own getter in this same findViewLink
     * form to be reachable here.
     */
    public ViewLinkImpl getVizsgaTargyakFk1Link1() {
        return (ViewLinkImpl)findViewLink("VizsgaTargyakFk1Link1");
    }

    /**
     * main method for running the specific configuration.
     */
    public static void main(String[] args) {
        // The package and configuration strings passed to launchTester must match the module's
        // actual package and configuration names.
        launchTester("oracle.system.model", "AppModuleAllTablesLocal");

    }
}
