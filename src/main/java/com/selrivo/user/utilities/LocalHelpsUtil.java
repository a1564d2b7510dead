/*
 * Turns a comma-separated list of hour values into readable one-hour slot labels, using a shared
 * list of eighteen TimeSlot entries from 5 am to 11 pm. resetTimeSlots rebuilds that list with
 * nothing selected, selectSlots marks entries by value, and formatSelectedSlots and
 * getSelectedSlots read the marks back in list order. The list starts empty, so selectSlots needs
 * a prior resetTimeSlots, which formatSelectedSlots does itself.
 */
package com.selrivo.user.utilities;

import com.selrivo.user.modules.elvedex.entity.TimeSlot;

import java.util.ArrayList;

public class LocalHelpsUtil {

    public ArrayList<TimeSlot> timeSlots = new ArrayList<>();

    public LocalHelpsUtil() {

    }

    /**
     * Earlier selections are cleared first, so each call reflects only its argument. Output
     * follows slot order, not input order, and a repeated value appears once: "9,7,7" gives "7-8
     * am, 9-10 am".
     */
    public String formatSelectedSlots(String availability) {
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;

        resetTimeSlots();
        selectSlots(availability);

        for (TimeSlot timeSlot : timeSlots) {
            if (timeSlot.isSelected()) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    sb.append(", ");
                }
                sb.append(timeSlot.getDisplayMsg());
            }
        }
        return sb.toString();
    }

    public void resetTimeSlots() {
        timeSlots.clear();
        timeSlots.add(new TimeSlot("5-6 am", 5));
        timeSlots.add(new TimeSlot("6-7 am", 6));
        timeSlots.add(new TimeSlot("7-8 am", 7));
        timeSlots.add(new TimeSlot("8-9 am", 8));
        timeSlots.add(new TimeSlot("9-10 am", 9));
        timeSlots.add(new TimeSlot("10-11 am", 10));
        timeSlots.add(new TimeSlot("11-12 pm", 11));
        timeSlots.add(new TimeSlot("12-1 pm", 12));
        timeSlots.add(new TimeSlot("1-2 pm", 13));
        timeSlots.add(new TimeSlot("2-3 pm", 14));
        timeSlots.add(new TimeSlot("3-4 pm", 15));
        timeSlots.add(new TimeSlot("4-5 pm", 16));
        timeSlots.add(new TimeSlot("5-6 pm", 17));
        timeSlots.add(new TimeSlot("6-7 pm", 18));
        timeSlots.add(new TimeSlot("7-8 pm", 19));
        timeSlots.add(new TimeSlot("8-9 pm", 20));
        timeSlots.add(new TimeSlot("9-10 pm", 21));
        timeSlots.add(new TimeSlot("10-11 pm", 22));

        // Sets every flag explicitly instead of relying on the TimeSlot constructor's initial
        // state.
        for (int i = 0; i < timeSlots.size(); i++) {
            timeSlots.get(i).setSelected(false);
        }
    }

    /**
     * Reads the current marks without resetting them and returns labels joined by ", " and values
     * joined by ",". With 7 and 9 selected that is "7-8 am, 9-10 am" and "7,9"; with none
     * selected, two empty strings; when isFlexi is true, an empty list.
     */
    public ArrayList<String> getSelectedSlots(boolean isFlexi, String trim) {
        StringBuilder sb = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        ArrayList<String> result = new ArrayList<>();
        if (!isFlexi) {
            boolean isFirst = true;
            for (TimeSlot timeSlot : timeSlots) {
                if (timeSlot.isSelected()) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        sb.append(", ");
                        ids.append(",");
                    }
                    sb.append(timeSlot.getDisplayMsg());
                    ids.append(timeSlot.getValue());
                }
            }
            result.add(sb.toString());
            result.add(ids.toString());
        }

        return result;
    }

    // Slot values start at 5, so value - 5 is the slot's index in the list
    public final void selectSlots(String ids) {
        String[] split = ids.split(",");
        for (int i = 0; i < split.length; i++) {
            // A value outside 5 to 22 throws IndexOutOfBoundsException, and an empty or padded
            // part such as " 7" throws NumberFormatException. Marks already set in the same call
            // stay set.
            timeSlots.get(Integer.parseInt(split[i]) - 5).setSelected(true);
        }
    }
}
