package com.tf.cvcalc.base.formula;

/**
 * An error as an operand of a formula: the name under which the newer functions test for a
 * {@link CalcError}.
 */
public interface ErrorOperand extends CalcError {
}
