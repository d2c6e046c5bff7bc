package oracle.jdeveloper.history;

import java.net.URL;

import oracle.javatools.history.HistoryModel;

/**
 * A variable custom filter expressions can use as ${name}, worked out for the file whose history
 * is shown.
 */
public abstract class CustomFilterSubstitution
{
  public abstract String getName();

  public abstract Object evaluate(HistoryModel model, URL url);
}
