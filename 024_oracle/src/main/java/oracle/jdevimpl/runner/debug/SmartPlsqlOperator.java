/*
 * Copies each term of one array, or builds every pairing of terms from two arrays, and lets a
 * subclass rewrite each copy through one of the two operate hooks, which do nothing unless
 * overridden.
 */
package oracle.jdevimpl.runner.debug;

abstract class SmartPlsqlOperator
{
  static StringBuffer[] performOperation(StringBuffer [] terms, SmartPlsqlOperator op)
  {
    StringBuffer [] result = null;

    // A null input array yields null, not an empty array; a null element would throw when its text
    // is copied.
    if (terms != null) {
      int size = terms.length;

      result = new StringBuffer[size];

      for(int i = 0; i < size; i++) {
        result[i] = new StringBuffer(terms[i].toString());
        op.operate(result[i]);
      }
    }
    return result;
  }

  static StringBuffer[] performOperation(StringBuffer [] terms1,
                                         StringBuffer [] terms2,
                                         SmartPlsqlOperator op)
  {
    StringBuffer [] result = null;

    if ((terms1 != null) && (terms2 != null)) {
      int size1 = terms1.length;
      int size2 = terms2.length;

      result = new StringBuffer[size1*size2];

      for(int i = 0; i < size1; i++) {
        for(int j = 0; j < size2; j++) {
          // Results are laid out row by row, so with size2 = 3 the pair i = 1, j = 2 goes to k =
          // 1*3+2 = 5.
          int k = i*size2+j;
          result[k] = new StringBuffer(terms1[i].toString());
          op.operate(result[k], terms2[j]);
        }
      }
    }
    return result;
  }

  public void operate(StringBuffer result) {}
  public void operate(StringBuffer result, StringBuffer argument) {}
}
