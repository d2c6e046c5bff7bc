package oracle.jdevimpl.webservices;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A class published as a J2EE web service: its .jaxrpc file holds the service's model and files,
 * so with the project opened again from disk Generate Web Service Proxy... on the WSDL writes a
 * proxy, whose .proxy file holds its model and files; opened again, the service's Go to WSDL
 * opens the WSDL and the proxy shows its files.
 */
@ExtendWith(UserProject.class)
class ServiceFilesWindowTest
{
  @TempDir
  File dir;

  static final String CALC = "package calc;\n\npublic class Calc\n{\n  public int twice(int n)\n  {\n    return 2 * n;\n  }\n\n"
    + "  public String greet(String name)\n  {\n    return \"Hello \" + name;\n  }\n}\n";

  @Test
  void serviceAndProxyFilesAreReadBackWhenTheProjectOpens() throws Exception
  {
    UserProject project = UserProject.open(dir, "Calcs", "src/calc/Calc.java", CALC);
    popupMenu(rightClick(project.row("Calc.java")), WebServicesArb.getString(WebServicesArb.FAST_CREATE_SERVICE));
    press(windowShowing("J2EE 1.4"), "J2EE 1.4");
    Window wizard = windowShowing("Finish");
    press(wizard, "Finish");
    closed(wizard);
    path(project.row("WebServices.deploy"));
    String service = project.read("src/calc/MyWebService1.jaxrpc");
    assertTrue(service.contains("calc.Calc") && service.contains("MyWebService1.wsdl"), service);

    File jws = new File(dir, "Calcs.jws");
    reopen(jws);
    popupMenu(rightClick(project.row("MyWebService1.wsdl")), "Generate Web Service Proxy...");
    Window endpoint = dialog(WebServicesArb.getString(WebServicesArb.SPECIFY_PORT_ENDPOINTS_TITLE));
    press(endpoint, "OK");
    closed(endpoint);
    path(project.row("MyWebService1Proxy.proxy", "MyWebService1SoapHttpStub.java"));
    String proxy = project.read("MyWebService1Proxy.proxy");
    assertTrue(proxy.contains("MyWebService1.wsdl") && proxy.contains("MyWebService1SoapHttpStub.java"), proxy);

    reopen(jws);
    path(project.row("MyWebService1Proxy.proxy", "MyWebService1SoapHttpStub.java"));
    popupMenu(rightClick(project.row("MyWebService1.jaxrpc")), "Go to WSDL");
    waitFor(() -> Ide.getMainWindow().getContext().getNode() != null
                  && "MyWebService1.wsdl".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the WSDL in the editor");
  }

  /** Closes the workspace (its nodes dropped from the IDE's memory) and opens it again from its file by File > Open, as a new start does. */
  static void reopen(File jws) throws Exception
  {
    onEdt(() -> {
      Workspace workspace = (Workspace) NodeFactory.find(URLFactory.newFileURL(jws));
      Ide.setActiveWorkspace((Workspace) Ide.getWorkspaces().getChildren().next());
      Ide.getWorkspaces().remove(workspace);
      String folder = URLFactory.newDirURL(jws.getParentFile()).toExternalForm();
      for (Node node : NodeFactory.getCachedNodeList())
        if (node.getURL() != null && node.getURL().toExternalForm().startsWith(folder))
          NodeFactory.uncache(node.getURL());
      UpdateMessage.fireStructureChanged(Ide.getWorkspaces());
      return null;
    });
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", jws.getPath());
    press(open, "Open");
    closed(open);
  }
}
