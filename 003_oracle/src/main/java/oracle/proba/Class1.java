/*
 * Shows overload resolution: a null argument fits both kiir methods, and Java picks the more
 * specific Integer overload.
 */
package oracle.proba;

public class Class1 {
  public Class1() {
  }
  
  public static void kiir (Integer i){
      System.out.println("ez egy int\n");
  }
  
  public static void kiir (Object o){
      System.out.println("ez egy object\n");
  }
    
  public static void main(String[] args){

      new Class1();
      
      kiir (null);
      
  }
}
