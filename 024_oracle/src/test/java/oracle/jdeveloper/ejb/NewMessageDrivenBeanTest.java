/*
 * Generates a message-driven bean into a new project and checks the generated bean class and its
 * ejb-jar.xml entry. Project setup follows the other generator tests: start the IDE, create src,
 * register it as the Java content root and wrap the project in a Context. Only the bean class is
 * named on the state; no interfaces are set, unlike the session and entity tests.
 */
package oracle.jdeveloper.ejb;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A new message-driven bean: its class and its ejb-jar.xml entry. */
class NewMessageDrivenBeanTest
{
  @TempDir
  Path dir;

  @Test
  void generatesAMessageDrivenBeanAndItsDescriptorEntry() throws Exception
  {
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("shop/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop/shop.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(src.toFile()));
    Context context = new Context(null, project);

    NewEjbState state = EjbAppManager.createNewEjbState(context);
    state.setEjbName("OrderListener");
    // The type code and version are passed as they are; the class and descriptor checks below show
    // what they produce.
    state.setEjbType(4);
    state.setEjbVersion(EjbUtils.getEjbVersion(3));
    state.setBeanClass("shop.OrderListenerBean");
    state.setMessageTransactionType("Container");
    // The transaction type and messaging type set here are looked for verbatim in the descriptor
    // below.
    state.setMessagingType("javax.jms.MessageListener");
    assertTrue(new EjbGenerator(context, state).saveToParent(null));

    String bean = Files.readString(src.resolve("shop/OrderListenerBean.java"));
    assertTrue(bean.contains("implements MessageDrivenBean") && bean.contains("setMessageDrivenContext("), bean);
    // All whitespace is stripped so that the nested-element check does not depend on indentation;
    // for example "<message-driven>\n  <description>" becomes "<message-driven><description>". The
    // description text loses its space too, which is why the check reads "Message-DrivenBean".
    String ejbJar = Files.readString(src.resolve("META-INF/ejb-jar.xml")).replaceAll("\\s", "");
    assertTrue(ejbJar.contains("<message-driven><description>Message-DrivenBean</description><ejb-name>OrderListener</ejb-name><ejb-class>shop.OrderListenerBean"
               + "</ejb-class>"), ejbJar);
    // an EJB 2.1 bean: its messaging type and its transaction type
    assertTrue(ejbJar.contains("<messaging-type>javax.jms.MessageListener</messaging-type>"), ejbJar);
    assertTrue(ejbJar.contains("<transaction-type>Container</transaction-type>"), ejbJar);
  }
}
