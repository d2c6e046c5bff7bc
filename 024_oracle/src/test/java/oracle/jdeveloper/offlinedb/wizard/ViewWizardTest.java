/*
 * Builds a project whose offline schema HR holds an EMP table, then installs a headless user on
 * WizardDialog that steps the New View wizard by page index, setting the name and typing the SQL
 * before pressing Finish. invokeCreateWizard runs the wizard, and the provider must then list and
 * return the view with that query. The headless user is static, so tearDown resets it after each
 * test.
 */
package oracle.jdeveloper.offlinedb.wizard;

import static oracle.jdevimpl.Components.find;
import static oracle.jdevimpl.Components.button;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.wizard.FSMWizard;
import oracle.javatools.db.Column;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.View;
import oracle.jdeveloper.cm.dt.ui.view.ViewChoicePanel;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdeveloper.offlinedb.panels.OfflineViewInfoPanel;
import oracle.jdevimpl.IdeTestStart;

/**
 * The offline database's New View wizard: the view's name on the information page, its query
 * written as SQL on the query page (the offline query builder's page is in no file), and Finish
 * keeps the view in the offline schema.
 */
class ViewWizardTest
{
    @TempDir
    Path dir;

    /**
     * Clears the static hook so a later wizard does not run this test's script.
     */
    @AfterEach
    void tearDown()
    {
        WizardDialog.setHeadlessUser(null);
    }

    @Test
    void newViewIsKeptWithItsNameAndQuery() throws Exception
    {
        IdeTestStart.start();
        Path projectDir = Files.createDirectories(dir.resolve("views"));
        Project project = (Project) NodeFactory.findOrCreate(Project.class,
            URLFactory.newFileURL(projectDir.resolve("views.jpr").toFile()));
        OfflineDBProjectSettings.createDatabaseSettings(project);
        OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
        pro.createSchema(new Schema("HR"), false);
        Schema hr = pro.getSchema("HR");
        Table emp = new Table("EMP", hr);
        emp.addColumn(new Column("NAME", "VARCHAR2", true));
        pro.createObject(emp, false);

        // A one-element array lets the callback report the query panel's manual flag back out; the
        // lambda cannot assign a local variable.
        boolean[] manual = new boolean[1];
        WizardDialog.setHeadlessUser(wizard -> {
            FSMWizard w = (FSMWizard) wizard;
            // Pages are reached by index: 1 holds the view's name, 2 the query, 3 is the last step
            // before Finish.
            w.setSelectedIndex(1);
            ((OfflineViewInfoPanel) w.getTraversable(1)).setViewName("EMP_NAMES");
            w.setSelectedIndex(2);
            ViewChoicePanel choice = (ViewChoicePanel) w.getTraversable(2);
            manual[0] = choice.isManual();
            // The SQL goes into the first text area found in the query panel.
            find(choice, JTextArea.class).setText("SELECT NAME FROM HR.EMP");
            w.setSelectedIndex(3);
            button(w, w.getFinishText()).doClick();
        });
        new ViewWizard().invokeCreateWizard(pro, hr);

        assertTrue(manual[0], "a new view's query is written as SQL");
        assertEquals(Arrays.asList("EMP_NAMES"), Arrays.asList(pro.listObjects("VIEW", hr)));
        View view = (View) pro.getObject("VIEW", hr, "EMP_NAMES");
        // trim ignores any whitespace around the stored query.
        assertEquals("SELECT NAME FROM HR.EMP", view.getSQLText().trim());
    }
}
