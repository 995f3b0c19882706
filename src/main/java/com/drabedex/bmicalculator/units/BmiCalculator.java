/*
 * Holds a height and a weight and turns them into a BMI figure on demand.
 */
package com.drabedex.bmicalculator.units;

public final class BmiCalculator {
    private Length height;
    private Weight weight;

    public BmiCalculator(Length length, Weight weight) {
        this.height = length;
        this.weight = weight;
    }

    // BMI in kg/m^2 from centimeters and kilograms, truncated to two decimals
    public final double calculateBmi(){
        double result;
        if(this.height.isZero()){
            result = 0;
        } else {
            this.height = this.height.convertTo(LengthUnit.CM);
            this.weight = this.weight.convertTo(WeightUnit.KG);
            // The factor 10000 turns cm squared into m squared. For example, 70 kg at 175 cm gives
            // 22.857..., which the int cast truncates to 22.85.
            result = (int)(10000.0 * this.weight.value / (this.height.value * this.height.value) * 100.0) / 100.0;
        }
        return result;
    }
}
