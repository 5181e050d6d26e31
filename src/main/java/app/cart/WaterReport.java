/*
 * Public strings only: water to add, design water and actual water, each paired with a unit
 * string, plus two water-cement ratios.
 */
package app.cart;

public class WaterReport {

    public String water_to_add;
    public String water_to_add_uom;

    public String design_water;
    public String design_water_uom;

    public String actual_water;
    public String actual_water_uom;

    public String water_cement_ratio_design; // ratio
    public String water_cement_ratio_actual; // ratio
}
