/*
 * Builds the EJB 3.0 session-facade generator offered for a project. isEnabledImpl allows it only
 * when the project's EJB module holds an entity engine. getEntities reads the existing session
 * engine from the namespace. It then returns a pseudo-entity for the core merge, persist, refresh
 * and remove builders, followed by one entry per entity bean whose builders come from its
 * named-query annotations. generateFacade sets up the entity-manager handling, either on that
 * existing bean or through a new SessionFacade30, and then hands over to the superclass.
 * getEntities must run before generateFacade, because it is the only place
 * `_existingSessionEngine` is assigned.
 */
package oracle.jdevimpl.ejb.facade.ejb30;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdevimpl.ejb.codegen.SessionFacade30Options;
import oracle.jdevimpl.ejb.engine.SessionFacade30;
import oracle.jdevimpl.ejb.facade.EntityBuilder;
import oracle.jdevimpl.ejb.facade.MethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeHelper;

class Ejb30SessionFacadeBuilder extends SessionFacadeBuilder {
    private final Project _project;
    /**
     * Created in generateFacade and read by getEntityManagerLookupStmt.
     */
    private SessionFacade30 _sessionFacade30;
    /**
     * Stays null when the namespace names no existing session bean, which sends generateFacade
     * down its new-bean branch.
     */
    private SessionEngine _existingSessionEngine;

    /**
     * Reassigned at the start of every generateFacade call from the session's bean engine;
     * package-visible.
     */
    ClassEngine beanEngine;
    SourceFile srcFile;
    SourceClass srcClass;
    SourceFactory factory;
    
    public Ejb30SessionFacadeBuilder(Project project) {
        _project = project;
    }

    /**
     * Returns true at the first EntityEngine found; a null or empty engine collection, or one
     * without entities, gives false.
     */
    protected boolean isEnabledImpl() {
        final EjbModuleEngine eme = EjbAppManager.getEjbModuleEngine(_project);
        final Collection ejbEngines = eme.getEjbEngines();

        if (ejbEngines != null) {
            Iterator iter = ejbEngines.iterator();

            while (iter.hasNext()) {
                Object ejbEngine = iter.next();
                if (ejbEngine instanceof EntityEngine) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The transaction is opened on the bean's source file before anything is generated. On an
     * exception only the module engine's transaction is rolled back, the error is shown and
     * super.generateFacade does not run.
     */
    public void generateFacade(SessionEngine sessionEngine, Namespace n) {
        EngineUtils.openTransaction(sessionEngine.getBeanEngine().getSourceFile());
        beanEngine = sessionEngine.getBeanEngine();
        srcFile = beanEngine.getSourceFile();
        srcClass = beanEngine.getSourceClass();
        factory = beanEngine.getFactory();

        try {
            // A non-null value means the facade methods are being added to a session bean that
            // already exists.
            if (_existingSessionEngine != null) {
                // Does the existing session bean contain a getEntityManager() method?
                MethodBuilder getEM =
                    new Ejb30GetEntityManagerMethodBuilder(_existingSessionEngine);

                // exists() yields a Boolean, so comparing with Boolean.TRUE treats a null answer
                // the same as false.
                if (Boolean.TRUE.equals(getEM.exists())) {
                    // Do not field inject the entity manager if it exists
                    SessionFacade30Options.setFieldInjectEntityManager(n, false);
                } else {
                    // A getEntityManager() method does not exist, set n to true
                    // so that we add one to the existing bean (field injection)
                    SessionFacade30Options.setFieldInjectEntityManager(n, true);
                    // Does the existing session bean contain an injectEntityManager
                    // method?
                    MethodBuilder injectEM =
                        new Ejb30InjectEntityManagerMethodBuilder(_existingSessionEngine);

                    // The inject method is generated only when the existing bean lacks it, so a
                    // repeated run does not add a duplicate.
                    if (!Boolean.TRUE.equals(injectEM.exists())) {
                        injectEM.generate(this, sessionEngine, n);
                    }
                }

                // Unlike the new-bean branch, this one does not call generateSessionFacadeMethods.
                _sessionFacade30 = new SessionFacade30(sessionEngine, n);
            } else {
                _sessionFacade30 = new SessionFacade30(sessionEngine, n);
                _sessionFacade30.generateSessionFacadeMethods();
            }
        } catch (Exception e) { //NOPMD
            EjbModuleEngine ejbModuleEngine;
            // The module engine is fetched inside the condition so that it is null-checked before
            // rollbackTrans is called.
            if (sessionEngine!= null && (ejbModuleEngine = sessionEngine.getEjbModuleEngine()) != null) {      
                ejbModuleEngine.rollbackTrans();
            }
            EjbUtils.messageBox(e.toString(), -1, 0);
            return;
        }

        // Reached only when the generation above succeeded.
        super.generateFacade(sessionEngine, n);
    }

    /**
     * Has a side effect: it sets `_existingSessionEngine`, which the builders created here and
     * generateFacade later read.
     */
    protected List getEntities(Namespace n) {
        List entities = new ArrayList();

        _existingSessionEngine = SessionFacadeHelper.getSessionEngine(n);
        // The pseudo-entity is always first, so the list is never empty, even when the module has
        // no EJBs.
        entities.add(createPseudoEntityBuilder());

        // The project comes from the namespace through CmpProperties, not from the project given
        // to the constructor.
        final EjbModuleEngine eme = EjbAppManager.getEjbModuleEngine(CmpProperties.getProject(n));
        final Collection ejbEngines = eme.getEjbEngines();

        if (ejbEngines != null) {
            Iterator iter = ejbEngines.iterator();

            while (iter.hasNext()) {
                // The cast assumes every element of the collection is an EjbEngine.
                EjbEngine ejbEngine = (EjbEngine)iter.next();

                // 2 is the entity bean type
                if (ejbEngine.getEjbType() == 2) {
                    final EntityEngine entityEngine = (EntityEngine)ejbEngine;
                    final EntityBuilder entityBuilder = createEntityBuilder(entityEngine);

                    entities.add(entityBuilder);
                }
            }

            return entities;
        }

        return entities;
    }

    /**
     * Method builders are constructed on each getMethodBuilders call, using whatever
     * `_existingSessionEngine` holds at that moment.
     */
    private EntityBuilder createPseudoEntityBuilder() {
        return new EntityBuilder() {
            public String getLabel() {
                return "<Core Facade Methods>";
            }

            public List getMethodBuilders() {
                List methodBuilders = new ArrayList();
                methodBuilders.add(new Ejb30MergeEntityMethodBuilder(_existingSessionEngine));
                methodBuilders.add(new Ejb30PersistMethodBuilder(_existingSessionEngine));
                methodBuilders.add(new Ejb30RefreshEntityMethodBuilder(_existingSessionEngine));

                methodBuilders.add(new Ejb30RemoveEntityMethodBuilder(_existingSessionEngine));

                return methodBuilders;
            }
        };
    }

    private EntityBuilder createEntityBuilder(final EntityEngine entityEngine) {
        return new EntityBuilder() {
            public String getLabel() {
                // For an EJB named "Dept" whose bean is "DeptBean", the label is "Dept
                // (DeptBean)".
                return new StringBuffer().append(entityEngine.getEjbName()).append(" (").append(entityEngine.getBean()).append(")").toString();
            }

            public List getMethodBuilders() {
                List methodBuilders = new ArrayList();
                addNamedQueryMethodBuilders(entityEngine, methodBuilders);                        
                return methodBuilders;
            }
        };
    }
    
    /**
     * Both annotations are checked, so a class carrying NamedQueries and NamedQuery gets builders
     * from both, with the NamedQueries entries first. An exception at any step stops collection,
     * while builders already added stay in the list.
     */
    private void addNamedQueryMethodBuilders(EntityEngine entityEngine,
                                             List methodBuilders) {
        final ClassEngine beanEngine = entityEngine.getBeanEngine();
        final JavaClass javaClass = beanEngine.getJavaClass();

        try {
            JavaAnnotation namedQueries =
                javaClass.getAnnotation(entityEngine.getJavaManager().getClass("javax.persistence.NamedQueries"));
            if (namedQueries != null) {
                // The "value" component is cast to Object[] and each element to JavaAnnotation. A
                // query missing "name" or "query" throws on toString, which ends the loop through
                // the catch below.
                Object[] values = (Object[])namedQueries.getComponents().get("value");
                for (int i = 0; i < values.length; i++) {
                    JavaAnnotation namedQuery = (JavaAnnotation)values[i];
                    Object name = namedQuery.getComponents().get("name");
                    Object queryString = namedQuery.getComponents().get("query");
                    methodBuilders.add(new Ejb30NamedQueryMethodBuilder(entityEngine, _existingSessionEngine, name.toString(),
                                                                        queryString.toString()));
                }
            }
            JavaAnnotation namedQuery =
                javaClass.getAnnotation(entityEngine.getJavaManager().getClass("javax.persistence.NamedQuery"));
            if (namedQuery != null) {
                Object name = namedQuery.getComponents().get("name");
                Object queryString = namedQuery.getComponents().get("query");
                methodBuilders.add(new Ejb30NamedQueryMethodBuilder(entityEngine, _existingSessionEngine, name.toString(),
                                                                    queryString.toString()));
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Depends on generateFacade having created `_sessionFacade30`; before that the field is null.
     */
    public String getEntityManagerLookupStmt() {
        return _sessionFacade30.getEntityManagerLookupStmt();
    }
}
