// Stand-in for com.lvfq.pickerview.adapter.WheelAdapter (lvfq PickerView, not served): the items a
// WheelView shows.
package com.lvfq.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
