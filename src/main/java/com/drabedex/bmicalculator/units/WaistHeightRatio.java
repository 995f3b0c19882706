/*
 * Computes a waist-to-height percentage from two lengths in centimeters, returning 0 when the
 * height is zero.
 */
package com.drabedex.bmicalculator.units;

public final class WaistHeightRatio {
    private Length waist;
    private Length height;

    public WaistHeightRatio(Length waist, Length height) {
        this.waist = waist;
        this.height = height;
    }

    public final double calculateRatio() {
        double ratio;
        if (this.height.isZero()) {
            ratio = 0;
        } else {
            this.waist = this.waist.convertTo(LengthUnit.CM);
            this.height = this.height.convertTo(LengthUnit.CM);
            // Waist as a percent of height, truncated to two decimals. For example, 80 cm over 175
            // cm gives 45.714..., stored as 45.71.
            ratio = (int)(((this.waist.value * 100) / this.height.value) * 100) / 100.0;
        }
        return ratio;
    }
}
