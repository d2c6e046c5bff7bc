package oracle.jdevimpl.webservices;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A class published as a J2EE web service, the project opened again from disk: the service's
 * Regenerate Web Service from WSDL writes its interface from the WSDL; on a WSDL that is not
 * well-formed it shows the reason.
 */
@ExtendWith(UserProject.class)
class RegenerateFromWsdlWindowTest
{
  @TempDir
  File dir;

  @Test
  void regeneratesFromTheWsdlAndShowsWhyABrokenOneFails() throws Exception
  {
    UserProject project = UserProject.open(dir, "Regens", "src/calc/Calc.java", ServiceFilesWindowTest.CALC);
    popupMenu(rightClick(project.row("Calc.java")), WebServicesArb.getString(32));
    press(windowShowing("J2EE 1.4"), "J2EE 1.4");
    Window wizard = windowShowing("Finish");
    press(wizard, "Finish");
    closed(wizard);
    path(project.row("WebServices.deploy"));
    ServiceFilesWindowTest.reopen(new File(dir, "Regens.jws"));

    File sei = project.file("src/calc/CalcWebService.java");
    popupMenu(rightClick(project.row("MyWebService1.jaxrpc")), "Regenerate Web Service from WSDL");
    press(windowShowing("Do you want to continue?"), "Yes"); // the mapping file is written again
    waitFor(() -> read(sei).contains("java.rmi.Remote"), "the interface generated from the WSDL");
    String text = read(sei);
    assertTrue(text.contains("twice(int") && text.contains("greet(java.lang.String"), text);

    File wsdl = project.file("public_html/WEB-INF/wsdl/MyWebService1.wsdl");
    Files.writeString(wsdl.toPath(), Files.readString(wsdl.toPath()).replace("</wsdl:definitions>", ""));
    popupMenu(rightClick(project.row("MyWebService1.jaxrpc")), "Regenerate Web Service from WSDL");
    press(windowShowing("Do you want to continue?"), "Yes");
    Window error = windowShowing("XML document structures must start and end within the same entity.");
    press(error, "OK");
    closed(error);
    waitFor(() -> java.util.Arrays.stream(Window.getWindows()).noneMatch(w -> w.isShowing() && w instanceof java.awt.Dialog
      && "Generation In Progress".equals(((java.awt.Dialog) w).getTitle())), "the progress dialog to close");
  }

  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }
}
