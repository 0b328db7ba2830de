// Stands in for com.amap.api.services.route.WalkStep of the Amap search SDK (com.amap.api:search): one step of a
// walk route, told as an instruction.
package com.amap.api.services.route;

public class WalkStep {

    private final String instruction;

    WalkStep(String instruction) {
        this.instruction = instruction;
    }

    public String getInstruction() {
        return instruction;
    }
}
