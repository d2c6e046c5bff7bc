/*
 * Entry point that only constructs an instance, and the constructor does nothing.
 */
package oracle.popo.view;

public class Application1 {
    public Application1() {
        super();
    }

    public static void main(String[] args) {
        new Application1();
    }
}
