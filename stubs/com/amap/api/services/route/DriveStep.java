// Stands in for com.amap.api.services.route.DriveStep of the Amap search SDK (com.amap.api:search): one step of a
// drive route, told as an instruction.
package com.amap.api.services.route;

public class DriveStep {

    private final String instruction;

    DriveStep(String instruction) {
        this.instruction = instruction;
    }

    public String getInstruction() {
        return instruction;
    }
}
