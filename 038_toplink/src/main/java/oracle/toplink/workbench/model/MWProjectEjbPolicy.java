package oracle.toplink.workbench.model;

/**
 * How the project's EJB descriptors persist: "Not EJB", "EJB BMP",
 * "EJB 1.1 CMP" or "EJB 2.0 CMP", and where the ejb-jar.xml is.
 */
public class MWProjectEjbPolicy extends MWModelObject
{
	private String ejbPersistenceType;
	private String ejbJarXmlLocation;

	public static final String NON_EJB = "Not EJB";
	public static final String EJB_BMP = "EJB BMP";
	public static final String EJB_11_CMP = "EJB 1.1 CMP";
	public static final String EJB_20_CMP = "EJB 2.0 CMP";

	private MWProjectEjbPolicy() {
		super();
	}

	public MWProjectEjbPolicy(MWProject project) {
		super(project);
	}

	protected void initialize() {
		super.initialize();
		this.ejbPersistenceType = NON_EJB;
		this.ejbJarXmlLocation = "";
	}

	public String getEjbPersistenceType() {
		return this.ejbPersistenceType;
	}

	/** The type is kept as one of the constants, so callers may compare it by identity. */
	public void setEjbPersistenceType(String type) {
		Object old = this.ejbPersistenceType;
		this.ejbPersistenceType = canonical(type);
		this.firePropertyChange("ejbPersistenceType", old, this.ejbPersistenceType);
	}

	private static String canonical(String type) {
		String[] types = {NON_EJB, EJB_BMP, EJB_11_CMP, EJB_20_CMP};
		for (int i = 0; i < types.length; i++) {
			if (types[i].equals(type)) {
				return types[i];
			}
		}
		return type;
	}

	public boolean isBmp() {
		return EJB_BMP.equals(this.ejbPersistenceType);
	}

	public boolean is11Cmp() {
		return EJB_11_CMP.equals(this.ejbPersistenceType);
	}

	public boolean is20Cmp() {
		return EJB_20_CMP.equals(this.ejbPersistenceType);
	}

	public String getEjbJarXmlLocation() {
		return this.ejbJarXmlLocation;
	}

	public void setEjbJarXmlLocation(String location) {
		this.ejbJarXmlLocation = location;
	}

	protected void postProjectBuild() {
		super.postProjectBuild();
		this.ejbPersistenceType = canonical(this.ejbPersistenceType);
	}

	/** The project's ejb-jar.xml document and its translator, as the host last read them (not stored). */
	private transient oracle.toplink.workbench.model.ejbjar.EjbJarXMLDocument ejbJarXMLDocument;
	private transient oracle.toplink.workbench.model.ejbjar.MWEjbXmlTranslator translator;

	public oracle.toplink.workbench.model.ejbjar.EjbJarXMLDocument getEjbJarXMLDocument() {
		return this.ejbJarXMLDocument;
	}

	public void setEjbJarXMLDocument(oracle.toplink.workbench.model.ejbjar.EjbJarXMLDocument ejbJarXMLDocument) {
		this.ejbJarXMLDocument = ejbJarXMLDocument;
	}

	public oracle.toplink.workbench.model.ejbjar.MWEjbXmlTranslator getTranslator() {
		return this.translator;
	}

	public void setTranslator(oracle.toplink.workbench.model.ejbjar.MWEjbXmlTranslator translator) {
		this.translator = translator;
	}
}
