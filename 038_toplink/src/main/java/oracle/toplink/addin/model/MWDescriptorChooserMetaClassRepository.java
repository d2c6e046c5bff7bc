package oracle.toplink.addin.model;

import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.ide.model.Project;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaNode;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.utility.Assertion;
import oracle.toplink.workbench.external.meta.ExternalClassRepository;
import oracle.toplink.workbench.external.meta.javaparser.JDeveloperExternalClassRepositoryFactory;
import oracle.toplink.workbench.ui.meta.MetaClassRepository;

/**
 * INTERNAL: Provides the repository info needed by the chooser to locate 
 * the applications classes
 */
public class MWDescriptorChooserMetaClassRepository implements MetaClassRepository {
    /** The classes available for the chooser dialog to use */
    private Collection availableExternalTypes;
    
    /** The jdev project that provides the class names to search */
    private Project jProject;

    /**
     * Filled on the first call to buildListOfJavaClassNamesInJProject and then shared by every
     * instance.
     */
    private static Class javaNodeClass;


    // ************ Constructors ************

    public MWDescriptorChooserMetaClassRepository(Project jProject) {
        this.jProject = jProject;
        // The list is built here, so metaClasses() has content right after construction.
        refreshOn(jProject);
    }


    // ************ Behavior ************
    
    /**
     * Retrieve the classes from the target jdev project and load them into the
     * availableExternalTypes instance variable.
     */
    private void refreshOn(Project jProject) {
        JDeveloperExternalClassRepositoryFactory factory = new JDeveloperExternalClassRepositoryFactory(JavaManager.getJavaManager(jProject));
        ExternalClassRepository classRepository = factory.buildExternalClassRepository(null);
        // One external type is looked up per class name, in the same order as the names.
        Collection classNames = buildListOfJavaClassNamesInJProject(jProject);
        Vector externalTypes = new Vector();
        Iterator classNameIterator = classNames.iterator();
        while (classNameIterator.hasNext()) {
            externalTypes.add(classRepository.getExternalType((String)classNameIterator.next()));
        }
        // A new collection replaces the old one rather than being changed in place, so an iterator
        // taken earlier from metaClasses() still walks the old list.
        setAvailableExternalTypes(externalTypes);
    }

    /**
     * Build a list of java class names (fully qualified with 
     * package/directory paths, e.g. examples.generator.Generator)
     * of the java nodes in the passed in project that are on its source path.
     */
    private Collection buildListOfJavaClassNamesInJProject(Project project) {
        Vector childNodes = new Vector();
        
        Class nodeClass = javaNodeClass; 
        if(nodeClass==null){
            // Fails with NoClassDefFoundError if the class cannot be found; the result is cached
            // only on success.
            nodeClass = loadClass("oracle.jdeveloper.model.JavaNode");
            javaNodeClass = nodeClass;
        }

        // Each result is cast to JavaNode below, so every child returned here must be an instance
        // of nodeClass.
        Iterator directChildren  = project.findChildren (nodeClass);
        while (directChildren.hasNext()) {
            JavaNode javaNode = (JavaNode) directChildren.next();
            // Nodes whose class is not on the project source path are skipped.
            if(MWJDevUtils.isOnProjectSourcePath(
                    MWJDevUtils.getFullyQualifiedJavaClassNameFrom(javaNode,project), 
                    project)
                ) {
                // strip the file extension from the node label
                String shortName = javaNode.getShortLabel().substring(0, javaNode.getShortLabel().lastIndexOf('.') );
                // shortName is the label without its extension, e.g. Generator from
                // Generator.java; it is looked up inside the file at this URL.
                URL documentUrl =  javaNode.getURL();
                try {
                    // getRawName yields the fully qualified name, e.g.
                    // examples.generator.Generator.
                    String fullName = JavaManager.getJavaManager(project).getFile(documentUrl).getClass(shortName).getRawName();
                    childNodes.add(fullName);
                } catch (Exception e) {
                    // A failed lookup is passed to Assertion.ASSERT; if that returns, the class is
                    // left out of the list.
                    Assertion.ASSERT(e);
                }
            }
        }
        return childNodes;
    }    
    
    /**
     * Return the external types available for use in the chooser.
     */
    public Iterator metaClasses() {
        return getAvailableExternalTypes().iterator();
    }
    
    /**
     * Recreate the list of external types from the latest source within the project
     * this was instantiated with.
     */
    public void refreshMetaClasses() {
        // Always refreshes from the project given at construction.
        refreshOn(getJProject());
    }
    
    // **************** Caching support ************************
    
    protected Collection getAvailableExternalTypes() {
        return availableExternalTypes;
    }
    private void setAvailableExternalTypes(Collection availableExternalTypes) {
        this.availableExternalTypes = availableExternalTypes;
    }
    private Project getJProject() {
        return jProject;
    }
    
    /**
     * Turns the checked ClassNotFoundException into an Error, so callers need no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
