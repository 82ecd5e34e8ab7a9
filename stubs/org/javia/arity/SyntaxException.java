// Stand-in for org.javia.arity.SyntaxException (arity library, not served by Maven Central):
// thrown by the Symbols stand-in when an expression does not parse.
package org.javia.arity;

public class SyntaxException extends Exception {
    public SyntaxException(String message) {
        super(message);
    }
}
