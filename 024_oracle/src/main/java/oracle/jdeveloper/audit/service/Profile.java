package oracle.jdeveloper.audit.service;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.jdeveloper.audit.analyzer.Analyzer;

/**
 * A rule profile: a named set of analyzers, with the rules the profile enables. A profile defined
 * by a file has its name, label and the URL of its file.
 */
public class Profile
{
  /** A profile of the given analyzers. */
  public Profile(String name, Analyzer[] analyzers)
  {
    this.name = name;
    this.label = name;
    this.url = null;
    this.analyzers.addAll(Arrays.asList(analyzers));
  }

  public Profile(String name, Analyzer analyzer)
  {
    this(name, new Analyzer[] { analyzer });
  }

  /** A profile defined by the file at url. */
  public Profile(String name, String label, URL url)
  {
    this.name = name;
    this.label = label;
    this.url = url;
  }

  public String getName()
  {
    return name;
  }

  public String getLabel()
  {
    return label;
  }

  public URL getURL()
  {
    return url;
  }

  public Iterator analyzers()
  {
    return analyzers.iterator();
  }

  /** Adds analyzer to the analyzers of this profile. */
  public void addAnalyzer(Analyzer analyzer)
  {
    analyzers.add(analyzer);
  }

  /** Returns the analyzer of the given class in this profile, or null. */
  public Analyzer getAnalyzer(Class type)
  {
    for (int i = 0; i < analyzers.size(); i++)
      if (analyzers.get(i).getClass() == type)
        return (Analyzer)analyzers.get(i);
    return null;
  }

  public String toString()
  {
    return label;
  }

  /** Profiles are the same when their names are (a profile list and the repository make their own). */
  public boolean equals(Object object)
  {
    return object instanceof Profile && name.equals(((Profile)object).name);
  }

  public int hashCode()
  {
    return name.hashCode();
  }

  private final String name;
  private final String label;
  private final URL url;
  private final List analyzers = new ArrayList();

  /** The key the profile is known by among the built-in profiles (its name). */
  public String getKey()
  {
    return getName();
  }
}
