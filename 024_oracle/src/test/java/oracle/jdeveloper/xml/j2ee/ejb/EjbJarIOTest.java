/*
 * Builds an ejb-jar descriptor in memory through EjbJarIO, saves it to a temporary file and parses
 * it again with a fresh EjbJarIO. Each bean kind is then checked for its kind, list order and
 * values. The first case also shows that the minimum required descriptor version is worked out
 * from the loaded content: it falls from 2.0 to 1.1 once beans are removed from the live list. The
 * second case checks the order in which message-driven children are written and that the property
 * type comes back through the same getter.
 */
package oracle.jdeveloper.xml.j2ee.ejb;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.javatools.xml.bind.ElementList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Creating and editing ejb-jar.xml (session, entity and message-driven entries) through its model. */
class EjbJarIOTest
{
  /**
   * JUnit injects a new temporary directory for each test method, so both tests can write a file
   * named ejb-jar.xml without clashing.
   */
  @TempDir
  Path dir;

  @Test
  void beansOfEachKindAreWrittenAndReadBack() throws Exception
  {
    EjbJarIO io = new EjbJarIO();
    // The 2.0 system ID makes the new document carry the 2.0 DOCTYPE, and the saved text is
    // checked below for the matching public ID.
    EjbJar ejbJar = (EjbJar) io.create(EjbJarIO.SYSTEM_ID_2_0);
    EnterpriseBeans beans = ejbJar.getEnterpriseBeans();
    assertNotNull(beans, "create makes the enterprise-beans element");

    Session session = beans.createSession();
    session.setEjbName("Hello");
    session.setHome("demo.HelloHome");
    session.setRemote("demo.Hello");
    session.setEjbClass("demo.HelloBean");
    session.setSessionType("Stateless");
    session.setTransactionType("Container");
    // createSession only makes the bean element; adding it to getEjbs is what gets it written, and
    // the add order (session, entity, message-driven) is the order asserted after reload.
    beans.getEjbs().add(session);

    Entity entity = beans.createEntity();
    entity.setEjbName("Dept");
    entity.setLocalHome("demo.DeptLocalHome");
    entity.setLocal("demo.DeptLocal");
    entity.setEjbClass("demo.DeptBean");
    entity.setPersistenceType("Container");
    entity.setPrimKeyClass("java.lang.Long");
    entity.setReentrant("False");
    beans.getEjbs().add(entity);

    MessageDriven mdb = beans.createMessageDriven();
    mdb.setEjbName("Listener");
    mdb.setEjbClass("demo.ListenerBean");
    mdb.setTransactionType("Container");
    beans.getEjbs().add(mdb);

    File file = dir.resolve("ejb-jar.xml").toFile();
    // save writes the document this same io created, so it must come after create; it takes a URL,
    // not a File.
    io.save(file.toURI().toURL());
    String xml = Files.readString(file.toPath());
    assertTrue(xml.contains(EjbJarIO.PUBLIC_ID_2_0), xml);

    EjbJarIO reader = new EjbJarIO();
    // A second EjbJarIO is used so that the assertions depend on the parsed file, not on the
    // objects built above.
    EjbJar back = (EjbJar) reader.load(file.toURI().toURL());
    List ejbs = back.getEnterpriseBeans().getEjbs();
    assertEquals(3, ejbs.size());
    // type() gives the bean kind as one of the Ejb constants; the Java class of the first bean is
    // checked on its own two lines further down.
    assertEquals(Ejb.SESSION, ((Ejb) ejbs.get(0)).type());
    assertEquals(Ejb.ENTITY, ((Ejb) ejbs.get(1)).type());
    assertEquals(Ejb.MESSAGE_DRIVEN, ((Ejb) ejbs.get(2)).type());
    assertTrue(ejbs.get(0) instanceof Session);
    assertEquals("demo.HelloHome", ((Session) ejbs.get(0)).getHome());
    assertEquals("Dept", ((Entity) ejbs.get(1)).getEjbName());
    // message-driven beans and local interfaces need the 2.0 descriptor
    assertEquals(EjbJarIO.SYSTEM_ID_2_0, reader.getMinimumRequiredVersion());

    // Index 2 is removed before index 1 so that the first removal does not shift the entity. Only
    // the remote stateless session bean is left, and the version the reader reports drops to 1.1,
    // so the list returned by getEjbs is live.
    ejbs.remove(2);
    ejbs.remove(1);
    assertEquals(EjbJarIO.SYSTEM_ID_1_1, reader.getMinimumRequiredVersion());
  }

  @Test
  void aMessageDrivenBeanOfANewDescriptorIsWrittenInSchemaOrder() throws Exception
  {
    EjbJarIO io = new EjbJarIO();
    // No version is passed here; the order checks below hold for whatever version create picks.
    EjbJar ejbJar = (EjbJar) io.create(null);
    MessageDriven mdb = ejbJar.getEnterpriseBeans().createMessageDriven();
    mdb.setEjbName("Listener");
    mdb.setEjbClass("demo.ListenerBean");
    mdb.setTransactionType("Container");
    // This returns the activation-config to fill, but a property made by
    // createActivationConfigProperty still has to be added to its list, as the next lines do.
    ActivationConfig config = mdb.getOrCreateActivationConfig();
    ActivationConfigProperty property = config.createActivationConfigProperty();
    property.setActivationConfigPropertyName("destinationType");
    // The value set through setActivationConfigPropertyType is written as
    // activation-config-property-value, as the text check below shows, and the same getter returns
    // it after reload.
    property.setActivationConfigPropertyType("javax.jms.Queue");
    config.getActivationConfigProperties().add(property);
    mdb.setMessageDestinationLink("orders");
    mdb.setMessageDestinationType("javax.jms.Queue");
    ejbJar.getEnterpriseBeans().getEjbs().add(mdb);

    File file = dir.resolve("ejb-jar.xml").toFile();
    io.save(file.toURI().toURL());
    String xml = Files.readString(file.toPath());
    // The setters ran activation config first and destination type last, yet the file holds type,
    // then link, then activation-config, so the writer places children by schema order, not by
    // call order.
    assertTrue(xml.indexOf("<message-destination-type>") < xml.indexOf("<message-destination-link>")
               && xml.indexOf("<message-destination-link>") < xml.indexOf("<activation-config>"), xml);
    assertTrue(xml.contains("<activation-config-property-value>javax.jms.Queue</activation-config-property-value>"), xml);

    EjbJar back = (EjbJar) new EjbJarIO().load(file.toURI().toURL());
    // The only bean is cast straight to MessageDriven, so reading it back as another kind would
    // fail here with a ClassCastException.
    MessageDriven read = (MessageDriven) back.getEnterpriseBeans().getEjbs().get(0);
    ActivationConfigProperty readProperty =
      (ActivationConfigProperty) read.getActivationConfig().getActivationConfigProperties().get(0);
    assertEquals("javax.jms.Queue", readProperty.getActivationConfigPropertyType());
  }
}
