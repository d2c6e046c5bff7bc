/*
 * Builds a new enterprise bean from the wizard choices held in one NewEjbState and hands the bean
 * to XDoclet. The constructor checks the bean name, updates the project's libraries and source
 * path, and creates an XEjbBeanGenerator. saveToParent then generates the bean class, writes
 * XDoclet @ejb.bean tags (and @ejb.facade for entities) into its class doc comment, adds and saves
 * the node, and queues a background Ant "ejbdoclet" run whose META-INF output is added to the
 * project afterwards. Static helpers find or create the matching Session, Entity or MessageDriven
 * entry, or its deployment entry, from the same state, keyed by the bean name.
 */
package oracle.jdeveloper.ejb;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.SwingWorker;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag;
import oracle.javatools.parser.java.v2.model.doc.SourceDocDescription;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTagName;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.MessageDriven;
import oracle.jdeveloper.xml.j2ee.ejb.Query;
import oracle.jdeveloper.xml.j2ee.ejb.QueryMethod;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment;
import oracle.jdevimpl.ejb.codegen.XEjbBeanGenerator;

/**
    EJB Wizard XDoclet Enterprise Bean Generator.
*/

public class XEjbGenerator implements EjbConstants {

// ---------------------------------------------------------------------
// ----                   Member Variables                          ----
// ---------------------------------------------------------------------


    private Context _context;

    private NewEjbState _newEjbState;

    /** Project context */
    private Project   _project;

    /** Bean Generators */
    private XEjbBeanGenerator _beanGenerator;

    private String   _cmpProvider;

    /**
     * Matched case-insensitively in generateBean, so a generated file ending in ".JAVA" also
     * counts.
     */
    public static final String JAVA_SUFFIX = ".java";
    public static final String REMOTE      = "";
    public static final String HOME        = "Home";

    public static final String NO_DESCRIPTION =
                EJBArb.getString(356);

// ---------------------------------------------------------------------
// ----                   Constructor                               ----
// ---------------------------------------------------------------------

    public XEjbGenerator(Context context, NewEjbState newEjbState) {
        // The context must supply a project, because it is read right after these assignments and
        // used by every later project update.
        _context     = context;
        _newEjbState = newEjbState;

        // Set some member variables
        _project = context.getProject();

        // With no state, only a message box is shown and _beanGenerator stays null.
        if (_newEjbState != null) {
            // Runs before the project is touched, so an invalid name throws out of the constructor
            // with no library or path change made.
            validate();
            String[] libs;
            // Message-driven beans get a second library next to J2EE; session and entity beans get
            // J2EE alone.
            if (_newEjbState.getEjbType() == EJB_TYPE_MESSAGE_DRIVEN)
                libs = new String[]{"J2EE", "Oracle9 iAS"};
            else
                libs = new String[]{"J2EE"};
            // The project is updated with the libraries and the source directory from the state
            // before initialize builds the bean generator.
            EjbUtils.updateProjectAndNotify(_project, this, libs,
                                            getEjbSourceDir());
            // Only reached with a non-null state, which the generator constructor receives.
            initialize();
        }
        else
            EjbUtils.messageBox(EJBArb.getString(559),
                                -1, 0);
    }


// ---------------------------------------------------------------------
// ----                   Validation Method                         ----
// ---------------------------------------------------------------------


    private void validate() {
        String ejbName = _newEjbState.getEjbName();

        // The name check is delegated to EjbUtils; a rejected name, including whatever that check
        // does with null, aborts construction with an unchecked exception that names the bad
        // value.
        if (!EjbUtils.isValidEjbName(ejbName)) {
            throw new RuntimeException(
                       "Cannot generate EJB." +
                "  EJB name " + ejbName + " is not valid.");
        }
    }

    /////////////
    // Methods //
    /////////////

    /**
    * Initialize the generator.
    */
    private void initialize() {

        // Create the XdocletEjbBeanGenerator
        _beanGenerator =
            new XEjbBeanGenerator(_newEjbState);

    }

    ///////////////////////
    // Attribute Methods //
    ///////////////////////

    public Context getContext() {
        return _context;
    }

    /**
     * Like the getters below, this reads straight from the state and needs the constructor to have
     * received a non-null one.
     */
    public int getEjbType() {
        return _newEjbState.getEjbType();
    }

    public String getEjbVersion() {
        return _newEjbState.getEjbVersion();
    }

    public NewEjbState getNewEjbState() {
        return _newEjbState;
    }

    /** Get the name of the ejb. */
    public String getEjbName() {
        return _newEjbState.getEjbName();
    }

    /**
    * Get the fully qualified name of the Enterprise Bean's class file.
    * @return a String containing the path and file name of the Enterprise Bean
    *         class file.
    */
    public String getEjbClass() {
        return _newEjbState.getBeanClass();
    }

    public String getRemote() {
        return _newEjbState.getRemoteInterface();
    }

    public String getHome() {
        return _newEjbState.getHomeInterface();
    }

    public String getLocal() {
        return _newEjbState.getLocalInterface();
    }

    public String getLocalHome() {
        return _newEjbState.getLocalHomeInterface();
    }
    
    /**
     * Only entities have a key class; other types give null. A basic key wins whenever it has
     * text: basic "java.lang.Long" returns it, while an empty or null basic key falls back to the
     * custom key. This choice rests on hasLength, whereas getEntity and addDocComment choose by
     * getUseBasicPrimaryKey.
     */
    public String getPKClass() {
        return (_newEjbState.getEjbType() == EJB_TYPE_ENTITY) ? (ModelUtil.hasLength(_newEjbState.getBasicPrimaryKey())
            ? _newEjbState.getBasicPrimaryKey() : _newEjbState.getCustomPrimaryKey()) : null;
    }

    /**
     * Converts the state's source directory string into a directory URL; the constructor passes it
     * to the project update.
     */
    public URL getEjbSourceDir() {
        return URLFactory.newDirURL(_newEjbState.getSourceDir());
    }


    /**
     * Null when the constructor received a null state.
     */
    public XEjbBeanGenerator getBeanGenerator() {
        return _beanGenerator;
    }

// ---------------------------------------------------------------------
// ----                 Generate Ejb Methods                        ----
// ---------------------------------------------------------------------

    public boolean saveToParent(Folder parent) {
        // Default path: the bean node is saved to disk and a children-added event is fired when
        // the node is new to the project.
        return saveToParent(parent,true,true);
    }

    /**
     * The save flag decides whether the bean node is written to disk; updateWizard decides whether
     * a children-added event is fired for a newly added node.
     */
    public boolean saveToParent(Folder parent,
                                final boolean save,
                                boolean updateWizard) {

        // The module container must exist and be initialised before the bean is generated, since
        // it supplies the XDoclet build file used in step 2.
        EjbModuleContainer ejbModuleContainer =
                           EjbAppManager.findOrCreateEjbModuleContainer(_project);

        ejbModuleContainer.initEjbModule();

        // Step 1.  Generate bean.

        if (!generateBean(save,updateWizard)) {
            // generateBean only fails when saving the node throws IOException, so in that case no
            // Ant run is queued.
            return false;
        }

       // Step 2. Run the XDoclet Ant task

        final URL buildXMLUrl = ejbModuleContainer.getXDocletBuildXmlUrl();


        // The Ant run is deferred to the event queue, so this method returns before XDoclet has
        // produced anything.
        SwingUtilities.invokeLater( new Runnable() {
            public void run() {
                Thread.currentThread().setName("XDoclet EJB Generator");
                SwingWorker sw = new SwingWorker() {
                // construct runs on the worker's own thread, keeping the Ant run off the event
                // thread; the wait cursor is shown for its duration.
                public Object construct() {
                    Thread.currentThread().setName("XDoclet runner");
                    Ide.getWaitCursor().show();
                    // Runs the "ejbdoclet" target of the container's XDoclet build file with this
                    // generator's context.
                    AntManager.getAntManager().runAnt(_context,
                                                      buildXMLUrl,
                                                      "ejbdoclet");
                    return null;
                }

                // Runs after construct returns, so the XDoclet output files exist before they are
                // added to the project; the wait cursor shown in construct is hidden here.
                public void finished() {
                     get();
                     ejbModuleContainer.addXDocletMetaInfFilesToProject();
                     Ide.getWaitCursor().hide();
                 }
                 };
                 // Starts the worker; without this call neither construct nor finished would run.
                 sw.start();
            }
        } );
        // A failed save returns false before the Ant run is queued; otherwise this is true,
        // whatever the Ant run does.
        return true;
    }

   /////////////////////////
   // Generation Methods  //
   /////////////////////////

    private void addBeanTags() {

    }
    /**
     * Generates the ejb.
     *
     * @return  boolean.
     */

    public boolean generateBean(boolean save,
                                boolean updateWizard) {

        int ejbType = _newEjbState.getEjbType();

        // Step 1.  Generate ejb.
        _beanGenerator.generate();

        // Step 2. Add ejb tags.
        addEjbDocletTags();

        // Step 3.  Make sure the path of the generated source file exists.
        if (URLFileSystem.getSuffix(_beanGenerator.getURL())
            .toLowerCase()
            .endsWith(JAVA_SUFFIX)) {
         // Creates the directories of the generated .java file before it is saved; for any other
         // suffix no directories are created.
         EjbUtils.GuaranteePath(URLFileSystem.getPlatformPathName(_beanGenerator.getURL()));
        }

        // Holds the nodes newly added to the project; at most the bean node is ever added.
        Collection projColl = new ArrayList(5);
        final Node beanNode = _beanGenerator.getNode();

        // A bean already present in the project is not added again, and then no children-added
        // event is fired either.
        if (NodeFactory.findInFolder(_project, _beanGenerator.getURL()) == null) {
            _project.add(beanNode, PathsConfiguration.JAVA_CONTENT_SET_KEY);
            projColl.add(beanNode);
        }

        // The event is fired only when asked for and only when the bean node was new.
        if (updateWizard == true && projColl.size() > 0) {
            UpdateMessage.fireChildrenAdded(_project, projColl);
        }

        // The doclet tags were added before this point, so the saved file already carries them. A
        // save error returns false, and the editor is then not opened.
        if (save) {
                try {
                   beanNode.save();
                } catch (IOException ex) {
                   return false;
                }
        }

        // Opening the editor is queued on the event thread; it happens whether or not the node was
        // saved.
        SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  EditorManager.getEditorManager().openDefaultEditorInFrame(beanNode.getURL());
                }
              });

        return true;
    }


    /**
     * Runs after the generator has produced the class and before the node is saved, so the tags
     * become part of the saved source.
     */
    private void addEjbDocletTags()
    {
        // Add the XDoclet tags to the doc comment of the bean class

        JavaManager javaManager = JavaManager.getJavaManager(_project);
        // Looks the bean class up by the generator's name through the project's Java manager; if
        // it or its source file cannot be found, no tags are written.
        SourceClass srcClass = EngineUtils.getSourceClass(
                                   javaManager, _beanGenerator.getName());
        SourceFile srcFile = (srcClass != null) ? srcClass.getOwningSourceFile() : null;

        if (srcFile != null) {

            // The doc comment change is made inside a source transaction and takes effect in the
            // file only when it is committed below.
            SourceTransaction trans = EngineUtils.openTransaction(srcFile);
            SourceFactory factory = srcFile.getFactory();

            addDocComment(factory, srcClass);

            trans.commit();
        }
    }


    private void addDocComment(SourceFactory factory, SourceClass srcClass)
    {

        // The newline fragments on both sides put the description text on a line of its own.
        SourceDocTextFragment[] descFrags = new SourceDocTextFragment[3];
        descFrags[0] = factory.createDocTextFragment("\n");
        descFrags[1] = factory.createDocTextFragment("EJB generated by JDeveloper.\n");
        descFrags[2] = factory.createDocTextFragment("\n");
        SourceDocDescription desc = factory.createDocDescription(descFrags);

        List ejbBeanTagFragsList = new ArrayList();
        // Leading newline so the first attribute starts on the line after the tag name.
        ejbBeanTagFragsList.add(factory.createDocTextFragment("\n"));
        ejbBeanTagFragsList.add(getAttr(factory, "name",   _newEjbState.getEjbName()));

        // The final else branch covers every type other than session and entity, which gives
        // message-driven beans their transaction and acknowledge attributes.
        if (_newEjbState.getEjbType() == EJB_TYPE_SESSION) {
            ejbBeanTagFragsList.add(getAttr(factory, "type",   _newEjbState.getSessionType()));
            ejbBeanTagFragsList.add(getAttr(factory, "transaction-type", _newEjbState.getSessionTransactionType()));
        } else if (_newEjbState.getEjbType() == EJB_TYPE_ENTITY) {
            // Only the exact value "Container" maps to CMP; any other persistence type, including
            // null, is written as BMP.
            ejbBeanTagFragsList.add(getAttr(factory, "type",   ("Container".equals(_newEjbState.getEntityPersistenceType()) ? "CMP" : "BMP")));
            // The key is chosen by the use-basic flag, not by whether the basic key has text.
            ejbBeanTagFragsList.add(getAttr(factory, "primary-key",   (_newEjbState.getUseBasicPrimaryKey() ? _newEjbState.getBasicPrimaryKey() : _newEjbState.getCustomPrimaryKey())));
        } else {
            ejbBeanTagFragsList.add(getAttr(factory, "transaction-type", _newEjbState.getMessageTransactionType()));
            ejbBeanTagFragsList.add(getAttr(factory, "acknowledge-mode", _newEjbState.getMessageAcknowledgeMode()));
        }
        // Remote beans get jndi-name "ejb/" plus the bean name, for example ejb/Dept; local beans
        // below get ejb/local/Dept.
        if (_newEjbState.isRemote()) {
            ejbBeanTagFragsList.add(getAttr(factory, "jndi-name", "ejb/"+_newEjbState.getEjbName()));
        }
        if (_newEjbState.isLocal()) {
            ejbBeanTagFragsList.add(getAttr(factory, "local-jndi-name", "ejb/local/"+_newEjbState.getEjbName()));
        }
        // Both flags give "both" and remote alone gives "remote"; every other case, including
        // neither flag, is written as "local".
        if (_newEjbState.isLocal() && _newEjbState.isRemote()) {
            ejbBeanTagFragsList.add(getAttr(factory, "view-type", "both"));
        } else if (_newEjbState.isRemote()) {
            ejbBeanTagFragsList.add(getAttr(factory, "view-type", "remote"));
        } else {
            ejbBeanTagFragsList.add(getAttr(factory, "view-type", "local"));
        }

        List tagList = new ArrayList();
        
        // The factory takes a typed array, so the list is copied into one sized to its current
        // length.
        SourceDocTextFragment ejbBeanTagFrags[] = new SourceDocTextFragment[ejbBeanTagFragsList.size()];
        ejbBeanTagFragsList.toArray(ejbBeanTagFrags);
        SourceDocTagName ejbBeanTagName = factory.createDocTagName("@ejb.bean");
        SourceDocDescription ejbBeanTagDesc = factory.createDocDescription(ejbBeanTagFrags);
        tagList.add(factory.createDocBlockTag(ejbBeanTagName, ejbBeanTagDesc));
        // Entities also get an @ejb.facade tag with type="Stateful". Its body has no leading
        // newline fragment, so that attribute follows the tag name on the same line.
        if (_newEjbState.getEjbType() == EJB_TYPE_ENTITY) {
        	List ejbFacadeTagFragList = new ArrayList();
        	ejbFacadeTagFragList.add(getAttr(factory, "type", "Stateful"));
            SourceDocTextFragment ejbFacadeTagFrags[] = new SourceDocTextFragment[ejbFacadeTagFragList.size()];
            ejbFacadeTagFragList.toArray(ejbFacadeTagFrags);
        	SourceDocTagName ejbFacadeTagName = factory.createDocTagName("@ejb.facade");
            SourceDocDescription ejbFacadeTagDesc = factory.createDocDescription(ejbFacadeTagFrags);
            tagList.add(factory.createDocBlockTag(ejbFacadeTagName, ejbFacadeTagDesc));        
        }
                

        SourceDocBlockTag tags[] = new SourceDocBlockTag[tagList.size()];
        tagList.toArray(tags);
        // The description and all tags are combined into one new comment and set on the class.
        srcClass.setDocComment(factory.createDocComment(desc, tags));

    }

    /**
     * Formats one attribute as tagName="tagValue" followed by a newline; getAttr(f, "name",
     * "Dept") gives name="Dept". The value is inserted as-is, so a null value is written as the
     * text null.
     */
    private SourceDocTextFragment getAttr(SourceFactory factory, String tagName, String tagValue) {
        return factory.createDocTextFragment(tagName+"=\""+tagValue+"\"\n");
    }

    // -----------------------------------------------------------------
    // -                 Compile the remaining classes.                -
    // -----------------------------------------------------------------

    public void compileGeneratedClasses() {
        // Compiles through the IDE compiler with the stored context so that class files match the
        // generated sources.
        try {
            // Build changed objects so the class files are in sync with the EJBs.
            oracle.ide.compiler.Compiler.getCompiler().compile(_context, false, true);
        } catch (Exception ex) {
        }
    }

   /**
    * Check if generated bean is enterprise bean
    * @return true if generated bean is enterprise bean otherwise false
    */
    public boolean isEnterpriseBean() {
        // return false if EJB bean is not generated
        if (_beanGenerator == null)
            return false;

        // otherwise answer with the type of the generated bean
        return _beanGenerator.isEnterpriseBean();
    }

   /**
    * Check if bean exists
    * @return true if ejb class has been generated
    */
    public boolean doesEbcClassExist() {
        // return false if EJB bean is not generated
        if (_beanGenerator == null)
            return false;

        // otherwise answer whether the generated bean exists
        return _beanGenerator.doesExist();
    }

   /**
    * Check if bean class is updatable
    * @return true if ejb class source is accessible for modification
    */
    public boolean isEbcClassUpdatable() {
        // return false if EJB bean is not generated
        if (_beanGenerator == null)
            return false;

        // otherwise answer whether the source of the generated bean exists
        return _beanGenerator.doesSourceExist();
    }


    /**
     * False when no bean generator exists; otherwise the generator decides.
     */
    public boolean isEbcAnInterface() {
        // return false if EJB bean is not generated
        if (_beanGenerator == null)
            return false;

        // otherwise answer whether the generated bean is an interface
        return _beanGenerator.isInterface();
    }


    /**
     * False when no bean generator exists; otherwise the generator decides.
     */
    public boolean isEbcAbstract() {
        // return false if EJB bean is not generated
        if (_beanGenerator == null)
            return false;

        // otherwise answer whether the generated bean is abstract
        return _beanGenerator.isAbstract();
    }



    /**
    * N.B.  These versions of GetSession and Entity <b>must</b>
    * ALWAYS be kept in sync!!!  They contain very similar (nearly
    * identical) code.  The problem is in creating abstractions that fall
    * out nicely (given elementary OO programming practice).  The
    * hyper-abstract way is clunky and ugly and clever and ... it is
    * simpler to just keep them in sync.
    *
    * It is permissible to either:
    *
    *  1) Return from the EJB handed in (and ignore EnterpriseBeans).
    *
    *      OR
    *
    *  2) Return from the EnterpriseBeans handed in (and ignore the EJB).
    *
    *      OR
    *
    *  3) Return from either a newly Created EJB or one found in either
    *     EjbJar or EnterpriseBeans.
    *
    *  Please don't return things that you think won't get inserted anywhere
    *  or you're just fooling yourself and other eventual developers who may
    *  need the EJB and, in fact, not find it. Obviously this discourages to
    *  some extent option 3.
    */
    private static Session getSession(EjbJar ejbJar, EnterpriseBeans beans,
                                      NewEjbState ejbState) {

        // Answers null for any bean type other than session.
        if (ejbState.getEjbType() != EJB_TYPE_SESSION) {
            return null; // should never happen
        }

        // A non-null ejbJar takes precedence and its enterprise-beans element is found or created;
        // otherwise the given beans element is used. An existing session with the same name is
        // reused and its fields are overwritten below.
        Session session = (Session)EjbJarHelper.findOrCreateEjb(ejbJar != null ? EjbJarHelper.findOrCreateEnterpriseBeans(ejbJar) : beans,
                                                                ejbState.getEjbName(),
                                                                EJB_TYPE_SESSION);

        session.setDisplayName(ejbState.getDisplayName());
        session.setEjbClass(ejbState.getBeanClass());

        // Home and remote are set only for remote beans; an entry that was reused keeps any values
        // it already had for a view that is not selected.
        if (ejbState.isRemote()) {
            session.setHome(ejbState.getHomeInterface());
            session.setRemote(ejbState.getRemoteInterface());
        }

        if (ejbState.isLocal()) {
            session.setLocalHome(ejbState.getLocalHomeInterface());
            session.setLocal(ejbState.getLocalInterface());
        }


        String sessionType = ejbState.getSessionType();
        session.setSessionType(sessionType);
        session.setTransactionType(ejbState.getSessionTransactionType());
        // The session type must be non-null here. "Stateful" selects one resource description; any
        // other session type selects the other.
        session.setDescription(sessionType.equals("Stateful")? EJBArb.getString(300) :
            EJBArb.getString(301));

        // Environment entries from the state are appended last, after the descriptor fields.
        maybeAddEnvEntries(session, ejbState);
        return session;
    }


    /**
     * Entry point for callers that hold a whole ejb-jar; the beans argument of the private
     * overload is then ignored.
     */
    public static Entity getEntity(EjbJar files, NewEjbState ejbState) {
        return getEntity(files, null, ejbState);
    }


    /**
     * Entry point for callers that already hold the enterprise-beans element.
     */
    public static Entity getEntity(EnterpriseBeans beans, NewEjbState ejbState) {
        return getEntity(null, beans, ejbState);
    }


    private static Entity getEntity(EjbJar ejbJar, EnterpriseBeans beans,
                                    NewEjbState ejbState) {

        // Answers null for any bean type other than entity.
        if (ejbState.getEjbType() != EJB_TYPE_ENTITY) {
            return null; // should never happen
        }

        // Same find-or-create lookup as getSession: an existing entity with this name is updated
        // in place.
        Entity entity = (Entity)EjbJarHelper.findOrCreateEjb(ejbJar != null ? EjbJarHelper.findOrCreateEnterpriseBeans(ejbJar) : beans, ejbState.getEjbName(),
                                                             EJB_TYPE_ENTITY);

        entity.setDisplayName(ejbState.getDisplayName());
        entity.setEjbClass(ejbState.getBeanClass());

        if (ejbState.isRemote()) {
            entity.setHome(ejbState.getHomeInterface());
            entity.setRemote(ejbState.getRemoteInterface());
        }
        if (ejbState.isLocal()) {
            entity.setLocalHome(ejbState.getLocalHomeInterface());
            entity.setLocal(ejbState.getLocalInterface());
        }

        // The use-basic flag picks which of the two key classes goes into the descriptor.
        if (ejbState.getUseBasicPrimaryKey()) {
           entity.setPrimKeyClass(ejbState.getBasicPrimaryKey());
        }
        else {
           entity.setPrimKeyClass(ejbState.getCustomPrimaryKey());
        }


        String persistenceType = ejbState.getEntityPersistenceType();
        entity.setPersistenceType(persistenceType);
        // Always written as non-reentrant; the state has no choice for this.
        entity.setReentrant("false");

        // Only the exact value "Bean" takes the bean-managed branch; every other value, and a null
        // value would already fail on this call, follows the container-managed path.
        if (persistenceType.equals("Bean")) {
          entity.setDescription(EJBArb.getString(112));
        }
        else { // container-managed persistence
          boolean isCmp2x = EjbUtils.isEjb2x(ejbState.getEjbVersion());

          // For 2.x CMP the abstract schema name is the bean name, which the findAll EJB-QL built
          // below refers to.
          if (isCmp2x) {
            entity.setAbstractSchemaName(ejbState.getEjbName());
            entity.setCmpVersion("2.x");
          }

          entity.setDescription(EJBArb.getString(113));
          // Called for every container-managed entity, but for 1.x it adds nothing.
          _addFindAllQuery(entity, isCmp2x);
        }

        maybeAddEnvEntries(entity, ejbState);
        return entity;
    }

    /**
     * Whole ejb-jar variant; the beans argument of the private overload is ignored.
     */
    public static MessageDriven getMessageDriven(EjbJar files, NewEjbState ejbState) {
        return getMessageDriven(files, null, ejbState);
    }


    /**
     * Enterprise-beans variant; the ejb-jar argument of the private overload is null.
     */
    public static MessageDriven getMessageDriven(EnterpriseBeans beans, NewEjbState ejbState) {
        return getMessageDriven(null, beans, ejbState);
    }


    private static MessageDriven getMessageDriven(EjbJar ejbJar, EnterpriseBeans beans,
                                    NewEjbState ejbState) {

        // Answers null for any bean type other than message-driven.
        if (ejbState.getEjbType() != EJB_TYPE_MESSAGE_DRIVEN) {
            return null; // should never happen
        }
        // A message-driven entry with the same name is reused and overwritten, otherwise one is
        // created.
        MessageDriven messageDriven = (MessageDriven)EjbJarHelper.findOrCreateEjb(ejbJar != null ? EjbJarHelper.findOrCreateEnterpriseBeans(ejbJar) : beans, ejbState.getEjbName(),
                                                             EJB_TYPE_MESSAGE_DRIVEN);

        messageDriven.setDisplayName(ejbState.getDisplayName());
        messageDriven.setEjbClass(ejbState.getBeanClass());
        messageDriven.setTransactionType(ejbState.getMessageTransactionType());
        messageDriven.setAcknowledgeMode(ejbState.getMessageAcknowledgeMode());
        messageDriven.setDescription(EJBArb.getString(558));
        
        maybeAddEnvEntries(messageDriven, ejbState);
        return messageDriven;
    }

  /** add a findAll query for CMP 2.x unless the entity already has one */
  private static void _addFindAllQuery(Entity entity, boolean isCmp2x) {
    // Any existing query whose method is named findAll stops the method, so calling it again on
    // the same entity never adds a second one.
    ElementList queries = entity.getQueries();
    for (Iterator iter = queries.iterator(); iter.hasNext(); ) {
      Query query = (Query) iter.next();
      QueryMethod queryMethod = query.getQueryMethod();
      if (queryMethod != null) {
        String methodName = queryMethod.getMethodName();
        if ("findAll".equals(methodName)) {
          // we have already a query called findAll
          return;
        }
      }
    }
    // For CMP 1.x no query is created at all.
    if (isCmp2x) {
      // for CMP 2.x we need to create a ejb-ql for our findAll query
      Query query = entity.createQuery();
      queries.add(query);
      // A method-params element with no parameters is added, describing a findAll that takes no
      // arguments.
      QueryMethod queryMethod = query.getOrCreateQueryMethod();
      queryMethod.setMethodName("findAll");
      queryMethod.getOrCreateMethodParams();
      // For an entity named Dept the query reads select object(o) from Dept o.
      query.setEjbQl("select object(o) from " +
                     entity.getEjbName() + " o");
    }
  }

    /**
     * Copies the state's environment entries onto the bean. A null or empty list leaves the bean
     * unchanged; entries are appended without checking for ones already present, so a second call
     * on the same bean adds them again.
     */
    private static void maybeAddEnvEntries(Ejb ejb,
                                           NewEjbState ejbState) {
        List envEnts = ejbState.getEnvEntries();
        if (envEnts == null || envEnts.size() <= 0) {
            return;
        }

        ElementList envEntries = ejb.getEnvEntries();

        Iterator iter = envEnts.iterator();
        while (iter.hasNext()) {
            envEntries.add(iter.next());
        }
    }


    /**
     * Dispatches on the bean type to the matching deployment lookup; an unknown type gives null.
     */
    private static EjbDeployment getEjbDeployment(oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans beans,
                                          NewEjbState ejbState) {

        switch (ejbState.getEjbType()) {
        case EJB_TYPE_SESSION:
            return getSessionDeployment(beans, ejbState);
        case EJB_TYPE_ENTITY:
            return getEntityDeployment(beans, ejbState);
        case EJB_TYPE_MESSAGE_DRIVEN:
            return getMessageDrivenDeployment(beans, ejbState);
        default:
            return null; // should never happen
        }
    }

    /**
     * Finds or creates the session deployment entry keyed by bean name and type; nothing else in
     * it is set here.
     */
    public static SessionDeployment getSessionDeployment(oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans beans,
                                                  NewEjbState ejbState) {
        if (ejbState.getEjbType() != EJB_TYPE_SESSION) {
            return null; // should never happen
        }

        SessionDeployment sessionDeployment =
            (SessionDeployment)
            OrionEjbJarHelper.findOrCreateEjbDeployment(beans,
                                                        ejbState.getEjbName(),
                                                        EJB_TYPE_SESSION);



        return sessionDeployment;
    }


    /**
     * Finds or creates the entity deployment entry by bean name; null for any non-entity state.
     */
    public static EntityDeployment getEntityDeployment(oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans beans,
                                                NewEjbState ejbState) {
        if (ejbState.getEjbType() != EJB_TYPE_ENTITY) {
            return null; // should never happen
        }

        EntityDeployment entityDeployment =

            (EntityDeployment)
            OrionEjbJarHelper.findOrCreateEjbDeployment(beans,
                                                        ejbState.getEjbName(),
                                                        EJB_TYPE_ENTITY);

            return entityDeployment;
    }

    /**
     * Finds or creates the message-driven deployment entry by bean name; null for any other bean
     * type.
     */
    public static MessageDrivenDeployment getMessageDrivenDeployment(oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans beans,
                                                NewEjbState ejbState) {
        if (ejbState.getEjbType() != EJB_TYPE_MESSAGE_DRIVEN) {
            return null; // should never happen
        }

        MessageDrivenDeployment messageDrivenDeployment =

            (MessageDrivenDeployment)
            OrionEjbJarHelper.findOrCreateEjbDeployment(beans,
                                                        ejbState.getEjbName(),
                                                        EJB_TYPE_MESSAGE_DRIVEN);

            return messageDrivenDeployment;
    }
}
