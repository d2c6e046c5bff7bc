/*
 * Base class for the EJB-version-specific drivers that give JDeveloperFacade access to a project's
 * EJB jar. The constructor stores the facade and then runs initialize. initialize rejects projects
 * that are not J2EE with a RuntimeException and caches the wrapper from the subclass's
 * buildWrapper. Entity updates and commits are forwarded to that wrapper, and both version flags
 * default to false for subclasses to override.
 */
package oracle.toplink.addin.liaison;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import oracle.toplink.addin.liaison.domwrappers.EjbJarWrapper;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

public abstract class MWEjbJarDriver {
    
    private JDeveloperFacade jdevFacade;
    private EjbJarWrapper ejbJar;
    
    public MWEjbJarDriver(JDeveloperFacade jdevFacade) {
        this.jdevFacade = jdevFacade;
        // Because initialize runs from the constructor, buildWrapper executes before any subclass
        // fields are initialised; the shown subclasses need only the facade.
        initialize();
    }
    
    public void updateEntitiesFrom(List mwEntities) {
        getEjbJar().updateEntitiesFrom(mwEntities);
    }
    
    public String toString() {
        StringWriter sw = new StringWriter();
        PrintWriter writer = new PrintWriter(sw);
        
        writer.write(getShortName(this.getClass().getName()));
        writer.write("(");
        toString(writer);
        writer.write(")");
        
        return sw.toString();
    }
    
    protected void toString(PrintWriter writer) {
        writer.print(jdevFacade.getJProject().toString());
    }
    
    protected String getShortName(String fullClassName) {
        // For example, "a.b.MWEjbJar20Driver" gives "MWEjbJar20Driver"; with no period,
        // lastIndexOf returns -1 and the whole name is kept.
        int lastPeriod = fullClassName.lastIndexOf('.');
        return fullClassName.substring(lastPeriod + 1);
    }
    
    protected void initialize() {
        if(!jdevFacade.projectIsJ2EE()) {
            throw new RuntimeException("Expecting an J2EE project.");
        }
        
        ejbJar = buildWrapper();
    }
    
    protected boolean isEjb11() {
        return false;
    }
    
    protected boolean isEjb20() {
        return false;
    }
    
    protected abstract EjbJarWrapper buildWrapper();
    
    protected JDeveloperFacade getJdevFacade() {
        return jdevFacade;
    }
    
    protected void commitChanges() { getEjbJar().commitChanges(); }
    
    
    public EjbJarWrapper getEjbJar() { return ejbJar; }
    
    protected void setEjbJar(EjbJarWrapper ejbJar) {
        this.ejbJar = ejbJar;
    }
    
    public MWProject getProject() {
        return jdevFacade.getMWProject();
    }
    
    public abstract MWClassAttribute getDescriptorAttributeNamed(MWEjbDescriptor descriptor, String attributeName);
}
