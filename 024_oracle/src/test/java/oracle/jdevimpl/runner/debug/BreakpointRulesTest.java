package oracle.jdevimpl.runner.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.debugger.shared.DebugShared;

import org.junit.jupiter.api.Test;

public class BreakpointRulesTest
{
  /**
   * A process sees the global breakpoints, its workspace's and its project's, none of another
   * project's; saved and loaded again, a breakpoint keeps where it is and what it does.
   */
  @Test
  public void breakpointsByOwnerAndSavedAndLoaded() throws Exception
  {
    URL wsURL = URLFactory.newFileURL(new File("/tmp/h54rules/app.jws"));
    URL projectURL = URLFactory.newFileURL(new File("/tmp/h54rules/Model.jpr"));
    URL otherURL = URLFactory.newFileURL(new File("/tmp/h54rules/Other.jpr"));
    Breakpoint global = new Breakpoint(null, Breakpoint.TYPE_PACKAGE_FILE_LINE, "org.rules", "App.java", 7);
    Breakpoint inProject = new Breakpoint(projectURL, Breakpoint.TYPE_METHOD, "com.acme.App.run");
    Breakpoint inOther = new Breakpoint(otherURL, Breakpoint.TYPE_CLASS, "com.acme.Other");
    inProject.setCondition("i > 3");
    inProject.setPassCount(4);
    inProject.setBeep(true);
    inProject.setHalt(false);
    Breakpoint.addBreakpointToOwner(global);
    Breakpoint.addBreakpointToOwner(inProject);
    Breakpoint.addBreakpointToOwner(inOther);

    Workspace ws = new Workspace(wsURL);
    Project project = new Project(projectURL);
    List[] lists = Breakpoint.getBreakpoints(ws, project);
    assertTrue(lists[0].contains(global));
    assertTrue(lists[1].isEmpty());
    assertEquals(Arrays.asList(inProject), lists[2]);

    Breakpoint.saveBreakpoints();
    Breakpoint.removeBreakpointFromOwner(inProject);
    assertTrue(Breakpoint.getBreakpoints(ws, project)[2].isEmpty());
    Breakpoint.loadBreakpoints();
    List loaded = Breakpoint.getBreakpoints(ws, project)[2];
    assertEquals(1, loaded.size());
    Breakpoint bp = (Breakpoint) loaded.get(0);
    assertEquals(Breakpoint.TYPE_METHOD, bp.getType());
    assertEquals("com.acme.App.run", bp.getMethod());
    assertEquals("i > 3", bp.getCondition());
    assertEquals(4, bp.getPassCount());
    assertTrue(bp.isBeep());
    assertFalse(bp.isHalt());
    assertTrue(bp.isEnabled());
    assertEquals("", bp.getThreadName());

    // leave the other tests the breakpoints they had (saving again forgets these)
    Breakpoint.getBreakpoints(null, null)[0].removeIf(b -> "org.rules".equals(((Breakpoint) b).getPackage()));
    Breakpoint.removeBreakpointFromOwner(bp);
    Breakpoint.removeBreakpointFromOwner(inOther);
    Breakpoint.saveBreakpoints();
  }

  /**
   * Tracing: the longest entry a name starts with decides, excludes win over shorter includes,
   * and with includes a name none matches is not stepped into.
   */
  @Test
  public void tracingListsDecideWhatIsDebuggable()
  {
    List include = Arrays.asList("com.acme");
    List exclude = Arrays.asList("java", "com.acme.gen");
    assertTrue(DebugShared.isClassOrPackageDebuggable("com.acme.App", include, exclude));
    assertFalse(DebugShared.isClassOrPackageDebuggable("com.acme.gen.Parser", include, exclude));
    assertFalse(DebugShared.isClassOrPackageDebuggable("java.lang.String", include, exclude));
    assertFalse(DebugShared.isClassOrPackageDebuggable("org.other.Thing", include, exclude));
    assertTrue(DebugShared.isClassOrPackageDebuggable("org.other.Thing", Arrays.asList(), exclude));
    // a package name is matched as a whole: "com.acmex" is not in "com.acme"
    assertFalse(DebugShared.isClassOrPackageDebuggable("com.acmex.App", include, exclude));
  }

  /** Literals evaluate without a program; a condition that gives no boolean can't be decided. */
  @Test
  public void literalsAndConditions()
  {
    JavaEvaluator evaluator = new JavaEvaluator(true);
    assertEquals(Integer.valueOf(42), ((EvaluationInfo) evaluator.evaluate(" 42 ")).getWrappedValue());
    assertEquals(Long.valueOf(5000000000L), ((EvaluationInfo) evaluator.evaluate("5000000000")).getWrappedValue());
    assertEquals(Integer.valueOf(255), ((EvaluationInfo) evaluator.evaluate("0xFF")).getWrappedValue());
    assertEquals(Double.valueOf(1.5), ((EvaluationInfo) evaluator.evaluate("1.5")).getWrappedValue());
    assertEquals("hi", ((EvaluationInfo) evaluator.evaluate("\"hi\"")).getWrappedValue());
    assertTrue(((EvaluationInfo) evaluator.evaluate("null")).isNull());
    assertNull(evaluator.evaluate("count"));
    assertEquals(1, evaluator.evaluateConditionResult("true"));
    assertEquals(0, evaluator.evaluateConditionResult("false"));
    assertEquals(-1, evaluator.evaluateConditionResult("7"));
    assertTrue(Evaluator.validate("a.b[i] + 1"));
    assertFalse(Evaluator.validate("a +"));
  }
}
