// Stand-in for the IDE's code editor: what a code-insight popup offers at the caret.
package oracle.javatools.editor.insight;

public interface InsightData
{
  /** The items offered. */
  Object[] getData();
}
