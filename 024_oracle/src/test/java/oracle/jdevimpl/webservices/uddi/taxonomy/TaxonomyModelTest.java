/*
 * Writes a small "id|name|parent" taxonomy file into a JUnit temporary directory, loads it through
 * TaxonomyModel and checks the Swing tree built from it. The tests cover how names containing '|'
 * are split, where top-level entries come from, and that unloading and loading again does not
 * duplicate entries.
 */
package oracle.jdevimpl.webservices.uddi.taxonomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import javax.swing.tree.TreeModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The UDDI browser's category taxonomy: a "id|name|parent" file read into a tree.
 */
public class TaxonomyModelTest
{
  @TempDir
  Path dir;

  /**
   * Each call overwrites the same tax.txt, so a test works on the text it passes in and nothing
   * else. The taxonomy key given here is the one entries report through getTaxonomyModelKey.
   */
  private TaxonomyModel model(String text) throws Exception
  {
    Path file = dir.resolve("tax.txt");
    Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    return new TaxonomyModel("Products", file.toUri().toURL(), "uuid:key-1", "unspsc", null);
  }

  @Test
  public void loadsEntriesIntoTree() throws Exception
  {
    // Tracing the four lines: 10 names itself as parent, so it goes to the root; 11 has name
    // "Drink|Bar" and parent 10; 12 goes under 11; 20 names itself and goes to the root. The root
    // therefore has two children, 10 and 20.
    TaxonomyModel tm = model("10|Food|10\n11|Drink|Bar|10\n12|Water|11\n20|Tools|20\n");
    assertFalse(tm.isLoaded());
    tm.load();
    assertTrue(tm.isLoaded());

    TreeModel tree = tm.createTreeModel();
    Object root = tree.getRoot();
    assertEquals(2, tree.getChildCount(root));
    TaxonomyEntry food = (TaxonomyEntry) tree.getChild(root, 0);
    assertEquals("10", food.getIdentifier());
    TaxonomyEntry drink = (TaxonomyEntry) food.getChildAt(0);
    // the name lies between the first and the last '|'
    assertEquals("Drink|Bar", drink.getName());
    assertEquals("12", ((TaxonomyEntry) drink.getChildAt(0)).getIdentifier());
    assertTrue(((TaxonomyEntry) drink.getChildAt(0)).isLeaf());
    assertEquals("uuid:key-1", drink.getTaxonomyModelKey());
    List kids = Collections.list(food.children());
    assertEquals(1, kids.size());
  }

  @Test
  public void unknownParentGoesToRootAndReloadDoesNotRepeat() throws Exception
  {
    // Parent 99 has no entry, so entry 5 is placed at the root instead of being dropped.
    TaxonomyModel tm = model("5|Orphan|99\n");
    tm.load();
    tm.unload();
    assertFalse(tm.isLoaded());
    // A second load after unload must rebuild the tree, not append to it; the root still has one
    // child.
    tm.load();
    TreeModel tree = tm.createTreeModel();
    assertEquals(1, tree.getChildCount(tree.getRoot()));
    assertEquals("5", ((TaxonomyEntry) tree.getChild(tree.getRoot(), 0)).getIdentifier());
  }
}
