/*
 * Integer-divides base by size, then takes the remainder modulo i. For example, base 17, size 5
 * and i 2 give 17/5=3, then 3%2=1.
 */
package app.toollisteners;

public final class IndexCalculator {
    public static Integer computeIndex(int base, int size, int i) {
        return base / size % i;
    }
}
