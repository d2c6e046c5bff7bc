package oracle.jdevimpl.java.imports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Import Class in a Java editor imports the project class named at the caret, after the file's
 * imports; a name already imported or from java.lang gets none, and without the plug-in the
 * command is disabled.
 */
class ImportControllerTest
{
  private static final String TEXT = "package com.acme;\n\nimport java.util.List;\n\npublic class Job\n{\n"
    + "  Helper helper;\n  List<String> names;\n  String name;\n}\n";

  @Test
  void importsTheProjectClassAtTheCaret(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File src = new File(dir, "src");
    File helper = new File(src, "com/acme/util/Helper.java");
    helper.getParentFile().mkdirs();
    Files.writeString(helper.toPath(), "package com.acme.util;\n\npublic class Helper { }\n");
    File job = new File(src, "com/acme/Job.java");
    Files.writeString(job.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));
    Project active = Ide.getActiveProject();
    Ide.setActiveProject(project);
    try
    {
      JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(job));
      CodeEditor editor = new CodeEditor(node);
      // the editor's pane gets the Java add-in's import assist
      BasicEditorPane pane = editor.getFocusedEditorPane();
      BasicDocument document = (BasicDocument) pane.getDocument();
      ImportController controller = new ImportController();
      Context context = editor.getContext();
      ImportAssistPlugin plugin = ImportAssistPlugin.getImportAssistPlugin(pane);
      controller.update(controller.getImportAction(), context);
      assertTrue(controller.getImportAction().isEnabled());

      // List is imported already, String is java.lang's: nothing to import
      assertTrue(plugin.getCandidates(TEXT.indexOf("List<") + 1).isEmpty());
      assertTrue(plugin.getCandidates(TEXT.indexOf("String name") + 1).isEmpty());

      pane.setCaretPosition(TEXT.indexOf("Helper") + 2);
      assertTrue(controller.handleEvent(controller.getImportAction(), context));
      String text = document.getText(0, document.getLength());
      assertTrue(text.startsWith("package com.acme;\n\nimport java.util.List;\nimport com.acme.util.Helper;\n\npublic class Job"), text);
      // imported now: a second time adds nothing
      pane.setCaretPosition(text.indexOf("Helper helper") + 2);
      assertEquals(null, plugin.importAtCaret());

      // closed, the editor has no import assist: nothing to import
      editor.close();
      controller.update(controller.getImportAction(), context);
      assertFalse(controller.getImportAction().isEnabled());
    }
    finally
    {
      Ide.setActiveProject(active);
    }
  }
}
