/*
 * Declares a configuration type with a five-argument and a nine-argument constructor; neither
 * constructor body stores or reads its arguments, so an instance carries no state.
 */
package component;

public class AppConfig {
    public AppConfig(
            String first,
            String second,
            String third,
            String fourth,
            boolean flag
    ) {
    }

    public AppConfig(
            String first,
            String second,
            String third,
            String fourth,
            String fifth,
            String sixth,
            boolean flag,
            int firstNumber,
            int secondNumber
    ) {
    }
}
