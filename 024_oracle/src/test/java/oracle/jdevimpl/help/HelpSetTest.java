/*
 * Loads the help set found on the classpath and checks three of its parts. The topic map must
 * resolve to a real page, and unknown ids must give null. The TOC view's first entries must point
 * to the same URLs as the map. The dynamic links file, read twice into one map, must merge into a
 * single entry. One test also checks that a TOC engine rejects a document whose root is not a TOC.
 */
package oracle.jdevimpl.help;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.StringReader;
import java.net.URL;
import java.util.List;

import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.xml.XMLParseException;

import org.junit.jupiter.api.Test;

/** The help set shipped with the help system: its topic map, table of contents and dynamic links. */
class HelpSetTest
{
  /**
   * This resource is resolved once, and every test that opens the help set uses it.
   */
  private static final URL HS = HelpSetTest.class.getResource("/oracle/jdevimpl/help/doc/help.hs");

  @Test
  void opensTopicById() throws Exception
  {
    JDevHelpSet helpSet = new JDevHelpSet(HS);
    URL page = helpSet.mapIDToURL("f1_help_topics_html");
    assertTrue(page.toString().endsWith("/topics/help_topics.html"));
    // The mapped page is read as UTF-8, which shows that the URL reaches a real file.
    assertTrue(new String(page.openStream().readAllBytes(), "UTF-8").contains("Using Online Help"));
    assertNull(helpSet.mapIDToURL("no_such_topic"));
    // no cue card view in this help set
    assertNull(helpSet.getCueCardSetById("any"));
  }

  @Test
  void tableOfContentsResolvesTopicIds() throws Exception
  {
    JDevHelpSet helpSet = new JDevHelpSet(HS);
    // The first view of the TOC navigator type carries a TopicTree. Its first root child and that
    // child's first child are compared with map lookups.
    View toc = helpSet.getViewsByType("oracle.help.navigator.tocNavigator.TOCNavigator")[0];
    TopicTreeNode first = ((TopicTree) toc.getViewData()).getRoot().getChildren()[0];
    assertEquals("Using Online Help", first.getTopic().getLabel());
    assertEquals(helpSet.mapIDToURL("f1_help_topics_html"), first.getTopic().getTarget().getURL());
    TopicTreeNode child = first.getChildren()[0];
    assertEquals(helpSet.mapIDToURL("f1_help_dynamic_links_html"), child.getTopic().getTarget().getURL());
  }

  @Test
  void tocOfAnotherKindIsRejected()
  {
    // The root element here is index, not a TOC root, so createDataObject throws
    // XMLParseException.
    assertThrows(XMLParseException.class, () -> new JDevXMLTOCEngine().createDataObject(
        null, "", new BufferedReader(new StringReader("<index><tocitem text='a'/></index>"))));
  }

  @Test
  void dynamicLinksMergeEntriesOfOneKey() throws Exception
  {
    DynamicLinkMap map = new DynamicLinkMap();
    URL links = new URL(HS, "dynamiclinks.xml");
    DynamicLinkParser.getData(links, "UTF-8", map);
    // Parsing the same file into one map a second time still leaves the default entry with one
    // topic.
    DynamicLinkParser.getData(links, "UTF-8", map);   // the same links again: no repeats
    DynamicLinkEntry entry = map.getEntryForKey("default");
    assertEquals("Getting Started", entry.getUserText());
    List topics = entry.getTopicList();
    assertEquals(1, topics.size());
    MultipleTypeTopic topic = (MultipleTypeTopic) topics.get(0);
    assertEquals(0, topic.getTopicType());
    assertEquals("f1_help_topics_html", ((DynamicLinkTarget) topic.getTarget()).getTopicId());
    assertNull(map.getEntryForKey("missing"));
    // A topic built from a URL with the kind external reports type 3, while the topic parsed from
    // an id reports 0.
    assertEquals(3, new MultipleTypeTopic("x", "http://localhost/", "external").getTopicType());
  }
}
