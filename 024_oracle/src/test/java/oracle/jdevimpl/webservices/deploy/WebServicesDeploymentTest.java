/*
 * Checks how WebServicesFolder turns publish models into JAX-RPC service models. The first test
 * loads the deployment add-in and creates a profile file. It fills the profile's folder from a
 * Java PublishModel and reads back the JAXRPCJavaModel's class, methods, scope, timeout and
 * endpoint. The second sets a PL/SQL SPPublishModel and then an empty PublishModel on a bare
 * folder, and checks the PL/SQL model and ProgramUnit parsing.
 */
package oracle.jdevimpl.webservices.deploy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.ide.model.XMLDataNode;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;
import oracle.jdeveloper.webservices.JAXRPCPlsqlModel;
import oracle.jdeveloper.webservices.util.ProgramUnit;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.wizard.publish.PublishModel;
import oracle.jdevimpl.webservices.wizard.publish.SPPublishModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WebServicesDeploymentTest
{
  @TempDir
  Path dir;

  /** The deploy add-in registers the profile type; a new profile holds the service made from the publish model. */
  @Test
  void profileHoldsTheServicePublishedFromAClass() throws Exception
  {
    IdeTestStart.start();
    // The add-in is loaded and processed before newDeploymentProfile, which is given the
    // WebServicesFolder class as the profile type.
    Deployment.loadDeployAddin(WebServicesDeploymentAddin.class.getName());
    Deployment.processLoad();

    Node node = Deployment.newDeploymentProfile(WebServicesFolder.class,
      URLFactory.newFileURL(dir.resolve("calc.deploy").toFile()));
    assertTrue(Files.exists(dir.resolve("calc.deploy")));
    // The profile node is an XMLDataNode, and its data is the folder that the model is set on.
    WebServicesFolder folder = (WebServicesFolder) ((XMLDataNode) node).getData();

    PublishModel publish = new PublishModel();
    publish.setDeployPlatform(4);
    publish.setWebServiceURI("Calc");
    publish.setTargetNamespace("urn:calc");
    publish.setSOAPServletURL("http://localhost:8888/calc/Calc");
    publish.setQualifiedClassName("calc.Calc");
    publish.setSelectedInterfaces(Arrays.asList("add(int, int) : int", "neg(int) : int"));
    publish.setScope(0);
    // The timeout is given as the string "60" and read back from the service as the int 60.
    publish.setTimeout("60");
    folder.setModel(publish);

    JAXRPCJavaModel service = (JAXRPCJavaModel) folder.getJAXRPCModel();
    assertEquals("Calc", folder.getShortLabel());
    assertEquals("calc.Calc", service.getClassName());
    // the published methods come in reverse order of the selection; application scope (0) is the JAX-RPC model's 2
    assertEquals("[neg(int) : int, add(int, int) : int]", service.getUntaggedMethodsPublished().toString());
    assertEquals(2, service.getScope());
    assertEquals(60, service.getTimeout());
    assertEquals("http://localhost:8888/calc/Calc", service.getEndpoint().toExternalForm());
  }

  /** A folder's service is made once; a PL/SQL publish model's program units are read from their signatures. */
  @Test
  void serviceIsMadeOnceAndProgramUnitsAreParsed()
  {
    WebServicesFolder folder = new WebServicesFolder();
    SPPublishModel sp = new SPPublishModel();
    sp.setWebServiceURI("Emp");
    sp.setSOAPServletURL("http://localhost:8888/emp/Emp");
    sp.setDatabasePackage("EMP_PKG");
    sp.setToPublish(Arrays.asList("GET_SAL(IN NUMBER) : NUMBER", "RAISE(IN OUT NUMBER, NUMBER)"));
    folder.setSPModel(sp);
    // The empty PublishModel is set after the PL/SQL one, yet getJAXRPCModel still returns the
    // PL/SQL model with EMP_PKG.
    folder.setModel(new PublishModel());

    JAXRPCPlsqlModel service = (JAXRPCPlsqlModel) folder.getJAXRPCModel();
    assertEquals("EMP_PKG", service.getDBPackage());
    // Index 1 is RAISE, the second signature given. Its second parameter had no mode and comes
    // back as "IN NUMBER", and with no " : type" part its return is null.
    ProgramUnit raise = (ProgramUnit) service.getUnitsPublished().get(1);
    assertEquals("RAISE(IN OUT NUMBER, IN NUMBER)", raise.toString());
    assertNull(raise.getReturn());
    // A signature without the " : " separator before the return type parses to null.
    assertNull(ProgramUnit.parse("GET_SAL(IN NUMBER) NUMBER"));
  }
}
