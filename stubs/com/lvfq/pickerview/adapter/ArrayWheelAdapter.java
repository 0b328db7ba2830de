// Stand-in for com.lvfq.pickerview.adapter.ArrayWheelAdapter (lvfq PickerView, not served): a
// WheelView adapter over a list.
package com.lvfq.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items != null ? items.size() : 0;
    }

    /** An index outside the list gives null. */
    @Override
    public T getItem(int index) {
        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }
}
