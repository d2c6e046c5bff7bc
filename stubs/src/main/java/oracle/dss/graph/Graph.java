// Stand-in for the data-view beans' graph: a view that draws its sample series as bars, lines, areas or a pie, with a title and legend.
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.dss.dataView.Dataview;
import oracle.dss.graph.gui.GraphTypeConverterAdapter;
import oracle.dss.util.ErrorHandler;

public class Graph extends Dataview
{
  public static final int BAR_VERT_CLUST = 0;
  public static final int BAR_VERT_STACK = 1;
  public static final int LINE_VERT_ABS = 2;
  public static final int LINE_VERT_STACK = 3;
  public static final int AREA_VERT_ABS = 4;
  public static final int PIE = 5;

  private static final String[] TYPE_NAMES =
    { "BAR_VERT_CLUST", "BAR_VERT_STACK", "LINE_VERT_ABS", "LINE_VERT_STACK", "AREA_VERT_ABS", "PIE" };

  private static final double[] SAMPLE = { 3, 5, 2, 6, 4 };

  private int graphType = BAR_VERT_CLUST;
  private String title = "";
  private boolean legendVisible = true;
  private GraphTypeConverterAdapter converter;

  public Graph()
  {
    setPreferredSize(new Dimension(320, 240));
  }

  public Graph(ErrorHandler errorHandler)
  {
    super(errorHandler);
    setPreferredSize(new Dimension(320, 240));
  }

  public int getGraphType()
  {
    return graphType;
  }

  public void setGraphType(int graphType)
  {
    if (graphType < 0 || graphType >= TYPE_NAMES.length)
      throw new IllegalArgumentException("graph type " + graphType);
    this.graphType = graphType;
    repaint();
  }

  /** The name of a graph type, e.g. "BAR_VERT_CLUST". */
  public static String convertGraphTypeToString(int graphType)
  {
    return graphType >= 0 && graphType < TYPE_NAMES.length ? TYPE_NAMES[graphType] : "UNKNOWN";
  }

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String title)
  {
    String old = this.title;
    this.title = title;
    firePropertyChange("title", old, title);
    repaint();
  }

  public boolean isLegendVisible()
  {
    return legendVisible;
  }

  public void setLegendVisible(boolean visible)
  {
    boolean old = legendVisible;
    legendVisible = visible;
    firePropertyChange("legendVisible", old, visible);
    repaint();
  }

  public void setGraphTypeConverter(GraphTypeConverterAdapter converter)
  {
    this.converter = converter;
  }

  public GraphTypeConverterAdapter getGraphTypeConverter()
  {
    return converter;
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    int w = getWidth(), h = getHeight(), top = 20, base = h - 10;
    g.setColor(Color.BLACK);
    g.drawString(title, 5, 14);
    int n = SAMPLE.length, step = Math.max(1, (w - 20) / n);
    g.setColor(new Color(70, 110, 180));
    for (int i = 0; i < n; i++)
    {
      int bar = (int) ((base - top) * SAMPLE[i] / 6);
      if (graphType == PIE)
        g.fillArc(10, top, Math.min(w, h) - 30, Math.min(w, h) - 30, i * 72, 60);
      else if (graphType == LINE_VERT_ABS || graphType == LINE_VERT_STACK)
      {
        if (i > 0)
          g.drawLine(10 + (i - 1) * step, base - (int) ((base - top) * SAMPLE[i - 1] / 6), 10 + i * step, base - bar);
      }
      else
        g.fillRect(10 + i * step, base - bar, step - 4, bar);
    }
  }
}
