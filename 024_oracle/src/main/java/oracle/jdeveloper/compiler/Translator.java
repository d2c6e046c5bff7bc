package oracle.jdeveloper.compiler;

import java.util.ArrayList;

import oracle.ide.model.Project;
import oracle.ojc.interfaces.Storage;

/**
 * One step of the build: turns sources of its input types (".java", ".plsql" ...) into outputs.
 * The build system hands each translator the sources it can build and a log for its messages.
 */
public interface Translator
{
  String getName();

  /** The file suffixes this translator reads. */
  ArrayList getInputTypes();

  /** The file suffixes this translator writes. */
  ArrayList getOutputTypes();

  /** True when source is out of date by the translator's own rules. */
  boolean needToBuild(Storage source);

  boolean canBuild(Storage source);

  void setProject(Project project);

  /** Called when the project's settings change. */
  void updateProject(Project project);

  void setParameter(String name, String value);

  void setLog(Log log);

  /** Builds sources (Storages) of project; returns the number of errors. */
  int translate(Project project, boolean rebuild, ArrayList sources, ArrayList results);

  /** Where a translator reports errors and warnings, by source and position. */
  interface Log
  {
    void error(Storage source, int line, int column, int errNumber, String message);

    void warning(Storage source, int line, int column, int errNumber, String message);

    void clear(Storage source);

    int nerrors();

    int nwarnings();
  }
}
