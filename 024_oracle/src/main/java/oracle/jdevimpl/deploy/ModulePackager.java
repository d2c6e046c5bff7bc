/*
 * Deploys a tree of dependent profiles rather than a single one. A DependencyGraph built from the
 * project and profile URL is traversed first. Its exceptions and cycles are written to the deploy
 * log as warnings, and deployment goes on anyway. When the shell asks for it, every distinct
 * project is compiled in one pass. Then each project/profile pair from the graph is handed to a
 * "default-deployer" created by the shell's factory.
 */
package oracle.jdevimpl.deploy;

import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdevimpl.deploy.res.LogArb;

public class ModulePackager extends ProfileDeployer
{
    public ModulePackager(final Project project, final URL profileURL)
    {
        super(project);
        // The graph is built once per packager. deploy calls _graph.deploy before it reads the
        // graph's exceptions, cycles, projects and profiles.
        _graph = new DependencyGraph(project, profileURL);
    }

    /**
     * Collects modules into a package.
     * 
     * @param dsh  a DeployShell containing configuration information
     * @throws DeployException if deployment fails
     */
    public void deploy(final DeployShell dsh) throws DeployException
    {
        PrintWriter log = dsh.getLog();
        _graph.deploy(dsh);
        // Traversal exceptions are not fatal: each stack trace goes to the deploy log, followed by
        // a warning that deployment continues.
        if (_graph.getExceptions() != null) {
            Iterator iter = _graph.getExceptions().iterator();
            while (iter.hasNext()) {
                Exception e = (Exception) iter.next();    
                e.printStackTrace(log);
            }
            log.println(LogArb.getString(LogArb.WARNING_EXCEPTIONS_TRAVERSING_PROFILE_DEPENDENCIES));
            log.println(LogArb.getString(LogArb.WARNING_ATTEMPTING_TO_CONTINUE_DEPLOYMENT_ANYWAY));
        }
        
        // Each cycle is a ProfileDep array printed as a chain of project and profile URLs joined
        // by "depends on" lines. For example, [A, B] prints A, depends on, B, depends on, A. Null
        // arrays are skipped, and a zero-length array prints only the header and a blank line.
        if (_graph.getCycles() != null) {
            Iterator iter = _graph.getCycles().iterator();
            while (iter.hasNext()) {
                ProfileDep[] cycle = (ProfileDep[]) iter.next();    
                if (cycle != null) {
                    int n = cycle.length;
                    log.println(LogArb.getString(LogArb.MSG_CYCLE_DETECTED_IN_PROFILE_DEPENDENCIES));
                    for (int i = 0; i < n; i++) {
                        ProfileDep cycleStep = cycle[i];                        
                        if (i > 0) {
                            log.println(LogArb.getString(LogArb.MSG_CYCLE_TRACE_DEPENDS_ON));
                        }
                        log.println(LogArb.format(LogArb.MSG_CYCLE_TRACE_PROJECT, 
                            cycleStep.getProjectURL().toString()));
                        log.println(LogArb.format(LogArb.MSG_CYCLE_TRACE_PROFILE,
                            cycleStep.getProfileURL().toString()));    
                    }
                    if (n > 0) {
                        // Repeat the first step at the end
                        // to indicate that the final step is dependent. 
                        log.println(LogArb.getString(LogArb.MSG_CYCLE_TRACE_DEPENDS_ON));
                        ProfileDep firstStep = cycle[0];
                        log.println(LogArb.format(LogArb.MSG_CYCLE_TRACE_PROJECT,
                            firstStep.getProjectURL().toString()));
                        log.println(LogArb.format(LogArb.MSG_CYCLE_TRACE_PROFILE,
                            firstStep.getProfileURL().toString()));
                    }
                    log.println();                    
                }
            }
            log.println(LogArb.getString(LogArb.WARNING_CYCLE_DETECTED_IN_PROFILE_DEPENDENCIES));
            log.println(LogArb.getString(LogArb.WARNING_ATTEMPTING_TO_CONTINUE_DEPLOYMENT_ANYWAY));            
        }
        
        Project[] projects = _graph.getProjects();
        Node[] profiles = _graph.getProfiles();
        // A null from either getter ends deployment quietly, with nothing compiled or deployed.
        if (projects == null || profiles == null) {
            return;
        }
        
        // The loop below pairs projects[i] with profiles[i], so arrays of different lengths are
        // treated as an internal error.
        if (projects.length != profiles.length) {
            throw new DeployException(LogArb.getString(LogArb.INTERNAL_ERROR_MISMATCHED_PROJECTS_PROFILES));
        }

        // Compilation happens only when isCompileBeforeDeploy is set and usingBuildSystemFacade is
        // not. If both flags are true, nothing is compiled here.
        boolean needToCompile = 
            !dsh.getFlag("usingBuildSystemFacade") && dsh.getFlag("isCompileBeforeDeploy");
        if (needToCompile) {
            // The packager's own project is added and duplicate URLs are dropped, so each project
            // is compiled once.
            ArrayList projList = eliminateDuplicates(projects, this.getProject());
            Project[] projectsToBuild = (Project[]) projList.toArray(new Project[projList.size()]);
            // A failed build logs two errors and throws before any deployer runs.
            if (!buildAll(projectsToBuild, dsh)) {
                log.println(LogArb.getString(LogArb.ERROR_COMPILATION_ERROR_STOPPED_DEPLOYMENT));
                log.println(LogArb.getString(LogArb.ERROR_PLEASE_CORRECT_ALL_COMPILATION_ERRORS));
                throw new DeployException();
            }            
        }
        
        DeployerFactory factory = dsh.getFactory();
        int n = projects.length;
        for (int i = 0; i < n; i++) {
            Project proj = projects[i];
            Node profileNode = profiles[i];
            // Profile nodes whose data is null are skipped without a message.
            Object profileObj = profileNode.getData();
            if (profileObj == null) {
                continue;
            }
            // The factory may return null for this id and profile, for example NullDeployerFactory
            // always does. That case only logs a warning with the profile's platform path.
            Deployer deployer = factory.newDeployer("default-deployer", 
                proj, profileNode);
            if (deployer != null) {
                deployer.deploy(dsh);    
            }
            else {
                log.println(LogArb.format(LogArb.WARNING_NO_DEPLOYER_FOR_PROFILE, 
                    URLFileSystem.getPlatformPathName(profileNode.getURL())));
            }
        }
    }

    /**
     * Compiles every given node in one compiler call. The context is built from the first node and
     * its selection is set to the whole array. The result is the compiler's boolean. A null or
     * empty array counts as success, and any exception is wrapped in a DeployException.
     */
    private static boolean buildAll(Node[] projects, final DeployShell dsh) 
        throws DeployException
    {
        if (projects != null && projects.length > 0) {
            try {
                Context buildContext = newContext(projects[0], dsh); 
                buildContext.setSelection(projects);
                return oracle.ide.compiler.Compiler.getCompiler().compile(buildContext, false, true, true);    
            }
            catch (Exception e) {
                throw new DeployException(e);
            }                            
        }
        return true;
    }
    
    /**
     * The project is set on the context only when the node really is a Project. The assembly
     * property is added only when the shell's isAssembly flag is set.
     */
    private static Context newContext(Node project, final DeployShell dsh)
    {
        Context buildContext = new Context(project);
        if (project instanceof Project) {
            buildContext.setProject((Project) project);
        }
        if (dsh.getFlag("isAssembly")) {
            // Mark the context as being built for application assembly.
            buildContext.setProperty(
                "is-j2ee-application-assembly",Boolean.TRUE);
        }
        
        // Hand the deployment log to the compiler.
        buildContext.setProperty("deploy-context-log", dsh.getLog());
        
        return buildContext;
    }
    
    /**
     * Projects are compared by URL through List.contains, and the first occurrence keeps its
     * position. Example: [A, B, A2] where A2 has A's URL, plus owner B, gives [A, B].
     */
    private static ArrayList eliminateDuplicates(Project[] projects, final Project project) 
    {
        // Appends the given project and keeps the first occurrence of each
        // project URL, preserving order.
        int n = projects.length;
        Project[] tmpProjects = new Project[n + 1]; 
        System.arraycopy(projects, 0, tmpProjects, 0, n);
        tmpProjects[n] = project;
        ArrayList seen = new ArrayList();
        ArrayList list = new ArrayList();
        int n2 = tmpProjects.length;
        for (int i = 0; i < n2; i++) {
            Project proj = tmpProjects[i];
            URL projURL = proj.getURL();
            if (!seen.contains(projURL)) {
                seen.add(projURL);
                list.add(proj);
            }   
        }
        return list;
    }

    /**
     * This graph of dependent projects and profiles is created in the constructor and read only by
     * deploy.
     */
    private final DependencyGraph _graph;
}
