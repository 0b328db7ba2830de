/*
 * Event strings that custom chat messages carry, matched by delegates and rows to choose their
 * display.
 */
package com.hyphenate.easeui;

public class Constant {
    public static String Ease_Doctor_Evaluation = "doctor_evaluation";
    public static String Ease_Health_Records = "health_records";
    public static String Ease_Prescribe_Prescription = "prescribe_prescription";
}
