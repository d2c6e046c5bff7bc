/*
 * Creates an IDE project in a temporary directory, writes Java sources, and reaches the JSR-198
 * Project and its Java model through JDeveloperDocumentFactory. The first test reads the source
 * tree of a file under the project's Java content root, resolves the class declaration from the
 * document, and resolves the method and field trees to declarations. The second parses a member
 * from text with the file's tree factory and adds it to the primary class inside a tree
 * transaction. It then reads the file's tree again to find the new method next to the existing
 * field.
 */
package oracle.jdevimpl.jsr198.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.ide.model.Document;
import javax.ide.model.Project;
import javax.ide.model.java.JavaSource;
import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.FieldD;
import javax.ide.model.java.declaration.MethodD;
import javax.ide.model.java.source.TreeTransaction;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.MemberT;
import javax.ide.model.java.source.tree.MethodT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.jsr198.model.JDeveloperDocumentFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The JSR-198 bridge's Java model: an open Java file's document hands out its source tree and its class's declaration. */
class JavaModelImplTest
{
  @Test
  void anOpenJavaDocumentHandsOutItsSourceTreeAndClass(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File projectFile = new File(dir, "shop.jpr");
    oracle.ide.model.Project ideProject =
      (oracle.ide.model.Project) NodeFactory.findOrCreate(oracle.ide.model.Project.class, URLFactory.newFileURL(projectFile));
    File src = new File(dir, "src");
    // src becomes a Java content root of the project, and the file is placed under it at the path
    // that matches its package.
    PathsConfiguration.getInstance(ideProject).getJavaContentSet().addRootDir(URLFactory.newDirURL(src));
    File java = new File(src, "shop/Cart.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(),
      "package shop;\n\nimport java.util.List;\n\npublic class Cart\n{\n  private int count;\n\n" +
      "  public int add(int n)\n  {\n    if (n > 0)\n      count += n;\n    return count;\n  }\n}\n");

    JDeveloperDocumentFactory factory = new JDeveloperDocumentFactory();
    // The same factory hands out the file's document and, for the .jpr URI, the project, which is
    // why the result is cast to Project.
    Document source = factory.findOrCreate(java.toURI());
    Project project = (Project) factory.findOrCreate(projectFile.toURI());

    FileT file = project.getJavaModel().getSourceFile(source.getURI());
    assertEquals("shop", file.getPackageName());
    // The single import is java.util.List, counted even though nothing uses it.
    assertEquals(1, file.getImports().size());
    ClassT cart = file.getPrimaryClass();
    assertEquals("Cart", cart.getName());
    assertEquals(TreeKind.TREE_CLASS_D, cart.getTreeKind());
    List methods = cart.getDeclaredMethods();
    assertEquals(1, methods.size());
    MethodT add = (MethodT) methods.get(0);
    assertEquals("add", add.getName());
    // add's body holds two elements: the if statement, whose body is count += n, and the return.
    assertEquals(2, add.getBlock().getBlockElements().size());
    assertEquals(file, add.getOwningFile());

    // The class declaration is resolved in the context of the given project.
    ClassD declaration = ((JavaSource) source).getClass(project);
    assertEquals("shop.Cart", declaration.getQualifiedName());
    assertTrue(declaration.isPublic());

    // the trees of members resolve to declarations of their kind
    MethodD method = (MethodD) project.getJavaModel().getResolvedDeclaration(add);
    assertEquals("add", method.getName());
    assertEquals("int", method.getReturnType().getQualifiedName());
    assertEquals(1, method.getParameters().size());
    assertEquals("shop.Cart", method.getEnclosingClass().getQualifiedName());
    // Counting from 0: the package is at 0, the import at 2, the class header at 4, the field at
    // 6, and add's signature at 8.
    assertEquals(8, method.getPosition().line()); // the 9th line, counted from 0
    // The field's tree is looked up by name, then resolved like the method.
    FieldD count = (FieldD) project.getJavaModel().getResolvedDeclaration(cart.getDeclaredMemberVariable("count"));
    assertTrue(count.isPrivate());
  }

  @Test
  void aMemberMadeByTheFileFactoryIsAddedInATransaction(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File projectFile = new File(dir, "shop.jpr");
    // The IDE project is created at this URL; the document factory is then asked for the same
    // file's URI.
    NodeFactory.findOrCreate(oracle.ide.model.Project.class, URLFactory.newFileURL(projectFile));
    File java = new File(dir, "Cart.java");
    // No source root is set here; the file sits next to the project file.
    Files.writeString(java.toPath(), "class Cart\n{\n  int count;\n}\n");
    JDeveloperDocumentFactory factory = new JDeveloperDocumentFactory();
    Project project = (Project) factory.findOrCreate(projectFile.toURI());
    FileT file = project.getJavaModel().getSourceFile(factory.findOrCreate(java.toURI()).getURI());

    // The transaction is opened before the tree changes and committed after them; the member is
    // built and attached between those two steps.
    TreeTransaction transaction = file.beginTransaction();
    // textToMember parses the text into a member tree that is not yet attached to any class.
    MemberT clear = file.getFactory().textToMember("void clear() { count = 0; }");
    clear.addSelf(file.getPrimaryClass());
    transaction.commit();

    // The file is fetched again through the model by its URI, so the assertions see the tree after
    // the commit.
    ClassT cart = project.getJavaModel().getSourceFile(java.toURI()).getPrimaryClass();
    assertEquals(1, cart.getDeclaredMethods().size());
    assertEquals("clear", ((MethodT) cart.getDeclaredMethods().get(0)).getName());
    // The field count is still the only field, so adding the method left it in place.
    assertEquals(1, cart.getDeclaredFieldVariables().size());
  }
}
