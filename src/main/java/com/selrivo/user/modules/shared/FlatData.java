/*
 * Holds a list of Flat entries together with a flag saying whether flats exist; the flag is stored
 * exactly as passed, not derived from the list, and the list may be null or empty.
 */
package com.selrivo.user.modules.shared;

import com.selrivo.user.modules.flats.entity.Flat;

import java.util.ArrayList;
import java.util.Iterator;

public class FlatData {
    public boolean hasFlats;
    public ArrayList<Flat> flats;

    public FlatData(boolean hasFlats, ArrayList<Flat> flats) {
        this.hasFlats = hasFlats;
        this.flats = flats;
        if (flats != null && !flats.isEmpty()) {
            Iterator<Flat> iterator = this.flats.iterator();
            while (iterator.hasNext() && iterator.next().getStatus() == null) {
            }
        }
    }
}
