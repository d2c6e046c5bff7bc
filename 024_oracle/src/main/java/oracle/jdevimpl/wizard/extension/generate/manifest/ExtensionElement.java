package oracle.jdevimpl.wizard.extension.generate.manifest;

import oracle.ide.Context;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.model.ModelInfo;
import oracle.xml.parser.v2.XMLDocument;

public class ExtensionElement implements Copyable, ModelInfo {
    private static String DEFAULT_VERSION = "10.1.3";

    private String            _id;
    private String            _name;
    private String            _version;
    private String            _esdk_version;
    private String            _owner;

    private HooksElement      _hooks;
    private DependenciesElement _dependencies;

    /**
     * Carried along by copyTo but not compared by equals.
     */
    private Context           _context;

    // Populate the manifest with values from the model
    public void populateManifest(ModelInfo model) {
        populateManifestImpl((Model)model);
    }

    /**
     * Fills the given target when it is non-null, otherwise a new instance; a target of any other
     * class throws ClassCastException.
     */
    public Object copyTo(Object target) {
        ExtensionElement copy = (target != null) ? (ExtensionElement)target : new ExtensionElement();
        copyToImpl(copy);
        return copy;

    }

    protected final void copyToImpl(ExtensionElement copy) {
        // Because setName, setVersion and setOwner trim their argument, name, version and owner
        // must be non-null here, or the copy throws NullPointerException.
        copy.setName(_name);
        copy.setContext(_context);
        copy.setId(_id);
        copy.setVersion(_version);
        copy.setOwner(_owner);
        copy.setEsdkVersion(_esdk_version);
        // Hooks and dependencies are passed by reference, so the copy shares these objects with
        // this element rather than getting its own.
        copy.setHooks(_hooks);
        copy.setDependencies(_dependencies);
    }

    /**
     * Counts as empty only when name, id and version are all null; owner, ESDK version, hooks and
     * dependencies are not checked.
     */
    public boolean isEmpty() {
        if (_name == null && _id == null && _version == null) {
            return true;        
        }
        return false;
    }

    public void setName(String name) {
        // Stored trimmed, so " My Ext " becomes "My Ext"; a null name throws NullPointerException.
        _name = name.trim();
    }

    public String getName() {
        return _name;
    }
    
    public void setId(String id) {
        // Unlike name, version and owner, the id is stored as given: it is not trimmed and may be
        // null.
        _id = id;
    }

    public String getId() {
        return _id;
    }

    public void setVersion(String version) {
        _version = version.trim();
    }

    public String getVersion() {
        return _version;
    }

    public void setEsdkVersion(String esdkVersion) {
        _esdk_version = esdkVersion;
    }

    public String getEsdkVersion() {
        return _esdk_version;
    }

    public String getOwner() {
        return _owner;
    }

        public void setOwner(String owner) {
        _owner = owner.trim();
    }
   
        public void setHooks(HooksElement hooks) {
        _hooks = hooks;
    }

    public HooksElement getHooks() {
        return _hooks;
    }

    public void setDependencies(DependenciesElement dependencies) {
        _dependencies = dependencies;
    }

    public DependenciesElement getDependencies() {
        return _dependencies;
    }

    public boolean equals(Object o) {
        // Requires the exact same class, so a subclass instance never equals a plain
        // ExtensionElement.
        if (o != null && o.getClass() == getClass()) {
            return equalsImpl((ExtensionElement)o);
        }
        return false;
    }

    protected final boolean equalsImpl(ExtensionElement other) {
        return ModelUtil.areEqual(_id, other._id) &&
               ModelUtil.areEqual(_name, other._name) &&
               ModelUtil.areEqual(_version, other._version) &&
               ModelUtil.areEqual(_esdk_version, other._esdk_version) &&
               ModelUtil.areEqual(_owner, other._owner) &&
               ModelUtil.areEqual(_hooks, other._hooks) &&
               ModelUtil.areEqual(_dependencies, other._dependencies);
    }

    public XMLDocument toDocument(ExtensionElement model) {
        Object2Dom o2d = getDomObject();
        return o2d.toDocument(model, "ex:extension");
    }

    public XMLDocument toDocument() {
        Object2Dom o2d = getDomObject();
        return o2d.toDocument(this, "ex:extension");
    }

    /**
     * Together with getPackageName, these match the META-INF directory and the extension file name
     * that ExtensionManifestTranslator looks for in a project.
     */
    public String getClassName() {
        return "extension";
    }

    public String getPackageName() {
        return "META-INF";
    }   

    public void setContext(Context context) {
        _context = context;
    }

    public Context getContext() {
        return _context;
    }

    // resource type info
    public static PropertyInfo[] getPropertyInfos() {
         
        // The Class is looked up by name on the first call and cached in extensionElementClass; if
        // it cannot be found, classForName throws NoClassDefFoundError.
        PropertyInfoFactory pif = 
            new PropertyInfoFactory(    extensionElementClass == null ?
                                        extensionElementClass = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.ExtensionElement")
                                        : extensionElementClass 
                                     );

        // id is an attribute of ex:extension and the rest are child elements; each second argument
        // names the bean property, e.g. Name for getName and setName.
        return new PropertyInfo[] { 
          pif.newAttr("id", "Id"),
          pif.newElem("ex:name", "Name"),
          pif.newElem("ex:version", "Version"),
          pif.newElem("ex:esdk-version", "EsdkVersion"),
          pif.newElem("ex:owner", "Owner"),
          pif.newElem("ex:hooks", "Hooks"),
          pif.newElem("ex:dependencies", "Dependencies"),
        };
    }

    /**
     * Takes context, name, id, version and owner from the model and fixes the ESDK version at 1.0.
     * Hooks and dependencies that already exist are reused and populated again rather than
     * replaced; only missing ones are created.
     */
    private void populateManifestImpl(Model extmodel){
   
            setContext(extmodel.getContext());
            setName (extmodel.getExtensionName());
            setId   (extmodel.getExtensionId());
            setVersion(extmodel.getExtensionVersion());
            setOwner(extmodel.getExtensionOwner());
            setEsdkVersion("1.0");
            
            // populate hookpoints
            HooksElement hooks = getHooks();
            if (hooks == null) {
                hooks = new HooksElement();
                setHooks(hooks);
            }
            hooks.populate(extmodel);
            
            // populate dependencies
            DependenciesElement dependencies = getDependencies();
            if (dependencies == null) {
                dependencies = new DependenciesElement();
                setDependencies(dependencies);
            }
            dependencies.populate(extmodel);            
    }

    // Marshaller set up with the extension manifest namespaces
    private Object2Dom getDomObject() {
        // Makes the JDeveloper extension namespace the default, then registers ExtensionElement
        // under the JSR 198 extension-manifest namespace as ex:extension. JDeveloperHookElement
        // goes under the JDeveloper namespace as jdeveloper-hook, which is why HooksElement lists
        // that element without the ex: prefix. The registrations are static calls and run again on
        // every call.
        Object2Dom o2d = Object2Dom.newInstanceForSchemaCompiledBeans();
        o2d.setNamespaceURI("http://xmlns.oracle.com/jdeveloper/1013/extension");
        Object2Dom.registerNamespaceElem(extensionElementClass == null ?
                                              extensionElementClass = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.ExtensionElement") 
                                              : extensionElementClass, 
                                         "http://jcp.org/jsr/198/extension-manifest", 
                                         "ex:extension");
        
        Object2Dom.registerNamespaceElem(jDeveloperHookElementClass == null ?
                                              jDeveloperHookElementClass = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.JDeveloperHookElement")
                                              : jDeveloperHookElementClass, 
                                              "http://xmlns.oracle.com/jdeveloper/1013/extension", 
                                              "jdeveloper-hook");
        
        return o2d;
    }

    /**
     * Filled on first use by getPropertyInfos or getDomObject and shared by all instances.
     */
    private static Class extensionElementClass;
    private static Class jDeveloperHookElementClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the property and namespace set-up need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
