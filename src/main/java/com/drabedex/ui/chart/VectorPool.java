/*
 * A Vector whose initial capacity is 1000 elements.
 */
package com.drabedex.ui.chart;

import java.util.Vector;

final class VectorPool extends Vector {
    public VectorPool() {
        super(1000);
    }
}
