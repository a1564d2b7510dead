/*
 * Pairs a display label with a checked flag that starts false.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

public class Hours {
    public boolean checked = false;
    public String label;

    public Hours(int key, String name) {
        this.label = name;
    }

}
