/*
 * Drives PageDirectiveImportPropertyJavaInfo on the import attribute of a page directive element
 * built with a plain DOM builder. The IDE, a project and an XML context for a page in the temp
 * directory are set up first, because validation and declaration lookup take the context. The test
 * checks validation and go-to-declaration on a list holding a package import and on a list holding
 * a misspelled class. It then renames class entries and reads back the rewritten list.
 */
package oracle.jdevimpl.webapp.jsp.refinfo;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.validator.ValidationException;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * A page directive's import list: each named class must exist (package imports are not checked);
 * renaming a class rewrites its entry; only a single class can be gone to.
 */
class PageDirectiveImportPropertyJavaInfoTest
{
  @Test
  void validatesAndRenamesImportedClasses(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("web.jpr").toFile()));
    JDevXmlContext context = new JDevXmlContext(
      new XMLSourceNode(URLFactory.newFileURL(dir.resolve("index.jsp").toFile())), project);
    // The builder is not namespace aware, so plain createElement and getAttributeNode are used.
    Element directive = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
      .createElement("directive.page");
    directive.setAttribute("import", "java.util.List, java.io.*");
    Attr imports = directive.getAttributeNode("import");
    PageDirectiveImportPropertyJavaInfo info = new PageDirectiveImportPropertyJavaInfo();

    assertDoesNotThrow(() -> info.validate(context, imports));
    // With one class and one package import in the list, going to a declaration is allowed.
    assertTrue(info.canGoToDeclaration(context, imports));
    imports.setValue("java.util.List, java.util.Lisst");
    // java.util.Lisst does not exist, so validation throws.
    assertThrows(ValidationException.class, () -> info.validate(context, imports));
    // With the misspelled class in the list, going to a declaration is refused.
    assertFalse(info.canGoToDeclaration(context, imports));

    info.setFullyQualifiedClassName(imports, "java.util.Lisst", "java.util.Set");
    // The rewritten list is joined by commas without the spaces that the input had.
    assertEquals("java.util.List,java.util.Set", imports.getValue());
    assertDoesNotThrow(() -> info.validate(context, imports));

    // package imports stay in the list a rename rewrites
    imports.setValue("java.util.List, java.io.*");
    info.setFullyQualifiedClassName(imports, "java.util.List", "java.util.Set");
    // Renaming List replaces only that entry, leaves java.io.* in place, and keeps the order of
    // entries.
    assertEquals("java.util.Set,java.io.*", imports.getValue());
  }
}
