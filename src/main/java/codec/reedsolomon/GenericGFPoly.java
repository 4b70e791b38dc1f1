/*
 * Represents a polynomial over a GenericGF field as an array of coefficients, highest degree
 * first. Leading zeros are stripped, so the first entry is non-zero unless the polynomial is the
 * constant 0. Addition and subtraction are the same operation, an XOR of aligned coefficients,
 * because GenericGF builds binary fields by XOR with the primitive. degree comes from the array
 * length, and toString writes each coefficient as a power of a using the field's log table.
 */
package codec.reedsolomon;

public final class GenericGFPoly {
    /**
     * Creates a polynomial over the given field.
     *
     * @param field        the Galois field.
     * @param coefficients array of coefficients, highest degree first.
     * @throws IllegalArgumentException if the coefficient array is empty.
     */
    public GenericGFPoly(final GenericGF field, final int[] coefficients) {
        // An empty array has no degree, so it is rejected rather than treated as zero.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }

        this.field = field;

        final int length = coefficients.length;
        // Only arrays longer than one with a zero first entry need trimming; a single {0} is kept
        // as the zero polynomial.
        if ((length > 1) && (coefficients[0] == 0)) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            for (; (firstNonZero < length) && (coefficients[firstNonZero] == 0); firstNonZero++) {
            }

            // Example: {0, 0, 0} ends with firstNonZero at 3 and becomes {0}, while {0, 0, 5, 1}
            // stops at index 2 and becomes {5, 1}.
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                final int[] coefficientz = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, coefficientz, 0, coefficientz.length);
                this.coefficients = coefficientz;
            }
        } else {
            // The caller's array is stored by reference, so changing it afterwards changes this
            // polynomial.
            this.coefficients = coefficients;
        }
    }

    public final GenericGF field;
    /**
     * The coefficients of this.
     */
    public final int[] coefficients;

    /**
     * addOrSubtract method.
     *
     * @param other rhs value.
     * @return result.
     */
    public final GenericGFPoly addOrSubtract(final GenericGFPoly other) {
        // GenericGF does not override equals, so both operands must use the very same field
        // instance.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }

        // Since the constructor strips other leading zeros, a zero first entry marks the zero
        // polynomial, and adding it returns the other operand unchanged.
        if (coefficients[0] == 0) {
            return other;
        }

        if (other.coefficients[0] == 0) {
            return this;
        }

        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            final int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }

        final int[] sumDiff = new int[largerCoefficients.length];
        final int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Leading terms that only the longer operand has are copied unchanged, and the rest are
        // XORed with the aligned terms of the shorter one. Example: {1, 2, 3} plus {3, 3} gives
        // {1, 2^3, 3^3}, which is {1, 1, 0}.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        // Going through the constructor drops leading zeros the XOR may create: {5, 1} plus {5, 2}
        // gives {0, 3}, which is stored as {3}.
        return new GenericGFPoly(field, sumDiff);
    }

    /**
     * degree method.
     *
     * @return result.
     */
    public final int degree() {
        // The zero polynomial {0} has degree 0 here, the same as any non-zero constant.
        return coefficients.length - 1;
    }

    /** {@inheritDoc} */
    @Override
    public final String toString() {
        // degree() * 8 is only a capacity hint; for a constant polynomial it is 0.
        final StringBuilder sb = new StringBuilder(degree() * 8);
        for (int degree = degree(); degree >= 0; degree--) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // A coefficient of 1 is left implicit except on the constant term. Other
                // coefficients print as powers of a taken from the log table; in every GenericGF,
                // 2 has log 1 and prints as a, and 4 prints as a^2.
                if ((degree == 0) || (coefficient != 1)) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    final int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        sb.append('1');
                    } else if (alphaPower == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(alphaPower);
                    }
                }
                // x is written alone for degree 1 and as x^n above that; for example, {1, 0, 2}
                // prints as "x^2 + a".
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
