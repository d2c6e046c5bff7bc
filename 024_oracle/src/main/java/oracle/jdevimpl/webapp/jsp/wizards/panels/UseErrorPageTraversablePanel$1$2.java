/*
 * Inserts one found error page into the panel's list on the Swing event thread. It keeps the
 * backing ArrayList and the displayed DefaultListModel in the same order, sorted by the nodes'
 * string form. The scan task posts each page separately, so the list fills while the scan runs.
 */
package oracle.jdevimpl.webapp.jsp.wizards.panels;

import java.util.Collections;
import java.util.Comparator;

import oracle.jdeveloper.model.JspSourceNode;

public final class UseErrorPageTraversablePanel$1$2 implements Runnable
{

  public void run()
  {
    final int negInsertionPoint =
      Collections.binarySearch(UseErrorPageTraversablePanel$1.getV$listModelCollectionAlias(task),
                               jspSourceNode,
                               jspSourceNodeComparator);
    // For a search result of -3 the node goes at index 2, which keeps the list sorted under the
    // same comparator.
    final int insertionIndex = - negInsertionPoint - 1;
    // insertionIndex >= 0
    UseErrorPageTraversablePanel$1.getV$listModelCollectionAlias(task).add(insertionIndex, jspSourceNode);
    // The same index is used in both lists, which holds only while they contain the same elements
    // in the same order.
    UseErrorPageTraversablePanel$1.getV$defaultListModel(task).add(insertionIndex, jspSourceNode);
    // A size of one means this is the first page found, so this is when the list is enabled.
    if (UseErrorPageTraversablePanel$1.getV$defaultListModel(task).getSize() == 1)
    {
      // Let the user choose...
      UseErrorPageTraversablePanel.getErrorPagesList(task.panel).setEnabled(true);
    }
  }

  public UseErrorPageTraversablePanel$1$2(UseErrorPageTraversablePanel$1 task, JspSourceNode node, Comparator comparator)
  {
    super();
    jspSourceNodeComparator = comparator;
    jspSourceNode = node;
    this.task = task;
  }

  private final Comparator jspSourceNodeComparator;
  private final JspSourceNode jspSourceNode;
  final UseErrorPageTraversablePanel$1 task;
}
