package oracle.jdeveloper.compiler;

/**
 * The order in which translators run: a preprocessor (a translator whose outputs are inputs of
 * another, e.g. SQLJ to Java) runs before the translator of its outputs.
 */
final class BuildGraph
{
  private BuildGraph()
  {
  }

  /** True when the translator writes a type that is a source type of the build (.java). */
  static boolean isPreprocessor(Translator translator)
  {
    return translator != null && translator.getOutputTypes() != null
           && translator.getOutputTypes().contains(".java");
  }
}
