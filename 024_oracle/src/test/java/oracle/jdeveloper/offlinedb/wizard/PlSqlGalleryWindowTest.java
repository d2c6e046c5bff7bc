package oracle.jdeveloper.offlinedb.wizard;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** File > New > PL/SQL Subprogram in a project's offline database: the package named is written into the selected schema. */
@ExtendWith(UserProject.class)
class PlSqlGalleryWindowTest
{
  @Test
  void newSubprogramIsWrittenIntoTheSchema(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Plsql");
    menu("File", "New", "Schema");
    Window schema = dialog("Create Offline Schema");
    fill(schema, "Name:", "PL72");
    press(schema, "OK");
    closed(schema);
    select(project.row("Offline Database Sources", "PL72"));
    menu("File", "New", "PL/SQL Subprogram");
    Window dialog = dialog("Create Offline PL/SQL Subprogram");
    fill(dialog, "Name:", "BILLING");
    press(dialog, "OK");
    closed(dialog);
    File pck = project.file("database/PL72/BILLING.pck");
    assertTrue(pck.isFile(), java.util.Arrays.toString(pck.getParentFile().list()));
    String text = project.read("database/PL72/BILLING.pck");
    assertTrue(text.contains("BILLING"), text);
  }
}
