// Stand-in for the IDE's javadoc generation listener (oracle.jdeveloper.javadoc.gen.JDGenListener): makes a helper for each javadoc run.
package oracle.jdeveloper.javadoc.gen;

import java.io.PrintWriter;

import oracle.ide.Context;
import oracle.jdeveloper.javadoc.JProjectJavadoc;

public interface JDGenListener
{
  /** The helper that follows one run for context with the project's options, logging to logWriter. */
  JDGenHelper createJDGenHelperObject(Context context, JProjectJavadoc options, PrintWriter logWriter);
}
