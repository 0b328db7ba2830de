// Stand-in for com.lvfq.pickerview.listener.OnItemSelectedListener (lvfq PickerView, not served):
// told the index a WheelView settles on.
package com.lvfq.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
