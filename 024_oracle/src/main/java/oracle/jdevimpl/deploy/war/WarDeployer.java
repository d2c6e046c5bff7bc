/*
 * Builds a WAR archive for a project from a WarProfile. deploy runs a fixed sequence: it checks
 * that the project has a web.xml, lets subclasses add platform-specific content, and adds the
 * profile's file groups. It then adds dependency JARs under WEB-INF/lib/ and applet content, and
 * writes the archive to the profile's JAR URL. Every step adds entries to one JarUtil that
 * getJarUtil creates on first use, so content builds up until writeWarFile writes it. Any failure
 * that is not a DeployException is wrapped in one.
 */
package oracle.jdevimpl.deploy.war;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.CdaSettings;
import oracle.jdeveloper.deploy.common.SelectedArchives;
import oracle.jdeveloper.deploy.common.SelectedProjectFiles;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.deploy.CdaPacket;
import oracle.jdevimpl.deploy.CdaPacketFactory;
import oracle.jdevimpl.deploy.DeployShell;
import oracle.jdevimpl.deploy.JarUtil;
import oracle.jdevimpl.deploy.ProfileDeployer;
import oracle.jdevimpl.deploy.common.SelectedProjectFilesDt;
import oracle.jdevimpl.deploy.res.WarArb;

public class WarDeployer extends ProfileDeployer {
    private final WarProfile _profile;
    /**
     * Created on the first getJarUtil call and shared by every step. It is only assigned there and
     * never cleared, so a second deploy on the same instance reuses this builder.
     */
    private JarUtil _jarUtil;

    public WarDeployer(Project project, WarProfile profile) {
	super(project);
	_profile = profile;
    }

    public void deploy(DeployShell dsh)
	throws DeployException {

	// The web.xml check runs first so nothing is added for a project without web components.
	// writeWarFile runs last, after every step has added its entries.
	try {
	    verifyWebXmlExists(dsh);
	    preparePlatformSpecifics(dsh);
	    processFileGroups(dsh, _profile.getFileGroups(), getJarUtil(dsh));
	    addProfileDeps(dsh);
	    addApplets(dsh);
	    writeWarFile(dsh);
	} catch (DeployException e) {
	    throw e;
	} catch (Exception e) {
	    throw new DeployException(e);
	}
    }

    /**
     * Prefix for class entries inside the WAR. Subclasses place content relative to it; for
     * example, TomcatWarDeployer puts META-INF under it.
     */
    protected String getJarClassesDir() {
	return "WEB-INF/classes/";
    }

    protected WarProfile getProfile() {
	return _profile;
    }

    /**
     * Creates the builder from the shell and profile on the first call and returns that same
     * instance on later calls.
     */
    protected JarUtil getJarUtil(DeployShell dsh) {
	if (_jarUtil == null) {
	    _jarUtil = createJarUtil(dsh,
		_profile);
	}
	return _jarUtil;
    }

    protected void verifyWebXmlExists(DeployShell dsh)
	throws DeployException {

	WebAppNode webAppNode = WebAppNode.findInElement(getProject());
	// Fails when the project has no web.xml node or its file does not exist. The two warnings are
	// logged before throwing because the DeployException is built without a message.
	if (webAppNode == null || !URLFileSystem.exists(webAppNode.getURL())) {
	    final PrintWriter log = dsh.getLog();
	    log.println(WarArb.getString(WarArb.DEPLOYER_WARNING_NO_WEB_XML_IN_PROJECT));
	    log.println(WarArb.getString(WarArb.DEPLOYER_WARNING_VERIFY_PROJECT_HAS_WEB_COMPONENTS));
	    throw new DeployException();
	}
    }

    /**
     * Hook for platform subclasses; the plain WAR adds nothing here.
     */
    protected void preparePlatformSpecifics(DeployShell dsh)
	throws DeployException {
    }

    protected void addProfileDeps(DeployShell dsh)
	throws DeployException {

	// Dependency JARs go into WEB-INF/lib/ unless the archive has a manifest and the shell's
	// isAssembly flag is also set. Only that combination leaves them out.
	if (!getProfile().getArchiveOptions().getHasManifest() || !dsh.getFlag("isAssembly")) {
            List libJars = getJarDeps(getProject(), getProfile(), new ArrayList());
            if (!libJars.isEmpty()) {
                getJarUtil(dsh).addContents(libJars, "WEB-INF/lib/");
            }
        }
    }

    /*
     * Add Applet files to war.
     */
    protected void addApplets(DeployShell dsh)
	throws DeployException, IOException {

	WarProfile profile = getProfile();
	if (profile.isAppletDeployment()) {
	    // appletLocation is where applets' class/jar files will be placed.
	    // It is relative to the root of the war file.
	    //
	    String location = profile.getAppletLocation();
	    // Makes the location end in a slash so file names can be appended. For example, "applets"
	    // becomes "applets/", and a location without length becomes "", the WAR root.
	    if (ModelUtil.hasLength(location)) {
		if (!location.endsWith("/")) {
		    location += "/";
		}
	    } else {
		location = "";
	    }

	    // Add applet class files.
	    //
	    Map appletURLMap = new HashMap();
	    SelectedProjectFiles appletFiles = profile.getAppletFiles();
	    if (appletFiles !=  null) {
		// Get applet file system entries.
		//
		Project project = getProject();
		SelectedProjectFilesDt spfdt =
		    new SelectedProjectFilesDt(project, appletFiles);
		CdaSettings archiveSettings = new CdaSettings();
		archiveSettings.setSelectedArchives(profile.getAppletArchives());
		// Fills appletURLMap with entries for the selected applet files, using settings that carry
		// the profile's applet archives. Only the map's values are added below.
		spfdt.getEntryURLMap(archiveSettings, appletURLMap);

		// Add file system entries directly to war file or to applet
		// jar/zip, depending on isAppletDeployedAsArchive.
		//
		if (profile.isAppletDeployedAsArchive()) {
		    // Write applet jar/zip to 'location' in war.
		    //
		    String archiveName = profile.getAppletArchiveName();
		    String archiveLocation = location + archiveName;

		    // Create applet jar util and add applet file system entries.
		    //
		    JarUtil appletJarUtil = createJarUtil(true);
		    appletJarUtil.addContents(appletURLMap.values(), "");

		    // The applet archive will be physically written to the
		    // project's output directory.
		    //
		    URL outputDir =
			JavaProject.getInstance(project).getOutputDirectory();
		    URL appletArchiveURL =
			URLFactory.newURL(outputDir, archiveName);

		    // Write applet archive.
		    //
		    appletJarUtil.writeJarFile(appletArchiveURL, dsh.getLog());

                    // Add applet archive to war.
                    //
		    CdaPacket[] appletJar = {
                        new CdaPacket(archiveLocation, appletArchiveURL)
                    };
		    getJarUtil(dsh).addContents(appletJar);
		} else {
		    // Add 'raw' applet file system entries directly to the war.
		    //
		    getJarUtil(dsh).addContents(appletURLMap.values(),
                        location);
		}
	    }

	    // Add applet archives.
	    //
	    SelectedArchives appletArchives = profile.getAppletArchives();
	    if (appletArchives != null) {
		processCdaSettings(dsh, appletArchives.getArchives(),
                    location, location);
	    }
        }
    }

    protected void writeWarFile(DeployShell dsh)
	throws DeployException, IOException {

        final PrintWriter log = dsh.getLog();
        URL warURL = getProfile().getJarURL();
        // A missing output URL is logged and fails the deploy before anything is written.
        if (warURL == null) {
            log.println(WarArb.getString(WarArb.DEPLOYER_NO_OUTPUT_WAR_SPECIFIED));
            throw new DeployException();
        }

        final String warPath = URLFileSystem.getPlatformPathName(warURL);
        // writeJarFile returning false is reported as the WAR already being up to date, so an
        // unchanged archive is not treated as an error.
        if (getJarUtil(dsh).writeJarFile(warURL, log)) {
            log.println(WarArb.format(WarArb.DEPLOYER_WROTE_WAR_FILE_TO_URL,
                warPath));
        } else {
            log.println(WarArb.format(WarArb.WAR_FILE_ALREADY_UP_TO_DATE, warPath));
        }
    }

    /**
     * Turns library URLs into WAR entries. A jar URL with an empty entry path becomes one packet
     * named archiveLocation plus the jar's file name, e.g. applets/ + lib.jar. Any other URL is
     * expanded by CdaPacketFactory under classFileLocation. All packets collect in one list that
     * is added in a single call. A null array adds nothing.
     */
    private void processCdaSettings(DeployShell dsh, URL[] libs,
				    String archiveLocation,
				    String classFileLocation) {
	if (libs != null) {
	    ArrayList cdaPackets = new ArrayList(libs.length);
	    CdaPacketFactory cpf = new CdaPacketFactory(cdaPackets);
	    for (int i = 0, n = libs.length; i < n; i++) {
		String entryDir;
		URL lib = libs[i];
		// Short-circuit order matters: getJarEntry is only called on URLs already known to be jar
		// URLs.
		if (oracle.ide.net.JarUtil.isJarURL(lib) &&
		    !ModelUtil.hasLength(entryDir =
			oracle.ide.net.JarUtil.getJarEntry(lib))) {
		    URL jarFileURL = oracle.ide.net.JarUtil.getJarFileURL(lib);
		    String fileName = URLFileSystem.getFileName(jarFileURL);
                    cdaPackets.add(new CdaPacket(archiveLocation + fileName,
                        jarFileURL));
		} else {
		    cpf.recurseInDirectory(classFileLocation, lib);
		}
	    }
	    getJarUtil(dsh).addContents(cdaPackets);
	}
    }

}
