/*
 * Starts the IDE, makes a project in a temporary directory whose Java content set has src as a
 * root, with src/shop/Messages.properties inside, and calls JspBundleNameRefInfo.validate in a JSP
 * page's context. A ResourceBundle subclass, a properties file found on the source path and an EL
 * expression pass. A class that is not a bundle, and a name that resolves to nothing, throw
 * ValidationException.
 */
package oracle.jdevimpl.webapp.refinfo;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.validator.ValidationException;
import oracle.ide.model.ContentSet;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.jsp.refinfo.JspBundleNameRefInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A JSP page's bundle name is a ResourceBundle class, a properties file of the project's source
 * path or an EL expression; anything else, or a class that is no bundle, is reported.
 */
class BundleNameRefInfoTest
{
  @Test
  void acceptsBundlesPropertiesAndExpressionsOnly(@TempDir Path dir) throws Exception
  {
    // The IDE must be started before NodeFactory and the project model are used.
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop.jpr").toFile()));
    Path src = Files.createDirectories(dir.resolve("src/shop"));
    Files.writeString(src.resolve("Messages.properties"), "title=Shop\n");
    // Makes src a root of the project's Java content set, so shop.Messages resolves to
    // src/shop/Messages.properties.
    ContentSet.getInstance(project, PathsConfiguration.JAVA_CONTENT_SET_KEY)
      .addRootDir(URLFactory.newDirURL(dir.resolve("src").toFile()));
    // index.jsp is never written; the node only supplies the page side of the context.
    XMLSourceNode page = new XMLSourceNode(URLFactory.newFileURL(dir.resolve("index.jsp").toFile()));
    JDevXmlContext context = new JDevXmlContext(page, project);

    JspBundleNameRefInfo info = new JspBundleNameRefInfo();
    assertDoesNotThrow(() -> info.validate(context, null, "java.util.ListResourceBundle"));
    assertDoesNotThrow(() -> info.validate(context, null, "shop.Messages"));
    // An EL expression is accepted as written, without being resolved.
    assertDoesNotThrow(() -> info.validate(context, null, "${bundleName}"));
    // String is a class, but not a ResourceBundle.
    assertThrows(ValidationException.class, () -> info.validate(context, null, "java.lang.String"));
    // Neither a class nor a properties file named shop.Missing exists.
    assertThrows(ValidationException.class, () -> info.validate(context, null, "shop.Missing"));
  }
}
