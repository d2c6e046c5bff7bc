package oracle.toplink.workbench.persistence;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.toplink.queryframework.ReadObjectQuery;
import oracle.toplink.sessions.DatabaseSession;
import oracle.toplink.sessions.DatasourceLogin;
import oracle.toplink.sessions.Project;
import oracle.toplink.tsceditor.ui.UIDefaults;
import oracle.toplink.workbench.model.db.MWDatabasePlatform;
import oracle.toplink.workbench.model.db.MWDatabaseType;
import oracle.toplink.workbench.model.db.MWJdbcTypeAssociation;
import oracle.toplink.workbench.tools.FileTools;
import oracle.toplink.xml.XMLFileLogin;
import oracle.toplink.xml.XMLReadCall;

/**
 *  Retrieve database platform information, read from the
 *  platform XML resource files.
 */

public class MWDatabasePlatformManager {

	/**
	 * SortedSet of the platforms
	 */
	private SortedSet platforms;

	/**
	 * Created on first call and then shared; after resetInstance() the next call builds a new
	 * manager, which rereads the platform files on its first platforms() call.
	 */
	private static MWDatabasePlatformManager INSTANCE;
	public static MWDatabasePlatformManager instance() {
		if (INSTANCE == null) {
			INSTANCE = new MWDatabasePlatformManager();
		}
		return INSTANCE;
	}
	/**
	 * Discard the shared instance.
	 */
	public static void resetInstance() {
		INSTANCE = null;
	}
	private MWDatabasePlatformManager() {}
	
	// ********** names ********** //
	// be careful when changing these!
	public static final String DEFAULT_PLATFORM_NAME = "Oracle";
	public static final String ORACLE_8I_PLATFORM = "Oracle8i";
	public static final String ORACLE_9I_PLATFORM = "Oracle9i";
	public static final String ORACLE_10G_PLATFORM = "Oracle10g";
		
	/**
	 * getPlatformNamed() falls back to this name, so a platform with exactly this name must be
	 * read, or the lookup calls itself until the stack overflows.
	 */
	public static final String OTHER_PLATFORM_NAME = "Other";
	
	
	// ********** XML file names ********** //
	private static final String OTHER_FILE_NAME     = "/oracle/toplink/resource/mappings/platforms/other.xml";
	private static final String ORACLE_FILE_NAME    = "/oracle/toplink/resource/mappings/platforms/oracle.xml";
	private static final String ORACLE9I_FILE_NAME  = "/oracle/toplink/resource/mappings/platforms/oracle9i.xml";
	private static final String ORACLE10G_FILE_NAME = "/oracle/toplink/resource/mappings/platforms/oracle10g.xml";
	private static final String ORACLE8I_FILE_NAME  = "/oracle/toplink/resource/mappings/platforms/oracle8i.xml";
	
	
	// ********** XML file utility methods ********** //
	
	/**
 	 * get the parent of the platforms directory
 	 */
	private File buildDirectory() {
		File platformSubDir = null;
		try {
			platformSubDir = FileTools.resourceFile("/oracle/toplink/resource/mappings/platforms");
		} catch (URISyntaxException ex) {
			// The path is a constant, so a URISyntaxException is turned into an unchecked error.
			throw new InternalError(ex.toString());
		}
		// Returns the "mappings" directory that holds "platforms".
		return platformSubDir.getParentFile();
	}
	
	private DatasourceLogin buildLogin() {
		XMLFileLogin login = new XMLFileLogin();
		login.createDirectoriesAsNeeded();
		// int attributes missing from the XML are read as 0.
		login.setDefaultNullValue( int.class, new Integer(0));
		return login;
	}
	
	private Project buildProject() {
		Project project = new Project();
		project.setName("Database Platform Project");
		project.setLogin(this.buildLogin());
		project.addDescriptor(MWDatabasePlatform.buildDescriptor());
		project.addDescriptor(MWDatabaseType.buildDescriptor());
		project.addDescriptor(MWJdbcTypeAssociation.buildDescriptor());
		return project;
	}
	
	private DatabaseSession buildSession() {
		DatabaseSession session = this.buildProject().createDatabaseSession();
		session.setLogLevel(8);
		session.login();
		return session;
	}
	
	private SortedSet readPlatforms() {
		// read the files:
		DatabaseSession session = this.buildSession();
		// Each file holds one platform, read through the same session.
		MWDatabasePlatform otherPlatform =
			this.executeReadCallForFileNamed(OTHER_FILE_NAME, session);
		MWDatabasePlatform oraclePlatform =
			this.executeReadCallForFileNamed(ORACLE_FILE_NAME, session);
		MWDatabasePlatform oracle8IPlatform =
			this.executeReadCallForFileNamed(ORACLE8I_FILE_NAME, session);
		MWDatabasePlatform oracle9IPlatform =
			this.executeReadCallForFileNamed(ORACLE9I_FILE_NAME, session);
		MWDatabasePlatform oracle10GPlatform =
			this.executeReadCallForFileNamed(ORACLE10G_FILE_NAME, session);

		// The TreeSet orders platforms by their natural ordering; a platform that compares equal
		// to one already added is dropped.
		SortedSet result = new TreeSet();
		result.add(otherPlatform);
		result.add(oraclePlatform);
		result.add(oracle8IPlatform);
		result.add(oracle9IPlatform);
		result.add(oracle10GPlatform);
		// The session is only needed for these reads.
		session.logout();
		return result;
	}
	
	// read a single platform from the specified resource file
	private MWDatabasePlatform executeReadCallForFileNamed(String fileName, DatabaseSession session) {
		XMLReadCall readOtherFileCall = new XMLReadCall();
		readOtherFileCall.setReader(this.buildReaderForFileNamed(fileName));
		// The class is looked up by name once and kept in a static field shared by all managers.
		Class platformClass = mwDatabasePlatformClass;
		if (platformClass == null) {
			platformClass = classForName("oracle.toplink.workbench.model.db.MWDatabasePlatform");
			mwDatabasePlatformClass = platformClass;
		}
		ReadObjectQuery query = new ReadObjectQuery(platformClass, readOtherFileCall);
		return (MWDatabasePlatform) session.executeQuery(query);
	}
	
	private Reader buildReaderForFileNamed(String fileName) {
		// getResourceAsStream() returns null for a missing resource, and InputStreamReader then
		// throws; bytes are decoded with the platform default charset.
		return new InputStreamReader(this.getClass().getResourceAsStream(fileName));
	}
	
	
	// ********** public API ********** //
	
	/**
	 * Return an iterator on the MWDatabasePlatforms.
	 */
	public Iterator platforms() {
		// Read once and kept for the life of this manager.
		if (platforms == null) {
			platforms = this.readPlatforms();	// read lazily on first access
		}
		return platforms.iterator();
	}
	
	/**
	 * Return the MWDatabasePlatform with the specified name,
	 * or the "Other" platform if there is none.
	 */
	public MWDatabasePlatform getPlatformNamed(String name) {
		for (Iterator stream = this.platforms(); stream.hasNext(); ) {
			MWDatabasePlatform platform = (MWDatabasePlatform) stream.next();
			if (platform.getName().equals(name)) {
				return platform;
			}
		}
		// No platform has the name, so the "Other" platform is returned.
		return this.getPlatformNamed(OTHER_PLATFORM_NAME);
	}
	
	/**
	 * Return the MWDatabasePlatform to be used
	 * when we create a new MWProject.
	 */
	public MWDatabasePlatform defaultPlatform() {
		return this.getPlatformNamed(DEFAULT_PLATFORM_NAME);
	}
	
	/**
	 * Return the "Other" MWDatabasePlatform.
	 */
	public MWDatabasePlatform otherPlatform() {
		return this.getPlatformNamed(OTHER_PLATFORM_NAME);
	}
	
	/**
	 * Return the MWDatabasePlatform for the specified class name
	 */
	public MWDatabasePlatform platformForClassNamed(String platformClassName) {
		for (Iterator stream = this.platforms(); stream.hasNext(); ) {
			MWDatabasePlatform platform = (MWDatabasePlatform) stream.next();
			if (platform.getRuntimePlatformClassName().equals(platformClassName)) {
				return platform;
			}
		}
		// Unlike getPlatformNamed(), a class name with no platform is an error, with the class
		// name as message.
		throw new InternalError(platformClassName);
	}
	
	
	/**
	 * Return the runtime platform class name mapped to the specified
	 * platform name in the UI defaults, or the "Other" platform's
	 * class name if there is no such mapping.
	 */

	public String getToplinkPlatformClassNameFor(String platformName) {
		if (platformName != null) {
			// The UI defaults map runtime platform class names to platform names; this looks up
			// the key for a value, and with several matches the first in the map's iteration order
			// wins.
			this.loadDatabasePlatformTableIfAbsent();
			Object object = UIDefaults.getUIDefaults().get("database-platform");
			if ((object != null) && (object instanceof Map)) {
				Map table = (Map) object;
				for (Iterator stream = table.keySet().iterator(); stream.hasNext(); ) {
					String platformClass = (String) stream.next();
					if (table.get(platformClass).equals(platformName)) {
						return platformClass;
					}
				}
			}
		}
		// A null name, a missing map or no match gives the "Other" platform's class name.
		return (this.otherPlatform()).getRuntimePlatformClassName();
	}

	/**
	 * Where no plugin has registered the UI defaults' "database-platform" table (the generators'
	 * run), it is read from the resource that ships with the platforms.
	 */
	private void loadDatabasePlatformTableIfAbsent() {
		if (UIDefaults.getUIDefaults().get("database-platform") != null) {
			return;
		}
		Properties table = new Properties();
		try (InputStream in = this.getClass().getResourceAsStream(DATABASE_PLATFORM_TABLE_FILE_NAME)) {
			table.load(in);
		} catch (IOException ex) {
			throw new InternalError(ex.toString());
		}
		UIDefaults.getUIDefaults().put("database-platform", Collections.unmodifiableMap(table));
	}

	private static final String DATABASE_PLATFORM_TABLE_FILE_NAME = "/oracle/toplink/resource/mappings/platforms/database-platform.properties";

	private static Class mwDatabasePlatformClass;

	
	// ********** utility methods ********** //
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Rethrown as an unchecked error so callers need not handle it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
