/*
 * Maps the methods of a family of OrionApplication-related interfaces onto XML elements and
 * attributes for the XMLBinding framework, in either a namespaced form or a plain, unqualified
 * form. getBindingInfo receives an interface and a method name. It walks a chain of identity tests
 * to find that interface, then returns an XMLBindingInfo built by one of the private helpers. Each
 * helper picks the namespaced or the plain base-class call from the per-instance _isSchemaBased
 * flag. elem2intImpl gives each listed child name of a parent interface a small positive ordinal,
 * or 0. Interface classes are loaded by name on first use and cached in static fields shared by
 * every instance, while the chained Oc4jBinding is created lazily for each instance.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.oc4j.Oc4jBinding;

/**
 * One class serves both document forms; only the _isSchemaBased flag, fixed by the factory or
 * constructor used, separates them.
 */
final class OrionApplicationBinding extends XMLBinding {
   /**
    * Namespace handed to every namespaced element helper when _isSchemaBased is true; the
    * attribute helpers never use it.
    */
   static final String URI = "http://www.oracle.com/technology/oracleas/schema";

   /**
    * Prefix argument given to the namespaced setter, list, create and get-or-create calls; the
    * namespaced getter call takes no prefix at all.
    */
   static final String NS_PREFIX = "";

   /**
    * Set once at construction. True routes element lookups through the ...NS calls with URI, and
    * false routes them through the unqualified calls. Because it is final, one instance never
    * mixes the two forms.
    */
   private final boolean _isSchemaBased;

   /**
    * Stays null until the first getChainedBinding call, which creates it; that same object is then
    * reused for this instance.
    */
   private Oc4jBinding _chainedBinding;

   /**
    * Static interface caches, filled on first use by the null-check-then-loadClass expressions in
    * getBindingInfo, elem2intImpl and getRootInterface, and shared by all instances of both forms.
    * There is no lock, so two threads that find a field null at the same moment each call
    * loadClass and store the result.
    */
   private static Class cachedOrionApplicationClass;

    private static Class cachedClientModuleClass;

    private static Class cachedArgumentsClass;

    private static Class cachedCommitCoordinatorClass;

    private static Class cachedEjbModuleClass;

    private static Class cachedSecurityRoleMappingClass;

    private static Class cachedImportedSharedLibrariesClass;

    private static Class cachedMailSessionClass;

    private static Class cachedUserManagerClass;

    private static Class cachedJaznClass;

    private static Class cachedResourceProviderClass;

    private static Class cachedNamespaceAccessClass;

    private static Class cachedReadAccessClass;

    private static Class cachedNamespaceResourceClass;

    private static Class cachedWriteAccessClass;

    private static Class cachedWebModuleClass;

    private static Class cachedLibraryClass;

    private static Class cachedArgumentClass;

    private static Class cachedPropertyClass;

    private static Class cachedCommitClassClass;

    private static Class cachedGroupClass;

    private static Class cachedUserClass;

    private static Class cachedPersistenceClass;

    private static Class cachedImportSharedLibraryClass;

    private static Class cachedRemoveInheritedClass;

    private static Class cachedPrincipalsClass;

    private static Class cachedJaznWebAppClass;

    private static Class cachedDataSourcesClass;

    private static Class cachedConnectorsClass;

    /**
     * Read only by getUtilClass, which getBindingInfo calls when it falls back to utilMethod.
     */
    private static Class cachedOrionApplicationUtilClass;

   /**
    * The public no-argument form builds the namespaced variant, exactly like
    * forOrionApplication_10_0.
    */
   public OrionApplicationBinding() {
       this(true);
   }

   private OrionApplicationBinding(boolean isSchemaBased) {
       _isSchemaBased = isSchemaBased;
   }

   /**
    * Non-namespaced variant: element helpers pass bare local names with no URI or prefix.
    */
   static OrionApplicationBinding forOrionApplication_1_2() {
       return new OrionApplicationBinding( /*isSchemaBased*/false);       
   }

   /**
    * Namespaced variant: element helpers qualify names with URI and NS_PREFIX.
    */
   static OrionApplicationBinding forOrionApplication_10_0() {
       return new OrionApplicationBinding( /*isSchemaBased*/true);       
   }

   /**
    * Shares cachedOrionApplicationClass with the first test in getBindingInfo and elem2intImpl, so
    * whichever of them runs first fills the field for the others.
    */
   protected Class getRootInterface() {
     Class clazz = cachedOrionApplicationClass;
     if (clazz == null) {
       clazz = loadClass("oracle.jdeveloper.xml.oc4j.ear.OrionApplication");
   
       cachedOrionApplicationClass = clazz;
     }
   
     return clazz;
   }

   /**
    * The same lazy load-and-cache pattern as getRootInterface, for the util class that the
    * getBindingInfo fallback passes to utilMethod.
    */
   protected Class getUtilClass() {
     Class clazz = cachedOrionApplicationUtilClass;
     if (clazz == null) {
       clazz = loadClass("oracle.jdeveloper.xml.oc4j.ear.OrionApplicationUtil");
   
       cachedOrionApplicationUtilClass = clazz;
     }
   
     return clazz;
   }

   /**
    * Built on first request, not in the constructor. Each OrionApplicationBinding therefore owns
    * its own Oc4jBinding, and repeat calls return that same object.
    */
   protected XMLBinding getChainedBinding() {
     if (_chainedBinding == null) {
       _chainedBinding = new Oc4jBinding();
     }

     return _chainedBinding;
   }

   /**
    * Resolves one interface method to its XML mapping. Only parentIntf and methodName take part in
    * the choice; args is not read. Names are compared with ==, so a name matches only when it is
    * the same String instance as the literal here, for example an interned one. There are three
    * outcomes: a matched pair returns the helper's result; a listed interface with no matching
    * method ends at utilMethod(getUtilClass()); an interface missing from the chain returns null.
    */
   protected XMLBindingInfo getBindingInfo(Class parentIntf, String methodName, 
                                           Object[] args) {
      Class clazz;
      clazz = null;
// Every break below leaves the inner do-while(false), and the outer loop then ends at once.
// Control therefore reaches the utilMethod fallback and never the null return, which only the
// final else produces.
do {
do {
// Each branch condition loads and caches its interface, if still needed, before comparing it. A
// parentIntf that matches no branch therefore causes every listed interface to be loaded once, in
// chain order, before null is returned.
if (parentIntf==(clazz=cachedOrionApplicationClass==null?(cachedOrionApplicationClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.OrionApplication")):cachedOrionApplicationClass)) {
// Repeating children follow a get...s list call plus a create... call; single children use
// get/set/create.
if (methodName=="getEjbModules") {
 // On a namespaced instance this yields listElemsNS(URI, NS_PREFIX, "ejb-module", EjbModule); on a
 // 1.2 instance it yields listElems("ejb-module", EjbModule). The element class is passed along
 // with the name.
 return _listElems("ejb-module", clazz=cachedEjbModuleClass==null?(cachedEjbModuleClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.EjbModule")):cachedEjbModuleClass);

} else 
if (methodName=="createEjbModule") {
 return _createElem("ejb-module");

} else 
if (methodName=="getWebModules") {
 return _listElems("web-module", clazz=cachedWebModuleClass==null?(cachedWebModuleClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.WebModule")):cachedWebModuleClass);

} else 
if (methodName=="createWebModule") {
 return _createElem("web-module");

} else 
if (methodName=="getClientModules") {
 return _listElems("client-module", clazz=cachedClientModuleClass==null?(cachedClientModuleClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ClientModule")):cachedClientModuleClass);

} else 
if (methodName=="createClientModule") {
 return _createElem("client-module");

} else 
if (methodName=="getCommitCoordinator") {
 // Single child element: the getter, setter and create forms all take the same local name.
 return _getterElem("commit-coordinator");

} else 
if (methodName=="setCommitCoordinator") {
 return _setterElem("commit-coordinator");

} else 
if (methodName=="createCommitCoordinator") {
 return _createElem("commit-coordinator");

} else 
if (methodName=="getSecurityRoleMappings") {
 return _listElems("security-role-mapping", clazz=cachedSecurityRoleMappingClass==null?(cachedSecurityRoleMappingClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.SecurityRoleMapping")):cachedSecurityRoleMappingClass);

} else 
if (methodName=="createSecurityRoleMapping") {
 return _createElem("security-role-mapping");

} else 
if (methodName=="getPersistence") {
 return _getterElem("persistence");

} else 
if (methodName=="setPersistence") {
 return _setterElem("persistence");

} else 
if (methodName=="createPersistence") {
 return _createElem("persistence");

} else 
if (methodName=="getLibraries") {
 return _listElems("library", clazz=cachedLibraryClass==null?(cachedLibraryClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Library")):cachedLibraryClass);

} else 
if (methodName=="createLibrary") {
 return _createElem("library");

} else 
if (methodName=="getImportedSharedLibraries") {
 return _getterElem("imported-shared-libraries");

} else 
if (methodName=="setImportedSharedLibraries") {
 return _setterElem("imported-shared-libraries");

} else 
if (methodName=="createImportedSharedLibraries") {
 return _createElem("imported-shared-libraries");

} else 
if (methodName=="getOrCreateImportedSharedLibraries") {
 // Only imported-shared-libraries, jazn and data-sources also offer a get-or-create form; the
 // other single children have only get, set and create.
 return _getOrCreateElem("imported-shared-libraries");

} else 
if (methodName=="getPrincipals") {
 return _getterElem("principals");

} else 
if (methodName=="setPrincipals") {
 return _setterElem("principals");

} else 
if (methodName=="createPrincipals") {
 return _createElem("principals");

} else 
if (methodName=="getMailSessions") {
 return _listElems("mail-session", clazz=cachedMailSessionClass==null?(cachedMailSessionClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.MailSession")):cachedMailSessionClass);

} else 
if (methodName=="createMailSession") {
 return _createElem("mail-session");

} else 
if (methodName=="getUserManager") {
 return _getterElem("user-manager");

} else 
if (methodName=="setUserManager") {
 return _setterElem("user-manager");

} else 
if (methodName=="createUserManager") {
 return _createElem("user-manager");

} else 
if (methodName=="getLog") {
 return _getterElem("log");

} else 
if (methodName=="setLog") {
 return _setterElem("log");

} else 
if (methodName=="createLog") {
 return _createElem("log");

} else 
if (methodName=="getJazn") {
 return _getterElem("jazn");

} else 
if (methodName=="setJazn") {
 return _setterElem("jazn");

} else 
if (methodName=="createJazn") {
 return _createElem("jazn");

} else 
if (methodName=="getOrCreateJazn") {
 return _getOrCreateElem("jazn");

} else 
if (methodName=="getDataSources") {
 return _getterElem("data-sources");

} else 
if (methodName=="setDataSources") {
 return _setterElem("data-sources");

} else 
if (methodName=="createDataSources") {
 return _createElem("data-sources");

} else 
if (methodName=="getOrCreateDataSources") {
 return _getOrCreateElem("data-sources");

} else 
if (methodName=="getConnectors") {
 return _getterElem("connectors");

} else 
if (methodName=="setConnectors") {
 return _setterElem("connectors");

} else 
if (methodName=="createConnectors") {
 return _createElem("connectors");

} else 
if (methodName=="getResourceProviders") {
 return _listElems("resource-provider", clazz=cachedResourceProviderClass==null?(cachedResourceProviderClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ResourceProvider")):cachedResourceProviderClass);

} else 
if (methodName=="createResourceProvider") {
 return _createElem("resource-provider");

} else 
if (methodName=="getNamespaceAccess") {
 return _getterElem("namespace-access");

} else 
if (methodName=="setNamespaceAccess") {
 return _setterElem("namespace-access");

} else 
if (methodName=="createNamespaceAccess") {
 return _createElem("namespace-access");

} else 
if (methodName=="getAutocreateTables") {
 // From here on, OrionApplication methods map to attributes of its own element. _getterAttr and
 // _setterAttr ignore _isSchemaBased, so these names stay unqualified in both forms.
 return _getterAttr("autocreate-tables");

} else 
if (methodName=="setAutocreateTables") {
 return _setterAttr("autocreate-tables");

} else 
if (methodName=="getAutodeleteTables") {
 return _getterAttr("autodelete-tables");

} else 
if (methodName=="setAutodeleteTables") {
 return _setterAttr("autodelete-tables");

} else 
if (methodName=="getDefaultDataSource") {
 return _getterAttr("default-data-source");

} else 
if (methodName=="setDefaultDataSource") {
 return _setterAttr("default-data-source");

} else 
if (methodName=="getDeploymentVersion") {
 return _getterAttr("deployment-version");

} else 
if (methodName=="setDeploymentVersion") {
 return _setterAttr("deployment-version");

} else 
if (methodName=="getTreatZeroAsNull") {
 return _getterAttr("treat-zero-as-null");

} else 
if (methodName=="setTreatZeroAsNull") {
 return _setterAttr("treat-zero-as-null");

} else {
// Any other OrionApplication method goes to the utilMethod fallback.
break;
}

} else 
if (parentIntf==(clazz=cachedEjbModuleClass==null?(cachedEjbModuleClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.EjbModule")):cachedEjbModuleClass)) {
if (methodName=="getId") {
 return _getterAttr("id");

} else 
if (methodName=="setId") {
 return _setterAttr("id");

} else 
if (methodName=="getRemote") {
 return _getterAttr("remote");

} else 
if (methodName=="setRemote") {
 return _setterAttr("remote");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedWebModuleClass==null?(cachedWebModuleClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.WebModule")):cachedWebModuleClass)) {
if (methodName=="getId") {
 return _getterAttr("id");

} else 
if (methodName=="setId") {
 return _setterAttr("id");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedClientModuleClass==null?(cachedClientModuleClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ClientModule")):cachedClientModuleClass)) {
// On ClientModule, arguments is a single child element; on Arguments, getArguments below lists the
// argument children instead.
if (methodName=="getArguments") {
 return _getterElem("arguments");

} else 
if (methodName=="setArguments") {
 return _setterElem("arguments");

} else 
if (methodName=="createArguments") {
 return _createElem("arguments");

} else 
if (methodName=="getAutoStart") {
 return _getterAttr("auto-start");

} else 
if (methodName=="setAutoStart") {
 return _setterAttr("auto-start");

} else 
if (methodName=="getDeploymentTime") {
 return _getterAttr("deployment-time");

} else 
if (methodName=="setDeploymentTime") {
 return _setterAttr("deployment-time");

} else 
if (methodName=="getUser") {
 return _getterAttr("user");

} else 
if (methodName=="setUser") {
 return _setterAttr("user");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedArgumentsClass==null?(cachedArgumentsClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Arguments")):cachedArgumentsClass)) {
// Same method name as on ClientModule, but here it lists argument elements typed as Argument.
if (methodName=="getArguments") {
 return _listElems("argument", clazz=cachedArgumentClass==null?(cachedArgumentClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Argument")):cachedArgumentClass);

} else 
if (methodName=="createArgument") {
 return _createElem("argument");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedArgumentClass==null?(cachedArgumentClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Argument")):cachedArgumentClass)) {
if (methodName=="getValue") {
 return _getterAttr("value");

} else 
if (methodName=="setValue") {
 return _setterAttr("value");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedCommitCoordinatorClass==null?(cachedCommitCoordinatorClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.CommitCoordinator")):cachedCommitCoordinatorClass)) {
// commit-class is a single child, while property is a list with the Property type. The same
// property list pattern recurs on MailSession, UserManager, Jazn and ResourceProvider.
if (methodName=="getCommitClass") {
 return _getterElem("commit-class");

} else 
if (methodName=="setCommitClass") {
 return _setterElem("commit-class");

} else 
if (methodName=="createCommitClass") {
 return _createElem("commit-class");

} else 
if (methodName=="getProperties") {
 return _listElems("property", clazz=cachedPropertyClass==null?(cachedPropertyClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Property")):cachedPropertyClass);

} else 
if (methodName=="createProperty") {
 return _createElem("property");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedPropertyClass==null?(cachedPropertyClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Property")):cachedPropertyClass)) {
if (methodName=="getName") {
 return _getterAttr("name");

} else 
if (methodName=="setName") {
 return _setterAttr("name");

} else 
if (methodName=="getValue") {
 return _getterAttr("value");

} else 
if (methodName=="setValue") {
 return _setterAttr("value");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedCommitClassClass==null?(cachedCommitClassClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.CommitClass")):cachedCommitClassClass)) {
// The Java accessor name differs from the XML one: getClassName/setClassName read and write the
// attribute named class. UserManager and ResourceProvider use the same mapping.
if (methodName=="getClassName") {
 return _getterAttr("class");

} else 
if (methodName=="setClassName") {
 return _setterAttr("class");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedSecurityRoleMappingClass==null?(cachedSecurityRoleMappingClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.SecurityRoleMapping")):cachedSecurityRoleMappingClass)) {
if (methodName=="getGroups") {
 return _listElems("group", clazz=cachedGroupClass==null?(cachedGroupClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Group")):cachedGroupClass);

} else 
if (methodName=="createGroup") {
 return _createElem("group");

} else 
if (methodName=="getUsers") {
 return _listElems("user", clazz=cachedUserClass==null?(cachedUserClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.User")):cachedUserClass);

} else 
if (methodName=="createUser") {
 return _createElem("user");

} else 
if (methodName=="getImpliesAll") {
 // The attribute name is kept in camel case as written, unlike the hyphenated names elsewhere in
 // this method.
 return _getterAttr("impliesAll");

} else 
if (methodName=="setImpliesAll") {
 return _setterAttr("impliesAll");

} else 
if (methodName=="getName") {
 return _getterAttr("name");

} else 
if (methodName=="setName") {
 return _setterAttr("name");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedGroupClass==null?(cachedGroupClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Group")):cachedGroupClass)) {
if (methodName=="getName") {
 return _getterAttr("name");

} else 
if (methodName=="setName") {
 return _setterAttr("name");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedUserClass==null?(cachedUserClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.User")):cachedUserClass)) {
if (methodName=="getName") {
 return _getterAttr("name");

} else 
if (methodName=="setName") {
 return _setterAttr("name");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedPersistenceClass==null?(cachedPersistenceClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Persistence")):cachedPersistenceClass)) {
 // Persistence declares no mapped methods here, and Library, Principals, DataSources and
 // Connectors do the same. Any call on them goes straight to the utilMethod fallback rather than
 // returning null.
 break;

} else 
if (parentIntf==(clazz=cachedLibraryClass==null?(cachedLibraryClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Library")):cachedLibraryClass)) {
 break;

} else 
if (parentIntf==(clazz=cachedImportedSharedLibrariesClass==null?(cachedImportedSharedLibrariesClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ImportedSharedLibraries")):cachedImportedSharedLibrariesClass)) {
// Both children of imported-shared-libraries are lists, each with its own element class.
if (methodName=="getImportSharedLibraries") {
 return _listElems("import-shared-library", clazz=cachedImportSharedLibraryClass==null?(cachedImportSharedLibraryClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ImportSharedLibrary")):cachedImportSharedLibraryClass);

} else 
if (methodName=="createImportSharedLibrary") {
 return _createElem("import-shared-library");

} else 
if (methodName=="getRemoveInheriteds") {
 return _listElems("remove-inherited", clazz=cachedRemoveInheritedClass==null?(cachedRemoveInheritedClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.RemoveInherited")):cachedRemoveInheritedClass);

} else 
if (methodName=="createRemoveInherited") {
 return _createElem("remove-inherited");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedImportSharedLibraryClass==null?(cachedImportSharedLibraryClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ImportSharedLibrary")):cachedImportSharedLibraryClass)) {
if (methodName=="getName") {
 return _getterAttr("name");

} else 
if (methodName=="setName") {
 return _setterAttr("name");

} else 
if (methodName=="getMinVersion") {
 return _getterAttr("min-version");

} else 
if (methodName=="setMinVersion") {
 return _setterAttr("min-version");

} else 
if (methodName=="getMaxVersion") {
 return _getterAttr("max-version");

} else 
if (methodName=="setMaxVersion") {
 return _setterAttr("max-version");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedRemoveInheritedClass==null?(cachedRemoveInheritedClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.RemoveInherited")):cachedRemoveInheritedClass)) {
if (methodName=="getName") {
 return _getterAttr("name");

} else 
if (methodName=="setName") {
 return _setterAttr("name");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedPrincipalsClass==null?(cachedPrincipalsClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Principals")):cachedPrincipalsClass)) {
 // Known interface with no mapped methods, so it falls back to utilMethod.
 break;

} else 
if (parentIntf==(clazz=cachedMailSessionClass==null?(cachedMailSessionClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.MailSession")):cachedMailSessionClass)) {
// description is a single child element, while location and smtp-host are attributes of
// mail-session.
if (methodName=="getDescription") {
 return _getterElem("description");

} else 
if (methodName=="setDescription") {
 return _setterElem("description");

} else 
if (methodName=="getProperties") {
 return _listElems("property", clazz=cachedPropertyClass==null?(cachedPropertyClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Property")):cachedPropertyClass);

} else 
if (methodName=="createProperty") {
 return _createElem("property");

} else 
if (methodName=="getLocation") {
 return _getterAttr("location");

} else 
if (methodName=="setLocation") {
 return _setterAttr("location");

} else 
if (methodName=="getSmtpHost") {
 return _getterAttr("smtp-host");

} else 
if (methodName=="setSmtpHost") {
 return _setterAttr("smtp-host");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedUserManagerClass==null?(cachedUserManagerClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.UserManager")):cachedUserManagerClass)) {
if (methodName=="getDescription") {
 return _getterElem("description");

} else 
if (methodName=="setDescription") {
 return _setterElem("description");

} else 
if (methodName=="getProperties") {
 return _listElems("property", clazz=cachedPropertyClass==null?(cachedPropertyClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Property")):cachedPropertyClass);

} else 
if (methodName=="createProperty") {
 return _createElem("property");

} else 
if (methodName=="getClassName") {
 return _getterAttr("class");

} else 
if (methodName=="setClassName") {
 return _setterAttr("class");

} else 
if (methodName=="getDisplayName") {
 return _getterAttr("display-name");

} else 
if (methodName=="setDisplayName") {
 return _setterAttr("display-name");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedJaznClass==null?(cachedJaznClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Jazn")):cachedJaznClass)) {
if (methodName=="getProperties") {
 return _listElems("property", clazz=cachedPropertyClass==null?(cachedPropertyClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Property")):cachedPropertyClass);

} else 
if (methodName=="createProperty") {
 return _createElem("property");

} else 
if (methodName=="getJaznWebApp") {
 return _getterElem("jazn-web-app");

} else 
if (methodName=="setJaznWebApp") {
 return _setterElem("jazn-web-app");

} else 
if (methodName=="createJaznWebApp") {
 return _createElem("jazn-web-app");

} else 
if (methodName=="getProvider") {
 return _getterAttr("provider");

} else 
if (methodName=="setProvider") {
 return _setterAttr("provider");

} else 
if (methodName=="getLocation") {
 return _getterAttr("location");

} else 
if (methodName=="setLocation") {
 return _setterAttr("location");

} else 
if (methodName=="getDefaultRealm") {
 return _getterAttr("default-realm");

} else 
if (methodName=="setDefaultRealm") {
 return _setterAttr("default-realm");

} else 
if (methodName=="getPersistence") {
 // On Jazn, persistence is an attribute, whereas OrionApplication.getPersistence maps to a child
 // element of the same name.
 return _getterAttr("persistence");

} else 
if (methodName=="setPersistence") {
 return _setterAttr("persistence");

} else 
if (methodName=="getConfig") {
 return _getterAttr("config");

} else 
if (methodName=="setConfig") {
 return _setterAttr("config");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedJaznWebAppClass==null?(cachedJaznWebAppClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.JaznWebApp")):cachedJaznWebAppClass)) {
if (methodName=="getAuthMethod") {
 return _getterAttr("auth-method");

} else 
if (methodName=="setAuthMethod") {
 return _setterAttr("auth-method");

} else 
if (methodName=="getRunasMode") {
 return _getterAttr("runas-mode");

} else 
if (methodName=="setRunasMode") {
 return _setterAttr("runas-mode");

} else 
if (methodName=="getDoasprivilegedMode") {
 return _getterAttr("doasprivileged-mode");

} else 
if (methodName=="setDoasprivilegedMode") {
 return _setterAttr("doasprivileged-mode");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedDataSourcesClass==null?(cachedDataSourcesClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.DataSources")):cachedDataSourcesClass)) {
 // DataSources and Connectors, like Persistence, only reach the fallback.
 break;

} else 
if (parentIntf==(clazz=cachedConnectorsClass==null?(cachedConnectorsClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Connectors")):cachedConnectorsClass)) {
 break;

} else 
if (parentIntf==(clazz=cachedResourceProviderClass==null?(cachedResourceProviderClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ResourceProvider")):cachedResourceProviderClass)) {
if (methodName=="getDescription") {
 return _getterElem("description");

} else 
if (methodName=="setDescription") {
 return _setterElem("description");

} else 
if (methodName=="getProperties") {
 return _listElems("property", clazz=cachedPropertyClass==null?(cachedPropertyClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Property")):cachedPropertyClass);

} else 
if (methodName=="createProperty") {
 return _createElem("property");

} else 
if (methodName=="getClassName") {
 return _getterAttr("class");

} else 
if (methodName=="setClassName") {
 return _setterAttr("class");

} else 
if (methodName=="getName") {
 return _getterAttr("name");

} else 
if (methodName=="setName") {
 return _setterAttr("name");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedNamespaceAccessClass==null?(cachedNamespaceAccessClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.NamespaceAccess")):cachedNamespaceAccessClass)) {
// read-access and write-access are both single children; each in turn holds one
// namespace-resource.
if (methodName=="getReadAccess") {
 return _getterElem("read-access");

} else 
if (methodName=="setReadAccess") {
 return _setterElem("read-access");

} else 
if (methodName=="createReadAccess") {
 return _createElem("read-access");

} else 
if (methodName=="getWriteAccess") {
 return _getterElem("write-access");

} else 
if (methodName=="setWriteAccess") {
 return _setterElem("write-access");

} else 
if (methodName=="createWriteAccess") {
 return _createElem("write-access");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedReadAccessClass==null?(cachedReadAccessClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ReadAccess")):cachedReadAccessClass)) {
if (methodName=="getNamespaceResource") {
 return _getterElem("namespace-resource");

} else 
if (methodName=="setNamespaceResource") {
 return _setterElem("namespace-resource");

} else 
if (methodName=="createNamespaceResource") {
 return _createElem("namespace-resource");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedNamespaceResourceClass==null?(cachedNamespaceResourceClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.NamespaceResource")):cachedNamespaceResourceClass)) {
// Here security-role-mapping is a single child handled by get/set/create, while on
// OrionApplication the same element name is a list.
if (methodName=="getSecurityRoleMapping") {
 return _getterElem("security-role-mapping");

} else 
if (methodName=="setSecurityRoleMapping") {
 return _setterElem("security-role-mapping");

} else 
if (methodName=="createSecurityRoleMapping") {
 return _createElem("security-role-mapping");

} else 
if (methodName=="getRoot") {
 return _getterAttr("root");

} else 
if (methodName=="setRoot") {
 return _setterAttr("root");

} else {
break;
}

} else 
if (parentIntf==(clazz=cachedWriteAccessClass==null?(cachedWriteAccessClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.WriteAccess")):cachedWriteAccessClass)) {
if (methodName=="getNamespaceResource") {
 return _getterElem("namespace-resource");

} else 
if (methodName=="setNamespaceResource") {
 return _setterElem("namespace-resource");

} else 
if (methodName=="createNamespaceResource") {
 return _createElem("namespace-resource");

} else 
 break;
} else {

// Reached only when parentIntf is none of the listed interfaces, after every one of them has been
// loaded.
return null;
}

} while (false);
} while (false);

// Shared landing point for every break above. getUtilClass loads or reuses the cached util class
// before utilMethod is called.
return utilMethod(getUtilClass());

   }

   /**
    * Numbers the child names of a parent interface. A matched localName returns the 1-based
    * position of its branch within that parent's own list, so the same number repeats across
    * parents. nsURI is not examined, and names are compared with == with the same identity rule as
    * getBindingInfo. Every miss returns 0, whether the parent is unlisted (the final else) or the
    * name is unmatched (a break to the last return).
    */
   protected int elem2intImpl(Class parentIntf, String nsURI, String localName) {
     Class clazz;
     clazz = null;
// The nested do-while(false) pair exists only so that break can jump to the shared return 0 below.
do {
do {
// For OrionApplication, ejb-module gives 1, jazn gives 13 and namespace-access gives 17.
// Reordering these branches changes the numbers returned for the same names.
if (parentIntf==(clazz=cachedOrionApplicationClass==null?(cachedOrionApplicationClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.OrionApplication")):cachedOrionApplicationClass)) {
if (localName=="ejb-module") {
 return 1;
} else 
if (localName=="web-module") {
 return 2;
} else 
if (localName=="client-module") {
 return 3;
} else 
if (localName=="commit-coordinator") {
 return 4;
} else 
if (localName=="security-role-mapping") {
 return 5;
} else 
if (localName=="persistence") {
 return 6;
} else 
if (localName=="library") {
 return 7;
} else 
if (localName=="imported-shared-libraries") {
 return 8;
} else 
if (localName=="principals") {
 return 9;
} else 
if (localName=="mail-session") {
 return 10;
} else 
if (localName=="user-manager") {
 return 11;
} else 
if (localName=="log") {
 return 12;
} else 
if (localName=="jazn") {
 return 13;
} else 
if (localName=="data-sources") {
 return 14;
} else 
if (localName=="connectors") {
 return 15;
} else 
if (localName=="resource-provider") {
 return 16;
} else 
if (localName=="namespace-access") {
 return 17;
} else {
// Unlisted name under OrionApplication, so 0 via the final return.
break;
}

} else 
if (parentIntf==(clazz=cachedClientModuleClass==null?(cachedClientModuleClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ClientModule")):cachedClientModuleClass)) {
// ClientModule has a single numbered name, so arguments gives 1.
if (localName=="arguments") {
 return 1;
} else 
 break;
} else 
if (parentIntf==(clazz=cachedArgumentsClass==null?(cachedArgumentsClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Arguments")):cachedArgumentsClass)) {
if (localName=="argument") {
 return 1;
} else 
 break;
} else 
if (parentIntf==(clazz=cachedCommitCoordinatorClass==null?(cachedCommitCoordinatorClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.CommitCoordinator")):cachedCommitCoordinatorClass)) {
// commit-class gives 1 and property gives 2, following the order of the branches.
if (localName=="commit-class") {
 return 1;
} else 
if (localName=="property") {
 return 2;
} else {
break;
}

} else 
if (parentIntf==(clazz=cachedEjbModuleClass==null?(cachedEjbModuleClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.EjbModule")):cachedEjbModuleClass)) {
// The numbered names include id and remote, which getBindingInfo maps as attributes, and path,
// which it does not map at all. So for this parent the numbering is not limited to child elements.
if (localName=="id") {
 return 1;
} else 
if (localName=="path") {
 return 2;
} else 
if (localName=="remote") {
 return 3;
} else {
break;
}

} else 
if (parentIntf==(clazz=cachedSecurityRoleMappingClass==null?(cachedSecurityRoleMappingClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.SecurityRoleMapping")):cachedSecurityRoleMappingClass)) {
if (localName=="group") {
 return 1;
} else 
if (localName=="user") {
 return 2;
} else 
 break;
} else 
if (parentIntf==(clazz=cachedImportedSharedLibrariesClass==null?(cachedImportedSharedLibrariesClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ImportedSharedLibraries")):cachedImportedSharedLibrariesClass)) {
if (localName=="import-shared-library") {
 return 1;
} else 
if (localName=="remove-inherited") {
 return 2;
} else 
 break;
} else 
if (parentIntf==(clazz=cachedMailSessionClass==null?(cachedMailSessionClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.MailSession")):cachedMailSessionClass)) {
if (localName=="description") {
 return 1;
} else 
if (localName=="property") {
 return 2;
} else 
 break;
} else 
if (parentIntf==(clazz=cachedUserManagerClass==null?(cachedUserManagerClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.UserManager")):cachedUserManagerClass)) {
if (localName=="description") {
 return 1;
} else 
if (localName=="property") {
 return 2;
} else 
 break;
} else 
if (parentIntf==(clazz=cachedJaznClass==null?(cachedJaznClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.Jazn")):cachedJaznClass)) {
if (localName=="property") {
 return 1;
} else 
if (localName=="jazn-web-app") {
 return 2;
} else 
 break;
} else 
if (parentIntf==(clazz=cachedResourceProviderClass==null?(cachedResourceProviderClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ResourceProvider")):cachedResourceProviderClass)) {
if (localName=="description") {
 return 1;
} else 
if (localName=="property") {
 return 2;
} else 
 break;
} else 
if (parentIntf==(clazz=cachedNamespaceAccessClass==null?(cachedNamespaceAccessClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.NamespaceAccess")):cachedNamespaceAccessClass)) {
if (localName=="read-access") {
 return 1;
} else 
if (localName=="write-access") {
 return 2;
} else 
 break;
} else 
if (parentIntf==(clazz=cachedReadAccessClass==null?(cachedReadAccessClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.ReadAccess")):cachedReadAccessClass)) {
if (localName=="namespace-resource") {
 return 1;
} else 
 break;
} else 
if (parentIntf==(clazz=cachedNamespaceResourceClass==null?(cachedNamespaceResourceClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.NamespaceResource")):cachedNamespaceResourceClass)) {
if (localName=="security-role-mapping") {
 return 1;
} else 
 break;
} else 
if (parentIntf==(clazz=cachedWriteAccessClass==null?(cachedWriteAccessClass=loadClass("oracle.jdeveloper.xml.oc4j.ear.WriteAccess")):cachedWriteAccessClass)) {
if (localName=="namespace-resource") {
 return 1;
} else 
 break;
} else {

// Unlisted parents give 0 here. They include WebModule, Argument, Property, CommitClass, Group,
// User, ImportSharedLibrary, RemoveInherited, JaznWebApp and the interfaces with no mapped
// children.
return 0;
}

} while (false);
} while (false);

     // Reached by every break above: a listed parent with an unmatched name.
     return 0;
   }

   /**
    * The namespaced getter passes only URI and the local name, with no prefix, unlike the other
    * namespaced helpers.
    */
   private XMLBindingInfo _getterElem(String localName) {
       return _isSchemaBased ? getterElemNS(URI, localName) :
           getterElem(localName);
   }

   /**
    * When namespaced, the setter qualifies the element with both URI and NS_PREFIX.
    */
   private XMLBindingInfo _setterElem(String localName) {
       return _isSchemaBased ? setterElemNS(URI, NS_PREFIX, localName) :
           setterElem(localName);
   }

   /**
    * The attribute helpers do not branch on _isSchemaBased; both forms pass the plain attribute
    * name.
    */
   private XMLBindingInfo _getterAttr(String localName) {
       return getterAttr(localName);
   }

   private XMLBindingInfo _setterAttr(String localName) {
       return setterAttr(localName);
   }

   /**
    * For example, _listElems("property", Property) on a 10.0 instance calls listElemsNS(URI,
    * NS_PREFIX, "property", Property), and on a 1.2 instance it calls listElems("property",
    * Property).
    */
   private XMLBindingInfo _listElems(String localName, Class type) {
       return _isSchemaBased ?
           listElemsNS(URI, NS_PREFIX, localName, type) :
           listElems(localName, type);
   }

   /**
    * Used only for imported-shared-libraries, jazn and data-sources.
    */
   private XMLBindingInfo _getOrCreateElem(String localName) {
       return _isSchemaBased ?
           getOrCreateElemNS(URI, NS_PREFIX, localName) :
           getOrCreateElem(localName);
   }

   /**
    * Every create... branch in getBindingInfo comes through here, for both single and repeating
    * children.
    */
   private XMLBindingInfo _createElem(String localName) {
       return _isSchemaBased ? createElemNS(URI, NS_PREFIX, localName) :
           createElem(localName);
   }

   /**
    * Resolves a fully qualified name with Class.forName, which uses this class's defining loader
    * and initializes the class. Because callers assign the cache field only after this returns, a
    * failed load leaves that field null and a later call tries again.
    */
   static Class loadClass(String className) {
     try {
       return Class.forName(className);
     } catch (ClassNotFoundException e) {
       // Rethrows as NoClassDefFoundError carrying the original message. It is an unchecked Error,
       // so the inline caching expressions need no try blocks and callers declare nothing.
       throw new NoClassDefFoundError(e.getMessage());
     }
   }
}
