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
 * well-formed it shows the reason. A service made by File > New > Java Web Service from WSDL, the
 * project opened again: Regenerate Web Service from WSDL writes its interface from the changed WSDL.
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
    popupMenu(rightClick(project.row("Calc.java")), WebServicesArb.getString(WebServicesArb.FAST_CREATE_SERVICE));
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
    generationEnded();

    File wsdl = project.file("public_html/WEB-INF/wsdl/MyWebService1.wsdl");
    Files.writeString(wsdl.toPath(), Files.readString(wsdl.toPath()).replace("</wsdl:definitions>", ""));
    popupMenu(rightClick(project.row("MyWebService1.jaxrpc")), "Regenerate Web Service from WSDL");
    press(dialog("Confirm Overwrite Mapping File"), "Yes");
    Window sei2 = findWindow("Confirm Overwrite Service Endpoint Interface", 2000); // asked when the IDE holds the interface's source
    if (sei2 != null)
      press(sei2, "Yes");
    Window error = windowShowing("XML document structures must start and end within the same entity.");
    press(error, "OK");
    closed(error);
    generationEnded();
  }

  @Test
  void regeneratesAServiceMadeFromAWsdl() throws Exception
  {
    UserProject project = UserProject.open(dir, "Tops", "Calc.wsdl", ProxyBuildWindowTest.WSDL);
    menu("File", "New", GalleryArb.getString(GalleryArb.TD_WEB_SERVICE_ITEM_NAME));
    Window wizard = windowShowing("Next >");
    press(wizard, "Next >");
    fill(wizard, WebServicesArb.getString(WebServicesArb.WSDL_FILE_LOCATION).replace("&", ""), project.file("Calc.wsdl").getPath());
    press(wizard, "Next >");
    press(wizard, "Next >");
    press(wizard, "Finish");
    closed(wizard);
    waitFor(() -> read(project.file("Tops.jpr")).contains("WebServices.deploy"), "the project saved with the deployment profile");
    ServiceFilesWindowTest.reopen(new File(dir, "Tops.jws"));

    // the WSDL's greet operation renamed hello: the interface is generated again from it
    File wsdl = project.file("public_html/WEB-INF/wsdl/CalcService.wsdl");
    Files.writeString(wsdl.toPath(), Files.readString(wsdl.toPath()).replace("greet", "hello"));
    File sei = project.file("src/tops/Calc.java");
    popupMenu(rightClick(project.row("CalcService.jaxrpc")), "Regenerate Web Service from WSDL");
    press(dialog("Confirm Overwrite Mapping File"), "Yes");
    press(dialog("Confirm Overwrite Service Endpoint Interface"), "Yes");
    waitFor(() -> read(sei).contains("hello(java.lang.String"), "the interface generated from the WSDL");
    assertTrue(read(sei).contains("twice(int"), read(sei));
    generationEnded();
    assertTrue(project.read("src/tops/CalcService.jaxrpc").contains("twice"), project.read("src/tops/CalcService.jaxrpc"));
  }

  /** Waits for the generation's progress dialog to close: the generation has ended (Yes to a question to overwrite a file). */
  private static void generationEnded() throws Exception
  {
    waitFor(() -> {
      boolean running = false;
      for (Window w : Window.getWindows())
      {
        String title = w.isShowing() && w instanceof java.awt.Dialog ? String.valueOf(((java.awt.Dialog) w).getTitle()) : "";
        running |= title.equals("Generation In Progress");
        if (title.startsWith("Confirm Overwrite"))
          for (javax.swing.AbstractButton b : all(w, javax.swing.AbstractButton.class))
            if ("Yes".equals(b.getText()))
              javax.swing.SwingUtilities.invokeLater(b::doClick);
      }
      return !running;
    }, "the progress dialog to close");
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
