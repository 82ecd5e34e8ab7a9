package app.converter

/**
 * Flips the sign of a number written as text: strips a leading minus, or adds one.
 */
fun toggleSign(value: String): String =
    if (value.startsWith("-")) value.substring(1) else "-$value"
