package oracle.jdevimpl.ejb.facade.ejb30;

import java.util.List;

import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdevimpl.ejb.facade.AbstractPersistMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

/**
 * A specialization of {@link AbstractPersistMethodBuilder} for generating
 * the <code>persist(Object)</code> operation for an EJB 3.0 rich client
 * session facade.
 */
class Ejb30PersistMethodBuilder
    extends AbstractPersistMethodBuilder {
    Ejb30PersistMethodBuilder(SessionEngine existingSessionEngine) {
        super(existingSessionEngine);
    }

    protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder,
                                SessionEngine sessionEngine, Namespace namespace) {
        Ejb30SessionFacadeBuilder esfb =
            (Ejb30SessionFacadeBuilder)sessionFacadeBuilder;
        // The body persists the argument and then returns the same instance.
        SourceBlock srcBlock = esfb.factory.createBlock();
        List elems = srcBlock.getCodeElements();

        // The signature from the base class must name its parameter entity, since both statements
        // refer to it by that name.
        String entityField = "entity"; // How convenient!

        // First, fetch the EntityManager and persist the Entity.
        elems.add(esfb.factory.
                  createStatement(esfb.getEntityManagerLookupStmt() +
                                  ".persist(" +
                                  entityField +
                                  ");"));


        // Then, return the Entity as the return parameter.
        elems.add(esfb.factory.
                      createStatement("return " + entityField + ';'));


        // The signature comes from the base class, and the block above becomes its body.
        EjbMethodInfo emi = getEjbMethodInfo();

        esfb.srcClass.getSourceMethods().
            add(emi.createSourceMethod(esfb.srcFile, srcBlock));
    }
}
