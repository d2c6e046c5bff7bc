/*
 * Generates the remove method on an EJB 3.0 session facade. When the namespace options say the
 * entity manager is not field-injected, the body first declares a final local em initialized from
 * getEntityManager(). In both cases it then merges the passed entity and removes the merged
 * instance. The signature comes from the inherited method info and must name its parameter entity.
 */
package oracle.jdevimpl.ejb.facade.ejb30;

import java.lang.reflect.Modifier;
import java.util.List;

import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdevimpl.ejb.codegen.SessionFacade30Options;
import oracle.jdevimpl.ejb.facade.AbstractRemoveMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

/**
 * A specialization of {@link AbstractRemoveMethodBuilder} for generating
 * the <code>remove(Object)</code> operation for an EJB 3.0 rich client
 * session facade.
 */
class Ejb30RemoveEntityMethodBuilder
    extends AbstractRemoveMethodBuilder {
    Ejb30RemoveEntityMethodBuilder(SessionEngine existingSessionEngine) {
        super(existingSessionEngine);
    }

    protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder,
                                SessionEngine sessionEngine, Namespace namespace) {
        Ejb30SessionFacadeBuilder esfb =
            (Ejb30SessionFacadeBuilder)sessionFacadeBuilder;
        SourceBlock srcBlock = esfb.factory.createBlock();
        List elems = srcBlock.getCodeElements();

        // Generate {em} object fetch into a local variable.
        if (!SessionFacade30Options.getFieldInjectEntityManager(namespace))
            elems.add(esfb.factory.
                      createLocalVariableDeclaration(Modifier.FINAL, esfb.factory.createType("javax.persistence.EntityManager"),
                                                     "em",
                                                     esfb.factory.createExpression("getEntityManager()")));

        // remove is applied to the managed instance that merge returns, since JPA remove rejects
        // detached entities; when field injection is on, no local is declared and em is used by
        // that name.
        elems.add(esfb.factory.
                  createStatement("em.remove(em.merge(entity));"));

        EjbMethodInfo emi = getEjbMethodInfo();

        esfb.srcClass.getSourceMethods().
            add(emi.createSourceMethod(esfb.srcFile, srcBlock));
    }
}
