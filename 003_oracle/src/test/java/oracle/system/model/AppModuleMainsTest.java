/*
 * Runs the static main of each application module class with System.out captured, then checks the
 * printed report. The report must start with a header naming the module and its configuration,
 * list one expected view object instance as a whole line, list an expected view link under a View
 * links header when the CSV row gives one, and contain no failure text. runMain finds main by
 * reflection, so each module class is named only as a CSV string and loaded with Class.forName.
 */
package oracle.system.model;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Each application module's main starts the tester on its configuration, which lists the module's instances. */
class AppModuleMainsTest {

  /**
   * Captures with autoflush and restores System.out in finally; an exception thrown by main
   * reaches the caller wrapped in InvocationTargetException.
   */
  static String runMain(Class<?> main) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
    try {
      // The null receiver makes this a static call; the cast to Object makes invoke pass the empty
      // array as main's single argument instead of spreading it as invoke's own varargs array.
      main.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    } finally {
      System.setOut(old);
    }
    return buf.toString(StandardCharsets.UTF_8);
  }

  /**
   * Each row is the module class, the expected instance line, and a link name; an empty third
   * column arrives as null, so that row skips the link check.
   */
  @ParameterizedTest
  @CsvSource({
    "oracle.system.model.AppModuleImpl, 'OraView7 : oracle.system.model.OraViewImpl', OsztalyzatTargyakFk1Link1",
    "oracle.system.model.AppModuleAllTablesImpl, 'VersenyView1 : oracle.system.model.VersenyViewImpl', TantervTargyakFk1Link1",
    "oracle.system.model.admin.AppModuleAdminUpdateImpl, 'RendView1 : oracle.system.model.admin.RendViewImpl', DiakokIskolaFk1Link1",
    "oracle.system.model.admin.AppModuleAdminTargyakUpdateImpl, 'Targyak1View1 : oracle.system.model.admin.Targyak1ViewImpl', ",
    "oracle.system.model.admin.AppModuleAdminUpdateBizonyitvanyUjImpl, 'ElBizonyitvany1View1 : oracle.system.model.admin.ElBizonyitvany1ViewImpl', ",
    "oracle.system.model.enter.AppModuleEnterUImpl, 'OsztalyzatView1 : oracle.system.model.enter.OsztalyzatViewImpl', DiakokIskolaFk1Link1",
    "oracle.system.model.base.AppModuleBaseImpl, 'SzakkorView2 : oracle.system.model.base.SzakkorViewImpl', VizsgaTargyakFk1Link1",
    "oracle.system.model.base.AppModuleOraUpdateImpl, 'OraView1 : oracle.system.model.base.OraViewImpl', ",
    "oracle.system.model.base.AppModuleEvvaltOsztSchImpl, 'SchoolNamesView1 : oracle.system.model.base.SchoolNamesViewImpl', ",
    "oracle.system.model.diak.AppModuleDiakUImpl, 'DolgozokView2 : oracle.system.model.diak.DolgozokViewImpl', DolgozokIskolaFk1Link1",
    "oracle.system.model.archiv.AppModuleAdminArchivImpl, 'VizsgaArchivView1 : oracle.system.model.archiv.VizsgaArchivViewImpl', ",
    "oracle.system.model.targy.AppModuleTargyUpdateImpl, 'TargyakUjView1 : oracle.system.model.targy.TargyakUjViewImpl', ",
    "oracle.popo.model.AppModuleImpl, 'DiakokView1 : oracle.popo.model.DiakokViewImpl', ",
    "oracle.popo.model.AppModule01Impl, 'ElBizonyitvanyView4 : oracle.popo.model.ElBizonyitvanyViewImpl', ElBizonyitvanyDolgozokFk2Link1",
    "oracle.proba.model.AppModule1Impl, 'IskolaView1 : oracle.proba.model.IskolaViewImpl', "
  })
  void mainListsTheModulesViewObjectsAndLinks(String module, String viewObject, String link) throws Exception {
    String out = runMain(Class.forName(module));
    assertTrue(out.startsWith("Application module " + module + " (configuration "), out);
    // The two-space indent and the trailing \n match a whole listed line, so a name that is only
    // the start of a longer line does not pass.
    assertTrue(out.contains("  " + viewObject + "\n"), out);
    if (link != null) {
      // Both the View links: header and the indented link line must be present.
      assertTrue(out.contains("View links:\n") && out.contains("  " + link + "\n"), out);
    }
    // The word failed must not occur anywhere in the report, whichever part printed it; the output
    // is the assertion message so a failure shows the full report.
    assertFalse(out.contains("failed"), out);
  }
}
