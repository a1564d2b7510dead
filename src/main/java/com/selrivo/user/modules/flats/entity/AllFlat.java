/*
 * Holds a user's flats split into one active flat and a list of the others, exposed through public
 * fields and plain getters and setters with no checks, so either part may be null.
 */
package com.selrivo.user.modules.flats.entity;

import java.util.List;

public class AllFlat {

    public Flat activeFlat;
    public List<Flat> otherFlats;

    public AllFlat(Flat activeFlat, List<Flat> otherFlats) {
        this.activeFlat = activeFlat;
        this.otherFlats = otherFlats;
    }

    public Flat getActiveFlat() {
        return activeFlat;
    }

    public List<Flat> getOtherFlats() {
        return otherFlats;
    }

    public void setActiveFlat(Flat activeFlat) {
        this.activeFlat = activeFlat;
    }

    public void setOtherFlats(List<Flat> otherFlats) {
        this.otherFlats = otherFlats;
    }
}
