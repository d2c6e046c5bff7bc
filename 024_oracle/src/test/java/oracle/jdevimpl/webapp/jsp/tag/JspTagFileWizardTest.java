package oracle.jdevimpl.webapp.jsp.tag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URL;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.builder.file.FileBuilderModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * H61: a project's new tag file starts in the web root's WEB-INF/tags folder, and a place outside
 * that folder is refused.
 */
class JspTagFileWizardTest
{
  @Test
  void tagFilesGoUnderWebInfTags(@TempDir Path dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(dir.resolve("web.jpr").toString()));
    Context context = new Context();
    context.setProject(project);
    TraversableContext wizard = new TraversableContext();
    wizard.put("Context", context);

    new JspTagFileWizard().initNamespace(wizard);
    FileBuilderModel tag =
      (FileBuilderModel) wizard.get("NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY");
    URL tags = URLFactory.newDirURL(dir.resolve("public_html/WEB-INF/tags").toFile());
    assertEquals(tags, tag.getSourceModel().getDirectory());
    assertEquals(URLFactory.newURL(tags, tag.getFileName() + ".tag"), tag.getURL());

    URL inside = URLFactory.newURL(tags, "price.tag");
    assertEquals(inside, tag.validateNewFileURL(inside));
    URL outside = URLFactory.newFileURL(dir.resolve("public_html/price.tag").toFile());
    TraversalException refused = assertThrows(TraversalException.class, () -> tag.validateNewFileURL(outside));
    assertEquals("The url, " + outside + ", is not within " + tags + ".", refused.getMessage());
  }
}
