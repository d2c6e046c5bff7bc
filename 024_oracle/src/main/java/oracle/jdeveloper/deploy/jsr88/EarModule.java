package oracle.jdeveloper.deploy.jsr88;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.model.DeployableObject;
import javax.enterprise.deploy.model.J2eeApplicationObject;
import javax.enterprise.deploy.model.XpathListener;
import javax.enterprise.deploy.shared.ModuleType;

import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * J2EE Application Object implementation.
 */
public final class EarModule
extends AbstractDeployableObject
implements J2eeApplicationObject {

    /**
     * Constructor for the J2EE application module.
     * @param url URL for the J2EE application module.
     */
    public EarModule(URL url) {
        super(url, null);
        try {
            // On a runtime failure, children already created and extracted are cleaned up before
            // the exception propagates.
            init();
        }
        catch (RuntimeException ex) {
            // Release any child objects created so far.
            cleanup();
            throw ex;
        }
    }

    /**
     * Convenience routine, performing the following cleanup:
     * <ul> Clean up all child objects, delete extracted child archives
     * when the module is a jar, then perform standard cleanup.
     * </ul>
     */
    public void cleanup() {
	// See if we are dealing with the jar.
        boolean deleteChild =
            JarUtil.isJarURL(getModuleURL());        
        // Retrieve all child objects.
        Iterator iter = _url2Object.values().iterator();
        // Children were copied to temp files only when this module is a jar (see createObject), so
        // archives are deleted only in that case.
        while (iter.hasNext()) {
            // Clean up child.
            AbstractDeployableObject child =
                (AbstractDeployableObject)iter.next();
            // The URL is taken before child.cleanup() runs, and the archive is deleted only after
            // it.
            URL childURL = child.getModuleURL();
            child.cleanup();
            // Delete child archive.
            if (deleteChild) {
                URLFileSystem.delete(childURL);
            }
        }
        // After this, getDeployableObject returns null for every uri.
        _url2Object.clear();
        // Continue with standard clean up.
        super.cleanup();
    }

    // Implements DeployableObject.getType().
    public ModuleType getType() {
	return (ModuleType.EAR);
    }

    // Implements AbstractDeployableObject.getDefaultRoot().
    protected String getDefaultRoot() {
        return (APPLICATION_PATH);
    }

    // Implements J2eeApplicationObject.
    public DeployableObject getDeployableObject(String uri) {
	// Keys are the uri text exactly as written in the descriptor, not resolved URLs.
	return ((DeployableObject)_url2Object.get(uri));
    }

    // Implements J2eeApplicationObject.
    public DeployableObject[] getDeployableObjects(ModuleType moduleType) {
	return (getDeployableObjects(getModuleUris(moduleType)));
    }

    // Implements J2eeApplicationObject.
    public DeployableObject[] getDeployableObjects() {
	return (getDeployableObjects(getModuleUris()));
    }

    // Implements J2eeApplicationObject.
    public String[] getModuleUris(ModuleType moduleType) {
	if (ModuleType.EJB.equals(moduleType)) {
	    // Null when init() found no module of this type, or when the type is not EJB, WAR, CAR or
	    // RAR.
	    return _ejbUris;
	}
	if (ModuleType.WAR.equals(moduleType)) {
	    return _warUris;
	}
	if (ModuleType.CAR.equals(moduleType)) {
	    return _carUris;
	}
	if (ModuleType.RAR.equals(moduleType)) {
	    return _rarUris;
	}
        return (null);
    }

    public String[] getModuleUris() {
	// Concatenates in the fixed order EJB, WAR, CAR, RAR, and returns null rather than an empty
	// array when there are none.
	List uris = new ArrayList();
	if (_ejbUris != null) {
	    uris.addAll(Arrays.asList(_ejbUris));
	}
	if (_warUris != null) {
	    uris.addAll(Arrays.asList(_warUris));
	}
	if (_carUris != null) {
	    uris.addAll(Arrays.asList(_carUris));
	}
	if (_rarUris != null) {
	    uris.addAll(Arrays.asList(_rarUris));
	}
	return (uris.size() > 0 ?
		(String[])uris.toArray(new String[uris.size()]) :
		null);
    }

    // Implements J2eeApplicationObject.
    public DDBean[] getChildBean(ModuleType moduleType,
                                 String xpath) {
        DDBean[] result = null;
        DeployableObject[] modules =
            getDeployableObjects(moduleType);
        if (modules != null) {
            List l = new ArrayList();
            for (int i = 0; i < modules.length; i++) {
                DDBean[] children =
                    modules[i].getChildBean(xpath);
                if (children != null) {
                    l.addAll(Arrays.asList(children));
                }
            }
            // Matches from all modules of the type are merged in module order. A module with no
            // match adds nothing, and no match anywhere gives null.
            result = l.size() > 0 ? (DDBean[])l.toArray(new DDBean[l.size()]) : null;
        }
        return (result);
    }

    // Implements J2eeApplicationObject.
    public String[] getText(ModuleType moduleType, 
                            String xpath) {
        String[] result = null;
        DeployableObject[] modules =
            getDeployableObjects(moduleType);
        if (modules != null) {
            List l = new ArrayList();
            for (int i = 0; i < modules.length; i++) {
                String[] text = modules[i].getText(xpath);
                if (text != null) {
                    l.addAll(Arrays.asList(text));
                }
            }
            result = l.size() > 0 ? (String[])l.toArray(new String[l.size()]) : null;
        }
        return (result);
    }

    // Implements J2eeApplicationObject.
    // No implementation yet.
    public void addXpathListener(ModuleType moduleType,
                                 String xpath,
                                 XpathListener lsnr) {
    }
    // Implements J2eeApplicationObject.
    // No implementation yet.
    public void removeXpathListener(ModuleType moduleType,
                                    String xpath,
                                    XpathListener lsnr) {
    }

    // Helper methods.
    private void init() {
        // Collect uris for all j2ee application objects.
        DDBeanRoot root = getDDBeanRoot();
        if (root != null) {
            // "application" is relative, so it resolves against the root bean's children.
            DDBean[] appRoot = root.getChildBean(APPLICATION_ROOT);
            // If descriptor is not valid we will have null application root.
            if (appRoot != null && appRoot.length > 0) {
                DDBean[] modules = appRoot[0].getChildBean(MODULE_XPATH);
                if (modules != null) {
		    List ejbs = new ArrayList();
		    List wars = new ArrayList();
		    List cars = new ArrayList();
		    List rars = new ArrayList();
                    for (int i = 0; i < modules.length; i++) {
                        // Check for alt-dd.
                        String[] txt = modules[i].getText(ALTDD_XPATH);
                        // Only the first alt-dd is used. It is passed to every module kind found
                        // in the same module element.
                        String altDD = (
                            ((txt != null) && (txt.length > 0)) ?
                            txt[0] : null);
                        // Process ejb module.
                        DDBean[] ejbBeans = modules[i].getChildBean(EJB_XPATH);
                        if ((ejbBeans != null) && (ejbBeans.length > 0)) {
                            // Only the first element of each kind is used. The uri is recorded
                            // only if an object was created, so a failed extraction leaves the
                            // module out of both the uri arrays and the map.
                            String uri = ejbBeans[0].getText();
                            // Create object.
                            DeployableObject object = createObject(ModuleType.EJB, uri, altDD);
                            if (object != null) {
                                ejbs.add(uri);
                                _url2Object.put(uri, object);
                            }
                        }
                        // Process webapp module.
                        DDBean[] webBeans = modules[i].getChildBean(WEBAPP_XPATH);
                        if ((webBeans != null) && (webBeans.length > 0)) {
                            String uri = webBeans[0].getText();
                            // Create object.
                            DeployableObject object = createObject(ModuleType.WAR, uri, altDD);
                            if (object != null) {
                                wars.add(uri);
                                _url2Object.put(uri, object);
			    }
			}
                        // Process CAR module.
                        DDBean[] carBeans = modules[i].getChildBean(CAR_XPATH);
                        if ((carBeans != null) && (carBeans.length > 0)) {
                            String uri = carBeans[0].getText();
                            // Create object.
                            DeployableObject object = createObject(ModuleType.CAR, uri, altDD);
                            if (object != null) {
                                cars.add(uri);
                                _url2Object.put(uri, object);
			    }
			}
                        // Process RAR module.
                        DDBean[] rarBeans = modules[i].getChildBean(RAR_XPATH);
                        if ((rarBeans != null) && (rarBeans.length > 0)) {
                            String uri = rarBeans[0].getText();
                            // Create object.
                            DeployableObject object = createObject(ModuleType.RAR, uri, altDD);
                            if (object != null) {
                                rars.add(uri);
                                _url2Object.put(uri, object);
                            }
                        }
		    }
		    // Each array stays null, not empty, when no module of that kind is present.
		    if (ejbs.size() > 0) {
			_ejbUris = (String[])ejbs.toArray(new String[ejbs.size()]);
		    }
		    if (wars.size() > 0) {
			_warUris = (String[])wars.toArray(new String[wars.size()]);
                    }
		    if (cars.size() > 0) {
			_carUris = (String[])cars.toArray(new String[cars.size()]);
                    }
		    if (rars.size() > 0) {
			_rarUris = (String[])rars.toArray(new String[rars.size()]);
                    }
                }
            }
	}
    }

    // Create specific deployable object.
    private DeployableObject createObject(ModuleType type,
                                          String uri,
                                          String altDD) {
        // Get module URL.
        URL url = getModuleURL();
        // If the url represents a jar, do the following:
        //   - extract a child into temp location.
        //   - create a J2EE deployable object backed with a file in temp location.
        // Otherwise, create a child deployable object backed with the
        // original child file.
	URL fileURL = null;
        if (JarUtil.isJarURL(url)) {
            // Create temp file for the current child.
            // Have to separate larger temp file name to prefix and suffix.
            int idx = uri.lastIndexOf('.');
            // Splitting at the last '.' keeps the extension as the temp-file suffix.
            // "lib/ejb1.jar" gives prefix "lib/ejb1" and suffix ".jar"; a uri with no dot, or only
            // a leading one, is used whole as the prefix.
            String prefix = (idx > 0 ? uri.substring(0, idx) : uri);
            String suffix = (idx > 0 ? uri.substring(idx) : "");
	    InputStream is = null;
	    OutputStream os = null;
	    URL tmpURL = null;
            try {
                tmpURL = URLFileSystem.createTempFile(prefix, suffix, null);
                // Extract application module from jar into temp area.
                os = new BufferedOutputStream(URLFileSystem.openOutputStream(tmpURL));
                URL origURL = URLFactory.newURL(url, uri);
                is = new BufferedInputStream(URLFileSystem.openInputStream(origURL));
                // Copies in 4096-byte chunks until read returns -1.
                byte[] data = new byte[4096];
                int count = is.read(data);
                while (count != -1) {
                    os.write(data, 0, count);
                    count = is.read(data);
                }
                // Create uri based on temp file.
		fileURL = tmpURL;
            }
            catch (Exception e) {
                // Leave fileURL as null so no object is created and init() skips it.
            }
	    finally {
		// Must close os before instantiating object, otherwise
		// tail data bytes might get lost.
		if (is != null) {
		    // Close failures are swallowed so that a failure closing the input cannot stop the
		    // output from being closed.
		    try {
			is.close();
		    }
		    catch (Exception closeE) {
		    }
		}
		if (os != null) {
		    try {
			os.close();
                    }
                    catch (Exception closeE) {
                        fileURL = null;
                    }
                }
                if (fileURL == null && tmpURL != null) {
                    URLFileSystem.delete(tmpURL);
                }
            }
	}
	else {
	    // Outside a jar the child is referenced in place, relative to the module URL, so no copy
	    // is made and cleanup deletes nothing.
	    fileURL = URLFactory.newURL(url, uri);
        }
        DeployableObject object = null;
        // A failed extraction, or a type other than the four handled below, yields null.
        if (fileURL != null) {
            if (ModuleType.EJB.equals(type)) {
                object = new EjbModule(fileURL, altDD);
            }
            else if (ModuleType.WAR.equals(type)) {
                object = new WebModule(fileURL, altDD);
            }
            else if (ModuleType.CAR.equals(type)) {
                object = new CarModule(fileURL, altDD);
            }
            else if (ModuleType.RAR.equals(type)) {
                object = new RarModule(fileURL, altDD);
            }
        }
        return (object);
    }

    private DeployableObject[] getDeployableObjects(String[] uris) {
        DeployableObject[] result = null;
        if (uris != null) {
            result = new DeployableObject[uris.length];
            for (int i = 0; i < uris.length; i++) {
                // A uri with no map entry gives a null element rather than being skipped.
                result[i] =
                    (DeployableObject)_url2Object.get(uris[i]);
            }
        }
        return (result);
    }

    // Private members.
    private String[] _ejbUris;
    private String[] _warUris;
    private String[] _rarUris;
    private String[] _carUris;
    // uri -> j2ee application object map.
    private Map _url2Object = new HashMap();


    // Construction properties.
    public static final String APPLICATION_PATH = "META-INF/application.xml";
    public static final String APPLICATION_ROOT="application";
    // Additional paths to check for the modules.
    private static final String MODULE_XPATH    = "module";
    private static final String ALTDD_XPATH     = "alt-dd";
    private static final String EJB_XPATH       = "ejb";
    /**
     * Only the web path names the uri child explicitly. The other kinds take the text of the
     * module-kind element itself.
     */
    private static final String WEBAPP_XPATH    = "web/web-uri";
    private static final String CAR_XPATH       = "java";
    private static final String RAR_XPATH       = "connector";
}
