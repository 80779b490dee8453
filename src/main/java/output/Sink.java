/*
 * Receives text output as plain writes, error writes or whole lines.
 */
package output;

public interface Sink {
    void write(String text);

    void writeError(String text);

    void writeLine(String text);
}
