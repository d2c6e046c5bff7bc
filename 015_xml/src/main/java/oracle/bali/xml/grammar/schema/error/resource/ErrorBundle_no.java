/*
 * Provides Norwegian text under the language code no for schema error reports and simple-type
 * descriptions, in the form ListResourceBundle expects. Some values contain letters such as å and
 * ø written directly rather than as Unicode escapes, so the source must be compiled with a
 * matching source encoding for them to load correctly.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending _no to the base bundle name.
 */
public class ErrorBundle_no extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Given the arguments "Feil", 3, 15 and "melding", the ERROR_LOG pattern produces "Feil: Linje
   * 3, kolonne 15: melding".
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    { "SIMPLETYPE_TYPE_BASE", "Basistype:" },
    { "SIMPLETYPE_FACET_MAXINCLUSIVE", "mindre enn eller lik:" },
    { "ERROR_LOG", "{0}: Linje {1,number}, kolonne {2,number}: {3}" },
    { "SIMPLETYPE_FACET_LENGTH", "lengde:" },
    { "SIMPLETYPE_FACET_FRACTION_DIGITS", "antall desimalsifre mindre enn eller lik:" },
    { "SIMPLETYPE_FACET_MAXEXCLUSIVE", "mindre enn:" },
    { "SIMPLETYPE_FACET_TOTAL_DIGITS", "antall sifre mindre enn eller lik:" },
    { "SIMPLETYPE_VALIDATION_NAME", "Verdien må være et gyldig XML-navn. Det første tegnet må være en bokstav, en understrek eller et semikolon.\n Et antall bokstaver, sifre eller tegnene punktum, tankestrek, understrek og semikolon kan følge etter.\n " },
    { "SIMPLETYPE_FACET_MINLENGTH", "minimumslengde:" },
    { "SIMPLETYPE_TYPE_PRIMITIVE", "Primitiv type:" },
    { "SIMPLETYPE_FACET_MININCLUSIVE", "større enn eller lik:" },
    { "SIMPLETYPE_VALIDATION_UNION_TYPES", "Verdien må være én av følgende typer:" },
    { "SIMPLETYPE_FACET_MINEXCLUSIVE", "større enn:" },
    {"SIMPLETYPE_VALIDATION_TYPE", "Verdien må være av følgende type:"},
    { "ERROR_LOG_ERROR", "Feil" },
    { "SIMPLETYPE_FACET_ENUMERATION", "samsvarende med én av følgende:" },
    { "ERROR_LOG_WARNING", "Advarsel" },
    { "SIMPLETYPE_FACET_MAXLENGTH", "maksimumslengde:" },
    { "SIMPLETYPE_FACET_PATTERN", "samsvarende med mønsteret:" },
    { "SIMPLETYPE_VALIDATION_FACETS", "Med følgende restriksjoner:" },
    { "SIMPLETYPE_TYPE_NAME", "Typenavn:" },
    { "ERROR_LOG_FATAL_ERROR", "Uopprettelig feil" },
    { "SIMPLETYPE_TYPE_ANONYMOUS", "anonym" }
  };
}
