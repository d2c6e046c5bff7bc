/*
 * Writes a pair of deployment descriptors into ledger/META-INF, the standard ejb-jar.xml with the
 * beans Ledger and Journal and a server descriptor that maps Ledger's env entry and ejb reference.
 * It then imports them into a project opened by UserProject. The wizard is worked through
 * WindowUser by labels and button texts, and it is disposed in finally so a failing step leaves no
 * dialog behind. The result is read from the project's own server descriptor once waitFor sees
 * that file.
 */
package oracle.jdevimpl.ejb.ejbimport;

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
 * File > New > Import EJB Deployment Descriptor, one of its two beans chosen, the bean with an env-entry and an ejb-ref
 * that the server descriptor beside it maps: Finish copies the bean's env-entry-mapping and ejb-ref-mapping into the
 * project's server descriptor.
 */
@ExtendWith(UserProject.class)
class ImportServerMappingsWindowTest
{
  @TempDir
  File dir;

  @Test
  void importedBeanKeepsItsServerMappings() throws Exception
  {
    File metaInf = new File(dir, "ledger/META-INF");
    metaInf.mkdirs();
    Files.writeString(new File(metaInf, "ejb-jar.xml").toPath(),
      "<?xml version=\"1.0\"?>\n<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\"><enterprise-beans><session>"
      + "<ejb-name>Ledger</ejb-name><home>books.LedgerHome</home><remote>books.Ledger</remote><ejb-class>books.LedgerBean</ejb-class>"
      + "<session-type>Stateless</session-type><transaction-type>Container</transaction-type>"
      + "<env-entry><env-entry-name>maxLines</env-entry-name><env-entry-type>java.lang.Integer</env-entry-type></env-entry>"
      + "<ejb-ref><ejb-ref-name>ejb/Audit</ejb-ref-name><ejb-ref-type>Session</ejb-ref-type><home>books.AuditHome</home>"
      + "<remote>books.Audit</remote></ejb-ref></session><session><ejb-name>Journal</ejb-name><home>books.JournalHome</home>"
      + "<remote>books.Journal</remote><ejb-class>books.JournalBean</ejb-class><session-type>Stateless</session-type>"
      + "<transaction-type>Container</transaction-type></session></enterprise-beans></ejb-jar>\n");
    // The server descriptor sits beside ejb-jar.xml and maps only Ledger, maxLines to 250 and
    // ejb/Audit to the location AuditService, while Journal's deployment entry is empty.
    Files.writeString(new File(metaInf, "orion-ejb-jar.xml").toPath(),
      "<?xml version=\"1.0\"?>\n<orion-ejb-jar><enterprise-beans><session-deployment name=\"Ledger\" location=\"Ledger\">"
      + "<env-entry-mapping name=\"maxLines\">250</env-entry-mapping><ejb-ref-mapping name=\"ejb/Audit\" location=\"AuditService\"/>"
      + "</session-deployment><session-deployment name=\"Journal\" location=\"Journal\"/></enterprise-beans></orion-ejb-jar>\n");
    UserProject project = UserProject.open(dir, "Ledgers");
    menu("File", "New", "Import EJB Deployment Descriptor");
    Window wizard = dialog("Import EJB Deployment Descriptor");
    try
    {
      // Two pages are passed before the descriptor path can be entered.
      press(wizard, "Next >");
      press(wizard, "Next >");
      // The field is clicked before typing so that the keystrokes go to it.
      clickOn(field(wizard, "EJB Descriptor File:"));
      type(field(wizard, "EJB Descriptor File:"), new File(metaInf, "ejb-jar.xml").getPath());
      press(wizard, "Next >");
      // one of the two beans
      choose(wizard, "Ledger");
      press(wizard, "Finish");
      closed(wizard);
    }
    finally
    {
      onEdt(() -> { wizard.dispose(); return null; });
    }
    File server = project.file("src/META-INF/orion-ejb-jar.xml");
    // Polls until the file exists before reading it.
    waitFor(() -> server.isFile(), "the project's server descriptor written");
    String text = Files.readString(server.toPath());
    assertTrue(text.matches("(?s).*<env-entry-mapping name=\"maxLines\">250</env-entry-mapping>.*")
               && text.matches("(?s).*<ejb-ref-mapping (name=\"ejb/Audit\" location=\"AuditService\"|location=\"AuditService\" name=\"ejb/Audit\")/>.*")
               && !text.contains("Journal"), text);
  }
}
