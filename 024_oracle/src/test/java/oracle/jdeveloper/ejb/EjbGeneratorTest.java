/*
 * Reuses one NewEjbState for three beans, changing only name and type between calls, and adds a
 * session, an entity and a message-driven bean to the enterprise-beans list of a fresh ejb-jar
 * model. The names come back in the order the beans were added.
 */
package oracle.jdeveloper.ejb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarIO;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;

import org.junit.jupiter.api.Test;

/** Beans described by a NewEjbState are found or created in the given enterprise-beans list. */
class EjbGeneratorTest
{
  @Test
  void placesEachKindOfBeanInTheGivenList() throws Exception
  {
    NewEjbState state = new NewEjbState(null);
    EnterpriseBeans beans = ((EjbJar) new EjbJarIO().create(EjbJarIO.SYSTEM_ID_2_0)).getEnterpriseBeans();
    state.setEjbName("Cart");
    EjbGenerator.getSession(beans, state);
    state.setEjbName("Ledger");
    state.setEjbType(2);
    state.setEntityPersistenceType("Bean");
    EjbGenerator.getEntity(beans, state);
    state.setEjbName("Inbox");
    state.setEjbType(4);
    EjbGenerator.getMessageDriven(beans, state);
    assertArrayEquals(new String[] { "Cart", "Ledger", "Inbox" }, EjbJarHelper.getEjbNames(beans));
  }
}
