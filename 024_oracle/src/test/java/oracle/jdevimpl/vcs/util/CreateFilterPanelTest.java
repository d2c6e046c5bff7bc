/*
 * Drives a DefaultCreateFilterPanel through its pattern field and its applies-to combo, then
 * checks three things in order: the isComplete event once a pattern is typed, the description
 * built from pattern and choice until the user types one, and the URLFilter that createFilter
 * builds. A CreateFileAndFolderFilterPanel then shows the same pattern accepting both a file and a
 * folder.
 */
package oracle.jdevimpl.vcs.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Create Filter page: the description follows the pattern and the choice until the user
 * writes one; the filter made picks names by the pattern among files, folders or both.
 */
class CreateFilterPanelTest
{
  @Test
  void descriptionFollowsThePatternUntilEditedAndTheFilterPicksByNameAndKind(@TempDir File dir) throws Exception
  {
    DefaultCreateFilterPanel page = new DefaultCreateFilterPanel();
    List<Object> complete = new ArrayList<>();
    // Collects each new value of isComplete; the assertion below expects exactly one event, TRUE,
    // when the pattern goes from empty to '*.java'.
    page.addPropertyChangeListener("isComplete", e -> complete.add(e.getNewValue()));
    assertFalse(page.isComplete());
    page._filter.setText("*.java");
    assertEquals(List.of(Boolean.TRUE), complete);
    assertEquals("Files matching '*.java'", page._description.getText());
    page._applyTo.setSelectedIndex(1);
    assertEquals("Folders matching '*.java'", page._description.getText());
    page._applyTo.setSelectedIndex(0);

    File file = new File(dir, "A.java");
    file.createNewFile();
    File folder = new File(dir, "b.java");
    folder.mkdir();
    URLFilter files = page.createFilter();
    assertTrue(files.accept(URLFactory.newFileURL(file)));
    assertFalse(files.accept(URLFactory.newDirURL(folder)));
    // The pattern must match the whole name, so 'A.jav', one character short of '*.java', is
    // refused.
    assertFalse(files.accept(URLFactory.newFileURL(new File(dir, "A.jav"))));

    // Once a description is typed, a later pattern change no longer rewrites it, and createFilter
    // uses that text as the filter's toString.
    page._description.setText("Java sources");
    page._filter.setText("*.jav?");
    assertEquals("Java sources", page._description.getText());
    assertEquals("Java sources", page.createFilter().toString());

    CreateFileAndFolderFilterPanel both = new CreateFileAndFolderFilterPanel();
    both._filter.setText("*.java");
    URLFilter any = both.createFilter();
    assertTrue(any.accept(URLFactory.newFileURL(file)) && any.accept(URLFactory.newDirURL(folder)));
    assertEquals("Files and folders matching '*.java'", any.toString());
  }
}
