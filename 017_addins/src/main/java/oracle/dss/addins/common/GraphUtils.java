/*
 * Static helpers for graph editing that test graph type codes for Y2, axis and O1 axis support,
 * turn type and subtype list positions into a graph type code, filter string arrays, show error
 * dialogs over the IDE main window and build a graph's help ID list.
 */
package oracle.dss.addins.common;

import java.util.Vector;

import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;
import oracle.dss.graph.gui.GraphTypeConverterAdapter;
import oracle.dss.util.BIException;
import oracle.dss.util.gui.BIExceptionDialog;
import oracle.dss.util.gui.BIJOptionPane;
import oracle.ide.Ide;

/* Utility methods for BI Beans graphs.
 */

public class GraphUtils {

  /**
   * True only for the codes listed in the cases, which all fall through to break; any other code,
   * negatives included, reaches default and yields false.
   */
  public static boolean isGraphTypeSupportY2(int type) {
    boolean isSupport = true;
    switch (type) {
    case 19:
    case 20:
    case 21:
    case 22:
    case 26:
    case 27:
    case 28:
    case 29:
    case 33:
    case 34:
    case 38:
    case 39:
    case 43:
    case 44:
    case 45:
    case 46:
    case 50:
    case 51:
    case 52:
    case 53:
    case 62:
    case 63:
    case 64:
    case 66:
    case 69:
    case 74:
    case 75:
    case 77:
    case 78:
    case 80:
    case 81:
    case 91:
    case 92:
    case 102:
      break;
    default:
      isSupport = false;
    }
    return isSupport;
  }

  public static boolean isGraphTypeSupportAxes(int type) {
    boolean isSupport = true;
  
    // The last two ranges join into 65-69, so false comes back for 55-60, 65-69 and 93-94; e.g. 64
    // and 70 are true.
    if ((type >= 55 && type <= 60) || (type >= 93 && type <= 94)||
        (type >= 67 && type <= 69) || (type >= 65 && type <=66))
        isSupport = false;
    return isSupport;
  }

  public static boolean isGraphTypeSupportO1Axis(int type) {
    boolean isSupport = true;
  
    if ((type >= 61 && type <= 64) || (type >= 89 && type <= 92))
        isSupport = false;
    return isSupport;
  }
  
  public static int getGraphType(int type, int subtype) {
    // A throwaway Graph lets the converter apply the chosen type and subtype, and the resulting
    // code is then read back.
    Graph adapter = new Graph();
    GraphTypeConverterAdapter converter = new GraphTypeConverterAdapter();

    converter.setLocale(adapter.getLocale());
    adapter.setGraphTypeConverter(converter);

    // type and subtype are positions in the converter's type list and that type's subtype list; an
    // out-of-range position makes elementAt throw ArrayIndexOutOfBoundsException.
    Type gType = (Type) converter.getTypes().elementAt(type);
    int typeID = gType.id;
    int subtypeID = ((Subtype) gType.subtypes.elementAt(subtype)).id;

    converter.setTypeAndSubtype(adapter, new GraphTypeAndSubtype(typeID, subtypeID));

    return adapter.getGraphType();
  }
  //To remove elements defined in the exclusion array
  public static String[] copyArrayWithExclusion(String[] source, String[] exclusion) {
    // Sized by subtracting counts: source {a,b,c,d} with exclusion {b,d} gives a two-slot array
    // holding a and c.
    int newlength = source.length - exclusion.length;

    String[] resultString = new String[newlength];
    int index = 0;

    for (int i = 0; i < source.length; i++) {
      boolean exclude = false;

      for (int j = 0; j < exclusion.length; j++) {
        if (source[i].equals(exclusion[j])) {
          exclude = true;

          break;
        }
      }

      if (!exclude) {
        resultString[index] = source[i];
        index++;
      }
    }
    return resultString;
  }
  
  public static int showErrorMessage(String title, String msg) {
      BIJOptionPane.showMessageDialog(Ide.getMainWindow(), msg, title,
              BIJOptionPane.ERROR_MESSAGE);
      return BIJOptionPane.OK_OPTION;
  }
  
  public static int showErrorDialog(Throwable e, String title, String msg) {
      String top = null;
      String bottom = null;

      // Only a BIException adds text: its message, then its root cause's message when that cause
      // is a different BIException.
      if (e instanceof BIException) {
          top = e.getLocalizedMessage();
          BIException be = (BIException)e;
          Throwable c = be.getBIRootCause();
    
          if (c != e && c instanceof BIException) {
              bottom = c.getLocalizedMessage();
          }
      }
      // E.g. msg "Save failed", top "T" and bottom "B" give "Save failed\n\nT\nB"; a null msg
      // starts with the blank lines.
      if (top != null) {
          if (msg != null) {
              msg = msg + "\n\n" + top;
          } else {
              msg = "\n\n" + top;
          }
          if (bottom != null) {
              msg = msg + "\n" + bottom;
          }
      }
      BIExceptionDialog biExceptionDialog = new BIExceptionDialog(Ide.getMainWindow(), e, title, msg, null);
      biExceptionDialog.display();
      return BIJOptionPane.OK_OPTION;
  }
  
  public static Vector getGraphHelpID(Graph graph, String lastSelectComponent) {
      Vector allHelpID = new Vector();
      
      // IDs run from most to least specific: selected component, graph family, then the general
      // editor page.
      if(lastSelectComponent!=null) {
        allHelpID.addElement("bi_graph_components_"+lastSelectComponent);
      }
      
      if(graph !=null) {
        String graphType = Graph.convertGraphTypeToString(graph.getGraphType()).toLowerCase();
        int index = graphType.indexOf('_');
        // The family is the lowercased type name up to its first underscore, e.g. "bar_vert" gives
        // "bar"; with no underscore, or one at index 0, the whole name is used.
        String graphMainType = (index <= 0) ? graphType : graphType.substring(0,index);
        allHelpID.addElement("bi_" + graphMainType + "_graphs_html");
      }
      
      allHelpID.addElement("f1_bi_graph_editor_html");
      return allHelpID;
  }
}
