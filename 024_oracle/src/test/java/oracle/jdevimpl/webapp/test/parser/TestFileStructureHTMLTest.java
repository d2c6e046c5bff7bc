package oracle.jdevimpl.webapp.test.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TestFileStructureHTMLTest
{
  @TempDir
  Path dir;

  /** Each page of the tree is parsed; a stray end tag fails its test; directories nest as lists. */
  @Test
  public void reportsEachPageOfTheTreeAsANestedList() throws Exception
  {
    Files.writeString(dir.resolve("good.html"), "<html><body><p>one<br>two</body></html>");
    Path jsp = Files.createDirectory(dir.resolve("jsp"));
    Files.writeString(jsp.resolve("bad.jsp"), "<div><%= x %></span></div>");

    String report = new TestFileStructureHTML().run(dir.toFile());

    assertEquals("<ul>\n<li>good.html - <b>SUCCESS</b></li>\n"
      + "<li>jsp</li>\n<ul>\n<li>bad.jsp - <b>FAILURE</b></li>\n</ul>\n</ul>", report);
  }
}
