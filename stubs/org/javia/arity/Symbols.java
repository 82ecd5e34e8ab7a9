// Stand-in for org.javia.arity.Symbols (arity library, not served by Maven Central): eval(String)
// hands the calculator's expression on to exp4j 0.4.8. It takes what the calculator pad inserts
// (digits . + - × ÷ % √ ^ ! π e, parentheses, sin cos tan ln log and their inverses), returns NaN and
// Infinity as doubles (division by zero included) and reports a syntax error as SyntaxException.
package org.javia.arity;

import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;
import net.objecthunter.exp4j.operator.Operator;

/**
 * Only eval is offered; arity's Symbols can also compile expressions into functions and take
 * definitions through define.
 */
public class Symbols {

    // exp4j's own "/" throws on a zero divisor; IEEE division gives Infinity or NaN instead.
    private static final Operator DIVIDE = new Operator("/", 2, true, Operator.PRECEDENCE_DIVISION) {
        @Override
        public double apply(double... args) {
            return args[0] / args[1];
        }
    };

    // Postfix percent: 50% = 0.5.
    private static final Operator PERCENT = new Operator("%", 1, true, Operator.PRECEDENCE_POWER + 1) {
        @Override
        public double apply(double... args) {
            return args[0] / 100;
        }
    };

    // Postfix factorial of a non-negative whole number; anything else is NaN.
    private static final Operator FACTORIAL = new Operator("!", 1, true, Operator.PRECEDENCE_POWER + 1) {
        @Override
        public double apply(double... args) {
            double n = args[0];
            if (n < 0 || n != Math.floor(n)) {
                return Double.NaN;
            }
            double result = 1;
            for (int i = 2; i <= n && !Double.isInfinite(result); i++) {
                result *= i;
            }
            return result;
        }
    };

    // exp4j's "log" is the natural logarithm; the pad's "log" is base 10 and "ln" natural.
    private static final Function LOG10 = new Function("log") {
        @Override
        public double apply(double... args) {
            return Math.log10(args[0]);
        }
    };

    private static final Function LN = new Function("ln") {
        @Override
        public double apply(double... args) {
            return Math.log(args[0]);
        }
    };

    public double eval(String expression) throws SyntaxException {
        String input = expression
                .replace('×', '*')
                .replace('÷', '/')
                .replace('\u2212', '-')
                .replace("sin⁻¹", "asin")
                .replace("cos⁻¹", "acos")
                .replace("tan⁻¹", "atan")
                .replaceAll("√([0-9.]+)", "sqrt($1)")
                .replace("√", "sqrt");
        // Unclosed parentheses are closed at the end ("√(4" is √(4)).
        int open = 0;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == '(') {
                open++;
            } else if (c == ')') {
                open--;
            }
        }
        StringBuilder closed = new StringBuilder(input);
        for (; open > 0; open--) {
            closed.append(')');
        }
        try {
            return new ExpressionBuilder(closed.toString())
                    .operator(DIVIDE, PERCENT, FACTORIAL)
                    .functions(LOG10, LN)
                    .build()
                    .evaluate();
        } catch (RuntimeException e) {
            throw new SyntaxException(String.valueOf(e.getMessage()));
        }
    }
}
