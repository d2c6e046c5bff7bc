/*
 * Supplies the English labels, tips and descriptions for three code metrics (NOS, DIT, V(G)) and
 * two metric categories (size, complexity). The entries are key/value pairs read by the
 * ListResourceBundle lookup.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

public class MetricsAnalyzerBundle extends ListResourceBundle {
  public MetricsAnalyzerBundle() {
    super();
  }

  /**
   * Returns the shared static array itself. ListResourceBundle builds its key lookup from these
   * {key, value} pairs.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Keys take the form "metric.<id>.<facet>" or "category.<id>.<facet>", with label, tip and
   * description as facets. The same fifteen keys appear in MetricsAnalyzerBundle_ja. The trailing
   * comma after the last row is legal Java and adds no empty entry.
   */
  static final Object[][] contents = {
      {"metric.dit.tip", "Depth of Inheritance Tree"},
      {"category.complexity.tip", "Complexity metrics"},
      {"category.size.tip", "Size Metrics"},
      {"metric.nos.description",
       "Number of Statements (NOS) measures the size of methods, classes, compilation units, projects, and workspaces."},
      {"category.size.label", "Size"},
      {"metric.nos.tip", "Number of Statements"},
      {"category.size.description",
       "Metrics which characterize the size of the measured constructs."},
      {"metric.nos.label", "NOS"},
      {"category.complexity.description",
       "Metrics which characterize the complexity of the measured constructs."},
      {"metric.vg.label", "V(G)"},
      {"metric.dit.description",
       "Depth of Inheritance Tree (DIT) DIT measures the distance down the inheritance tree of a class. By convention, java.lang.Object has DIT of 1, a class which directly extends java.lang.Object has DIT 2, etcetera."},
      {"metric.dit.label", "DIT"},
      {"metric.vg.tip", "Cyclomatic Complexity (V(G))"},
      {"metric.vg.description",
       "Cyclomatic complexity (V(G)) measures the branching complexity of a method. Constructs which enclose methods (e.g., classes, projects) are assigned the maximum complexity measured for an enclosed method. Values above 10 are generally considered problematic."},
      {"category.complexity.label", "Complexity"},
  };
}
