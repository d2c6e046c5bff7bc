/*
 * Builds the public create method for one entity on an EJB 3.0 session facade. getMethodInfoImpl
 * derives the signature: the name is "create" plus the entity's short class name, the return type
 * is the entity bean class, and there is one parameter for each entity field that is not a
 * collection. generateImpl then emits a body that constructs the entity, calls a setter for each
 * of those same fields, persists it through the facade's entity manager lookup statement and
 * returns it, and adds the method to the facade class. Both methods expand field types and skip
 * collections in the same way, so the parameters and the setter calls line up by field name.
 */
package oracle.jdevimpl.ejb.facade.ejb30;

import java.beans.Introspector;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.ejb.EjbFieldInfo;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.ejb.facade.AbstractMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

/**
 * Generator for the create&lt;Entity&gt; method on an EJB 3.0 Session Facade
 * which delegates to an {@link EntityEngine}.
 */
class Ejb30CreateMethodBuilder
  extends AbstractMethodBuilder {
    /**
     * Keeps the entity engine whose bean class and fields shape both the signature and the body;
     * the session engine goes to the superclass.
     */
    Ejb30CreateMethodBuilder(EntityEngine entityEngine,
                             SessionEngine existingSessionEngine) {
        super(existingSessionEngine);
        _entityEngine = entityEngine;
    }

    protected EjbMethodInfo getMethodInfoImpl() {
        // For a bean whose short name is Dept, the generated method is createDept, returning the
        // bean type.
        String beanShortName = EngineUtils.getShortName(_entityEngine.getBean());
        EjbMethodInfo emi = new EjbMethodInfo();
        emi.name = "create" + beanShortName;
        emi.type = _entityEngine.getBean();
        emi.modifiers = Modifier.PUBLIC;
        emi.setClassMask(11);
        emi.setEjbMethodType(1);

        EjbFieldInfo[] efis = _entityEngine.getFields();
        // A null or empty field array yields a create method with no parameters.
        if (efis != null && efis.length > 0) {
            JavaManager javaManager = _entityEngine.getJavaManager();
            SourceFile entitySrcFile =
                _entityEngine.getBeanEngine().getSourceFile();
            for (int i = 0; i < efis.length; ++i) {
                // The field's declared type text is expanded against the entity source when that
                // file is available, and is used unchanged otherwise.
                String type =
                    entitySrcFile != null ? EngineUtils.expandType(entitySrcFile, efis[i].type) :
                    efis[i].type;
                // Collection-typed fields are left out here, and the matching test in generateImpl
                // leaves them unset in the body as well.
                if (!EngineUtils.isCollection(javaManager, type))
                    emi.addParameter(type, efis[i].name);
            }
        }
        return emi;
    }

    protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder,
                                SessionEngine sessionEngine, Namespace namespace) {
        Ejb30SessionFacadeBuilder esfb =
            (Ejb30SessionFacadeBuilder)sessionFacadeBuilder;
        // Statements are appended in order: declaration, setters, persist, return; the later ones
        // all use the local variable declared first.
        SourceBlock srcBlock = esfb.factory.createBlock();
        List elems = srcBlock.getCodeElements();

        // Four-step process:

        // First, instantiate an instance of the Entity.
        String entityClass = _entityEngine.getBean();
        // The import is added before the name is shortened, so the short name used in the
        // generated code resolves.
        EngineUtils.addImport(entityClass, esfb.srcFile);
        entityClass = EngineUtils.getShortName(entityClass);
        EjbFieldInfo[] efis = _entityEngine.getFields();
        // Introspector.decapitalize turns Dept into dept, but leaves a name whose first two
        // letters are capitals, such as URL, unchanged.
        String entityField = Introspector.decapitalize(entityClass);
        if (efis != null && efis.length > 0) {
            // Now, check for potential conflicts between entity
            // instance variable and parameter names.  If so, stick
            // an underscore in front of the instance variable name.
            Set paramSet = new HashSet();
            for (int i = 0; i < efis.length; ++i)
                paramSet.add(efis[i].name);
            // Underscores are prepended until the local no longer matches any field name, so with
            // fields dept and _dept the local becomes __dept.
            while (paramSet.contains(entityField))
                entityField = '_' + entityField;
        }
        // The generated code calls the no-argument constructor, so it compiles only if the entity
        // class has an accessible one.
        elems.add(esfb.factory.
                      createLocalVariableDeclaration(Modifier.FINAL,
                                                     esfb.factory.
                                                         createType(entityClass),
                                                     entityField,
                                                     esfb.factory.
                                                         createExpression("new " +
                                                                          entityClass +
                                                                          "()")));

        // Second, assign each of the non-collection properties on the
        // Entity using the setter methods on the Entity class.
        if (efis != null && efis.length > 0) {
            JavaManager javaManager = sessionEngine.getJavaManager();
            SourceFile entitySrcFile =
                _entityEngine.getBeanEngine().getSourceFile();
            for (int i = 0; i < efis.length; ++i) {
                String type =
                    entitySrcFile != null ? EngineUtils.expandType(entitySrcFile, efis[i].type) :
                    efis[i].type;
                if (!EngineUtils.isCollection(javaManager, type)) {
                    final boolean USE_FIELD_PERSISTENCE = false;

                    if (!USE_FIELD_PERSISTENCE) {
                        // For a field called name this emits dept.setName(name); the argument is
                        // the parameter that getMethodInfoImpl added under the same field name.
                        elems.add(esfb.factory.
                            createStatement(entityField +
                                            ".set" + EngineUtils.capitalize(efis[i].name) +
                                            '(' + efis[i].name + ");"));
                    }
                }
            }
        }

        // Third, fetch the EntityManager and persist the Entity.
        elems.add(esfb.factory.
                  createStatement(esfb.getEntityManagerLookupStmt() +
                                  ".persist(" +
                                  entityField +
                                  ");"));


        // Lastly, return the Entity as the return parameter.
        elems.add(esfb.factory.
                      createStatement("return " + entityField + ';'));


        // The signature comes from the inherited method info, and the new body is attached to it.
        EjbMethodInfo emi = getEjbMethodInfo();

        esfb.srcClass.getSourceMethods().
            add(emi.createSourceMethod(esfb.srcFile, srcBlock));
    }

    /**
     * Entity whose bean class and fields drive both the signature and the generated body.
     */
    private EntityEngine _entityEngine;
}
