package oracle.system.model.archiv;

import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Application module that exposes the archive and temp view object instances by name.
 */
public class AppModuleAdminArchivImpl extends ApplicationModuleImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public AppModuleAdminArchivImpl() {
    }

    /**
     * Container's getter for DiakokTempView1
     */
    public DiakokTempViewImpl getDiakokTempView1() {
        // Each string must equal the instance name declared in the module. The cast fails if that
        // instance uses another implementation class.
        return (DiakokTempViewImpl)findViewObject("DiakokTempView1");
    }

    /**
     * Container's getter for ElBizonyitvanyArchivView1
     */
    public ElBizonyitvanyArchivViewImpl getElBizonyitvanyArchivView1() {
        return (ElBizonyitvanyArchivViewImpl)findViewObject("ElBizonyitvanyArchivView1");
    }

    /**
     * Container's getter for ElBizonyitvanyTempView1
     */
    public ElBizonyitvanyTempViewImpl getElBizonyitvanyTempView1() {
        return (ElBizonyitvanyTempViewImpl)findViewObject("ElBizonyitvanyTempView1");
    }

    /**
     * Container's getter for OraArchivView1
     */
    public OraArchivViewImpl getOraArchivView1() {
        return (OraArchivViewImpl)findViewObject("OraArchivView1");
    }

    /**
     * Container's getter for OsztalyTempView1
     */
    public OsztalyTempViewImpl getOsztalyTempView1() {
        return (OsztalyTempViewImpl)findViewObject("OsztalyTempView1");
    }

    /**
     * Container's getter for SzakkorTempView1
     */
    public SzakkorTempViewImpl getSzakkorTempView1() {
        return (SzakkorTempViewImpl)findViewObject("SzakkorTempView1");
    }

    /**
     * Container's getter for VizsgaArchivView1
     */
    public VizsgaArchivViewImpl getVizsgaArchivView1() {
        return (VizsgaArchivViewImpl)findViewObject("VizsgaArchivView1");
    }

    /**
     * Sample main for debugging Business Components code using the tester.
     */
    public static void main(String[] args) {
        // Starts the tester for this package with the AppModuleAdminArchivLocal configuration.
        // Both names must match the module's configuration.
        launchTester("oracle.system.model.archiv", "AppModuleAdminArchivLocal");
    }
}
