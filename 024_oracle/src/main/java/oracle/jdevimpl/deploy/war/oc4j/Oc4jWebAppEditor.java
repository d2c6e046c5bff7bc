/*
 * Defines a modal editor for an orion-web-app descriptor. getNavigables lists its pages, each tied
 * to a panel class that is loaded by name on first use. scatterData splits one OrionWebApp into
 * separate entries of a Namespace. The static getter and setter pairs read and write those entries
 * by fixed string keys, so any code holding the Namespace reaches the same data through them.
 * scatterData needs the OrionWebApp already stored under the root key that getDataKey returns.
 */
package oracle.jdevimpl.deploy.war.oc4j;

import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.oc4j.war.JaznWebApp;
import oracle.jdeveloper.xml.oc4j.war.OrionWebApp;
import oracle.jdeveloper.xml.oc4j.war.OrionWebAppNode;
import oracle.jdeveloper.xml.oc4j.war.ResourceRefMapping;
import oracle.jdeveloper.xml.oc4j.war.SecurityRoleMapping;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.ModalEditor;
import oracle.jdevimpl.xml.PreviewPanel;

public class Oc4jWebAppEditor extends ModalEditor {

    /**
     * Namespace keys: a getter and its matching setter must use the same constant, or the reader
     * will not see what the writer stored.
     */
    private static final String OC4J_WEB_APP_CLASSPATH_KEY =
        "classpath";
    static final String OC4J_WEB_APP_CONTEXT_ATTRIBUTE_KEY =
        "context-attribute";
    static final String OC4J_WEB_APP_CONTEXT_PARAM_MAPPING_KEY =
        "context-param-mapping";
    static final String OC4J_WEB_APP_EJB_REF_MAPPING_KEY =
        "ejb-ref-mapping";
    static final String OC4J_WEB_APP_ENV_ENTRY_MAPPING_KEY =
        "env-entry-mapping";
    static final String OC4J_WEB_APP_GROUP_KEY =
        "group";
    private static final String OC4J_WEB_APP_JAZN_WEB_APP_KEY =
        "jazn-web-app";
    static final String OC4J_WEB_APP_MIME_MAPPINGS_KEY =
        "mime-mappings";
    /**
     * The plural key holds the whole ElementList of resource-ref mappings, while the singular key
     * below holds one ResourceRefMapping; these are separate entries, and writing one leaves the
     * other unchanged.
     */
    private static final String OC4J_WEB_APP_RESOURCE_REF_MAPPINGS_KEY =
        "resource-ref-mappings";
    static final String OC4J_WEB_APP_RESOURCE_REF_MAPPING_KEY =
        "resource-ref-mapping";
    private static final String OC4J_WEB_APP_ROOT_KEY =
        "orion-web-app";
    /**
     * As with resource refs, this plural key holds the list and the singular key holds one
     * SecurityRoleMapping.
     */
    private static final String OC4J_WEB_APP_SECURITY_ROLE_MAPPINGS_KEY =
        "security-role-mappings";
    static final String OC4J_WEB_APP_SECURITY_ROLE_MAPPING_KEY =
        "security-role-mapping";
    static final String OC4J_WEB_APP_USER_KEY =
        "user";

    /**
     * Kept only so that scatterData can put it into the namespace through setOrionWebAppNode.
     */
    private final OrionWebAppNode _node;

    public Oc4jWebAppEditor(final OrionWebApp oc4jWebApp,
                            final OrionWebAppNode node) {
        super(oc4jWebApp);
        _node = node;
    }

    protected String getTitle() {
        return WarArb.getString(WarArb.OC4J_WEBAPP_EDITOR_TITLE);
    }

    /**
     * A new array is built on every call, but each panel class is looked up only once and then
     * cached in the static fields at the end of the class.
     */
    protected Navigable[] getNavigables() {

        // The ternary both tests and assigns the cache field, so classForName runs only while the
        // field is still null; later calls reuse the stored Class.
        Navigable[] jspServletNavs = new Navigable[] {
            new Navigable(WarArb.getString(WarArb.OC4J_JSP_SERVLET_SETTINGS_TITLE),
                          (jspServletSettingsPanelClass == null) ?
                          (jspServletSettingsPanelClass =
                           classForName("oracle.jdevimpl.deploy.war.oc4j." +
                                        "Oc4jGeneralJspServletSettingsPanel")):
                          jspServletSettingsPanelClass)};

        // The JSP/servlet settings page is passed as the child list of the General navigable
        // rather than listed as a top-level entry.
        Navigable[] childNavs = jspServletNavs;
        // Entries are listed in this order: general, context params, MIME, resource refs, env
        // entries, security roles, EJB refs, JAZN, then the preview built by PreviewPanel with its
        // label and id string.
        Navigable[] navs = new Navigable[] {
            new Navigable(WarArb.getString(WarArb.OC4J_WEBAPP_GENERAL),
                          (generalSettingsPanelClass == null) ?
                          (generalSettingsPanelClass =
                           classForName("oracle.jdevimpl.deploy.war.oc4j." +
                                        "Oc4jGeneralSettingsPanel")):
                          generalSettingsPanelClass,
                          childNavs),
            new Navigable(WarArb.getString(WarArb.OC4J_WEBAPP_CONTEXT_PARAM_MAPPING),
                          (contextParamMappingPanelClass == null) ?
                          (contextParamMappingPanelClass =
                           classForName("oracle.jdevimpl.deploy.war.oc4j." +
                                        "Oc4jContextParamMappingPanel")):
                          contextParamMappingPanelClass),
            new Navigable(WarArb.getString(WarArb.OC4J_WEBAPP_MIME_MAPPINGS),
                          (mimeMappingsPanelClass == null) ?
                          (mimeMappingsPanelClass =
                           classForName("oracle.jdevimpl.deploy.war.oc4j." +
                                        "Oc4jMimeMappingsPanel")):
                          mimeMappingsPanelClass),
            new Navigable(WarArb.getString(WarArb.OC4J_WEBAPP_RESOURCE_REF_MAPPING),
                          (resourceRefMappingPanelClass == null) ?
                          (resourceRefMappingPanelClass =
                           classForName("oracle.jdevimpl.deploy.war.oc4j." +
                                        "Oc4jResourceRefMappingPanel")):
                          resourceRefMappingPanelClass),
            new Navigable(WarArb.getString(WarArb.OC4J_WEBAPP_ENV_ENTRY_MAPPING),
                          (envEntryMappingPanelClass == null) ?
                          (envEntryMappingPanelClass =
                           classForName("oracle.jdevimpl.deploy.war.oc4j." +
                                        "Oc4jEnvEntryMappingPanel")):
                          envEntryMappingPanelClass),
            new Navigable(WarArb.getString(WarArb.OC4J_WEBAPP_SECURITY_ROLE_MAPPING),
                          (securityRoleMappingPanelClass == null) ?
                          (securityRoleMappingPanelClass =
                           classForName("oracle.jdevimpl.deploy.war.oc4j." +
                                        "Oc4jSecurityRoleMappingPanel")):
                          securityRoleMappingPanelClass),
            new Navigable(WarArb.getString(WarArb.OC4J_WEBAPP_EJB_REF_MAPPING),
                          (ejbRefMappingPanelClass == null) ?
                          (ejbRefMappingPanelClass =
                           classForName("oracle.jdevimpl.deploy.war.oc4j." +
                                        "Oc4jEjbRefMappingPanel")):
                          ejbRefMappingPanelClass),
            new Navigable(WarArb.getString(WarArb.OC4J_WEBAPP_JAZN),
                          (jaznWebAppPanelClass == null) ?
                          (jaznWebAppPanelClass =
                           classForName("oracle.jdevimpl.deploy.war.oc4j." +
                                        "Oc4jJaznWebAppPanel")):
                          jaznWebAppPanelClass),
            PreviewPanel
                .createNavigable(WarArb.getString(WarArb.WEBAPP_WAR_PREVIEW_LABEL),
                                 "f1_dd_oc4jwebpreview_html"),
        };

        return navs;
    }

    /**
     * Root key; scatterData reads the OrionWebApp back from the namespace under this same key
     * through getOrionWebApp.
     */
    protected String getDataKey() {
        return OC4J_WEB_APP_ROOT_KEY;
    }

    protected void scatterData(Namespace ns) {

        // Stored through J2eeProfileEditor's descriptor-node entry, so getOrionWebAppNode later
        // returns this same node cast to OrionWebAppNode.
        setOrionWebAppNode(_node, ns);

        // Must already be in the namespace under the root key, because every line below calls
        // methods on it without a null check.
        final OrionWebApp oc4jWebApp = getOrionWebApp(ns);

        // Each section of the model is copied under its own key, so a panel can fetch only its
        // part; for example, getMimeMappings(ns) afterwards returns whatever
        // oc4jWebApp.getMimeMappings() returned here.
        setClasspath(oc4jWebApp.getClasspath(), ns);
        setContextParamMappings
            (oc4jWebApp.getContextParamMappings(), ns);
        setMimeMappings(oc4jWebApp.getMimeMappings(), ns);
        setResourceRefMappings
            (oc4jWebApp.getResourceRefMappings(), ns);
        setEnvEntryMappings(oc4jWebApp.getEnvEntryMappings(), ns);
        setSecurityRoleMappings
            (oc4jWebApp.getSecurityRoleMappings(), ns);
        setEjbRefMappings(oc4jWebApp.getEjbRefMappings(), ns);
        // Unlike the sections above, the JAZN section is a single JaznWebApp object rather than an
        // ElementList.
        setJaznWebApp(oc4jWebApp.getJaznWebApp(), ns);
    }

    /**
     * Casts whatever J2eeProfileEditor holds as the descriptor node; anything other than an
     * OrionWebAppNode there would raise ClassCastException.
     */
    public static OrionWebAppNode getOrionWebAppNode(Namespace data) {
        return (OrionWebAppNode) J2eeProfileEditor.getDescriptorNode(data);
    }

    public static void setOrionWebAppNode(final OrionWebAppNode node,
                                          final Namespace data) {
        J2eeProfileEditor.setDescriptorNode(node, data);
    }

    /**
     * The cast assumes the root entry holds an OrionWebApp; setOrionWebApp is the matching writer
     * for the same key.
     */
    public static OrionWebApp getOrionWebApp(Namespace data) {
        return (OrionWebApp) data.find(OC4J_WEB_APP_ROOT_KEY);
    }

    public static void setOrionWebApp(final OrionWebApp oc4jWebApp,
                                      final Namespace data) {
        data.findAndReplace(OC4J_WEB_APP_ROOT_KEY,
                            oc4jWebApp);
    }

    public static ElementList getClasspath(Namespace data) {
        return (ElementList) data.find(OC4J_WEB_APP_CLASSPATH_KEY);
    }

    public static void setClasspath(final ElementList classpath,
                                    final Namespace data) {
        data.findAndReplace(OC4J_WEB_APP_CLASSPATH_KEY,
                            classpath);
    }

    public static ElementList getContextParamMappings(Namespace data) {
        return (ElementList) data.find(OC4J_WEB_APP_CONTEXT_PARAM_MAPPING_KEY);
    }

    public static void setContextParamMappings(final ElementList mappings,
                                               final Namespace data) {
        data.findAndReplace(OC4J_WEB_APP_CONTEXT_PARAM_MAPPING_KEY, mappings);
    }

    public static ElementList getMimeMappings(Namespace data) {
        return (ElementList) data.find(OC4J_WEB_APP_MIME_MAPPINGS_KEY);
    }

    public static void setMimeMappings(final ElementList mappings,
                                       final Namespace data) {
        data.findAndReplace(OC4J_WEB_APP_MIME_MAPPINGS_KEY, mappings);
    }

    public static ElementList getResourceRefMappings(Namespace data) {
        return (ElementList) data.find(OC4J_WEB_APP_RESOURCE_REF_MAPPINGS_KEY);
    }

    public static void setResourceRefMappings(final ElementList mappings,
                                              final Namespace data) {

        data.findAndReplace(OC4J_WEB_APP_RESOURCE_REF_MAPPINGS_KEY,
                            mappings);
    }

    /**
     * Reads the single-mapping entry, which is separate from the list read by
     * getResourceRefMappings.
     */
    public static ResourceRefMapping getResourceRefMapping(Namespace data) {
        return (ResourceRefMapping) data.find
            (OC4J_WEB_APP_RESOURCE_REF_MAPPING_KEY);
    }

    public static void setResourceRefMapping(final ResourceRefMapping rrm,
                                             final Namespace data) {

        data.findAndReplace(OC4J_WEB_APP_RESOURCE_REF_MAPPING_KEY, rrm);
    }

    public static ElementList getEnvEntryMappings(Namespace data) {
        return (ElementList) data.find(OC4J_WEB_APP_ENV_ENTRY_MAPPING_KEY);
    }

    public static void setEnvEntryMappings(final ElementList mappings,
                                           final Namespace data) {
        data.findAndReplace(OC4J_WEB_APP_ENV_ENTRY_MAPPING_KEY, mappings);
    }

    public static ElementList getSecurityRoleMappings(Namespace data) {
        return (ElementList) data.find(OC4J_WEB_APP_SECURITY_ROLE_MAPPINGS_KEY);
    }

    public static void setSecurityRoleMappings(final ElementList mappings,
                                               final Namespace data) {
        data.findAndReplace(OC4J_WEB_APP_SECURITY_ROLE_MAPPINGS_KEY, mappings);
    }

    /**
     * Reads the single-mapping entry, which is separate from the list read by
     * getSecurityRoleMappings.
     */
    public static SecurityRoleMapping getSecurityRoleMapping(Namespace data) {
        return (SecurityRoleMapping) data.find
            (OC4J_WEB_APP_SECURITY_ROLE_MAPPING_KEY);
    }

    public static void setSecurityRoleMapping(final SecurityRoleMapping srm,
                                              final Namespace data) {
        data.findAndReplace(OC4J_WEB_APP_SECURITY_ROLE_MAPPING_KEY, srm);
    }

    public static ElementList getEjbRefMappings(Namespace data) {
        return (ElementList) data.find(OC4J_WEB_APP_EJB_REF_MAPPING_KEY);
    }

    public static void setEjbRefMappings(final ElementList mappings,
                                         final Namespace data) {
        data.findAndReplace(OC4J_WEB_APP_EJB_REF_MAPPING_KEY, mappings);
    }

    public static JaznWebApp getJaznWebApp(Namespace data) {
        return (JaznWebApp) data.find(OC4J_WEB_APP_JAZN_WEB_APP_KEY);
    }

    public static void setJaznWebApp(final JaznWebApp jaznWebApp,
                                     final Namespace data) {
        data.findAndReplace(OC4J_WEB_APP_JAZN_WEB_APP_KEY, jaznWebApp);
    }

    /**
     * Rethrows the checked ClassNotFoundException as the unchecked NoClassDefFoundError, so the
     * expressions in getNavigables can call this without a throws clause; only the message is
     * carried over.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Caches filled by getNavigables on first use; being static, they are shared by every editor
     * instance.
     */
    private static Class jspServletSettingsPanelClass;
    private static Class generalSettingsPanelClass;
    private static Class contextParamMappingPanelClass;
    private static Class mimeMappingsPanelClass;
    private static Class resourceRefMappingPanelClass;
    private static Class envEntryMappingPanelClass;
    private static Class securityRoleMappingPanelClass;
    private static Class ejbRefMappingPanelClass;
    private static Class jaznWebAppPanelClass;
}
