package oracle.jdeveloper.webservices.model.jms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Publishes a JMS queue as a web service, as the JMS wizard does on Finish.
 */
class JMSWebServiceTest
{
  @TempDir
  Path dir;

  private Project project(String name) throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve(name));
    Files.createDirectories(projectDir.resolve("src"));
    Files.createDirectories(projectDir.resolve("public_html"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve(name + ".jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(URLFactory.newDirURL(projectDir.resolve("src").toFile())));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Ide.setActiveProject(project);
    return project;
  }

  private static Map config(Project project)
  {
    Map config = new HashMap();
    config.put("OPEN_FILES", Boolean.FALSE);
    config.put("SOURCE_PATH", PathsConfiguration.getInstance(project).getProjectSourcePath().asArray()[0]);
    config.put("GENERATOR_UI", new GeneratorUI(false, false, null));
    return config;
  }

  @Test
  void aQueueWithSendAndReceiveIsPublishedWithBothOperations() throws Exception
  {
    Project project = project("orders");
    JMSWebService svc = new JMSWebService();
    svc.beginEdit();
    svc.setURI(new URI("OrderQueue"));
    svc.setPackage("orders");
    JMSPortType pt = svc.getDefaultPortType();
    JMSSendOperation send = new JMSSendOperation();
    send.setConnectionFactory("jms/QueueConnectionFactory");
    send.setDestination("jms/OrderQueue");
    pt.setSendOperation(send);
    JMSReceiveOperation receive = new JMSReceiveOperation();
    receive.setConnectionFactory("jms/QueueConnectionFactory");
    receive.setDestination("jms/OrderQueue");
    pt.setReceiveOperation(receive);
    svc.saveEdit(config(project), null);

    assertTrue(URLFileSystem.exists(svc.getWSDLFile()), String.valueOf(svc.getWSDLFile()));
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    reader.setFeature("javax.wsdl.verbose", false);
    Definition wsdl = reader.readWSDL(svc.getWSDLFile().toExternalForm());
    Set operations = new TreeSet();
    for (Object p : wsdl.getPortTypes().values())
      for (Object op : ((javax.wsdl.PortType) p).getOperations())
        operations.add(((Operation) op).getName());
    assertEquals(Set.of("receive", "send"), operations);
    assertTrue(URLFileSystem.exists(svc.getWebservicesXMLFile()));
  }

  @Test
  void aReplyToQueueMustDifferFromTheSendQueue() throws Exception
  {
    project("replies");
    JMSWebService svc = new JMSWebService();
    svc.beginEdit();
    svc.setURI(new URI("Requests"));
    JMSSendOperation send = new JMSSendOperation();
    send.setConnectionFactory("jms/QCF");
    send.setDestination("jms/Requests");
    JMSBaseOperation replyTo = new JMSBaseOperation("replyTo");
    replyTo.setConnectionFactory("jms/QCF2");
    replyTo.setDestination("jms/Requests");
    send.setReplyTo(replyTo);
    svc.getDefaultPortType().setSendOperation(send);
    WebServiceException ex = org.junit.jupiter.api.Assertions.assertThrows(WebServiceException.class,
      () -> svc.validate(null, false));
    assertTrue(java.util.Arrays.asList(ex.getAllMessages()).contains(
      oracle.jdeveloper.webservices.model.res.ModelArb.getString(207)), java.util.Arrays.asList(ex.getAllMessages()).toString());
  }
}
