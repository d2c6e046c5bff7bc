/*
 * Generates deployment descriptor XML from TopLink project files as a JDeveloper build translator.
 * canBuild and needToBuild recognize a storage as a TopLink project node, and needToBuild also
 * asks the matching project context whether its project isDirtyBranch. translate resolves each
 * source to its project context, runs the mapping rule checks when enabled, generates the
 * descriptor, reports problems to the log given by setLog and returns a failure count. The node
 * class is loaded by name once and cached in a static field that both checks share.
 */
package oracle.toplink.addin.buildsystem;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.model.NodeIdentityUtils;
import oracle.ide.model.Project;
import oracle.jdeveloper.compiler.Translator;
import oracle.ojc.interfaces.Storage;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.log.MappingStatusLogPage;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.rules.RuleThread;

/**
 * TopLink's implementation of the MWP Translator interface. Can generate deployment
 * descriptor from <code>.mwp</code> files.
 * 
 */

public class MWPTranslator implements Translator {
    
    /**
     * Single-entry lists naming the file types read and written; the getters return these same
     * mutable lists.
     */
    private final ArrayList inputTypes;
    private final ArrayList outputTypes;

    /**
     * Set by setLog; translate writes to it without a null check when a source has a problem, so
     * setLog must come first.
     */
    private Log currentLog;

    private ResourceBundle resBundle;

    public MWPTranslator() {
        super();
        this.resBundle = Resources.getResourceBundle();
        this.inputTypes = new ArrayList(1);
        this.inputTypes.add("mwp"); // $NON-NLS-1$
        this.outputTypes = new ArrayList(1);
        this.outputTypes.add("xml"); // $NON-NLS-1$
    }

    public String getName() {
        return "mwp"; // $NON-NLS-1$
    }

    public ArrayList getInputTypes() {
        return this.inputTypes;
    }

    public ArrayList getOutputTypes() {
        return this.outputTypes;
    }

    public boolean canBuild(Storage store) {
        String name = store.getName();
        Class c = mwProjectNodeClass;
        // Loaded on first use and kept in the static field for every later call.
        if (c == null) {
            c = loadClass("oracle.toplink.addin.node.MWProjectNode");
            mwProjectNodeClass = c;
        }
        return NodeIdentityUtils.isNodeClass(name, c, false);
    }

    public boolean needToBuild(Storage store) {
        String name = store.getName();
        Class c = mwProjectNodeClass;
        if (c == null) {
            c = loadClass("oracle.toplink.addin.node.MWProjectNode");
            mwProjectNodeClass = c;
        }
        if (NodeIdentityUtils.isNodeClass(name, c, false)) {
            try {
                // The storage path becomes a file URL for the context lookup; a missing context or
                // a malformed URL yields false.
                TopLinkProjectContext tlCtx = MWJDeveloperMediator.instance().getTopLinkProjectContext(new File(store.getCanonicalPath()).toURL());

                if (tlCtx != null) {
                   return tlCtx.getMwProject().isDirtyBranch();
                }
            }
            catch (MalformedURLException e) {
                // Ignore                
            }
        }
        return false;
    }

    public void setProject(Project prj) {
        // unused
    }
    
    public void updateProject(Project prj) {
        // unused
    }

    public void setParameter(String paramName, String paramValue) {
        // unused.
    }

    public void setLog(Log logger) {
        this.currentLog = logger;
    }

    public int translate(Project prjNode, boolean rebuild, ArrayList sources, ArrayList results) {
        // Counts sources with a malformed path or a failed generation; a source with no project
        // context is skipped without being counted.
        int failed = 0;
        Iterator sourcesIter = sources.iterator();
        while (sourcesIter.hasNext()) {
            Storage storage = (Storage)sourcesIter.next();
            MWJDeveloperMediator mediator = MWJDeveloperMediator.instance();
            TopLinkProjectContext tlCtx = null;
            try {
                tlCtx = mediator.getTopLinkProjectContext(new File(storage.getCanonicalPath()).toURL());
            }
            catch (MalformedURLException e) {
                failed++;
            }

            boolean isError = false;
            String errorString = null;
            if (tlCtx != null) {
                try {
                    MWJDeveloperMediator.instance().initializeEjbProjectFrom(tlCtx);
                    // A true result only sets a warning text, and generation still runs. If
                    // generation then throws, the failure text replaces the warning and is logged
                    // as an error.
                    if(runMappingStatus(tlCtx)){
                        errorString = resBundle.getString("toplinkFoundProblems", tlCtx.getMwProject().getName());
                    }
                    mediator.generateDeploymentDescriptor(tlCtx);
                }
                catch (Exception e) {
                    failed++;
                    isError = true;
                    errorString = resBundle.getString("toplinkGenerationFailed", tlCtx.getMwProject().getName());
                }
                if (errorString != null) {
                   if (isError) {
                      currentLog.error(storage, 0, 0, 0, errorString);
                   }
                   else {
                      currentLog.warning(storage, 0, 0, 0, errorString);
                   }
                }
            }
        }
        return failed;
    }
    
    private boolean runMappingStatus(TopLinkProjectContext tlPrjCtx){
    	
    	String projectName = tlPrjCtx.getProjectName();
    	
    	//If generation of mapping run is disabled we don't need to execute mapping checks
    	if(!tlPrjCtx.getTopLinkProjectSettings().getStatusReportGeneration(projectName)){
    		return false;
    	}
    	
    	MWProject mwProject = tlPrjCtx.getMwProject();
    	
		//execute project mapping checks
		RuleThread thread = new RuleThread(mwProject);
		// run is called directly, so the checks finish before isNeedy is read below.
		thread.run();
    	
    	// The status page is refreshed when the project has problems or is already showing, so a
    	// visible page is cleared once the problems are gone.
    	if(mwProject.isNeedy() || MappingStatusLogPage.getLogPage().isVisible()){	
    		MappingStatusLogPage.getLogPage().clearAll();
    		MappingStatusLogPage.printStatus(mwProject);
    	}
    	
    	// True means the rules found problems, which translate turns into a warning.
    	return mwProject.isNeedy();
    }
    
    private static Class mwProjectNodeClass;
    
    /**
     * A missing class becomes a NoClassDefFoundError carrying the original message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
