package oracle.jdevimpl.webapp.model.content;

import static org.junit.jupiter.api.Assertions.assertEquals;

import oracle.ide.util.FastStringBuffer;

import org.junit.jupiter.api.Test;

/**
 * A page's text as the document builder keeps it: runs of white space (tabs and line ends too)
 * become one space outside a pre tag, and stay as they are inside one.
 */
class DocumentBuilderUtilsTest
{
  @Test
  void foldsWhiteSpaceOutsidePre()
  {
    DocumentBuilderState state = new DocumentBuilderState(null, null);
    state.currentText = new FastStringBuffer("a \t\n  b\nc");
    assertEquals("a b c", DocumentBuilderUtils.processText(state).toString());

    state.insidePreTag = true;
    state.currentText = new FastStringBuffer("a \t\n  b");
    assertEquals("a \t\n  b", DocumentBuilderUtils.processText(state).toString());
  }
}
