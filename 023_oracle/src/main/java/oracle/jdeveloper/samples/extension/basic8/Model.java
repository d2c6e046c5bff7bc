package oracle.jdeveloper.samples.extension.basic8;

/*
 * Holds the user choices of the wizard: the word saying hello (page one) and the name to greet
 * (page two). The summary page and the Finish code read them back.
 */
public class Model {
  private String helloWord = null;
  private String name2Greet = null;

  public String getHelloWord() {
    return helloWord;
  }

  public void setHelloWord(String helloWord) {
    this.helloWord = helloWord;
  }

  public String getName2Greet() {
    return name2Greet;
  }

  public void setName2Greet(String name2Greet) {
    this.name2Greet = name2Greet;
  }
}
