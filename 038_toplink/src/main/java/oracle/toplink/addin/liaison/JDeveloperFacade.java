/*
 * Links a JDeveloper project with its TopLink workbench project for EJB work. Access to the EJB
 * jar goes through an MWEjbJarDriver that getEjbJarDriver builds lazily from the project's EJB
 * module version. Versions containing "2_0" or "2_1" get the 2.0 driver, and those containing
 * "1_1" get the 1.1 driver. projectIsEjb20 and projectIsEjb11 test projectIsJ2EE first, so they
 * return false without building a driver when there is no EJB module engine or EJB jar.
 * synchronizeMWEjbDocument copies the EJB jar into the workbench's ejb-jar document, creating and
 * registering that document on first use.
 */
package oracle.toplink.addin.liaison;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import oracle.ide.model.Project;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.ejb.EntityContainer;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.toplink.addin.liaison.domwrappers.EjbJarWrapper;
import oracle.toplink.addin.liaison.domwrappers.EntityWrapper;
import oracle.toplink.addin.model.ejbjar.MWEjbJarDocument;
import oracle.toplink.workbench.model.MWProject;

public class JDeveloperFacade {
    
    private Project jProject;
    private MWProject mwProject;
    private MWEjbJarDriver ejbJarDriver;
    
    /**
     * Constant true, so log always prints to standard output.
     */
    private final static boolean logMessages = true;
    
    public JDeveloperFacade(Project jProject, MWProject mwProject) {
        this.jProject = jProject;
        this.mwProject = mwProject;
    }
    
    protected EjbModuleEngine getEjbModuleEngine() {
        return EjbAppManager.getEjbModuleEngine(jProject);
    }
    
    public void commitChanges() {
        getEjbJarDriver().commitChanges();
    }
    
    public MWProject getMWProject() {
        return mwProject;
    }
    
    private MWEjbJarDocument buildMWEjbDocument() {
        // Create the ejb jar xml document
        MWProject mwProject = getMWProject();
        // The document and its translator are both stored on the project's EJB policy, so
        // getMWEjbDocument finds this same document on later calls instead of building another.
        MWEjbJarDocument document = new MWEjbJarDocument(mwProject);
        
        // Stick the document into the project and tell it its translator
        mwProject.getEjbPolicy().setEjbJarXMLDocument(document);
        mwProject.getEjbPolicy().setTranslator(document.getTranslator());
        
        return document;
    }
    
    public MWEjbJarDocument getMWEjbDocument() {
        // try getting the ejb document
        MWEjbJarDocument document = (MWEjbJarDocument) getMWProject().getEjbPolicy().getEjbJarXMLDocument();
        // A null here means no document has been stored on the EJB policy yet; buildMWEjbDocument
        // stores one, and later calls return that one.
        if(document == null) document = buildMWEjbDocument();
        return document;
    }
    
    public void synchronizeMWEjbDocument() {
        // Skipped for projects that are not EJB 2.0 and for projects without an EJB jar, since
        // projectIsEjb20 returns false in both cases.
        if(projectIsEjb20()) {
            getMWEjbDocument().initializeFrom(getEjbJar());
        }
    }
    
    
    public Project getJProject() {
        return jProject;
    }
    
    protected void log(String message) {
        if(logMessages) {
            System.out.println(message);
        }
    }
    
    public void logEjbJar(String title) {
        getEjbJar().inspectAndLog(title);
    }

    private MWEjbJarDriver buildEjbJarDriver() {
        MWEjbJarDriver driver = null;
        
        String version = getEjbModuleEngine().getEjbVersion();
        // The version string is matched by substring. For example, a version containing "2_1" gets
        // the 2.0 driver and one containing "1_1" gets the 1.1 driver; any other value leaves
        // driver null.
        if ((version.indexOf("2_0") > -1) || (version.indexOf("2_1") > -1)) {
            driver = new MWEjbJar20Driver(this);
        } else if (version.indexOf("1_1") > -1) {
            driver = new MWEjbJar11Driver(this);
        }
        return driver;
    }
    
    public boolean projectIsJ2EE() {
        EjbModuleEngine engine = getEjbModuleEngine();
        // Without an EJB module engine the project is not J2EE; with one, the engine must also
        // expose an EJB jar.
        if(engine == null) return false;
        
        return engine.getEjbJar() != null;
    }
    
    public boolean ejbIsCMP(EntityContainer container) {    
        Entity entity = container.getEntityEngine().getEntity();
        // True only when the persistence type is exactly "Container"; any other value gives false.
        return entity.getPersistenceType().equals("Container");
    }
    
    public boolean projectIsEjb20() {
        if(!projectIsJ2EE()) return false;
        // The driver answers from its class: of the shown drivers, only MWEjbJar20Driver returns
        // true here.
        return getEjbJarDriver().isEjb20();
    }
    
    public boolean projectIsEjb11() {
        if(!projectIsJ2EE()) return false;
        return getEjbJarDriver().isEjb11();
    }
    
    public EntityWrapper findEntityNamed(String name) {
        return getEjbJar().findEntityNamed(name);
    }
    
    public String getEjbClassNameFrom(EntityContainer entityContainer) {
        // Get the ejb entity
        EntityEngine entityEngine = (EntityEngine) entityContainer.getEjbEngine();
        return entityEngine.getEntity().getEjbClass();
    }
    
    public EjbJarWrapper getEjbJar() {
        return getEjbJarDriver().getEjbJar();
    }
    
    public MWEjbJarDriver getEjbJarDriver() {
        // build the driver lazily for J2EE projects
        if(projectIsJ2EE() && ejbJarDriver == null) {
            ejbJarDriver = buildEjbJarDriver();
        }
        return ejbJarDriver;
    }
    
    public void updateEjbRelationsFrom(List newEjbRelations) {
        ((MWEjbJar20Driver) getEjbJarDriver()).updateEjbRelationsFrom(newEjbRelations);
    }
    
    public void updateEntitiesFrom(List mwEntities) {
        getEjbJarDriver().updateEntitiesFrom(mwEntities);
    }
    
    public String toString() {
        StringWriter sw = new StringWriter();
        PrintWriter writer = new PrintWriter(sw);
        
        writer.write("JDeveloperFacade (");
        // The protected toString(PrintWriter) fills in the parentheses, so subclasses can change
        // the contents while keeping the "JDeveloperFacade (...)" frame.
        toString(writer);
        writer.write(")");
        
        return sw.toString();
    }
    
    protected void toString(PrintWriter writer) {
        writer.print(jProject.toString());
    }
}
