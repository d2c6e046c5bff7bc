/*
 * Registers one JSP-only provider, UserProvider, with ELManager and checks the manager's
 * evaluation, its filtering of providers by EL type, tokenizing and parsing. Evaluation asks the
 * provider for each token path, so user resolves to a map and user.name resolves to the string
 * Duke. A path that no provider knows comes back in the list the caller passes.
 */
package oracle.jdeveloper.el;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.util.Mutables;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The provider is registered through ELManager.getELManager(), and every test here reads the
 * manager through the same call.
 */
class ELManagerTest
{
  /** Knows one bean, "user", with a property "name", for JSP EL only. */
  private static final class UserProvider extends VariableProvider
  {
    public boolean supportsContext(Context context, ELType type)
    {
      return type == ELType.JSP;
    }

    /**
     * Sets output and returns true only for the paths user and user.name. It returns false for any
     * other path, and the ${nobody} case shows the manager then reports the name as unknown.
     */
    public boolean evaluateProperty(Context context, Object location, List tokens, Mutables.Object output)
    {
      if (tokens.equals(Arrays.asList("user")))
        output.set(Map.of("name", "Duke"));
      else if (tokens.equals(Arrays.asList("user", "name")))
        output.set("Duke");
      else
        return false;
      return true;
    }
  }

  @BeforeAll
  static void register()
  {
    ELManager.getELManager().registerVariableProvider(new UserProvider());
  }

  /** A nested property is evaluated through the providers; a name none knows is reported back. */
  @Test
  void evaluatesThroughProvidersAndReportsUnknownVariables() throws Exception
  {
    ELManager el = ELManager.getELManager();
    List unknown = new ArrayList();
    // The literal text "Hello " is kept, the expression is replaced by Duke, and the unknown list
    // stays empty.
    assertEquals("Hello Duke", el.evaluate(null, null, "Hello ${user.name}", String.class, unknown));
    assertEquals(List.of(), unknown);

    // When String is asked for, an unknown variable evaluates to the empty string and its name is
    // added to the list.
    assertEquals("", el.evaluate(null, null, "${nobody}", String.class, unknown));
    assertEquals(List.of("nobody"), unknown);
  }

  /** JSF EL ("#{...}") is not served by a JSP-only provider. */
  @Test
  void providersServeOnlyTheirELType() throws Exception
  {
    ELManager el = ELManager.getELManager();
    // The manager returns null for JSF even though the JSP-only provider knows user.
    assertEquals(null, el.getProperty(null, null, ELType.JSF, List.of("user")));
  }

  @Test
  void tokenizesDotsAndQuotedBrackets()
  {
    ELManager el = ELManager.getELManager();
    Mutables.Boolean whole = new Mutables.Boolean(false);
    // A quoted bracket key keeps its dot, so x['a.b'].c yields three tokens, and whole stays false
    // for this input.
    assertEquals(List.of("x", "a.b", "c"), el.tokenizeExpression("x['a.b'].c", whole));
    assertEquals(false, whole.booleanValue());
    // The trailing dot in x.y. yields no empty last token and sets whole to true.
    assertEquals(List.of("x", "y"), el.tokenizeExpression("x.y.", whole));
    assertEquals(true, whole.booleanValue());
    // getExpression reverses the tokenizing: the token a.b is written in bracket form and c with a
    // dot.
    assertEquals("x['a.b'].c", el.getExpression(List.of("x", "a.b", "c")));
  }

  /** parseText finds each expression of its EL type; an expression left open is an error. */
  @Test
  void parsesExpressionsOutOfText() throws Exception
  {
    ELManager el = ELManager.getELManager();
    // For JSP only the two ${...} expressions count and #{ij} is skipped. In abc${d.e}, the $ sits
    // at index 3 and { at 4, so d starts at 5 and the end offset 8 is one past e, where } stands.
    ELExpressionInfo[] found = el.parseText("abc${d.e}gh#{ij}${k}", ELType.JSP);
    assertEquals(2, found.length);
    assertEquals(List.of("d", "e"), found[0].getTokens());
    assertEquals(5, found[0].getStartOffset());
    assertEquals(8, found[0].getEndOffset());
    assertEquals(List.of("ij"), el.parseText("abc${d.e}gh#{ij}", ELType.JSF)[0].getTokens());
    // An expression with no closing brace makes parseText throw instead of returning.
    assertThrows(ELParsingException.class, () -> el.parseText("a ${b.c", ELType.JSP));
  }
}
