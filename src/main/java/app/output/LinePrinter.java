/*
 * Abstract sink that writes one message string as a line.
 */
package app.output;

public abstract class LinePrinter {

    public abstract void println2(String msg);
}
